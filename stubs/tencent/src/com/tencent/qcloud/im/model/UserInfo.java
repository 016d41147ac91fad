/*
 * Stand-in for the chat module of Tencent's IM demo (not served): the signed-in IM user. Written
 * from the app's calls.
 */
package com.tencent.qcloud.im.model;

public class UserInfo {

    private static final UserInfo INSTANCE = new UserInfo();

    private String id;
    private String userSig;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
