package com.fenvivel.aiyiapp.request;

/**
 * Request for registering or binding an account: the phone with its SMS code, the password (empty
 * on a login by code), the referrer's phone, and the third-party account (empty openId and login
 * type "3" for a plain phone account).
 */
@SuppressWarnings("all")
public class RegisterRequest {
    private String phone;
    private String codeReg;
    private String password;
    private String referPhone;
    private String openId;
    private String loginType;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCodeReg(String codeReg) {
        this.codeReg = codeReg;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReferPhone(String referPhone) {
        this.referPhone = referPhone;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
