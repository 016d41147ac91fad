/*
 * Holds the customer id and goods info ids for a coupon list query. The ids are one string, not a
 * list, so several ids have to be combined into it before they are set.
 */
package com.fenvivel.aiyiapp.request;

@SuppressWarnings("all")
public class GetCouponListRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 商品id集合
     */
    private String goodsInfoIds;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getGoodsInfoIds() {
        return goodsInfoIds;
    }

    public void setGoodsInfoIds(String goodsInfoIds) {
        this.goodsInfoIds = goodsInfoIds;
    }
}
