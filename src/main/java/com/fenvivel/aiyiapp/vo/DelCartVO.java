package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a cart row was deleted.
 */
public class DelCartVO {

    private boolean success;

    public DelCartVO(boolean success) {
        this.success = success;
    }
}
