package com.fenvivel.aiyiapp.vo;

/**
 * Posted when the broker application was submitted.
 */
public class SubmitApplyVO {

    private boolean success;

    public SubmitApplyVO(boolean success) {
        this.success = success;
    }
}
