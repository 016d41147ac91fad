package com.fenvivel.aiyiapp.vo;

/**
 * Posted when WeChat hands back a payment's answer: WeChat's errCode (0 paid, -2 cancelled, -4
 * failed).
 */
public class WXPayCodeVO {

    private int code;

    public WXPayCodeVO(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
