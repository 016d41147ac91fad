/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): hears the scrolling
 * of a RecyclerView and asks for more rows when its last row shows. Written from its callers.
 */
package com.njcool.lzccommon.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class CoolRecycleViewLoadMoreListener extends RecyclerView.OnScrollListener {

    /** Set by the screen while a page is on its way; no more is asked for meanwhile. */
    public boolean isLoading;
    private final RecyclerView.LayoutManager mLayoutManager;

    public CoolRecycleViewLoadMoreListener(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /** The list was scrolled to its last row. */
    public abstract void onLoadMore();

    /** The list was scrolled. */
    public abstract void onScrollMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onScrollMore();
        if (!isLoading && (dx > 0 || dy > 0)
                && lastVisiblePosition(mLayoutManager) >= mLayoutManager.getItemCount() - 1) {
            onLoadMore();
        }
    }

    public static int getMaxElem(int[] values) {
        int max = Integer.MIN_VALUE;
        for (int value : values) {
            max = Math.max(max, value);
        }
        return max;
    }

    /** The position of the last row that shows, in a linear, grid or staggered list. */
    public static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return getMaxElem(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        }
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }
}
