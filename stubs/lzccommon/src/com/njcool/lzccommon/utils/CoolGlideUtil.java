/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): image loading,
 * handed on to Glide. Written from its callers.
 */
package com.njcool.lzccommon.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class CoolGlideUtil {

    public static void urlInto(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
