package com.fenvivel.aiyiapp.vo;

/**
 * Posted when an order was paid from its details screen.
 */
public class PaySuccessVO {

    private boolean success;

    public PaySuccessVO(boolean success) {
        this.success = success;
    }
}
