/*
 * Shows a paged list of the users who follow the current user, fetched by POST from
 * "mine/getFans.app" and drawn through a common adapter wrapped in an LRecyclerView adapter with
 * pull-to-refresh and load-more. initView wires refresh to getAttention(true) and load-more to
 * getAttention(false). getAttention sets the shared page counter and calls MyAttention, whose
 * callback replaces mDatas on page 1 and appends to it on later pages. A row's follow button calls
 * AttenCustomer, which toggles the follow state on the server and flips that row's isAtten on
 * success. EventBus registration lasts from onCreate or onViewCreated until onDestroyView, and
 * FailVO events received in that span close the refresh.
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
import com.fenvivel.aiyiapp.request.AttenCustomerRequest;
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

/**
 * 描述: 我的粉丝
 */

public class FragmentMyFans extends Fragment {
    /**
     * Page of the last request, starting at 1. getAttention sets or increments it before sending,
     * the callbacks roll it back on failure, and the success path compares it with 1 to choose
     * between replacing and appending.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private CoolCommonRecycleviewAdapter<MyAttentionVO.CustomersBean> adapter;
    /**
     * Null until the first page succeeds; the adapter is built with this null reference. Page 1
     * assigns the server's list here and later pages append to it in place, so setmDatas must be
     * called after each load to keep the adapter on the same list.
     */
    private List<MyAttentionVO.CustomersBean> mDatas;
    private int pagesize =20;  //一页的条数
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
    private Unbinder unbinder;

