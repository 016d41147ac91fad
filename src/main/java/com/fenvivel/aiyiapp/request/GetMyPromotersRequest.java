package com.fenvivel.aiyiapp.request;

/**
 * Request for the stores the customer brought to the mini program.
 */
@SuppressWarnings("all")
public class GetMyPromotersRequest {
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
