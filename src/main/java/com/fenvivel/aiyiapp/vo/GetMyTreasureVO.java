package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The goods the customer bought, in two pages of their own: the art and the life hall's goods.
 */
public class GetMyTreasureVO {

    private ArtPageBeanBean artPageBean;
    private LifePpageBeanBean lifePpageBean;

    public ArtPageBeanBean getArtPageBean() {
        return artPageBean;
    }

    public LifePpageBeanBean getLifePpageBean() {
        return lifePpageBean;
    }

    public static class ArtPageBeanBean {

        private List<ListBean> list;
        private int totalPages;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * A bought work of art, shown as a card.
         */
        public static class ListBean extends GetArtWishVO.PageBeanBean.ListBean {
        }
    }

    public static class LifePpageBeanBean {

        private List<ListBeanX> list;
        private int totalPages;

        public List<ListBeanX> getList() {
            return list;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * A bought goods item of the life hall.
         */
        public static class ListBeanX extends GetArtWishVO.PageBeanBean.ListBean {
        }
    }
}
