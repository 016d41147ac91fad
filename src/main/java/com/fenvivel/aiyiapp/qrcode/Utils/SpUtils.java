package com.fenvivel.aiyiapp.qrcode.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The scan code's own store (the Constant keys): numbers stay numbers, anything else is kept as
 * text.
 */
public class SpUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("zz_scan", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** The text under the key, "" when none is stored. */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    /** The number under the key, 0 when none is stored. */
    public static int getInteger(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }
}
