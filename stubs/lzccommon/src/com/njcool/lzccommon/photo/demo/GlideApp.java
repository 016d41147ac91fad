/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the entry to Glide
 * that Glide's annotation processor would generate; without the processor it hands on to Glide's
 * own RequestManager. Written from its callers.
 */
package com.njcool.lzccommon.photo.demo;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