    /**
     * Creates the fragment and attaches the given arguments; the fragment itself never reads them.
     */
    public static Fragment getInstance(Bundle args) {
        Fragment fragment = new FragmentMyFans();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers here for the first view; onViewCreated registers again only when onDestroyView
        // has unregistered, because EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View     v    = inflater.inflate(R.layout.fragmnet_my_attention, container, false);
        // Keeps the Unbinder so onDestroyView can null the bound fields, which the network
        // callbacks test to detect a destroyed view.
        unbinder = ButterKnife.bind(this,v);
        return v;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);

    }

    /**
     * Sets the empty-state text, the list layout and adapter, and the refresh and load-more
     * listeners, then ends with rcv.refresh() to start the first load.
     */
    private void initView(View view) {
        tvNoDataInfo.setText("没有用户关注您，去发布动态收获粉丝吧");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<MyAttentionVO.CustomersBean>(getActivity(), mDatas, R.layout.item_my_fans) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView ivHead =(CoolCircleImageView) holder.getView(R.id.img_icon);
                ImageView img_level = (ImageView) holder.getView(R.id.img_level);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView user_tag = (TextView) holder.getView(R.id.tv_user_tag);
                TextView tvAtt = (TextView) holder.getView(R.id.tv_deal);
                TextView tvSummary = (TextView) holder.getView(R.id.tv_summary);
                holder.getView(R.id.line);
                // Binding reads mDatas directly rather than the adapter's copy of the reference;
                // once setmDatas has run, both point at the same list.
                CoolGlideUtil.urlInto(getActivity(),mDatas.get(position).getCustomerImg(),ivHead); //头像
                tvName.setText(mDatas.get(position).getCustomerNickName());  //昵称
                tvSummary.setText(mDatas.get(position).getSlogan());
                // An empty label hides both the tag text and the level icon; a label containing
                // "机构" selects the company icon and any other label selects the person icon.
                if (TextUtils.isEmpty(mDatas.get(position).getLabel())){  //标签   用户类型
                    user_tag.setVisibility(View.GONE);
                    img_level.setVisibility(View.GONE);
                }else {
                    user_tag.setVisibility(View.VISIBLE);
                    img_level.setVisibility(View.VISIBLE);
                    user_tag.setText(mDatas.get(position).getLabel());
                    if (mDatas.get(position).getLabel().contains("机构")) {
                        img_level.setImageResource(R.mipmap.icon_level_company);
                    }else {
                        img_level.setImageResource(R.mipmap.icon_level_person);
                    }
                }
                // isAtten 0 shows the orange "+ 关注" style and any other value shows the gray
                // "相互关注" style.
                if (mDatas.get(position).getIsAtten()==0){  //是否相互关注   0-未关注 1-相互关注
                    //未关注
                    tvAtt.setText( " + 关注");
                    tvAtt.setTextColor(getResources().getColor(R.color.orange2));
                    // The padding is saved before the background is swapped and restored after it,
                    // because setting a background drawable can replace the view's padding with
                    // the drawable's padding.
                    int paddingLeft = tvAtt.getPaddingLeft();
                    int paddingTop = tvAtt.getPaddingTop();
                    int paddingRight = tvAtt.getPaddingRight();
                    int paddingBottom = tvAtt.getPaddingBottom();
                    tvAtt.setBackgroundResource(R.drawable.gv_biankuang_orange2);
                    tvAtt.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                }else {
                    //已关注
                    tvAtt.setText("相互关注");
                    tvAtt.setTextColor(getResources().getColor(R.color.black_b3b3b3));
                    int paddingLeft = tvAtt.getPaddingLeft();
                    int paddingTop = tvAtt.getPaddingTop();
                    int paddingRight = tvAtt.getPaddingRight();
                    int paddingBottom = tvAtt.getPaddingBottom();
                    tvAtt.setBackgroundResource(R.drawable.gv_biankuang_gray);
                    tvAtt.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
                }
                // The bound position is a data index, so the click toggles the follow state of
                // exactly the row it was bound for.
                tvAtt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AttenCustomer(position);
                    }
                });
            }

        };
        // The wrapper lets LRecyclerView add its refresh header and load-more footer; the success
        // callback notifies both this wrapper and the inner adapter.
        mLRecyclerViewAdapter= new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcv.setLoadingMoreProgressStyle(22);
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
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);//设置头部加载颜色
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);//设置底部加载颜色
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");//设置底部加载文字提示
        // Starts a refresh; the refresh listener set above then issues the page-1 request.
        rcv.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the selected user's homepage, passing that row's customer id and homepage
                // URL as extras.
                startActivity(new Intent(getActivity(), HomepagerActivity.class)
                        .putExtra("id",mDatas.get(position).getCustomerId())
                        .putExtra("url",mDatas.get(position).getHomePageUrl())
                );
            }
        });

    }
    /**
     * A swipe resets the page to 1 and load-more advances it, so after page 2 has loaded a
     * load-more requests page 3. Page number, page size and the stored "uid" are sent as strings.
     */
    private void getAttention(boolean isSwipe) {
        MyAttentionRequest request = new MyAttentionRequest();
        if (isSwipe) {
            page = 1;
        } else {
            page++;
        }
        request.setPageNo(page + "");
        request.setPageSize(pagesize + "");
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        MyAttention(request);
    }
    /**
     * A failure event only ends the refresh or load-more state; it leaves page unchanged.
     */
    @Subscribe
    public void onEventMainThread(FailVO event) {
        //失败
        rcv.refreshComplete(pagesize);
    }
    //我的粉丝
    public void MyAttention(MyAttentionRequest mySeekRquest) {
        // Posts the request as JSON; the callback decides between replacing and appending rows,
        // shows the empty view or marks the end of the list, and on any failure rolls page back.
        CoolHttp.BASE(new PostRequest("mine/getFans.app")
                .setJson(GsonUtil.gson().toJson(mySeekRquest)))
                .request(new ACallback<BaseResulty<MyAttentionVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<MyAttentionVO> data) {
                        CoolLogTrace.i("request onSuccess!");

                        CoolPublicMethod.hideProgressDialog();
                        // rcv is null once the view has been unbound, so a response that arrives
                        // after the view is destroyed is dropped.
                        if (data == null || rcv == null) {
                            return;
                        }
                        // Only errcode "00000" counts as success; any other code goes to
                        // AYHttpUtil.resultCode.
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            rcv.refreshComplete(pagesize);//刷新完成
                            List<MyAttentionVO.CustomersBean> customers =  data.getData().getCustomers();
                            if (customers != null && customers.size() > 0){

                                // Page 1 replaces the whole list, and later pages append to it.
                                // For example, a page-2 result of 20 rows grows mDatas from 20 to
                                // 40.
                                if (page == 1){
                                    mDatas = customers;
                                }else {
                                    for (int i = 0; i < customers.size(); i++) {
                                        mDatas.add(customers.get(i));
                                    }
                                }

                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                                //如果总页数不大于当前页，下次就不翻页了
                                if (data.getData().getPageBean().getTotalPages()<=page){
                                    // Example: with totalPages 3, loading page 3 turns off further
                                    // load-more.
                                    rcv.setNoMore(true);
                                }
                                emptyView.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);
                            }else {
                                // An empty later page only sets no-more. The empty view only
                                // replaces the list when the first page has no rows.
                                if (page == 1){
                                    emptyView.setVisibility(View.VISIBLE);
                                    rcv.setVisibility(View.GONE);
                                } else {
                                    rcv.setNoMore(true);
                                }
                            }
                        } else {
                            // Steps page back so the next load-more asks for the same page again.
                            // For example, if page 3 fails, page becomes 2 and the next load-more
                            // requests 3 again; page 1 is never decremented.
                            if (page > 1) {
                                page--;
                            }
                            AYHttpUtil.resultCode(getActivity(), data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Rolls back the page counter even when the view is gone, keeping it
                        // consistent with what was actually loaded.
                        if (page > 1) {
                            page--;
                        }
                        if (rcv == null) {
                            CoolPublicMethod.hideProgressDialog();
                            return;
                        }
                        // Ends the refresh or load-more state so the list can accept another pull
                        // or scroll-to-load.
                        rcv.refreshComplete(pagesize);
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(getActivity(), errorCode + "", errorMsg);
                    }
                });
    }

    /**
     * Sends type "1" (follow) when the row's isAtten is 0 and type "0" (unfollow) otherwise; the
     * row is only flipped locally once the server returns "00000".
     */
    public void AttenCustomer(final int pos) {
          AttenCustomerRequest  atten = new AttenCustomerRequest();
          atten.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
          atten.setAttenCustomerId(mDatas.get(pos).getCustomerId());
          if (mDatas.get(pos).getIsAtten()==0){  //是否相互关注   0-未关注 1-相互关注
              atten.setType("1");  //1-关注 0-取消关注
          }else {
              atten.setType("0");  //1-关注 0-取消关注
          }
        CoolHttp.BASE(new PostRequest("index/attenCustomer.app")
                .setJson(GsonUtil.gson().toJson(atten)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty data) {
                        CoolLogTrace.i("request onSuccess!");

                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) {
                            return;
                        }
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            // Flips 0 to 1 or 1 to 0, matching the type that was sent, then
                            // redraws only that item.
                            if (mDatas.get(pos).getIsAtten()==0){
                                mDatas.get(pos).setIsAtten(1);
                            }else {
                                mDatas.get(pos).setIsAtten(0);
                            }
                            adapter.notifyItemChanged(pos);
                        } else {
                            AYHttpUtil.resultCode(getActivity(), data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                        AYHttpUtil.resultCode(getActivity(), errorCode + "", errorMsg);
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; the rcv == null checks in the callbacks depend on this.
        unbinder.unbind();
        // Matches the registration in onCreate or onViewCreated, so FailVO events stop reaching this fragment once
        // its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getAttention(true);
    }
}
