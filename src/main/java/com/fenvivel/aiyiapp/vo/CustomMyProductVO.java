package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a custom product order was submitted.
 */
public class CustomMyProductVO {

    private boolean success;

    public CustomMyProductVO(boolean success) {
        this.success = success;
    }
}
