package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;

/**
 * One tab of the order list: its title and the order status it lists ("30" for all).
 */
public class OrderStatesVO implements Serializable {

    private String title;
    private String status;

    public OrderStatesVO(String title, String status) {
        this.title = title;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }
}
