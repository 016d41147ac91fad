package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * A page of the customer's wish list.
 */
public class GetArtWishVO {

    private PageBeanBean pageBean;

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public static class PageBeanBean {

        private List<ListBean> list;
        private int totalPages;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * One goods item with its picture and brand.
         */
        public static class ListBean {

            private String goodsInfoId;
            private String goodsInfoName;
            private String goodsInfoImg;
            private String brandId;

            public String getGoodsInfoId() {
                return goodsInfoId == null ? "" : goodsInfoId;
            }

            public String getGoodsInfoName() {
                return goodsInfoName == null ? "" : goodsInfoName;
            }

            public String getGoodsInfoImg() {
                return goodsInfoImg == null ? "" : goodsInfoImg;
            }

            public String getBrandId() {
                return brandId == null ? "" : brandId;
            }
        }
    }
}
