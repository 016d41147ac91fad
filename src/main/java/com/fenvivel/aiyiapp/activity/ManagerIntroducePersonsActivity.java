/*
 * Lists the promoters bound to the logged-in user and lets the user open one for details. onCreate
 * binds the views, then findViews sets up two pull-to-refresh layouts, the adapter, the scroll
 * listener and item clicks, and sends the first request. GetBindPromoterList sends the stored uid
 * through AYHttpUtil. Results come back to the @Subscribe handler, which swaps in the whole list
 * and switches between the list layout and the empty layout. A FailVO only stops both refresh
 * spinners. The list is loaded in one request with no paging, so every refresh reloads it all.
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
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetBindPromoterListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我介绍的经纪人
 */
public class ManagerIntroducePersonsActivity extends AYBaseActivity {
    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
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
    @BindView(R.id.activity_persons)
    LinearLayout activityPersons;
    /**
     * Set only by a non-empty response, which replaces it wholesale. An empty response leaves the
     * previous contents in place.
     */
    private List<GetBindPromoterListVO.DataBean> mDatas;
    private CoolCommonRecycleviewAdapter<GetBindPromoterListVO.DataBean> adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Used only to show or hide the back-to-top image. Its load-more hook requests nothing.
     */
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_manager_introduce_persons);

        // Must run before findViews, which dereferences every bound view.
        ButterKnife.bind(this);

        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        // Tapping the title bar centre scrolls the list back to the first item.
        rcvPersons.smoothScrollToPosition(0);//滚动到顶部
    }

    private void findViews() {
        setmTopTitle("我介绍的经纪人");
        tvNoDataInfo.setText("暂无介绍的经纪人");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);

        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        // A pull on either the list layout or the empty layout calls the same full reload, so
        // pulling down still works after the empty layout is shown.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetBindPromoterList();
            }
        });

        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.gray));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetBindPromoterList();
            }
        });

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvPersons.setLayoutManager(linearLayoutManager);
        // mDatas is still null here; rows appear only once the response handler hands a list to
        // setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<GetBindPromoterListVO.DataBean>(mDatas, this,
                R.layout.item_manager_introduce_person) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                CoolCircleImageView imgPic = (CoolCircleImageView) holder.getView(R.id.img_pic);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvCount = (TextView) holder.getView(R.id.tv_count);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);

                tvTitle.setText(mDatas.get(position).getRealName());
                CoolGlideUtil.urlInto(ManagerIntroducePersonsActivity.this,
                        mDatas.get(position).getCustomerImg(), imgPic);

                // The apply time is turned into a string before formatting, so timeStamp2Date
                // receives its text form.
                tvTime.setText(CoolPublicMethod.timeStamp2Date("" + mDatas.get(position).getApplyTime()));
                tvCount.setText("推广订单:" + mDatas.get(position).getOrderCount());
                tvPrice.setText("结算佣金:" + mDatas.get(position).getOrderMoney());
                tvPhone.setText(mDatas.get(position).getCustomerName());
                // The listener is set again on each bind and captures that row's position. The
                // dialog receives the same getCustomerName value that the row displays.
                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CoolPublicMethod.ShowPhoneDialog(ManagerIntroducePersonsActivity.this,
                                mDatas.get(position).getCustomerName(), activityPersons);
                    }
                });

            }
        };
        rcvPersons.setAdapter(adapter);
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // This only raises isLoading and requests nothing, so the scroll listener never
                // asks for more data.
                isLoading = true;
            }

            @Override
            public void onScrollMore() {//用于隐藏回到顶部按钮
                System.out.println("lastItemPosition=" + linearLayoutManager.findLastVisibleItemPosition());
                // Shows the back-to-top image once an item past index 20 is visible. For example,
                // a last visible position of 21 shows it and 20 hides it.
                if (linearLayoutManager.findLastVisibleItemPosition() > 20) {
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }
            }
        };
        rcvPersons.addOnScrollListener(coolRecycleViewLoadMoreListener);

        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Bundle bundle = new Bundle();
                // The row bean is cast to Serializable and handed to ManagerPersonDetailsActivity
                // under "promoteBean".
                bundle.putSerializable("promoteBean", (Serializable) mDatas.get(i));
                startActivity(ManagerPersonDetailsActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int i) {

            }
        });

        // Initial load. Its result arrives through the handlers below.
        GetBindPromoterList();
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        // Runs the base class handling first, then stops both spinners, because either layout may
        // be the one refreshing.
        super.onEventMainThread(vo);
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
    }

    @Subscribe
    public void onEventMainThread(GetBindPromoterListVO vo) {
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        // A null or zero-size list shows the empty layout and leaves mDatas and the adapter
        // unchanged.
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

    /**
     * 接口请求:我介绍的经纪人
     */
    private void GetBindPromoterList() {
        UidRequest request = new UidRequest();
        // The stored "uid" value is sent as the customer id and is the only field set on the
        // request.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(ManagerIntroducePersonsActivity.this, "uid").toString());
        AYHttpUtil.GetBindPromoterList(this, request);
    }

}
