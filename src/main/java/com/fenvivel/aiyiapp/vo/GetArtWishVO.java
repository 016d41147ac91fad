package com.fenvivel.aiyiapp.vo;

/**
 * A page of the customer's wish list.
 */
public class GetArtWishVO {

    private PageBeanBean pageBean;

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public static class PageBeanBean extends PageListVO<PageBeanBean.ListBean> {

        /**
         * One goods item with its picture and brand.
         */
        public static class ListBean extends GetPromoteGoodsListVO.ListBean {

            private String brandId;

            public String getBrandId() {
                return brandId == null ? "" : brandId;
            }
        }
    }
}
