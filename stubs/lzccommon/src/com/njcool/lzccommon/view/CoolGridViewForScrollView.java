/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a GridView inside a
 * scroll view, as tall as all its rows. Written from its callers.
 */
package com.njcool.lzccommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CoolGridViewForScrollView extends GridView {

    public CoolGridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
