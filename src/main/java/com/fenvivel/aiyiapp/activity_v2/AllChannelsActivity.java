/*
 * Shows a searchable, paged list of groups and lets the user join or leave each one. getList
 * builds a request from the locally stored uid, the typed keyword and the current page, and
 * GetAllChannels posts it to index/searchGroups.app. A page-1 response replaces the list, and a
 * later page is appended to it. Pull-to-refresh, the empty view and the keyboard search action all
 * restart from page 1, while load-more moves to the next page and a failed request steps back. The
 * page field and mDatas are shared by these callbacks, and JoinGroup flips one row's isJoin after
 * its server call succeeds.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetAllChannelsRequest;
import com.fenvivel.aiyiapp.request.JoinGroupRequest;
import com.fenvivel.aiyiapp.vo.GetAllChannelsVO;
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

/**
 * 搜索全部圈子
 */
public class AllChannelsActivity extends AYBaseActivity {
    /**
     * Current page number, starting at 1. A refresh resets it to 1, each load-more raises it
     * before the request, and a failed or rejected load lowers it again so the next attempt asks
     * for the same page.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Loaded rows. On page 1 this becomes the response list itself, and later pages are appended
     * to it. Its indexes are the positions used by row binding, item clicks and JoinGroup.
     */
    private List<GetAllChannelsVO.GroupsBean> mDatas;
    private CoolCommonRecycleviewAdapter<GetAllChannelsVO.GroupsBean> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page size sent with every search request and also passed to refreshComplete.
     */
    private int pagesize = 30;

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rcv)
    LRecyclerView rcv;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_all_channels);
        // Binding runs after the layout is set because the bound views are looked up in the
        // window's decor view. findViews then relies on those fields.
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
    }

    private void findViews() {
        setmTopTitle("圈子");
        tvNoDataInfo.setText("没有找到相关圈子，换个词试试吧");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        //初始化RecyclerView
        linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        // Rows are read from the activity's mDatas by position, so mDatas must already hold the
        // new rows before any notify call.
        adapter = new CoolCommonRecycleviewAdapter<GetAllChannelsVO.GroupsBean>(mDatas, this, R.layout.item_all_channel) {

            @Override
            protected void onBindView(CoolRecycleViewHolder viewHolder, final int position) {
                CoolCircleImageView imgType = (CoolCircleImageView) viewHolder.getView(R.id.img_type);
                TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
                TextView tvSummary = (TextView) viewHolder.getView(R.id.tv_summary);
                TextView tvDeal = (TextView) viewHolder.getView(R.id.tv_deal);

                CoolGlideUtil.urlInto(AllChannelsActivity.this, AllChannelsActivity.this.mDatas.get(position).getImg(), imgType);
                tvName.setText(AllChannelsActivity.this.mDatas.get(position).getName());
                tvSummary.setText(AllChannelsActivity.this.mDatas.get(position).getDesc());
                // An isJoin of 0 shows the join label in orange. Any other value shows the joined
                // label in grey.
                if (AllChannelsActivity.this.mDatas.get(position).getIsJoin() == 0) {
                    //0：没有加入圈子
                    tvDeal.setText("加入");
                    tvDeal.setTextColor(getResources().getColor(R.color.orange2));
                } else {
                    //1：已加入圈子
                    tvDeal.setText("已加入");
                    tvDeal.setTextColor(getResources().getColor(R.color.black_808080));
                }
                // The button toggles membership for this row. JoinGroup picks join or leave from
                // the row's current isJoin.
                tvDeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JoinGroup(position);
                    }
                });
            }
        };
        //适配装饰器
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcv.setAdapter(mLRecyclerViewAdapter);
        rcv.setRefreshProgressStyle(23);
        rcv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rcv.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh reloads from page 1 using the keyword currently in the search box.
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
        rcv.setLoadMoreEnabled(true);
        // Reaching the end asks for the next page. GetAllChannels calls setNoMore(true) once the
        // last page has loaded, and getList clears it again on refresh.
        rcv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(false);
            }
        });
        rcv.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        rcv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        rcv.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position2) {
                // Opens the detail screen for the tapped row, passing that row's groupId under the
                // extra key id.
                startActivity(new Intent(AllChannelsActivity.this, ChannelDetailsActivity.class)
                        .putExtra("id", mDatas.get(position2).getGroupId()));
            }
        });

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search, from page 1 with the typed
                // keyword. The method returns true for every action, so each action counts as
                // handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //隐藏键盘
                    CoolPublicMethod.hintKbTwo(AllChannelsActivity.this);

                    //搜索
                    getList(true);
                }
                return true;
            }
        });

    }

    /**
     * Tapping the empty view retries the search from page 1.
     */
    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        getList(true);
    }

    //下拉刷新上拉加载
    private void getList(boolean isRefresh) {
        // A refresh goes back to page 1 and clears any no-more state left by an earlier last page.
        // A load-more advances first: for example, page 2 becomes 3, and the callbacks set it back
        // to 2 if that request fails.
        if (isRefresh) {
            page = 1;
            rcv.setNoMore(false);
        } else {
            page += 1;
        }

        GetAllChannelsRequest mRequest = new GetAllChannelsRequest();
        // The customer id comes from the value stored locally under uid.
        mRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        mRequest.setPageNo(page);
        // The page size is sent as a string, while the page number is sent as an int.
        mRequest.setPageSize(pagesize + "");
        mRequest.setQuery(etKeyword.getText().toString());

        GetAllChannels(mRequest);
    }

    /**
     * Posts the request as JSON and applies the result to the list. The response is handled using
     * the page field as it stands when it arrives, not the page number inside request.
     */
    public void GetAllChannels(final GetAllChannelsRequest request) {
        PostRequest mPostRequest = new PostRequest("index/searchGroups.app");
        CoolHttp.BASE(mPostRequest.setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetAllChannelsVO>>() {

            @Override
            public void onSuccess(BaseResulty<GetAllChannelsVO> resulty) {
                CoolLogTrace.i("request onSuccess!");
                // refreshComplete runs before any result check, so even a null result reaches it.
                rcv.refreshComplete(pagesize);
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                    // A non-empty group list is shown. A null or empty list falls through to the
                    // else branch below.
                    if (resulty.getData().getGroups() != null && resulty.getData().getGroups().size() > 0) {
                        // On page 1, mDatas is replaced by the response list. Later pages append
                        // each item, so mDatas must already hold page 1.
                        if (page == 1) {
                            mDatas = resulty.getData().getGroups();
                        } else {
                            int TT = resulty.getData().getGroups().size();
                            for (int i = 0; i < TT; i++) {
                                mDatas.add(resulty.getData().getGroups().get(i));
                            }
                        }

                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        mLRecyclerViewAdapter.notifyDataSetChanged();

                        // When totalPages is at most the page just loaded, the list is marked as
                        // having no more pages. For example, totalPages 3 after loading page 3
                        // marks the end, while page 2 leaves load-more open.
                        if (resulty.getData().getPageBean().getTotalPages() <= page) {
                            rcv.setNoMore(true);//设置成底部
                        }

                        emptyView.setVisibility(View.GONE);
                        rcv.setVisibility(View.VISIBLE);
                    } else {
                        // An empty page after the first leaves the loaded list and views as they
                        // are, and sets no-more. Only an empty first page shows the empty view.
                        if (page == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);
                        } else {
                            rcv.setNoMore(true);
                        }
                    }
                } else {
                    // An error code that is not 00000 undoes the load-more increment, so the same
                    // page is requested next time. Page 1 stays at 1.
                    if (page > 1) {
                        page -= 1;
                    }
                    AYHttpUtil.resultCode(AllChannelsActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                rcv.refreshComplete(pagesize);
                // Same rollback as for an error code: a failed request for page 3 leaves page at
                // 2.
                if (page > 1) {
                    page -= 1;
                }
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(AllChannelsActivity.this, errorCode + "", errorMsg);
            }
        });
    }

    /**
     * Sends a join or leave request for the row at position. On success it flips that row's isJoin
     * locally instead of reloading the list. The position is captured when the row is bound, so it
     * must still point to the same row when the response arrives.
     */
    public void JoinGroup(final int position) {
        JoinGroupRequest mRequest = new JoinGroupRequest();
        mRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        mRequest.setGroupId(mDatas.get(position).getGroupId() + "");
        // The request type comes from the row's current state: an isJoin of 0 sends 1 to join, and
        // any other value sends 0 to leave.
        if (mDatas.get(position).getIsJoin() == 0) {
            mRequest.setType("1");//0：取消加入圈子 1：加入圈子
        } else {
            mRequest.setType("0");
        }

        PostRequest mPostRequest = new PostRequest("index/joinGroup.app");
        CoolHttp.BASE(mPostRequest.setJson(GsonUtil.gson().toJson(mRequest))).request(new ACallback<BaseResulty>() {

            @Override
            public void onSuccess(BaseResulty resulty) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (resulty == null) {
                    return;
                }
                if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                    // Flips 0 to 1, or any other value to 0, to match the type that was sent. Only
                    // that row is then rebound.
                    if (mDatas.get(position).getIsJoin() == 0) {
                        mDatas.get(position).setIsJoin(1);
                    } else {
                        mDatas.get(position).setIsJoin(0);
                    }
                    adapter.notifyItemChanged(position);
                } else {
                    AYHttpUtil.resultCode(AllChannelsActivity.this, resulty.getErrcode(), resulty.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(AllChannelsActivity.this, errorCode + "", errorMsg);
            }
        });
    }
}
