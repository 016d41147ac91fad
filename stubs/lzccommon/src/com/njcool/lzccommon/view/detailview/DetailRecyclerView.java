/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the RecyclerView of
 * the detail pages (likes, comments); its callers use only what RecyclerView does. Written from
 * its callers.
 */
package com.njcool.lzccommon.view.detailview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DetailRecyclerView extends RecyclerView {

    public DetailRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
