/*
 * Lists coupons the user can claim and lets each one be claimed with a tap. findViews sets up the
 * list adapter and both pull-to-refresh containers, then getList asks AYHttpUtil for coupons for
 * the stored customer id. Results arrive through EventBus subscriber methods, not direct
 * callbacks. A non-empty result fills the list and shows swp; an empty or missing one shows
 * swpEmpty with a message. Each claim response triggers a new search, so the list shows the
 * server's latest answer.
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

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetCouponRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.GetCouponVO;
import com.fenvivel.aiyiapp.vo.SearchCouponsVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 优惠券中心
 */

public class CouponCenterActivity extends AYBaseActivity {


  @BindView(R.id.rcv_coupons)
  RecyclerView rcvCoupons;
  @BindView(R.id.img_no_data)
  ImageView imgNoData;
  @BindView(R.id.tv_no_data_info)
  TextView tvNoDataInfo;
  @BindView(R.id.swp)
  CoolSwipeRefreshLayout swp;
  @BindView(R.id.swp_empty)
  CoolSwipeRefreshLayout swpEmpty;

  private LinearLayoutManager linearLayoutManager;
  private CoolCommonRecycleviewAdapter<SearchCouponsVO.DataBean> adapter;
  /**
   * Starts null and is replaced whole by each search result; onBindView indexes this field
   * directly by position.
   */
  private List<SearchCouponsVO.DataBean> mDatas;
  private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_coupon_center);
    // Must follow setContentLayout so the @BindView fields resolve against the inflated layout.
    ButterKnife.bind(this);
    findViews();
  }


  /**
   * 重写 - 左边点击事件
   */
  @Override
  protected void onClickLeft(View v) {
    finish();
    super.onClickLeft(v);
  }


  private void findViews() {
    setmTopTitle("领券中心");

    tvNoDataInfo.setText("暂无可领优惠券");
    imgNoData.setImageResource(R.mipmap.img_no_data_common);


    linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    rcvCoupons.setLayoutManager(linearLayoutManager);
    // mDatas is still null here; the adapter gets real data through setmDatas once a search
    // returns.
    adapter = new CoolCommonRecycleviewAdapter<SearchCouponsVO.DataBean>(this, mDatas, R.layout
            .item_coupon_center) {

      @Override
      protected void onBindView(CoolRecycleViewHolder holder, int position) {
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        TextView tv_info = (TextView) holder.getView(R.id.tv_info);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_apply = (TextView) holder.getView(R.id.tv_apply);


        // With reducePrice 10 and fullbuyPrice 100, the item shows "￥10" and "满100使用".
        tv_money.setText("￥" + mDatas.get(position).getReducePrice());
        tv_info.setText(mDatas.get(position).getCouponName());
        tv_type.setText("满" + mDatas.get(position).getFullbuyPrice() + "使用");
        // Keeps the first 10 characters of each time string, the date part of a "yyyy-MM-dd ..."
        // value; a shorter string makes substring throw.
        tv_time.setText(mDatas.get(position).getStartTimeStr().substring(0, 10) + "至" +
                mDatas.get(position).getEndTimeStr().substring(0, 10));

        tv_apply.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The claim carries the stored uid plus the tapped coupon's id and activity id, read
            // from mDatas when the tap happens.
            GetCouponRequest request = new GetCouponRequest();
            request.setCustomerId(CoolSPUtil.getDataFromLoacl(CouponCenterActivity.this, "uid")
                    .toString());
            request.setCouponId(mDatas.get(position).getCouponId() + "");
            request.setActivityId(mDatas.get(position).getActivityId());
            AYHttpUtil.GetCoupon(CouponCenterActivity.this, request);
          }
        });
      }
    };
    rcvCoupons.setAdapter(adapter);

    // Both containers are set up the same way, so pulling either the list or the empty view runs
    // getList again.
    swp.setColorSchemeColors(getResources().getColor(R.color.gray));
    swp.setRefreshStyle(4);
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
    // Initial load when the screen opens.
    getList();
  }

  private void getList() {
    UidRequest request = new UidRequest();
    // The search is keyed by the locally stored "uid" value.
    request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
    AYHttpUtil.SearchCoupons(CouponCenterActivity.this, request);
  }


  //=====================================================================================================
  //=                                        数据请求                                                    =
  //=====================================================================================================


  @Subscribe
  public void onEventMainThread(SearchCouponsVO vo) {
    // Both spinners stop, whichever container started the refresh.
    swp.setRefreshing(false);
    swpEmpty.setRefreshing(false);
    // Null data and an empty list are handled alike: both clear the list and show the empty
    // container.
    if (vo.getData() != null && vo.getData().size() > 0) {
      mDatas = vo.getData();
      adapter.setmDatas(mDatas);
      adapter.notifyDataSetChanged();
      swp.setVisibility(View.VISIBLE);
      swpEmpty.setVisibility(View.GONE);
    } else {
      CoolPublicMethod.Toast(this, "您已领取所有优惠券，请至我的优惠券查看。");

      // Passing null to the adapter removes stale rows from the earlier result.
      mDatas = null;
      adapter.setmDatas(mDatas);
      adapter.notifyDataSetChanged();
      swpEmpty.setVisibility(View.VISIBLE);
      swp.setVisibility(View.GONE);
    }
  }


  @Subscribe
  public void onEventMainThread(GetCouponVO vo) {
    swp.setRefreshing(false);
    swpEmpty.setRefreshing(false);
    // Fetches the list again once a claim response arrives.
    getList();
    CoolPublicMethod.Toast(this, "领取成功");
  }
}
