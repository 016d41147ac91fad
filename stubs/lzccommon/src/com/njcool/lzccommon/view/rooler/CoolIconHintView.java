/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the row of dots under
 * a CoolRollPagerView, one per page, the current page's dot in the focus image. Written from its
 * callers.
 */
package com.njcool.lzccommon.view.rooler;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CoolIconHintView extends LinearLayout {

    private final int mFocusResId;
    private final int mNormalResId;

    public CoolIconHintView(Context context, @DrawableRes int focusResId, @DrawableRes int normalResId) {
        super(context);
        mFocusResId = focusResId;
        mNormalResId = normalResId;
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    void setCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(getPaddingLeft() / 2, 0, getPaddingLeft() / 2, 0);
            addView(dot);
        }
        setCurrent(0);
    }

    void setCurrent(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position ? mFocusResId : mNormalResId);
        }
    }
}
