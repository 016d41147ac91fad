/*
 * Lists the goods that the logged-in customer has promoted, showing the commission, unit price and
 * quantity for each, optionally narrowed by a begin and end date. onCreate sets up the title bar,
 * the RecyclerView adapter, two pull-to-refresh layouts and item taps, then requests the list
 * through AYHttpUtil. The reply arrives as an event in onEventMainThread, which stores the items
 * in mDatas, refreshes the adapter and shows either the data layout or the empty layout. The right
 * title button toggles a date-filter panel: picking dates sets start_time and end_time, and
 * confirm hides the panel and reloads. Tapping an item opens ManagerPromoteDetailsActivity with
 * that item.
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
import com.fenvivel.aiyiapp.request.GetPromoterGoodsListRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetPromoterGoodsListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.utils.PickUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.pickview.TimePickerView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ManagerPromoteListActivity extends AYBaseActivity {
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

    /**
     * Its onBindView reads the activity's mDatas field by position, not a list of its own. The
     * response handler keeps both in step by passing the same list to setmDatas.
     */
    private CoolCommonRecycleviewAdapter<GetPromoterGoodsListVO.DataBean> adapter;
    private CoolRecycleViewLoadMoreListener coolListViewLoadMoreListener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Stays null until the first non-empty reply, then is replaced as a whole by each later
     * non-empty reply.
     */
    private List<GetPromoterGoodsListVO.DataBean> mDatas;
    /**
     * true means the filter panel is hidden, so the next right-button tap opens it.
     */
    private boolean open_filter =true;
    /**
     * Empty strings are sent as the date range until the user picks dates. Picked dates have the
     * form yyyy-MM-dd.
     */
    private String start_time = "";
    private String end_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_manager_promote_list);
        // Binding must come before findViews, because findViews uses the bound fields at once.
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        // Flips the flag and the panel together so they always agree. Starting from true, the
        // first tap shows the panel and the second hides it.
        if (open_filter) {
            open_filter = false;
            linearFilter.setVisibility(View.VISIBLE);
        } else {
            open_filter = true;
            linearFilter.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        setmTopTitle("累计推广");
        setmTopRightVisible(1);
        setmTopRightImage(R.mipmap.filter);

        tvNoDataInfo.setText("没有相关订单，继续努力");
        imgNoData.setImageResource(R.mipmap.no_order);

        linearLayoutManager = new LinearLayoutManager(ManagerPromoteListActivity.this, LinearLayoutManager.VERTICAL, false);
        lvFlowDetails.setLayoutManager(linearLayoutManager);
        // mDatas is still null here, so the adapter starts without items until a reply supplies
        // them.
        adapter = new CoolCommonRecycleviewAdapter<GetPromoterGoodsListVO.DataBean>(ManagerPromoteListActivity.this,
                mDatas, R.layout.item_manager_promote_list) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_money = holder.getView(R.id.tv_money);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_time = holder.getView(R.id.tv_time);
                ImageView img_pic = holder.getView(R.id.img_pic);

                CoolGlideUtil.urlInto(ManagerPromoteListActivity.this, mDatas.get(position).getGoodsInfoImage(),
                        img_pic);

                tv_title.setText(mDatas.get(position).getGoodsInfoName());
                tv_money.setText("佣金：￥"+mDatas.get(position).getCommision());
                // Quantity goes on the same line as the unit price, separated by spaces.
                tv_price.setText("单价:￥"+mDatas.get(position).getGoodsInfoPrice()+"    数量:"+mDatas.get(position).getNum());
            }
        };
        lvFlowDetails.setAdapter(adapter);


        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        // Pulling either layout re-sends the request with whatever dates are currently chosen.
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
        coolListViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                isLoading = true;
            }

            @Override
            public void onScrollMore() {
            }
        };
        lvFlowDetails.addOnScrollListener(coolListViewLoadMoreListener);


        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped item travels to the details screen under the key "goodBean".
                bundle.putSerializable("goodBean",(Serializable) mDatas.get(position));
                startActivity(ManagerPromoteDetailsActivity.class,bundle);
            }

            @Override
            public void onItemLongClick(View anchor, int position) {

            }
        });

        // The first load uses the empty date strings.
        getList();


    }

    private void getList(){
        GetPromoterGoodsListRequest request = new GetPromoterGoodsListRequest();
        // The customer id is the value stored locally under "uid".
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
        request.setEndDate(end_time);
        request.setBeginDate(start_time);
        // The outcome comes back through one of the two onEventMainThread handlers below.
        AYHttpUtil.GetPromoterGoodsList(this,request);
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
    }
    @Subscribe
    public void onEventMainThread(GetPromoterGoodsListVO vo) {
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        // When data is null or empty, the empty layout is shown but mDatas is not cleared. For
        // example, a first reply with 3 items shows the list; a later filtered reply with 0 items
        // shows the empty layout, while mDatas still holds the 3 items.
        if (vo.getData()!=null&&vo.getData().size()>0){
            mDatas = vo.getData();
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            swp.setVisibility(View.VISIBLE);
            swpEmpty.setVisibility(View.GONE);
        }else {
            swp.setVisibility(View.GONE);
            swpEmpty.setVisibility(View.VISIBLE);
        }
    }
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The chosen date is shown and stored but not sent until confirm is tapped.
                PickUtil.alertTimerPicker(ManagerPromoteListActivity.this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String _data) {
                                ((TextView) tvStartTime).setText(_data);
                                start_time = _data;
                            }
                        });
                break;
            case R.id.tv_end_time:
                PickUtil.alertTimerPicker(ManagerPromoteListActivity.this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String _data) {
                        ((TextView) tvEndTime).setText(_data);
                        end_time = _data;
                    }
                });
                break;
            case R.id.tv_confirm:
                // Resetting the flag keeps it in step with the hidden panel, so the next
                // right-button tap opens the panel again.
                open_filter = true;
                linearFilter.setVisibility(View.GONE);
                getList();
                break;
        }
    }
}
