package com.fenvivel.aiyiapp.vo;

/**
 * Number of goods in the cart, as text.
 */
public class CartNumVO {

    private String data;

    public String getData() {
        return data == null ? "" : data;
    }
}
