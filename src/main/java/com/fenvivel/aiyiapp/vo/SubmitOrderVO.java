package com.fenvivel.aiyiapp.vo;

/**
 * Result of submitting an order: data is the order code to pay.
 */
public class SubmitOrderVO {

    private String data;

    public String getData() {
        return data == null ? "" : data;
    }
}
