/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a RecyclerView with
 * a pull-to-refresh header and a load-more footer around the rows of its LRecyclerViewAdapter.
 * Written from its callers.
 */
package com.njcool.lzccommon.recycleview.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.njcool.lzccommon.R;
import com.njcool.lzccommon.recycleview.interfaces.OnLoadMoreListener;
import com.njcool.lzccommon.recycleview.interfaces.OnRefreshListener;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;

public class LRecyclerView extends RecyclerView {

    /** Hears the scrolling: up when the rows move up (towards the end), down when back. */
    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private final View mHeader;
    private final ImageView mArrow;
    private final ProgressBar mHeaderProgress;
    private final TextView mHeaderHint;
    private final View mFooter;
    private final View mFooterRow;
    private final ProgressBar mFooterProgress;
    private final TextView mFooterHint;
    /** How far the header is pulled before a release refreshes, and its height while refreshing. */
    private final int mRefreshHeight;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private LScrollListener mScrollListener;
    private LRecyclerViewAdapter mAdapter;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private boolean mNoNetwork;
    private int mPageSize;
    private String mLoadingHint = "";
    private String mNoMoreHint = "";
    private String mNoNetworkHint = "";
    private float mLastY = -1;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeader = inflater.inflate(R.layout.cool_refresh_header, null);
        mHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mArrow = (ImageView) mHeader.findViewById(R.id.cool_refresh_arrow);
        mHeaderProgress = (ProgressBar) mHeader.findViewById(R.id.cool_refresh_progress);
        mHeaderHint = (TextView) mHeader.findViewById(R.id.cool_refresh_hint);
        mFooter = inflater.inflate(R.layout.cool_load_footer, null);
        mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterRow = mFooter.findViewById(R.id.cool_footer_row);
        mFooterProgress = (ProgressBar) mFooter.findViewById(R.id.cool_footer_progress);
        mFooterHint = (TextView) mFooter.findViewById(R.id.cool_footer_hint);
        mRefreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        // "No network, tap to try again".
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNoNetwork) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            mAdapter = (LRecyclerViewAdapter) adapter;
            mAdapter.setRefreshViews(mHeader, mFooter);
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        mScrollListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        updateFooter();
    }

    /** The spinner's style: one plain spinner stands for every style here. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The spinner's style: one plain spinner stands for every style here. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(@DrawableRes int resId) {
        mArrow.setImageResource(resId);
    }

    public void setHeaderViewColor(@ColorRes int indicatorColor, @ColorRes int hintColor, @ColorRes int backgroundColor) {
        paint(mHeader, mHeaderProgress, mHeaderHint, indicatorColor, hintColor, backgroundColor);
    }

    public void setFooterViewColor(@ColorRes int indicatorColor, @ColorRes int hintColor, @ColorRes int backgroundColor) {
        paint(mFooter, mFooterProgress, mFooterHint, indicatorColor, hintColor, backgroundColor);
    }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        mNoNetworkHint = noNetwork;
        updateFooter();
    }

    /** Shows the header refreshing and asks the listener for the first page. */
    public void refresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mNoMore = false;
        mNoNetwork = false;
        setHeaderHeight(mRefreshHeight);
        mArrow.setVisibility(GONE);
        mHeaderProgress.setVisibility(VISIBLE);
        mHeaderHint.setText(R.string.cool_refreshing_hint);
        scrollToPosition(0);
        updateFooter();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /**
     * The page asked for has come (or failed): the header or footer stops loading. A list holding
     * less than one page of pageSize rows has no more to load.
     */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        if (mRefreshing) {
            mRefreshing = false;
            setHeaderHeight(0);
            mArrow.setVisibility(VISIBLE);
            mHeaderProgress.setVisibility(GONE);
        }
        mLoadingMore = false;
        updateFooter();
    }

    /** True: the last page is in, the footer says so and no more is asked for. */
    public void setNoMore(boolean noMore) {
        mLoadingMore = false;
        mNoMore = noMore;
        updateFooter();
    }

    /** Scrolling down to the last row (position getRowCount(), behind the header) loads more. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mScrollListener != null) {
            if (dy > 0) {
                mScrollListener.onScrollUp();
            } else if (dy < 0) {
                mScrollListener.onScrollDown();
            }
            mScrollListener.onScrolled(dx, dy);
        }
        if (dy > 0 && mLoadMoreEnabled && mLoadMoreListener != null && mAdapter != null
                && !mRefreshing && !mLoadingMore && !mNoMore && mAdapter.getRowCount() >= mPageSize
                && CoolRecycleViewLoadMoreListener.lastVisiblePosition(getLayoutManager()) >= mAdapter.getRowCount()) {
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(state);
        }
    }

    /** Pulling down at the top opens the header; letting go far enough refreshes. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mRefreshListener == null || mRefreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mLastY == -1 ? 0 : e.getRawY() - mLastY;
                mLastY = e.getRawY();
                int height = mHeader.getLayoutParams().height;
                // The header shows at the top only while the list is scrolled to its start.
                if (mHeader.getParent() != null && mHeader.getTop() >= getPaddingTop() && (dy > 0 || height > 0)) {
                    height = Math.max(0, height + (int) (dy / 2));
                    setHeaderHeight(height);
                    mHeaderHint.setText(height >= mRefreshHeight ? R.string.cool_release_hint : R.string.cool_pull_hint);
                    mArrow.setRotation(height >= mRefreshHeight ? 180 : 0);
                    if (height > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mHeader.getLayoutParams().height >= mRefreshHeight) {
                    refresh();
                } else {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private void loadMore() {
        mNoNetwork = !CoolPublicMethod.isNetworkAvailable(getContext());
        mLoadingMore = !mNoNetwork;
        updateFooter();
        if (mLoadingMore) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        lp.height = height;
        mHeader.setLayoutParams(lp);
    }

    /** The footer says loading, the last page or no network; otherwise it takes no room. */
    private void updateFooter() {
        String hint = mLoadingMore ? mLoadingHint : mNoMore ? mNoMoreHint : mNoNetwork ? mNoNetworkHint : null;
        mFooterRow.setVisibility(mLoadMoreEnabled && hint != null ? VISIBLE : GONE);
        mFooterProgress.setVisibility(mLoadingMore ? VISIBLE : GONE);
        mFooterHint.setText(hint);
    }

    private void paint(View root, ProgressBar progress, TextView hint, int indicatorColor, int hintColor, int backgroundColor) {
        progress.getIndeterminateDrawable().mutate().setColorFilter(ContextCompat.getColor(getContext(), indicatorColor), PorterDuff.Mode.SRC_IN);
        hint.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        root.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }
}
