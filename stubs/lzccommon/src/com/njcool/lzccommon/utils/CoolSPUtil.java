/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the app's local
 * key-value store, kept in SharedPreferences. Written from its callers.
 */
package com.njcool.lzccommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CoolSPUtil {

    private static final String NAME = "cool_local_data";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public static String getDataFromLoacl(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void insertDataToLoacl(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    /** Forgets every stored value. */
    public static void clearDataFromLoacl(Context context) {
        preferences(context).edit().clear().commit();
    }
}
