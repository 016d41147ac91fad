package com.fenvivel.aiyiapp.vo;

/**
 * Posted when the avatar, gender, nickname or email was changed.
 */
public class ChangeInfoVO {

    private boolean success;

    public ChangeInfoVO(boolean success) {
        this.success = success;
    }
}
