/*
 * Shows a paged list of notice messages for the current user and opens a matching screen when a
 * message is tapped. Pull-to-refresh and load-more both go through getList, which sets the shared
 * page counter and then calls GetInfoNotice. On success, GetInfoNotice replaces mDatas for page 1
 * or appends to it for later pages, then refreshes both adapters. Tapping an item reports it as
 * read through ReadPush, marks it read locally at once, and picks a target activity from its info
 * type. The views must be bound before initView runs, because initView uses them and starts the
 * first refresh.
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
import com.fenvivel.aiyiapp.activity.FlowDetailsActivity;
import com.fenvivel.aiyiapp.activity.LogisticsInfoActivity;
import com.fenvivel.aiyiapp.activity.MyScoresActivity;
import com.fenvivel.aiyiapp.activity.OrderDetailsActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetPushListRequest;
import com.fenvivel.aiyiapp.request.ReadPushRequest;
import com.fenvivel.aiyiapp.vo.GetInfoNoticeVO;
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
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentMessageNoticeList extends Fragment {
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    /**
     * Page number sent with each list request, starting at 1. getList resets or advances it, and
     * the callbacks step it back on failure, so after a failed load-more it again names the last
     * page that loaded.
     */
    private int page = 1; //第几页
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Inner adapter that binds each row; the list view is given the wrapper mLRecyclerViewAdapter
     * instead.
     */
    private CoolCommonRecycleviewAdapter<GetInfoNoticeVO.PushListBean> adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Shared by the row binder and the request callback: a page-1 response replaces this
     * reference, and later pages are appended to it.
     */
    private List<GetInfoNoticeVO.PushListBean> mDatas; //消息列表
    /**
     * Sent as the page size and also passed to refreshComplete after every response.
     */
    private int pagesize = 20; //分页数量
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private Unbinder unbinder;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmnet_message_notice_list,container,false);
        // Kept so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has bound the views that initView touches.
        initView(view);
    }

    /**
     * 初始化
     * @param view
     */
    private void initView(View view) {
        tvNoDataInfo.setText("没有找到相关消息，我们继续玩耍吧");
        imgNoData.setImageResource(R.mipmap.no_more_message);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rcv.setLayoutManager(linearLayoutManager);

        // Rows read the fragment's mDatas field by position, so that field must hold the same list
        // last handed to the adapter through setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<GetInfoNoticeVO.PushListBean>(mDatas, getActivity(), R.layout.item_message_notice_list) {
            @Override
            protected void onBindView(CoolRecycleViewHolder coolRecycleViewHolder, int position) {
                TextView tv_time=(TextView) coolRecycleViewHolder.getView(R.id.tv_time);

                TextView tv_summary=(TextView) coolRecycleViewHolder.getView(R.id.tv_summary);
                TextView tv_title=(TextView) coolRecycleViewHolder.getView(R.id.tv_title);
                ImageView img_pic=(ImageView) coolRecycleViewHolder.getView(R.id.img_pic);
                TextView imgPoint=(TextView) coolRecycleViewHolder.getView(R.id.img_point);
                // An isRead value of "1", in any letter case, hides the unread dot; any other
                // value shows it.
                if(mDatas.get(position).getIsRead().equalsIgnoreCase("1")) { //1已读
                    imgPoint.setVisibility(View.INVISIBLE);
                }else{
                    imgPoint.setVisibility(View.VISIBLE);
                }
                tv_time.setText(mDatas.get(position).getTime());
                tv_title.setText(mDatas.get(position).getTitle());
                tv_summary.setText(mDatas.get(position).getContent());


                // With no image URL the image view is set to GONE so it takes no space; otherwise
                // it is shown and loaded by URL.
                if (TextUtils.isEmpty(mDatas.get(position).getImgSrc())) {
                    img_pic.setVisibility(View.GONE);
                }else{
                    img_pic.setVisibility(View.VISIBLE);
                    CoolGlideUtil.urlInto(getActivity(),mDatas.get(position).getImgSrc(),img_pic);
                }
            }
        };

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);

        rcv.setRefreshProgressStyle(23); //设置下拉刷新Progress的样式
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow); //设置下拉刷新箭头
        rcv.setLoadingMoreProgressStyle(22); //设置加载更多Progress的样式

        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true resets the counter to page 1 before requesting.
                getList(true);
            }
        });

        rcv.setLoadMoreEnabled(true);//加载
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false advances the counter, so the next page is requested.
                getList(false);
            }
        });
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);//下拉刷新
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);//上拉加载更多
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Starts the first load; the refresh listener must already be set for this to reach
        // getList(true).
        rcv.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The read request is sent without waiting for its result, and the row is marked
                // read and redrawn right away, so the dot disappears even if the server call
                // fails.
                ReadPush(mDatas.get(position).getId());
                mDatas.get(position).setIsRead("1");
                adapter.notifyItemChanged(position);
                Intent intent=new Intent();

                // Type "0" opens order details with the order number under "orderid". "1" opens
                // logistics with the express number under "id". "2" and "3" open their screens
                // with no extras. Any other type opens the notice URL in a web view, and does
                // nothing when the URL is empty.
                if(mDatas.get(position).getInfoType().equals("0")){ //订单跳转
                    intent.setClass(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("orderid",mDatas.get(position).getOrderNo());
                    startActivity(intent);

                }else if(mDatas.get(position).getInfoType().equals("1")){ //物流跳转
                    intent.setClass(getActivity(), LogisticsInfoActivity.class);
                    intent.putExtra("id",mDatas.get(position).getExpressNo());
                    startActivity(intent);



                }else if(mDatas.get(position).getInfoType().equals("2")){ //现金余额跳转
                    intent.setClass(getActivity(), FlowDetailsActivity.class);
                    startActivity(intent);

                }else if(mDatas.get(position).getInfoType().equals("3")){ //我的积分跳转
                    intent.setClass(getActivity(), MyScoresActivity.class);
                    startActivity(intent);
                }else{
                    //跳转到消息的网页链接
                    if(!TextUtils.isEmpty(mDatas.get(position).getNoticeUrl())){
                        Bundle bundle = new Bundle();
                        bundle.putString("url", mDatas.get(position).getNoticeUrl());
                        Intent intent1 = new Intent(getActivity(), CommonWebViewActivity.class);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }
                }
            }
        });
    }

    /**
     * 判断加减方式
     * @param die  true 刷新  false 加载
     */
    private void getList(boolean die) {
        // Example: with page at 3, a refresh sets it to 1, and a load-more sets it to 4. If
        // loading page 4 fails, the request callback steps it back to 3.
        if (die) {
            page = 1;
        } else {
            page++;
        }
        GetInfoNotice();
    }

    /**
     * 刷新数据
     */
    private void notifyDataSetChanged() {
        // Notifies the wrapper adapter, which is separate from the inner adapter.
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        // Tapping the empty view retries from page 1.
        getList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so request callbacks that arrive later find rcv null and
        // stop early.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取消息列表
     */
    public void GetInfoNotice(){
        GetPushListRequest request = new GetPushListRequest();
        // The customer id is whatever is stored locally under "uid", turned into a string.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(),"uid").toString());
        request.setPageNo(page);
        request.setType("0"); //0通知消息 1广告消息
        request.setPageSize(pagesize);
        String json = GsonUtil.gson().toJson(request);
        // The request object is sent as a JSON body to the push-list endpoint.
        PostRequest postRequest = new PostRequest("index/getPushList.app").setJson(json);
        CoolHttp.BASE(postRequest)
                .request(new ACallback<BaseResulty<GetInfoNoticeVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetInfoNoticeVO> result) {
                        ViseLog.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (rcv == null) {
                            return;
                        }
                        // Runs before the result is checked, so the refresh or load-more indicator
                        // stops even when the result is null or an error.
                        rcv.refreshComplete(pagesize);
                        if(result==null){
                            return;
                        }
                        // "00000" is the success code. Any other code rolls back the page counter
                        // and passes the code and message to AYHttpUtil.resultCode.
                        if(result.getErrcode().equalsIgnoreCase("00000")){ //通过
                            if(result.getData().getPushList()!=null && result.getData().getPushList().size()>0){
                                if(page==1){
                                    // Later pages are added to whatever list a page-1 response
                                    // stored earlier.
                                    mDatas=result.getData().getPushList();
                                }else{
                                    int size= result.getData().getPushList().size();
                                    for(int i=0;i<size;i++){
                                        mDatas.add(result.getData().getPushList().get(i));
                                    }
                                }
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                notifyDataSetChanged();
                                // Example: with totalPages 3 and page 3, 3 <= 3 holds, so
                                // load-more is switched off.
                                if(result.getData().getPageBean().getTotalPages() <= page){
                                    rcv.setNoMore(true);
                                }
                                emptyView.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);
                            }else {
                                // An empty first page shows the empty view. An empty later page
                                // leaves the list as it is, and the counter stays on that page.
                                if (page == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    rcv.setVisibility(View.GONE);
                                }
                            }
                        }else{
                            // Stepping back keeps the counter on the last loaded page, so the next
                            // load-more asks for the same page again.
                            if (page > 1) {
                                page--;
                            }
                            AYHttpUtil.resultCode(getActivity(),result.getErrcode(),result.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        // The counter is rolled back before the rcv check, so it stays consistent
                        // even after the view is gone.
                        if (page > 1) {
                            page--;
                        }
                        if (rcv == null) {
                            return;
                        }
                        rcv.refreshComplete(pagesize);
                        ViseLog.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(getActivity(),errCode+"",errMsg);
                    }
                });
    }

    /**
     * 设置为已读
     * @param id
     */
    public void ReadPush(String id){
        ReadPushRequest request = new ReadPushRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(),"uid").toString());
        // Same type "0" as the list request, so the read mark applies to a notice message.
        request.setType("0"); //0通知消息 1广告消息
        request.setId(id); //消息内容id
        String json = GsonUtil.gson().toJson(request);
        PostRequest postRequest = new PostRequest("index/readPush.app").setJson(json);
        CoolHttp.BASE(postRequest)
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty result) {
                        ViseLog.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if(result==null){
                            return;
                        }
                        if(result.getErrcode().equalsIgnoreCase("00000")){ //通过
                        }else{
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A failure is only logged; the row keeps the read state that was set
                        // locally on tap.
                        CoolPublicMethod.hideProgressDialog();
                        ViseLog.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                    }
                });
    }
}
