/*
 * Shows the training articles page by page, with pull-to-refresh and load-more on scroll.
 * getOrderList moves the shared page counter and posts a JSON request for 15 items. A success with
 * errcode "00000" goes to setData, which replaces the list on page 1 or appends to it otherwise.
 * setData then decides from the total page count whether the scroll listener's isLoading flag lets
 * another load start. Errors roll the page counter back and reopen loading. page, mDatas and
 * isLoading are the state these steps share.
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
import com.fenvivel.aiyiapp.request.GetTrainRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetTrainVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.log.ViseLog;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.util.List;

/**
 * 经纪人资料库
 */
public class ManagerKnowledgeActivity extends AYBaseActivity {

    /**
     * The 1-based page last requested. It is reset or advanced before each request and stepped
     * back when a later page fails.
     */
    private int page = 1;
    @BindView(R.id.rcv_knowleage)
    RecyclerView rcvKnowleage;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    /**
     * Holds page 1's list object itself, and later pages are added into that same object. It
     * becomes null after an empty page 1.
     */
    private List<GetTrainVO.PageBeanBean.ListBean> mDatas;
    private CoolCommonRecycleviewAdapter<GetTrainVO.PageBeanBean.ListBean> adapter;
    private LinearLayoutManager linearLayoutManager;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_manager_knowledge);
        // Binding must come before findViews, which uses the bound views.
        ButterKnife.bind(this);

        findViews();

    }


    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    private void findViews() {
        setmTopTitle("经纪人资料库");
        tvNoDataInfo.setText("没有更多资料");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);

        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing from either layout restarts at page 1.
                getOrderList(true);
            }
        });

        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.gray));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList(true);
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        rcvKnowleage.setLayoutManager(linearLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<GetTrainVO.PageBeanBean.ListBean>(this, mDatas, R.layout.item_manager_knowledge) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvAuthor = (TextView) holder.getView(R.id.tv_author);
                ImageView imgPic = (ImageView) holder.getView(R.id.img_pic);

                tvTitle.setText(mDatas.get(position).getArticleTitle());
                // getOAuthor() is dereferenced directly for every row.
                tvAuthor.setText(mDatas.get(position).getOAuthor().getAuthorName());
                CoolGlideUtil.urlInto(ManagerKnowledgeActivity.this, mDatas.get(position).getArticleImg(), imgPic);

            }
        };
        rcvKnowleage.setAdapter(adapter);
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // Requests the next page, then raises isLoading so scrolling does not fire again
                // until setData or a failure lowers it.
                getOrderList(false);
                isLoading = true;
            }

            @Override
            public void onScrollMore() {
            }
        };
        rcvKnowleage.addOnScrollListener(coolRecycleViewLoadMoreListener);
        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Bundle bundle = new Bundle();
                // Opens the article in CommonWebViewActivity, passing its URL, its id as text and
                // the fixed type "1".
                bundle.putString("url", mDatas.get(i).getArticleUrl());
                bundle.putString("id", mDatas.get(i).getId() + "");
                bundle.putString("type", "1");
                startActivity(CommonWebViewActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int i) {

            }
        });

        // Initial load of page 1.
        getOrderList(true);
    }


    /**
     * Stops both spinners first, then either shows the received items or, on an empty first page,
     * clears the list and shows the empty layout.
     */
    public void setData(GetTrainVO orderList) {
        if (swp != null) {
            swp.setRefreshing(false);
        }
        if (swpEmpty != null) {
            swpEmpty.setRefreshing(false);
        }
        if (orderList.getPageBean().getList() != null && orderList.getPageBean().getList().size() > 0) {
            if (page == 1) {
                // Page 1 replaces the list; any later page is copied item by item onto the end of
                // the existing list.
                mDatas = orderList.getPageBean().getList();
            } else {
                for (int i = 0; i < orderList.getPageBean().getList().size(); i++) {
                    mDatas.add(orderList.getPageBean().getList().get(i));
                }
            }
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();

            if (swp != null) {
                swp.setVisibility(View.VISIBLE);
            }
            if (swpEmpty != null) {
                swpEmpty.setVisibility(View.GONE);
            }
            // Loading reopens only while pages remain. With 3 total pages, page 2 sets isLoading
            // false so page 3 can be fetched, and page 3 sets it true, which stops further loads.
            if (orderList.getPageBean().getTotalPages() > page) {
                coolRecycleViewLoadMoreListener.isLoading = false;
            } else {
                coolRecycleViewLoadMoreListener.isLoading = true;
            }
        } else {
            // An empty later page changes nothing, so isLoading stays true as onLoadMore left it
            // and no further page is requested.
            if (page == 1) {
                mDatas = null;
                adapter.setmDatas(mDatas);
                adapter.notifyDataSetChanged();
                if (swp != null) {
                    swp.setVisibility(View.GONE);
                }
                if (swpEmpty != null) {
                    swpEmpty.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    private void getOrderList(boolean isReFresh) {
        GetTrainRequest request = new GetTrainRequest();
        // page changes before the request is sent; a failed load-more steps it back, an empty one
        // still leaves it advanced.
        if (isReFresh) {
            page = 1;
        } else {
            page++;
        }
        // Page number and size are both sent as strings, with 15 items per page.
        request.setPageNo("" + page);
        request.setPageSize("15");
        // The request object is serialised with Gson and posted as the JSON body to
        // "promote/train.app".
        CoolHttp.BASE(new PostRequest("promote/train.app")
                .setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetTrainVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetTrainVO> response) {
                /** 请求成功 */
                ViseLog.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (swp != null) {
                    swp.setRefreshing(false);
                    swpEmpty.setRefreshing(false);
                }

                // A null response is dropped after the spinners stop, leaving page and isLoading
                // as they were.
                if (response == null) {
                    return;
                }
                /** 根据服务器返回码判断：00000为成功 */
                if (response.getErrcode().equalsIgnoreCase("00000")) {
                    setData(response.getData());
                } /** 根据服务器返回码：返回错误码值 */
                else {
                    /** 根据服務器返回码:其他错误 */
                    if (page > 1) {
                        // Rolling back lets the next scroll request the same page again. For
                        // example, a failed page 3 returns page to 2, and the next onLoadMore asks
                        // for 3 again. A failed page 1 leaves page at 1.
                        page--;
                        coolRecycleViewLoadMoreListener.isLoading = false;
                    }
                    // The server's error code and message are passed on to AYHttpUtil.resultCode.
                    AYHttpUtil.resultCode(ManagerKnowledgeActivity.this, response.getErrcode(), response.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                /** 请求失败 */
                CoolPublicMethod.hideProgressDialog();
                // Same rollback as a server error code, so a network failure on a later page can
                // be retried by scrolling.
                if (page > 1) {
                    page--;
                    coolRecycleViewLoadMoreListener.isLoading = false;
                }
                ViseLog.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                // The numeric error code is passed on as a string.
                AYHttpUtil.resultCode(ManagerKnowledgeActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        // Only stops the spinners; list contents and page are untouched.
        if (swp != null) {
            swp.setRefreshing(false);
        }
        if (swpEmpty != null) {
            swpEmpty.setRefreshing(false);
        }
    }
}
