/*
 * Shows a paged, pull-to-refresh list of the customers that the user stored under "uid" follows,
 * and swaps in an empty-state view when the first page comes back empty. onViewCreated builds the
 * list and starts a refresh. The refresh and load-more listeners call getAttention, which sets the
 * shared page counter and builds the request. MyAttention posts the request, then merges the
 * result into mDatas on success or rolls the counter back on failure. The row binder reads mDatas
 * directly, so mDatas and page are the state every step shares, and a FailVO event on the bus also
 * stops the list's loading indicator.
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
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.MyAttentionRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.MyAttentionVO;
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
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMyAttention extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.activity_attention)
    LinearLayout activityAttention;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Pages are 1-based. A refresh resets this to 1 and each load-more increments it before
     * sending; a failed load-more puts it back.
     */
    private int page = 1;
    private List<MyAttentionVO.CustomersBean> mDatas;
    private CoolCommonRecycleviewAdapter<MyAttentionVO.CustomersBean> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private int pagesize = 15;

    /**
     * Wraps the given bundle as the fragment's arguments; nothing in this class reads them back.
     */
    public static Fragment getInstance(Bundle args) {
        FragmentMyAttention fragmentMyAttention = new FragmentMyAttention();
        fragmentMyAttention.setArguments(args);
        return fragmentMyAttention;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the default EventBus so that posted FailVO events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_my_attention, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView unregisters while the fragment instance may live on, so a recreated view
        // has to register again here; the check avoids registering twice on first creation, when
        // onCreate has already done it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);

    }


    /**
     * Needs the ButterKnife binding from onCreateView, because every view it configures is a bound
     * field.
     */
    private void initView(View view) {
        tvNoDataInfo.setText("还没有关注的人~快去关注喜欢的人吧");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        // The adapter starts with mDatas as it stands at this point; later results reach it
        // through setmDatas in MyAttention.
        adapter = new CoolCommonRecycleviewAdapter<MyAttentionVO.CustomersBean>(getActivity(), mDatas, R.layout.item_my_attention) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                CoolCircleImageView imgIcon = (CoolCircleImageView) holder.getView(R.id.img_icon);
                ImageView imgLevel = (ImageView) holder.getView(R.id.img_level);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvUserTag = (TextView) holder.getView(R.id.tv_user_tag);
                TextView tvSummary = (TextView) holder.getView(R.id.tv_summary);
                holder.getView(R.id.line);


                // A row with no label hides both the tag text and the level icon. Otherwise the
                // label text is shown and the icon is chosen from it: a label containing "机构" gets
                // the company icon, and any other label gets the person icon.
                if (TextUtils.isEmpty(FragmentMyAttention.this.mDatas.get(position).getLabel())) {
                    tvUserTag.setVisibility(View.GONE);
                    imgLevel.setVisibility(View.GONE);
                } else {
                    tvUserTag.setVisibility(View.VISIBLE);
                    imgLevel.setVisibility(View.VISIBLE);
                    tvUserTag.setText(FragmentMyAttention.this.mDatas.get(position).getLabel());
                    if (FragmentMyAttention.this.mDatas.get(position).getLabel().contains("机构"))
                        imgLevel.setImageResource(R.mipmap.icon_level_company);
                    else
                        imgLevel.setImageResource(R.mipmap.icon_level_person);

                }

                CoolGlideUtil.urlInto(FragmentMyAttention.this.getActivity(), FragmentMyAttention.this.mDatas.get(position).getCustomerImg(), imgIcon);
                tvName.setText(FragmentMyAttention.this.mDatas.get(position).getCustomerNickName());
                tvSummary.setText(FragmentMyAttention.this.mDatas.get(position).getSlogan());

            }
        };


        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头
        rcv.setLoadingMoreProgressStyle(22);//设置加载更多Progress的样式
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAttention(true);
            }
        });
        rcv.setLoadMoreEnabled(true);
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                getAttention(false);
            }
        });
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);//设置 带着的文本 的颜色
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);//设置 带着的文本 的颜色
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Starts the first load through the refresh listener set above, so the list begins at page
        // 1.
        rcv.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Opens the homepage screen for the tapped row, passing its customer id as "id"
                // and its homepage URL as "url", with the click index used directly as the
                // position in mDatas.
                startActivity(new Intent(getActivity(), HomepagerActivity.class).putExtra("id", mDatas.get(i).getCustomerId()).putExtra("url", mDatas.get(i).getHomePageUrl()));
            }
        });
    }

    /**
     * Picks the page before each request: a refresh restarts at 1, and a load-more asks for the
     * next page. For example, after pages 1 and 2 have loaded, a load-more sends pageNo "3" with
     * pageSize "15". Both numbers go out as strings, and the customer id is read from local
     * storage under "uid".
     */
    private void getAttention(boolean isRefreash) {

        MyAttentionRequest myAttentionRequest = new MyAttentionRequest();
        if (isRefreash)
            page = 1;
        else
            page++;
        myAttentionRequest.setPageNo(page + "");
        myAttentionRequest.setPageSize(pagesize + "");
        myAttentionRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());

        MyAttention(myAttentionRequest);


    }

    /**
     * Any FailVO posted on the default bus ends the refresh or load-more indicator, so a failure
     * reported elsewhere does not leave the list spinning.
     */
    @Subscribe
    public void onEventMainThread(FailVO failVO) {
        rcv.refreshComplete(pagesize);
    }

    public void MyAttention(MyAttentionRequest attentionRequest) {

        // Sends the request as JSON to the attention endpoint. The callback reads page to decide
        // between replacing and appending, so page must already hold the number that was
        // requested.
        CoolHttp.BASE(new PostRequest("mine/getAttenCustomer.app")
                .setJson(GsonUtil.gson().toJson(attentionRequest))).request(new ACallback<BaseResulty<MyAttentionVO>>() {
            @Override
            public void onSuccess(BaseResulty<MyAttentionVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();

                // rcv becomes null once onDestroyView unbinds the views, so a response that
                // arrives after that point is dropped here.
                if (resulty == null || rcv == null)
                    return;

                // Only errcode "00000" is handled as success; any other code is passed to
                // AYHttpUtil.resultCode together with the server message.
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                    rcv.refreshComplete(pagesize);
                    if (resulty.getData().getCustomers() != null && resulty.getData().getCustomers().size() > 0) {

                        // Page 1 replaces mDatas with the response's own list, which drops the
                        // rows from any earlier load; later pages append their customers one by
                        // one.
                        if (page == 1)
                            mDatas = resulty.getData().getCustomers();
                        else {
                            for (int i = 0; i < resulty.getData().getCustomers().size(); i++) {
                                mDatas.add(resulty.getData().getCustomers().get(i));
                            }
                        }

                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        mLRecyclerViewAdapter.notifyDataSetChanged();

                        // Turns load-more off once the current page reaches the total. With
                        // totalPages 3, page 3 sets no-more, while page 2 leaves load-more on.
                        if (resulty.getData().getPageBean().getTotalPages() <= page)
                            rcv.setNoMore(true);
                        emptyView.setVisibility(View.GONE);
                        rcv.setVisibility(View.VISIBLE);

                    } else {
                        // An empty page after the first leaves the rows already shown and sets no-more.
                        if (page == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);
                        } else {
                            rcv.setNoMore(true);
                        }
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                    AYHttpUtil.resultCode(getActivity(), resulty.getErrcode(), resulty.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (page > 1) {
                    page--;
                }
                // The page rollback runs before this check, so the counter stays correct even when
                // the view is already gone.
                if (rcv == null) {
                    CoolPublicMethod.hideProgressDialog();
                    return;
                }
                // Ends the refresh or load-more animation so that the user can pull or tap to
                // retry.
                rcv.refreshComplete(pagesize);
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(getActivity(), errorCode + "", errorMsg);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the null checks on rcv in the network
        // callbacks depend on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.empty_view)
    public void onViewClicked() {
    }
}
