/*
 * Shows a shop screen with a horizontal strip of product categories, a popup of sub-categories and
 * a paged vertical list of goods loaded from the server. Categories come from a locally stored
 * JSON copy or from a server request, and both paths end by requesting page 1 for the selected
 * category. Each change of category or sub-category, and each pull to refresh, calls
 * getProductList, whose answer arrives as an event that replaces or extends the goods list.
 * select_position, tag_position and page together make up the current query.
 */
package com.fenvivel.aiyiapp.activity;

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
import com.fenvivel.aiyiapp.request.GetEsListRequest;
import com.fenvivel.aiyiapp.vo.Data;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetAllCategoryVO;
import com.fenvivel.aiyiapp.vo.GetEsListVO;
import com.fenvivel.aiyiapp.vo.ToStoreVO;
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

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StoreActivity extends AYBaseActivity {
    /**
     * The two refresh layouts are shown one at a time: swp holds the goods list, and swpEmpty
     * replaces it when page 1 comes back empty. Both run the same refresh.
     */
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.rcv_filter)
    RecyclerView rcvFilter;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.linear_type)
    LinearLayout linearType;
    @BindView(R.id.rcv_stores)
    RecyclerView rcvStores;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;

    private LinearLayoutManager linearLayoutManager;
    /**
     * This class sets the listener's isLoading flag itself. True blocks further page loads, either
     * while a load runs or when no pages remain.
     */
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;

    private List<GetAllCategoryVO.DataListBean> mDatas_filter;
    private CoolCommonRecycleviewAdapter<GetAllCategoryVO.DataListBean> adapter_filter;
    /**
     * Index in mDatas_filter of the highlighted category, whose cateId is sent as the request
     * type.
     */
    private int select_position = 0;

    /**
     * Children of the selected category, captured only when the popup opens. While null,
     * getProductList sends no tag.
     */
    private List<GetAllCategoryVO.DataListBean.ChildListBean> mDatas_type;
    private CoolTagFlowLayout fl_type;
    private TagAdapter<GetAllCategoryVO.DataListBean.ChildListBean> tagAdapter;

    private List<Data> mDatas_stores;
    private CoolCommonRecycleviewAdapter<Data> adapter_stores;

    private PopupWindow pop;

    /**
     * 1-based number of the last page requested. It is reset to 1 on refresh and moved back by one
     * when a next-page request fails.
     */
    private int page = 1;
    /**
     * True while a next-page request is outstanding, so the failure handler knows to roll page
     * back.
     */
    private boolean loadingMore;

    /**
     * Index into the selected category's child list. 0 is the catch-all entry that is inserted
     * when categories are loaded.
     */
    private int tag_position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_store);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProductList(true);
            }
        });
        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.oo_color));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProductList(true);
            }
        });
        // The category strip scrolls horizontally. Its adapter starts with mDatas_filter, which
        // stays null until categories are loaded.
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvFilter.setLayoutManager(ll);
        adapter_filter = new CoolCommonRecycleviewAdapter<GetAllCategoryVO.DataListBean>(
                mDatas_filter, this, R.layout.item_filter) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                ImageView img_line = (ImageView) holder.getView(R.id.img_line);
                tv_type.setText(mDatas_filter.get(position).getCateName());
                // Only the selected category is drawn larger, white and underlined.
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
                // Re-clicking the selected category does nothing. Otherwise the strip scrolls two
                // steps from the old selection toward the click. From 5 to 2 it scrolls to 3. From
                // 1 to 0, the value 1-2=-1 is clamped to 0. From 3 to 6 it scrolls to 5, but only
                // if more than 5 categories exist.
                if (select_position != position) {
                    if (select_position > position) {
                        if (select_position - 2 > 0) {
                            rcvFilter.smoothScrollToPosition(select_position - 2);
                        }
                        if (select_position - 2 <= 0) {
                            rcvFilter.smoothScrollToPosition(0);
                        }
                    } else {
                        if (select_position + 2 < mDatas_filter.size()) {
                            rcvFilter.smoothScrollToPosition(select_position + 2);
                        }
                    }
                    select_position = position;
                    adapter_filter.notifyDataSetChanged();

                    // The sub-category bar appears only for categories with children, and it shows
                    // the first child, matching tag_position being reset to 0 below.
                    if (mDatas_filter.get(position).getChildList() != null && mDatas_filter.get(position).getChildList().size() > 0) {
                        linearType.setVisibility(View.VISIBLE);
                        tvType.setText(mDatas_filter.get(position).getChildList().get(0).getCateName());
                    }else{
                        linearType.setVisibility(View.GONE);
                    }
                    rcvStores.smoothScrollToPosition(0);
                    tag_position = 0;
                    getProductList(true);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvStores.setLayoutManager(linearLayoutManager);
        adapter_stores = new CoolCommonRecycleviewAdapter<Data>(this,
                mDatas_stores, R.layout.item_stores) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                ImageView img_pic = (ImageView) holder.getView(R.id.img_pic);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                CoolCircleImageView img_head = (CoolCircleImageView) holder.getView(R.id.img_head);
                tv_name.setText(mDatas_stores.get(position).getBrand().getBrandName());
                tv_info.setText(mDatas_stores.get(position).getBrand().getBrandNickname());
                tv_price.setText("￥" + mDatas_stores.get(position).getGoodsInfoPreferPrice());
                tv_title.setText(mDatas_stores.get(position).getGoodsInfoName());

                WindowManager m = (WindowManager) Global.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                m.getDefaultDisplay().getMetrics(outMetrics); // 获取屏幕宽高，这里只用到了宽
                // The picture is forced square, both sides equal to the screen width in pixels,
                // e.g. 1080×1080 on a 1080-pixel-wide screen.
                ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
                layoutParams.width = outMetrics.widthPixels;
                layoutParams.height = outMetrics.widthPixels;
                img_pic.setLayoutParams(layoutParams);

                CoolGlideUtil.urlInto(StoreActivity.this, mDatas_stores.get(position).getGoodsInfoImgId(), img_pic);
                CoolGlideUtil.urlInto(StoreActivity.this, mDatas_stores.get(position).getBrand().getBrandLogo(), img_head);

                // The handlers capture the bind-time position. The picture opens product details
                // with the goods id. The brand name, nickname and logo open the artist page with
                // the brand id. Both ids are passed as strings under "id".
                img_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mDatas_stores.get(position).getGoodsInfoId() + "");
                        startActivity(ProductDetailsActivity.class, bundle);
                    }
                });
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mDatas_stores.get(position).getBrand().getBrandId() + "");
                        startActivity(ArtistDetailsActivity.class, bundle);
                    }
                });
                tv_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mDatas_stores.get(position).getBrand().getBrandId() + "");
                        startActivity(ArtistDetailsActivity.class, bundle);
                    }
                });
                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mDatas_stores.get(position).getBrand().getBrandId() + "");
                        startActivity(ArtistDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rcvStores.setAdapter(adapter_stores);

        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onScrollMore() {
                // Passes 1 to the base class once the last visible row index exceeds 3 (the fifth
                // row on), and 0 otherwise.
                if (linearLayoutManager.findLastVisibleItemPosition() > 3) {
                    setImageCenterVivible(1);
                } else {
                    setImageCenterVivible(0);
                }
            }

            @Override
            public void onLoadMore() {
                // Set before requesting so further scrolling does not start a second load for the
                // same page. The response handler clears it if more pages remain, and a failure
                // clears it too.
                isLoading = true;
                getProductList(false);
            }
        };
        rcvStores.addOnScrollListener(coolRecycleViewLoadMoreListener);
        // Categories are loaded last because the cached path immediately uses adapter_filter and
        // the views configured above.
        setmDatas_Filter();
    }

    /**
     * Sends the goods request for the current category and sub-category: page 1 on refresh,
     * otherwise the next page. Before categories exist it only stops both spinners and returns.
     */
    private void getProductList(boolean refresh) {
        if (mDatas_filter == null) {
            swp.setRefreshing(false);
            swpEmpty.setRefreshing(false);
            return;
        }
        loadingMore = !refresh;
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        GetEsListRequest getEsListRequest = new GetEsListRequest();
        getEsListRequest.setPageNo("" + page);
        // Pages hold 15 items and the keyword is empty. cateId must be numeric text because
        // Integer.valueOf parses it.
        getEsListRequest.setPageSize("15");
        getEsListRequest.setKeywords("");
        getEsListRequest.setType(Integer.valueOf(mDatas_filter.get(select_position).getCateId()));
        // The tag is the cateId of the child at tag_position, so index 0 sends the catch-all
        // entry's id. No tag is sent until the popup has filled mDatas_type.
        if (tag_position != -1 && mDatas_type != null) {
            getEsListRequest.setTag(mDatas_filter.get(select_position).getChildList().get(tag_position).getCateId());
        }
        AYHttpUtil.GetEsList(this, getEsListRequest);
    }

    /**
     * A failure stops the spinners. If the failed request was a next-page load, page steps back (3
     * to 2) and loading is re-enabled, so the next scroll asks for page 3 again.
     */
    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        CoolPublicMethod.hideProgressDialog();
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        if (loadingMore) {
            loadingMore = false;
            page--;
            coolRecycleViewLoadMoreListener.isLoading = false;
        }
    }

    /**
     * page still holds the requested number, so 1 replaces the list and any higher page appends to
     * it.
     */
    @Subscribe
    public void onEventMainThread(GetEsListVO getEsListVO) {
        loadingMore = false;
        CoolPublicMethod.hideProgressDialog();
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        if (getEsListVO.getPb().getData() != null && getEsListVO.getPb().getData().size() > 0) {
            if (page == 1) {
                mDatas_stores = getEsListVO.getPb().getData();
            } else {
                for (int i = 0; i < getEsListVO.getPb().getData().size(); i++) {
                    mDatas_stores.add(getEsListVO.getPb().getData().get(i));
                }
            }
            adapter_stores.setmDatas(mDatas_stores);
            adapter_stores.notifyDataSetChanged();

            swp.setVisibility(View.VISIBLE);
            swpEmpty.setVisibility(View.GONE);
        } else {
            // An empty first page clears the list and swaps in the empty layout. An empty later
            // page leaves the list untouched.
            if (page == 1) {
                mDatas_stores = null;
                adapter_stores.setmDatas(mDatas_stores);
                adapter_stores.notifyDataSetChanged();

                swp.setVisibility(View.GONE);
                swpEmpty.setVisibility(View.VISIBLE);
            }
        }
        // Loading stays allowed only while the server's page total exceeds the page just loaded.
        // With a total of 3, page 2 re-enables it and page 3 blocks it.
        if (getEsListVO.getPb().getTotalPages() > page) {
            coolRecycleViewLoadMoreListener.isLoading = false;
        } else {
            coolRecycleViewLoadMoreListener.isLoading = true;
        }
    }

    /**
     * Needs mDatas_filter loaded. Selects the category whose cateId matches the event's id as
     * text, ignoring case. If several match, the last one wins; if none match, the selection is
     * kept. Page 1 is requested either way.
     */
    @Subscribe
    public void onEventMainThread(ToStoreVO toStoreVO) {
        for (int i = 0; i < mDatas_filter.size(); i++) {
            if (mDatas_filter.get(i).getCateId().equalsIgnoreCase("" + toStoreVO.getCateId())) {
                select_position = i;
                tag_position = 0;
                adapter_filter.notifyDataSetChanged();

                if (mDatas_filter.get(select_position).getChildList() != null && mDatas_filter.get(select_position).getChildList().size() > 0) {
                    linearType.setVisibility(View.VISIBLE);
                    tvType.setText(mDatas_filter.get(select_position).getChildList().get(0).getCateName());
                }else{
                    linearType.setVisibility(View.GONE);
                }
                rcvFilter.smoothScrollToPosition(select_position);
            }
        }
        getProductList(true);
    }

    @Subscribe
    public void onEventMainThread(GetAllCategoryVO getAllCategoryVO) {
        mDatas_filter = getAllCategoryVO.getDataList();
        // Every category gets a child named "全部" inserted at index 0, so real children start at
        // index 1. Each category must have a non-null child list.
        for (int i = 0; i < getAllCategoryVO.getDataList().size(); i++) {
            mDatas_filter.get(i).getChildList().add(0,new GetAllCategoryVO.DataListBean.ChildListBean(0, "全部", 0));
        }
        adapter_filter.setmLists(mDatas_filter);
        adapter_filter.notifyDataSetChanged();
        // Only the first category's bar is set here, matching select_position's start value of 0.
        if(mDatas_filter.get(0).getChildList() != null && mDatas_filter.get(0).getChildList().size() > 0){
            linearType.setVisibility(View.VISIBLE);
            tvType.setText(mDatas_filter.get(0).getChildList().get(0).getCateName());
        }
        getProductList(true);
    }

    /**
     * Reads categories stored under "category". When that text is empty, it requests them from the
     * server and the work continues in the GetAllCategoryVO handler. Otherwise it parses the JSON
     * with Gson and repeats that handler's steps inline.
     */
    private void setmDatas_Filter() {
        String categoryData = CoolSPUtil.getDataFromLoacl(StoreActivity.this, "category").toString();
        if (TextUtils.isEmpty(categoryData)) {
            AYHttpUtil.getAllCategory(this);
        } else {
            Gson gson = new Gson();
            GetAllCategoryVO getAllCategoryVO = gson.fromJson(categoryData, GetAllCategoryVO.class);
            mDatas_filter = getAllCategoryVO.getDataList();
            for (int i = 0; i < getAllCategoryVO.getDataList().size(); i++) {
                mDatas_filter.get(i).getChildList().add(0, new GetAllCategoryVO.DataListBean.ChildListBean(0, "全部", 0));
            }
            adapter_filter.setmLists(mDatas_filter);
            adapter_filter.notifyDataSetChanged();
            if(mDatas_filter.get(0).getChildList() != null && mDatas_filter.get(0).getChildList().size() > 0){
                linearType.setVisibility(View.VISIBLE);
                tvType.setText(mDatas_filter.get(0).getChildList().get(0).getCateName());
            }
            getProductList(true);
            // The spinner is shown only on this cached path, after the request is already sent.
            swp.setRefreshing(true);
        }
    }

    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        // Tapping the centre scrolls the goods list back to the top.
        rcvStores.smoothScrollToPosition(0);
    }

    /**
     * Search opens SearchActivity with type "product". The sub-category bar opens the popup and
     * turns its arrow up, and the dismiss listener turns it back down.
     */
    @OnClick({R.id.img_search, R.id.linear_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type", "product");
                startActivity(intent);
                break;
            case R.id.linear_type:
                initPop();
                imgOpen.setImageResource(R.mipmap.icon_arrow_up);
                break;
        }
    }

    private void setmDatas_type() {
        mDatas_type = mDatas_filter.get(select_position).getChildList();
    }

    /**
     * Each call builds a new popup from the current category's children, with the tag at
     * tag_position preselected.
     */
    public void initPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_type, null);
        fl_type = (CoolTagFlowLayout) view.findViewById(R.id.fl_type);
        setmDatas_type();
        tagAdapter = new TagAdapter<GetAllCategoryVO.DataListBean.ChildListBean>(mDatas_type) {
            @Override
            public View getView(CoolFlowLayout parent, int position, GetAllCategoryVO.DataListBean.ChildListBean o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_white_store,
                        fl_type, false);
                tv.setText(o.getCateName());
                return tv;
            }
        };
        fl_type.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(new int[]{tag_position});
        fl_type.setOnTagClickListener(new CoolTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CoolFlowLayout parent) {
                // A tag pick records its index, relabels the bar, closes the popup and reloads
                // page 1.
                tag_position = position;
                tvType.setText(mDatas_type.get(position).getCateName());
                pop.dismiss();
                getProductList(true);
                return true;
            }
        });

        pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.popwin_anim_style);
        // The popup is focusable and has a background drawable, so touching outside or pressing
        // back dismisses it.
        pop.setFocusable(true);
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
