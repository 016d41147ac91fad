package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a page's share button asks for the share popup.
 */
public class OpenShareVO {
    private boolean open;

    public OpenShareVO(boolean open) {
        this.open = open;
    }
}
