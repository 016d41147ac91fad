package com.fenvivel.aiyiapp.request;

/**
 * Claims one coupon of an activity for the customer.
 */
@SuppressWarnings("all")
public class GetCouponRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 优惠券id
     */
    private String couponId;
    /**
     * 活动id
     */
    private String activityId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
