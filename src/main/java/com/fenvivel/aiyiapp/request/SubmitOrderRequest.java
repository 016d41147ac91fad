package com.fenvivel.aiyiapp.request;

/**
 * Submits an order. A direct buy sets productId and buyGoodsNum with isAgainBuy 1; a cart order
 * sets shoppingCartIds (comma separated) with isAgainBuy 0.
 */
@SuppressWarnings("all")
public class SubmitOrderRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 地址id
     */
    private String addressId;
    /**
     * 订单金额
     */
    private String amt;
    /**
     * 备注
     */
    private String remark;
    /**
     * 优惠券
     */
    private String couponCode;
    /**
     * 购买数量
     */
    private int buyGoodsNum;
    /**
     * 商品id
     */
    private String productId;
    /**
     * 购物车id集合
     */
    private String shoppingCartIds;
    /**
     * 是否直接购买
     */
    private int isAgainBuy;
    /**
     * 支付方式
     */
    private String payType;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getBuyGoodsNum() {
        return buyGoodsNum;
    }

    public void setBuyGoodsNum(int buyGoodsNum) {
        this.buyGoodsNum = buyGoodsNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getShoppingCartIds() {
        return shoppingCartIds;
    }

    public void setShoppingCartIds(String shoppingCartIds) {
        this.shoppingCartIds = shoppingCartIds;
    }

    public int getIsAgainBuy() {
        return isAgainBuy;
    }

    public void setIsAgainBuy(int isAgainBuy) {
        this.isAgainBuy = isAgainBuy;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
