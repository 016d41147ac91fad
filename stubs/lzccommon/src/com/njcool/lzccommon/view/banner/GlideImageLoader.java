/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): loads a BannerView's
 * pictures, handed on to Glide. Written from its callers.
 */
package com.njcool.lzccommon.view.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {

    /** The picture at the path (a url, a file, ...) into the view. */
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
