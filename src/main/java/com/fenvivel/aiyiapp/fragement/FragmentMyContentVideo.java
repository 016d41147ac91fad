/*
 * Shows the signed-in customer's published videos as a pull-to-refresh, load-more list, and lets
 * each row be played, opened or deleted. initView builds the row adapter, wraps it in an
 * LRecyclerViewAdapter and starts a refresh; the refresh and load-more listeners call getArtist,
 * which sets the page counter and hands a request to GetMyPublish. That request's callback fills
 * or extends mDatas, shows the list or the empty view, and ends the spinner. A row's delete button
 * goes through initDelPop's confirm dialog to DelMessage, which drops the row from mDatas on
 * success. FailVO events arriving over EventBus also end the spinner.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.VideoPlayActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.DelMessageRequest;
import com.fenvivel.aiyiapp.request.GetMyPublishRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.common.CoolCommonPop;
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
import com.njcool.lzccommon.view.round.CoolCustomRoundAngleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMyContentVideo extends Fragment {

    private Unbinder unbinder;
    /**
     * Rows shown by the adapter. It is null until the first non-empty page arrives, is replaced by
     * the server's list on page 1 and appended to on later pages.
     */
    private List<MomentsListVO.MessagesBean>mDatas;
    private CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean>adapter;
    /**
     * One-based number of the page last requested. getArtist sets it before each request and
     * onFail of GetMyPublish steps it back.
     */
    private int page=1;
    /**
     * Builds the fragment with the given extras as its arguments; nothing in this class reads
     * them.
     */
    public static Fragment getInstance(Bundle extras) {
        FragmentMyContentVideo myContentFollow = new FragmentMyContentVideo();
        myContentFollow.setArguments(extras);
        return myContentFollow;
    }
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Rows asked for per request; the same value is passed to every refreshComplete call.
     */
    private int pagesize=10;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.activity_store)
    LinearLayout activityStore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens here and again in onCreateView if needed, because onDestroyView
        // unregisters while the fragment itself may live on and get a new view.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_my_content_article, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Re-registers when the view is rebuilt after onDestroyView; the isRegistered check stops
        // a second registration on the first pass, since onCreate has already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    private void initView(View view) {
        tvNoDataInfo.setText("没有发布的视频，分享是快乐的源泉");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        // mDatas is still null here; GetMyPublish later hands the loaded list over through
        // setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean>(mDatas, getActivity(), R.layout.item_my_content_video) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {

                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_summary = (TextView) holder.getView(R.id.tv_summary);

                RelativeLayout rel_video = (RelativeLayout) holder.getView(R.id.rel_video);
                TextView tv_video_time = (TextView) holder.getView(R.id.tv_video_time);
                TextView tv_tips = (TextView) holder.getView(R.id.tv_tips);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);

                CoolCustomRoundAngleImageView imgOne = (CoolCustomRoundAngleImageView) holder.getView(R.id.img_one);
                ImageView imgPlay = (ImageView) holder.getView(R.id.img_play);

                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                ViewGroup.LayoutParams params = imgOne.getLayoutParams();
                // The cover spans the screen minus 30dp and keeps a 100:62 shape. For example, a
                // 1080px screen at density 3 gives dp2px(30)=90, so the width is 990 and the
                // height is 990*62/100=613 after integer division.
                params.width=(outMetrics.widthPixels-dp2px(30));
                params.height = (outMetrics.widthPixels-dp2px(30))*62/100;
                imgOne.setLayoutParams(params);
                tv_title.setText(mDatas.get(position).getTitle());
                tv_summary.setText(mDatas.get(position).getContent());
                tv_video_time.setText(mDatas.get(position).getVideoTime());
                tv_time.setText(mDatas.get(position).getPublishTime());
                // Builds the "likes N comments M" line from the item's two counters.
                tv_tips.setText("赞 "+mDatas.get(position).getLikeNum()+" "+"评论"+mDatas.get(position).getCommentNum());
                CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getCoverImg(), imgOne);
                // Play and delete use this row's item, so they act on it even after rows above it
                // are removed.
                final MomentsListVO.MessagesBean item = mDatas.get(position);
                imgPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //播放视频
                        Bundle bundle=new Bundle();
                        // Passes only the video URL, with next set to false, to the player screen.
                        bundle.putString("url",item.getVideoUrl());
                        bundle.putBoolean("next",false);
                        startActivity(new Intent(getActivity(),VideoPlayActivity.class).putExtras(bundle));
                    }

                });
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the row's current index at tap time, so the index is right even
                        // if earlier rows were deleted after this row was bound.
                        initDelPop(mDatas.indexOf(item));
                    }
                });
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcv.setLoadingMoreProgressStyle(22);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArtist(true);
            }
        });
        rcv.setLoadMoreEnabled(true);
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getArtist(false);
            }
        });
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Starts the first load; the refresh listener above turns this into getArtist(true).
        rcv.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped item's id, with skip set to false.
                getActivity().startActivity(new Intent(getActivity(),MomentDetailActivity.class).putExtra("id",mDatas.get(position).getId()).putExtra("skip",false));

            }
        });
    }


    private void getArtist(boolean pRefresh) {
        // Shows the progress dialog before every list request; the callbacks in GetMyPublish hide
        // it.
        CoolPublicMethod.showpProgressDialog("",getActivity());
        // A refresh restarts at page 1, and load-more asks for the next page; for example, after
        // pages 1 and 2 have loaded, load-more requests page 3.
        if (pRefresh) {
            page = 1;
        } else {
            page++;
        }

        GetMyPublishRequest getMyPublishRequest = new GetMyPublishRequest();
        getMyPublishRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        getMyPublishRequest.setPageNo(page);
        getMyPublishRequest.setPageSize(pagesize);
        getMyPublishRequest.setType("5");
        GetMyPublish(getMyPublishRequest);

    }


    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating; for
     * example, 30dp at density 2.75 gives (int)(82.5+0.5)=83.
     */
    public int dp2px(float dpValue) {
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
    /**
     * Any FailVO posted on the default EventBus ends the refresh or load-more spinner. No thread
     * mode is given, so the handler runs on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(FailVO failVO) {
        rcv.refreshComplete(pagesize);
    }

    /**
     * Asks for confirmation in a pop centred over the root layout. Only onConfirm sends the
     * delete, and cancel leaves the list untouched.
     */
    private void initDelPop(final int position) {
        final CoolCommonPop pop1 = new CoolCommonPop();
        pop1.ShowPop(getActivity(),activityStore,Gravity.CENTER,"删除提示","确定移除此文章吗");
        pop1.setPopClickListener(new CoolCommonPop.PopClickListener() {
            @Override
            public void onConfirm() {

                DelMessageRequest getMyPublishRequest = new DelMessageRequest();
                getMyPublishRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
                // The message id is sent as text and read from mDatas at the index captured when
                // delete was tapped.
                getMyPublishRequest.setMessageId(""+mDatas.get(position).getId());


               DelMessage(getMyPublishRequest,position);
            }

            @Override
            public void onCancel() {

            }
        });
    }



    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        // Tapping the empty view reloads from page 1.
        getArtist(true);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding clears the bound views, which is why the request callbacks check rcv for null
        // before touching the list.
        unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }
    public void GetMyPublish(GetMyPublishRequest getMyPublishRequest) {
        // Posts the request as JSON; the outcome arrives only through the callback below.
        PostRequest postRequest = new PostRequest("message/myPublish.app").setJson(GsonUtil.gson().toJson(getMyPublishRequest));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<MomentsListVO>>() {
            @Override
            public void onSuccess(BaseResulty<MomentsListVO> data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // A response can arrive after the view is destroyed, with rcv already cleared; in
                // that case only the dialog is hidden.
                if (data == null || rcv == null) {
                    return;
                }
                String code = data.getErrcode();
                // Only errcode "00000", compared without regard to case, counts as success; any
                // other code goes to AYHttpUtil.resultCode.
                if (code.equalsIgnoreCase("00000")) {

                    if(data.getData().getMessages()!=null&&data.getData().getMessages().size()>0){
                        // Page 1 replaces the list outright, so a refresh drops rows from earlier
                        // pages instead of keeping them.
                        if(page==1){
                            mDatas=data.getData().getMessages();
                        }else{
                            for (int i = 0; i <data.getData().getMessages().size() ; i++) {
                                mDatas.add(data.getData().getMessages().get(i));
                            }
                        }
                        // Both the inner adapter and its wrapper are notified after the list is
                        // handed over.
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        rcv.refreshComplete(pagesize);
                        notifyDataSetChanged();
                        // Stops load-more once the current page reaches the server's page count;
                        // for example, with 3 total pages, loading page 3 sets no-more.
                        if(data.getData().getPageBean().getTotalPages()<=page){
                            rcv.setNoMore(true);
                        }
                        emptyView.setVisibility(View.GONE);
                        rcv.setVisibility(View.VISIBLE);
                    }else {
                        rcv.refreshComplete(pagesize);
                        // An empty first page shows the empty view; an empty later page only ends
                        // the spinner.
                        if(page==1){
                            emptyView.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);

                        }



                    }
                } else {
                    rcv.refreshComplete(pagesize);
                    AYHttpUtil.resultCode(getActivity(), data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Ends the spinner on a network failure. Page goes back to the last loaded page.
                if (page > 1) {
                    page--;
                }
                if (rcv == null) {
                    CoolPublicMethod.hideProgressDialog();
                    return;
                }
                rcv.refreshComplete(pagesize);
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                AYHttpUtil.resultCode(getActivity(), errCode + "", errMsg);
            }
        });

    }
    public void DelMessage(DelMessageRequest delMessageRequest,final int position) {
        PostRequest postRequest = new PostRequest("index/delMessage.app").setJson(GsonUtil.gson().toJson(delMessageRequest));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                String code = data.getErrcode();
                // On success the row is removed locally; the list is not reloaded from the server.
                if (code.equalsIgnoreCase("00000")) {
                  // Removes the row at the position looked up when delete was tapped.
                  mDatas.remove(position);
                  // Notifies the inner adapter of a single removal, not a full reload.
                  adapter.notifyItemRemoved(position);
                } else {
                    AYHttpUtil.resultCode(getActivity(), data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                AYHttpUtil.resultCode(getActivity(), errCode + "", errMsg);
            }
        });

    }



}
