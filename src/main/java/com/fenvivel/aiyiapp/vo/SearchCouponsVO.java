package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * Coupons the user can still take.
 */
public class SearchCouponsVO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon. The time strings start with a yyyy-MM-dd date.
     */
    public static class DataBean {

        private String couponId;
        private String activityId;
        private String couponName;
        private String reducePrice;
        private String fullbuyPrice;
        private String startTimeStr;
        private String endTimeStr;

        public String getCouponId() {
            return couponId == null ? "" : couponId;
        }

        public String getActivityId() {
            return activityId == null ? "" : activityId;
        }

        public String getCouponName() {
            return couponName == null ? "" : couponName;
        }

        public String getReducePrice() {
            return reducePrice == null ? "" : reducePrice;
        }

        public String getFullbuyPrice() {
            return fullbuyPrice == null ? "" : fullbuyPrice;
        }

        public String getStartTimeStr() {
            return startTimeStr == null ? "" : startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr == null ? "" : endTimeStr;
        }
    }
}
