/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a RelativeLayout
 * whose children are clipped to its corners, each rounded by its own radius in pixels. Written
 * from its callers.
 */
package com.njcool.lzccommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.njcool.lzccommon.view.round.CoolCustomRoundAngleImageView;

public class MyRoundLayout extends RelativeLayout {

    private final Path mPath = new Path();
    private int mTopLeft, mTopRight, mBottomLeft;

    public MyRoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawTopLeft(int radius) {
        mTopLeft = radius;
        invalidate();
    }

    public void setDrawTopRight(int radius) {
        mTopRight = radius;
        invalidate();
    }

    public void setDrawBottomLeft(int radius) {
        mBottomLeft = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        CoolCustomRoundAngleImageView.clipCorners(canvas, mPath, getWidth(), getHeight(), mTopLeft, mTopRight, 0, mBottomLeft);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
