/*
 * Shows a searchable, paged list of art shows fetched from the server, with pull-to-refresh,
 * load-more, an empty view and a web page for each item. findViews wires the list and its
 * listeners, then starts a refresh whose listener calls getList(true). getList sets the page
 * number and builds a request with that page, a page size of 20, the keyword and the stored user
 * id; GetArtShowList posts it. The response either replaces or extends mDatas, redraws the list
 * and switches the empty view and the no-more footer. The fields page and mDatas are shared by the
 * listeners, the request code and the callbacks.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.activity.CommonWebViewActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetArtShowListRequest;
import com.fenvivel.aiyiapp.vo.GetArtShowListVO;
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

public class AllActivitiesActivity extends AYBaseActivity {
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Binds one item of mDatas to the item layout; it is wrapped at the adapter step below, and
     * that wrapper is what the list view uses.
     */
    private CoolCommonRecycleviewAdapter<GetArtShowListVO.ArtShowsBean> adapter;
    /**
     * The page that was last requested. The callbacks read it to choose between replacing and
     * appending, and to decide when there are no more pages.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Starts null. A non-empty page 1 replaces it with the response's list, and later pages append
     * to it. Both item binding and item clicks index into it by position.
     */
    private List<GetArtShowListVO.ArtShowsBean> mDatas;
    /**
     * Sent as the request's page size and also passed to refreshComplete in both callbacks.
     */
    private int pagesize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views by id in
        // it, and findViews needs those bound fields.
        setContentLayout(R.layout.activity_all_activities);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        finish();
    }

    private void findViews() {
        setmTopTitle("热门活动");
        tvNoDataInfo.setText("没有找到相关活动，换个词试试吧");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        //布局管理
        linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        //初始化Adapter
        adapter = new CoolCommonRecycleviewAdapter<GetArtShowListVO.ArtShowsBean>(mDatas, this, R.layout.item_all_activities_item) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                ImageView imgPic = (ImageView) holder.getView(R.id.img_pic);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvAddress = (TextView) holder.getView(R.id.tv_address);

                // Reads the activity's mDatas rather than any list held by the adapter. Each
                // successful load hands the same list to setmDatas, so the two stay in step.
                tvName.setText(AllActivitiesActivity.this.mDatas.get(position).getTitle());
                tvTime.setText(AllActivitiesActivity.this.mDatas.get(position).getStartTime() + "-" + AllActivitiesActivity.this.mDatas.get(position).getEndTime());
                tvAddress.setText(AllActivitiesActivity.this.mDatas.get(position).getAddress());
                CoolGlideUtil.urlInto(AllActivitiesActivity.this, AllActivitiesActivity.this.mDatas.get(position).getCoverImg(), imgPic);


            }
        };
        // The wrapper adds the refresh header and load-more footer around the plain adapter, and
        // it carries the item click listener.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcv.setLoadingMoreProgressStyle(22);
        // Pulling down reloads from page 1; the load-more listener below asks for the next page.
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
        rcv.setLoadMoreEnabled(true);
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(false);
            }
        });
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Nothing in onCreate calls getList directly, so the first page is requested only through
        // the refresh listener above.
        rcv.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AllActivitiesActivity.this, CommonWebViewActivity.class);
                // The clicked position indexes mDatas directly. The id is sent as a string, and
                // the type extra is always "12".
                intent.putExtra("url", mDatas.get(position).getShowUrl());
                intent.putExtra("id", mDatas.get(position).getId() + "");
                intent.putExtra("type", "12");
                startActivity(intent);
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. True is returned for every
                // action, so other actions are consumed without doing anything.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CoolPublicMethod.hintKbTwo(AllActivitiesActivity.this);
                    // The new search reads the current keyword text and restarts at page 1, which
                    // replaces the old list on success.
                    getList(true);
                }
                return true;
            }
        });
    }

    /**
     * 活动列表
     *
     * @param flag true 刷新第一页，false 加载下一页
     */
    private void getList(boolean flag) {
        // true restarts at page 1 and false moves to the next page before the request is sent, so
        // page holds the requested page, and a failed load-more steps it back. For example, a
        // refresh followed by two load-mores requests page 3.
        if (flag) {
            page = 1;
        } else {
            page++;
        }
        GetArtShowListRequest request = new GetArtShowListRequest();
        // The customer id is the locally stored "uid" value, turned into a string.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setPageNo(page);
        request.setPageSize(pagesize);
        request.setQuery(etKeyword.getText().toString());
        GetArtShowList(request);
    }


    /**
     * 展览列表
     *
     * @param request
     */
    public void GetArtShowList(GetArtShowListRequest request) {
        // Serialises the request to JSON and posts it to index/artShow.app, with the result
        // handled in the callback below.
        CoolHttp.BASE(new PostRequest("index/artShow.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetArtShowListVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetArtShowListVO> data) {
                CoolLogTrace.i("request onSuccess!");
                // The refresh or load-more indicator is ended before the null check, so it stops
                // even when no data arrives.
                rcv.refreshComplete(pagesize);
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                // Only the code "00000" is taken as success. Any other code goes to the error
                // branch.
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    if (data.getData().getArtShows() != null && data.getData().getArtShows().size() > 0) {
                        // Page 1 replaces the whole list; later pages append each returned item in
                        // order.
                        if (page == 1) {
                            mDatas = data.getData().getArtShows();
                        } else {
                            for (int i = 0; i < data.getData().getArtShows().size(); i++) {
                                mDatas.add(data.getData().getArtShows().get(i));
                            }
                        }
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        // For example, with totalPages 3 a successful page 3 sets no-more, so the
                        // footer shows its end hint and load-more stops.
                        if (data.getData().getPageBean().getTotalPages() <= page) {
                            rcv.setNoMore(true);
                        }
                        // Any non-empty page hides the empty view, so results after an empty
                        // search bring the list back.
                        emptyView.setVisibility(View.GONE);
                        rcv.setVisibility(View.VISIBLE);
                    } else {
                        // An empty result only shows the empty view on page 1. An empty later page
                        // leaves the loaded items on screen and sets no-more.
                        if (page == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);
                        } else {
                            rcv.setNoMore(true);
                        }
                    }
                } else {
                    // For example, if loading page 3 returns an error code, page drops back to 2,
                    // and the next load-more asks for page 3 again.
                    if (page > 1) {
                        page--;
                    }
                    // The server's code and message are passed on to AYHttpUtil.resultCode.
                    AYHttpUtil.resultCode(AllActivitiesActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                rcv.refreshComplete(pagesize);
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                // A network failure rolls back the page the same way. The int error code is
                // converted to a string for resultCode.
                if (page > 1) {
                    page--;
                }
                AYHttpUtil.resultCode(AllActivitiesActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * Tapping the empty view retries from page 1 with whatever keyword is currently typed.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getList(true);
    }
}
