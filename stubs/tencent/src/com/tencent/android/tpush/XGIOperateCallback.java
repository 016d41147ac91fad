/*
 * Stand-in for Tencent's XG push SDK (a push service; not served): the answer to a push call.
 * Written from the app's calls.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
