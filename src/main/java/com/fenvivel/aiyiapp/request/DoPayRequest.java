package com.fenvivel.aiyiapp.request;

/**
 * Pays an order by its order code. payType is an int; the pay password is only set for balance
 * payment.
 */
@SuppressWarnings("all")
public class DoPayRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 订单编号
     */
    private String orderCode;
    /**
     * 支付方式
     */
    private int payType;
    /**
     * 支付密码
     */
    private String payPassword;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
