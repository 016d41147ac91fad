/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): hears the pull to
 * refresh of an LRecyclerView. Written from its callers.
 */
package com.njcool.lzccommon.recycleview.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
