/*
 * Stand-in for QQ's open SDK (a share service; not served): its Global hands out the application's
 * context. Written from the app's calls.
 */
package com.tencent.open.utils;

import android.content.Context;

public final class Global {

    private Global() {
    }

    /** The context of the running application. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application is running", e);
        }
    }
}
