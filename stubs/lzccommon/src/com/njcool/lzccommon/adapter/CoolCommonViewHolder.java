/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): one row of a
 * CoolCommonAdapter, finding its views once. Written from its callers.
 */
package com.njcool.lzccommon.adapter;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;

public class CoolCommonViewHolder {

    final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();
    int mPosition;

    CoolCommonViewHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    public View getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /** The row's position in the list. */
    public int getPosition() {
        return mPosition;
    }
}
