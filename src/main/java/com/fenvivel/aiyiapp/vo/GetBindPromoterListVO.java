package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Promoters the broker introduced.
 */
public class GetBindPromoterListVO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One promoter with the order count and money of their orders.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String realName;
        private String customerName;
        private String customerImg;
        private String applyTime;
        private String orderCount;
        private String orderMoney;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getRealName() {
            return realName == null ? "" : realName;
        }

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public String getCustomerImg() {
            return customerImg == null ? "" : customerImg;
        }

        public String getApplyTime() {
            return applyTime == null ? "" : applyTime;
        }

        public String getOrderCount() {
            return orderCount == null ? "" : orderCount;
        }

        public String getOrderMoney() {
            return orderMoney == null ? "" : orderMoney;
        }
    }
}
