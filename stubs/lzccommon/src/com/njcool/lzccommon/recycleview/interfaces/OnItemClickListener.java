/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): hears a tap on a row
 * of an LRecyclerViewAdapter, with the row's position in the inner adapter. Written from its
 * callers.
 */
package com.njcool.lzccommon.recycleview.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
