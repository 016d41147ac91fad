package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * Settled orders of one promoted goods.
 */
public class GetPromoterOrdersCrmListVO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One settled order with its price and commission.
     */
    public static class DataBean {

        private String name;
        private String image;
        private String price;
        private String commision;
        private String settleTimeStr;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getCommision() {
            return commision == null ? "" : commision;
        }

        public String getSettleTimeStr() {
            return settleTimeStr == null ? "" : settleTimeStr;
        }
    }
}
