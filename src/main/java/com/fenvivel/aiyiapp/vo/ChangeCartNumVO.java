package com.fenvivel.aiyiapp.vo;

/**
 * Posted when the quantity of a cart row was changed.
 */
public class ChangeCartNumVO {

    private boolean success;

    public ChangeCartNumVO(boolean success) {
        this.success = success;
    }
}
