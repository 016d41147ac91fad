/*
 * Shows product search results for a keyword and optional category taken from the launching
 * intent, in a pull-to-refresh list that loads 15 items per page as the user scrolls. Every query
 * goes through getProductList, which builds a request from the shared fields key, cateId, page,
 * sort, brands, priceMin and priceMax and hands it to AYHttpUtil. Results come back through the
 * SearchProductVO event handler and failures through the FailVO handler; both close the progress
 * dialog and the refresh spinners. Sort bar taps, the sort dropdown and the brand and price popup
 * only change those fields and then search again from page one. A checkbox switches between a
 * two-column grid and a one-column list, rebuilding the layout manager, adapter and scroll
 * listener over the same result list.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.SearchProductRequest;
import com.fenvivel.aiyiapp.vo.Data;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.SearchCbChangeVO;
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

/**
 * Query state lives in fields so that refreshes, load-more requests and popups all build on the
 * options chosen last.
 */
public class SearchResultV2Activity extends AYBaseActivity {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.img_center)
    ImageView imgCenter;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.linear_default)
    LinearLayout linearDefault;
    @BindView(R.id.cb_price)
    CheckBox cbPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.linear_price)
    LinearLayout linearPrice;
    @BindView(R.id.cb_sales)
    CheckBox cbSales;
    @BindView(R.id.linear_sales)
    LinearLayout linearSales;
    @BindView(R.id.linear_filter)
    LinearLayout linearFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.cb_change)
    CheckBox cbChange;
    @BindView(R.id.rcv_search)
    RecyclerView rcvSearch;
    /**
     * Wraps the result list; it is shown whenever a search returns items and swapped with swpEmpty
     * when the first page comes back empty.
     */
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.rel_content)
    RelativeLayout relContent;
    /**
     * The no-results view; it has its own pull-to-refresh so the search can be repeated from the
     * empty state.
     */
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;

    /**
     * Only one of these managers is attached at a time, and each scroll listener asks its own
     * manager for the last visible position.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private String key = "";
    private String cateId = "";
    /**
     * Null until the first page arrives. Page one replaces it with the list from the response,
     * later pages append to that same list, and every adapter built here reads this field on each
     * bind.
     */
    private List<Data> mDatas_product;
    /**
     * Brand names from the latest response that carried brands; a response without brands leaves
     * the old list in place. These names become the tags of the filter popup.
     */
    private List<String> mDatas_filters;
    private CoolCommonRecycleviewAdapter<Data> adapter_product;
    private CoolRecycleViewLoadMoreListener coolRecycleViewLoadMoreListener;
    /**
     * Shared by both popups, so it always refers to the one built last.
     */
    private PopupWindow pop;
    private TagAdapter<String> adapter;
    private CoolTagFlowLayout fl_flter;
    /**
     * Options sent with every request; null until first set, and onNewIntent resets them to empty
     * strings. brands is a comma-terminated list of brand names, for example "A,B,".
     */
    private String sort, brands, priceMax, priceMin;
    /**
     * Keeps the price direction between taps; it goes back to true whenever price is selected
     * afresh.
     */
    private boolean priceUp = true;
    /**
     * Page number of the request sent last. getProductList sets it before sending, and the failure
     * handler steps it back after a failed load-more.
     */
    private int page = 1;
    /**
     * True while a next-page request is outstanding, so the failure handler can tell a failed
     * load-more from a failed refresh.
     */
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_v2);
        ButterKnife.bind(this);
        // getStringExtra returns null when an extra is absent, so key and cateId can be null and
        // are then sent in the request unchanged.
        key = getIntent().getStringExtra("key");
        cateId = getIntent().getStringExtra("cateId");
        // Runs after ButterKnife.bind because it uses the bound views.
        findViews();
    }

    private void findViews() {
        etKey.setText(key);
        imgNoData.setImageResource(R.mipmap.no_goods);
        tvNoDataInfo.setText("没有找到相关商品，换个词试试吧");
        swp.setColorSchemeColors(getResources().getColor(R.color.common_color));
        swp.setRefreshStyle(4);
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both refresh listeners reload from page one, so a pull on either the result view
                // or the empty view repeats the whole search.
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


        gridLayoutManager = new GridLayoutManager(SearchResultV2Activity.this, 2);
        rcvSearch.setLayoutManager(gridLayoutManager);
        // mDatas_product is still null at this point; onBindView reads the field at bind time, so
        // it sees the list assigned when results arrive.
        adapter_product = new CoolCommonRecycleviewAdapter<Data>(mDatas_product, SearchResultV2Activity.this, R.layout.item_product_vertical) {
            @Override
            protected void onBindView(CoolRecycleViewHolder helper, final int position) {
                CoolRoundAngleImageView picture = helper.getView(R.id.img_pic);
                TextView title = helper.getView(R.id.tv_title);
                TextView tips = helper.getView(R.id.tv_tips);
                TextView price = helper.getView(R.id.tv_price);
                LinearLayout linearPpp = helper.getView(R.id.linear_ppp);

                title.setText(mDatas_product.get(position).getGoodsInfoName());
                price.setText("￥" + mDatas_product.get(position).getGoodsInfoPreferPrice());
                tips.setText(mDatas_product.get(position).getBrand().getBrandName());
                CoolGlideUtil.urlInto(SearchResultV2Activity.this, mDatas_product.get(position).getGoodsInfoImgId(), picture);
                linearPpp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Ids are turned into strings by concatenating with an empty string and
                        // passed as the extras "id" and "brand_id".
                        bundle.putString("id", "" + mDatas_product.get(position).getGoodsInfoId());
                        bundle.putString("brand_id", "" + mDatas_product.get(position).getBrandId());
                        startActivity(new Intent(SearchResultV2Activity.this, ProductDetailsActivity.class).putExtras(bundle));
                    }
                });
            }
        };
        rcvSearch.setAdapter(adapter_product);
        coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(gridLayoutManager) {
            @Override
            public void onScrollMore() {
                // The back-to-top button appears once the last visible position passes 9, that is
                // from the eleventh item (position 10) on; below that it is made invisible, which
                // keeps its space in the layout.
                if (gridLayoutManager.findLastVisibleItemPosition() > 9)
                    CoolPublicMethod.setViewVisibleOrGone(imgCenter, View.VISIBLE);
                else
                    CoolPublicMethod.setViewVisibleOrGone(imgCenter, View.INVISIBLE);

            }

            @Override
            public void onLoadMore() {
                // Marks the listener busy before sending; the response handler clears the flag
                // only while more pages remain, and the failure handler clears it after a failed
                // load-more.
                isLoading = true;
                getProductList(false);
            }
        };
        rcvSearch.addOnScrollListener(coolRecycleViewLoadMoreListener);
        // The first search starts before the layout switch listener is attached.
        getProductList(true);
        cbChange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeStyle(new SearchCbChangeVO(isChecked));
            }
        });
        // setChecked calls the listener only when the state actually changes; if the box starts
        // unchecked, this runs changeStyle, which rebuilds the grid set up above.
        cbChange.setChecked(true);

    }

    private void getProductList(boolean isRefresh) {
        // A progress dialog is shown for every request and hidden by whichever event handler
        // receives the outcome.
        CoolPublicMethod.showpProgressDialog("", SearchResultV2Activity.this);
        loadingMore = !isRefresh;
        // A refresh resets to page 1; a load-more after page 2 asks for page 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        SearchProductRequest searchProductRequest = new SearchProductRequest();
        searchProductRequest.setPageNo("" + page);
        // Page number and page size are sent as strings; each page holds up to 15 items.
        searchProductRequest.setPageSize("15");
        searchProductRequest.setKeywords(key);
        searchProductRequest.setPriceMax(priceMax);
        searchProductRequest.setPriceMin(priceMin);
        searchProductRequest.setBrands(brands);
        searchProductRequest.setSort(sort);
        // The category id from the intent is sent as the request type.
        searchProductRequest.setType(cateId);
        // The call returns before any result is known; the outcome reaches this activity later as
        // a SearchProductVO or FailVO event.
        AYHttpUtil.SearchProduct(SearchResultV2Activity.this, searchProductRequest);

    }

    @Override
    public void onEventMainThread(FailVO vo) {
        CoolPublicMethod.hideProgressDialog();
        if (swp != null)
            swp.setRefreshing(false);
        if (swpEmpty != null)
            swpEmpty.setRefreshing(false);
        // Only a failed next-page load is undone: page goes back by one, for example from 3 to 2,
        // and the listener's isLoading is cleared, so the next load-more asks for page 3 again. A
        // failed refresh leaves page at 1 and the shown list unchanged.
        if (loadingMore) {
            loadingMore = false;
            page--;
            coolRecycleViewLoadMoreListener.isLoading = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new keyword arrives when the running activity receives a new intent. Price, brand and
        // sort options are cleared to empty strings, cateId stays as first received, and the
        // search restarts from page one.
        key = intent.getStringExtra("key");
        etKey.setText(key);
        priceMin = "";
        priceMax = "";
        brands = "";
        sort = "";
        getProductList(true);
    }

    public void changeStyle(SearchCbChangeVO vo) {
        // The old listener is removed first so that only one listener drives load-more. Each
        // branch then attaches a new manager, adapter and listener built over the current
        // mDatas_product, so results already loaded stay on screen.
        rcvSearch.removeOnScrollListener(coolRecycleViewLoadMoreListener);

        // The checked state reaches this method through SearchCbChangeVO, and isGrid() picks the
        // branch: false gives the one-column list with item_product rows.
        if (!vo.isGrid()) {
            linearLayoutManager = new LinearLayoutManager(SearchResultV2Activity.this, LinearLayoutManager.VERTICAL, false);
            rcvSearch.setLayoutManager(linearLayoutManager);
            // Binds the same fields as the grid adapter; only the item layout differs and the
            // picture is a plain ImageView.
            adapter_product = new CoolCommonRecycleviewAdapter<Data>(mDatas_product, SearchResultV2Activity.this, R.layout.item_product) {
                @Override
                protected void onBindView(CoolRecycleViewHolder helper, final int position) {
                    ImageView picture = helper.getView(R.id.img_pic);
                    TextView title = helper.getView(R.id.tv_title);
                    TextView tips = helper.getView(R.id.tv_tips);
                    LinearLayout linearPpp = helper.getView(R.id.linear_ppp);
                    TextView price = helper.getView(R.id.tv_price);
                    CoolGlideUtil.urlInto(SearchResultV2Activity.this, mDatas_product.get(position).getGoodsInfoImgId(), picture);
                    title.setText(mDatas_product.get(position).getGoodsInfoName());
                    price.setText("￥" + mDatas_product.get(position).getGoodsInfoPreferPrice());
                    tips.setText(mDatas_product.get(position).getBrand().getBrandName());
                    linearPpp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "" + mDatas_product.get(position).getGoodsInfoId());
                            bundle.putString("brand_id", "" + mDatas_product.get(position).getBrandId());
                            startActivity(new Intent(SearchResultV2Activity.this, ProductDetailsActivity.class).putExtras(bundle));
                        }
                    });
                }
            };
            rcvSearch.setAdapter(adapter_product);
            coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
                @Override
                public void onScrollMore() {
                    // Same threshold as the grid: the back-to-top button shows from position 10
                    // on.
                    if (linearLayoutManager.findLastVisibleItemPosition() > 9)
                        imgCenter.setVisibility(View.VISIBLE);
                    else
                        imgCenter.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadMore() {
                    isLoading = true;
                    getProductList(false);
                }
            };
            rcvSearch.addOnScrollListener(coolRecycleViewLoadMoreListener);

        } else {
            // Grid branch: two columns with item_product_vertical rows, as first set up in
            // findViews.
            gridLayoutManager = new GridLayoutManager(SearchResultV2Activity.this, 2);
            rcvSearch.setLayoutManager(gridLayoutManager);
            adapter_product = new CoolCommonRecycleviewAdapter<Data>(mDatas_product, SearchResultV2Activity.this, R.layout.item_product_vertical) {
                @Override
                protected void onBindView(CoolRecycleViewHolder helper, final int position) {
                    CoolRoundAngleImageView picture = helper.getView(R.id.img_pic);
                    TextView title = helper.getView(R.id.tv_title);
                    TextView tips = helper.getView(R.id.tv_tips);
                    TextView price = helper.getView(R.id.tv_price);
                    LinearLayout linearPpp = helper.getView(R.id.linear_ppp);

                    title.setText(mDatas_product.get(position).getGoodsInfoName());
                    price.setText("￥" + mDatas_product.get(position).getGoodsInfoPreferPrice());
                    tips.setText(mDatas_product.get(position).getBrand().getBrandName());
                    CoolGlideUtil.urlInto(SearchResultV2Activity.this, mDatas_product.get(position).getGoodsInfoImgId(), picture);
                    linearPpp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "" + mDatas_product.get(position).getGoodsInfoId());
                            bundle.putString("brand_id", "" + mDatas_product.get(position).getBrandId());
                            startActivity(new Intent(SearchResultV2Activity.this, ProductDetailsActivity.class).putExtras(bundle));
                        }
                    });
                }
            };
            rcvSearch.setAdapter(adapter_product);
            coolRecycleViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(gridLayoutManager) {
                @Override
                public void onScrollMore() {
                    if (gridLayoutManager.findLastVisibleItemPosition() > 9)
                        imgCenter.setVisibility(View.VISIBLE);
                    else
                        imgCenter.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadMore() {
                    isLoading = true;
                    getProductList(false);
                }
            };
            rcvSearch.addOnScrollListener(coolRecycleViewLoadMoreListener);
        }

    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(SearchProductVO vo) {
        // Any response ends the outstanding load-more, so a later failure will not step page back
        // for it.
        loadingMore = false;
        CoolPublicMethod.hideProgressDialog();

        if (swp != null)
            swp.setRefreshing(false);

        if (swpEmpty != null)
            swpEmpty.setRefreshing(false);

        // Non-empty data on page 1 replaces the list; on a later page the items are appended, e.g.
        // 15 loaded plus 15 new gives 30. Either way the adapter is pointed at mDatas_product,
        // redrawn, and the result view is shown.
        if (null != vo.getPb().getData() && vo.getPb().getData().size() > 0) {
            if (page == 1) {
                mDatas_product = vo.getPb().getData();
            } else {
                for (int i = 0; i < vo.getPb().getData().size(); i++) {
                    mDatas_product.add(vo.getPb().getData().get(i));
                }
            }
            adapter_product.setmDatas(mDatas_product);
            adapter_product.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
        } else {
            // An empty later page leaves the shown list as it is; only an empty first page
            // switches to the no-results view.
            if (page == 1) {
                swpEmpty.setVisibility(View.VISIBLE);
                swp.setVisibility(View.GONE);
            }
        }

        // isLoading is cleared only while more pages remain. With totalPages 3 it is cleared after
        // page 2; after page 3 it stays true, the same state onLoadMore sets while a request runs.
        if (vo.getPb().getTotalPages() > page) {
            coolRecycleViewLoadMoreListener.isLoading = false;
        } else {
            coolRecycleViewLoadMoreListener.isLoading = true;
        }

        // The brand list for the filter popup is rebuilt from each response that carries brands,
        // keeping their order.
        if (vo.getBrands() != null && vo.getBrands().size() > 0) {
            mDatas_filters = new ArrayList<>();
            for (int i = 0; i < vo.getBrands().size(); i++) {
                mDatas_filters.add(vo.getBrands().get(i).getBrandName());
            }

        }

    }

    @OnClick({R.id.et_key, R.id.img_center, R.id.img_close, R.id.linear_default, R.id.tv_filter, R.id.linear_price, R.id.linear_sales})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.et_key:
                // Tapping the keyword field opens SearchActivity with the current key and type
                // "product" instead of editing here; a new keyword comes back through onNewIntent.
                startActivity(new Intent(SearchResultV2Activity.this, SearchActivity.class).putExtra("key", key).putExtra("type", "product"));
                break;
            case R.id.img_center:
                // Scrolls the list back to the first item.
                rcvSearch.smoothScrollToPosition(0);
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.linear_default:
                // Tapping the default tab resets the price icon. If default is already selected it
                // opens the sort dropdown with an up arrow; otherwise it selects default, clears
                // the other tabs and searches with an empty sort.
                imgPrice.setImageResource(R.mipmap.icon_price_normal);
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
            case R.id.tv_filter:
                // The popup opens only when the last responses delivered brand names; otherwise a
                // toast says there are no filter options.
                if (null != mDatas_filters && mDatas_filters.size() > 0) {
                    initPop();

                } else {
                    CoolPublicMethod.Toast(this, "无筛选项");
                }
                break;
            case R.id.linear_price:
                // The default arrow turns gray whenever price is tapped.
                imgDefault.setImageResource(R.mipmap.icon_filter_arrow_down_gray);
                // The first tap on price selects it with sort "1D". Every later tap flips priceUp
                // and the arrow icon, and sends what the arrow shows: "11D" up, "1D" down.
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
                    priceUp = (!priceUp);
                    sort = priceUp ? "1D" : "11D";
                    getProductList(true);
                }
                break;
            case R.id.linear_sales:
                // Selecting sales resets both other icons, and the search always runs again with
                // sort "2D", even when sales was already selected.
                imgPrice.setImageResource(R.mipmap.icon_price_normal);
                imgDefault.setImageResource(R.mipmap.icon_filter_arrow_down_gray);
                if (!cbSales.isChecked()) {
                    cbSales.setChecked(true);
                    cbDefault.setChecked(false);
                    cbPrice.setChecked(false);
                }
                sort = "2D";
                getProductList(true);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the brand and price filter popup anew on each open, so the tags reflect the current
     * mDatas_filters and the selection follows brands.
     */
    public void initPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_filter, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.parent);
        TextView tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        final EditText et_min = (EditText) view.findViewById(R.id.et_min);
        final EditText et_max = (EditText) view.findViewById(R.id.et_max);
        fl_flter = (CoolTagFlowLayout) view.findViewById(R.id.fl_filter);

        // A tap on the popup's parent layout, outside its inner controls, closes it without
        // searching.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        // One tag per brand name, each inflated from R.layout.tv into the flow layout.
        adapter = new TagAdapter<String>(mDatas_filters) {

            @Override
            public View getView(CoolFlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv, fl_flter, false);
                tv.setText(s);
                return tv;
            }
        };

        fl_flter.setAdapter(adapter);
        // The popup opens with the brands of the last search selected.
        adapter.setSelectedList(SearchProductResultActivity.selectedPositions(brands, mDatas_filters));
        fl_flter.setOnSelectListener(new CoolTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each selection change rebuilds brands from the selected positions in the set's
                // iteration order; choosing "A" and "B" gives "A,B," with a trailing comma, and an
                // empty set gives an empty string.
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
                // Clears the tags selected in the popup; the price fields keep what was typed.
                adapter.setSelectedList();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //价格区间
                if (!TextUtils.isEmpty(et_min.getText().toString()))
                    priceMin = et_min.getText().toString();
                if (!TextUtils.isEmpty(et_max.getText().toString()))
                    priceMax = et_max.getText().toString();
                // Empty fields leave the previous priceMin or priceMax in place, so a range from
                // an earlier popup stays in force. When both are set, max must strictly exceed
                // min: min 100 and max 100 shows a toast and keeps the popup open, while min 50
                // and max 100 closes it and searches from page one. With a bound missing the
                // search runs at once.
                if (!TextUtils.isEmpty(priceMax) && !TextUtils.isEmpty(priceMin)) {
                    if (Double.valueOf(priceMax) > Double.valueOf(priceMin)) {
                        pop.dismiss();
                        getProductList(true);
                    } else {
                        CoolPublicMethod.Toast(SearchResultV2Activity.this, "最高价不能小于最低价");
                    }
                } else {
                    pop.dismiss();
                    getProductList(true);
                }

            }
        });
        // 实例化PopupWindow并设置宽度
        pop = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置pop获取焦点，如果为false点击返回按钮会退出当前Activity，如果pop中有Editor的话，focusable必须要为true
        pop.setFocusable(true);
        // 设置pop透明效果
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Shown over relContent against its right edge, filling the screen.
        pop.showAtLocation(relContent, Gravity.RIGHT, 0, 0);
    }

    /**
     * Builds the sort dropdown each time it opens. Each row sets sort and searches from page one:
     * the default row clears it, the near row sends "5D" and the most row "6D".
     */
    private void initDefaultPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_default_filter, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.parent);
        LinearLayout linear_default = (LinearLayout) view.findViewById(R.id.linear_default);
        LinearLayout linear_near = (LinearLayout) view.findViewById(R.id.linear_near);
        LinearLayout linear_most = (LinearLayout) view.findViewById(R.id.linear_most);
        ImageView img_default = (ImageView) view.findViewById(R.id.img_default);
        ImageView img_near = (ImageView) view.findViewById(R.id.img_near);
        ImageView img_most = (ImageView) view.findViewById(R.id.img_most);
        // A tap on the dropdown's parent layout closes it without changing the sort.
        layout.setOnClickListener(new View.OnClickListener() {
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

        // 实例化PopupWindow
        pop = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置pop获取焦点，如果为false点击返回按钮会退出当前Activity，如果pop中有Editor的话，focusable必须要为true
        pop.setFocusable(true);
        // 设置pop透明效果
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Shown directly below the filter bar, spanning the full width and as tall as its rows.
        pop.showAsDropDown(linearFilter);
        // However the dropdown closes, by a choice or by a tap outside, the default arrow turns
        // back down, undoing the up arrow set when it opened.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgDefault.setImageResource(R.mipmap.icon_filter_arrow_down);
            }
        });
    }


}
