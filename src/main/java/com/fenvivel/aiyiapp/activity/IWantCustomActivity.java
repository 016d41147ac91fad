/*
 * Shows a paged, vertical list of custom brand products, 20 per request, with pull-to-refresh and
 * load-more. The first screen and both gestures go through getList, which sets page and
 * loadingMore and sends the request. The answer arrives on the event bus at one of the two
 * onEventMainThread handlers. They read those same fields to decide whether to replace or append
 * the list, whether to allow another load-more, or to undo a failed page step. Tapping a row opens
 * the detail screen with that row's data.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetmyCustomRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetmyCustomVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.CoolRecyclerViewWithEmpty;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;
import com.tencent.open.utils.Global;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 定制列表界面
 */
public class IWantCustomActivity extends AYBaseActivity {

    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.rcv_custom)
    CoolRecyclerViewWithEmpty rcvCustom;

    /**
     * Page last requested, starting at 1; getList moves it and the handlers read it to tell a
     * first page from a later one.
     */
    private int page = 1;
    /**
     * True only while a load-more request is out, so the failure handler knows whether to step
     * page back.
     */
    private boolean loadingMore;
    /**
     * Null until the first non-empty page arrives; the adapter is built on this null and later
     * gets the real list through setmDatas.
     */
    private List<GetmyCustomVO.BrandListBean> mDatas;
    private CoolCommonRecycleviewAdapter<GetmyCustomVO.BrandListBean> adapter;
    private LinearLayoutManager linearLayoutManager;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置主界面
        setContentLayout(R.layout.activity_iwant_custom);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {

        // 标题设置
        setmTopTitle("定制");
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvCustom.setLayoutManager(linearLayoutManager);
        // Each row reads mDatas directly by position; it stays in step with the adapter because
        // every change to mDatas is followed by setmDatas and notifyDataSetChanged.
        adapter = new CoolCommonRecycleviewAdapter<GetmyCustomVO.BrandListBean>(mDatas, this, R.layout.item_custom) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                ImageView imageView = holder.getView(R.id.img_pic);
                CoolCircleImageView img_icon = holder.getView(R.id.img_icon);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_summary = holder.getView(R.id.tv_summary);
                WindowManager wm = (WindowManager) Global.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                // The picture takes the full screen width at a 25:17 width-to-height ratio; on a
                // 1080-pixel-wide screen the height is 1080 * 17 / 25 = 734 after integer
                // division.
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.width = outMetrics.widthPixels;
                lp.height = outMetrics.widthPixels * 17 / 25;
                // After resizing, the first entry of the product's image list is loaded, so that
                // list must not be empty.
                imageView.setLayoutParams(lp);
                // 定制产品图片
                CoolGlideUtil.urlInto(IWantCustomActivity.this, mDatas.get(position).getoCustomProduct().getImg().get(0), imageView);
                // 定制品牌
                CoolGlideUtil.urlInto(IWantCustomActivity.this, mDatas.get(position).getBrandLogo(), img_icon);
                // 定制品牌名字
                tv_name.setText(mDatas.get(position).getBrandName());
                // 品牌口号
                tv_summary.setText(mDatas.get(position).getBrandSlogan());
                // The price is shown as returned after a yuan sign, with no number formatting.
                tv_price.setText("￥" + mDatas.get(position).getoCustomProduct().getPrice());
            }
        };
        rcvCustom.setAdapter(adapter);
        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle mBundle = new Bundle();

                // The cast needs BrandListBean to implement Serializable, or the tap throws
                // ClassCastException; whatever reads this extra must use the same key "custome".
                mBundle.putSerializable("custome", (Serializable) mDatas.get(position));
                startActivity(CustomDetailsActivity.class, mBundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // 设置刷新颜色
        swp.setColorSchemeColors(getResources().getColor(R.color.black));
        // 设置刷新样式
        swp.setRefreshStyle(4);
        // swipeRefreshLayout刷新事件
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, and the response replaces the list.
                getList(true);
            }
        });
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // Marked as loading before the request, so further scrolling does not start a
                // second load. The response handler clears it while more pages remain, and a
                // failure clears it too.
                isLoading = true;
                // 获取更多数据
                getList(false);
            }

            @Override
            public void onScrollMore() {
                // 显示回到顶部按钮
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                System.out.println("lastItemPosition=" + lastItemPosition);
                // The centre button shows once the last visible row is past position 20, that is
                // from the 22nd row on, and hides otherwise; onClickCenter then scrolls back to
                // the top.
                if (lastItemPosition > 20) {
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }
            }
        };
        rcvCustom.addOnScrollListener(coolRecycleViewLoadMoreListener);

        getList(true);
    }

    // 获取定制列表
    private void getList(boolean isRefresh) {
        // Example: at page 3 a load-more sets page to 4 and loadingMore to true; if it fails, the
        // failure handler returns page to 3 so the next scroll asks for page 4 again.
        loadingMore = !isRefresh;
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        GetmyCustomRequest getmyCustomRequest = new GetmyCustomRequest();
        getmyCustomRequest.setPageNo("" + page);
        getmyCustomRequest.setPageSize("20");
        AYHttpUtil.GetmyCustom(this, getmyCustomRequest);
    }


    /**
     * A failure stops the spinner. A failed load-more steps the page back and allows loading
     * again. The list stays as it is.
     */
    @Override
    public void onEventMainThread(FailVO msg) {
        super.onEventMainThread(msg);
        // 加载失败返回数据
        swp.setRefreshing(false);
        if (loadingMore) {
            loadingMore = false;
            page--;
            coolRecycleViewLoadMoreListener.isLoading = false;
        }
    }

    @Subscribe
    public void onEventMainThread(GetmyCustomVO msg) {
        // Cleared on every response, because this response ends the request in flight.
        loadingMore = false;
        swp.setRefreshing(false);
        if (msg.getBrandList() != null && msg.getBrandList().size() > 0) {
            // Page 1 replaces the list with the response's own list object, and later pages append
            // into that object.
            if (page == 1) {
                mDatas = msg.getBrandList();
            } else {
                for (int i = 0; i < msg.getBrandList().size(); i++) {
                    mDatas.add(msg.getBrandList().get(i));
                }
            }
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            // Load-more stays open only while pages remain: with 3 total pages, isLoading is
            // cleared after page 2, but after page 3 it stays true and no further load starts.
            if (msg.getPageBean().getTotalPages() > page) {
                coolRecycleViewLoadMoreListener.isLoading = false;
            } else {
                coolRecycleViewLoadMoreListener.isLoading = true;
            }
        } else if (page == 1) {
            mDatas = null;
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        rcvCustom.smoothScrollToPosition(0);
    }
}
