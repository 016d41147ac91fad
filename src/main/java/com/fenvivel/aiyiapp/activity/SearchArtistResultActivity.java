/*
 * Shows the artist search results for a keyword passed in the launching Intent, as a paged list
 * with pull-to-refresh and a follow toggle on each row. findViews wires the two refresh layouts,
 * the adapter, item clicks and the load-more scroll listener, then calls getArtist for the first
 * page. getArtist only sends a request. The list is filled when the GetArtistList3VO event arrives
 * on the main thread, which also decides whether more pages may load. Follow taps change the row
 * at once and record it in pendingAttention, which the SetAttentionVO and FailVO handlers then
 * clear.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetArtistListRequest;
import com.fenvivel.aiyiapp.request.SetAttentionRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetArtistList3VO;
import com.fenvivel.aiyiapp.vo.SetAttentionVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;
import com.tencent.open.utils.Global;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Screen whose list rows come from the server in pages of 15. The `page` field must agree with
 * what the last request asked for, because the response handler uses it to choose between
 * replacing the list and appending to it.
 */
public class SearchArtistResultActivity extends AYBaseActivity {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rcv_search)
    RecyclerView rcvSearch;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    /**
     * Overwritten in onCreate and onNewIntent by the "key" extra, so it is null if the Intent
     * carries no such extra.
     */
    private String key = "";
    /**
     * One-based page number of the most recent request. A refresh resets it to 1 and a load-more
     * adds 1 before the request is sent.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    private CoolCommonRecycleviewAdapter<GetArtistList3VO.DataListBean> adapter_artist;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    /**
     * Stays null until the first non-empty page arrives. The adapter is built with this null list
     * and only receives data through setmDatas in the response handler.
     */
    private List<GetArtistList3VO.DataListBean> mDatas_artist;
    /**
     * The row whose follow state was toggled and is still waiting for a server reply. Only one is
     * tracked, so a second tap before the first reply replaces it.
     */
    private GetArtistList3VO.DataListBean pendingAttention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_search_artist_result);
        ButterKnife.bind(this);
        // Read before findViews, because findViews both shows the key and sends the first request
        // with it.
        key = getIntent().getStringExtra("key");
        findViews();
    }

    private void findViews() {
        etKey.setText(key);
        swp.setColorSchemeColors(getResources().getColor(R.color.common_color));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both layouts refresh the same query. Only one of them is visible at a time,
                // depending on whether the last first page was empty.
                getArtist(true);
            }
        });
        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.oo_color));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArtist(true);
            }
        });
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvSearch.setLayoutManager(linearLayoutManager);
        adapter_artist = new CoolCommonRecycleviewAdapter<GetArtistList3VO.DataListBean>(mDatas_artist, this, R.layout.item_artist) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                ImageView img_pic = (ImageView) holder.getView(R.id.img_pic);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_company = (TextView) holder.getView(R.id.tv_company);
                TextView tv_introduce = (TextView) holder.getView(R.id.tv_introduce);
                ImageView tv_attention = (ImageView) holder.getView(R.id.tv_attention);
                TextView tv_attentions = (TextView) holder.getView(R.id.tv_attentions);
                CoolCircleImageView img_head = (CoolCircleImageView) holder.getView(R.id.img_head);
                // Each cover image is sized to the full screen width, with a height of width × 309
                // / 500 in integer arithmetic. For example, a width of 1080 gives 333720 / 500 =
                // 667 pixels.
                WindowManager wm = (WindowManager) Global.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
                layoutParams.width = outMetrics.widthPixels;
                layoutParams.height = outMetrics.widthPixels * 309 / 500;
                img_pic.setLayoutParams(layoutParams);
                tv_name.setText(mDatas_artist.get(position).getBrandName());
                tv_company.setText(mDatas_artist.get(position).getBrandNickname());
                if (!TextUtils.isEmpty(mDatas_artist.get(position).getBrandSlogan())) {
                    tv_introduce.setText("\" " + mDatas_artist.get(position).getBrandSlogan() + " \"");
                } else {
                    tv_introduce.setText("");
                }
                if (mDatas_artist.get(position).getIsCollection() == 1) {
                    tv_attention.setImageResource(R.mipmap.icon_artlist_attentioned);
                } else {
                    tv_attention.setImageResource(R.mipmap.icon_artlist_unattenton);
                }
                tv_attentions.setText(mDatas_artist.get(position).getCollectionNum() + "已关注");
                CoolGlideUtil.urlInto(SearchArtistResultActivity.this,
                        mDatas_artist.get(position).getBrandLogo(),
                        img_head);
                CoolGlideUtil.urlInto(SearchArtistResultActivity.this,
                        mDatas_artist.get(position).getBrandCoverImage(),
                        img_pic, R.mipmap.img_art_failure);
                tv_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored uid is read on every tap. When it is empty the user is sent
                        // to login and no request is made.
                        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(SearchArtistResultActivity.this, "uid").toString())) {
                            startActivity(LoginActivity.class);
                        } else {
                            SetAttentionRequest setAttentionRequest = new SetAttentionRequest();
                            setAttentionRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(SearchArtistResultActivity.this, "uid").toString());
                            // The row is looked up by the position captured at bind time. The list
                            // must not be reordered between binding and the tap.
                            setAttentionRequest.setBandId(mDatas_artist.get(position).getBrandId() + "");
                            // The row's follow flag and count flip before the request goes out.
                            // Status "1" is sent when the artist was followed and "0" when it was
                            // not. The SetAttentionVO handler redraws the list, and a failure
                            // restores the row's previous state.
                            if (mDatas_artist.get(position).getIsCollection() == 1) {
                                setAttentionRequest.setSetStatus("1");
                                mDatas_artist.get(position).setIsCollection(0);
                                mDatas_artist.get(position).setCollectionNum(mDatas_artist.get(position).getCollectionNum() - 1);
                            } else {
                                setAttentionRequest.setSetStatus("0");
                                mDatas_artist.get(position).setIsCollection(1);
                                mDatas_artist.get(position).setCollectionNum(mDatas_artist.get(position).getCollectionNum() + 1);
                            }
                            // Keeps a reference to the same list element that was just flipped, so
                            // the reply handlers act on that object.
                            pendingAttention = mDatas_artist.get(position);
                            AYHttpUtil.SetAttention(SearchArtistResultActivity.this, setAttentionRequest);
                        }
                    }
                });
            }
        };
        rcvSearch.setAdapter(adapter_artist);
        adapter_artist.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle b = new Bundle();
                b.putString("id", "" + mDatas_artist.get(position).getBrandId());
                startActivity(ArtistDetailsActivity.class, b);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // Set before requesting so that further scrolling does not start a second
                // load-more. The response handler clears or keeps it.
                isLoading = true;
                getArtist(false);
            }

            @Override
            public void onScrollMore() {
                // Passes 1 once the last visible row's position is greater than 5, and 0
                // otherwise. onClickCenter below scrolls the list back to the top.
                if (linearLayoutManager.findLastVisibleItemPosition() > 5) {
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }
            }
        };
        rcvSearch.addOnScrollListener(coolRecycleViewLoadMoreListener);
        getArtist(true);
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        // Smooth-scrolls to row 0 after the base class has handled the tap.
        rcvSearch.smoothScrollToPosition(0);
    }

    /**
     * Shows the progress dialog, sets the page number, then sends the request. The page size sent
     * here must stay equal to the 15 compared against in the GetArtistList3VO handler.
     */
    private void getArtist(boolean isRefresh) {
        CoolPublicMethod.showpProgressDialog("", this);
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }

        GetArtistListRequest getArtistListRequest = new GetArtistListRequest();
        // The uid from local storage is sent with the search, whether or not the user is logged
        // in.
        getArtistListRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        getArtistListRequest.setPageNo(page + "");
        getArtistListRequest.setPageSize("15");
        getArtistListRequest.setSearch(key);
        AYHttpUtil.GetArtistList3(this, getArtistListRequest);
    }

    @Subscribe
    public void onEventMainThread(SetAttentionVO setAttentionVO) {
        // Success keeps the change already made to the row, so this only forgets the pending row
        // and redraws.
        pendingAttention = null;
        adapter_artist.notifyDataSetChanged();
    }

    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        // Both spinners are stopped because a failure may come from a list request started by
        // either refresh layout.
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        if (pendingAttention != null) {
            pendingAttention.flipCollection();
            pendingAttention = null;
            adapter_artist.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventMainThread(GetArtistList3VO getArtistListVO) {
        CoolPublicMethod.hideProgressDialog();
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        // For a non-empty page, page 1 replaces the list with the response's own list, and later
        // pages append to it. Appending therefore grows that same list object.
        if (getArtistListVO.getDataList() != null && getArtistListVO.getDataList().size() > 0) {
            if (page == 1) {
                mDatas_artist = getArtistListVO.getDataList();
            } else {
                for (int i = 0; i < getArtistListVO.getDataList().size(); i++) {
                    mDatas_artist.add(getArtistListVO.getDataList().get(i));
                }
            }
            adapter_artist.setmDatas(mDatas_artist);
            adapter_artist.notifyDataSetChanged();
            swp.setVisibility(View.VISIBLE);
            swpEmpty.setVisibility(View.GONE);
        } else if (page == 1) {
            swp.setVisibility(View.GONE);
            swpEmpty.setVisibility(View.VISIBLE);
        }
        // A count below 15 leaves isLoading true, so no further load-more is triggered. For
        // example, a count of 12 ends paging, while a count of 15 allows the next page.
        if (getArtistListVO.getCount() < 15) {
            coolRecycleViewLoadMoreListener.isLoading = true;
        } else {
            coolRecycleViewLoadMoreListener.isLoading = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new search arriving while this screen exists updates the shown key and reloads from
        // page 1.
        key = intent.getStringExtra("key");
        etKey.setText(key);
        getArtist(true);
    }

    /**
     * Both close and cancel finish the screen. Tapping the keyword field opens SearchActivity with
     * the current key and type "product" instead of editing in place.
     */
    @OnClick({R.id.img_close, R.id.tv_cancel, R.id.et_key})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.et_key:
                startActivity(new Intent(this, SearchActivity.class).putExtra("key", key).putExtra("type", "product"));
                break;
        }
    }
}
