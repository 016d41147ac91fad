package com.fenvivel.aiyiapp.request;

/**
 * Deletes one order of the customer.
 */
@SuppressWarnings("all")
public class DeleteOrderRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 订单id
     */
    private String orderId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
