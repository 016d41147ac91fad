/*
 * Shows one promoted product and the settled orders for it, for the signed-in promoter. onCreate
 * binds the views and reads the product from the "goodBean" intent extra. findViews then fills the
 * header from it, sets up the list and refresh layouts, and calls getList with the stored "uid"
 * and the product id. The reply is handled by onEventMainThread, which shows the list or the empty
 * view, while a FailVO only stops the spinners. Scrolling far enough down reveals the toolbar's
 * center image, and pressing it scrolls back to the top.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetPromoterOrdersCrmListRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetPromoterGoodsListVO;
import com.fenvivel.aiyiapp.vo.GetPromoterOrdersCrmListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ManagerPromoteDetailsActivity extends AYBaseActivity {

    @BindView(R.id.rcv_persons)
    RecyclerView rcvPersons;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_profit)
    TextView tvProfit;

    private LinearLayoutManager linearLayoutManager;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    private CoolCommonRecycleviewAdapter<GetPromoterOrdersCrmListVO.DataBean> adapter;
    private List<GetPromoterOrdersCrmListVO.DataBean> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_manager_promote_details);
        ButterKnife.bind(this);
        // This must be read before findViews, because the header and every getList call read
        // goodBean; the extra is cast to GetPromoterGoodsListVO.DataBean.
        goodBean = (GetPromoterGoodsListVO.DataBean) getIntent().getSerializableExtra("goodBean");
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    /**
     * Set once in onCreate and never changed afterwards, so every refresh queries the same
     * product.
     */
    private GetPromoterGoodsListVO.DataBean goodBean;

    private void findViews() {
        setmTopTitle("累计推广");
        tvNoDataInfo.setText("没有相关订单，继续努力");
        imgNoData.setImageResource(R.mipmap.no_order);
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        // Both refresh layouts reload the same query, because only one is visible at a time,
        // depending on whether the last reply had rows.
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
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvPersons.setLayoutManager(linearLayoutManager);

        // Rows are bound by position from mDatas. The price and commission get text labels in
        // front, and the settle time is shown as the ready-made string from getSettleTimeStr.
        adapter = new CoolCommonRecycleviewAdapter<GetPromoterOrdersCrmListVO.DataBean>(mDatas, this, R.layout.item_manager_promote_details) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                CoolCircleImageView img_pic = (CoolCircleImageView) holder.getView(R.id.img_pic);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                tv_time.setText(mDatas.get(position).getSettleTimeStr());
                tv_title.setText(mDatas.get(position).getName());
                tv_money.setText("成交价格：￥" + mDatas.get(position).getPrice());
                tv_price.setText("结算佣金：￥" + mDatas.get(position).getCommision());
                CoolGlideUtil.urlInto(ManagerPromoteDetailsActivity.this,
                        mDatas.get(position).getImage(), img_pic);
            }
        };
        rcvPersons.setAdapter(adapter);

        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onScrollMore() {
                System.out.println("lastItemPosition=" + linearLayoutManager.findLastVisibleItemPosition());
                // show the back-to-top button once the list is scrolled far enough
                if (linearLayoutManager.findLastVisibleItemPosition() > 20) {
                    // With the threshold of 20, a last visible position of 21 sets the center
                    // image to 1 and a position of 20 sets it back to 0, so the image follows the
                    // scroll both ways.
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }
            }

            @Override
            public void onLoadMore() {
                // This only sets isLoading; the list holds a single reply and no further page is
                // requested.
                isLoading = true;
            }

        };
        rcvPersons.addOnScrollListener(coolRecycleViewLoadMoreListener);

        // The header comes from the passed product rather than from the reply, so it still shows
        // when there are no orders.
        CoolGlideUtil.urlInto(ManagerPromoteDetailsActivity.this,
                goodBean.getGoodsInfoImage(), imgPic);
        tvTitle.setText(goodBean.getGoodsInfoName());
        tvProfit.setText("单价：￥" + goodBean.getGoodsInfoPrice());
        tvSales.setText("佣金：" + goodBean.getCommision());

        getList();
    }

    private void getList() {
        GetPromoterOrdersCrmListRequest request = new GetPromoterOrdersCrmListRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        // The product id is turned into text by appending an empty string, so an id of 15 is sent
        // as "15".
        request.setGoodsInfoId(goodBean.getGoodsInfoId() + "");
        AYHttpUtil.GetPromoterOrdersCrmList(this, request);
    }

    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        // Either layout may have started the refresh, so both spinners stop on failure and the
        // visible view is left as it is.
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
    }

    @Subscribe
    public void onEventMainThread(GetPromoterOrdersCrmListVO vo) {
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        // A null or empty data list shows the empty layout; otherwise the reply replaces mDatas
        // and the adapter's data as a whole.
        if (vo.getData() != null && vo.getData().size() > 0) {
            mDatas = vo.getData();
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            swp.setVisibility(View.VISIBLE);
            swpEmpty.setVisibility(View.GONE);
        } else {
            swpEmpty.setVisibility(View.VISIBLE);
            swp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        // Pressing the center image shown by onScrollMore scrolls the order list back to row 0.
        rcvPersons.smoothScrollToPosition(0);
    }

    @OnClick({R.id.tv_profit, R.id.tv_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_profit:

                break;
            case R.id.tv_sales:

                break;
        }
    }

}
