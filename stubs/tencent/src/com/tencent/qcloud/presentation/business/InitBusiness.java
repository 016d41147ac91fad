/*
 * Stand-in for the presentation module of Tencent's IM demo (not served): starts the IM SDK.
 * Written from the app's calls.
 */
package com.tencent.qcloud.presentation.business;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

public class InitBusiness {

    public static void start(Context context, int logLevel) {
        TIMManager.getInstance();
    }
}
