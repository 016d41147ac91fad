package com.fenvivel.aiyiapp.vo;

/**
 * The customer a password login signed in.
 */
public class LoginVO {
    private String customerId;

    public String getCustomerId() {
        return customerId == null ? "" : customerId;
    }
}
