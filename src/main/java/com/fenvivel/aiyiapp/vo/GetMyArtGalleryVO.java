package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of the user's art gallery with the paging info.
 */
public class GetMyArtGalleryVO {

    private List<GoodsListBean> goodsList;
    private PageBeanBean pageBean;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * One work in the gallery; CardAdapter reads its fields.
     */
    public static class GoodsListBean {

        private String goodsInfoId;
        private String goodsInfoName;
        private String goodsInfoImg;
        private String brandId;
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
