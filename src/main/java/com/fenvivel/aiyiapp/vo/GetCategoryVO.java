package com.fenvivel.aiyiapp.vo;

import com.njcool.lzccommon.network.http.mode.BaseResulty;

import java.util.List;

/**
 * The artwork categories from editor/category.app, read as the whole answer: result code and
 * message, and each category's name and id.
 */
public class GetCategoryVO extends BaseResulty<List<GetCategoryVO.DataBean>> {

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
