package com.fenvivel.aiyiapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenvivel.aiyiapp.R;

/**
 * The letter index beside a list grouped by letter: shows the letters top to bottom, and tells
 * the listener which letter the finger is on and which one it lifted from.
 */
public class CoolLetterIndexer extends View {

    public interface OnTouchLetterChangedListener {
        /** The finger moved onto the letter, the position-th of the index. */
        void onTouchLetterChanged(String letter, int position);

        /** The finger lifted from the letter. */
        void onTouchActionUp(String letter);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mLetters = new String[0];
    private int mSpaceAbove;
    private int mSpaceBelow;
    private int mTouched = -1;
    private OnTouchLetterChangedListener mListener;

    public CoolLetterIndexer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(getResources().getColor(R.color.black_808080));
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The letters to show, and the room kept above the first and below the last, in dp. */
    public void setConstChar(String[] letters, int spaceAbove, int spaceBelow) {
        float density = getResources().getDisplayMetrics().density;
        mLetters = letters;
        mSpaceAbove = (int) (spaceAbove * density);
        mSpaceBelow = (int) (spaceBelow * density);
        invalidate();
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        mListener = listener;
    }

    private float letterHeight() {
        return (getHeight() - mSpaceAbove - mSpaceBelow) / (float) Math.max(mLetters.length, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = letterHeight();
        for (int i = 0; i < mLetters.length; i++) {
            canvas.drawText(mLetters[i], getWidth() / 2f, mSpaceAbove + height * (i + 0.5f) - mPaint.ascent() / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            return false;
        }
        int letter = (int) ((event.getY() - mSpaceAbove) / letterHeight());
        letter = Math.max(0, Math.min(mLetters.length - 1, letter));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (letter != mTouched && mListener != null) {
                    mListener.onTouchLetterChanged(mLetters[letter], letter);
                }
                mTouched = letter;
                break;
            default:
                if (mTouched >= 0 && mListener != null) {
                    mListener.onTouchActionUp(mLetters[mTouched]);
                }
                mTouched = -1;
                break;
        }
        return true;
    }
}
