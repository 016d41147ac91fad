package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Goods categories from base/getAllCategory.app, each with its sub-categories. It is cached as
 * JSON under "category" and handed to the store pages as the Serializable "category" argument.
 */
public class GetAllCategoryVO implements Serializable {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One top-level category.
     */
    public static class DataListBean implements Serializable {

        private String cateId;
        private String cateName;
        private List<ChildListBean> childList;

        public String getCateId() {
            return cateId == null ? "" : cateId;
        }

        public String getCateName() {
            return cateName == null ? "" : cateName;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        /**
         * One sub-category. The screens prepend a local "全部" entry built with the constructor.
         */
        public static class ChildListBean implements Serializable {

            private int cateId;
            private String cateName;
            private int cateParentId;

            public ChildListBean(int cateId, String cateName, int cateParentId) {
                this.cateId = cateId;
                this.cateName = cateName;
                this.cateParentId = cateParentId;
            }

            public int getCateId() {
                return cateId;
            }

            public String getCateName() {
                return cateName == null ? "" : cateName;
            }
        }
    }
}
