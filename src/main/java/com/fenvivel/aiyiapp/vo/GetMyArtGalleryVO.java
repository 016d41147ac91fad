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
     * One work in the gallery: a goods item with its picture and brand, as in the wish list.
     */
    public static class GoodsListBean extends GetArtWishVO.PageBeanBean.ListBean {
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
