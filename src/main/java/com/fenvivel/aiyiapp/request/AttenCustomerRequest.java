package com.fenvivel.aiyiapp.request;

/**
 * Follows (type 1) or unfollows (type 0) another customer.
 */
@SuppressWarnings("all")
public class AttenCustomerRequest extends UidRequest {
    /**
     * 被关注人id
     */
    private String attenCustomerId;
    /**
     * 1 关注 0 取消
     */
    private String type;

    public void setAttenCustomerId(String attenCustomerId) {
        this.attenCustomerId = attenCustomerId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
