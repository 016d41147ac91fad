package com.fenvivel.aiyiapp.vo;

/**
 * A third-party login's answer handed to LoginActivity: the account type and the openId it gave.
 */
public class ThirdLoginBean {
    private String loginType;
    private String openId;

    public ThirdLoginBean(String loginType, String openId) {
        this.loginType = loginType;
        this.openId = openId;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getOpenId() {
        return openId;
    }
}
