/*
 * Stand-in for the TLS account module of Tencent's IM demo (not served): its start-up. Written
 * from the app's calls.
 */
package com.tencent.qcloud.tlslibrary.service;

import android.content.Context;

public class TlsBusiness {

    public static void init(Context context) {
        TLSService.getInstance();
    }
}
