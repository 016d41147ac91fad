package com.fenvivel.aiyiapp.vo;

/**
 * Posted when the phone number was changed.
 */
public class AlterUserPhoneVO {

    private boolean success;

    public AlterUserPhoneVO(boolean success) {
        this.success = success;
    }
}
