/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the scroll view of
 * the exhibition pages, handed on to the support library's NestedScrollView. Written from its
 * callers.
 */
package com.njcool.lzccommon.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class CoolNestedScrollView extends NestedScrollView {

    public CoolNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
