/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the pull-to-refresh
 * layout, handed on to the support library's SwipeRefreshLayout (its OnRefreshListener is the one
 * callers name through this class). Written from its callers.
 */
package com.njcool.lzccommon.view.fresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class CoolSwipeRefreshLayout extends SwipeRefreshLayout {

    public CoolSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The spinner's style: the support layout's one spinner stands for every style here. */
    public void setRefreshStyle(int style) {
    }
}
