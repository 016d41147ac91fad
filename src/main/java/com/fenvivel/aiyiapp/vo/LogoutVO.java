package com.fenvivel.aiyiapp.vo;

/**
 * Posted when the user was logged out on the server.
 */
public class LogoutVO {

    private boolean success;

    public LogoutVO(boolean success) {
        this.success = success;
    }
}
