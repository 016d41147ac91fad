package com.fenvivel.aiyiapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The goods page's web view: the system WebView.
 */
public class X5ObserWebView extends WebView {

    public X5ObserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
