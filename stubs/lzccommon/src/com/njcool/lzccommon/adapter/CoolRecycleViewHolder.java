/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a list item's holder
 * that finds the item's views by id. Written from its callers.
 */
package com.njcool.lzccommon.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class CoolRecycleViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public CoolRecycleViewHolder(View itemView) {
        super(itemView);
    }

    /** The view of the id inside the item, looked up once. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
