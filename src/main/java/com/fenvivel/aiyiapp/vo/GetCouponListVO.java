package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * The customer's coupons.
 */
public class GetCouponListVO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon: reducePrice off when the order reaches fullbuyPrice.
     */
    public static class DataBean {

        private String couponCodeId;
        private String activityName;
        private int reducePrice;
        private int fullbuyPrice;
        private String startTimeStr;
        private String endTimeStr;
        private ExtPropsBean extProps;

        public String getCouponCodeId() {
            return couponCodeId == null ? "" : couponCodeId;
        }

        public String getActivityName() {
            return activityName == null ? "" : activityName;
        }

        public int getReducePrice() {
            return reducePrice;
        }

        public int getFullbuyPrice() {
            return fullbuyPrice;
        }

        public String getStartTimeStr() {
            return startTimeStr == null ? "" : startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr == null ? "" : endTimeStr;
        }

        public ExtPropsBean getExtProps() {
            return extProps;
        }

        /**
         * State of a coupon: 0 or 3 usable, 1 and 2 not.
         */
        public static class ExtPropsBean {

            private int couponState;

            public int getCouponState() {
                return couponState;
            }
        }
    }
}
