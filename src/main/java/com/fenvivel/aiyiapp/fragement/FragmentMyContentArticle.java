/*
 * Shows the user's published articles (user id read from local storage under "uid") in a paged
 * pull-to-refresh list, and lets each one be opened or deleted. Pull-down and load-more both call
 * getArtist, which sets page and builds the request for GetMyPublish. That method's callback
 * replaces mDatas on page 1 or appends to it, then notifies both the inner adapter and its
 * LRecyclerViewAdapter wrapper. A delete tap opens a confirm pop whose confirm calls DelMessage,
 * and the row is removed locally only after a successful reply. The page counter and mDatas are
 * shared by all of these paths.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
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

public class FragmentMyContentArticle extends Fragment {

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

    /**
     * 1-based number of the page last requested; getArtist changes it before the request is sent,
     * and onFail steps it back so a retry asks for the same page.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;//设置为线性布局器
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Rows per page, sent with every request and also passed to refreshComplete.
     */
    private int pagesize = 20;
    private CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean> adapter;
    /**
     * Null until the first successful page-1 response; that response's list then becomes the
     * backing list, which later pages append to and deletes remove from.
     */
    private List<MomentsListVO.MessagesBean> mDatas;


    public static Fragment getInstance(Bundle args) {
        Fragment fragment = new FragmentMyContentArticle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroyView unregisters, so a view recreated for the same instance, without onCreate
        // running again, registers once more through the guarded check in onViewCreated.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_my_content_article, container, false);
        // The Unbinder is kept so onDestroyView can null the bound views; the async callbacks
        // check rcv for null for that reason.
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

        tvNoDataInfo.setText("没有发布的文章，分享是快乐的源泉");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);//线性布局器添加管理
        //进来定义一个空数据，然后再填充
        adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean>(mDatas, getActivity(), R.layout.item_my_content_article) {

            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                LinearLayout linearArticle = (LinearLayout) holder.getView(R.id.linear_article);
                TextView tvArticleTitle = (TextView) holder.getView(R.id.tv_article_title);
                TextView tvArticleSummary = (TextView) holder.getView(R.id.tv_article_summary);
                TextView tvTips = (TextView) holder.getView(R.id.tv_tips);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
                CoolCustomRoundAngleImageView imgArticle = (CoolCustomRoundAngleImageView) holder.getView(R.id.img_article);
                // Rows are read from the fragment's mDatas, which GetMyPublish also hands to the
                // adapter through setmDatas, so positions here index that same list.
                tvArticleTitle.setText(FragmentMyContentArticle.this.mDatas.get(position).getTitle());
                tvArticleSummary.setText(FragmentMyContentArticle.this.mDatas.get(position).getContent());
                tvTime.setText(FragmentMyContentArticle.this.mDatas.get(position).getPublishTime());
                // Example: 3 likes and 5 comments render as "赞 3 评论5".
                tvTips.setText("赞 "+FragmentMyContentArticle.this.mDatas.get(position).getLikeNum()+" 评论"+FragmentMyContentArticle.this.mDatas.get(position).getCommentNum());

                CoolGlideUtil.urlInto(getActivity(), FragmentMyContentArticle.this.mDatas.get(position).getCoverImg(), imgArticle);

                // Delete looks up the row's current position when tapped, and uses it as the
                // index for both the request and the local removal.
                final MomentsListVO.MessagesBean item = FragmentMyContentArticle.this.mDatas.get(position);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initDelPop(mDatas.indexOf(item));
                    }
                });
            }
        };

        // Wraps adapter for LRecyclerView; after a load GetMyPublish notifies both this wrapper
        // and the inner adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcv.setLoadingMoreProgressStyle(22);

        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page 1.
                getArtist(true);

            }
        });
        rcv.setLoadMoreEnabled(true);
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the page after the current one.
                getArtist(false);

            }
        });

        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // Starts a refresh, which runs the refresh listener above and so loads the first page as
        // soon as the list is set up.
        rcv.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped row's id to the detail screen, looking the row up in mDatas by
                // the reported position.
                getActivity().startActivity(new Intent(getActivity(), MomentDetailActivity.class).putExtra("id", mDatas.get(position).getId())
                        .putExtra("skip", false));
            }
        });

    }

    /**
     * Shows the progress dialog, moves page (reset to 1 on refresh, one up otherwise) and sends a
     * type "2" request. Example: with pages 1 and 2 loaded, load-more sets page to 3; if that
     * request fails, onFail sets it back to 2.
     */
    private void getArtist(boolean refresh) {
        CoolPublicMethod.showpProgressDialog("", getActivity());
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        GetMyPublishRequest request = new GetMyPublishRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setPageNo(page);
        request.setPageSize(pagesize);
        request.setType("2");
        GetMyPublish(request);
    }

    /**
     * Notifies only the LRecyclerViewAdapter wrapper; GetMyPublish also notifies the inner adapter
     * itself.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * Any posted FailVO ends the header or footer loading state of the list.
     */
    @Subscribe
    public void onEventMainThread(FailVO vo) {
        rcv.refreshComplete(pagesize);
        return;
    }

    /**
     * position is the row's index in mDatas at the time of the tap; confirm reads the message id
     * at that index and hands the same index to DelMessage for the local removal. Cancel does
     * nothing.
     */
    private void initDelPop(int position) {
        CoolCommonPop pop = new CoolCommonPop();
        pop.ShowPop(getActivity(), activityStore, Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL, "删除提示", "确定移除此文章吗");
        pop.setPopClickListener(new CoolCommonPop.PopClickListener() {
            @Override
            public void onConfirm() {
                DelMessageRequest request = new DelMessageRequest();
                request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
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
        // Unbinding nulls the bound views, so callbacks that arrive later find rcv null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the request as JSON; the reply fills or extends mDatas and switches between the list
     * and the empty view.
     */
    public void GetMyPublish(GetMyPublishRequest requestBeen) {
        PostRequest request = new PostRequest("message/myPublish.app").setJson(GsonUtil.gson().toJson(requestBeen));
        CoolHttp.BASE(request).request(new ACallback<BaseResulty<MomentsListVO>>() {
            @Override
            public void onSuccess(BaseResulty<MomentsListVO> baseResulty) {

                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // The view may have been destroyed before the reply arrives, since unbind sets rcv
                // to null.
                if (rcv == null) {
                    return;
                }
                // The loading state is ended before the result is checked, so it also stops on
                // error replies.
                rcv.refreshComplete(pagesize);

                if (baseResulty == null) {
                    return;
                }

                // Only an errcode equal to this literal (ignoring case) is handled as success; any
                // other code goes to AYHttpUtil.resultCode along with the server message.
                if (baseResulty.getErrcode().equalsIgnoreCase("00000")) {
                    if (baseResulty.getData().getMessages() != null && baseResulty.getData().getMessages().size() > 0) {

                        if (page == 1) {
                            // Page 1 keeps the response's own list object, so later appends and
                            // deletes change that list.
                            mDatas = baseResulty.getData().getMessages();
                        } else {
                            for (int i = 0; i < baseResulty.getData().getMessages().size(); i++) {
                                mDatas.add(baseResulty.getData().getMessages().get(i));
                            }
                        }
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                        // Example: with totalPages 3, loading page 3 turns off further load-more,
                        // while page 2 leaves it on.
                        if (baseResulty.getData().getPageBean().getTotalPages() <= page) {
                            // 表示全部加载完毕，显示没有更多的item了
                            rcv.setNoMore(true);
                        }
                        emptyView.setVisibility(View.GONE);
                        rcv.setVisibility(View.VISIBLE);
                    } else {
                        // An empty later page leaves the current rows shown; only an empty first
                        // page swaps to the empty view.
                        if (page == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    AYHttpUtil.resultCode(getActivity(), baseResulty.getErrcode(), baseResulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Undoes the increment made by getArtist so the next load-more retries the same
                // page; page 1 is never lowered.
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
     * On success removes the row at the index passed in and animates the removal through the inner
     * adapter; on failure or an error code the list is left unchanged.
     */
    public void DelMessage(DelMessageRequest requestBeen, final int position) {
        PostRequest request = new PostRequest("index/delMessage.app").setJson(GsonUtil.gson().toJson(requestBeen));
        CoolHttp.BASE(request).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty baseResulty) {

                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();

                if (baseResulty == null) {
                    return;
                }

                if (baseResulty.getErrcode().equalsIgnoreCase("00000")) {
                    mDatas.remove(position);
                    adapter.notifyItemRemoved(position);

                } else {
                    AYHttpUtil.resultCode(getActivity(), baseResulty.getErrcode(), baseResulty.getErrmsg());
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
     * Tapping the empty view reloads from page 1.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getArtist(true);
    }
}
