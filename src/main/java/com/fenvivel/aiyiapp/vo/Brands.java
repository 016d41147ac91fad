package com.fenvivel.aiyiapp.vo;

/**
 * A brand (an artist's shop) as the goods searches and lists give it.
 */
public class Brands {
    private String brandId;
    private String brandName;
    private String brandNickname;
    private String brandLogo;

    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public String getBrandName() {
        return brandName == null ? "" : brandName;
    }

    public String getBrandNickname() {
        return brandNickname == null ? "" : brandNickname;
    }

    public String getBrandLogo() {
        return brandLogo == null ? "" : brandLogo;
    }
}
