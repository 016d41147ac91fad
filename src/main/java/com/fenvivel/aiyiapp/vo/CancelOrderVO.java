package com.fenvivel.aiyiapp.vo;

/**
 * Posted when an order was cancelled.
 */
public class CancelOrderVO {

    private boolean success;

    public CancelOrderVO(boolean success) {
        this.success = success;
    }
}
