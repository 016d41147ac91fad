package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The artwork categories from editor/category.app, read whole (not wrapped in BaseResulty): result
 * code and message, and each category's name and id.
 */
public class GetCategoryVO {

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
     * One category: its name, and the id a work is published under.
     */
    public static class DataBean {

        private String cateName;
        private String catId;

        public String getCateName() {
            return cateName == null ? "" : cateName;
        }

        public String getCatId() {
            return catId == null ? "" : catId;
        }
    }
}
