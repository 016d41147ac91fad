package com.fenvivel.aiyiapp.request;

/**
 * Request that names the signed-in customer only.
 */
@SuppressWarnings("all")
public class UidRequest {
    /**
     * 用户id
     */
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
