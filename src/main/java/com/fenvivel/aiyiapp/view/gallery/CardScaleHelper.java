package com.fenvivel.aiyiapp.view.gallery;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Makes a horizontal list a card gallery: it snaps each card to the middle, and the cards beside
 * it shrink with their distance from the middle.
 */
public class CardScaleHelper {

    /** The size of a card one card's width away from the middle. */
    private static final float SIDE_SCALE = 0.85f;

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private int mCurrentItemPos;

    /** The card the gallery shows first. */
    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = currentItemPos;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                scale(list);
            }
        });
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                scale(recyclerView);
            }
        });
        recyclerView.scrollToPosition(mCurrentItemPos);
    }

    private static void scale(RecyclerView list) {
        float middle = list.getWidth() / 2f;
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            float away = Math.abs(card.getLeft() + card.getWidth() / 2f - middle) / Math.max(1, card.getWidth());
            float scale = 1 - (1 - SIDE_SCALE) * Math.min(1, away);
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }
}
