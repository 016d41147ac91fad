/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): hears that an
 * LRecyclerView was scrolled to its end. Written from its callers.
 */
package com.njcool.lzccommon.recycleview.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
