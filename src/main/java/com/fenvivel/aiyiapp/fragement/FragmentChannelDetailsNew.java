/*
 * Shows the same paged group-message list as the hot fragment, with the same layout, but it
 * requests type "0" and keeps the layout's own empty-view text and image. Refresh, login events
 * over EventBus, taps on the empty view and load-more all set page and call GetMessagesByGroup.
 * Each request records the page it asked for, and its success callback is ignored once page has
 * moved on, so a late answer cannot replace or extend a list that was reset in the meantime. A
 * failure steps page back only when it belongs to the current request.
 */
package com.fenvivel.aiyiapp.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.fenvivel.aiyiapp.adapter.ChannelDetailHotAdapter;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetMessagesByGroupRequest;
import com.fenvivel.aiyiapp.vo.LoginFinishVO;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.recycleview.interfaces.OnLoadMoreListener;
import com.njcool.lzccommon.recycleview.interfaces.OnRefreshListener;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerViewAdapter;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentChannelDetailsNew extends Fragment {

    @BindView(R.id.rcv)
    LRecyclerView rcv;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private Unbinder unbinder;
    private LinearLayoutManager linearLayoutManager;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    /**
     * Replaced on page 1 and appended to on later pages; null until a non-empty first page
     * arrives.
     */
    private List<MomentsListVO.MessagesBean> mDatas;

    /**
     * One-based page, compared with each request's saved page to spot stale responses.
     */
    private int page = 1;
    private String id="";
    private ChannelDetailHotAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private int pagesize = 20;
    /**
     * The bundle must hold the group id under "id", which initView reads.
     */
    public static Fragment getInstance(Bundle bundle){
        FragmentChannelDetailsNew fragment=new FragmentChannelDetailsNew();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroyView unregisters, and onViewCreated registers again only if needed, since
        // EventBus rejects a second registration.
        EventBus.getDefault().register(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_channel_detail_hot, container, false);
        // Binds rcv and the other view fields that initView uses next.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);

    }

    private void initView(View view) {
        id=getArguments().getString("id");
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rcv.setLayoutManager(linearLayoutManager);
        adapter = new ChannelDetailHotAdapter(getActivity());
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
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                getList(false);

            }
        });
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Loading starts from this refresh call; initView never calls getList itself.
        rcv.refresh();



    }
    /**
     * Refresh resets page to 1, and load-more asks for the next page.
     */
    private void getList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        GetMessagesByGroup();
    }
    @Subscribe
    public void onEventMainThread(LoginFinishVO vo) {
        getList(true);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so later callbacks stop at the rcv null check.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Tapping the empty view reloads from page 1.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getList(true);
    }
    public void GetMessagesByGroup() {
        // Snapshot of the page sent. Example: load-more sends page 3, then a pull-to-refresh sets
        // page to 1; when the page-3 answer arrives, 3 != 1 and it is dropped rather than appended
        // to the fresh list.
        final int requestPage = page;

        GetMessagesByGroupRequest request = new GetMessagesByGroupRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setGroup(id);
        request.setType("0");
        request.setPageNo(page);
        request.setPageSize(pagesize);
        CoolHttp.BASE(new PostRequest("message/getMessagesByGroup.app")
                .setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<MomentsListVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<MomentsListVO> resulty) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // A stale response returns before refreshComplete, which leaves the
                        // indicator to the current request.
                        if (rcv == null || requestPage != page) {
                            return;
                        }
                        // Called before the null check so the refresh or load-more indicator stops
                        // on every current response.
                        rcv.refreshComplete(pagesize);
                        if (resulty == null) {
                            return;
                        }
                        // "00000" is success; other codes go to AYHttpUtil.resultCode with the
                        // server message.
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                            // An empty page 1 shows the empty view; an empty later page leaves the
                            // screen as it is, and page keeps its incremented value.
                            if (resulty.getData().getMessages()!=null&&resulty.getData().getMessages().size()>0) {
                                if (page == 1) {
                                    mDatas = resulty.getData().getMessages();
                                } else {
                                    for (int index = 0; index < resulty.getData().getMessages().size(); index++) {
                                        mDatas.add(resulty.getData().getMessages().get(index));
                                    }
                                }

                                adapter.setmData(mDatas);
                                adapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();

                                // With 3 total pages, page 3 gives 3 <= 3, and load-more is
                                // switched off.
                                if (resulty.getData().getPageBean().getTotalPages() <= page) {
                                    rcv.setNoMore(true);
                                }
                                emptyView.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);

                            } else {
                                if (page == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    rcv.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            AYHttpUtil.resultCode(getActivity(), resulty.getErrcode(), resulty.getErrmsg());

                        }

                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Only the current request undoes its increment: if page 3 fails while
                        // still current, page returns to 2; if a refresh has set page to 1
                        // meanwhile, nothing changes.
                        if (requestPage == page && page > 1) {
                            page--;
                        }
                        CoolPublicMethod.hideProgressDialog();
                        if (rcv == null) {
                            return;
                        }
                        // Failures are not checked for staleness, so any failure stops the
                        // indicator and reports its error.
                        rcv.refreshComplete(pagesize);

                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(getActivity(), "" + errorCode, errorMsg);

                    }

                });
    }

}
