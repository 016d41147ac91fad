package com.fenvivel.aiyiapp.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A NestedScrollView that tells its listener how far it was scrolled, for the detail pages' fading
 * title bar.
 */
public class MyNestedScrollView extends NestedScrollView {

    public interface ScrollInterface {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }

    private ScrollInterface scrollInterface;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollInterface != null) {
            scrollInterface.onScrollChange(l, t, oldl, oldt);
        }
    }
}
