package com.fenvivel.aiyiapp.vo;

/**
 * Posted when the login password was changed.
 */
public class AlterPasswordVO {

    private boolean success;

    public AlterPasswordVO(boolean success) {
        this.success = success;
    }
}
