package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a payment of an order has ended (paid or not): the cart closes on it.
 */
public class PayFailVO {

    private boolean ended;

    public PayFailVO(boolean ended) {
        this.ended = ended;
    }
}
