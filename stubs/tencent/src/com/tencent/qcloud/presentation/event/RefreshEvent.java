/*
 * Stand-in for the presentation module of Tencent's IM demo (not served): one of the IM event
 * sources that join the user config. Written from the app's calls.
 */
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMUserConfig;

public class RefreshEvent {

    private static final RefreshEvent INSTANCE = new RefreshEvent();

    public static RefreshEvent getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
