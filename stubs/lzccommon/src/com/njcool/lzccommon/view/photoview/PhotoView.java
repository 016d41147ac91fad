/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): an ImageView of the
 * photo preview that zooms with two fingers or a double tap (up to 4 times), moves while zoomed,
 * and hands a tap and a long press to its listeners. Written from its callers.
 */
package com.njcool.lzccommon.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /** The scale type the picture had before it was zoomed. */
    private ScaleType mFitType;
    private float mScale = 1;

    public PhotoView(Context context) {
        super(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(mScale > 1 ? 1 / mScale : 2, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale <= 1) {
                    return false;
                }
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed or pinched, the pager around does not take the gesture for a page swipe.
        getParent().requestDisallowInterceptTouchEvent(mScale > 1 || event.getPointerCount() > 1);
        return true;
    }

    private void zoom(float factor, float focusX, float focusY) {
        if (getScaleType() != ScaleType.MATRIX) {
            mFitType = getScaleType();
            Matrix fit = new Matrix(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(fit);
        }
        float scale = Math.max(1, Math.min(MAX_SCALE, mScale * factor));
        if (scale == 1) {
            mScale = 1;
            setScaleType(mFitType);
            return;
        }
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postScale(scale / mScale, scale / mScale, focusX, focusY);
        mScale = scale;
        setImageMatrix(matrix);
    }
}
