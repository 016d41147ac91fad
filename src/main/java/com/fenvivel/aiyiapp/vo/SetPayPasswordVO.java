package com.fenvivel.aiyiapp.vo;

/**
 * Posted when the pay password was set or changed.
 */
public class SetPayPasswordVO {

    private boolean success;

    public SetPayPasswordVO(boolean success) {
        this.success = success;
    }
}
