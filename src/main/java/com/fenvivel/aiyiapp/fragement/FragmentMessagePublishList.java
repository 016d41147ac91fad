/*
 * Shows a paged, pull-to-refresh list of type "3" push messages for the user whose id is stored
 * locally under "uid", with a placeholder view when the first page is empty. A pull-down refresh
 * or a tap on the placeholder calls getList(true), which resets page to 1, and load-more calls
 * getList(false), which advances it. Both then post GetInfoDiscounts, whose callback replaces
 * mDatas for page 1 or appends to it for later pages, and hands the list to the adapter. Tapping a
 * row posts a read mark through ReadPush, hides its unread dot locally and, if the row has a URL,
 * opens it in CommonWebViewActivity. initView runs only after onCreateView has bound the views,
 * because it uses them directly.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.CommonWebViewActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetPushListRequest;
import com.fenvivel.aiyiapp.request.ReadPushRequest;
import com.fenvivel.aiyiapp.vo.GetInfoDiscountsVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.log.ViseLog;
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
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentMessagePublishList extends Fragment {

    @BindView(R.id.rcv)
    LRecyclerView rcv;

    @BindView(R.id.img_no_data)
    ImageView imgNoData;

    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private Unbinder unbinder;
    /**
     * Holds the rows shown by the list. A page-1 response replaces it with the response's own
     * list, and later pages are appended to it. The row binder and the click listener read from
     * this field by position, so the adapter is given the same list through setmDatas after every
     * change.
     */
    private List<GetInfoDiscountsVO.PushListBean> mDatas;
    private CoolCommonRecycleviewAdapter<GetInfoDiscountsVO.PushListBean> adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * This is a 1-based page number. getList sets or advances it before each request, and the
     * response handler uses the value captured for its request to decide between replacing and
     * appending.
     */
    private int page = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Sent as the page size of each request and also passed to refreshComplete when a request
     * finishes.
     */
    private int pagesize = 20;


    /**
     * A tap on the empty placeholder reloads from page 1, the same way a pull-down refresh does.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getList(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_message_notice_list, container, false);
        // The returned Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(final View view) {
        tvNoDataInfo.setText("没有找到相关消息，我们继续玩耍吧");
        imgNoData.setImageResource(R.mipmap.no_more_message);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rcv.setLayoutManager(linearLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<GetInfoDiscountsVO.PushListBean>(mDatas, getActivity(), R.layout.item_message_publish_list) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvSummary = (TextView) holder.getView(R.id.tv_summary);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView imgPoint = (TextView) holder.getView(R.id.img_point);
                // An isRead value of "1" hides the dot. INVISIBLE keeps the dot's space, so the
                // row layout does not shift between read and unread rows.
                if (mDatas.get(position).getIsRead().equalsIgnoreCase("1")) {
                    imgPoint.setVisibility(View.INVISIBLE);
                } else {
                    imgPoint.setVisibility(View.VISIBLE);
                }
                tvTime.setText(mDatas.get(position).getTime());
                tvTitle.setText(mDatas.get(position).getTitle());
                tvSummary.setText(mDatas.get(position).getDesc());
            }
        };
        // The wrapper adapter is the one set on rcv, and both adapters are notified after a data
        // change.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头
        rcv.setLoadingMoreProgressStyle(22);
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
        // Called only after the refresh and load-more listeners are attached, so this first load
        // goes through the same page-1 path as a manual refresh.
        rcv.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is marked read locally and redrawn right away, without waiting for the
                // server. ReadPush does not act on its result, so the row stays read even if that
                // request fails.
                ReadPush(mDatas.get(position).getId());
                mDatas.get(position).setIsRead("1");
                adapter.notifyItemChanged(position);
                // Only rows with a non-empty URL open a page, and the URL is passed under the
                // "url" extra.
                if (!TextUtils.isEmpty(mDatas.get(position).getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mDatas.get(position).getUrl());
                    Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * true starts over at page 1, and false moves to the next page. For example, after page 2 has
     * loaded, a load-more sets page to 3 before the request is sent.
     */
    private void getList(boolean isPullUpRefresh) {
        if (isPullUpRefresh) {
            page = 1;
        } else {
            page++;
        }
        GetInfoDiscounts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the request from the stored uid, type "3", the current page and pagesize, then posts
     * it as JSON.
     */
    public void GetInfoDiscounts() {
        GetPushListRequest getinforesquest = new GetPushListRequest();
        getinforesquest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        getinforesquest.setType("3");
        getinforesquest.setPageNo(page);
        getinforesquest.setPageSize(pagesize);
        // Captures the page this request asks for. A later getList call can change page before
        // this response arrives, and the callback needs to know which page it holds.
        final int requestPage = page;


        CoolHttp.BASE(new PostRequest("index/getPushList.app").setJson(GsonUtil.gson().toJson(getinforesquest))).request(new ACallback<BaseResulty<GetInfoDiscountsVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetInfoDiscountsVO> resulty) {
                ViseLog.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // After onDestroyView the unbinder sets rcv to null, so a response that arrives
                // late returns here without touching any views.
                if (rcv == null) {
                    return;
                }
                // The refresh or load-more indicator is stopped before the result checks, so it
                // also stops on a null result.
                rcv.refreshComplete(pagesize);
                if (resulty == null) {
                    return;
                }
                // Only "00000" counts as success. Any other code is passed to
                // AYHttpUtil.resultCode together with the error message.
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                    ///返回成功
                    if (resulty.getData().getPushList() == null || resulty.getData().getPushList().size() <= 0) {
                        // An empty result shows the placeholder only for page 1. An empty later
                        // page leaves the rows already loaded on screen.
                        if (requestPage == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);
                        }
                    } else {
                        if (requestPage == 1) {
                            mDatas = resulty.getData().getPushList();
                        } else {
                            for (int i = 0; i < resulty.getData().getPushList().size(); i++) {
                                mDatas.add(resulty.getData().getPushList().get(i));
                            }
                        }
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        // Turns off further load-more once the last page has arrived. For example,
                        // with totalPages 3, a response for requestPage 3 sets noMore.
                        if (resulty.getData().getPageBean().getTotalPages() <= requestPage) {
                            rcv.setNoMore(true);
                        }
                        emptyView.setVisibility(View.GONE);
                        rcv.setVisibility(View.VISIBLE);
                    }
                } else {
                    AYHttpUtil.resultCode(getActivity(), resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                // Undoes the increment of a failed load-more, so the next attempt asks for the
                // same page again. For example, a load-more that moves page from 2 to 3 and fails
                // sets page back to 2. The page == requestPage check leaves page alone if a newer
                // getList has already changed it, and page 1 is never lowered.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                if (rcv == null) {
                    return;
                }
                // Stops the refresh or load-more indicator so the list can be pulled again after a
                // failure.
                rcv.refreshComplete(pagesize);
                ViseLog.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(getActivity(), errorCode + "", errorMsg);
            }
        });
    }


    /**
     * Posts a read mark for one push message with the same uid and type as the list request. The
     * response is only logged, and a success code triggers no further action.
     */
    public void ReadPush(String id) {
        ReadPushRequest getinfourl = new ReadPushRequest();
        getinfourl.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        getinfourl.setType("3");
        getinfourl.setId(id);

        CoolHttp.BASE(new PostRequest("index/readPush.app").setJson(GsonUtil.gson().toJson(getinfourl))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty resulty) {
                ViseLog.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                    ///返回成功
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                ViseLog.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
            }
        });
    }
}
