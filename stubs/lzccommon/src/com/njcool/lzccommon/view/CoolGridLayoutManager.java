/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a grid of the given
 * number of columns, handed on to the support library's GridLayoutManager. Written from its
 * callers.
 */
package com.njcool.lzccommon.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class CoolGridLayoutManager extends GridLayoutManager {

    public CoolGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
