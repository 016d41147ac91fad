/*
 * Stand-in for QQ's open SDK (a share service; not served): hears how a share ended. Written from
 * the app's calls.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
