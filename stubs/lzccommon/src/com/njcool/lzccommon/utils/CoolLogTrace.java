/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the app's log.
 * Written from its callers.
 */
package com.njcool.lzccommon.utils;

import android.util.Log;

public class CoolLogTrace {

    private static final String TAG = "CoolLogTrace";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /** A line of the class and method named. */
    public static void i(String className, String methodName, String msg) {
        Log.i(className, methodName + ": " + msg);
    }

    public static void d(String className, String methodName, String msg) {
        Log.d(className, methodName + ": " + msg);
    }
}
