/*
 * Holds the goods count, goods info id and customer id for adding an item to the cart. All three
 * are strings with a plain getter and setter and no checks, so any value, including null, is kept
 * as given.
 */
package com.fenvivel.aiyiapp.request;

@SuppressWarnings("all")
public class AddCartRequest {

    /**
     * 购物数量
     */
    private String goodsNum;
    /**
     * 商品id
     */
    private String goodsInfoId;

    /**
     * 用户id
     */
    private String customerId;

    public String getGoodsInfoId() {
        return goodsInfoId;
    }

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
