/*
 * Shows one promoter's profile, passed in through the Intent, together with that promoter's
 * settled orders. onCreate reads the serialized "promoteBean" extra and then calls findViews,
 * which sets up both refresh layouts, the adapter and the scroll listener, and sends the first
 * request through GetList. Results come back later as events. A GetPromoterOrderListVO either
 * fills the list or switches to the empty layout, and a FailVO only stops the refresh spinners.
 * promoteBean has to be read before findViews runs, because GetList and the header text both
 * dereference it.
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
import com.fenvivel.aiyiapp.request.GetPromoterOrderListRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetBindPromoterListVO;
import com.fenvivel.aiyiapp.vo.GetPromoterOrderListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;
import com.njcool.lzccommon.view.round.CoolRoundAngleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ManagerPersonDetailsActivity extends AYBaseActivity {


    @BindView(R.id.img_pic)
    CoolCircleImageView imgPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.rcv_products)
    RecyclerView rcvProducts;
    /**
     * swp wraps the order list and swpEmpty wraps the no-data picture; after each response exactly
     * one of them is visible, and pulling either one calls GetList.
     */
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    @BindView(R.id.activity_persons)
    LinearLayout activityPersons;

    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<GetPromoterOrderListVO.DataBean> adapter;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    /**
     * Stays null until the first non-empty response and is then replaced as a whole; onBindView
     * reads rows from this field by position.
     */
    private List<GetPromoterOrderListVO.DataBean> mDatas;

    /**
     * The promoter chosen on the previous screen; it supplies the request id, the header texts and
     * the number used by the phone dialog.
     */
    private GetBindPromoterListVO.DataBean promoteBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_manager_person_details);
        // Binding must happen before findViews, because findViews uses every bound view field.
        ButterKnife.bind(this);
        promoteBean = (GetBindPromoterListVO.DataBean) getIntent().getSerializableExtra("promoteBean");
        findViews();

    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        // finish is requested before the base handler runs, so the screen closes whatever the base
        // class does with the click.
        super.onClickLeft(v);
    }

    private void findViews() {

        setmTopTitle("经纪人推广详情");
        tvNoDataInfo.setText("没有相关订单，继续努力");
        imgNoData.setImageResource(R.mipmap.no_order);
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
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
        // At this point mDatas is still null; the list gets rows only when a response calls
        // setmDatas followed by notifyDataSetChanged.
        adapter = new CoolCommonRecycleviewAdapter<GetPromoterOrderListVO.DataBean>(mDatas, ManagerPersonDetailsActivity.this, R.layout.item_manager_person_details) {
            @Override
            protected void onBindView(CoolRecycleViewHolder helper, int position) {
                CoolRoundAngleImageView imgPic = helper.getView(R.id.img_pic);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvTime = helper.getView(R.id.tv_time);
                TextView tvMoney = helper.getView(R.id.tv_money);
                TextView tvPrice = helper.getView(R.id.tv_price);
                CoolGlideUtil.urlInto(ManagerPersonDetailsActivity.this, ManagerPersonDetailsActivity.this.mDatas.get(position).getGoodsInfoImage(), imgPic);
                tvTitle.setText(ManagerPersonDetailsActivity.this.mDatas.get(position).getGoodsInfoName());
                tvTime.setText(ManagerPersonDetailsActivity.this.mDatas.get(position).getSettleTimeStr());
                // Price and commission are shown as returned, with a currency prefix added in
                // front; no formatting or rounding is applied.
                tvMoney.setText("成交价格：￥" + ManagerPersonDetailsActivity.this.mDatas.get(position).getPrice());
                tvPrice.setText("结算佣金：￥" + ManagerPersonDetailsActivity.this.mDatas.get(position).getCommision());
            }
        };
        rcvProducts.setAdapter(adapter);
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // Only the loading flag is set and no further page is requested, so the whole
                // order list comes from the single GetList response.
                isLoading = true;
            }

            @Override
            public void onScrollMore() {
                System.out.println("lastItemPosition=" + ManagerPersonDetailsActivity.this.linearLayoutManager.findLastVisibleItemPosition());
                // When the last visible row index is above 2 (for example rows 0–3 visible gives
                // 3), 1 is passed; with only rows 0–2 visible, 0 is passed. This pairs with
                // onClickCenter, which scrolls back to the top.
                if (ManagerPersonDetailsActivity.this.linearLayoutManager.findLastVisibleItemPosition() > 2) {
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }
            }
        };
        rcvProducts.addOnScrollListener(coolRecycleViewLoadMoreListener);

        // The request runs asynchronously, so the header texts below are set before any order data
        // arrives.
        GetList();


        tvName.setText(promoteBean.getRealName());
        // The phone field shows getCustomerName, and onViewClicked passes that same value to the
        // phone dialog.
        tvPhone.setText(promoteBean.getCustomerName());
        tvSales.setText("累计佣金：￥" + promoteBean.getOrderMoney());

    }

    /**
     * 获取列表
     *
     */
    private void GetList() {
        GetPromoterOrderListRequest request = new GetPromoterOrderListRequest();
        // Every request asks only by promoter id, so a refresh reloads the full list rather than
        // appending to it.
        request.setPromoterId(promoteBean.getId());
        AYHttpUtil.GetPromoterOrderList(this, request);
    }

    @Override
    public void onEventMainThread(FailVO event) {
        // On failure both spinners are stopped and the current list or empty view stays as it is.
        super.onEventMainThread(event);
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
    }

    @Subscribe
    public void onEventMainThread(GetPromoterOrderListVO event) {
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        // When the data is null or empty, the adapter keeps its previous rows, but they are hidden
        // because swp is set to GONE.
        if (event.getData() != null && event.getData().size() > 0) {
            mDatas = event.getData();
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
        } else {
            swpEmpty.setVisibility(View.VISIBLE);
            swp.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        // Answers the centre element that onScrollMore switches on once the user has scrolled past
        // the first few rows.
        rcvProducts.smoothScrollToPosition(0);
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
        // activityPersons is passed as the parent view the dialog is shown against.
        CoolPublicMethod.ShowPhoneDialog(this,promoteBean.getCustomerName(),activityPersons);
    }
}
