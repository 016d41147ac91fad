/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): hears the scrolling
 * of a ListView and asks for more rows when it is scrolled down to its last row. Written from its
 * callers.
 */
package com.njcool.lzccommon.view;

import android.widget.AbsListView;

public abstract class CoolListViewLoadMoreListener implements AbsListView.OnScrollListener {

    /** Set by the screen while a page is on its way; no more is asked for meanwhile. */
    public boolean isLoading;

    /** The list was scrolled down to its last row. */
    public abstract void onLoadMore();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean scrolled = firstVisibleItem > 0 || (view.getChildCount() > 0 && view.getChildAt(0).getTop() < view.getPaddingTop());
        if (!isLoading && scrolled && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            onLoadMore();
        }
    }
}
