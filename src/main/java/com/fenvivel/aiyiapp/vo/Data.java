package com.fenvivel.aiyiapp.vo;

/**
 * One goods item of a goods search or list, with its brand.
 */
public class Data {
    private String goodsInfoId;
    private String goodsInfoName;
    private String goodsInfoPreferPrice;
    private String goodsInfoImgId;
    private String brandId;
    private Brands brand;

    public String getGoodsInfoId() {
        return goodsInfoId == null ? "" : goodsInfoId;
    }

    public String getGoodsInfoName() {
        return goodsInfoName == null ? "" : goodsInfoName;
    }

    public String getGoodsInfoPreferPrice() {
        return goodsInfoPreferPrice == null ? "" : goodsInfoPreferPrice;
    }

    public String getGoodsInfoImgId() {
        return goodsInfoImgId == null ? "" : goodsInfoImgId;
    }

    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public Brands getBrand() {
        return brand;
    }
}
