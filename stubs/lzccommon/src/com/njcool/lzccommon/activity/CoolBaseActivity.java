/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the base screen with
 * the title bar that the app's screens call. Written from its callers.
 */
package com.njcool.lzccommon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.njcool.lzccommon.R;

/**
 * A screen with a title bar (back button, title, right text) above the content that
 * {@link #setContentLayout(int)} inflates.
 */
public class CoolBaseActivity extends FragmentActivity {

    protected View mTopLeft;
    protected TextView mTopTitle;
    protected TextView mTvRight;
    private ViewGroup mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cool_base_activity);
        mTopLeft = findViewById(R.id.cool_top_left);
        mTopTitle = (TextView) findViewById(R.id.cool_top_title);
        mTvRight = (TextView) findViewById(R.id.cool_tv_right);
        mContent = (ViewGroup) findViewById(R.id.cool_content);
        mTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLeft(v);
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick(v);
            }
        });
    }

    /** Puts the layout under the title bar. */
    protected void setContentLayout(@LayoutRes int layoutId) {
        mContent.removeAllViews();
        getLayoutInflater().inflate(layoutId, mContent, true);
    }

    public void setmTopTitle(String title) {
        mTopTitle.setText(title);
    }

    public void setTvRight(String text) {
        mTvRight.setText(text);
    }

    /** 1 shows the right-hand text button, anything else hides it. */
    public void setmTvRightVisible(int flag) {
        mTvRight.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
    }

    /** The back button: leaves the screen. */
    protected void onClickLeft(View v) {
        finish();
    }

    /** The right-hand text button. */
    protected void onRightClick(View v) {
    }

    /** Asks the screen to load its content again. */
    protected void onRefreshContentView() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        startActivity(new Intent(this, cls).putExtras(extras));
    }

    /** Opens the page at the url in CoolWebViewActivity, under the title. */
    public void startCoolWebViewActivity(String title, String url) {
        startActivity(new Intent(this, CoolWebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }
}
