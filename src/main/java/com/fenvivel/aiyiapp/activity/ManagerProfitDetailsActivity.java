/*
 * Shows the signed-in promoter's income records in a pull-to-refresh list that can be narrowed by
 * a start and end date. onCreate binds the views, then findViews sets up the toolbar, adapter and
 * both refresh layouts and fires the first getList. Each getList sends the stored "uid" plus the
 * current start_time and end_time, and the reply is handled by onEventMainThread. A non-empty
 * reply is swapped into the adapter and swp is shown, otherwise swpEmpty is shown, while a FailVO
 * only stops the spinners. The toolbar's right button toggles the date filter panel, and its
 * confirm button hides the panel and reloads.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetPromoterIncomeListRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetPromoterIncomeListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.utils.PickUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.pickview.TimePickerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ManagerProfitDetailsActivity extends AYBaseActivity {

    @BindView(R.id.lv_flow_details)
    RecyclerView lvFlowDetails;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.linear_filter)
    LinearLayout linearFilter;

    private LinearLayoutManager linearLayoutManager;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    private CoolCommonRecycleviewAdapter<GetPromoterIncomeListVO.DataBean> adapter;
    /**
     * Holds the rows of the last non-empty reply; it stays null until the first such reply and is
     * replaced, not appended to, on each later one.
     */
    private List<GetPromoterIncomeListVO.DataBean> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it,
        // and findViews then relies on those bound fields.
        setContentLayout(R.layout.activity_manager_flow_details);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        // Closing the activity is the only step added to the base handler.
        finish();
        super.onClickLeft(v);
    }

    // true while the filter panel is hidden
    private boolean open_filter = true;

    @Override
    protected void onClickRight(View v) {

        super.onClickRight(v);
        // Flips open_filter together with the panel visibility, so the first press shows the panel
        // and the next hides it; tv_confirm also resets the flag to true, so a press after
        // confirming opens the panel again.
        if (open_filter) {
            open_filter = false;
            linearFilter.setVisibility(View.VISIBLE);
        } else {
            open_filter = true;
            linearFilter.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("累计收益");
        setmTopRightVisible(1);
        // This icon is the right-hand toolbar button whose clicks reach onClickRight.
        setmTopRightImage(R.mipmap.filter);
        tvNoDataInfo.setText("没有相关订单，继续努力");
        imgNoData.setImageResource(R.mipmap.no_order);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvFlowDetails.setLayoutManager(linearLayoutManager);

        // Rows are bound by position from mDatas; the commission is turned into text by appending
        // an empty string, and the settle time is made a string the same way before
        // CoolPublicMethod.timeStamp2Date formats it.
        adapter = new CoolCommonRecycleviewAdapter<GetPromoterIncomeListVO.DataBean>(this, mDatas, R.layout.item_manager_profit_details) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                TextView tv_number = (TextView) holder.getView(R.id.tv_number);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
                ImageView img_pic = (ImageView) holder.getView(R.id.img_pic);

                tv_title.setText(mDatas.get(position).getGoodsName());
                tv_money.setText(mDatas.get(position).getCommision() + "");
                tv_number.setText("订单号:" + mDatas.get(position).getOrderCode());
                tv_time.setText(CoolPublicMethod.timeStamp2Date(mDatas.get(position).getSettleTime() + ""));
                CoolGlideUtil.urlInto(ManagerProfitDetailsActivity.this, mDatas.get(position).getGoodsImage(), img_pic);
            }
        };
        lvFlowDetails.setAdapter(adapter);

        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        // Both refresh layouts reload the same query with the current dates, because only one of
        // them is visible at a time, depending on whether the last reply had rows.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.gray));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });

        // onLoadMore only sets isLoading, so the list always shows a single reply; onScrollMore
        // just logs the last visible position.
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onScrollMore() {
                System.out.println("lastItemPosition=" + linearLayoutManager.findLastVisibleItemPosition());
            }

            @Override
            public void onLoadMore() {
                isLoading = true;
            }

        };
        lvFlowDetails.addOnScrollListener(coolRecycleViewLoadMoreListener);


        // The first load runs with both dates still at their initial values, before any filter has
        // been picked.
        getList();
    }

    /**
     * These are set only by the date pickers in onViewClicked and read by getList. Picking a date
     * does not reload by itself; the reload waits for tv_confirm or a pull to refresh.
     */
    private String start_time = "";
    private String end_time = "";

    private void getList() {
        GetPromoterIncomeListRequest request = new GetPromoterIncomeListRequest();
        // The customer id is the "uid" value saved locally, converted with toString.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setBeginDate(start_time);
        request.setEndDate(end_time);
        AYHttpUtil.GetPromoterIncomeList(this, request);
    }

    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        // Either layout may have started the refresh, so both spinners are stopped on failure; the
        // list and empty views stay as they were.
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
    }

    @Subscribe
    public void onEventMainThread(GetPromoterIncomeListVO vo) {
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        // A null or empty data list counts as no results: the empty layout replaces the list, and
        // the adapter keeps its old rows hidden behind it.
        if (vo.getData() != null && vo.getData().size() > 0) {
            mDatas = vo.getData();
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
        } else {
            swpEmpty.setVisibility(View.VISIBLE);
            swp.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // Both pickers use the year-month-day format "yyyy-MM-dd" and write the picked
                // text into the label and into the matching field.
                PickUtil.alertTimerPicker(this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        tvStartTime.setText(time);
                        start_time = time;
                    }
                });
                break;
            case R.id.tv_end_time:
                PickUtil.alertTimerPicker(this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        tvEndTime.setText(time);
                        end_time = time;
                    }
                });
                break;
            case R.id.tv_confirm:
                // Hides the panel and resets open_filter before reloading, keeping the flag in
                // step with the panel for the next toolbar press.
                open_filter = true;
                linearFilter.setVisibility(View.GONE);
                getList();
                break;
        }
    }
}
