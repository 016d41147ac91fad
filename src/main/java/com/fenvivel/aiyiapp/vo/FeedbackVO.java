package com.fenvivel.aiyiapp.vo;

/**
 * Posted when feedback was sent.
 */
public class FeedbackVO {

    private boolean success;

    public FeedbackVO(boolean success) {
        this.success = success;
    }
}
