/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the base screen with
 * the title bar that the app's screens call. Written from its callers.
 */
package com.njcool.lzccommon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.njcool.lzccommon.R;

/**
 * A screen with a title bar (back button, title, right text or icon) above the content that
 * {@link #setContentLayout(int)} inflates, and a back-to-top button over the content.
 */
public class CoolBaseActivity extends FragmentActivity {

    protected View mTopLeft;
    protected TextView mTopTitle;
    protected TextView mTvRight;
    private ImageView mTopRight;
    private View mTitleBar;
    private View mImageCenter;
    private View mEmpty;
    private ViewGroup mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cool_base_activity);
        mTopLeft = findViewById(R.id.cool_top_left);
        mTopTitle = (TextView) findViewById(R.id.cool_top_title);
        mTvRight = (TextView) findViewById(R.id.cool_tv_right);
        mTopRight = (ImageView) findViewById(R.id.cool_top_right);
        mTitleBar = findViewById(R.id.cool_title_bar);
        mImageCenter = findViewById(R.id.cool_image_center);
        mEmpty = findViewById(R.id.cool_empty);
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
        mTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRight(v);
            }
        });
        mImageCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCenter(v);
            }
        });
    }

    /** Puts the layout under the title bar. */
    protected void setContentLayout(@LayoutRes int layoutId) {
        mContent.removeAllViews();
        getLayoutInflater().inflate(layoutId, mContent, true);
    }

    /** Puts the layout in the whole screen: the layout brings its own title. */
    protected void setContentLayoutWithoutOrginalTitle(@LayoutRes int layoutId) {
        mTitleBar.setVisibility(View.GONE);
        setContentLayout(layoutId);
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

    /** 1 shows the right-hand icon, anything else hides it. */
    public void setmTopRightVisible(int flag) {
        mTopRight.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
    }

    public void setmTopRightImage(@DrawableRes int resId) {
        mTopRight.setImageResource(resId);
    }

    /** The back button shows the image instead of its arrow. */
    public void setmTopLeftImage(@DrawableRes int resId) {
        TextView left = (TextView) mTopLeft;
        left.setText("");
        left.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /** 1 shows the back-to-top button over the content, anything else hides it. */
    public void setImageCenterVivible(int flag) {
        mImageCenter.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
    }

    /** The list shows the screen's "no data" text while its adapter is empty. */
    public void setEmptyView(AdapterView<?> list) {
        list.setEmptyView(mEmpty);
    }

    /** The back button: leaves the screen. */
    protected void onClickLeft(View v) {
        finish();
    }

    /** The right-hand text button. */
    protected void onRightClick(View v) {
    }

    /** The right-hand icon. */
    protected void onClickRight(View v) {
    }

    /** The back-to-top button; screens scroll their list to the top. */
    protected void onClickCenter(View v) {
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
