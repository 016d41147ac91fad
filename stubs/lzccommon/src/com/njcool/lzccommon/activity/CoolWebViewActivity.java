/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): shows the web page
 * of the "url" extra under the "title" extra. Written from its callers.
 */
package com.njcool.lzccommon.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.njcool.lzccommon.R;

public class CoolWebViewActivity extends CoolBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.cool_web_view);
        String title = getIntent().getStringExtra("title");
        setmTopTitle(title == null ? "" : title);
        WebView webView = (WebView) findViewById(R.id.cool_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
