/*
 * Lists the collected articles of the user whose uid is stored locally, in a pull-to-refresh,
 * paged list, and lets the user open an article, open its author's page, or remove it from the
 * collection after confirming. initView builds the row adapter and starts a refresh. The refresh
 * and load-more listeners call getArtist, which sets page and hands a request to GetMyCollect,
 * whose callback replaces or extends mDatas and switches between the list and the empty view. The
 * delete button goes through initDelPop to CollectArticle, which drops the row on success.
 * EventBus events reload the list or stop the loading indicator, and page and mDatas are shared by
 * all these paths.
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
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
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

public class FragmentMyFavoriteArticle extends Fragment {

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
    private Unbinder unbinder;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Current 1-based page number; it is bumped before a load-more request and stepped back when
     * that request fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    private CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page size sent with each list request and also passed to refreshComplete.
     */
    private int pagesize = 20;
    /**
     * Null until the first page arrives; page 1 replaces this reference with the server's list and
     * later pages append into it, so row positions index this list.
     */
    private List<MomentsListVO.MessagesBean> mDatas;

    public static Fragment getInstance(Bundle bundle) {
        Fragment fragment = new FragmentMyFavoriteArticle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here for the CollectionSuccess and FailVO subscribers below; onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_my_favorite_article,
                container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is rebuilt after onDestroyView, onCreate does not run again, so this
        // re-registers; the isRegistered check avoids a second registration on the first pass,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    private void initView(View view) {
        tvNoDataInfo.setText("没有收藏的文章，这里一片空白");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);//获得线性布局
        rcv.setLayoutManager(linearLayoutManager);
        // Each row reads the item at its bound position for author name, title, subtitle, publish
        // time, like and comment counts and cover image.
        adapter = new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean>(mDatas, getActivity(), R.layout.item_my_favorite_article) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                LinearLayout llArticle = holder.getView(R.id.linear_article);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvArticleTitle = holder.getView(R.id.tv_article_title);
                TextView tvArticleSummary = holder.getView(R.id.tv_article_summary);
                TextView tvTips = holder.getView(R.id.tv_tips);
                TextView tvTime = holder.getView(R.id.tv_time);
                CoolCustomRoundAngleImageView imgArticle = holder.getView(R.id.img_article);

                tvName.setText(mDatas.get(position).getCustomer().getUserName());
                tvArticleTitle.setText(mDatas.get(position).getTitle());
                tvArticleSummary.setText(mDatas.get(position).getSubTitle());
                tvTime.setText(mDatas.get(position).getPublishTime());
                tvTips.setText("赞 " + mDatas.get(position).getLikeNum() + " 评论" + mDatas.get(position).getCommentNum());
                CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getCoverImg(), imgArticle);
                // The item itself is captured, not the position, so the delete click looks up its
                // current index with indexOf at click time; removing an earlier row shifts
                // positions without rebinding the rows below it.
                final MomentsListVO.MessagesBean item = mDatas.get(position);
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the author's homepage, passing the customer id and homepage url as
                        // extras.
                        startActivity(new Intent(getActivity(), HomepagerActivity.class).putExtra
                                ("id", item.getCustomer().getCustomerId()).putExtra(
                                "url", item.getCustomer().getHomePageUrl()));
                    }
                });
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // Pull-to-refresh reloads from page 1, while load-more asks for the next page.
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
        // Starts the initial refresh so the refresh listener above fetches the first page.
        rcv.refresh();
        // Opens the article detail for the tapped row with its id and skip set to false.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getActivity().startActivity(new Intent(getActivity(), MomentDetailActivity.class)
                        .putExtra("id", mDatas.get(position).getId()).putExtra("skip", false));
            }
        });
    }

    /**
     * 获取数据
     */
    private void getArtist(boolean issearch) {
        // The progress dialog shown here is hidden in both GetMyCollect callbacks.
        CoolPublicMethod.showpProgressDialog("", getActivity());
        // For example, after two load-mores page is 3; a refresh resets it to 1, another load-more
        // sends 2, and a failure of that request returns it to 1.
        if (issearch) {
            page = 1;
        } else {
            page++;
        }

        GetMyCollectRequest request = new GetMyCollectRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setPageNo(page);
        request.setPageSize(pagesize);
        request.setType("2");
        GetMyCollect(request);
    }


    @Subscribe
    public void onEventMainThread(CollectionSuccess collectionSuccess) {
        getArtist(true);
    }

    /**
     * 通知刷新数据
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 获取失败的eventbus
     *
     * @param fail
     */
    @Subscribe
    public void onEventMainThread(FailVO fail) {
        rcv.refreshComplete(pagesize);
    }


    /**
     * position is the row's index at the moment delete was tapped; confirming removes that row
     * from the collection, and cancelling does nothing.
     */
    private void initDelPop(final int position) {
        CoolCommonPop coolCommonPop = new CoolCommonPop();
        // The popup is centred over the fragment's root layout.
        coolCommonPop.ShowPop(getActivity(), activityStore, Gravity.CENTER, "删除提示", "确定取消收藏此文章吗");
        coolCommonPop.setPopClickListener(new CoolCommonPop.PopClickListener() {
            @Override
            public void onConfirm() {
                CollectArticle(position);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the network callbacks check
        // rcv for null before touching the list.
        unbinder.unbind();
        // Unregistering here pairs with the re-registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取我收藏的文章列表
     */
    public void GetMyCollect(GetMyCollectRequest request) {
        // Sends the request serialized as JSON; the callback chooses between replacing the list,
        // appending to it, or showing the empty view according to page.
        PostRequest postRequest = new PostRequest("message/myCollect.app").setJson(
                GsonUtil.gson().toJson(request));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty<MomentsListVO>>() {
            @Override
            public void onSuccess(BaseResulty<MomentsListVO> responseInfo) {

                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // Responses arriving after the view was destroyed or the fragment detached are
                // dropped; the dialog is hidden first so it does not stay up in that case.
                if (responseInfo == null || rcv == null || getActivity() == null) {
                    return;
                }
                // "00000" marks success; any other code goes to the error branch.
                if (responseInfo.getErrcode().equalsIgnoreCase("00000")) {
                    // An empty result on page 1 shows the empty view and hides the list; on a
                    // later page it only marks the end of data, and page keeps its incremented
                    // value.
                    if (responseInfo.getData().getMessages() == null || responseInfo.getData().getMessages().size() <= 0) {//如果没有更多数据了--正在加载
                        rcv.refreshComplete(pagesize);
                        if (page == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);
                        } else {
                            rcv.setNoMore(true);
                        }
                    } else {
                        // Page 1 replaces the list reference with the server's list; later pages
                        // copy each new item onto the end of the existing one.
                        if (page == 1) {
                            mDatas = responseInfo.getData().getMessages();
                        } else {
                            for (int i = 0; i < responseInfo.getData().getMessages().size(); i++) {
                                mDatas.add(responseInfo.getData().getMessages().get(i));
                            }
                        }
                        // The inner adapter is handed the current list reference because page 1
                        // may have replaced it.
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        rcv.refreshComplete(pagesize);
                        notifyDataSetChanged();
                        // With totalPages 3, reaching page 3 disables further loading; totalPages
                        // 0 disables it already on page 1.
                        if (responseInfo.getData().getPageBean().getTotalPages() <= page) {
                            rcv.setNoMore(true);
                        }
                        emptyView.setVisibility(View.GONE);
                        rcv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A server error undoes the load-more increment so a retry requests the same
                    // page; page 1 is never decremented.
                    if (page > 1) {
                        page--;
                    }
                    rcv.refreshComplete(pagesize);
                    AYHttpUtil.resultCode(getActivity(), responseInfo.getErrcode(),
                            responseInfo.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                CoolPublicMethod.hideProgressDialog();
                // The rollback runs before the null guard, so page stays consistent even when the
                // view is gone.
                if (page > 1) {
                    page--;
                }
                if (rcv == null || getActivity() == null) {
                    return;
                }
                rcv.refreshComplete(pagesize);
                CoolLogTrace.e("request errorCode:" + errorNo + ",errorMsg:" + strMsg);
                AYHttpUtil.resultCode(getActivity(), errorNo + "", strMsg);
            }
        });
    }

    /**
     * 收藏文章
     */

    public void CollectArticle(final int position) {
        // Toggles the collection state on the server for the item at position, which must be a
        // valid index into mDatas; isCollect 0 sends type "1" and any other value sends "0".
        CollectArticleRequest request = new CollectArticleRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setMessageId(mDatas.get(position).getId() + "");
        request.setMessageType(mDatas.get(position).getMessageType());
        if (mDatas.get(position).getIsCollect() == 0) {
            request.setType("1");
        } else {
            request.setType("0");
        }


        PostRequest postRequest = new PostRequest("index/collectArticle.app").setJson(GsonUtil.gson().toJson(request));
        CoolHttp.BASE(postRequest).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty responseInfo) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (responseInfo == null) {
                    return;
                }
                if (responseInfo.getErrcode().equalsIgnoreCase("00000")) {
                    // On success the row is removed locally and animated out through
                    // notifyItemRemoved instead of reloading the page.
                    mDatas.remove(position);
                    adapter.notifyItemRemoved(position);
                } else {
                    AYHttpUtil.resultCode(getActivity(), responseInfo.getErrcode(),
                            responseInfo.getErrmsg());
                }

            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorNo + ",errorMsg:" + strMsg);
                AYHttpUtil.resultCode(getActivity(), errorNo + "", strMsg);
            }
        });

    }


    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getArtist(true);
    }
}
