package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of home subjects with the paging info.
 */
public class GetSubjectListVO {

    private List<SubjectListBean> subjectList;
    private PageBeanBean pageBean;

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * One subject. id 0 shows a single product, any other id a header and a goods strip.
     */
    public static class SubjectListBean {

        private int id;
        private String title;
        private String subTitle;
        private String img;
        private String url;
        private List<SubjectGoodsBean> subjectGoods;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getSubTitle() {
            return subTitle == null ? "" : subTitle;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public List<SubjectGoodsBean> getSubjectGoods() {
            return subjectGoods;
        }

        /**
         * One goods of a subject.
         */
        public static class SubjectGoodsBean {

            private String goodsInfoId;
            private String goodsInfoName;
            private String goodsInfoImg;
            private String goodsInfoPreferPrice;
            private String brandName;

            public String getGoodsInfoId() {
                return goodsInfoId == null ? "" : goodsInfoId;
            }

            public String getGoodsInfoName() {
                return goodsInfoName == null ? "" : goodsInfoName;
            }

            public String getGoodsInfoImg() {
                return goodsInfoImg == null ? "" : goodsInfoImg;
            }

            public String getGoodsInfoPreferPrice() {
                return goodsInfoPreferPrice == null ? "" : goodsInfoPreferPrice;
            }

            public String getBrandName() {
                return brandName == null ? "" : brandName;
            }
        }
    }

    /**
     * Paging info of the list.
     */
    public static class PageBeanBean {

        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
