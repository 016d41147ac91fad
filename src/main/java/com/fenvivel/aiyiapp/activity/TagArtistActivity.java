/*
 * Shows a paged list of artists for one tag, with a title and tag taken from the launching intent.
 * getArtist sends a list request, and the GetArtistList2VO handler either replaces or extends
 * mDatas depending on page. Pull-to-refresh on either refresh layout restarts at page 1, and
 * reaching the end of the list asks for the next page. A follow tap changes the row's state in
 * place and remembers it in pendingAttention. The SetAttentionVO handler then redraws, and the
 * FailVO handler rolls back both the page counter and the follow change.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetArtistListRequest;
import com.fenvivel.aiyiapp.request.SetAttentionRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetArtistList2VO;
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
 * 艺人页面列表
 */
public class TagArtistActivity extends AYBaseActivity  {
    @BindView(R.id.lv_artist)
    RecyclerView lvArtist;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    private CoolCommonRecycleviewAdapter<GetArtistList2VO.DataListBean> adapter;
    private List<GetArtistList2VO.DataListBean> mDatas;
    /**
     * Row whose follow state was changed locally and whose server answer has not arrived yet; both
     * onEventMainThread handlers read it, and null means nothing is pending.
     */
    private GetArtistList2VO.DataListBean pendingAttention;
    private CoolRecycleViewLoadMoreListener coolListViewLoadMoreListener;
    private LinearLayoutManager linearLayoutManager;
    private String title = "";
    /**
     * 1-based page number sent with each list request. A refresh resets it to 1, a load-more adds
     * 1, and a failed load-more takes that 1 back.
     */
    private int page = 1;
    /**
     * True only while a next-page request is outstanding, so the FailVO handler knows whether page
     * must be rolled back.
     */
    private boolean loadingMore;
    /**
     * Tag filter read from the intent (default 0) and sent with every list request.
     */
    private int tag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_tag_artist);
        ButterKnife.bind(this);
        // The title may be null when the intent has no "title" extra; it is passed to setmTopTitle
        // as is.
        title = getIntent().getStringExtra("title");
        tag = getIntent().getIntExtra("tag", 0);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    private void findViews() {
        setmTopTitle(title);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvArtist.setLayoutManager(linearLayoutManager);
        // The adapter starts with whatever mDatas holds now; the list handler later sets the
        // loaded rows with setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<GetArtistList2VO.DataListBean>(this, mDatas, R.layout.item_artist) {
            @Override
            protected void onBindView(CoolRecycleViewHolder helper, final int position) {
                ImageView img_pic = (ImageView) helper.getView(R.id.img_pic);
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_company = (TextView) helper.getView(R.id.tv_company);
                TextView tv_introduce = (TextView) helper.getView(R.id.tv_introduce);
                ImageView tv_attention = (ImageView) helper.getView(R.id.tv_attention);
                TextView tv_attentions = (TextView) helper.getView(R.id.tv_attentions);
                final CoolCircleImageView img_head = (CoolCircleImageView) helper.getView(R.id.img_head);
                // The cover image is sized from the full display width, read again on every bind
                // through the WindowManager from Global.getContext().
                WindowManager windowManager = (WindowManager) Global.getContext().getSystemService(Context
                        .WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(outMetrics);
                ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
                layoutParams.width = outMetrics.widthPixels;
                // Keeps a 500:309 aspect ratio, e.g. a 1080 px wide screen gives 1080 * 309 / 500
                // = 667 px (integer division).
                layoutParams.height = outMetrics.widthPixels * 309 / 500;
                img_pic.setLayoutParams(layoutParams);
                tv_name.setText(mDatas.get(position).getBrandName());
                tv_company.setText(mDatas.get(position).getBrandNickname());
                // A non-empty slogan is shown wrapped in quote marks; an empty or null one clears
                // the text so a recycled view does not keep an old slogan.
                if (!TextUtils.isEmpty(mDatas.get(position).getBrandSlogan())) {
                    tv_introduce.setText("\" " + mDatas.get(position).getBrandSlogan() + " \"");
                } else {
                    tv_introduce.setText("");

                }
                // An isCollection of 1 means the user follows this artist; any other value shows
                // the not-followed icon.
                if (mDatas.get(position).getIsCollection() == 1) {
                    tv_attention.setImageResource(R.mipmap.icon_artlist_attentioned);
                } else {
                    tv_attention.setImageResource(R.mipmap.icon_artlist_unattenton);
                }
                tv_attentions.setText(mDatas.get(position).getCollectionNum() + "已关注");
                //加载图片
                CoolGlideUtil.urlInto(TagArtistActivity.this, mDatas.get(position).getBrandLogo(), img_head);
                CoolGlideUtil.urlInto(TagArtistActivity.this, mDatas.get(position).getBrandCoverImage(), img_pic);
                tv_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty stored "uid" means no user is logged in, so the tap opens
                        // LoginActivity and sends nothing.
                        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(TagArtistActivity.this, "uid").toString())) {
                            startActivity(LoginActivity.class);
                        } else {
                            SetAttentionRequest setAttentionRequest = new SetAttentionRequest();
                            setAttentionRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(TagArtistActivity.this,
                                    "uid").toString());
                            setAttentionRequest.setBandId("" + mDatas.get(position).getBrandId());
                            // Status "1" is sent to unfollow a followed row and "0" to follow. The
                            // row is updated before the request: a followed row with 10 followers
                            // becomes isCollection 0 with 9.
                            if (mDatas.get(position).getIsCollection() == 1) {
                                setAttentionRequest.setSetStatus("1");
                                mDatas.get(position).setIsCollection(0);
                                mDatas.get(position).setCollectionNum(mDatas.get(position).getCollectionNum() - 1);
                            } else {
                                setAttentionRequest.setSetStatus("0");
                                mDatas.get(position).setIsCollection(1);
                                mDatas.get(position).setCollectionNum(mDatas.get(position).getCollectionNum() + 1);
                            }
                            // The row is not redrawn here. The list is refreshed when the
                            // SetAttentionVO event arrives, and a failure restores the row's
                            // previous state.
                            pendingAttention = mDatas.get(position);
                            // The outcome is handled by the SetAttentionVO and FailVO
                            // onEventMainThread methods below, which both use pendingAttention.
                            AYHttpUtil.SetAttention(TagArtistActivity.this, setAttentionRequest);
                        }
                    }
                });
            }
        };
        lvArtist.setAdapter(adapter);
        // A row tap opens the artist details, passing the brand id as the string extra "id".
        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle b = new Bundle();
                b.putString("id", "" + mDatas.get(position).getBrandId());
                startActivity(ArtistDetailsActivity.class, b);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Both refresh layouts reload page 1. swpEmpty is the one visible when the first page came
        // back empty, so the user can still pull to retry.
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
        // onLoadMore fires only while isLoading is false, and the list handler sets isLoading to
        // true once a short page shows that there is nothing more to load.
        coolListViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // Set before requesting so further scrolling does not ask for another page. The
                // list response handler decides whether it goes back to false, and a failure
                // clears it too.
                isLoading = true;
                getArtist(false);
            }

            @Override
            public void onScrollMore() {
                // Past the sixth row (last visible index above 5), 1 is passed to
                // setImageCenterVivible, and 0 is passed near the top; onClickCenter then scrolls
                // back to row 0.
                if (linearLayoutManager.findLastVisibleItemPosition() > 5) {
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }
            }
        };
        lvArtist.addOnScrollListener(coolListViewLoadMoreListener);
        // The first load, done as a refresh so page starts at 1.
        getArtist(true);
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        lvArtist.smoothScrollToPosition(0);
    }

    /**
     * The click handler already changed the row's follow state and count, so this redraws.
     */
    @Subscribe
    public void onEventMainThread(SetAttentionVO setAttentionVO) {
        // Clearing this first means a later FailVO cannot undo a follow change the server has
        // already accepted.
        pendingAttention = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        // Only a failed next-page request undoes page++ and lets scrolling ask for that page
        // again. A failed refresh leaves page at 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
            coolListViewLoadMoreListener.isLoading = false;
        }
        // Undoes the local follow change by calling flipCollection on the pending row, then
        // redraws.
        if (pendingAttention != null) {
            pendingAttention.flipCollection();
            pendingAttention = null;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取艺人列表
     */
    private void getArtist(boolean refresh) {
        CoolPublicMethod.showpProgressDialog("", TagArtistActivity.this);
        // Set before page changes so that a FailVO arriving for this request knows whether to roll
        // page back.
        loadingMore = !refresh;
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        GetArtistListRequest getArtistListRequest = new GetArtistListRequest();
        getArtistListRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this,
                "uid").toString());
        getArtistListRequest.setPageNo(page + "");
        // The page size of 15 must match the count check in the list handler, which decides
        // whether more pages exist.
        getArtistListRequest.setPageSize("15");
        getArtistListRequest.setTag(tag);
        AYHttpUtil.GetArtistList2(this, getArtistListRequest);
    }

    @Subscribe
    public void onEventMainThread(GetArtistList2VO getArtistListVO) {
        // Any answer ends the load-more state, stops both refresh spinners and hides the progress
        // dialog shown in getArtist.
        loadingMore = false;
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        CoolPublicMethod.hideProgressDialog();
        if (getArtistListVO.getDataList() != null && getArtistListVO.getDataList().size() > 0) {
            // Page 1 replaces the whole list, so a refresh drops the rows loaded earlier. Later
            // pages are appended item by item to the current mDatas.
            if (page == 1) {
                mDatas = getArtistListVO.getDataList();
            } else {
                for (int i = 0; i < getArtistListVO.getDataList().size(); i++) {
                    mDatas.add(getArtistListVO.getDataList().get(i));
                }
            }
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
        } else {
            // An empty first page swaps in the empty layout. An empty later page leaves the
            // current list visible and unchanged.
            if (page == 1) {
                swpEmpty.setVisibility(View.VISIBLE);
                swp.setVisibility(View.GONE);
            }
        }
        // A count below 15, e.g. 12, keeps isLoading true so onLoadMore stops firing. A count of
        // 15 or more re-enables loading of the next page.
        if (getArtistListVO.getCount() < 15) {
            coolListViewLoadMoreListener.isLoading = true;
        } else {
            coolListViewLoadMoreListener.isLoading = false;
        }
    }
}
