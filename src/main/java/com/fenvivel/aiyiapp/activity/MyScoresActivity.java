/*
 * Shows the user's points history as a paged list, with pull-to-refresh, load-more on scroll and
 * an empty-state view. getList sends a request for one page of 20 records and returns at once. The
 * result arrives later through EventBus: a GetMyCreditsVO on success or a FailVO on failure. Both
 * handlers stop the refresh spinners. The success handler replaces or extends mDatas depending on
 * page, and sets the load-more listener's isLoading flag to block loads after the last page. page,
 * loadingMore and that flag together track the outstanding request and let a failed load-more be
 * undone.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetMyCreditsRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetMyCreditsVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyScoresActivity extends AYBaseActivity {
    @BindView(R.id.tv_scoles)
    TextView tvScoles;
    /**
     * swp wraps the list and is visible while there are rows. swpEmpty is the empty-state layout,
     * shown when the first page comes back empty. Pulling either one reloads from page 1.
     */
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.lv_scoles)
    RecyclerView lvScoles;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    /**
     * Null until the first non-empty response. A page-1 response replaces it with the response's
     * list, and later pages append into that same list object.
     */
    private List<GetMyCreditsVO.CreditsListBean> mDatas;
    /**
     * Page number of the latest request, starting at 1. It goes up before a load-more request and
     * back down if that request fails.
     */
    private int page = 1;
    /**
     * True while a load-more request is outstanding. The failure handler checks it to decide
     * whether to undo the page increment.
     */
    private boolean loadingMore;
    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<GetMyCreditsVO.CreditsListBean> adapter;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_scores);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View view) {
        finish();
        super.onClickLeft(view);
    }

    @Override
    protected void onRightClick(View view) {
        startCoolWebViewActivity("积分规则", "https://m.artmkt.com/information/205");
        super.onRightClick(view);
    }


    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("积分明细");
        setTvRight("积分规则");
        setmTvRightVisible(1);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        lvScoles.setLayoutManager(linearLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<GetMyCreditsVO.CreditsListBean>(mDatas, this, R.layout.item_scoles) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                TextView tvScole = (TextView) holder.getView(R.id.tv_scole);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tv_summary = (TextView) holder.getView(R.id.tv_summary);
                TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
                // Point type "1" shows a plus sign; any other value, null included, shows a minus.
                // For example, type "1" with point 50 shows + beside 50.
                if ("1".equalsIgnoreCase(mDatas.get(position).getPointType())) {
                    tv_tag.setText("+");
                } else {
                    tv_tag.setText("-");
                }
                // Concatenating with "" turns the value into text before setText.
                tvScole.setText("" + mDatas.get(position).getPoint());
                tv_summary.setText(mDatas.get(position).getPointDetail());
                tvTime.setText(mDatas.get(position).getTime1());
            }
        };
        lvScoles.setAdapter(adapter);

        swp.setColorSchemeColors(getResources().getColor(R.color.black));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });

        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.oo_color));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onScrollMore() {
                System.out.println("lastItemPosition=" + linearLayoutManager.findLastVisibleItemPosition());
                // Shows the centre image once the last visible row is beyond position 20, that is,
                // past the first page of 20 rows at positions 0 to 19. onClickCenter then scrolls
                // back to the top.
                if (linearLayoutManager.findLastVisibleItemPosition() > 20) {
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }
            }

            @Override
            public void onLoadMore() {
                // Set before the request so that further scrolling does not fire another load.
                // Only the response or failure handler clears the flag.
                isLoading = true;
                getList(false);

            }

        };
        lvScoles.addOnScrollListener(coolRecycleViewLoadMoreListener);
        // The first load asks for page 1 as a refresh.
        getList(true);

    }

    @Override
    protected void onClickCenter(View view) {
        super.onClickCenter(view);
        lvScoles.smoothScrollToPosition(0);
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        CoolPublicMethod.hideProgressDialog();
        // Only a failed load-more is rolled back. page goes back so the next scroll asks for the
        // same page again, and isLoading is cleared so that scroll can fire. A failed refresh
        // needs no rollback because it always asks for page 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
            coolRecycleViewLoadMoreListener.isLoading = false;
        }
    }

    @Subscribe
    public void onEventMainThread(GetMyCreditsVO vo) {
        // Any response ends the outstanding request, so the flag is cleared first.
        loadingMore = false;
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        CoolPublicMethod.hideProgressDialog();
        // A null or empty list leaves mDatas untouched. Only on page 1 does it switch to the
        // empty-state layout, so an empty later page keeps the rows already loaded visible.
        if (vo.getCreditsList() != null && vo.getCreditsList().size() > 0) {
            if (page == 1) {
                mDatas = vo.getCreditsList();

            } else {
                for (int i = 0; i < vo.getCreditsList().size(); i++) {
                    mDatas.add(vo.getCreditsList().get(i));
                }
            }
            // The list is passed to the adapter again because a page-1 response replaced mDatas
            // with a new list object.
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                swpEmpty.setVisibility(View.VISIBLE);
                swp.setVisibility(View.GONE);
            }
        }
        // Blocks load-more once this page is the last one. With totalPages 3, pages 1 and 2 leave
        // isLoading false; after page 3 it becomes true and scrolling requests nothing more.
        if (vo.getPageBean().getTotalPages() > page) {
            coolRecycleViewLoadMoreListener.isLoading = false;
        } else {
            coolRecycleViewLoadMoreListener.isLoading = true;
        }
    }

    private void getList(boolean isNew) {
        // Only load-more requests are marked, since only those are rolled back by the failure
        // handler.
        loadingMore = !isNew;
        if (isNew) {
            page = 1;
        } else {
            page++;
        }
        GetMyCreditsRequest request = new GetMyCreditsRequest();
        // The customer id comes from the locally stored uid value.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setPageNo(page + "");
        request.setPageSize("20");
        // Returns without waiting; the outcome comes back through the onEventMainThread handlers.
        AYHttpUtil.GetMyCredits(this, request);

    }
}
