/*
 * Shows a paged message list from "message/getNewMessages.app" in a pull-to-refresh LRecyclerView.
 * Pull-down refresh and LoginFinishVO events go through getList(true), which resets page to 1.
 * Load-more goes through getList(false), which advances page. Both paths end in GetHomeNews, whose
 * callback replaces or extends mDatas, hands it to HomeV2NewAdapter and ends the loading
 * indicator. The shared page field is changed before each request and stepped back when a later
 * page fails. A floating image appears once the list is scrolled past position 5, and tapping it
 * scrolls back to the top.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.adapter.HomeV2NewAdapter;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetHomeRecommendsRequest;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentHomeNew extends Fragment {
    @BindView(R.id.img_center)
    ImageView imgCenter;
    @BindView(R.id.rcv_content)
    LRecyclerView rcvContent;
    private Unbinder unbinder;
    /**
     * List shown by the adapter. On page 1 it becomes the response's own message list, and each
     * later page appends into that same list.
     */
    private List<MomentsListVO.MessagesBean> mDatas;

    /**
     * 1-based number of the page last requested. getList sets it before the request is sent, and
     * failure paths step it back.
     */
    private int page=1;
    private HomeV2NewAdapter adapter;
    /**
     * Wrapper that lets LRecyclerView add its refresh header and load-more footer around the
     * adapter, so data changes are notified on both.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private LinearLayoutManager linearLayoutManager;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so LoginFinishVO events arrive. onViewCreated checks isRegistered first
        // because onDestroyView unregisters, and EventBus rejects a second register of the same
        // subscriber.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragmnet_home_new, container, false);
        // Kept so onDestroyView can clear imgCenter and rcvContent. Async callbacks then see
        // rcvContent as null once the view is gone.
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
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rcvContent.setLayoutManager(linearLayoutManager);
        adapter = new HomeV2NewAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcvContent.setAdapter(mLRecyclerViewAdapter);

        rcvContent.setRefreshProgressStyle(23);
        rcvContent.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcvContent.setLoadingMoreProgressStyle(22);
        rcvContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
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
        // Called after the refresh listener is set, so the refresh it starts reaches getList(true)
        // and loads page 1.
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
                // With last visible position 6 the button is shown, and with 5 it is hidden. The
                // inner visibility checks skip calls that would not change anything, and the null
                // check covers scrolls after the views are unbound.
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (imgCenter!=null){
                    if (lastPosition > 5) {
                        //大于5显示按钮
                        if (imgCenter.getVisibility() == View.GONE) {
                            imgCenter.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //不大于5隐藏按钮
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

    /**
     * Refresh always restarts at page 1, and load-more moves to the next page, for example from 2
     * to 3 before GetHomeNews requests page 3.
     */
    private void getList(boolean isRefresh) {
    if(isRefresh)
    {
        page=1;
    }else{
        page++;
    }
        GetHomeNews();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
    /**
     * Uses the default thread mode, so it runs on whichever thread posts the event. It reloads
     * from page 1 after a login finishes.
     */
    @Subscribe
    public void onEventMainThread(LoginFinishVO finishVO) {
        //刷新列表
        getList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Responses that arrive afterwards stop at their rcvContent
        // null check.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sends the request object as JSON: customer id read from local storage under "uid", the
     * current page and a fixed page size of 30.
     */
    public void GetHomeNews(){
        /**
         * @param customerId 客户ID
         * @param pageNo 第n页
         * @param pageSize 每页多少条数据
         */

        GetHomeRecommendsRequest request = new GetHomeRecommendsRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setPageNo(page);
        request.setPageSize(30);
        CoolHttp.BASE(new PostRequest("message/getNewMessages.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<MomentsListVO>>() {
            @Override
            public void onSuccess(BaseResulty<MomentsListVO> result) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (result == null)
                    return;
                // The response can arrive after onDestroyView has cleared the views.
                if (rcvContent == null)
                    return;
                // Only errcode "00000" (compared case-insensitively) is read as carrying data. Any
                // other code goes to AYHttpUtil.resultCode.
                if (result.getErrcode().equalsIgnoreCase("00000")) {
                    if(result.getData().getMessages()!=null&&result.getData().getMessages().size()>0) {
                       // Page 1 replaces the whole list. Later pages append each message in
                       // response order after what is already shown.
                       if(page==1)
                       {
                           mDatas=result.getData().getMessages();
                       }else{
                           for(int i=0;i<result.getData().getMessages().size();i++)
                           {
                               mDatas.add(result.getData().getMessages().get(i));
                           }
                       }
                        // The adapter receives the same list reference as mDatas. Both the inner
                        // adapter and the wrapper are notified so the header and footer stay in
                        // step.
                        adapter.setmData(mDatas);
                        adapter.notifyDataSetChanged();
                        notifyDataSetChanged();

                        rcvContent.refreshComplete(30);
                        // For example, with totalPages 3 and page 3 the footer switches to its
                        // no-more state and load-more stops firing.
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
                    // Undoes the increment from getList so the next load-more asks for the same
                    // page again. For example, a failed page 3 sets page back to 2, and the next
                    // load-more requests 3. Page 1 is never lowered.
                    if (page > 1) page--;
                    rcvContent.refreshComplete(30);
                    AYHttpUtil.resultCode(getActivity(), result.getErrcode(), result.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Stepped back before the view check so the counter is corrected even when the
                // view is already gone.
                if (page > 1) page--;
                CoolPublicMethod.hideProgressDialog();
                if (rcvContent == null)
                    return;
                rcvContent.refreshComplete(30);
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);

                AYHttpUtil.resultCode(getActivity(), "" + errorCode, errorMsg);

            }
        });
    }

}
