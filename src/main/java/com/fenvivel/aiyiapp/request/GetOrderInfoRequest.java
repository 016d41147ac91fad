package com.fenvivel.aiyiapp.request;

/**
 * Asks for one order by its order code.
 */
@SuppressWarnings("all")
public class GetOrderInfoRequest {
    /**
     * 订单编号
     */
    private String orderCode;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
