/*
 * Holds the customer id and goods info id for a promoter orders CRM list query. Both are plain
 * strings with no checks, so an unset field stays null.
 */
package com.fenvivel.aiyiapp.request;

@SuppressWarnings("all")
public class GetPromoterOrdersCrmListRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 商品id
     */
    private String goodsInfoId;

    public String getGoodsInfoId() {
        return goodsInfoId;
    }

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
