/*
 * Shows a paged list of artist brands, filtered by a category strip and an optional sub-tag.
 * Categories come from a JSON string cached under "master" or, when that is empty, from a
 * MasterType request whose MasterTypeVO event fills mDatas_filter; until then getArtist only asks
 * for them. Each getArtist call builds a request from select_position, tag_position and page, and
 * the GetArtistListVO or FailVO event then updates mDatas, the page counter and both refresh
 * spinners. Follow toggles change the row's model at once and redraw when SetAttentionVO arrives.
 * Category 0's tags appear as chips that open a tag screen, while other categories pick a tag from
 * a popup.
 */
package com.fenvivel.aiyiapp.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.GetArtistListRequest;
import com.fenvivel.aiyiapp.request.SetAttentionRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetArtistListVO;
import com.fenvivel.aiyiapp.vo.MasterTypeVO;
import com.fenvivel.aiyiapp.vo.SetAttentionVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.flowlayout.CoolFlowLayout;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;
import com.njcool.lzccommon.view.flowlayout.TagAdapter;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolCircleImageView;
import com.tencent.open.utils.Global;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ArtistsList2Activity extends AYBaseActivity {


    @BindView(R.id.rcv_filter)
    RecyclerView rcvFilter;

    /**
     * Index into mDatas_filter of the highlighted category; 0 is the category whose tags feed the
     * recommendation chips.
     */
    private int select_position = 0;
    /**
     * Index into the selected category's tag list, sent as the tag filter; it is reset to 0
     * whenever the category changes.
     */
    private int tag_position = 0;
    private CoolCommonRecycleviewAdapter<GetArtistListVO.DataListBean> adapter;
    private CoolCommonRecycleviewAdapter<MasterTypeVO.DataListBean> adapter_filter;
    /**
     * Rows shown by adapter; a page-1 response replaces them and later pages append to them.
     */
    private List<GetArtistListVO.DataListBean> mDatas = new ArrayList<>();
    /**
     * Tags of the category that was selected when the popup was last opened; it stays null until
     * initPop runs.
     */
    private List<MasterTypeVO.DataListBean.TagListBean> mDatas_type;
    private List<MasterTypeVO.DataListBean.TagListBean> mDatas_recommend;


    /**
     * One-based number of the page last requested.
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight, so that a FailVO can roll page back; a refresh
     * sets it false.
     */
    private boolean loadMorePending = false;
    private CoolRecycleViewLoadMoreListener coolListViewLoadMoreListener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null until the cache or a MasterTypeVO supplies it; while it is null, getArtist only
     * requests the categories.
     */
    private List<MasterTypeVO.DataListBean> mDatas_filter;
    private TagAdapter<MasterTypeVO.DataListBean.TagListBean> tagAdapter;
    private PopupWindow pop;
    private CoolTagFlowLayout fl_type;

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.lv_artist)
    RecyclerView lvArtist;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_artists_list2);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();

    }

    private void findViews() {


        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvFilter.setLayoutManager(ll);


        // The row at select_position gets the underline and 15sp white text, the others 13sp gray;
        // the underline is made INVISIBLE rather than GONE so row height stays the same.
        // mDatas_filter may still be null here, and setmLists supplies the list later.
        adapter_filter = new CoolCommonRecycleviewAdapter<MasterTypeVO.DataListBean>(mDatas_filter, this, R.layout.item_filter) {


            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {

                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                ImageView img_line = (ImageView) holder.getView(R.id.img_line);

                tv_type.setText(mDatas_filter.get(position).getName());
                if (position == select_position) {
                    img_line.setVisibility(View.VISIBLE);
                    tv_type.setTextSize(15);
                    tv_type.setTextColor(getResources().getColor(R.color.white));

                } else {
                    img_line.setVisibility(View.INVISIBLE);
                    tv_type.setTextColor(getResources().getColor(R.color.gray));
                    tv_type.setTextSize(13);
                }


            }
        };
        rcvFilter.setAdapter(adapter_filter);

        adapter_filter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Tapping the current category again does nothing; a new category scrolls to the
                // top, resets tag_position and reloads page 1.
                if (select_position != position) {
                    select_position = position;
                    adapter_filter.notifyDataSetChanged();

                    // Category 0 shows the chip panel and hides the type selector. Other
                    // categories hide the chips and show the selector labelled with their first
                    // tag, or hide it when they have no tags.
                    if (position == 0) {
                        linearType.setVisibility(View.GONE);
                        animateOPen(linearTag);
                    } else {
                        if (mDatas_filter.get(position).getTagList() != null && mDatas_filter.get(position).getTagList().size() > 0) {
                            linearType.setVisibility(View.VISIBLE);
                            animateClose(linearTag);
                            tvType.setText(mDatas_filter.get(position).getTagList().get(0).getName());
                        } else {
                            linearType.setVisibility(View.GONE);
                            animateClose(linearTag);
                        }

                    }

                    lvArtist.smoothScrollToPosition(0);
                    tag_position = 0;
                    getArtist(true);


                }


            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvArtist.setLayoutManager(linearLayoutManager);

        adapter = new CoolCommonRecycleviewAdapter<GetArtistListVO.DataListBean>(mDatas, this, R.layout.item_artist) {


            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                ImageView img_pic = (ImageView) holder.getView(R.id.img_pic);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_company = (TextView) holder.getView(R.id.tv_company);
                TextView tv_introduce = (TextView) holder.getView(R.id.tv_introduce);
                ImageView tv_attention = (ImageView) holder.getView(R.id.tv_attention);
                TextView tv_attentions = (TextView) holder.getView(R.id.tv_attentions);

                CoolCircleImageView img_head = (CoolCircleImageView) holder.getView(R.id.img_head);

                // The cover spans the screen width at a 500:309 ratio; on a 1080-pixel-wide screen
                // the height is 1080*309/500 = 667 after integer division.
                WindowManager m = (WindowManager) Global.getContext().getSystemService(
                        Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                m.getDefaultDisplay().getMetrics(outMetrics);

                ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
                layoutParams.width = outMetrics.widthPixels;
                layoutParams.height = outMetrics.widthPixels * 309 / 500;
                img_pic.setLayoutParams(layoutParams);

                tv_name.setText(mDatas.get(position).getBrandName());
                tv_company.setText(mDatas.get(position).getBrandNickname());
                // A non-empty slogan is wrapped in quotation marks; an empty or null one clears
                // the text so a recycled row keeps no old slogan.
                if (!TextUtils.isEmpty(mDatas.get(position).getBrandSlogan())) {
                    tv_introduce.setText("\" " + mDatas.get(position).getBrandSlogan() + " \"");
                } else {
                    tv_introduce.setText("");
                }

                // isCollection 1 means the current user already follows this brand.
                if (mDatas.get(position).getIsCollection() == 1) {
                    tv_attention.setImageResource(R.mipmap.icon_artlist_attentioned);
                } else {
                    tv_attention.setImageResource(R.mipmap.icon_artlist_unattenton);
                }

                tv_attentions.setText(mDatas.get(position).getCollectionNum() + "已关注");

                CoolGlideUtil.urlInto(ArtistsList2Activity.this, mDatas.get(position).getBrandLogo(), img_head);
                CoolGlideUtil.urlInto(ArtistsList2Activity.this, mDatas.get(position).getBrandCoverImage(), img_pic, R.mipmap.img_art_failure);


                tv_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty stored uid means no one is logged in, so the tap opens login
                        // instead of sending a request.
                        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(ArtistsList2Activity.this, "uid").toString())) {
                            startActivity(LoginActivity.class);
                        } else {


                            SetAttentionRequest setAttentionRequest = new SetAttentionRequest();
                            setAttentionRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(ArtistsList2Activity.this, "uid").toString());
                            setAttentionRequest.setBandId(mDatas.get(position).getBrandId() + "");


                            // The model changes before the request is sent. A followed brand sends
                            // "1" and its count drops, e.g. 12 to 11; otherwise "0" is sent and
                            // the count rises. The row redraws only when the SetAttentionVO
                            // handler calls notifyDataSetChanged.
                            if (mDatas.get(position).getIsCollection() == 1) {
                                setAttentionRequest.setSetStatus("1");
                                mDatas.get(position).setIsCollection(0);
                                mDatas.get(position).setCollectionNum(mDatas.get(position).getCollectionNum() - 1);
                            } else {
                                setAttentionRequest.setSetStatus("0");
                                mDatas.get(position).setIsCollection(1);
                                mDatas.get(position).setCollectionNum(mDatas.get(position).getCollectionNum() + 1);
                            }

                            AYHttpUtil.SetAttention(ArtistsList2Activity.this, setAttentionRequest);
                        }
                    }
                });
            }


        };

        // Categories load before the list adapter is attached; with a cached copy this already
        // starts the first page request.
        setmDatas_Filter();

        lvArtist.setAdapter(adapter);

        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle b = new Bundle();
                // The detail screen receives the brand id as a string under "id".
                b.putString("id", mDatas.get(position).getBrandId() + "");
                startActivity(ArtistDetailsActivity.class, b);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        // Both pull-to-refresh layouts reload page 1; swpEmpty takes the place of swp when page 1
        // comes back empty.
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArtist(true); // 刷新动画开始后回调到此方法
            }
        });

        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.oo_color));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArtist(true); // 刷新动画开始后回调到此方法
            }
        });


        // With no categories cached, they come with MasterTypeVO, which sets the tags up then.
        if (mDatas_filter != null) {
            setRecommendTags();
        }


        coolListViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // 设置正在加载更多
                isLoading = true;
                // isLoading is set first so the listener does not fire again before the response;
                // the response handlers decide when to clear it.
                getArtist(false);

            }

            @Override
            public void onScrollMore() {
                int lastVisiblePositions = linearLayoutManager.findLastVisibleItemPosition();

                // On category 0 the chips hide once the first visible row index passes 2, and they
                // reappear when the list is back within its first three rows.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 2) {
                    if (linearTag.getVisibility() == View.VISIBLE && select_position == 0)
                        animateClose(linearTag);

                } else {
                    if (linearTag.getVisibility() == View.GONE && select_position == 0)
                        animateOPen(linearTag);
                }


                // Passes 1 to setImageCenterVivible once a row past index 5 is visible, and 0
                // otherwise.
                if (lastVisiblePositions > 5)
                    setImageCenterVivible(1);
                else
                    setImageCenterVivible(0);
            }
        };

        lvArtist.addOnScrollListener(coolListViewLoadMoreListener);


    }

    /**
     * Must run only after mDatas_filter is set, because the chips come from category 0's tag list.
     * Tapping a chip opens TagArtistActivity with the tag's name as "title" and its id as "tag".
     */
    private void setRecommendTags() {
        setmDatas_recommend();
        flRecommend.setAdapter(new TagAdapter<MasterTypeVO.DataListBean.TagListBean>(mDatas_recommend) {
            @Override
            public View getView(CoolFlowLayout parent, int position, MasterTypeVO.DataListBean.TagListBean s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_white_no_select_status,
                        flRecommend, false);
                tv.setText(s.getName());

                return tv;
            }
        });

        flRecommend.setOnTagClickListener(new CoolTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CoolFlowLayout parent) {

                startActivity(new Intent(ArtistsList2Activity.this, TagArtistActivity.class).putExtra("title", mDatas_recommend.get(position).getName()).putExtra("tag", mDatas_recommend.get(position).getId()));
                return true;
            }
        });
    }

    /**
     * Only toggles visibility, with no animation; onScrollMore tests this visibility to decide
     * when to toggle.
     */
    private void animateOPen(final View view) {
        view.setVisibility(View.VISIBLE);
    }

    private void animateClose(final View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Returns an animator that has not been started and writes each animated int into the view's
     * layout height; e.g. 0 to 120 grows the view from nothing to 120 pixels. The caller must
     * start it.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return animator;
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        // A tap on the center title scrolls the artist list back to the first row.
        lvArtist.smoothScrollToPosition(0);
    }

    /**
     * Redraws the rows so the icon and count already changed in the follow click handler appear.
     */
    @Subscribe
    public void onEventMainThread(SetAttentionVO setAttentionVO) {


        adapter.notifyDataSetChanged();
    }

    /**
     * Categories have arrived. The chips are rebuilt, the strip is refreshed, the header is
     * restored for the current select_position and page 1 is loaded; select_position must be a
     * valid index into the new list.
     */
    @Subscribe
    public void onEventMainThread(MasterTypeVO masterTypeVO) {
        mDatas_filter = masterTypeVO.getDataList();
        setRecommendTags();
        adapter_filter.setmLists(mDatas_filter);
        adapter_filter.notifyDataSetChanged();

        if (select_position == 0) {
            linearType.setVisibility(View.GONE);
            linearTag.setVisibility(View.VISIBLE);
            animateOPen(linearTag);
        } else {
            if (mDatas_filter.get(select_position).getTagList() != null && mDatas_filter.get(select_position).getTagList().size() > 0) {
                linearType.setVisibility(View.VISIBLE);
                animateClose(linearTag);
                tvType.setText(mDatas_filter.get(select_position).getTagList().get(0).getName());
            } else {
                linearType.setVisibility(View.GONE);
                animateClose(linearTag);
            }

        }
        getArtist(true);

    }

    /**
     * Uses the JSON stored under "master" when it exists; otherwise it requests the categories and
     * leaves header setup and the first load to the MasterTypeVO handler.
     */
    private void setmDatas_Filter() {
        String masterData = CoolSPUtil.getDataFromLoacl(this, "master").toString();
        if (TextUtils.isEmpty(masterData)) {
            AYHttpUtil.MasterType(this);
        } else {
            MasterTypeVO masterTypeVO = new Gson().fromJson(masterData, MasterTypeVO.class);
            mDatas_filter = masterTypeVO.getDataList();
            adapter_filter.setmLists(mDatas_filter);
            adapter_filter.notifyDataSetChanged();

            if (select_position == 0) {
                linearType.setVisibility(View.GONE);

                animateOPen(linearTag);
            } else {
                if (mDatas_filter.get(select_position).getTagList() != null && mDatas_filter.get(select_position).getTagList().size() > 0) {
                    linearType.setVisibility(View.VISIBLE);
                    animateClose(linearTag);
                    tvType.setText(mDatas_filter.get(select_position).getTagList().get(0).getName());
                } else {
                    linearType.setVisibility(View.GONE);
                    animateClose(linearTag);
                }

            }

            getArtist(true);

        }
    }


    /**
     * Both spinners stop here when categories are missing, because no list response will come to
     * stop them.
     */
    private void getArtist(boolean fresh) {
        if (mDatas_filter == null) {
            // Categories are not loaded yet; MasterTypeVO starts the fetch once they arrive.
            swp.setRefreshing(false);
            swpEmpty.setRefreshing(false);
            AYHttpUtil.MasterType(this);
            return;
        }
        CoolPublicMethod.showpProgressDialog("", this);
        // A refresh restarts at page 1, and a load-more asks for the next page, e.g. page 2 after
        // page 1.
        if (fresh)
            page = 1;
        else
            page = page + 1;
        loadMorePending = !fresh;
        GetArtistListRequest getArtistListRequest = new GetArtistListRequest();
        getArtistListRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        getArtistListRequest.setPageNo(page + "");
        // The page size of 15 matches the count check in the GetArtistListVO handler.
        getArtistListRequest.setPageSize("15");
        getArtistListRequest.setType(mDatas_filter.get(select_position).getId());
        List<MasterTypeVO.DataListBean.TagListBean> currentTags = mDatas_filter.get(select_position).getTagList();
        // only send a tag when the current category actually has one at tag_position
        if (tag_position != -1 && mDatas_type != null && currentTags != null && currentTags.size() > tag_position) {
            getArtistListRequest.setTag(currentTags.get(tag_position).getId());
        }

        AYHttpUtil.GetArtistList(this, getArtistListRequest);
    }

    /**
     * After a failed load-more, page steps back and the listener is released so the same page is
     * asked for again; e.g. a failed page 3 leaves page at 2 and the next scroll requests 3. A
     * failed refresh only stops the spinners.
     */
    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        if (loadMorePending) {
            loadMorePending = false;
            page = page - 1;
            coolListViewLoadMoreListener.isLoading = false;
        }
    }

    @Subscribe
    public void onEventMainThread(GetArtistListVO getArtistListVO) {
        loadMorePending = false;
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        CoolPublicMethod.hideProgressDialog();
        // With results, page 1 replaces the rows and later pages append. An empty page 1 clears
        // the rows and shows the empty layout; an empty later page changes nothing.
        if (getArtistListVO.getDataList() != null && getArtistListVO.getDataList().size() > 0) {
            if (page == 1)
                mDatas.clear();
            for (int i = 0; i < getArtistListVO.getDataList().size(); i++) {
                mDatas.add(getArtistListVO.getDataList().get(i));
            }
            adapter.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                mDatas.clear();
                adapter.notifyDataSetChanged();
                swpEmpty.setVisibility(View.VISIBLE);
                swp.setVisibility(View.GONE);
            }
        }

        // A count under 15 leaves isLoading true, the same flag onLoadMore sets while loading, so
        // no further page is asked for; a count of 15 or more releases it.
        if (getArtistListVO.getCount() < 15) {
            coolListViewLoadMoreListener.isLoading = true;
        } else {
            coolListViewLoadMoreListener.isLoading = false;
        }
    }

    /**
     * Close finishes the screen, search opens SearchActivity with type "artist", and the type row
     * turns the arrow up and opens the tag popup.
     */
    @OnClick({R.id.img_close, R.id.img_search, R.id.linear_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_search:
                Intent intent = new Intent(ArtistsList2Activity.this, SearchActivity.class);
                intent.putExtra("type", "artist");
                startActivity(intent);
                break;
            case R.id.linear_type:
                imgOpen.setImageResource(R.mipmap.icon_arrow_up);
                initPop();
            default:
                break;
        }
    }


    @BindView(R.id.fl_recommend)
    CoolTagFlowLayout flRecommend;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.linear_type)
    LinearLayout linearType;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    @BindView(R.id.linear_tag)
    LinearLayout linearTag;


    private void setmDatas_recommend() {
        // The chips always use category 0's tags, whichever category is selected.
        mDatas_recommend = mDatas_filter.get(0).getTagList();
    }


    private void setmDatas_type() {
        mDatas_type = mDatas_filter.get(select_position).getTagList();
    }

    /**
     * A new popup is built below the type row on every call. It lists the selected category's tags
     * with tag_position preselected; choosing a tag updates the label and reloads page 1, and
     * closing the popup turns the arrow back down.
     */
    public void initPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_type, null);
        fl_type = (CoolTagFlowLayout) view.findViewById(R.id.fl_type);

        setmDatas_type();
        tagAdapter = new TagAdapter<MasterTypeVO.DataListBean.TagListBean>(mDatas_type) {
            @Override
            public View getView(CoolFlowLayout parent, int position, MasterTypeVO.DataListBean.TagListBean s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_white,
                        fl_type, false);
                tv.setText(s.getName());

                return tv;
            }
        };
        fl_type.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(new int[]{tag_position});
        fl_type.setOnTagClickListener(new CoolTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CoolFlowLayout parent) {

                tag_position = position;
                tvType.setText(mDatas_type.get(tag_position).getName());
                pop.dismiss();
                getArtist(true);
                return true;
            }
        });


        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        // A background drawable lets the focusable popup close on an outside touch.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAsDropDown(linearType);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOpen.setImageResource(R.mipmap.icon_arrow_down);
            }
        });
    }

}
