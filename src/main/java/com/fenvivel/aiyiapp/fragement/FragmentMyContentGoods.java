/*
 * Shows the signed-in user's published works as a paged pull-to-refresh list, with an empty-state
 * view, a tap-through to a detail screen and a delete-with-confirmation button on each row.
 * initView builds the adapter, wires the refresh and load-more listeners to getArtist and then
 * calls rcv.refresh(). getArtist sets page and calls GetMyPublish, whose callback replaces or
 * extends mDatas and switches between the list and the empty view. DelMessage removes rows from
 * that same mDatas list. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView, which also ends the EventBus registration.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.fenvivel.aiyiapp.vo.GetArtistList3VO;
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

public class FragmentMyContentGoods extends Fragment {


    private Unbinder unbinder;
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
    private LinearLayoutManager linearLayoutManager;
    /**
     * Row adapter that reads each row from mDatas; it is wrapped by mLRecyclerViewAdapter, which
     * is what rcv actually shows.
     */
    private CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean> adapter;
    /**
     * Starts null. A successful page-1 response replaces it with the server's list, later pages
     * append into that list, and a successful delete removes from it.
     */
    private List<MomentsListVO.MessagesBean> mDatas;
    /**
     * 1-based number of the page last requested. getArtist resets or advances it before each
     * request, and a failed load-more steps it back.
     */
    private int page = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Sent as the request page size and also passed to rcv.refreshComplete.
     */
    private int pagesize = 10;

    public FragmentMyContentGoods() {

    }

    public static Fragment getInstance(android.os.Bundle b) {

        FragmentMyContentGoods fragmentUser = new FragmentMyContentGoods();
        fragmentUser.setArguments(b);

        return fragmentUser;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_my_content_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreate registers once, but onDestroyView unregisters, so a view recreated on the same
        // fragment instance must register again here. The isRegistered check avoids a second
        // registration on first creation, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);

    }

    private void initView(View view) {
        // Empty-state text and image are set once here; emptyView is shown only when page 1 comes
        // back with no items.
        tvNoDataInfo.setText("没有发布的作品，分享是快乐的源泉");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean>(mDatas, getActivity(), R.layout.item_my_content_goods) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                CoolCustomRoundAngleImageView imgOne = (CoolCustomRoundAngleImageView) holder.getView(R.id.img_one);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvAuthor = (TextView) holder.getView(R.id.tv_author);
                TextView tvTips = (TextView) holder.getView(R.id.tv_tips);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);

                //获取屏幕宽高像素值。
                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);

                ViewGroup.LayoutParams params = imgOne.getLayoutParams();
                // Stretches the cover across the screen less 30dp and keeps a 100:62 shape.
                // Example: 1080px wide at density 3 gives 1080 - 90 = 990 wide and 990 * 62 / 100
                // = 613 high (integer division).
                params.width = dm.widthPixels - dp2px(30);
                params.height = (dm.widthPixels - dp2px(30)) * 62 / 100;
                imgOne.setLayoutParams(params);
                tvTitle.setText(mDatas.get(position).getWorksName());
                tvTime.setText(mDatas.get(position).getPublishTime());
                // Yields for example "赞 5 评论2"; unlike the like count, the comment count has no
                // space before it.
                tvTips.setText("赞 " + mDatas.get(position).getLikeNum() + " 评论" + mDatas.get(position).getCommentNum());
                CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getCoverImg(), imgOne);

                StringBuffer sb = new StringBuffer();
                // Builds "author | category | " followed by each non-empty dimension plus "x".
                // Example: long "50", width "40", others empty gives "A | B | 50x40x"; the
                // trailing x is dropped and "cm" added, giving "A | B | 50x40cm". With no
                // dimensions the result is "A | B | cm".
                sb.append(mDatas.get(position).getAuthor() + " | ");
                sb.append(mDatas.get(position).getCate().getCateName() + " | ");
                if (!TextUtils.isEmpty(mDatas.get(position).getWorksLong())) {
                    sb.append(mDatas.get(position).getWorksLong() + "x");
                }
                if (!TextUtils.isEmpty(mDatas.get(position).getWorksWidth())) {
                    sb.append(mDatas.get(position).getWorksWidth() + "x");
                }
                if (!TextUtils.isEmpty(mDatas.get(position).getWorksHeight())) {
                    sb.append(mDatas.get(position).getWorksHeight() + "x");
                }
                if (!TextUtils.isEmpty(mDatas.get(position).getWorksDia())) {
                    sb.append(mDatas.get(position).getWorksDia() + "x");
                }
                if (sb.toString().endsWith("x")) {
                    tvAuthor.setText(sb.toString().substring(0, sb.toString().length() - 1) + "cm");
                } else {
                    tvAuthor.setText(sb.toString() + "cm");
                }

                // The element, not the bound position, is captured, so the click handler can find
                // the row again after other rows are deleted.
                final MomentsListVO.MessagesBean item = mDatas.get(position);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the row's current position when tapped.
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

        // Called after the refresh listener is attached, so the initial load goes through the same
        // path as a pull-down refresh.
        rcv.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                // Uses the position the wrapper adapter reports as a direct index into mDatas, and
                // opens the detail screen with the message id and skip set to false.
                getActivity().startActivity(new Intent(getActivity(), MomentDetailActivity.class).putExtra("id", mDatas.get(position).getId()).putExtra("skip", false));
            }

        });


    }

    /**
     * clearData true restarts at page 1 (refresh or empty-view tap); false requests the next page
     * (load more). The customer id is read from local storage under "uid" each time.
     */
    private void getArtist(boolean clearData) {

        if (clearData) {
            page = 1;
        } else {
            page++;
        }
        GetMyPublishRequest request = new GetMyPublishRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setPageNo(page);
        request.setPageSize(pagesize);
        request.setType("1");
        GetMyPublish(request);
    }


    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(FailVO failVO) {
        // Only ends the refresh/load spinner; the list data is untouched.
        rcv.refreshComplete(pagesize);
    }

    @Subscribe
    public void onEventMainThread(GetArtistList3VO artistList3VO) {
        CoolPublicMethod.hideProgressDialog();
        // Hides any progress dialog and ends the spinner, without reading the event's contents.
        rcv.refreshComplete(pagesize);
    }

    /**
     * 删除
     *
     * @param position
     */
    private void initDelPop(int position) {
        // Shows a confirm dialog anchored on activityStore; only onConfirm sends the delete, and
        // cancelling does nothing.
        CoolCommonPop coolCommonPop = new CoolCommonPop();
        coolCommonPop.ShowPop(getActivity(), activityStore, Gravity.CENTER, "删除提示", "确定移除此作品吗");
        coolCommonPop.setPopClickListener(new CoolCommonPop.PopClickListener() {
            @Override
            public void onConfirm() {
                DelMessageRequest request = new DelMessageRequest();
                request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
                // Reads the id when the user confirms, so position must still point at the same
                // row in mDatas at that moment.
                request.setMessageId(mDatas.get(position).getId() + "");
                DelMessage(request, position);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases ButterKnife bindings, which nulls rcv and the other views; the network
        // callbacks check rcv for null to handle responses that arrive after this.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    public void GetMyPublish(final GetMyPublishRequest request) {

        // Posts the request as JSON and handles the reply asynchronously; page is read inside the
        // callback, so it reflects the value set by the most recent getArtist call.
        CoolHttp.BASE(new PostRequest("message/myPublish.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<MomentsListVO>>() {
                    @Override
                    public void onSuccess(final BaseResulty<MomentsListVO> data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // A null rcv means the view was already destroyed, so no view may be
                        // touched.
                        if (data == null || rcv == null) {
                            return;
                        }
                        // Only errcode "00000" takes the data path; any other code goes to
                        // AYHttpUtil.resultCode with the server message.
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            if (data.getData().getMessages() != null && data.getData().getMessages().size() > 0) {
                                // Page 1 replaces the whole list (refresh); later pages append to
                                // the existing one.
                                if (page == 1) {
                                    mDatas = data.getData().getMessages();
                                } else {
                                    for (int i = 0; i < data.getData().getMessages().size(); i++) {
                                        mDatas.add(data.getData().getMessages().get(i));
                                    }
                                }
                                // Hands the adapter the possibly new list reference, then
                                // refreshes both the inner adapter and the wrapper.
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                                rcv.refreshComplete(pagesize);
                                notifyDataSetChanged();
                                // Once the server's total page count is at or below the current
                                // page, load-more is switched off. Example: totalPages 3 and page
                                // 3 ends paging.
                                if (data.getData().getPageBean().getTotalPages() <= page) {
                                    rcv.setNoMore(true);
                                }
                                emptyView.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);
                            } else {
                                rcv.refreshComplete(pagesize);
                                // An empty later page just stops the spinner and keeps the rows
                                // already shown; only an empty first page shows the empty view.
                                if (page == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    rcv.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Steps page back so the next load-more asks for the same page again
                            // instead of skipping it.
                            if (page > 1) {
                                page--;
                            }
                            rcv.refreshComplete(pagesize);
                            AYHttpUtil.resultCode(getActivity(), data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Same rollback as a server error, done before the null check so page
                        // stays consistent even when the view is gone.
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

    public void DelMessage(final DelMessageRequest request, final int position) {

        CoolHttp.BASE(new PostRequest("index/delMessage.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(final BaseResulty data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) {
                            return;
                        }
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            // position comes from the row's index when delete was tapped, and is
                            // used both to remove the item from mDatas and to animate its removal.
                            mDatas.remove(position);
                            adapter.notifyItemRemoved(position);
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

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dp2px(float dpValue) {
        // Rounds to the nearest pixel. Example: 30dp at density 3.0 gives 30 * 3 + 0.5 = 90.5,
        // truncated to 90.
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        // Tapping the empty view retries from page 1.
        getArtist(true);
    }
}
