package com.fenvivel.aiyiapp.vo;

/**
 * Posted when the receipt of an order was confirmed.
 */
public class ConfirmOrderVO {

    private boolean success;

    public ConfirmOrderVO(boolean success) {
        this.success = success;
    }
}
