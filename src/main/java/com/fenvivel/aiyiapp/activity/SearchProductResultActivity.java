/*
 * Shows product search results for a keyword and optional category, with paging, sort buttons, a
 * brand and price filter popup and a list/grid toggle. Each query goes through getProductList,
 * which sets or advances the page number, reads the shared filter fields and fires the request.
 * The answer comes back as an event to one of the two onEventMainThread handlers. These replace or
 * extend mDatas_product and decide whether the scroll listener may load more. Sort buttons,
 * popups, pull-to-refresh and a new intent all change the shared fields and then call
 * getProductList(true). The adapter and scroll listener are rebuilt when the layout checkbox
 * changes, and must exist before the first response arrives because the handlers use both.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.SearchProductRequest;
import com.fenvivel.aiyiapp.vo.Brands;
import com.fenvivel.aiyiapp.vo.Data;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.SearchProductVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.flowlayout.CoolFlowLayout;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;
import com.njcool.lzccommon.view.flowlayout.TagAdapter;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.round.CoolRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class SearchProductResultActivity extends AYBaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.cb_change)
    CheckBox cbChange;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.linear_default)
    LinearLayout linearDefault;
    @BindView(R.id.cb_sales)
    CheckBox cbSales;
    @BindView(R.id.linear_sales)
    LinearLayout linearSales;
    @BindView(R.id.cb_price)
    CheckBox cbPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.linear_price)
    LinearLayout linearPrice;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.linear_filter)
    LinearLayout linearFilter;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.activity_search_result)
    LinearLayout activitySearchResult;
    @BindView(R.id.rcv_search)
    RecyclerView rcvSearch;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    private String key = "";//搜索关键字
    private boolean priceUp = true; //升序或降序 true:升，false:降
    /**
     * Rebuilt by the layout toggle and handed mDatas_product each time a response brings rows.
     */
    private CoolCommonRecycleviewAdapter<Data> adapter_product;
    /**
     * Rows on screen. On page 1 this becomes the response's own list, and later pages are added
     * into that same list.
     */
    private List<Data> mDatas_product;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Its isLoading flag is set true while a page is in flight or once the last page is reached,
     * and false when more may be loaded.
     */
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    /**
     * 1-based page of the last request. It is raised before a load-more request and stepped back
     * if that request fails.
     */
    private int page = 1;
    /**
     * True while a next-page request is pending, so the failure handler knows to step page back.
     */
    private boolean loadingMore;
    /**
     * Brand names from the most recent response that listed any. The filter button and the filter
     * popup use them.
     */
    private List<String> mDatas_filters;
    private CoolTagFlowLayout fl_flter;
    /**
     * Holds whichever popup was opened last, and the dismiss handlers in both popups act on this
     * field.
     */
    private PopupWindow pop;
    private TagAdapter<String> adapter;
    /**
     * Price bounds as typed in the filter popup. Only a non-empty entry overwrites them, and
     * onNewIntent clears them.
     */
    private String priceMin;
    private String priceMax;
    /**
     * Selected brand names joined with a trailing comma, e.g. "A,B,". Empty means no brand filter.
     */
    private String brands;
    /**
     * Sort code sent with the request: empty for default, "2D" for sales, "1D" or "11D" for price,
     * and "5D" or "6D" from the default popup.
     */
    private String sort;
    /**
     * Sent as the request's type. It is read once in onCreate and kept across onNewIntent.
     */
    private String cateId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_search_product_result);
        ButterKnife.bind(this);
        // getStringExtra gives null for an absent extra, and that null replaces the empty default
        // and is passed to the request as is.
        key = getIntent().getStringExtra("key");
        cateId = getIntent().getStringExtra("cateId");
        // findViews also sends the first request, so the views must already be bound above.
        findViews();
    }

    private void findViews() {
        etKey.setText(key);
        swp.setColorSchemeColors(getResources().getColor(R.color.common_color));
        swp.setRefreshStyle(4);
        // Both refresh layouts reload page 1. swpEmpty is the one visible after an empty first
        // page, so a pull still retries there.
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

        // The layout manager, adapter and load-more listener are replaced together, because the
        // listener measures positions through the layout manager it was built with.
        cbChange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The old listener is detached first. Left attached, it would keep firing from the
                // old layout manager and could start a second load.
                if (coolRecycleViewLoadMoreListener != null) {
                    rcvSearch.removeOnScrollListener(coolRecycleViewLoadMoreListener);
                }
                if (isChecked) {//true为列表；false为格子
                    linearLayoutManager = new LinearLayoutManager(SearchProductResultActivity.this, LinearLayoutManager.VERTICAL, false);
                    rcvSearch.setLayoutManager(linearLayoutManager);
                    // The new adapter is given the current rows, so toggling keeps what has
                    // already been loaded.
                    adapter_product = new CoolCommonRecycleviewAdapter<Data>(mDatas_product, SearchProductResultActivity.this, R.layout.item_product) {
                        @Override
                        protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                            ImageView img_pic = (ImageView) holder.getView(R.id.img_pic);
                            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                            TextView tv_tips = (TextView) holder.getView(R.id.tv_tips);
                            LinearLayout linear_ppp = (LinearLayout) holder.getView(R.id.linear_ppp);
                            TextView tv_price = (TextView) holder.getView(R.id.tv_price);

                            CoolGlideUtil.urlInto(SearchProductResultActivity.this, mDatas_product.get(position).getGoodsInfoImgId(), img_pic);
                            tv_title.setText(mDatas_product.get(position).getGoodsInfoName());
                            tv_price.setText("￥"+mDatas_product.get(position).getGoodsInfoPreferPrice());
                            tv_tips.setText(mDatas_product.get(position).getBrand().getBrandName());

                            // position is fixed when the row binds. The click opens details for
                            // that row, passing its id as a string.
                            linear_ppp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle b = new Bundle();
                                    b.putString("id", "" + mDatas_product.get(position).getGoodsInfoId());
                                    startActivity(ProductDetailsActivity.class, b);
                                }
                            });
                        }
                    };
                    rcvSearch.setAdapter(adapter_product);
                    coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
                        @Override
                        public void onScrollMore() {
                            // Passes 1 once the last visible row is past index 9, so from the
                            // eleventh row on, and 0 otherwise. onClickCenter scrolls back to the
                            // top.
                            if (linearLayoutManager.findLastVisibleItemPosition() > 9) {
                                setImageCenterVivible(1);
                            } else {
                                setImageCenterVivible(0);
                            }
                        }

                        @Override
                        public void onLoadMore() {
                            // Set before the request, so further scrolling does not start a second
                            // load. The response handler clears it while more pages remain, and a
                            // failure clears it too.
                            isLoading = true;
                            getProductList(false);
                        }
                    };
                    rcvSearch.addOnScrollListener(coolRecycleViewLoadMoreListener);
                } else {
                    // Two columns in grid mode, with the same rows bound to the vertical item
                    // layout.
                    gridLayoutManager = new GridLayoutManager(SearchProductResultActivity.this, 2);
                    rcvSearch.setLayoutManager(gridLayoutManager);
                    adapter_product = new CoolCommonRecycleviewAdapter<Data>(mDatas_product, SearchProductResultActivity.this, R.layout.item_product_vertical) {
                        @Override
                        protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                            CoolRoundAngleImageView img_pic = (CoolRoundAngleImageView) holder.getView(R.id.img_pic);
                            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                            TextView tv_tips = (TextView) holder.getView(R.id.tv_tips);
                            TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                            LinearLayout linear_ppp = (LinearLayout) holder.getView(R.id.linear_ppp);
                            tv_title.setText(mDatas_product.get(position).getGoodsInfoName());
                            tv_price.setText("￥"+mDatas_product.get(position).getGoodsInfoPreferPrice());
                            tv_tips.setText(mDatas_product.get(position).getBrand().getBrandName());
                            CoolGlideUtil.urlInto(SearchProductResultActivity.this, mDatas_product.get(position).getGoodsInfoImgId(), img_pic);
                            linear_ppp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle b = new Bundle();
                                    b.putString("id", "" + mDatas_product.get(position).getGoodsInfoId());
                                    startActivity(ProductDetailsActivity.class, b);
                                }
                            });
                        }
                    };
                    rcvSearch.setAdapter(adapter_product);
                    coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(gridLayoutManager) {
                        @Override
                        public void onScrollMore() {
                            if (gridLayoutManager.findLastVisibleItemPosition() > 9) {
                                setImageCenterVivible(1);
                            } else {
                                setImageCenterVivible(0);
                            }
                        }

                        @Override
                        public void onLoadMore() {
                            // Same guard as in list mode, cleared again by the response or failure
                            // handler.
                            isLoading = true;
                            getProductList(false);
                        }
                    };
                    rcvSearch.addOnScrollListener(coolRecycleViewLoadMoreListener);
                }

            }
        });
        // setChecked runs the listener above only if the box was unchecked. That builds the
        // list-mode adapter and scroll listener which the response handler uses.
        cbChange.setChecked(true);
        // The first search starts at page 1 with the intent's key and category and no filters.
        getProductList(true);
    }

    /**
     * Scrolls back to the first row. The center view is switched on past row ten by onScrollMore.
     */
    @Override
    protected void onClickCenter(View v) {
        super.onClickCenter(v);
        rcvSearch.smoothScrollToPosition(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs a new search in this same activity: the key is replaced and the price, brand and
        // sort filters are cleared, while cateId stays as it was.
        key = intent.getStringExtra("key");
        etKey.setText(key);
        priceMin = "";
        priceMax = "";
        brands = "";
        sort = "";
        getProductList(true);
    }

    private void getProductList(boolean refresh) {
        // Either result handler hides the progress dialog again.
        CoolPublicMethod.showpProgressDialog("", SearchProductResultActivity.this);

        // Example: on page 2 a load-more makes page 3 with loadingMore true, while a refresh
        // resets to page 1 from any page.
        loadingMore = !refresh;
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        SearchProductRequest searchProductRequest = new SearchProductRequest();
        searchProductRequest.setPageNo(page + "");
        // Pages hold 15 items, and the page number and size are sent as strings.
        searchProductRequest.setPageSize("15");
        searchProductRequest.setKeywords(key);
        searchProductRequest.setPriceMax(priceMax);
        searchProductRequest.setPriceMin(priceMin);
        searchProductRequest.setBrands(brands);
        searchProductRequest.setSort(sort);
        searchProductRequest.setType(cateId);
        // No result is returned here. It is delivered later as a SearchProductVO or FailVO event
        // to onEventMainThread.
        AYHttpUtil.SearchProduct(SearchProductResultActivity.this, searchProductRequest);
    }

    /**
     * On failure the spinners stop and the list is left as it was. A failed later page is stepped
     * back and loading is re-enabled so that page can be requested again.
     */
    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
        CoolPublicMethod.hideProgressDialog();
        if (loadingMore) {
            loadingMore = false;
            page--;
            // Example: page was raised from 2 to 3 for the failed load, so it returns to 2 and the
            // next scroll asks for page 3 again.
            coolRecycleViewLoadMoreListener.isLoading = false;
        }
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
    }

    @Subscribe
    public void onEventMainThread(SearchProductVO searchProductVO) {
        // Any success ends a pending load-more, so a later failure will not step page back for it.
        loadingMore = false;
        CoolPublicMethod.hideProgressDialog();
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        // An empty or missing page leaves the current rows untouched. Only on page 1 does it
        // switch to the empty view.
        if (searchProductVO.getPb().getData() != null && searchProductVO.getPb().getData().size() > 0) {
            if (page == 1) {
                // Page 1 takes the response's list as it is, and later pages are appended into it
                // one by one.
                mDatas_product = searchProductVO.getPb().getData();
            } else {
                for (int i = 0; i < searchProductVO.getPb().getData().size(); i++) {
                    mDatas_product.add(searchProductVO.getPb().getData().get(i));
                }
            }
            // setmDatas is needed because page 1 swaps in a list object the adapter does not hold
            // yet.
            adapter_product.setmDatas(mDatas_product);
            adapter_product.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                swpEmpty.setVisibility(View.VISIBLE);
                swp.setVisibility(View.GONE);
            }
        }
        // Example: with 4 total pages, page 3 leaves loading enabled and page 4 disables it. A
        // response reporting 0 total pages disables it too.
        if (searchProductVO.getPb().getTotalPages() > page) {
            coolRecycleViewLoadMoreListener.isLoading = false;
        } else {
            coolRecycleViewLoadMoreListener.isLoading = true;
        }
        // The brand list is replaced only when this response lists brands. Otherwise the previous
        // names stay for the filter popup.
        if (searchProductVO.getBrands() != null && searchProductVO.getBrands().size() > 0) {
            mDatas_filters = new ArrayList<>();
            for (int i = 0; i < searchProductVO.getBrands().size(); i++) {
                mDatas_filters.add(((Brands) searchProductVO.getBrands().get(i)).getBrandName());
            }
        }
    }

    /**
     * The sort buttons act as one group, and every sort choice reloads from page 1.
     */
    @OnClick({R.id.img_close, R.id.linear_default, R.id.linear_sales, R.id.linear_price, R.id.et_key, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.linear_default: //默认
                imgPrice.setImageResource(R.mipmap.icon_price_normal);
                // A tap on an already selected default button opens the dropdown of default sort
                // choices instead of reloading. That popup's dismiss listener turns the arrow back
                // down.
                if (cbDefault.isChecked()) {
                    imgDefault.setImageResource(R.mipmap.icon_filter_arrow_up);
                    initDefaultPop();
                } else {
                    imgDefault.setImageResource(R.mipmap.icon_filter_arrow_down);
                    cbDefault.setChecked(true);
                    cbSales.setChecked(false);
                    cbPrice.setChecked(false);
                    sort = "";
                    getProductList(true);
                }
                break;
            case R.id.linear_sales:
                imgPrice.setImageResource(R.mipmap.icon_price_normal);
                imgDefault.setImageResource(R.mipmap.icon_filter_arrow_down_gray);
                // Tapping sales again keeps it selected and still reloads page 1 with "2D".
                if (!cbSales.isChecked()) {
                    cbSales.setChecked(true);
                    cbDefault.setChecked(false);
                    cbPrice.setChecked(false);
                }
                sort = "2D";
                getProductList(true);
                break;
            case R.id.linear_price:
                imgDefault.setImageResource(R.mipmap.icon_filter_arrow_down_gray);
                // The first tap on price sends "1D" and resets priceUp. Each later tap flips the
                // arrow icon between up and down and sends what it shows: "11D" up, "1D" down.
                if (!cbPrice.isChecked()) {
                    cbSales.setChecked(false);
                    cbDefault.setChecked(false);
                    cbPrice.setChecked(true);
                    imgPrice.setImageResource(R.mipmap.icon_price_down);
                    priceUp = true;
                    sort = "1D";
                    getProductList(true);
                } else {
                    if (priceUp) {
                        imgPrice.setImageResource(R.mipmap.icon_price_up);
                    } else {
                        imgPrice.setImageResource(R.mipmap.icon_price_down);
                    }
                    priceUp = !priceUp;
                    sort = priceUp ? "1D" : "11D";
                    getProductList(true);
                }
                break;
            case R.id.et_key:
                // The keyword box is not edited here. A tap opens the search page with the current
                // key and type "product".
                startActivity(new Intent(SearchProductResultActivity.this, SearchActivity.class).putExtra("key", key).putExtra("type", "product"));
                break;
            case R.id.tv_filter: //筛选
                // Filtering is offered only after some response has listed brands.
                if (mDatas_filters != null && mDatas_filters.size() > 0) {
                    initPop();
                } else {
                    CoolPublicMethod.Toast(SearchProductResultActivity.this, "无筛选项");
                }
                break;
        }
    }

    /**
     * Builds a full-screen filter popup on every opening, with brand tags from mDatas_filters and
     * min/max price boxes. Confirm reloads page 1 with the chosen filters.
     */
    public void initPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_filter, null);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        TextView tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        final EditText et_min = (EditText) view.findViewById(R.id.et_min);
        final EditText et_max = (EditText) view.findViewById(R.id.et_max);
        fl_flter = (CoolTagFlowLayout) view.findViewById(R.id.fl_filter);

        // Tapping the root view closes the popup without a request. Brand taps have already
        // changed brands by then.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        adapter = new TagAdapter<String>(mDatas_filters) {
            @Override
            public View getView(CoolFlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv, fl_flter, false);
                tv.setText(s);
                return tv;
            }
        };
        fl_flter.setAdapter(adapter);
        // Restores the brands sent last, so reopening shows the same tags selected.
        adapter.setSelectedList(selectedPositions(brands, mDatas_filters));

        fl_flter.setOnSelectListener(new CoolTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // brands is rebuilt from scratch on each selection change. Example: selecting the
                // tags "A" and "B" gives "A,B,", and split in selectedPositions drops that
                // trailing comma again.
                brands = "";
                for (Integer i : selectPosSet) {
                    brands += mDatas_filters.get(i);
                    brands += ",";
                }
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the tag selection. The price boxes and fields are not touched here.
                adapter.setSelectedList();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank box keeps the previous bound rather than clearing it.
                if (!TextUtils.isEmpty(et_min.getText().toString())) {
                    priceMin = et_min.getText().toString();
                }
                if (!TextUtils.isEmpty(et_max.getText().toString())) {
                    priceMax = et_max.getText().toString();
                }
                if (!TextUtils.isEmpty(priceMax) && !TextUtils.isEmpty(priceMin)) {
                    // Bounds are compared as numbers. Example: min 50 and max 20 shows a toast and
                    // keeps the popup open, though both fields already hold 50 and 20, while min
                    // 50 and max 50 passes.
                    if (Double.valueOf(priceMax) >= Double.valueOf(priceMin)) {
                        pop.dismiss();
                        getProductList(true);
                    } else {
                        CoolPublicMethod.Toast(SearchProductResultActivity.this, "最高价不能小于最低价");
                    }
                } else {
                    // With one bound or none there is nothing to compare, so the filters are
                    // applied as they stand.
                    pop.dismiss();
                    getProductList(true);
                }
            }
        });

        // Fills the screen and is anchored to the right edge of the root layout.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus and a background drawable let the back key and outside touches dismiss the popup.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(activitySearchResult, Gravity.RIGHT, 0, 0);
    }

    /**
     * The positions in options of the names in the comma-joined list (the brands sent), so the
     * filter popup opens with them selected.
     */
    static int[] selectedPositions(String joined, List<String> options) {
        List<Integer> found = new ArrayList<>();
        // An empty or null joined string yields an empty array, so nothing is preselected.
        if (!TextUtils.isEmpty(joined)) {
            // Example: joined "B,A,B," with options [A, B, C] gives [1, 0]. split drops the
            // trailing empty piece, the second B is skipped, and names missing from options are
            // ignored.
            for (String name : joined.split(",")) {
                int index = options.indexOf(name);
                if (index >= 0 && !found.contains(index)) {
                    found.add(index);
                }
            }
        }
        int[] result = new int[found.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = found.get(i);
        }
        return result;
    }

    /**
     * Dropdown under the sort bar with three choices, each closing the popup and reloading page 1.
     * Default clears sort, and the other two send "5D" and "6D".
     */
    private void initDefaultPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_default_filter, null);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        LinearLayout linear_default = (LinearLayout) view.findViewById(R.id.linear_default);
        LinearLayout linear_near = (LinearLayout) view.findViewById(R.id.linear_near);
        LinearLayout linear_most = (LinearLayout) view.findViewById(R.id.linear_most);

        ImageView imageDefault = (ImageView) view.findViewById(R.id.img_default);
        ImageView imageNear = (ImageView) view.findViewById(R.id.img_near);
        ImageView imageMost = (ImageView) view.findViewById(R.id.img_most);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        linear_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                sort = "";
                getProductList(true);
            }
        });
        linear_near.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                sort = "5D";
                getProductList(true);
            }
        });
        linear_most.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                sort = "6D";
                getProductList(true);
            }
        });

        // Full width but only as tall as its content, shown just below linearFilter.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAsDropDown(linearFilter);
        // Runs on any dismissal, by a choice, the root view or the system, so the arrow goes back
        // down in every case.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgDefault.setImageResource(R.mipmap.icon_filter_arrow_down);
            }
        });
    }
}
