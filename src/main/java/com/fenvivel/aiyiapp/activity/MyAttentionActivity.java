/*
 * Shows the current user's followed brands as a paged list with pull-to-refresh and
 * scroll-to-load-more. findViews wires two swipe layouts (one around the list, one around an empty
 * placeholder) and the RecyclerView, then requests the first page. getAttention sends the page
 * number and page size through AYHttpUtil. The two onEventMainThread handlers then receive the
 * result: they stop the spinners, replace or extend the list, switch between the list and the
 * empty view, and allow or block further loads. The fields page and loadingMore carry state from
 * each request to its response.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.MyAttentionRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.MyAttentionVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyAttentionActivity extends AYBaseActivity {


  @BindView(R.id.swp) CoolSwipeRefreshLayout swp;
  @BindView(R.id.lv_attentions) RecyclerView lvAttentions;
  @BindView(R.id.swp_empty) CoolSwipeRefreshLayout swpEmpty;

  private List<MyAttentionVO.DataListBean> mDatas;
  private CoolCommonRecycleviewAdapter<MyAttentionVO.DataListBean> adapter;
  private LinearLayoutManager linearLayoutManager;
  private CoolRecycleViewLoadMoreListener coolListViewLoadMoreListener;
  /**
   * Current page number, starting at 1; a later-page request increases it before sending, and a
   * failure undoes that.
   */
  private int page = 1;
  /**
   * True from the start of a later-page request until its success or failure arrives; refreshes
   * are ignored while it is set.
   */
  private boolean loadingMore;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_my_attention);
    ButterKnife.bind(this);
    findViews();
  }

  //标题左边
  @Override protected void onClickLeft(View view) {
    finish();
    super.onClickLeft(view);
  }

  @Override protected void onRefreshContentView() {
    super.onRefreshContentView();
  }

  /***
   * 初始化view
   */
  private void findViews() {
    setmTopTitle("我的关注");
    swp.setColorSchemeColors(getResources().getColor(R.color.black));
    swp.setRefreshStyle(4);
    swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        getAttention(true);
      }
    });

    swpEmpty.setColorSchemeColors(getResources().getColor(R.color.oo_color));
    swpEmpty.setRefreshStyle(4);
    swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        getAttention(true);
      }
    });

    linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    lvAttentions.setLayoutManager(linearLayoutManager);
    // mDatas is still null here; the adapter gets a real list through setmDatas once the first
    // page arrives.
    adapter = new CoolCommonRecycleviewAdapter<MyAttentionVO.DataListBean>(this, mDatas,
        R.layout.item_my_attention) {

      @Override protected void onBindView(CoolRecycleViewHolder helper, int position) {
        CoolCircleImageView img_icon = helper.getView(R.id.img_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_persons = helper.getView(R.id.tv_persons);
        TextView tv_summary = helper.getView(R.id.tv_summary);
        View line = helper.getView(R.id.line);

        // Each row reads the activity's mDatas by position, so this list must stay the one last
        // passed to the adapter.
        CoolGlideUtil.urlInto(MyAttentionActivity.this,
            MyAttentionActivity.this.mDatas.get(position).getBrandLogo(), img_icon);
        tv_name.setText(MyAttentionActivity.this.mDatas.get(position).getBrandName());
        tv_persons.setText("粉丝" + MyAttentionActivity.this.mDatas.get(position).getCollectionNum() + "人");
        tv_summary.setText(MyAttentionActivity.this.mDatas.get(position).getBrandNickname());
      }
    };
    lvAttentions.setAdapter(adapter);
    adapter.setOnItemClickListener(new CoolOnItemClickListener() {
      @Override public void onItemClick(int position) {
        Bundle b = new Bundle();
        // The brand id is passed to the detail screen as a string under the key "id".
        b.putString("id", "" + mDatas.get(position).getBrandId());
        startActivity(ArtistDetailsActivity.class, b);
      }

      @Override public void onItemLongClick(View view, int position) {

      }
    });
    coolListViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
      @Override public void onLoadMore() {
        // Setting the listener's flag stops it from firing onLoadMore again while this page is
        // loading; the response handlers clear or keep it.
        isLoading = true;
        getAttention(false);
      }

      @Override public void onScrollMore() {

      }
    };
    lvAttentions.addOnScrollListener(coolListViewLoadMoreListener);
    getAttention(true);
  }

  /***
   * 获取关注列表，刷新时从第一页开始
   */
  private void getAttention(boolean isRefresh) {
    MyAttentionRequest myAttentionRequest = new MyAttentionRequest();
    if (isRefresh) {
      // A pull-to-refresh during a load-more is dropped, and both spinners are stopped so neither
      // stays spinning.
      if (loadingMore) {
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        return;
      }
      page = 1;
    } else {
      loadingMore = true;
      page += 1;
    }
    myAttentionRequest.setPageNo("" + page);
    // Fixed page size of 15, sent as a string like the page number.
    myAttentionRequest.setPageSize("15");
    myAttentionRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
    AYHttpUtil.MyAttention(this, myAttentionRequest);
  }


  /**
   * Stops the spinners on both layouts; a failed later page rolls page back so it can load again.
   */
  @Override public void onEventMainThread(FailVO failVO) {
    super.onEventMainThread(failVO);
    swp.setRefreshing(false);
    swpEmpty.setRefreshing(false);
    if (loadingMore) {
      loadingMore = false;
      page -= 1;
      // Clearing the flag lets the scroll listener request the same page again.
      coolListViewLoadMoreListener.isLoading = false;
    }
  }

  @Subscribe public void onEventMainThread(MyAttentionVO myAttentionVO) {
    loadingMore = false;
    swp.setRefreshing(false);
    swpEmpty.setRefreshing(false);
    if (myAttentionVO.getDataList() != null && myAttentionVO.getDataList().size() > 0) {
      // Page 1 replaces the list with the response's own list; later pages add their items to it
      // in place.
      if (page == 1) {
        mDatas = myAttentionVO.getDataList();
      } else {
        for (int i = 0; i < myAttentionVO.getDataList().size(); i++) {
          mDatas.add(myAttentionVO.getDataList().get(i));
        }
      }
      adapter.setmDatas(mDatas);
      adapter.notifyDataSetChanged();
      swp.setVisibility(View.VISIBLE);
      swpEmpty.setVisibility(View.GONE);
    } else {
      // An empty later page changes nothing, so the rows already loaded stay visible; only an
      // empty first page shows the empty view.
      if (page == 1) {
        mDatas = null;
        adapter.setmDatas(mDatas);
        adapter.notifyDataSetChanged();
        swpEmpty.setVisibility(View.VISIBLE);
        swp.setVisibility(View.GONE);
        CoolPublicMethod.Toast(this, "无关注数据");
      }
    }

    // More loads are allowed only while pages remain; for example, with totalPages 3 and page 3
    // the flag becomes true and scrolling requests nothing more.
    if (myAttentionVO.getPageBean().getTotalPages() > page) {
      coolListViewLoadMoreListener.isLoading = false;
    } else {
      coolListViewLoadMoreListener.isLoading = true;
    }
  }
}
