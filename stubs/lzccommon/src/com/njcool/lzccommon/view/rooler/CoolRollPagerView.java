/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a ViewPager that
 * turns to its next page every play delay (the last turns to the first), pauses while touched, and
 * shows its pages as dots (library dots until setHintView or remoHintView). Written from its
 * callers.
 */
package com.njcool.lzccommon.view.rooler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.njcool.lzccommon.R;

public class CoolRollPagerView extends FrameLayout {

    protected final ViewPager mViewPager;
    private CoolIconHintView mHintView;
    private int mPlayDelay = 4000;
    /** How long a turn takes, in ms; 0 leaves it to the ViewPager. */
    private int mAnimationDuration;
    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                turnTo((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, mPlayDelay);
        }
    };

    public CoolRollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    mHintView.setCurrent(position);
                }
            }
        });
        setHintView(new CoolIconHintView(context, R.drawable.cool_dot_focus, R.drawable.cool_dot_normal));
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                showPagesInHint();
            }
        });
        showPagesInHint();
        play();
    }

    public void setHintView(CoolIconHintView hintView) {
        remoHintView();
        mHintView = hintView;
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        showPagesInHint();
    }

    /** Shows no dots. */
    public void remoHintView() {
        if (mHintView != null) {
            removeView(mHintView);
            mHintView = null;
        }
    }

    public void setPlayDelay(int delay) {
        mPlayDelay = delay;
        play();
    }

    public void setAnimationDurtion(int duration) {
        mAnimationDuration = duration;
    }

    /** The listener hears the touches of the pages. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        mViewPager.setOnTouchListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mPlay);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            play();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlay);
        super.onDetachedFromWindow();
    }

    private void play() {
        removeCallbacks(mPlay);
        postDelayed(mPlay, mPlayDelay);
    }

    private void showPagesInHint() {
        if (mHintView != null && mViewPager.getAdapter() != null) {
            mHintView.setCount(mViewPager.getAdapter().getCount());
            mHintView.setCurrent(mViewPager.getCurrentItem());
        }
    }

    /** Turns to the page, dragging the pager one page over the animation duration when set. */
    private void turnTo(int page) {
        final int width = mViewPager.getWidth();
        if (page == 0 || mAnimationDuration <= 0 || width == 0 || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(page, true);
            return;
        }
        ValueAnimator drag = ValueAnimator.ofInt(0, width).setDuration(mAnimationDuration);
        drag.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int mDragged;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (mViewPager.isFakeDragging()) {
                    mViewPager.fakeDragBy(mDragged - value);
                }
                mDragged = value;
            }
        });
        drag.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mViewPager.isFakeDragging()) {
                    mViewPager.endFakeDrag();
                }
            }
        });
        drag.start();
    }
}
