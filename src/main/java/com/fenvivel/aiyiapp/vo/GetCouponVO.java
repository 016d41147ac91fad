package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a coupon was claimed.
 */
public class GetCouponVO {

    private boolean success;

    public GetCouponVO(boolean success) {
        this.success = success;
    }
}
