/*
 * Shows a topic page: a header with a title, summary and three filter buttons, above a two-column
 * staggered grid of images. The grid's data is a fixed list of six image URLs set in setmDatas; no
 * request is made. The adapter is wrapped in a header/footer wrapper so that the header scrolls
 * with the grid. Pull-to-refresh only stops its spinner, and load-more only logs a message. The
 * filter buttons only switch which indicator image is visible.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHeaderAndFooterWrapper;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.CoolRecyclerViewWithEmpty;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情
 */
public class TopicDetailsActivity extends AYBaseActivity {
    @BindView(R.id.rcv_articles)
    CoolRecyclerViewWithEmpty rcvArticles;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    /**
     * The inner adapter holds the image rows; mHeaderAndFooterWrapper is the adapter the
     * RecyclerView actually shows.
     */
    private CoolCommonRecycleviewAdapter<String> adapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private CoolRecycleViewHeaderAndFooterWrapper<String> mHeaderAndFooterWrapper;
    private List<String> mDatas;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    private TextView tv_top_title;
    private TextView tv_topic_nums;
    private ImageView img_topic;
    private ImageView img_all;
    private ImageView img_new;
    private ImageView img_hot;
    private RadioGroup rdg_filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_topic_details);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("话题详情");
        // Two columns laid out vertically; item heights can differ per column.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvArticles.setLayoutManager(staggeredGridLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<String>(mDatas, this, R.layout
                .item_articles) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                CoolRoundAngleImageView img_pic = (CoolRoundAngleImageView) holder.getView(R.id.img_pic);
                CoolGlideUtil.urlInto(TopicDetailsActivity.this, mDatas.get(position), img_pic);
            }
        };
        // This adapter is replaced at once by the header wrapper inside initHeaderAndFooter.
        rcvArticles.setAdapter(adapter);
        initHeaderAndFooter();
        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every image opens the same web view screen, with no extras telling it which item
                // was tapped.
                startActivity(CommonWebViewActivity.class);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Runs after the wrapper is built, so the rows are set on the inner adapter, which the
        // wrapper draws beneath the header.
        setmDatas();
        swp.setColorSchemeColors(getResources().getColor(R.color.black));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nothing is reloaded; the spinner is just stopped.
                swp.setRefreshing(false);
            }
        });
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(staggeredGridLayoutManager) {
            @Override
            public void onScrollMore() {
                // A staggered grid has one last visible position per column, so an array sized to
                // the span count (2) is filled and passed to getMaxElem. The result is compared
                // with 20.
                int[] lastVisiblePositions = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
                if (getMaxElem(lastVisiblePositions) > 20) {
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }
            }

            @Override
            public void onLoadMore() {
                // Only marks the listener as loading and logs a message; no more data is fetched.
                isLoading = true;
                CoolLogTrace.i(TopicDetailsActivity.class.getSimpleName(), "", "加载更多");
            }
        };
        rcvArticles.setOnScrollListener(coolRecycleViewLoadMoreListener);
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        rcvArticles.smoothScrollToPosition(0);
    }

    private void initHeaderAndFooter() {
        mHeaderAndFooterWrapper = new CoolRecycleViewHeaderAndFooterWrapper<>(adapter);
        View view = getLayoutInflater().inflate(R.layout.headview_topic_detail, null);
        img_topic = (ImageView) view.findViewById(R.id.img_icon);
        img_all = (ImageView) view.findViewById(R.id.img_all);
        img_new = (ImageView) view.findViewById(R.id.img_new);
        img_hot = (ImageView) view.findViewById(R.id.img_hot);
        tv_top_title = (TextView) view.findViewById(R.id.tv_title);
        tv_topic_nums = (TextView) view.findViewById(R.id.tv_summary);
        rdg_filter = (RadioGroup) view.findViewById(R.id.rdg_fliter);
        // Each filter button shows exactly one of the three indicator images and hides the other
        // two as INVISIBLE, so they keep their layout space.
        rdg_filter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rdbt_all:
                        img_new.setVisibility(View.INVISIBLE);
                        img_hot.setVisibility(View.INVISIBLE);
                        img_all.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rdbt_new:
                        img_new.setVisibility(View.VISIBLE);
                        img_hot.setVisibility(View.INVISIBLE);
                        img_all.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rdbt_hot:
                        img_new.setVisibility(View.INVISIBLE);
                        img_hot.setVisibility(View.VISIBLE);
                        img_all.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
        // Called after the listener is attached, so the check change runs the listener and the
        // "all" indicator starts visible.
        rdg_filter.check(R.id.rdbt_all);
        // The header view becomes the wrapper's first item, and the wrapper then replaces the
        // plain adapter on the RecyclerView.
        mHeaderAndFooterWrapper.addHeaderView(view);
        rcvArticles.setAdapter(mHeaderAndFooterWrapper);
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    private void setmDatas() {
        // Six fixed image URLs, with the first two repeated as the last two.
        mDatas = new ArrayList<String>();
        mDatas.add("http://wx2.sinaimg.cn/mw690/def4d636gy1fhotwadou5j21kw0yk41p.jpg");
        mDatas.add("http://wx4.sinaimg.cn/mw690/47ce1c89gy1fhox6gfsypj21400qoe82.jpg");
        mDatas.add("http://wx3.sinaimg.cn/mw690/def4d636gy1fhotvsftrnj21kw27kn93.jpg");
        mDatas.add("http://wx3.sinaimg.cn/mw690/def4d636gy1fhotvz7wf1j21kw0o6wj3.jpg");
        mDatas.add("http://wx2.sinaimg.cn/mw690/def4d636gy1fhotwadou5j21kw0yk41p.jpg");
        mDatas.add("http://wx4.sinaimg.cn/mw690/47ce1c89gy1fhox6gfsypj21400qoe82.jpg");
        // The list goes to the inner adapter through setmLists, and the inner adapter is then told
        // to redraw.
        adapter.setmLists(mDatas);
        adapter.notifyDataSetChanged();
    }
}
