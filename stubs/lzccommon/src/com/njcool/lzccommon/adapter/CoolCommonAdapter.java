/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a ListView/GridView
 * adapter that shows each item of its list in a row of the given layout. Written from its callers.
 */
package com.njcool.lzccommon.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CoolCommonAdapter<T> extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final int mLayoutId;
    private List<T> mDatas;

    public CoolCommonAdapter(Context context, List<T> datas, @LayoutRes int layoutId) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        mLayoutId = layoutId;
    }

    /** Fills the row's views from the item. */
    public abstract void onBindView(CoolCommonViewHolder holder, T item);

    public void setmDatas(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoolCommonViewHolder holder = convertView == null
                ? new CoolCommonViewHolder(mInflater.inflate(mLayoutId, parent, false))
                : (CoolCommonViewHolder) convertView.getTag();
        holder.mPosition = position;
        onBindView(holder, getItem(position));
        return holder.mConvertView;
    }
}
