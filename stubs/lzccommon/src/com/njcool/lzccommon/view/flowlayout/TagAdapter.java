/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): hands the tags of a
 * CoolTagFlowLayout their views. Written from its callers.
 */
package com.njcool.lzccommon.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> mTagDatas;
    private OnDataChangedListener mListener;
    private final Set<Integer> mSelected = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(CoolFlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void setmTagDatas(List<T> datas) {
        mTagDatas = datas;
    }

    /** Selects the tags at these positions only (none: clears the selection) and shows it. */
    public void setSelectedList(int... positions) {
        mSelected.clear();
        for (int position : positions) {
            mSelected.add(position);
        }
        notifyDataChanged();
    }

    /** The positions of the selected tags. */
    Set<Integer> getSelected() {
        return mSelected;
    }

    /** Rebuilds the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (mListener != null) mListener.onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mListener = listener;
    }
}
