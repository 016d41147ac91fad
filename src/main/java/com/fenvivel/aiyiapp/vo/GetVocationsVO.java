package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The careers from mine/getVocations.app, read whole (not wrapped in BaseResulty): result code and
 * message, and the career groups, each with its careers' names and ids.
 */
public class GetVocationsVO {

    private String errcode;
    private String errmsg;
    private List<DataBean> data;

    public String getErrcode() {
        return errcode == null ? "" : errcode;
    }

    public String getErrmsg() {
        return errmsg == null ? "" : errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One group of careers under its name.
     */
    public static class DataBean {

        private String menus;
        private List<VocationsBean> vocations;

        public String getMenus() {
            return menus == null ? "" : menus;
        }

        public List<VocationsBean> getVocations() {
            return vocations;
        }
    }

    /**
     * One career: its name, and the id that mine/updateMe.app takes as "vocation".
     */
    public static class VocationsBean {

        private String id;
        private String vocationName;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getVocationName() {
            return vocationName == null ? "" : vocationName;
        }
    }
}
