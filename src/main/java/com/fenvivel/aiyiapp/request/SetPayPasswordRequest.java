/*
 * Carries the values for setting a payment password: customer id, new pay password, phone number
 * and verification code. All are strings with plain getters and setters. Nothing here checks the
 * password's length or format, or that the code matches the phone.
 */
package com.fenvivel.aiyiapp.request;

@SuppressWarnings("all")
public class SetPayPasswordRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 支付密码
     */
    private String payPassword;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 验证码
     */
    private String mobCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobCode() {
        return mobCode;
    }

    public void setMobCode(String mobCode) {
        this.mobCode = mobCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPayPassword() {
        return payPassword;
    }

    /**
     * The password is stored exactly as given, with no transformation in this class.
     */
    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
