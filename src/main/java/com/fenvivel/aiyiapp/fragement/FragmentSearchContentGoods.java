/*
 * Shows the results of a works search as a two-column staggered grid that pages through a POST
 * endpoint. initView builds the grid, the adapter and the pull-to-refresh and load-more listeners,
 * which call getArtist with true or false. getArtist sets the shared page counter and builds a
 * request, and SearchWorks sends it; on success it replaces or appends to mDatas, and it switches
 * between the list and the empty view. EventBus events change key or trigger a reload, and the
 * view fields bound in onCreateView must exist before initView runs.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.SearchWorksRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.LoginFinishVO;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.fenvivel.aiyiapp.vo.SearchKeyBean;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.recycleview.interfaces.OnItemClickListener;
import com.njcool.lzccommon.recycleview.interfaces.OnLoadMoreListener;
import com.njcool.lzccommon.recycleview.interfaces.OnRefreshListener;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerViewAdapter;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentSearchContentGoods extends Fragment {
    @BindView(R.id.rcv_search)
    LRecyclerView rcvSearch;
    /**
     * Starts empty so getArtist sends nothing until a key comes from the arguments or from a
     * SearchKeyBean event.
     */
    private String key = "";
    /**
     * One-based page number: it is reset to 1 on refresh, incremented on load-more and decremented
     * again when the request fails.
     */
    private int page = 1;
    private StaggeredGridLayoutManager mgridLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean> adapter;
    /**
     * The first page replaces this list and later pages are appended to it; onBindView and the
     * click listener index into it by position.
     */
    private List<MomentsListVO.MessagesBean> mDatas;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.activity_store)
    LinearLayout activityStore;

    /**
     * The Bundle must hold a "key" string, which initView reads from getArguments.
     */
    public static Fragment getInstance(Bundle args){
        FragmentSearchContentGoods fragmentMyFollowGoods = new FragmentSearchContentGoods();
        fragmentMyFollowGoods.setArguments(args);
        return fragmentMyFollowGoods;
    }
