package com.fenvivel.aiyiapp.request;

/**
 * Password change request: the new password, confirmed by the phone number and its verification
 * code.
 */
@SuppressWarnings("all")
public class AlterPasswordRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 验证码
     */
    private String code;
    /**
     * 新密码
     */
    private String newPassword;
    /**
     * 手机号码
     */
    private String phone;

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

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
