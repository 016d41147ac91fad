/*
 * Stand-in for QQ's open SDK (a share service; not served): a share goes through the QQ app, which
 * this device does not have, so it ends in an error, as the SDK ends it without QQ. Written from
 * the app's calls.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError("您还未安装QQ客户端"));
    }
}
