/*
 * Shows the customer's own published moments in a pull-to-refresh, load-more list, and lets the
 * customer open or delete each one. initView builds the row adapter and calls refresh(), and the
 * list's listeners call getArtist. getArtist sets the shared page counter and hands a request to
 * GetMyPublish, whose callback replaces or extends mDatas and switches between the list and the
 * empty view. Deleting goes from the row's button through the confirm dialog in initDelPop to
 * DelMessage, which removes the row locally once the server answers with the success code. The
 * fragment is registered on the default EventBus from onCreate or onViewCreated until
 * onDestroyView, and during that time a FailVO event ends the refresh indicator.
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
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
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

public class FragmentMyContentMoment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    /**
     * Holds the rows in display order. It is null until the first non-empty first page arrives and
     * replaces it. Later pages are appended to it, and it is handed to the adapter with setmDatas
     * after each load.
     */
    private List<MomentsListVO.MessagesBean> mDatas;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean> adapter;

    /**
     * Besides the page size sent to the server, this is also the count passed to refreshComplete
     * after each response.
     */
    private int pagesize = 20;
    /**
     * One-based page index. getArtist resets it to 1 or increments it before sending, and both
     * failure paths of GetMyPublish step it back down so that a retry asks for the same page.
     */
    private int page = 1;

    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.activity_store)
    LinearLayout activityStore;

    /**
     * Creates the fragment with the given bundle as its arguments, although nothing in this class
     * reads them.
     */
    public static Fragment getInstance(Bundle bundle) {
        Fragment mFragment = new FragmentMyContentMoment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated repeats this registration behind an isRegistered check. onDestroyView
        // unregisters, and a view recreated for the same instance does not pass through onCreate
        // again.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_my_content_moment, container, false);
        // The Unbinder is kept so that onDestroyView can null the bound view fields.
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
        tvNoDataInfo.setText("没有发布的内容，分享是快乐的源泉");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        // mDatas is still null when the adapter is built, and rows come only from the setmDatas
        // call after the first load.
        adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean>(mDatas, getActivity(), R.layout.item_my_content_moment) {
            @Override
            protected void onBindView(CoolRecycleViewHolder viewHolder, final int position) {
                LinearLayout linear_pics = (LinearLayout) viewHolder.getView(R.id.linear_pics);
                TextView tv_summary = (TextView) viewHolder.getView(R.id.tv_summary);
                TextView tv_tips = (TextView) viewHolder.getView(R.id.tv_tips);
                TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
                TextView tv_photos = (TextView) viewHolder.getView(R.id.tv_photos);
                TextView tv_delete = (TextView) viewHolder.getView(R.id.tv_delete);
                CoolCustomRoundAngleImageView img_one = (CoolCustomRoundAngleImageView) viewHolder.getView(R.id.img_one);
                ImageView img_two = (ImageView) viewHolder.getView(R.id.img_two);
                CoolCustomRoundAngleImageView img_three = (CoolCustomRoundAngleImageView) viewHolder.getView(R.id.img_three);
                // The screen is measured on every bind. The picture strip is as wide as the screen
                // and a third as tall.
                WindowManager wm1 = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metric = new DisplayMetrics();
                wm1.getDefaultDisplay().getMetrics(metric);
                ViewGroup.LayoutParams params = linear_pics.getLayoutParams();  //取图片区域当前的布局参数
                params.width = metric.widthPixels;
                // Integer arithmetic multiplies before dividing. For example, 1080 px gives 360 px
                // and 1000 px gives 333 px.
                params.height = metric.widthPixels * 1 / 3;
                linear_pics.setLayoutParams(params);
                tv_summary.setText(mDatas.get(position).getContent());
                tv_time.setText(mDatas.get(position).getPublishTime());
                tv_tips.setText("赞 " + mDatas.get(position).getLikeNum() + " 评论" + mDatas.get(position).getCommentNum());
                if (mDatas.get(position).getPics() != null && mDatas.get(position).getPics().size() > 0) {
                    linear_pics.setVisibility(View.VISIBLE);
                    // The count badge appears only above three pictures. With 5 pictures it shows
                    // "5", while only the first three are loaded below.
                    if (mDatas.get(position).getPics().size() > 3) {
                        tv_photos.setText(mDatas.get(position).getPics().size() + "");
                        tv_photos.setVisibility(View.VISIBLE);
                    } else {
                        tv_photos.setVisibility(View.GONE);
                    }
                    if (mDatas.get(position).getPics().size() == 1) {
                        CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getPics().get(0), img_one);
                        img_one.setVisibility(View.VISIBLE);
                        // Every branch sets all three image visibilities because row holders are
                        // reused, so a row must not keep images from an earlier item. INVISIBLE
                        // still takes up layout space.
                        img_two.setVisibility(View.INVISIBLE);
                        img_three.setVisibility(View.INVISIBLE);
                    } else if (mDatas.get(position).getPics().size() == 2) {
                        CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getPics().get(0), img_one);
                        CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getPics().get(1), img_two);
                        img_one.setVisibility(View.VISIBLE);
                        img_two.setVisibility(View.VISIBLE);
                        img_three.setVisibility(View.INVISIBLE);
                    } else {
                        CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getPics().get(0), img_one);
                        CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getPics().get(1), img_two);
                        CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getPics().get(2), img_three);
                        img_one.setVisibility(View.VISIBLE);
                        img_two.setVisibility(View.VISIBLE);
                        img_three.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A null or empty picture list hides the whole strip.
                    linear_pics.setVisibility(View.GONE);
                }
                // The delete handler looks up the item's current position when tapped.
                final MomentsListVO.MessagesBean item = mDatas.get(position);
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initDelPop(mDatas.indexOf(item));
                    }
                });
            }
        };
        // The wrapping adapter is the one set on the list. Its item click listener and
        // notifyDataSetChanged are used below.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcv.setLoadingMoreProgressStyle(22);
        // Pulling down reloads from page 1, and reaching the bottom requests the next page.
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
        rcv.setHeaderViewColor(R.color.black_808080,R.color.black_808080,R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080,R.color.black_808080,R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");
        // Starts the first load through the refresh listener, so the first page is requested here.
        rcv.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the moment's id and "skip" set to false. The click
                // position is used directly as an index into mDatas.
                getActivity().startActivity(new Intent(getActivity(), MomentDetailActivity.class).putExtra("id", mDatas.get(position).getId()).putExtra("skip",false));
            }
        });
    }

    /**
     * Shows the progress dialog, which the GetMyPublish callbacks hide. It then moves page and
     * sends the customer id stored locally under "uid", together with page, pagesize and type "0".
     */
    private void getArtist(boolean isRefresh) {
        CoolPublicMethod.showpProgressDialog("", getActivity());
        if (isRefresh) {  //刷新
            page = 1;
        } else {
            page++;
        }
        GetMyPublishRequest request = new GetMyPublishRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setPageNo(page);
        request.setPageSize(pagesize);
        request.setType("0");
        GetMyPublish(request);
    }

    /**
     * Notifies the wrapping adapter, while GetMyPublish also notifies the inner adapter itself.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Whenever a FailVO is posted on the default bus while the fragment is registered, the refresh
     * indicator is ended with a count of 10.
     */
    @Subscribe
    public void onEventMainThread(FailVO event) {
        rcv.refreshComplete(10);
    }

    /**
     * When the user confirms, the dialog sends a delete request for the moment at this position
     * and passes the same position to DelMessage so it can remove that row. Cancel does nothing.
     */
    private void initDelPop(final int position) {
        CoolCommonPop dialog = new CoolCommonPop();
        dialog.ShowPop(getActivity(), rcv, Gravity.CENTER, "删除提示", "确定移除此动态吗");
        dialog.setPopClickListener(new CoolCommonPop.PopClickListener() {
            @Override
            public void onConfirm() {
                DelMessageRequest request = new DelMessageRequest();
                request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
                request.setMessageId(mDatas.get(position).getId()+"");
                DelMessage(request,position);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the rcv == null checks in the GetMyPublish
        // callbacks rely on when a response arrives after the view is gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tapping the empty view retries from page 1.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getArtist(true);
    }

    /**
     * Posts the request as JSON to message/myPublish.app. The callback decides from page whether
     * to replace or append, and whether an empty result shows the empty view.
     */
    public void GetMyPublish(GetMyPublishRequest requestModel) {
        String json = GsonUtil.gson().toJson(requestModel);
        CoolHttp.BASE(
                new PostRequest("message/myPublish.app")
                        .setJson(json))
                .request(new ACallback<BaseResulty<MomentsListVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<MomentsListVO> o) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // rcv is null once onDestroyView has unbound, so the response is dropped
                        // without touching any views.
                        if (rcv == null) {
                            return;
                        }
                        rcv.refreshComplete(pagesize);
                        if (null == o) {
                            return;
                        }
                        if (o.getErrcode().equalsIgnoreCase("00000")) {
                            if (o.getData().getMessages() != null && o.getData().getMessages().size() > 0) {
                                // Page 1 replaces the list and later pages append. For example, a
                                // second page of 20 after a first page of 20 gives 40 rows.
                                if (page == 1) {
                                    mDatas = o.getData().getMessages();
                                } else {
                                    for (int i = 0; i < o.getData().getMessages().size(); i++) {
                                        mDatas.add(o.getData().getMessages().get(i));
                                    }
                                }
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                notifyDataSetChanged();
                                // Loading more stops once the current page reaches the server's
                                // total. For example, with totalPages 3 it stops after page 3
                                // arrives.
                                if (o.getData().getPageBean().getTotalPages() <= page) {
                                    rcv.setNoMore(true);
                                }
                                emptyView.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);
                            } else {
                                // An empty first page shows the empty view. An empty later page
                                // leaves the existing rows and visibility as they are.
                                if (page == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    rcv.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Non-success codes and their messages are passed to
                            // AYHttpUtil.resultCode; a failed later page is asked for again on retry.
                            if (page > 1) {
                                page--;
                            }
                            AYHttpUtil.resultCode(getActivity(), o.getErrcode(), o.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // A failed later page is asked for again on retry.
                        if (page > 1) {
                            page--;
                        }
                        if (rcv == null) {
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
     * Posts the delete request as JSON to index/delMessage.app. position is the mDatas index that
     * was chosen when the user confirmed.
     */
    public void DelMessage(DelMessageRequest requestModel, final int position) {
        String json = GsonUtil.gson().toJson(requestModel);
        CoolHttp.BASE(
                new PostRequest("index/delMessage.app")
                        .setJson(json))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty o) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (null == o) {
                            return;
                        }
                        if (o.getErrcode().equalsIgnoreCase("00000")) {
                            // Removes the entry at the given position and notifies
                            // the inner adapter of that single removal.
                            mDatas.remove(position);
                            adapter.notifyItemRemoved(position);
                        } else {
                            AYHttpUtil.resultCode(getActivity(), o.getErrcode(), o.getErrmsg());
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
}
