/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the adapter of an
 * LRecyclerView. It shows the inner adapter's rows between the list's pull-to-refresh header and
 * its load-more footer, and reports taps on the rows. Written from its callers.
 */
package com.njcool.lzccommon.recycleview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.njcool.lzccommon.adapter.CoolRecycleViewHeaderAndFooterWrapper;
import com.njcool.lzccommon.recycleview.interfaces.OnItemClickListener;

public class LRecyclerViewAdapter extends CoolRecycleViewHeaderAndFooterWrapper<Object> {

    private OnItemClickListener mOnItemClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        super(innerAdapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Takes the list's header and footer, once. */
    void setRefreshViews(View header, View footer) {
        if (mHeaderViews.isEmpty()) {
            mHeaderViews.add(header);
            mFooterViews.add(footer);
        }
    }

    /** The number of the inner adapter's rows. */
    int getRowCount() {
        return getItemCount() - mHeaderViews.size() - mFooterViews.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (mOnItemClickListener != null && !isFixedView(holder)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition() - mHeaderViews.size());
                }
            });
        }
    }
}
