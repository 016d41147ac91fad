/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): what a tap or a long
 * press on a list item hands on. Written from its callers.
 */
package com.njcool.lzccommon.adapter;

import android.view.View;

public interface CoolOnItemClickListener {

    void onItemClick(int position);

    void onItemLongClick(View view, int position);
}
