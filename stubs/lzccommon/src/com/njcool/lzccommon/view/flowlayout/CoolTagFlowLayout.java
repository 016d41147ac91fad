/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a flow layout of
 * tags from a TagAdapter, reporting taps on them. The adapter's selected tags show selected; with
 * an OnSelectListener a tap also selects or unselects its tag. Written from its callers.
 */
package com.njcool.lzccommon.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class CoolTagFlowLayout extends CoolFlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, CoolFlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public CoolTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                changeAdapter();
            }
        });
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            tag.setSelected(mAdapter.getSelected().contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSelectListener != null) {
                        Set<Integer> selected = mAdapter.getSelected();
                        if (!selected.remove(position)) {
                            selected.add(position);
                        }
                        v.setSelected(selected.contains(position));
                        mOnSelectListener.onSelected(new HashSet<>(selected));
                    }
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, CoolTagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }
}
