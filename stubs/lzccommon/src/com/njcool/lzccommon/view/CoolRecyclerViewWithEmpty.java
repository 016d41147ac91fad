/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a RecyclerView; its
 * callers use only what RecyclerView does. Written from its callers.
 */
package com.njcool.lzccommon.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CoolRecyclerViewWithEmpty extends RecyclerView {

    public CoolRecyclerViewWithEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
