package com.fenvivel.aiyiapp.request;

/**
 * Request for a login with a third-party account: its type and the openId it gave.
 */
@SuppressWarnings("all")
public class ThirdLoginRequest {
    private String loginType;
    private String openId;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
