/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a second name of the
 * app's log, handed on to CoolLogTrace. Written from its callers.
 */
package com.njcool.lzccommon.log;

import com.njcool.lzccommon.utils.CoolLogTrace;

public class ViseLog {

    public static void i(String msg) {
        CoolLogTrace.i(msg);
    }

    public static void e(String msg) {
        CoolLogTrace.e(msg);
    }
}