private Unbinder unbinder;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registers once per fragment instance; onViewCreated registers again only when
        // onDestroyView has unregistered it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_search_content_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After onDestroyView unregisters, a recreated view would receive no events without this
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    private void initView(View view) {
        tvNoDataInfo.setText("没有找到相关作品，换个词试试吧");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        key = getArguments().getString("key");

        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items to fill gaps
        // between uneven columns.
        mgridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//实例化
        mgridLayoutManager.setGapStrategy(StaggeredGridLayoutManager
                .GAP_HANDLING_NONE);//设置间隙
        rcvSearch.setLayoutManager(mgridLayoutManager);

        adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean>(mDatas, getActivity(), R.layout.item_search_content_goods) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                ImageView pic = (ImageView) holder.getView(R.id.img_pic);
                TextView name = (TextView) holder.getView(R.id.tv_name);
                TextView info = (TextView) holder.getView(R.id.tv_author);

                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);

                // Each image is half the screen width minus 20dp, for example 1080 px at density 3
                // gives 540 - 60 = 480 px; max height is the half width times 5, here 2700 px.
                ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
                layoutParams.width = outMetrics.widthPixels * 1 / 2 - dp2px( 20);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                pic.setLayoutParams(layoutParams);
                pic.setMaxWidth(outMetrics.widthPixels * 1 / 2 - dp2px( 20));
                pic.setMaxHeight(outMetrics.widthPixels * 1 / 2 * 5);

                // Only the first picture is shown, so each item needs at least one entry in
                // getPics.
                CoolGlideUtil.urlInto2(getActivity(), mDatas.get(position).getPics().get(0), pic);
                name.setText(mDatas.get(position).getWorksName());
                // Builds "author | category | " and then each non-empty dimension followed by "x".
                StringBuffer sb = new StringBuffer();
                sb.append(mDatas.get(position).getAuthor() + " | ");
                sb.append(mDatas.get(position).getCate().getCateName() + " | ");

                if (!TextUtils.isEmpty(mDatas.get(position).getWorksLong()))
                    sb.append(mDatas.get(position).getWorksLong() + "x");
                if (!TextUtils.isEmpty(mDatas.get(position).getWorksWidth()))
                    sb.append(mDatas.get(position).getWorksWidth() + "x");
                if (!TextUtils.isEmpty(mDatas.get(position).getWorksHeight()))
                    sb.append(mDatas.get(position).getWorksHeight() + "x");
                if (!TextUtils.isEmpty(mDatas.get(position).getWorksDia()))
                    sb.append(mDatas.get(position).getWorksDia() + "x");

                // Example: long "50", width empty and height "40" give "A | Oil | 50x40x", and the
                // trailing x is cut to give "A | Oil | 50x40cm". With no dimensions the text ends
                // in " | cm".
                if(sb.toString().endsWith("x")){
                    info.setText(sb.toString().substring(0, sb.toString().length() - 1) + "cm");
                }else {
                    info.setText(sb.toString() + "cm");
                }
            }
        };
        // The wrapper adds the refresh header and load-more footer around the inner adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcvSearch.setAdapter(mLRecyclerViewAdapter);
        rcvSearch.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        rcvSearch.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头
        rcvSearch.setLoadingMoreProgressStyle(22);//设置上拉加载更多Progress的样式

        rcvSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArtist(true);
            }
        });
        //加载更多监听
        rcvSearch.setLoadMoreEnabled(true);
        rcvSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getArtist(false);
            }
        });
        //设置头部加载颜色
        rcvSearch.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);//设置头部加载颜色
        //设置底部加载颜色
        rcvSearch.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcvSearch.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");//设置底部加载文字提示
        // Starts the first load through onRefresh, which calls getArtist(true).
        rcvSearch.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the item id and "skip" set to false.
                getActivity().startActivity(new Intent(getActivity(), WorksDetailActivity.class)
                        .putExtra("id", mDatas.get(position).getId())
                        .putExtra("skip", false)
                );
            }
        });
    }

    /**
     * With an empty key it only stops the refresh indicator. The page is changed before the
     * request, because the SearchWorks callbacks read page to choose between replacing and
     * appending.
     */
    private void getArtist(boolean isRefresh) {
        if(TextUtils.isEmpty(key)) {
            rcvSearch.refreshComplete(30);
            return;
        }
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        SearchWorksRequest request = new SearchWorksRequest();
        // Uses the "uid" value saved locally as the customer id.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setPageNo(page);
        request.setPageSize(30);
        request.setQuery(key);//作者或者作品名称
        SearchWorks(request);
    }

    /**
     * Notifies the wrapper adapter, not only the inner one, so the header and footer rows are
     * redrawn as well.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(FailVO e) {
        rcvSearch.refreshComplete(30);
    }

    @Subscribe
    public void onEventMainThread(LoginFinishVO e) {
        getArtist(true);
    }


    @Subscribe
    public void onEventMainThread(SearchKeyBean e) {
        key = e.getKey();
        getArtist(true);
    }

    /**
     * Rounds to the nearest pixel, for example 20dp at density 2.75 gives 55 + 0.5 = 55.5,
     * truncated to 55.
     */
    public int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, so a response that arrives later finds rcvSearch
        // null and returns early.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void SearchWorks(SearchWorksRequest
                                    request) {
        // Sends the request serialized as JSON; the callback updates the list or reports the
        // error.
        CoolHttp.BASE(new PostRequest("index/searchWorks.app").setJson(GsonUtil.gson().toJson(request))).request(
                new ACallback<BaseResulty<MomentsListVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<MomentsListVO> o) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (o == null)
                            return;
                        if (rcvSearch == null)
                            return;

                        // "00000" is the success code; any other code goes to
                        // AYHttpUtil.resultCode.
                        if (o.getErrcode().equalsIgnoreCase("00000")) {
                                if (o.getData().getMessages() != null && o.getData().getMessages().size() > 0) {
                                    // Page 1 swaps in the new list and any later page appends to
                                    // the existing one.
                                    if (page == 1) {
                                        mDatas = o.getData().getMessages();
                                    } else {
                                        for (int i = 0; i < o.getData().getMessages().size(); i++) {
                                            mDatas.add(o.getData().getMessages().get(i));
                                        }
                                    }
                                    adapter.setmDatas(mDatas);
                                    adapter.notifyDataSetChanged();
                                    notifyDataSetChanged();
                                    rcvSearch.refreshComplete(30);
                                    // Load-more is turned off once the current page reaches the
                                    // total, for example after page 3 of 3.
                                    if (o.getData().getPageBean().getTotalPages() <= page) {
                                        rcvSearch.setNoMore(true);
                                    }
                                    emptyView.setVisibility(View.GONE);
                                    rcvSearch.setVisibility(View.VISIBLE);
                                } else {
                                    // An empty page 1 shows the empty view instead of the list; an
                                    // empty later page only stops the footer and keeps page at its
                                    // incremented value.
                                    rcvSearch.refreshComplete(30);
                                    if (page == 1) {
                                        emptyView.setVisibility(View.VISIBLE);
                                        rcvSearch.setVisibility(View.GONE);
                                    }
                                }
                        } else {
                                rcvSearch.refreshComplete(30);
                                AYHttpUtil.resultCode(getActivity(), o.getErrcode(), o.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        // The failed page is undone so the next load-more requests it again. This
                        // runs before the null check, so the counter is corrected even when the
                        // view is gone.
                        if (page > 1)
                            page--;
                        if (rcvSearch == null)
                            return;
                        rcvSearch.refreshComplete(30);

                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(getActivity(), errCode + "", errorMsg);
                    }
                });
    }

    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getArtist(true);
    }
}
