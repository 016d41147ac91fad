/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the shared Gson.
 * Written from its callers.
 */
package com.njcool.lzccommon.network.common;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
