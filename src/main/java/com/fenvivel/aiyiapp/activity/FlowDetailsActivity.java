/*
 * Shows a paged, pull-to-refresh list of account transactions, with a hideable filter panel for
 * start date, end date and trade type. getList builds a GetTradeDetailRequest from the filter
 * fields and the page counter and sends it through AYHttpUtil.GetTradeDetail. Replies arrive as
 * GetTradeDetailVO or FailVO events. page and loadingMore are shared by the request and both
 * handlers: a refresh resets page to 1, a load-more adds one, and a failed or empty load-more
 * takes it back. The right title-bar button toggles the filter panel, and its confirm button hides
 * the panel and reloads from page 1 with the chosen filters.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetTradeDetailRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetTradeDetailVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.recycleview.interfaces.OnLoadMoreListener;
import com.njcool.lzccommon.recycleview.interfaces.OnRefreshListener;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerViewAdapter;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.utils.PickUtil;
import com.njcool.lzccommon.view.pickview.TimePickerView;
import com.njcool.lzccommon.vo.TypeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description 流水明细
 */

public class FlowDetailsActivity extends AYBaseActivity {


    @BindView(R.id.lv_flow_details)
    LRecyclerView lvFlowDetails;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.activity_flow_details)
    LinearLayout activityFlowDetails;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.linear_filter)
    LinearLayout linearFilter;
    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<GetTradeDetailVO.TradeListBean> adapter;
    private List<GetTradeDetailVO.TradeListBean> mDatas;
    /**
     * True while the filter panel is hidden, meaning the next right-button click will show it.
     */
    private boolean open_filter = true;
    //开始时间、结束时间
    private String start_time = "", end_time = "";
    //类型
    private String type = "";
    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;
    /**
     * True only while a load-more request is outstanding, so the failure handler rolls page back
     * only for load-more and never for a refresh.
     */
    private boolean loadingMore;
    /**
     * Wraps adapter so the list can add its refresh header and load-more footer.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page size sent with each request and also passed to refreshComplete.
     */
    private int pagesize = 20;
    /**
     * Parallel to types: typeNames[i] is the label shown and types[i] is the trade-type code sent,
     * so both arrays must keep the same length and order.
     */
    private String[] typeNames = {"账户充值", "账户提现"};
    private String[] types = {"0", "2"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_flow_details);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View view) {
        finish();
        super.onClickLeft(view);
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        // Flips the flag and the panel's visibility together, so they never get out of step.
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
        setmTopTitle("流水明细");
        setmTopRightVisible(1);
        setmTopRightImage(R.mipmap.filter);
        tvNoDataInfo.setText("暂无流水数据~");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvFlowDetails.setLayoutManager(linearLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<GetTradeDetailVO.TradeListBean>(FlowDetailsActivity.this, mDatas, R.layout.item_flow_details) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
               TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvSymbol= (TextView) holder.getView(R.id.tv_money_tag);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_money);
                TextView tvTime= (TextView) holder.getView(R.id.tv_time);
                tvTime.setText(FlowDetailsActivity.this.mDatas.get(position).getTime1());
                tvTitle.setText(FlowDetailsActivity.this.mDatas.get(position).getTradeRemark());
                // An order type of "0" (the code that types pairs with "账户充值") shows "+"; every
                // other type shows "-".
                if("0".equalsIgnoreCase(FlowDetailsActivity.this.mDatas.get(position).getOrderType())){
                    tvSymbol.setText("+");
                }else {
                    tvSymbol.setText("-");
                }
                // The price is shown exactly as the server sends it, after a yuan sign.
                tvPrice.setText("￥" + FlowDetailsActivity.this.mDatas.get(position).getOrderPrice());
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lvFlowDetails.setAdapter(mLRecyclerViewAdapter);
        lvFlowDetails.setRefreshProgressStyle(23);
        lvFlowDetails.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        lvFlowDetails.setLoadingMoreProgressStyle(22);
        lvFlowDetails.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down refresh always restarts at page 1.
                getList(true);
            }
        });
        lvFlowDetails.setLoadMoreEnabled(true);
        lvFlowDetails.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Scrolling to the footer asks for the next page.
                getList(false);
            }
        });
        lvFlowDetails.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        lvFlowDetails.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        lvFlowDetails.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Starts the initial load through the list's refresh path.
        lvFlowDetails.refresh();
    }

    /**
     * Stops the header or footer animation. If a load-more failed, it steps page back so the next
     * attempt asks for the same page again, e.g. page 3 fails, page returns to 2, and the next
     * scroll requests 3 again.
     */
    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        lvFlowDetails.refreshComplete(pagesize);
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
    }

    @Subscribe
    public void onEventMainThread(GetTradeDetailVO vo) {
        // The reply ends any load-more, whatever it contains.
        loadingMore = false;
        lvFlowDetails.refreshComplete(pagesize);
        if (vo.getTradeList() != null && vo.getTradeList().size() > 0) {
            // Page 1 replaces the list with the server's list object; later pages append to it, so
            // mDatas must already hold an earlier page.
            if (page == 1) {
                mDatas = vo.getTradeList();
            } else {
                for (int i = 0; i < vo.getTradeList().size(); i++) {
                    mDatas.add(vo.getTradeList().get(i));
                }
            }
            // Both adapters are notified: the inner one holds the rows, and the wrapper adds the
            // header and footer.
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Stops further load-more once the last page is reached, e.g. totalPages 3 with page
            // 3.
            if (vo.getPageBean().getTotalPages() <= page) {
                lvFlowDetails.setNoMore(true);
            }
            emptyView.setVisibility(View.GONE);
            lvFlowDetails.setVisibility(View.VISIBLE);
        } else {
            // An empty first page swaps the list for the clickable empty view. An empty later page
            // only steps page back, leaving the rows already shown.
            if (page == 1) {
                emptyView.setVisibility(View.VISIBLE);
                lvFlowDetails.setVisibility(View.GONE);
            } else {
                page--;
            }
        }
    }

    /**
     * 发起流水明细请求
     *
     * @param isRefresh 是否是第一次请求
     */
    private void getList(boolean isRefresh) {
        // Set before page changes so the handlers can tell a load-more reply from a refresh reply.
        loadingMore = !isRefresh;
        if (isRefresh) {
            page = 1;
            // Re-enables load-more that an earlier last page had switched off.
            lvFlowDetails.setNoMore(false);
        } else
            page++;
        GetTradeDetailRequest request = new GetTradeDetailRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        // Unset filters go out as empty strings; chosen dates use the yyyy-MM-dd pattern given to
        // the pickers.
        request.setEndTime(end_time);
        request.setStartTime(start_time);
        request.setPageSize(pagesize + "");
        request.setTradeType(type);
        request.setPageNo(page + "");
        AYHttpUtil.GetTradeDetail(this, request);
    }

    @OnClick({R.id.empty_view, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_type, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_view:
                // Tapping the empty view retries from page 1.
                getList(true);
                break;
            case R.id.tv_start_time:
                //开始时间
                PickUtil.alertTimerPicker(FlowDetailsActivity.this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String timer) {
                        tvStartTime.setText(timer);
                        start_time = timer;
                    }
                });
                break;
            case R.id.tv_end_time:
                //结束时间
                PickUtil.alertTimerPicker(FlowDetailsActivity.this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String timer) {
                        tvEndTime.setText(timer);
                        end_time = timer;

                    }
                });
                break;
            case R.id.tv_type:
                //类型
                final List<TypeBean> mList = new ArrayList<>();
                for (int i = 0; i < typeNames.length; i++) {
                    mList.add(new TypeBean(i, typeNames[i], types[i]));
                }
                PickUtil.alertBottomWheelOption(FlowDetailsActivity.this, mList, new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The wheel position picks both label and code, e.g. position 1 gives
                        // "账户提现" and "2".
                        tvType.setText(mList.get(postion).getName());
                        type = mList.get(postion).getType();
                    }
                });
                break;
            case R.id.tv_confirm:
                //确定
                open_filter = true;
                linearFilter.setVisibility(View.GONE);
                getList(true);
                break;

        }
    }
}
