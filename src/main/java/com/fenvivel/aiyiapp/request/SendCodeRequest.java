package com.fenvivel.aiyiapp.request;

/**
 * Request for an SMS code sent to the mobile number.
 */
@SuppressWarnings("all")
public class SendCodeRequest {
    /**
     * 手机号
     */
    public String mobile;
}
