/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a line under the
 * selected title that slides with the pager. In MODE_EXACTLY the line is 20dp long; otherwise it
 * is as long as the title. Written from its callers.
 */
package com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private final float mLineWidth;
    private int mMode;
    private float mYOffset;
    private List<Integer> mColors = Arrays.asList(0xFFE5533D);
    private List<View> mTitles;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 20 * density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /** How far above the bottom the line sits, in pixels. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    /** The line's colour on each page, in turn. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        mTitles = titles;
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mTitles.isEmpty()) {
            return;
        }
        View from = mTitles.get(mPosition);
        View to = mTitles.get(Math.min(mPosition + 1, mTitles.size() - 1));
        float center = from.getLeft() + from.getWidth() / 2f
                + ((to.getLeft() + to.getWidth() / 2f) - (from.getLeft() + from.getWidth() / 2f)) * mPositionOffset;
        float width = mMode == MODE_EXACTLY ? mLineWidth
                : from.getWidth() + (to.getWidth() - from.getWidth()) * mPositionOffset;
        float bottom = getHeight() - mYOffset;
        mPaint.setColor(mColors.get(mPosition % mColors.size()));
        canvas.drawRect(center - width / 2, bottom - mLineHeight, center + width / 2, bottom, mPaint);
    }
}
