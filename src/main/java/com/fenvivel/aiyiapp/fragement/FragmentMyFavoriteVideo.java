/*
 * Shows the stored user's saved video posts as a paged, pull-to-refresh list, and lets the user
 * play a video, open the poster's homepage or the post's detail, or remove a post from the saved
 * list. getArtist sets the page from a refresh or load-more trigger and passes a request to
 * GetMyCollect. On success, page 1 replaces mDatas and later pages append to it, then the adapter
 * is refreshed and the empty view toggled. A row's delete button opens a confirm popup, and
 * confirming calls CollectArticle, which drops that row once the server accepts. A
 * CollectionSuccess event reloads from page 1, and a FailVO event only stops the loading
 * indicator.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.VideoPlayActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.CollectArticleRequest;
import com.fenvivel.aiyiapp.request.GetMyCollectRequest;
import com.fenvivel.aiyiapp.vo.CollectionSuccess;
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

/**
 * Lists the user's favourited videos with pull-to-refresh and paging of pagesize items. The
 * adapter, the row click and CollectArticle all index straight into mDatas.
 */
public class FragmentMyFavoriteVideo extends Fragment {
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.activity_store)
    LinearLayout activityStore;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the bound
     * view fields back to null.
     */
    private Unbinder unbinder;
    /**
     * The 1-based page last requested. getArtist resets or advances it before sending, and
     * GetMyCollect's failure path steps it back.
     */
    private int page = 1;
    /**
     * Null until the first successful page-1 response replaces it with the response's list object.
     * Later pages append to that same list, and the adapter is handed the same reference through
     * setmDatas.
     */
    private List<MomentsListVO.MessagesBean> mDatas;
    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Sent as the request's page size and also passed to every refreshComplete call.
     */
    private int pagesize = 20;

    /**
     * Builds the fragment and attaches the caller's Bundle as its arguments.
     */
    public static Fragment getInstance(Bundle args) {
        Fragment fragment = new FragmentMyFavoriteVideo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_my_favorite_article, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView unregisters, so this re-registers when the view is rebuilt while the
        // fragment itself lives on; the isRegistered check avoids registering twice right after
        // onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    private void initView(View view) {
        // Sets the empty-state message and image; GetMyCollect shows this view only when page 1
        // comes back with no items.
        tvNoDataInfo.setText("没有收藏的视频，这里一片空白");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        // Built while mDatas is still null; rows only appear after GetMyCollect calls setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean>(mDatas, getActivity(), R.layout.item_my_favorite_video) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear_article);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_summary = (TextView) holder.getView(R.id.tv_summary);
                TextView tv_tips = (TextView) holder.getView(R.id.tv_tips);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_videoTime = (TextView) holder.getView(R.id.tv_video_time);
                CoolCustomRoundAngleImageView coolCustomRoundAngleImageView = (CoolCustomRoundAngleImageView) holder.getView(R.id.img_one);
                final ImageView imageView = (ImageView) holder.getView(R.id.img_play);
                // Recomputed on every bind. The cover is the screen width minus 30dp wide, and its
                // height is 62% of that width. On a 1080px screen at density 3, dp2px(30) is 90,
                // so the width is 990 and the height is 990 * 62 / 100 = 613 with integer
                // division.
                WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(outMetrics);
                ViewGroup.LayoutParams ll = coolCustomRoundAngleImageView.getLayoutParams();
                ll.width = outMetrics.widthPixels - dp2px(30);
                ll.height = (outMetrics.widthPixels - dp2px(30)) * 62 / 100;
                coolCustomRoundAngleImageView.setLayoutParams(ll);

                tv_name.setText(mDatas.get(position).getCustomer().getUserName());
                tv_title.setText(mDatas.get(position).getTitle());
                tv_summary.setText(mDatas.get(position).getContent());
                tv_time.setText(mDatas.get(position).getPublishTime());
                // Builds one line holding the like count and the comment count.
                tv_tips.setText("赞 " + mDatas.get(position).getLikeNum() + " 评论" + mDatas.get(position).getCommentNum());
                CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getCoverImg(), coolCustomRoundAngleImageView);
                tv_videoTime.setText(mDatas.get(position).getVideoTime());
                // These listeners use this row's item, so they act on it even after rows above it
                // are removed.
                final MomentsListVO.MessagesBean item = mDatas.get(position);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", item.getVideoUrl());
                        bundle.putBoolean("next", false);
                        startActivity(new Intent(getActivity(), VideoPlayActivity.class).putExtras(bundle));
                    }
                });

                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), HomepagerActivity.class)
                                .putExtra("id", item.getCustomer().getCustomerId())
                                .putExtra("url",item.getCustomer().getHomePageUrl()));
                    }
                });
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the item's current index at tap time rather than using the
                        // bound position, because notifyItemRemoved shifts the rows below it
                        // without rebinding them.
                        initDelPop(mDatas.indexOf(item));
                    }
                });
            }
        };
        // rcv is given this wrapper, so the fragment's notifyDataSetChanged notifies the wrapper,
        // while the adapter inside it is notified directly.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcv.setLoadingMoreProgressStyle(22);
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always reloads from page 1.
                getArtist(true);

            }
        });

        rcv.setLoadMoreEnabled(true);
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Scrolling to the end asks for the page after the current one.
                getArtist(false);
            }
        });

        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Starts the first load; the listeners and footer text are set before this call.
        rcv.refresh();

        // Opens the detail screen for the tapped post, passing its id with skip set to false.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getActivity().startActivity(new Intent(getActivity(), MomentDetailActivity.class)
                        .putExtra("id", mDatas.get(position).getId())
                        .putExtra("skip",false));

            }
        });
    }

    /**
     * rs true means refresh and resets page to 1; false moves to the next page. It shows the
     * progress dialog, which GetMyCollect's callbacks hide, then sends the stored uid, the page,
     * pagesize and type "5".
     */
    private void getArtist(boolean rs) {
        CoolPublicMethod.showpProgressDialog("", getActivity());
        if (rs) {
            page = 1;
        } else {
            page++;
        }
        GetMyCollectRequest request = new GetMyCollectRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setPageNo(page);
        request.setPageSize(pagesize);
        request.setType("5");
        GetMyCollect(request);
    }

    /**
     * Notifies the LRecyclerViewAdapter wrapper rather than the inner adapter.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * A failure event from elsewhere only stops the refresh or load-more indicator; page and
     * mDatas stay as they are.
     */
    @Subscribe
    public void onEventMainThread(FailVO failVO) {
        rcv.refreshComplete(pagesize);
    }

    /**
     * A collection change reported elsewhere reloads the list from page 1.
     */
    @Subscribe
    public void onEventMainThread(CollectionSuccess collectionSuccess) {
        getArtist(true);
    }

    /**
     * Shows a confirm popup centred on activityStore. Cancel does nothing, and confirm passes the
     * index captured when the popup was opened.
     */
    private void initDelPop(final int position) {
        CoolCommonPop coolCommonPop = new CoolCommonPop();
        coolCommonPop.ShowPop(getActivity(), activityStore, Gravity.CENTER, "删除提示", "确定取消收藏此文章吗");
        coolCommonPop.setPopClickListener(new CoolCommonPop.PopClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                CollectArticle(position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the request callbacks check before
        // touching rcv.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the request as JSON. Both callbacks hide the progress dialog, and each path through
     * them calls rcv.refreshComplete unless the views are already gone.
     */
    public void GetMyCollect(GetMyCollectRequest getMyCollectRequest) {
        CoolHttp.BASE(new PostRequest("message/myCollect.app").setJson(GsonUtil.gson().toJson(getMyCollectRequest))).request(new ACallback<BaseResulty<MomentsListVO>>() {
            @Override
            public void onSuccess(BaseResulty<MomentsListVO> response) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // Stops after hiding the dialog when there is no response, the view has been
                // destroyed, or the fragment is detached.
                if (response == null || rcv == null || getActivity() == null) {
                    return;
                }
                // "00000" is the only error code handled as success; any other code goes to
                // AYHttpUtil.resultCode.
                if (response.getErrcode().equalsIgnoreCase("00000")) {
                    // On a null or empty message list, page 1 swaps the list for the empty view;
                    // later pages only end the loading indicator.
                    if (response.getData().getMessages() != null && response.getData().getMessages().size() > 0) {
                        // Page 1 replaces the whole list, so a refresh drops rows loaded from
                        // earlier pages.
                        if (page == 1) {
                            mDatas = response.getData().getMessages();
                        } else {
                            for (int i = 0; i < response.getData().getMessages().size(); i++) {
                                mDatas.add(response.getData().getMessages().get(i));
                            }
                        }

                        // Both the inner adapter and the wrapper are notified after the list
                        // changes.
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        rcv.refreshComplete(pagesize);
                        notifyDataSetChanged();
                        // Once page reaches the server's total page count, load-more is switched
                        // to its no-more state; for example, with 3 total pages this happens after
                        // page 3 loads.
                        if (response.getData().getPageBean().getTotalPages() <= page) {
                            rcv.setNoMore(true);
                        }
                        emptyView.setVisibility(View.GONE);
                        rcv.setVisibility(View.VISIBLE);
                    } else {
                        rcv.refreshComplete(pagesize);
                        if (page == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A non-success code still stops the indicator, so the list does not stay in
                    // its loading state.
                    rcv.refreshComplete(pagesize);
                    AYHttpUtil.resultCode(getActivity(), response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Undoes the increment from getArtist so the next load-more asks for the same page
                // again. For example, a load-more that moved page to 3 and failed leaves page at
                // 2, so the next try requests 3. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // With the views gone, only the dialog is hidden and nothing else is touched.
                if (rcv == null || getActivity() == null) {
                    CoolPublicMethod.hideProgressDialog();
                    return;
                }
                rcv.refreshComplete(pagesize);
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(getActivity(), errorCode + "", errorMsg);
            }
        });
    }

    /**
     * Sends type "1" when the item's isCollect is 0 and "0" otherwise, with the item's id and
     * message type. On a "00000" reply it removes the row at the given index from mDatas and the
     * inner adapter.
     */
    public void CollectArticle(final int position) {
        CollectArticleRequest request = new CollectArticleRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setMessageId(mDatas.get(position).getId() + "");
        request.setMessageType(mDatas.get(position).getMessageType());
        if (mDatas.get(position).getIsCollect() == 0) {
            request.setType("1");
        } else {
            request.setType("0");
        }
        CoolHttp.BASE(new PostRequest("index/collectArticle.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty response) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (response == null) {
                    return;
                }
                if (response.getErrcode().equalsIgnoreCase("00000")) {
                    mDatas.remove(position);
                    // Only the inner adapter is told about the removal, and the wrapper gets no
                    // separate notify.
                    adapter.notifyItemRemoved(position);
                } else {
                    AYHttpUtil.resultCode(getActivity(), response.getErrcode(), response.getErrmsg());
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

    /**
     * Converts dp to pixels using the screen density and rounds half up. For example, 30dp at
     * density 2.75 gives 82.5 + 0.5 = 83.
     */
    public int dp2px(float dp) {
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Tapping the empty view retries loading from page 1.
     */
    @OnClick({R.id.empty_view})
    public void onViewClicked() {
        getArtist(true);
    }
}
