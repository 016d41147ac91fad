package com.fenvivel.aiyiapp.vo;

/**
 * Posted when an order was deleted.
 */
public class DeleteOrderVO {

    private boolean success;

    public DeleteOrderVO(boolean success) {
        this.success = success;
    }
}
