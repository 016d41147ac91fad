/*
 * Stand-in for the friendship extension of Tencent's IM SDK (not served): the answer to one friend
 * request. Written from the app's calls.
 */
package com.tencent.imsdk.ext.sns;

public class TIMFriendResult {

    private final String identifier;
    private final int status;

    TIMFriendResult(String identifier, int status) {
        this.identifier = identifier;
        this.status = status;
    }

    public String getIdentifer() {
        return identifier;
    }

    public int getStatus() {
        return status;
    }
}
