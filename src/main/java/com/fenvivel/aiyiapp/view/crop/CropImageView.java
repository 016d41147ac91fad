package com.fenvivel.aiyiapp.view.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image under a fixed crop frame (a rectangle or a circle in it): startCrop scales the picture
 * to cover the frame, centred on it; a drag moves it and a pinch zooms it, always keeping the frame
 * covered; outside the frame the picture is dimmed. getCurrentRect tells where the picture lies
 * now, in this view's coordinates, and getRawWidth/getRawHeight its size in pixels.
 */
public class CropImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector pinch;
    private Rect edge;
    private boolean cropCircle;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dim.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                cover();
                return true;
            }
        });
    }

    /** The crop frame, in this view's coordinates. */
    public void setEdge(Rect edge) {
        this.edge = edge;
        invalidate();
    }

    public void setCropCircle(boolean cropCircle) {
        this.cropCircle = cropCircle;
        invalidate();
    }

    /** Places the picture: the smallest scale that covers the frame, centred on it. */
    public void startCrop() {
        if (edge == null || getRawWidth() <= 0 || getRawHeight() <= 0) return;
        float scale = Math.max(edge.width() / getRawWidth(), edge.height() / getRawHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(edge.centerX() - getRawWidth() * scale / 2, edge.centerY() - getRawHeight() * scale / 2);
        setImageMatrix(matrix);
    }

    /** Where the picture lies now. */
    public RectF getCurrentRect() {
        RectF rect = new RectF(0, 0, getRawWidth(), getRawHeight());
        matrix.mapRect(rect);
        return rect;
    }

    public float getRawWidth() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public float getRawHeight() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (edge == null || getDrawable() == null) return super.onTouchEvent(event);
        pinch.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !pinch.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    cover();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays goes on dragging from where it is
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                return true;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** Zooms back up and moves the picture so that it covers the frame again. */
    private void cover() {
        RectF rect = getCurrentRect();
        float grow = Math.max(edge.width() / rect.width(), edge.height() / rect.height());
        if (grow > 1) {
            matrix.postScale(grow, grow, edge.centerX(), edge.centerY());
            rect = getCurrentRect();
        }
        float dx = rect.left > edge.left ? edge.left - rect.left : rect.right < edge.right ? edge.right - rect.right : 0;
        float dy = rect.top > edge.top ? edge.top - rect.top : rect.bottom < edge.bottom ? edge.bottom - rect.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (edge == null) return;
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Path hole = new Path();
        if (cropCircle) {
            hole.addCircle(edge.centerX(), edge.centerY(), Math.min(edge.width(), edge.height()) / 2f, Path.Direction.CW);
        } else {
            hole.addRect(new RectF(edge), Path.Direction.CW);
        }
        outside.addPath(hole);
        canvas.drawPath(outside, dim);
        canvas.drawPath(hole, frame);
    }
}
