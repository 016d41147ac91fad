package com.fenvivel.aiyiapp.vo;

/**
 * Posted when goods were added to the cart.
 */
public class AddCartVO {

    private boolean success;

    public AddCartVO(boolean success) {
        this.success = success;
    }
}
