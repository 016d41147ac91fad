package com.fenvivel.aiyiapp.request;

/**
 * Request for the details of a goods item.
 */
@SuppressWarnings("all")
public class GetGoodsInfoByIdRequest {
    /**
     * 商品id
     */
    private String goodsInfoId;

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }
}
