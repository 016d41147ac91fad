/*
 * Carries the values for changing a user's real-name record: customer id, real name, ID card
 * number, two ID card images, phone number and verification code. All are strings with plain
 * getters and setters and no validation.
 */
package com.fenvivel.aiyiapp.request;

@SuppressWarnings("all")
public class AlterUserNameRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 真实姓名
     */
    private String infoRealName;
    /**
     * 身份证号码
     */
    private String infoCardId;
    /**
     * 身份证图片1
     */
    private String infoCardImg1;

    /**
     * 身份证图片2
     */
    private String infoCardImg2;

    /**
     * 手机号码
     */
    private String Phone;

    /**
     * 验证码
     */
    private String Code;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getInfoRealName() {
        return infoRealName;
    }

    public void setInfoRealName(String infoRealName) {
        this.infoRealName = infoRealName;
    }

    public String getInfoCardId() {
        return infoCardId;
    }

    public void setInfoCardId(String infoCardId) {
        this.infoCardId = infoCardId;
    }

    public String getInfoCardImg1() {
        return infoCardImg1;
    }

    public void setInfoCardImg1(String infoCardImg1) {
        this.infoCardImg1 = infoCardImg1;
    }

    public String getInfoCardImg2() {
        return infoCardImg2;
    }

    public void setInfoCardImg2(String infoCardImg2) {
        this.infoCardImg2 = infoCardImg2;
    }

    /**
     * The field is named Phone with a capital letter, but the accessors follow JavaBean naming, so
     * tools that read fields see Phone while tools that use accessors see phone. Code behaves the
     * same way.
     */
    public String getPhone() {
        return Phone;
    }

    /**
     * The parameter is lower-case and the field is capitalised, so the assignment needs no this
     * prefix.
     */
    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
