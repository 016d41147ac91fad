/*
 * Shows a paged, pull-to-refresh list of push messages of type "1" for the customer id stored
 * locally under "uid", fetched by POST from index/getPushList.app. Pull-to-refresh and a tap on
 * the empty placeholder call getList(true), which resets page to 1. Load-more calls
 * getList(false), which advances page. Both then call GetInfoDiscounts, whose callback replaces or
 * extends mDatas and hands it to the inner adapter wrapped by mLRecyclerViewAdapter. Tapping a row
 * marks it read locally, reports it through ReadPush, and opens its url in CommonWebViewActivity
 * when it has one.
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
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentMessageSaleList extends Fragment {
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<GetInfoDiscountsVO.PushListBean> adapter;
    /**
     * Current 1-based page number. getList sets it before each request, it is sent as pageNo, and
     * the callback reads it to decide between replacing and appending.
     */
    private int page = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Rows shown by the adapter. It starts null, is first assigned when page 1 returns a non-empty
     * list, and later pages append to it.
     */
    private List<GetInfoDiscountsVO.PushListBean> mDatas;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private Unbinder unbinder;
    /**
     * Page size sent with every list request and also passed to refreshComplete.
     */
    private int pagesize = 20;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_message_notice_list, container, false);
        // ButterKnife fills rcv, imgNoData, tvNoDataInfo and emptyView and attaches the empty-view
        // click. The Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up here, after binding in onCreateView, so the bound fields are already
        // assigned.
        initView(view);

    }

    /**
     * Tapping the empty placeholder retries from the first page.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getList(true);
    }

    private void initView(View view) {
        tvNoDataInfo.setText("没有找到相关消息，我们继续玩耍吧");
        imgNoData.setImageResource(R.mipmap.no_more_message);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rcv.setLayoutManager(linearLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<GetInfoDiscountsVO.PushListBean>(mDatas, getActivity(), R.layout.item_message_sale_list) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_summary = (TextView) holder.getView(R.id.tv_summary);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                ImageView img_pic = (ImageView) holder.getView(R.id.img_pic);
                TextView img_point = (TextView) holder.getView(R.id.img_point);
                // The dot stays visible for any isRead value other than "1" (case-insensitive), so
                // a freshly tapped row loses it once setIsRead("1") and the redraw run.
                if (mDatas.get(position).getIsRead().equalsIgnoreCase("1")) {
                    img_point.setVisibility(View.INVISIBLE);
                } else {
                    img_point.setVisibility(View.VISIBLE);
                }
                tv_time.setText(mDatas.get(position).getTime());
                tv_title.setText(mDatas.get(position).getTitle());
                tv_summary.setText(mDatas.get(position).getContent());

                // GONE rather than INVISIBLE, so rows without an image do not reserve space for
                // the picture.
                if (TextUtils.isEmpty(mDatas.get(position).getImgSrc())) {
                    img_pic.setVisibility(View.GONE);
                } else {
                    img_pic.setVisibility(View.VISIBLE);
                    CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getImgSrc(), img_pic);
                }
            }
        };
        // rcv holds this wrapper rather than the inner adapter, so item clicks and the private
        // notifyDataSetChanged go through it.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcv.setLoadingMoreProgressStyle(22);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
        rcv.setLoadMoreEnabled(true);
        // Load-more requests the next page, and the list callback switches it off with setNoMore
        // once totalPages is reached.
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(false);
            }
        });
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Fires the refresh listener, so the first page loads as soon as the view is built.
        rcv.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The read report runs without waiting. The local isRead flag and the row redraw
                // happen immediately, whatever the server answers.
                ReadPush(mDatas.get(position).getId());
                mDatas.get(position).setIsRead("1");
                adapter.notifyItemChanged(position);
                // Only rows with a non-empty url open the web page.
                if (!TextUtils.isEmpty(mDatas.get(position).getUrl())) {
                    Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("url", mDatas.get(position).getUrl());
                    startActivity(intent);
                }

            }
        });
    }


    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Example: after pages 1 and 2 have loaded, load-more sets page to 3 before the request. If
     * that request fails, onFail steps it back to 2, so the next attempt asks for page 3 again.
     */
    private void getList(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        GetInfoDiscounts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void GetInfoDiscounts() {
        GetPushListRequest request = new GetPushListRequest();
        // The customer id is whatever CoolSPUtil holds under "uid", converted with toString.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setType("1");
        request.setPageNo(page);
        request.setPageSize(pagesize);
        CoolHttp.BASE(new PostRequest("index/getPushList.app")
                .setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetInfoDiscountsVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetInfoDiscountsVO> response) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // unbind sets rcv to null in onDestroyView, so a response that arrives
                        // after the view is gone is dropped here.
                        if (rcv == null) {
                            return;
                        }
                        // Ends the refresh or load-more indicator before any result checks, so it
                        // stops even for a null or error response.
                        rcv.refreshComplete(pagesize);
                        if (response == null) {
                            return;
                        }
                        // Only errcode "00000" has its data read. Any other code goes to
                        // AYHttpUtil.resultCode with the server message.
                        if (response.getErrcode().equalsIgnoreCase("00000")) {
                            if (response.getData().getPushList() != null && response.getData().getPushList().size() > 0) {
                                // Page 1 replaces the whole list with the returned one, and later
                                // pages append item by item.
                                if (page == 1) {
                                    mDatas = response.getData().getPushList();
                                } else {
                                    for (int i = 0; i < response.getData().getPushList().size(); i++) {
                                        mDatas.add(response.getData().getPushList().get(i));
                                    }
                                }
                                // The list is handed to the adapter again because a page-1
                                // response makes mDatas a different list object.
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                notifyDataSetChanged();
                                // Example: with totalPages 3 and page 3, 3 <= 3 switches load-more
                                // off, while page 2 would leave it enabled.
                                if (response.getData().getPageBean().getTotalPages() <= page) {
                                    rcv.setNoMore(true);
                                }
                                emptyView.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);
                            } else {
                                // An empty result on a later page keeps the existing rows. Only an
                                // empty first page swaps in the placeholder.
                                if (page == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    rcv.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            AYHttpUtil.resultCode(getActivity(), response.getErrcode(), response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        // Rolls back the increment getList made for a failed load-more, never
                        // going below 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                        if (rcv == null) {
                            return;
                        }
                        rcv.refreshComplete(pagesize);
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(getActivity(), "" + errCode, errMsg);
                    }
                });
    }

    /**
     * Reports one message as read on index/readPush.app with the same customer id and type. The
     * result only affects logging and the progress dialog.
     */
    public void ReadPush(String id) {
        ReadPushRequest request = new ReadPushRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setType("1");
        request.setId(id);
        CoolHttp.BASE(new PostRequest("index/readPush.app")
                .setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty response) {
                        ViseLog.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (response == null) {
                            return;
                        }
                        if (response.getErrcode().equalsIgnoreCase("00000")) {
                        } else {
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        ViseLog.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                    }
                });
    }

}
