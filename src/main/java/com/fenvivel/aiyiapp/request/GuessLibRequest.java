package com.fenvivel.aiyiapp.request;

/**
 * A brand's goods: type 1 those on sale, 0 those taken off sale.
 */
@SuppressWarnings("all")
public class GuessLibRequest {
    /**
     * 品牌id
     */
    private String brandId;
    /**
     * 1 在售 0 下架
     */
    private int type;

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
