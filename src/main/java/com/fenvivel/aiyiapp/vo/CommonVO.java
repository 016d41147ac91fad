package com.fenvivel.aiyiapp.vo;

/**
 * Posted when an SMS code was sent.
 */
public class CommonVO {
    private boolean success;

    public CommonVO(boolean success) {
        this.success = success;
    }
}
