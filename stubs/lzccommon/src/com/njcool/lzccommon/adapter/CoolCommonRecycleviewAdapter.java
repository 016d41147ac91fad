/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a RecyclerView
 * adapter over a list, one item layout for all, bound by the subclass; taps go to the item click
 * listener. Written from its callers.
 */
package com.njcool.lzccommon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class CoolCommonRecycleviewAdapter<T> extends RecyclerView.Adapter<CoolRecycleViewHolder> {

    private final Context context;
    private final int layoutId;
    private List<T> mLists;
    private CoolOnItemClickListener listener;

    public CoolCommonRecycleviewAdapter(List<T> lists, Context context, int layoutId) {
        this.mLists = lists;
        this.context = context;
        this.layoutId = layoutId;
    }

    public CoolCommonRecycleviewAdapter(Context context, List<T> lists, int layoutId) {
        this(lists, context, layoutId);
    }

    /** Fills the item's views for the position. */
    protected abstract void onBindView(CoolRecycleViewHolder holder, int position);

    public void setmLists(List<T> lists) {
        this.mLists = lists;
    }

    public void setmDatas(List<T> datas) {
        this.mLists = datas;
    }

    /** Takes the row at the position out of the list. */
    public void removeData(int position) {
        mLists.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(CoolOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CoolRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoolRecycleViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final CoolRecycleViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) listener.onItemLongClick(v, holder.getAdapterPosition());
                return listener != null;
            }
        });
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }
}
