package com.fenvivel.aiyiapp.request;

/**
 * Top-up request. type is 1 for Alipay and 2 for WeChat; price is the typed amount.
 */
@SuppressWarnings("all")
public class RechargeRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 充值金额
     */
    private String price;
    /**
     * 支付方式 1-支付宝 2-微信
     */
    private int type;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
