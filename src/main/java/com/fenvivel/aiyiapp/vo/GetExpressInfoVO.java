package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * Tracking of an order, read whole (not wrapped in BaseResulty): result code and
 * message, express company, tracking number and the timeline.
 */
public class GetExpressInfoVO {

    private String errcode;
    private String errmsg;
    private String com;
    private String nu;
    private List<DataBean> data;

    public String getErrcode() {
        return errcode == null ? "" : errcode;
    }

    public String getErrmsg() {
        return errmsg == null ? "" : errmsg;
    }

    public String getCom() {
        return com == null ? "" : com;
    }

    public String getNu() {
        return nu == null ? "" : nu;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One tracking step.
     */
    public static class DataBean {

        private String time;
        private String context;

        public String getTime() {
            return time == null ? "" : time;
        }

        public String getContext() {
            return context == null ? "" : context;
        }
    }
}
