/*
 * Shows a horizontal strip of recommended channels above a paged, pull-to-refresh message list.
 * Pull-down refresh reloads page 1 of "message/getMessages.app" and fetches the channels again
 * from "index/groups.app". Load-more advances the shared page counter and asks for the next
 * message page. Each message callback remembers the page it requested and ignores a reply once
 * page has moved on. Each successful channel response gets an extra trailing item, drawn as a
 * fixed "more" entry that opens AllChannelsActivity, while the other entries open
 * ChannelDetailsActivity.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.AllChannelsActivity;
import com.fenvivel.aiyiapp.activity_v2.ChannelDetailsActivity;
import com.fenvivel.aiyiapp.adapter.HomeV2RecommendAdapter;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetHomeRecommendsRequest;
import com.fenvivel.aiyiapp.request.GetRecommendChannelsRequest;
import com.fenvivel.aiyiapp.vo.GetRecommendChannelsVO;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.fenvivel.aiyiapp.vo.UpdateUI;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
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
import org.greenrobot.eventbus.ThreadMode;

public class FragmentHomeRecommend extends Fragment {
    @BindView(R.id.img_center)
    ImageView imgCenter;
    @BindView(R.id.rcv_channel)
    RecyclerView rcvChannel;
    @BindView(R.id.rcv_content)
    LRecyclerView rcvContent;
    @BindView(R.id.activity_store)
    CoordinatorLayout activityStore;
    private Unbinder unbinder;
    /**
     * Message list shown by HomeV2RecommendAdapter. It is replaced on page 1 and appended to on
     * later pages.
     */
    private List<MomentsListVO.MessagesBean> mDatas;
    /**
     * Channel entries as returned by the server plus one appended placeholder. The last index is
     * treated as the "more" entry both when drawing and when clicking.
     */
    private List<GetRecommendChannelsVO.GroupsBean> mDatas_channel;
    /**
     * 1-based number of the message page last requested. It is shared by getList, the message
     * callbacks and their stale-reply checks.
     */
    private int page=1;
    private HomeV2RecommendAdapter adapter;
    /**
     * Generic adapter for the channel strip. It is built with mDatas_channel as it stands in
     * initView and receives the fetched list later through setmDatas.
     */
    private CoolCommonRecycleviewAdapter<GetRecommendChannelsVO.GroupsBean> adapter_channel;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager_channel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same registration pattern as the other home fragment: registered here, unregistered in
        // onDestroyView, and registered again in onViewCreated only if not already registered.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragmnet_home_recommend, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView(view);
    }

    private void initView(View view) {
        // Horizontal, non-reversed layout for the channel strip.
        linearLayoutManager_channel = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcvChannel.setLayoutManager(linearLayoutManager_channel);
        adapter_channel = new CoolCommonRecycleviewAdapter<GetRecommendChannelsVO.GroupsBean>( mDatas_channel,getActivity(), R.layout.item_home_channel) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCircleImageView mImgChannel = (CoolCircleImageView) holder.getView(R.id.img_channel);
                TextView mTvChannel = (TextView) holder.getView(R.id.tv_channel);
                // With 10 groups returned the list holds 11 items, and position 10 shows the fixed
                // icon and "更多" instead of the placeholder's data.
                if (position == mDatas_channel.size() - 1) {
                    //最后一张 固定不变
                    mImgChannel.setImageResource(R.mipmap.icon_more_channel);
                    mTvChannel.setText("更多");
                } else {
                    CoolGlideUtil.urlInto(getActivity(),mDatas_channel.get(position).getImg(), mImgChannel);
                    mTvChannel.setText(mDatas_channel.get(position).getName());
                }
            }
        };
        rcvChannel.setAdapter(adapter_channel);
        adapter_channel.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same last-index rule as binding. The "more" entry opens the full channel list,
                // and any other entry passes its group id under the extra key "id".
                if(position==mDatas_channel.size() - 1){
                    startActivity(new Intent(getActivity(),AllChannelsActivity.class));
                }else{
                    startActivity(new Intent(getActivity(),ChannelDetailsActivity.class).putExtra("id",mDatas_channel.get(position).getGroupId()));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
            linearLayoutManager = new LinearLayoutManager(getActivity());
        rcvContent.setLayoutManager(linearLayoutManager);
        adapter = new HomeV2RecommendAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcvContent.setAdapter(mLRecyclerViewAdapter);

        rcvContent.setRefreshProgressStyle(23);
        rcvContent.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcvContent.setLoadingMoreProgressStyle(22);
        rcvContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down refresh reloads both the first message page and the channel strip.
                getList(true);
                GetRecommendChannels();
            }
        });


        rcvContent.setLoadMoreEnabled(true);
        rcvContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(false);
            }
        });

        //setting颜色
        rcvContent.setHeaderViewColor(R.color.black_808080, R.color.black_808080 ,R.color.line_gray);
        rcvContent.setFooterViewColor(R.color.black_808080, R.color.black_808080 ,R.color.line_gray);
        //设置底部加载文字提示
        rcvContent.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");
        // Called after the refresh listener is set, so its refresh goes through onRefresh and
        // loads messages and channels together.
        rcvContent.refresh();
        rcvContent.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // The threshold is 8 here. Last visible position 9 shows the button, and 8 hides
                // it.
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (imgCenter!=null){
                    if (lastPosition > 8) {
                        //大于8显示按钮
                        if (imgCenter.getVisibility() == View.GONE) {
                            imgCenter.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //不大于8隐藏按钮
                        if (imgCenter.getVisibility() == View.VISIBLE) {
                            imgCenter.setVisibility(View.GONE);
                        }
                    }
                }


            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });
        imgCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rcvContent.smoothScrollToPosition(0);
            }
        });
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * A refresh restarts at page 1, and load-more moves to the next page before GetHomeRecommends
     * sends it.
     */
    private void getList(boolean isRefresh) {
        if(isRefresh)
        {
            page=1;
        }else{
            page++;
        }
        GetHomeRecommends();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    public void GetHomeRecommends(){
        /**
         * @param customerId 客户ID
         * @param pageNo 第n页
         * @param pageSize 每页多少条数据
         */

        GetHomeRecommendsRequest request = new GetHomeRecommendsRequest();
        // Customer id is read from local storage under "uid", and 30 messages are requested per
        // page.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setPageNo(page);
        request.setPageSize(30);
        // Captures the page this request is for, because page can change before the reply arrives.
        // For example, load-more sends page 3, then a pull-down sets page to 1. When the page 3
        // reply comes back, 3 differs from 1 and the reply is ignored.
        final int requestPage = page;
        CoolHttp.BASE(new PostRequest("message/getMessages.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<MomentsListVO>>() {
            @Override
            public void onSuccess(BaseResulty<MomentsListVO> result) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (result == null)
                    return;
                if (rcvContent == null || requestPage != page)
                    return;
                // Only errcode "00000", compared case-insensitively, is read as carrying data.
                // Other codes end the indicator and go to AYHttpUtil.resultCode.
                if (result.getErrcode().equalsIgnoreCase("00000")) {
                    if(result.getData().getMessages()!=null&&result.getData().getMessages().size()>0) {
                       // Page 1 replaces the list with the response's list. Later pages append
                       // each message in order.
                       if(page==1)
                       {
                           mDatas=result.getData().getMessages();
                       }else{
                           for(int i=0;i<result.getData().getMessages().size();i++)
                           {
                               mDatas.add(result.getData().getMessages().get(i));
                           }
                       }
                        adapter.setmData(mDatas);
                        adapter.notifyDataSetChanged();
                        notifyDataSetChanged();

                        // Ends the refresh or load-more indicator. When page has reached
                        // totalPages, for example 4 of 4, the footer also switches to its no-more
                        // state.
                        rcvContent.refreshComplete(30);
                        if(result.getData().getPageBean().getTotalPages()<=page)
                        rcvContent.setNoMore(true);//到底啦
                    }else {
                       rcvContent.refreshComplete(30);
                       if(page==1)
                       {
                           //暂无数据

                       }
                    }
                } else {
                    rcvContent.refreshComplete(30);
                    AYHttpUtil.resultCode(getActivity(), result.getErrcode(), result.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                // Steps back only when this reply is for the page still current and beyond page 1.
                // For example, if page 3 fails while still current, page returns to 2 and the next
                // load-more retries page 3. If a refresh already reset page to 1, nothing changes.
                if (requestPage == page && page > 1)
                    page--;
                if (rcvContent == null)
                    return;
                // The indicator is ended only for the current request, so a stale failure does not
                // cut short a refresh that is still running.
                if (requestPage == page)
                    rcvContent.refreshComplete(30);
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);

                AYHttpUtil.resultCode(getActivity(), "" + errorCode, errorMsg);

            }
        });
    }
    /**
     * Always asks for page 1 with 10 entries, independent of the message page counter, and has no
     * stale-reply check.
     */
    public void GetRecommendChannels(){
        //推荐频道群组列表
        GetRecommendChannelsRequest request = new GetRecommendChannelsRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setPageNo(1);
        request.setPageSize(10);
        CoolHttp.BASE(new PostRequest("index/groups.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetRecommendChannelsVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetRecommendChannelsVO> data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null)
                    return;
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    //频道列表，末尾追加"更多"项
                    mDatas_channel = data.getData().getGroups();
                    mDatas_channel.add(new GetRecommendChannelsVO.GroupsBean());
                    // Hands the list including the placeholder to the channel adapter and redraws
                    // the strip.
                    adapter_channel.setmDatas(mDatas_channel);
                    adapter_channel.notifyDataSetChanged();
                }  else {
                    AYHttpUtil.resultCode(getActivity(), data.getErrcode(), data.getErrmsg());
                }

            }
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Dismisses the shared progress dialog, logs the failure and passes the numeric
                // code as a string to AYHttpUtil.resultCode.
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(getActivity(), "" + errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters when the fragment itself is destroyed, pairing with the register call in
        // onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, which the adapter notification
     * needs. It only redraws the existing items and fetches nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUI updateUI) {
        //刷新列表
        adapter.notifyDataSetChanged();
    }
}
