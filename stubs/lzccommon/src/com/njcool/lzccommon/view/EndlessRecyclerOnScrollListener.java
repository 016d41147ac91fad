/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): hears the scrolling
 * of a RecyclerView and tells once each time its last row comes into view. Written from its
 * callers.
 */
package com.njcool.lzccommon.view;

import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean mAtEnd;

    /** The list was scrolled to its last row. */
    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean atEnd = CoolRecycleViewLoadMoreListener.lastVisiblePosition(layoutManager) >= layoutManager.getItemCount() - 1;
        if (atEnd && !mAtEnd && (dx > 0 || dy > 0)) {
            onLoadMore();
        }
        mAtEnd = atEnd;
    }
}
