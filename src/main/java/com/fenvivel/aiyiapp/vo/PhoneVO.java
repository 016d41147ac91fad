package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a row's phone number is tapped; the screen asks whether to call it.
 */
public class PhoneVO {
    private String phone;

    public PhoneVO(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
