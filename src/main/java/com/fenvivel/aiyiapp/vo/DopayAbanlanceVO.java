package com.fenvivel.aiyiapp.vo;

/**
 * Posted when an order was paid from the balance.
 */
public class DopayAbanlanceVO {

    private boolean success;

    public DopayAbanlanceVO(boolean success) {
        this.success = success;
    }
}
