package com.fenvivel.aiyiapp.vo;

/**
 * The customer a registration or a login by SMS code gave; customerId "0" when the phone has no
 * account yet.
 */
public class RegisterVO {
    private String customerId;

    public String getCustomerId() {
        return customerId == null ? "" : customerId;
    }
}
