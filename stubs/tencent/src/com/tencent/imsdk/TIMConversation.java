/*
 * Stand-in for Tencent's IM SDK (a chat service; not served): a conversation, with the user it is
 * with (its peer) and its kind. Written from the app's calls.
 */
package com.tencent.imsdk;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }
}
