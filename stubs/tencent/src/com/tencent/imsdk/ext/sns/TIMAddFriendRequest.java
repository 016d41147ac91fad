/*
 * Stand-in for the friendship extension of Tencent's IM SDK (not served): a friend request to the
 * IM user named. Written from the app's calls.
 */
package com.tencent.imsdk.ext.sns;

public class TIMAddFriendRequest {

    final String identifier;

    public TIMAddFriendRequest(String identifier) {
        this.identifier = identifier;
    }
}
