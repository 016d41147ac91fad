package com.fenvivel.aiyiapp.vo;

/**
 * The customer a third-party login found; customerId "0" when no account is bound to it yet.
 */
public class ThirdLoginVO {
    private String customerId;

    public String getCustomerId() {
        return customerId == null ? "" : customerId;
    }
}
