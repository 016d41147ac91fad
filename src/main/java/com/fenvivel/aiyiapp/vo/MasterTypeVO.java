package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * Artist (master) types from base/masterType.app, each with its tags. It is cached as JSON under
 * "master".
 */
public class MasterTypeVO {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One artist type.
     */
    public static class DataListBean {

        private String id;
        private String name;
        private List<TagListBean> tagList;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        /**
         * One artist tag.
         */
        public static class TagListBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name == null ? "" : name;
            }
        }
    }
}
