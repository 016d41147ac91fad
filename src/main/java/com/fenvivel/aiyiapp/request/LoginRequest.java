package com.fenvivel.aiyiapp.request;

/**
 * Request for a password login; the user name is the phone number.
 */
@SuppressWarnings("all")
public class LoginRequest {
    private String userName;
    private String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
