package com.fenvivel.aiyiapp.vo;

/**
 * Posted when the real name was submitted.
 */
public class AlterUserNameVO {

    private String result;

    public AlterUserNameVO(String result) {
        this.result = result;
    }
}
