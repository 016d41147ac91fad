/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): image loading,
 * handed on to Glide. Written from its callers.
 */
package com.njcool.lzccommon.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class CoolGlideUtil {

    public static void urlInto(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** The picture, or the drawable failure while it does not load. */
    public static void urlInto(Context context, String url, ImageView imageView, @DrawableRes int failure) {
        Glide.with(context).load(url).apply(RequestOptions.placeholderOf(failure).error(failure)).into(imageView);
    }

    /** The whole picture, fitted inside the view (as for a preview). */
    public static void urlInto2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }

    public static void FileInto(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    public static void FileInto(Context context, String path, ImageView imageView) {
        FileInto(context, new File(path), imageView);
    }

    public static void ResInto(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
