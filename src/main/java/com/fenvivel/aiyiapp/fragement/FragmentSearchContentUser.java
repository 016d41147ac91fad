/*
 * Shows the users found by a search as a list with pull-to-refresh and load-more, and lets the
 * user follow or unfollow each one. The search key comes from the fragment arguments or, later,
 * from a SearchKeyBean event. getArtist picks the page number and builds the request, SearchUser
 * posts it and replaces or extends mDatas, and the item adapter draws rows from that list.
 * EventBus events for login, key change, follow change and failure either start a new load from
 * page 1 or update the list state. AttenCustomer posts a follow toggle for one row and flips that
 * row's local flag on success.
 */
package com.fenvivel.aiyiapp.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.AttenCustomerRequest;
import com.fenvivel.aiyiapp.request.SearchUserRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.LoginFinishVO;
import com.fenvivel.aiyiapp.vo.SearchKeyBean;
import com.fenvivel.aiyiapp.vo.SearchUserVO;
import com.fenvivel.aiyiapp.vo.SetAttentionVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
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
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentSearchContentUser extends Fragment {
    @BindView(R.id.rcv_search)
    LRecyclerView rcvSearch;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.activity_store)
    LinearLayout activityStore;
    private Unbinder unbinder;
    /**
     * Result rows. This stays null until the first successful search returns rows, and is then
     * replaced by the response's own list; later pages are appended into that same list.
     */
    private List<SearchUserVO.CustomersBean> mDatas;
    private CoolCommonRecycleviewAdapter<SearchUserVO.CustomersBean> adapter;
    /**
     * Search text read by getArtist. When it is null or empty, getArtist only stops the refresh
     * indicator and sends nothing.
     */
    private String key = "";
    private LinearLayoutManager linearLayoutManager;
    /**
     * getArtist moves this forward before each load-more request, and onFail moves it back by one
     * when it is above 1, so a failed page is asked for again.
     */
    private int page = 1;//页 数 默认 第一页
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private int pagesize = 20;//一页显示多少条  默认20条


    /**
     * initView reads the "key" entry from these arguments; without that entry the search stays
     * idle.
     */
    public static Fragment getInstance(Bundle arguments) {
        FragmentSearchContentUser createTo = new FragmentSearchContentUser();
        createTo.setArguments(arguments);
        return createTo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated registers again only if needed, because onDestroyView unregisters and
        // onCreate does not run again when the view is recreated on the same instance.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_search_content_user, container, false);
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
        // The empty view is shown only when page 1 comes back with no rows.
        tvNoDataInfo.setText("没有找到相关用户，换个词试试吧");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        key = getArguments().getString("key");
        linearLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        rcvSearch.setLayoutManager(linearLayoutManager);
        // mDatas may still be null here; SearchUser later hands in the filled list through
        // setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<SearchUserVO.CustomersBean>(mDatas, getActivity(), R.layout.item_search_content_user) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                View view_line_top = holder.getView(R.id.line_top);
                CoolCircleImageView img_head = (CoolCircleImageView) holder.getView(R.id.img_head);//用户头像
                ImageView img_level = (ImageView) holder.getView(R.id.img_level);//用户等级
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);//用户名字
                TextView tv_user_tag = (TextView) holder.getView(R.id.tv_user_tag);//用户标签
                TextView tv_tips = (TextView) holder.getView(R.id.tv_tips);//文章 作品统计
                TextView tv_slogan = (TextView) holder.getView(R.id.tv_slogan);//slogan
                TextView tv_attention = (TextView) holder.getView(R.id.tv_attention);//关注与未关注
                // Only the first row shows the top divider line.
                if (position == 0) {
                    view_line_top.setVisibility(View.VISIBLE);
                } else {
                    view_line_top.setVisibility(View.GONE);
                }
                // A row without a label hides both the tag and the level icon. A label containing
                // "机构" gets the company icon; any other non-empty label gets the person icon.
                if (TextUtils.isEmpty(mDatas.get(position).getLabel())) {
                    tv_user_tag.setVisibility(View.GONE);
                    img_level.setVisibility(View.GONE);
                } else {
                    tv_user_tag.setVisibility(View.VISIBLE);
                    img_level.setVisibility(View.VISIBLE);
                    tv_user_tag.setText(mDatas.get(position).getLabel());
                    if (mDatas.get(position).getLabel().contains("机构")) {
                        img_level.setImageResource(R.mipmap.icon_level_company);
                    } else {
                        img_level.setImageResource(R.mipmap.icon_level_person);
                    }
                }
                CoolGlideUtil.urlInto(getActivity(), mDatas.get(position).getCustomerImg(), img_head);
                tv_name.setText(mDatas.get(position).getCustomerName());
                tv_slogan.setText(mDatas.get(position).getSlogan());
                // The counts are joined into one line. For example, messagesNum 3, articleNum 5,
                // worksNum 2 and likeNum 10 give "动态3  文章5  作品2  粉丝10".
                tv_tips.setText("动态" + mDatas.get(position).getMessagesNum() + "  文章" + mDatas.get(position).getArticleNum() + "  作品" + mDatas.get(position).getWorksNum() + "  粉丝" + mDatas.get(position).getLikeNum());
                // isLike 0 means not yet followed and shows the orange "+ 关注" button; any other
                // value shows the grey "已关注" state.
                if (mDatas.get(position).getIsLike() == 0) {
                    tv_attention.setText(" + 关注");
                    tv_attention.setTextColor(getResources().getColor(R.color.orange2));
                    // The padding is read before setBackgroundResource and written back after it,
                    // because setting a background drawable can replace the view's padding with
                    // the drawable's own.
                    int bottom = tv_attention.getPaddingBottom();
                    int top = tv_attention.getPaddingTop();
                    int right = tv_attention.getPaddingRight();
                    int left = tv_attention.getPaddingLeft();
                    tv_attention.setBackgroundResource(R.drawable.gv_biankuang_orange2);
                    tv_attention.setPadding(left, top, right, bottom);
                } else {
                    tv_attention.setText("已关注");
                    tv_attention.setTextColor(getResources().getColor(R.color.black_b3b3b3));
                    int bottom = tv_attention.getPaddingBottom();
                    int top = tv_attention.getPaddingTop();
                    int right = tv_attention.getPaddingRight();
                    int left = tv_attention.getPaddingLeft();
                    tv_attention.setBackgroundResource(R.drawable.gv_biankuang_gray);
                    tv_attention.setPadding(left, top, right, bottom);
                }
                tv_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AttenCustomer(position);
                    }
                });
            }
        };
        // 设置适配器
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // The list view gets the wrapper rather than the item adapter, which is why SearchUser
        // notifies both of them.
        rcvSearch.setAdapter(mLRecyclerViewAdapter);
        //下拉刷新样式
        rcvSearch.setRefreshProgressStyle(23);
        //箭头样式
        rcvSearch.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//默认箭头样式
        //上拉过度效果
        rcvSearch.setLoadingMoreProgressStyle(22);
        //设置下拉刷新监听
        rcvSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads from page 1; pull-up, below, asks for the next page.
                getArtist(true);
            }
        });
        rcvSearch.setLoadMoreEnabled(true);
        //设置上拉加载更多
        rcvSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getArtist(false);
            }
        });
        //设置头部加载颜色
        rcvSearch.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        //设置底部加载颜色
        rcvSearch.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        //设置底部加载文字提示
        rcvSearch.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // This runs only after both listeners are attached, so the refresh it starts is handled by
        // the listener above.
        rcvSearch.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes mDatas directly, so the tapped user's id and home
                // page url go to HomepagerActivity.
                startActivity(new Intent(getActivity(), HomepagerActivity.class).putExtra("id", mDatas.get(position).getCustomerId()).putExtra("url", mDatas.get(position).getHomePageUrl()));
            }
        });
    }

    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        // Tapping the empty view retries the search from page 1.
        getArtist(true);
    }

    @Subscribe
    public void onEventMainThread(LoginFinishVO vo) {
        // After login, the list reloads from page 1 so that the next request carries the newly
        // stored uid.
        getArtist(true);
    }

    /**
     * true starts over at page 1; false moves to the next page. For example, after pages 1 and 2,
     * getArtist(false) asks for page 3, and if that request fails, onFail sets page back to 2. The
     * progress dialog shown here is hidden by either SearchUser callback.
     */
    private void getArtist(boolean flag) {
        if (TextUtils.isEmpty(key)) {
            rcvSearch.refreshComplete(pagesize);
            return;
        }
        CoolPublicMethod.showpProgressDialog("", getActivity());
        if (flag) {
            page = 1;
        } else {
            page = page + 1;
        }
        SearchUserRequest request = new SearchUserRequest();
        // The locally stored "uid" is sent as text to identify the searching user.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        request.setPageNo(page);
        request.setPageSize(pagesize);
        request.setQuery(key);
        SearchUser(request);
    }

    @Subscribe
    public void onEventMainThread(SetAttentionVO vo) {
        // A follow change reported through EventBus redraws every row from mDatas.
        adapter.notifyDataSetChanged();
    }

    /**
     * This notifies the wrapping adapter, not the item adapter.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(FailVO vo) {
        // A failure event only ends the refresh or load-more indicator.
        rcvSearch.refreshComplete(pagesize);
    }

    @Subscribe
    public void onEventMainThread(SearchKeyBean vo) {
        // A new key from the search box replaces the old one and restarts at page 1.
        key = vo.getKey();
        getArtist(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields to null, which is why the network callbacks check
        // rcvSearch for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the request as JSON to "index/searchUser.app". An errcode of "00000" means success;
     * any other code is handed to AYHttpUtil.resultCode.
     */
    public void SearchUser(SearchUserRequest searchUserRequest) {
        CoolHttp.BASE(new PostRequest("index/searchUser.app").setJson(GsonUtil.gson().toJson(searchUserRequest))).request(new ACallback<BaseResulty<SearchUserVO>>() {
            @Override
            public void onSuccess(BaseResulty<SearchUserVO> data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                // The response can arrive after onDestroyView has cleared the views; nothing is
                // updated in that case.
                if (rcvSearch == null) {
                    return;
                }
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    if (data.getData().getCustomers() != null && data.getData().getCustomers().size() > 0) {
                        if (page == 1) {
                            // Page 1 replaces the list, and later pages are appended, so mDatas
                            // holds every page loaded so far.
                            mDatas = data.getData().getCustomers();
                        } else {
                            for (int i = 0; i < data.getData().getCustomers().size(); i++) {
                                mDatas.add(data.getData().getCustomers().get(i));
                            }
                        }
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                        rcvSearch.refreshComplete(pagesize);
                        // With totalPages 3 and page 3, load-more is switched off; with totalPages
                        // 5 and page 3, it stays on.
                        if (data.getData().getPageBean().getTotalPages() <= page) {
                            rcvSearch.setNoMore(true);
                        }
                        emptyView.setVisibility(View.GONE);
                        rcvSearch.setVisibility(View.VISIBLE);
                    } else {
                        rcvSearch.refreshComplete(pagesize);
                        // An empty later page only ends loading and keeps the existing rows. An
                        // empty first page swaps the list for the empty view.
                        if (page == 1) {
                            //显示空数据界面
                            emptyView.setVisibility(View.VISIBLE);
                            rcvSearch.setVisibility(View.GONE);

                        }

                    }
                } else {
                    rcvSearch.refreshComplete(pagesize);
                    AYHttpUtil.resultCode(getActivity(), data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                // Page 1 is never decremented, so a failed first load is retried as page 1.
                if (page > 1) {
                    page = page - 1;
                }
                if (rcvSearch == null) {
                    return;
                }
                rcvSearch.refreshComplete(pagesize);
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(getActivity(), "" + errorCode, errorMsg);
            }
        });
    }

    /**
     * An empty stored uid sends the user to LoginActivity without a request. Otherwise type is "1"
     * when isLike is 0 and "0" when it is not. On success the row's isLike flips (0 becomes 1,
     * anything else becomes 0) and only that row is redrawn; a non-success code leaves the row
     * unchanged.
     */
    public void AttenCustomer(final int position) {
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        AttenCustomerRequest customerRequest = new AttenCustomerRequest();
        customerRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(getActivity(), "uid").toString());
        customerRequest.setAttenCustomerId(mDatas.get(position).getCustomerId() + "");
        if (mDatas.get(position).getIsLike() == 0) {
            customerRequest.setType("1");
        } else {
            customerRequest.setType("0");
        }
        CoolHttp.BASE(new PostRequest("index/attenCustomer.app").setJson(GsonUtil.gson().toJson(customerRequest))).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) {
                    return;
                }
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    if (mDatas.get(position).getIsLike() == 0) {
                        mDatas.get(position).setIsLike(1);
                    } else {
                        mDatas.get(position).setIsLike(0);
                    }
                    adapter.notifyItemChanged(position);

                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
            }
        });
    }

}
