package com.fenvivel.aiyiapp.request;

/**
 * Request for binding a new phone number, confirmed by its verification code and the account
 * password.
 */
@SuppressWarnings("all")
public class AlterUserPhoneRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 验证码
     */
    private String code;
    /**
     * 新手机号码
     */
    private String customerNewPhone;
    /**
     * 登录密码
     */
    private String customerPassword;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCustomerNewPhone() {
        return customerNewPhone;
    }

    public void setCustomerNewPhone(String customerNewPhone) {
        this.customerNewPhone = customerNewPhone;
    }

    public String getCustomerPassword() {
        return customerPassword;
    }

    public void setCustomerPassword(String customerPassword) {
        this.customerPassword = customerPassword;
    }
}
