package com.fenvivel.aiyiapp.vo;

/**
 * Server reply with one goods item: what buying it at once hands to the order confirmation.
 */
public class GetGoodsInfoByIdVO {

    private String goodsInfoId;
    private String goodsInfoName;
    private String goodsInfoSubtitle;
    private double goodsInfoPreferPrice;
    private String goodsInfoImgId;

    public String getGoodsInfoId() {
        return goodsInfoId;
    }

    public String getGoodsInfoName() {
        return goodsInfoName;
    }

    public String getGoodsInfoSubtitle() {
        return goodsInfoSubtitle;
    }

    public double getGoodsInfoPreferPrice() {
        return goodsInfoPreferPrice;
    }

    public String getGoodsInfoImgId() {
        return goodsInfoImgId;
    }
}
