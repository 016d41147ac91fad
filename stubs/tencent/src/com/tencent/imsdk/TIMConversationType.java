/*
 * Stand-in for Tencent's IM SDK (not served): the kind of a conversation, a one-to-one chat here.
 * Written from the app's calls.
 */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
