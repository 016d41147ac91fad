package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The broker's settled commissions.
 */
public class GetPromoterIncomeListVO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One settled commission. settleTime is a timestamp.
     */
    public static class DataBean {

        private String goodsName;
        private String goodsImage;
        private String orderCode;
        private String commision;
        private String settleTime;

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public String getGoodsImage() {
            return goodsImage == null ? "" : goodsImage;
        }

        public String getOrderCode() {
            return orderCode == null ? "" : orderCode;
        }

        public String getCommision() {
            return commision == null ? "" : commision;
        }

        public String getSettleTime() {
            return settleTime == null ? "" : settleTime;
        }
    }
}
