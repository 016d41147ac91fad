/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a WebView that tells
 * its listener how far the page was scrolled. Written from its callers.
 */
package com.njcool.lzccommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CoolWebview extends WebView {

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }

    private ScrollInterface mScrollListener;

    public CoolWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScroolChangeListener(ScrollInterface listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onSChanged(l, t, oldl, oldt);
        }
    }
}
