package com.fenvivel.aiyiapp.vo;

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

    public static class ArtPageBeanBean extends PageListVO<ArtPageBeanBean.ListBean> {

        /**
         * A bought work of art, shown as a card.
         */
        public static class ListBean extends GetArtWishVO.PageBeanBean.ListBean {
        }
    }

    public static class LifePpageBeanBean extends PageListVO<LifePpageBeanBean.ListBeanX> {

        /**
         * A bought goods item of the life hall.
         */
        public static class ListBeanX extends GetArtWishVO.PageBeanBean.ListBean {
        }
    }
}
