package com.fenvivel.aiyiapp.request;

/**
 * Asks for the logistics of one order.
 */
@SuppressWarnings("all")
public class GetExpressInfoRequest {
    /**
     * 订单id
     */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
