/*
 * Shows a user's art gallery as a horizontal row of scaled cards, 30 per page, and loads further
 * pages while scrolling. getList builds each request from the id stored under "uid", the page, the
 * seller flag of the user passed in the intent and the category held in type. The
 * GetMyArtGalleryVO and FailVO handlers then update the list, the empty view and the load-more
 * gate from the same page and loadingMore fields. A filter popup sets type and reloads from page
 * 1; it offers the published category only to sellers.
 */
package com.fenvivel.aiyiapp.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.adapter.CardAdapter;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetMyArtGalleryRequest;
import com.fenvivel.aiyiapp.view.gallery.CardScaleHelper;
import com.fenvivel.aiyiapp.view.gallery.SpeedRecyclerView;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetMyArtGalleryVO;
import com.fenvivel.aiyiapp.vo.UserInfoVO;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyArtistRoomActivity extends AYBaseActivity {

    @BindView(R.id.recyclerView)
    SpeedRecyclerView recyclerView;
    @BindView(R.id.activity_artist_room)
    LinearLayout activityArtistRoom;
    private CardScaleHelper mCardScaleHelper = null;
    /**
     * Starts empty so the adapter has a list before the first response; page 1 replaces it with
     * the response list.
     */
    private List<GetMyArtGalleryVO.GoodsListBean> mList = new ArrayList<>();


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    private PopupWindow pop;
    private CardAdapter cardAdapter;
    /**
     * Read from the intent; getList and initPop both use its seller flag.
     */
    private UserInfoVO user;

    private int page = 1;
    private boolean loadingMore;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    private String type = "0";// 图片分类（0所有,1收藏,2购买,3发布）


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置主界面
        setContentLayoutWithoutOrginalTitle(R.layout.activity_my_artist_room);
        ButterKnife.bind(this);
        // The intent must carry a UserInfoVO under "user"; without it user is null and the first
        // getList call throws NullPointerException.
        user = (UserInfoVO) getIntent().getSerializableExtra("user");
        findViews();
    }


    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {

        // 标题设置
        setmTopTitle("我的艺术馆");

        final LinearLayoutManager layoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManger);
        cardAdapter = new CardAdapter(mList);
        recyclerView.setAdapter(cardAdapter);

        mCardScaleHelper = new CardScaleHelper();
        // The helper starts on the first card before it is attached.
        mCardScaleHelper.setCurrentItemPos(0);
        mCardScaleHelper.attachToRecyclerView(recyclerView);

        // 上拉加载更多
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(layoutManger) {
            @Override
            public void onLoadMore() {
                isLoading = true;
                // 获取更多数据
                getList(false);
            }

            @Override
            public void onScrollMore() {

            }
        };
        recyclerView.addOnScrollListener(coolRecycleViewLoadMoreListener);

        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.oo_color));
        // 设置刷新样式
        swpEmpty.setRefreshStyle(4);
        // swipeRefreshLayout刷新事件
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling the empty view only stops the spinner; no getList call is made, so
                // nothing reloads.
                swpEmpty.setRefreshing(false);
            }
        });

        // First load: page 1 with the default type "0".
        getList(true);
    }

    @Override
    public void onEventMainThread(FailVO msg) {
        super.onEventMainThread(msg);
        // A failure hides the progress dialog. A failed later page is undone so it can load again.
        CoolPublicMethod.hideProgressDialog();
        if (loadingMore) {
            loadingMore = false;
            page--;
            coolRecycleViewLoadMoreListener.isLoading = false;
        }
    }

    @Subscribe
    public void onEventMainThread(GetMyArtGalleryVO msg) {
        // Cleared on every response, because the request in flight has ended.
        loadingMore = false;
        if (msg.getGoodsList() != null && msg.getGoodsList().size() > 0) {
            if (page == 1) {
                // Page 1 replaces mList with the response's list; later pages are appended to it,
                // and the adapter then gets the same list back.
                mList = msg.getGoodsList();
            } else {
                for (int i = 0; i < msg.getGoodsList().size(); i++) {
                    mList.add(msg.getGoodsList().get(i));
                }
            }

            cardAdapter.setmList(mList);
            cardAdapter.notifyDataSetChanged();

            // A non-empty page always shows the cards and hides the empty view.
            swpEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (page == 1) {
            swpEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Runs even for an empty page. With 4 total pages, page 3 leaves load-more open, while
        // page 4 closes it by keeping isLoading true.
        if (msg.getPageBean().getTotalPages() > page) {
            coolRecycleViewLoadMoreListener.isLoading = false;
        } else {
            coolRecycleViewLoadMoreListener.isLoading = true;
        }
    }

    // 获取艺术馆列表
    private void getList(boolean isFresh) {
        // Example: at page 2 a load-more moves to 3 with loadingMore true, and a failure brings
        // page back to 2. A refresh or filter change always requests page 1.
        loadingMore = !isFresh;
        if (isFresh) {
            page = 1;
        } else {
            page++;
        }

        GetMyArtGalleryRequest getMyArtGalleryRequest = new GetMyArtGalleryRequest();
        getMyArtGalleryRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(MyArtistRoomActivity.this, "uid").toString());
        getMyArtGalleryRequest.setPageNo("" + page);
        getMyArtGalleryRequest.setPageSize("30");
        // 0-买家，1-店铺
        getMyArtGalleryRequest.setIsSeller(user.getIsSeller());
        // The category in type narrows the results; only the filter popup changes it.
        getMyArtGalleryRequest.setProductType(type);
        AYHttpUtil.GetMyArtGallery(MyArtistRoomActivity.this, getMyArtGalleryRequest);
    }

    @OnClick({R.id.img_close, R.id.img_filter})
    public void onViewClicked(View view) {
        // Close leaves the screen; filter builds and shows a new popup on each tap.
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_filter:
                initPop();
                break;
        }
    }

    /**
     * Builds the category popup from scratch each time, ticks the box for the current type, and
     * wires each row to set type and reload from page 1.
     */
    private void initPop() {
        // 加载弹出框的布局
        View popupView = getLayoutInflater().inflate(
                R.layout.pop_select_artist_room_source, null);
        LinearLayout parent = (LinearLayout) popupView
                .findViewById(R.id.parent);
        LinearLayout linear_all = (LinearLayout) popupView.findViewById(R.id.linear_all);
        LinearLayout linear_favorite = (LinearLayout) popupView.findViewById(R.id.linear_favorite);
        LinearLayout linear_order = (LinearLayout) popupView.findViewById(R.id.linear_order);
        LinearLayout linear_out = (LinearLayout) popupView.findViewById(R.id.linear_out);

        ImageView img_close = (ImageView) popupView.findViewById(R.id.img_close);
        final CheckBox cb_all = (CheckBox) popupView.findViewById(R.id.cb_all);
        final CheckBox cb_favorite = (CheckBox) popupView.findViewById(R.id.cb_favorite);
        final CheckBox cb_order = (CheckBox) popupView.findViewById(R.id.cb_order);
        final CheckBox cb_out = (CheckBox) popupView.findViewById(R.id.cb_out);
        // 买家则隐藏发布，店铺则显示
        if ("1".equalsIgnoreCase(user.getIsSeller())) {
            // The published row is shown only when the seller flag equals "1" (case ignored); any
            // other value, null included, hides it.
            linear_out.setVisibility(View.VISIBLE);
        } else {
            linear_out.setVisibility(View.GONE);
        }
        // Tapping the outer layout or the close icon dismisses the popup; pop is read at click
        // time, after it has been assigned below.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // 默认0所有
        if ("0".equalsIgnoreCase(type)) {
            cb_all.setChecked(true);
            cb_favorite.setChecked(false);
            cb_order.setChecked(false);
            cb_out.setChecked(false);
        } else if ("1".equalsIgnoreCase(type)) {
            cb_all.setChecked(false);
            cb_favorite.setChecked(true);
            cb_order.setChecked(false);
            cb_out.setChecked(false);
        } else if ("2".equalsIgnoreCase(type)) {
            cb_all.setChecked(false);
            cb_favorite.setChecked(false);
            cb_order.setChecked(true);
            cb_out.setChecked(false);
        } else {
            // Reached for type "3" and for any other value, so the published box is ticked.
            cb_all.setChecked(false);
            cb_favorite.setChecked(false);
            cb_order.setChecked(false);
            cb_out.setChecked(true);
        }
        // Each row ticks only its own box, closes the popup, sets type and reloads from page 1.
        // The boxes are rebuilt on the next open, so these ticks matter only while the popup is
        // closing.
        linear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_all.setChecked(true);
                cb_favorite.setChecked(false);
                cb_order.setChecked(false);
                cb_out.setChecked(false);
                pop.dismiss();
                type = "0";
                getList(true);
            }
        });
        linear_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_all.setChecked(false);
                cb_favorite.setChecked(true);
                cb_order.setChecked(false);
                cb_out.setChecked(false);
                pop.dismiss();
                type = "1";
                getList(true);
            }
        });
        linear_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_all.setChecked(false);
                cb_favorite.setChecked(false);
                cb_order.setChecked(true);
                cb_out.setChecked(false);
                pop.dismiss();
                type = "2";
                getList(true);
            }
        });
        linear_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_all.setChecked(false);
                cb_favorite.setChecked(false);
                cb_order.setChecked(false);
                cb_out.setChecked(true);
                pop.dismiss();
                type = "3";
                getList(true);
            }
        });

        // 创建PopupWindow对象，指定宽度和高度
        pop = new PopupWindow(popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置可以获得焦点
        pop.setFocusable(true);
        // 设置弹窗的背景
        pop.setBackgroundDrawable(new BitmapDrawable());
        // 在屏幕中央显示
        pop.showAtLocation(activityArtistRoom, Gravity.CENTER, 0, 0);
    }

}
