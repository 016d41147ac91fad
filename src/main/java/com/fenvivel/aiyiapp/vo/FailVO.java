package com.fenvivel.aiyiapp.vo;

/**
 * Posted on EventBus when a request ends with a non-success code.
 */
public class FailVO {

    private boolean fail;

    public FailVO(boolean fail) {
        this.fail = fail;
    }
}
