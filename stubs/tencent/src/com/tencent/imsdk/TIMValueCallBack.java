/*
 * Stand-in for Tencent's IM SDK (the 3.x TIM API the app is written against; not served): the
 * answer to an IM call that hands back a value. Written from the app's calls.
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T result);
}
