/*
 * Lists the user's coupons and, when opened with a non-empty "from" extra, also acts as a picker
 * that hands one coupon back to the caller. Pull-to-refresh, the initial refresh, a tap on the
 * empty view and a GetCouponVO event all call getList, which sends the request through AYHttpUtil.
 * The GetCouponListVO reply arrives as an event and replaces mDatas, which onBindView reads for
 * display and the item click listener reads by position. Whether a coupon looks usable and can be
 * picked depends on its coupon state and, in picker mode, on the order amount passed as "money".
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetCouponListRequest;
import com.fenvivel.aiyiapp.vo.GetCouponListVO;
import com.fenvivel.aiyiapp.vo.GetCouponVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.recycleview.interfaces.OnItemClickListener;
import com.njcool.lzccommon.recycleview.interfaces.OnRefreshListener;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerViewAdapter;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends AYBaseActivity {

    @BindView(R.id.rcv)
    LRecyclerView rcv;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Renders mDatas; the response handler swaps mDatas and the adapter's list together so binding
     * and clicks see the same items.
     */
    private CoolCommonRecycleviewAdapter<GetCouponListVO.DataBean> adapter;
    private List<GetCouponListVO.DataBean> mDatas;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Passed to refreshComplete after each reply; load-more is switched off, so every reload
     * fetches the whole list.
     */
    private int pagesize = 50;
    /**
     * Non-empty selects picker mode; null or empty means plain browsing, where taps do nothing.
     */
    private String from;
    /**
     * Order total from the "money" extra, 0 when absent; in picker mode a coupon counts as usable
     * only when this is at least its full-buy threshold.
     */
    private double money;
    /**
     * Sent with every list request; onCreate overwrites the empty default with the extra, which is
     * null when the caller omits it.
     */
    private String goodsInfoIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_cards);
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        money = getIntent().getDoubleExtra("money", 0);
        goodsInfoIds = getIntent().getStringExtra("goodsInfoIds");
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        // The right title-bar button leads to the coupon centre.
        startActivity(CouponCenterActivity.class);
    }

    private void findViews() {
        setmTopTitle("我的优惠券");
        setTvRight("领券中心");
        setmTvRightVisible(1);

        tvNoDataInfo.setText("暂无优惠券");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        //初始化布局管理器
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        rcv.setLayoutManager(linearLayoutManager);

        adapter = new CoolCommonRecycleviewAdapter<GetCouponListVO.DataBean>(MyCouponActivity.this, mDatas, R.layout.item_my_card) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                ImageView img_used = (ImageView) holder.getView(R.id.img_used);
                LinearLayout linearLayout_left = (LinearLayout) holder.getView(R.id.linear_left);
                LinearLayout linearLayout_center = (LinearLayout) holder.getView(R.id.linear_center);

                tv_money.setText("￥" + mDatas.get(position).getReducePrice());
                tv_info.setText(mDatas.get(position).getActivityName());
                tv_type.setText("满" + mDatas.get(position).getFullbuyPrice() + "使用");
                // Only the first ten characters of each time string are kept for the date range; a
                // string shorter than ten characters throws StringIndexOutOfBoundsException.
                String startTime = mDatas.get(position).getStartTimeStr().substring(0, 10);
                String endTime = mDatas.get(position).getEndTimeStr().substring(0, 10);
                tv_time.setText(startTime + "至" + endTime);
                //1：已使用，2：已过期
                if (mDatas.get(position).getExtProps().getCouponState() == 0 || mDatas.get(position).getExtProps().getCouponState() == 3) {
                    if (TextUtils.isEmpty(from)) {
                        linearLayout_left.setBackgroundResource(R.mipmap.bg_cash_card_left);
                        linearLayout_center.setBackgroundResource(R.mipmap.bg_cash_card_center);
                        img_used.setVisibility(View.GONE);
                    } else if (money >= mDatas.get(position).getFullbuyPrice()) {
                        linearLayout_left.setBackgroundResource(R.mipmap.bg_cash_card_left);
                        linearLayout_center.setBackgroundResource(R.mipmap.bg_cash_card_center);
                        img_used.setVisibility(View.GONE);
                    } else {
                        linearLayout_left.setBackgroundResource(R.mipmap.bg_card_used_left);
                        linearLayout_center.setBackgroundResource(R.mipmap.bg_card_used_center);
                        img_used.setVisibility(View.VISIBLE);
                        img_used.setImageResource(R.mipmap.icon_card_unused);
                    }
                } else if (mDatas.get(position).getExtProps().getCouponState() == 1) {
                    linearLayout_left.setBackgroundResource(R.mipmap.bg_card_used_left);
                    linearLayout_center.setBackgroundResource(R.mipmap.bg_card_used_center);
                    img_used.setVisibility(View.VISIBLE);
                    img_used.setImageResource(R.mipmap.icon_card_used);
                } else if (mDatas.get(position).getExtProps().getCouponState() == 2) {
                    linearLayout_left.setBackgroundResource(R.mipmap.bg_card_timeout_left);
                    linearLayout_center.setBackgroundResource(R.mipmap.bg_card_timeout_center);
                    img_used.setVisibility(View.VISIBLE);
                    img_used.setImageResource(R.mipmap.icon_card_timeout);
                } else {
                    linearLayout_left.setBackgroundResource(R.mipmap.bg_card_used_left);
                    linearLayout_center.setBackgroundResource(R.mipmap.bg_card_used_center);
                    img_used.setVisibility(View.VISIBLE);
                    img_used.setImageResource(R.mipmap.icon_card_unused);
                }

            }
        };


        //使用LRecyclerViewAdapter对主 Adapter 进行装饰，增加 Header，Footer 和 EmptyView
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        //设置Adapter
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);// 设置刷新样式
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow); //设置头部图标
        rcv.setLoadingMoreProgressStyle(22); // 设置加载更多样式
        // Pull-down reloads the complete list through getList.
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // The whole list comes back in one reply, so paging is disabled.
        rcv.setLoadMoreEnabled(false);
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        // The refresh listener is already set, so this call starts the first getList.
        rcv.refresh();
        //设置Item点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking follows the same rule as the display: picker mode, state 0 or 3, and
                // money at or above the threshold. With money 120 and a threshold of 100 the
                // reduce amount and id go back with RESULT_OK and the screen closes; otherwise the
                // tap is ignored.
                if (!TextUtils.isEmpty(from)) {
                    if (mDatas.get(position).getExtProps().getCouponState() == 0 || mDatas.get(position).getExtProps().getCouponState() == 3) {
                        if (money >= mDatas.get(position).getFullbuyPrice()) {
                            Intent intent = new Intent();
                            intent.putExtra("reduce", mDatas.get(position).getReducePrice());
                            // The coupon code id is returned as a string by concatenating with "".
                            intent.putExtra("id", "" + mDatas.get(position).getCouponCodeId());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }

            }

        });
    }

    private void getList() {
        GetCouponListRequest request = new GetCouponListRequest();
        // Needs a "uid" entry stored locally; a null entry throws here on toString.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setGoodsInfoIds(goodsInfoIds);
        AYHttpUtil.GetCouponList(this, request);
    }

    @Subscribe
    public void onEventMainThread(GetCouponVO entity) {
        getList();
    }

    @Subscribe
    public void onEventMainThread(GetCouponListVO entity) {
        // Ends the refresh animation first, so it stops even when the reply is empty.
        rcv.refreshComplete(pagesize);
        if (entity.getData() != null && entity.getData().size() > 0) {
            mDatas = entity.getData();
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            rcv.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty or missing list clears mDatas and hides the list, leaving only the empty
            // view to tap.
            mDatas = null;
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getList();
    }
}
