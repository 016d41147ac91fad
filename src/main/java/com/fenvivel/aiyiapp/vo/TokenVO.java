package com.fenvivel.aiyiapp.vo;

/**
 * The token the server hands this device; sent back in the headers of every later request.
 */
public class TokenVO {
    private String token;

    public String getToken() {
        return token == null ? "" : token;
    }
}
