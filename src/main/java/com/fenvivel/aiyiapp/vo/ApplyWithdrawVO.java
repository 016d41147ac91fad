package com.fenvivel.aiyiapp.vo;

/**
 * Posted when a withdrawal request was accepted.
 */
public class ApplyWithdrawVO {

    private boolean success;

    public ApplyWithdrawVO(boolean success) {
        this.success = success;
    }
}
