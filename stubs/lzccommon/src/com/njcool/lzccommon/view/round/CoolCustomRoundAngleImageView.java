/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): an ImageView whose
 * four corners are rounded each by its own radius, in pixels. Written from its callers.
 */
package com.njcool.lzccommon.view.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CoolCustomRoundAngleImageView extends ImageView {

    private final Path mPath = new Path();
    private int mTopLeft, mTopRight, mBottomRight, mBottomLeft;

    public CoolCustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopLeft(int radius) {
        mTopLeft = radius;
        invalidate();
    }

    public void setTopRight(int radius) {
        mTopRight = radius;
        invalidate();
    }

    public void setBottomRight(int radius) {
        mBottomRight = radius;
        invalidate();
    }

    public void setBottomLeft(int radius) {
        mBottomLeft = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        clipCorners(canvas, mPath, getWidth(), getHeight(), mTopLeft, mTopRight, mBottomRight, mBottomLeft);
        super.onDraw(canvas);
        canvas.restore();
    }

    /** Clips the canvas to width x height with its corners rounded by the radii, in pixels. */
    public static void clipCorners(Canvas canvas, Path path, int width, int height,
                                   float topLeft, float topRight, float bottomRight, float bottomLeft) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{topLeft, topLeft,
                topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        canvas.clipPath(path);
    }
}
