package com.fenvivel.aiyiapp.vo;

import java.io.Serializable;

/**
 * Part of the user profile: the seller flag and whether a pay password exists ("0" means
 * none). It is read from the "user" JSON and passed as the Serializable "user" extra.
 */
public class UserInfoVO implements Serializable {

    private String isSeller;
    private String existPayPassword;

    public String getIsSeller() {
        return isSeller == null ? "" : isSeller;
    }

    public String getExistPayPassword() {
        return existPayPassword == null ? "" : existPayPassword;
    }
}
