package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The rows of the user's cart.
 */
public class MyCartListVO {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One cart row: cart id, quantity and the goods.
     */
    public static class DataListBean {

        private String shoppingCartId;
        private int goodsNum;
        private GoodsDetailBeanBean goodsDetailBean;

        public String getShoppingCartId() {
            return shoppingCartId == null ? "" : shoppingCartId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public GoodsDetailBeanBean getGoodsDetailBean() {
            return goodsDetailBean;
        }

        /**
         * Wrapper around the goods of a cart row.
         */
        public static class GoodsDetailBeanBean {

            private ProductVoBean productVo;

            public ProductVoBean getProductVo() {
                return productVo;
            }

            /**
             * The goods of a cart row. The price is a number because the cart sums it.
             */
            public static class ProductVoBean {

                private String goodsInfoId;
                private String goodsName;
                private String goodsInfoSubtitle;
                private double goodsInfoPreferPrice;
                private String goodsInfoImgId;

                public String getGoodsInfoId() {
                    return goodsInfoId == null ? "" : goodsInfoId;
                }

                public String getGoodsName() {
                    return goodsName == null ? "" : goodsName;
                }

                public String getGoodsInfoSubtitle() {
                    return goodsInfoSubtitle == null ? "" : goodsInfoSubtitle;
                }

                public double getGoodsInfoPreferPrice() {
                    return goodsInfoPreferPrice;
                }

                public String getGoodsInfoImgId() {
                    return goodsInfoImgId == null ? "" : goodsInfoImgId;
                }
            }
        }
    }
}
