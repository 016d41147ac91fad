package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of orders with the paging info. The order list screen reads the rows as
 * dataList (GetOrderInfoVO) and the old order screen as datalist (DatalistBean).
 */
public class GetOrderListVO {

    private List<GetOrderInfoVO> dataList;
    private List<DatalistBean> datalist;
    private PageBeanBean pageBean;

    public List<GetOrderInfoVO> getDataList() {
        return dataList;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    /**
     * One order with its goods lines. It travels as the Serializable "order" extra.
     */
    public static class DatalistBean implements Serializable {

        private String orderId;
        private String orderCode;
        private String orderOldCode;
        private String orderStatus;
        private String orderPrice;
        private String createTime;
        private List<OOrderGoodsListBean> oOrderGoodsList;

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public String getOrderCode() {
            return orderCode == null ? "" : orderCode;
        }

        public String getOrderOldCode() {
            return orderOldCode == null ? "" : orderOldCode;
        }

        public String getOrderStatus() {
            return orderStatus == null ? "" : orderStatus;
        }

        public String getOrderPrice() {
            return orderPrice == null ? "" : orderPrice;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public List<OOrderGoodsListBean> getoOrderGoodsList() {
            return oOrderGoodsList;
        }

        /**
         * One goods line of the order.
         */
        public static class OOrderGoodsListBean implements Serializable {

            private String goodsInfoPrice;
            private String goodsInfoNum;
            private OGoodsBean oGoods;

            public String getGoodsInfoPrice() {
                return goodsInfoPrice == null ? "" : goodsInfoPrice;
            }

            public String getGoodsInfoNum() {
                return goodsInfoNum == null ? "" : goodsInfoNum;
            }

            public OGoodsBean getOGoods() {
                return oGoods;
            }

            /**
             * Product summary of a goods line.
             */
            public static class OGoodsBean implements Serializable {

                private String goodsName;
                private String goodsSubTitle;
                private String goodsImg;

                public String getGoodsName() {
                    return goodsName == null ? "" : goodsName;
                }

                public String getGoodsSubTitle() {
                    return goodsSubTitle == null ? "" : goodsSubTitle;
                }

                public String getGoodsImg() {
                    return goodsImg == null ? "" : goodsImg;
                }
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
