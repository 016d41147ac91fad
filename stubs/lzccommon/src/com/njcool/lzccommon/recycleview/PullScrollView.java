/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a scroll view that
 * reloads when pulled down, on the support library's SwipeRefreshLayout. Written from its callers.
 */
package com.njcool.lzccommon.recycleview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** Its content (the one child of the layout) scrolls; a pull at the top calls the listener. */
public class PullScrollView extends SwipeRefreshLayout {

    public interface RefreshListener {
        void onRefresh();
    }

    private RefreshListener listener;

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) listener.onRefresh();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(getChildCount() - 1);
        removeView(content);
        ScrollView scroll = new ScrollView(getContext());
        scroll.setFillViewport(true);
        scroll.addView(content);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The colours the refresh spinner turns through. */
    public void setHeaderViewColor(int... colorResIds) {
        setColorSchemeResources(colorResIds);
    }

    /** The spinner is the one progress style this stand-in draws, whatever style is asked for. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    /** Shows the spinner and reloads, as a pull does. */
    public void refreshWithPull() {
        setRefreshing(true);
        if (listener != null) listener.onRefresh();
    }

    public void setRefreshCompleted() {
        setRefreshing(false);
    }
}
