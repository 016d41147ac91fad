/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): dp to pixels for the
 * tab strip. Written from its callers.
 */
package com.njcool.lzccommon.view.magicindicator.buildins;

import android.content.Context;

import com.njcool.lzccommon.utils.CoolPublicMethod;

public class UIUtil {

    public static int dip2px(Context context, double dp) {
        return CoolPublicMethod.dip2px(context, (float) dp);
    }
}
