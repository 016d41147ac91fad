/*
 * Shows the settled orders for one customer, whose id comes from the "id" intent extra. onCreate
 * reads the id, then findViews sets up the recycler adapter, the scroll listener and two
 * pull-to-refresh layouts, one around the list and one around the empty state, and finishes by
 * sending the order list request. The GetPromoterOrderListVO event replaces the adapter data and
 * switches between the list and the empty layout. A failure stops both spinners. Tapping the title
 * bar centre scrolls back to the top.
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

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetPromoterOrderListRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetPromoterOrderListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolRoundAngleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的客户 -收益明细
 */

public class ManagerContactsDetailsActivity extends AYBaseActivity {

    @BindView(R.id.rcv_products)
    RecyclerView rcvProducts;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.activity_persons)
    LinearLayout activityPersons;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Stays null until the first non-empty reply, then each row reads from it by position.
     */
    private List<GetPromoterOrderListVO.DataBean> mDatas;
    private CoolCommonRecycleviewAdapter<GetPromoterOrderListVO.DataBean> adapter;
    /**
     * Overwritten in onCreate by getStringExtra, which yields null when the extra is absent.
     */
    private String id="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_manager_contact_details);
        ButterKnife.bind(this);
        // Read before findViews, because findViews ends by sending the request that carries this
        // id.
        id=getIntent().getStringExtra("id");
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    private void findViews() {
        setmTopTitle("收益明细");
        tvNoDataInfo.setText("没有相关订单，继续努力");
        imgNoData.setImageResource(R.mipmap.no_order);
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        // Both refresh layouts send the same request, so pulling down on the empty state retries
        // the load.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetList();
            }
        });
        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.gray));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetList();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvProducts.setLayoutManager(linearLayoutManager);
        // The adapter is built while mDatas is still null. Later replies hand it data through
        // setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<GetPromoterOrderListVO.DataBean>(mDatas, this, R.layout.item_manager_person_details) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolRoundAngleImageView imgPic = (CoolRoundAngleImageView) holder.getView(R.id.img_pic);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);


                // Each row reads the order at its position: image, goods name, settle time, then
                // price and commission.
                CoolGlideUtil.urlInto(ManagerContactsDetailsActivity.this, mDatas.get(position).getGoodsInfoImage(), imgPic);
                tvTitle.setText(mDatas.get(position).getGoodsInfoName());
                tvTime.setText(mDatas.get(position).getSettleTimeStr());
                // The price and commission values are appended after a yuan sign exactly as
                // returned.
                tvMoney.setText("成交价格：￥"+mDatas.get(position).getPrice());
                tvPrice.setText("结算佣金：￥"+mDatas.get(position).getCommision());



            }
        };
        rcvProducts.setAdapter(adapter);
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                isLoading = true;


            }

            @Override
            public void onScrollMore() {

                System.out.println("lastItemPosition=" + linearLayoutManager.findLastVisibleItemPosition());
                // Passes 1 to setImageCenterVivible once the last visible position is above 2,
                // otherwise 0. A last position of 3 gives 1, and 2 gives 0.
                if (linearLayoutManager.findLastVisibleItemPosition() > 2) {
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }
            }
        };
        rcvProducts.addOnScrollListener(coolRecycleViewLoadMoreListener);
       // The first load runs only after the adapter and scroll listener are attached.
       GetList();

    }


    private void GetList() {
        GetPromoterOrderListRequest request = new GetPromoterOrderListRequest();
        request.setCustomerId(id);
        AYHttpUtil.GetPromoterOrderList(this, request);
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        // Stops both spinners, since a pull on either layout may have started this request.
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
    }

    @Subscribe
    public void onEventMainThread(GetPromoterOrderListVO vo) {
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        // Each reply replaces the whole list.
        if (vo.getData() != null && vo.getData().size() > 0) {
            mDatas = vo.getData();
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
        } else {
            // Null or empty data shows the empty layout. The adapter keeps its previous rows, but
            // they are hidden.
            swpEmpty.setVisibility(View.VISIBLE);
            swp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        // Tapping the title bar centre scrolls the list back to the first item.
        rcvProducts.smoothScrollToPosition(0);
    }
}
