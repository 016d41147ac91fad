package com.fenvivel.aiyiapp.vo;

/**
 * Posted to bring the store tab forward on the category cateId.
 */
public class ToStoreVO {

    private String cateId;

    public ToStoreVO(String cateId) {
        this.cateId = cateId;
    }

    public String getCateId() {
        return cateId;
    }
}
