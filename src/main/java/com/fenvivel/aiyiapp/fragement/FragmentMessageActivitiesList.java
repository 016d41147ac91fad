/*
 * Shows a paged list of activity push messages for the signed-in user, with pull-to-refresh,
 * load-more and an empty-state view. Once the views are bound, initView builds the row adapter and
 * hooks the list's refresh and load-more events to getList, which sets the shared page counter and
 * calls GetPushList. That request either replaces the list (page 1) or appends to it, and on
 * failure steps the counter back. Tapping a row, its avatar or its content area calls ReadPush and
 * marks the row read locally, and the last two also open a profile or detail screen. The adapter,
 * the click handlers and the request callbacks all share mDatas and page.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Intent;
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
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetPushListRequest;
import com.fenvivel.aiyiapp.request.ReadPushRequest;
import com.fenvivel.aiyiapp.vo.GetPushListActivitiesVO;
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
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentMessageActivitiesList extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<GetPushListActivitiesVO.PushListBean> adapter;
    /**
     * Rows shown by the adapter; it starts unset until a successful page-1 response assigns the
     * server's list, and later pages then add to it in place. The row click handlers index into it
     * by position.
     */
    private List<GetPushListActivitiesVO.PushListBean> mDatas;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * One-based number of the last requested page; getList sets it before each request and the
     * failure paths step it back.
     */
    private int page=1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Sent to the server as the page size and also passed to refreshComplete.
     */
    private int pagesize=20;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragmnet_message_notice_list, container, false);
        // Binding here fills rcv, the empty-state views and the empty_view click handler before
        // onViewCreated runs initView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView uses the bound fields, so it can only run after onCreateView has bound them.
        initView(view);
    }

    private void initView(View view) {
        // The empty-state text and image are set once here; GetPushList only toggles the empty
        // view's visibility.
        tvNoDataInfo.setText("没有找到相关消息，我们继续玩耍吧");
        imgNoData.setImageResource(R.mipmap.no_more_message);
        linearLayoutManager=new LinearLayoutManager(getActivity());
        rcv.setLayoutManager(linearLayoutManager);

        // The row binder reads the fragment's mDatas by position, so the list the adapter counts
        // and the list the binder reads must stay the same one; GetPushList keeps them together by
        // calling setmDatas after every change.
        adapter = new CoolCommonRecycleviewAdapter<GetPushListActivitiesVO.PushListBean>(
                mDatas, getActivity(), R.layout.item_message_activities_list) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView img_point = (TextView) holder.getView(R.id.img_point);
                TextView tv_summary = (TextView) holder.getView(R.id.tv_summary);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
                ImageView img_pic = (ImageView) holder.getView(R.id.img_pic);
                CoolCircleImageView img_head = (CoolCircleImageView) holder.getView(R.id.img_head);
                LinearLayout linear_content = (LinearLayout) holder.getView(R.id.linear_content);

                tv_time.setText(mDatas.get(position).getPushTime());

                // The avatar comes from the pusher, not from the pushed content, so it loads even
                // when the content no longer exists.
                CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getPusher().getPushImg(), img_head);
                tv_title.setText(mDatas.get(position).getContent());

                // The read flag is compared as a string, so any value other than "1" shows the
                // unread dot; INVISIBLE keeps the dot's space, so the row layout does not shift.
                if(mDatas.get(position).getIsRead().equalsIgnoreCase("1")){//1 已读
                    img_point.setVisibility(View.INVISIBLE);
                }else {
                    img_point.setVisibility(View.VISIBLE);
                }
                // Rows of interaction type "4" have no content preview, so the whole content block
                // is hidden and the exist flag is not checked.
                if(mDatas.get(position).getInteractType().equalsIgnoreCase("4")){
                    linear_content.setVisibility(View.GONE);


                }else {
                    linear_content.setVisibility(View.VISIBLE);
                    if(mDatas.get(position).getExist()==1){
                        //1 存在
                        img_pic.setVisibility(View.VISIBLE);
                        tv_summary.setVisibility(View.VISIBLE);
                        tv_delete.setVisibility(View.GONE);
                        // The first picture is used when there is one; otherwise the cover image
                        // is used, so a post with an empty pics list still gets an image.
                        if(mDatas.get(position).getPushContent().getPics() != null && mDatas.get(position).getPushContent().getPics().size() > 0){
                            CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getPushContent().getPics().get(0), img_pic);
                        }else {
                            CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getPushContent().getCoverImg(), img_pic);
                        }


                        // The summary depends on messageType: "0" shows the content text, "1" the
                        // works name, and any other value the title, so type "2" falls through to
                        // the title.
                        if(mDatas.get(position).getPushContent().getMessageType().equalsIgnoreCase("0")){
                            tv_summary.setText(mDatas.get(position).getPushContent().getContent());

                        }else {
                            if(mDatas.get(position).getPushContent().getMessageType().equalsIgnoreCase("1")){
                                tv_summary.setText(mDatas.get(position).getPushContent().getWorksName());


                            }else {
                                tv_summary.setText(mDatas.get(position).getPushContent().getTitle());
                            }
                        }
                    }else {
                        // When the content was removed, the image and summary are hidden and the
                        // removal notice takes their place.
                        img_pic.setVisibility(View.GONE);
                        tv_summary.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.VISIBLE);
                    }
                }


                // Listeners are set again on every bind, replacing the previous ones, so a
                // recycled holder always acts on the position it is now showing.
                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //头像
                        ReadPush(mDatas.get(position).getId());
                        // The local flag is set right away, without waiting for ReadPush's reply,
                        // so the dot disappears at once.
                        mDatas.get(position).setIsRead("1");
                        adapter.notifyDataSetChanged();

                        // The profile screen receives the pusher's id and homepage URL as the "id"
                        // and "url" extras.
                        startActivity(new Intent(getActivity(), HomepagerActivity.class)
                                .putExtra("id",mDatas.get(position).getPusher().getPushId())
                                .putExtra("url",mDatas.get(position).getPusher().getHomePageUrl()));
                    }
                });

                linear_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //整个条条
                        ReadPush(mDatas.get(position).getId());
                        mDatas.get(position).setIsRead("1");
                        adapter.notifyDataSetChanged();

                        // Only content that still exists opens a detail screen; a removed item is
                        // just marked read.
                        if(mDatas.get(position).getExist()==1){
                            //1 存在

                            if(mDatas.get(position).getPushContent().getMessageType().equalsIgnoreCase("2")){
                                // Message type "2" opens the works detail screen, and every other
                                // type, including "0" and "1", opens the moment detail screen;
                                // both receive the content id and skip set to false.
                                startActivity(new Intent(getActivity(), WorksDetailActivity.class)
                                        .putExtra("id",mDatas.get(position).getPushContent().getId()).putExtra("skip",false));

                            }else {
                                startActivity(new Intent(getActivity(), MomentDetailActivity.class)
                                        .putExtra("id",mDatas.get(position).getPushContent().getId()).putExtra("skip",false));

                            }
                        }

                    }
                });
            }
        };
        // The wrapping adapter adds the refresh header and load-more footer around the row
        // adapter, so GetPushList notifies both after data changes.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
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

        //刷新出来的Header背景色
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        //刷新出来的Footer背景色
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Starts a refresh from code, through the listener set above, so page 1 loads as soon as
        // the screen opens.
        rcv.refresh();

        // A tap elsewhere on the row only marks it read, and notifyItemChanged rebinds just that
        // row, while the avatar and content handlers redraw the whole list.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ReadPush(mDatas.get(position).getId());
                mDatas.get(position).setIsRead("1");
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Refresh restarts at page 1 and load-more moves ahead one page before the request. Example:
     * after pages 1 and 2, load-more sets page to 3; if that request fails, page goes back to 2,
     * so the next load-more asks for 3 again.
     */
    private void getList(boolean isRef) {
        if (isRef)
            page = 1;
        else
            page++;
        GetPushList();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Tapping the empty-state view retries from page 1.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getList(true);
    }

    //获取消息列表
    public void GetPushList(){
        // The request is built from the stored uid, type "2", and the current page and page size;
        // page is read at this point, so getList must set it first.
        GetPushListRequest yourRequest=new GetPushListRequest();
        yourRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        yourRequest.setType("2");
        yourRequest.setPageNo(page);
        yourRequest.setPageSize(pagesize);
        CoolHttp.BASE(new PostRequest("index/getPushList.app").setJson(GsonUtil.gson().toJson(yourRequest)))
                .request(new ACallback<BaseResulty<GetPushListActivitiesVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetPushListActivitiesVO> data) {
                        ViseLog.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // The view may be destroyed while the request is in flight, and unbinding
                        // nulls rcv, so this check stops work on a view that is gone.
                        if (rcv == null) {
                            return;
                        }
                        // Called before the error code is checked, so the header or footer
                        // indicator stops on any reply from the server.
                        rcv.refreshComplete(pagesize);

                        if (data == null) {
                            return;
                        }
                        // Errcode "00000" counts as success; any other code steps back a load-more
                        // page and is passed to AYHttpUtil together with the message.
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            if(data.getData().getPushList()!=null && data.getData().getPushList().size()>0){

                                // Page 1 replaces mDatas with the response list itself, which
                                // later pages then extend, so a refresh drops every earlier page.
                                if(page==1){
                                    mDatas=data.getData().getPushList();
                                }else {
                                    for (int i=0;i<data.getData().getPushList().size();i++){
                                        mDatas.add(data.getData().getPushList().get(i));

                                    }
                                }
                                adapter.setmDatas(mDatas);

                                adapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();


                                // The footer switches to its end-of-list state once the current
                                // page reaches the reported total. Example: with 3 total pages,
                                // loading page 3 gives 3 <= 3 and sets no more.
                                if (data.getData().getPageBean().getTotalPages() <= page) {
                                    //数据全部加载完毕
                                    rcv.setNoMore(true);
                                }
                                emptyView.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);
                            }else {
                                // An empty later page leaves the shown list as it is; only an
                                // empty first page swaps in the empty view.
                                if(page==1){
                                    emptyView.setVisibility(View.VISIBLE);
                                    rcv.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            if (page > 1)
                                page--;
                            AYHttpUtil.resultCode(getActivity(), data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A failure also stops the indicator. A load-more page steps back so the
                        // retry asks for the same page.
                        if (page > 1)
                            page--;
                        // The counter is changed before the view check, so it stays correct even
                        // when the view is gone.
                        if (rcv == null) {
                            CoolPublicMethod.hideProgressDialog();
                            return;
                        }
                        rcv.refreshComplete(pagesize);

                        CoolPublicMethod.hideProgressDialog();
                        ViseLog.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        // The numeric code is turned into a string so the same handler serves both
                        // this path and the server-error path.
                        AYHttpUtil.resultCode(getActivity(), errCode+"", errMsg);
                    }
                });
    }

    /**
     * Tells the server that one message, given by id, has been read, using the same uid and type
     * "2" as the list request. The reply is only logged, since the callers have already changed
     * the local flag.
     */
    public void ReadPush(String id){
        //(用于通知类消息已读)
        ReadPushRequest yourRequest=new ReadPushRequest();
        yourRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        yourRequest.setType("2");
        yourRequest.setId(id);
        CoolHttp.BASE(new PostRequest("index/readPush.app").setJson(GsonUtil.gson().toJson(yourRequest)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty data) {
                        ViseLog.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) {
                            return;
                        }
                        data.getErrcode().equalsIgnoreCase("00000");
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        ViseLog.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                    }
                });
    }

}
