package com.fenvivel.aiyiapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.adapter.BasePinnedHeaderAdapter;

/**
 * A list of sections (a BasePinnedHeaderAdapter) whose top shows the name of the top row's
 * section; the next section's first row pushes it up as it comes.
 */
public class PinnedHeaderListView extends ListView {

    private View mHeaderView;
    private boolean mHeaderVisible;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the section of the row at the position in the pinned header. */
    public void configureHeaderView(int position) {
        mHeaderVisible = getAdapter() instanceof BasePinnedHeaderAdapter && getChildCount() > 0
                && position < getAdapter().getCount();
        if (!mHeaderVisible) {
            return;
        }
        BasePinnedHeaderAdapter<?> adapter = (BasePinnedHeaderAdapter<?>) getAdapter();
        if (mHeaderView == null) {
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.include_pinned_header, this, false);
        }
        int section = adapter.getSectionForPosition(position);
        adapter.configurePinnedHeader(mHeaderView, section);
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = mHeaderView.getMeasuredHeight();
        int top = 0;
        if (section + 1 < adapter.getSections().length
                && adapter.getPositionForSection(section + 1) == position + 1) {
            top = Math.min(0, getChildAt(0).getBottom() - height);
        }
        mHeaderView.layout(0, top, getWidth(), top + height);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        configureHeaderView(getFirstVisiblePosition());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
