package com.fenvivel.aiyiapp.request;

/**
 * Application to become a promoter, with name, ID number, email, phone and two image urls.
 */
@SuppressWarnings("all")
public class SubmitApplyRequest {
    /**
     * 用户id
     */
    private String customerId;
    /**
     * 姓名
     */
    private String name;
    /**
     * 身份证号码
     */
    private String idNum;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 图片1
     */
    private String image1;
    /**
     * 图片2
     */
    private String image2;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }
}
