package com.fenvivel.aiyiapp.vo;

/**
 * Posted when an artist was followed or unfollowed.
 */
public class SetAttentionVO {

    private boolean success;

    public SetAttentionVO(boolean success) {
        this.success = success;
    }
}
