/*
 * Shows a paged list of goods the user can promote, with keyword search, four sort tabs and a
 * brand and price filter popup. Every reload goes through getList, which builds a request from the
 * shared query fields (page, keywords, sort, price bounds, brands) and passes it to AYHttpUtil.
 * The answer arrives on the main thread as a GetPromoteGoodsListVO event, or as a FailVO on
 * failure. The list handler replaces or extends mDatas, switches between the list and the empty
 * view, opens or stops scroll-driven load-more, and keeps the brand names the filter popup shows.
 * Refresh gestures, search, tab taps and the popup's confirm all restart from page 1.
 */
package com.fenvivel.aiyiapp.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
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
import com.fenvivel.aiyiapp.request.GetPromoteGoodsListRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetPromoteGoodsListVO;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.CoolRecycleViewLoadMoreListener;
import com.njcool.lzccommon.view.flowlayout.CoolFlowLayout;
import com.njcool.lzccommon.view.flowlayout.CoolTagFlowLayout;
import com.njcool.lzccommon.view.flowlayout.TagAdapter;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

// 可推广商品列表
public class ManagerProductsActivity extends AYBaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.linear_default)
    LinearLayout linearDefault;
    @BindView(R.id.cb_new)
    CheckBox cbNew;
    @BindView(R.id.linear_new)
    LinearLayout linearNew;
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
    @BindView(R.id.lv_products)
    RecyclerView lvProducts;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;
    //适配器(RecycleView)
    private CoolCommonRecycleviewAdapter<GetPromoteGoodsListVO.ListBean> adapter;
    //layoutManager(RecycleView)
    private LinearLayoutManager linearLayoutManager;
    //自带的 加载更多监听 监听(RecycleView)
    private CoolRecycleViewLoadMoreListener coolListViewLoadMoreListener;
    //查询参数
    private int page = 1;
    /**
     * True only while a load-more request is outstanding. getList sets it and both response
     * handlers clear it; the failure handler reads it to decide whether the page number must be
     * stepped back.
     */
    private boolean loadingMore;
    /** Keyword of the last refresh; load-more pages reuse it. */
    private String keywords = "";
    //排序规则
    private String sort = "2000";
    /**
     * Both toggles are read only when the price or default tab is tapped again while already
     * checked; a first tap on either tab resets its toggle to true.
     */
    private boolean priceUp = true;// 排序 价格 升序开关
    private boolean profitUp = true;// 排序 默认 升序开关

    // 数据源
    private List<GetPromoteGoodsListVO.ListBean> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_manager_products);
        // Binding must follow setContentLayoutWithoutOrginalTitle, because the views it looks up
        // come from that layout, and must come before findViews, which reads the bound fields.
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    /**
     * Runs once from onCreate. It wires the list, both refresh layouts, the search box, item
     * clicks and load-more, and ends by requesting page 1.
     */
    private void findViews() {
        tvNoDataInfo.setText("没有相关商品，换其他词试试");
        imgNoData.setImageResource(R.mipmap.no_goods);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvProducts.setLayoutManager(linearLayoutManager);
        // The adapter is handed mDatas as it stands now, before any answer has arrived; the list
        // handler later gives it each new list through setmDatas.
        adapter = new CoolCommonRecycleviewAdapter<GetPromoteGoodsListVO.ListBean>(this, mDatas,
                R.layout.item_product_manager) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, final int position) {
                ImageView imgPic = (ImageView) holder.getView(R.id.img_pic);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvSales = (TextView) holder.getView(R.id.tv_sales);
                TextView tvProfit = (TextView) holder.getView(R.id.tv_profit);
                // Rows are read from the activity's mDatas by position rather than from the
                // adapter, so the two must point at the same list, which the list handler ensures
                // before each notifyDataSetChanged.
                tvTitle.setText(ManagerProductsActivity.this.mDatas.get(position).getGoodsInfoName());// 商品名
                tvSales.setText("销售价格：" + ManagerProductsActivity.this.mDatas.get(position).getGoodsInfoPrice());// 销售价格
                tvProfit.setText("推广佣金：￥" + ManagerProductsActivity.this.mDatas.get(position).getGoodsInfoProfit());// 佣金
                CoolGlideUtil.urlInto(ManagerProductsActivity.this,
                        ManagerProductsActivity.this.mDatas.get(position).getGoodsInfoImg(), imgPic);// 商品图
            }
        };
        lvProducts.setAdapter(adapter);
        swp.setColorSchemeColors(getResources().getColor(R.color.gray));
        swp.setRefreshStyle(4);
        // Both the list's refresh layout and the empty view's one reload from page 1, so the empty
        // state can also be pulled down to retry.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
        swpEmpty.setColorSchemeColors(getResources().getColor(R.color.gray));
        swpEmpty.setRefreshStyle(4);
        swpEmpty.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
        // 搜索框事件
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Only the keyboard's search action is handled. An empty box shows a hint
                        // and sends nothing, so searching with no keyword takes the clear button.
                        if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                            CoolPublicMethod.hintKbTwo(ManagerProductsActivity.this);
                            getList(true);// 关闭键盘后再搜索数据
                        } else {
                            CoolPublicMethod.Toast(ManagerProductsActivity.this, "请输入搜索内容");
                        }
                        break;
                    default:
                        break;
                }
                // Returning true consumes every editor action, including those the switch ignores.
                return true;
            }
        });
        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {

            }

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped item's goods id goes to the details screen under the key "id".
                bundle.putString("id", mDatas.get(position).getGoodsInfoId());
                startActivity(ProductDetailsActivity.class, bundle);
            }
        });
        // The listener is built on the same layout manager the list uses, and its isLoading flag
        // is the gate the response handlers open and close.
        coolListViewLoadMoreListener = new CoolRecycleViewLoadMoreListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // Marking the listener busy before the request stops further scrolling from asking
                // for the same next page. The list response decides whether it is cleared again,
                // and a failure clears it too.
                isLoading = true;
                getList(false);// 然后请求网络获取更多数据
            }

            @Override
            public void onScrollMore() {

            }
        };
        // 添加监听器, 这里要使用自定义的加载更多监听, 该监听初始化要传入一个LinearLayoutManager
        lvProducts.addOnScrollListener(coolListViewLoadMoreListener);
        // 拉取数据列表
        getList(true);
    }

    /**
     * 网络请求失败
     *
     * @param vo
     */
    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        // A failed request stops both refresh spinners. The list and visibility stay as they
        // were; a failed load-more steps the page back and allows loading again.
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        // Example: the load-more for page 3 fails, so page returns to 2 and the cleared isLoading
        // lets the next scroll ask for page 3 again. A failed refresh leaves page at 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
            coolListViewLoadMoreListener.isLoading = false;
        }
    }

    /**
     * 商品列表
     *
     * @param vo
     */
    @Subscribe
    public void onEventMainThread(GetPromoteGoodsListVO vo) {
        // Clearing loadingMore first means a later failure of some other request will not step
        // page back for this finished one.
        loadingMore = false;
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        if (vo.getList() != null && vo.getList().size() > 0) {
            // On page 1 the response's own list becomes mDatas, and later pages are appended to
            // that same list object.
            if (page == 1) {// 清空数据源
                mDatas = vo.getList();
            } else {//添加数据
                for (int i = 0; i < vo.getList().size(); i++) {
                    mDatas.add(vo.getList().get(i));
                }
            }
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            swpEmpty.setVisibility(View.GONE);
            swp.setVisibility(View.VISIBLE);
        } else if (page == 1) {
            swpEmpty.setVisibility(View.VISIBLE);
            swp.setVisibility(View.GONE);
        }
        // Load-more stays open only while pages remain. Example: with 3 total pages, the answer
        // for page 2 clears isLoading, and the answer for page 3 sets it, so further scrolling
        // asks for nothing more.
        if (vo.getTotalPages() > page) {
            coolListViewLoadMoreListener.isLoading = false;
        } else {
            coolListViewLoadMoreListener.isLoading = true;
        }
        // The brands found are the filter popup's tags.
        if (vo.getBrands() != null && vo.getBrands().size() > 0) {
            // An answer with no brands leaves the previous tag list in place.
            mDatas_filters = new ArrayList<>();
            for (int i = 0; i < vo.getBrands().size(); i++) {
                mDatas_filters.add(vo.getBrands().get(i).getBrandName());
            }
        }
    }

    /**
     * 查询商品列表
     */
    private void getList(boolean isPage1) {
        // A refresh resets page to 1. A load-more increments it before the request, and only the
        // failure handler steps it back.
        loadingMore = !isPage1;
        if (isPage1) {
            page = 1;
            keywords = editSearch.getText().toString();
        } else {
            page++;
        }
        GetPromoteGoodsListRequest request = new GetPromoteGoodsListRequest();
        // A refresh reads the keyword from the box, even if the user never pressed search;
        // load-more keeps the keyword of the last refresh.
        request.setKeywords(keywords);
        request.setPageNo(page);
        // Fifteen goods per page; when load-more stops depends on the total page count in the
        // answer, not on this size.
        request.setPageSize(15);
        request.setSort(sort);
        // The price bounds and brands keep whatever the filter popup last left. They go out with
        // every request, including searches and tab changes.
        request.setPriceMin(priceMin);
        request.setPriceMax(priceMax);
        request.setBrands(brands);
        AYHttpUtil.GetPromoteGoodsList(this, request);
    }


    @OnClick({R.id.img_close, R.id.tv_clear, R.id.linear_default, R.id.linear_sales, R.id.linear_price, R.id.linear_new, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close://关闭
                finish();
                break;
            case R.id.linear_default://默认
                // The default tab puts the price icon back to its normal image, so at most one of
                // the default and price icons shows a direction.
                imgPrice.setImageResource(R.mipmap.icon_price_normal);// 价格刷新
                if (!cbDefault.isChecked()) {
                    cbSales.setChecked(false);
                    cbNew.setChecked(false);
                    cbDefault.setChecked(true);
                    cbPrice.setChecked(false);
                    imgDefault.setImageResource(R.mipmap.icon_price_down);// 默认
                    //获取排序列表
                    profitUp = true;
                    sort = "2000";
                    getList(true);
                } else {
                    // Later taps on the already-checked tab reverse the order and then flip
                    // profitUp. A tap with profitUp true sends "1000" with the icon up, and one
                    // with it false sends "2000" with the icon down.
                    if(profitUp){
                        imgDefault.setImageResource(R.mipmap.icon_price_up);// 默认
                        sort = "1000";
                    } else {
                        imgDefault.setImageResource(R.mipmap.icon_price_down);// 默认
                        sort = "2000";
                    }
                    profitUp = !profitUp;
                    //获取排序列表
                    getList(true);
                }
                break;
            case R.id.linear_new://新品
                imgPrice.setImageResource(R.mipmap.icon_price_normal);// 价格刷新
                imgDefault.setImageResource(R.mipmap.icon_price_normal);// 默认刷新
                // The new and sales tabs reset both direction icons. Unlike default and price, a
                // repeat tap sends the same sort again and only reloads.
                if (!cbNew.isChecked()) {
                    cbSales.setChecked(false);
                    cbNew.setChecked(true);
                    cbDefault.setChecked(false);
                    cbPrice.setChecked(false);
                }
                sort = "0100";
                //获取排序列表
                getList(true);
                break;
            case R.id.linear_price://价格
                imgDefault.setImageResource(R.mipmap.icon_price_normal);// 默认
                // Price follows the same pattern as default. The first tap sends "0001" with
                // priceUp reset to true, and later taps alternate "0002" and "0001" through
                // priceUp.
                if (!cbPrice.isChecked()) {
                    cbSales.setChecked(false);
                    cbDefault.setChecked(false);
                    cbPrice.setChecked(true);
                    cbNew.setChecked(false);
                    imgPrice.setImageResource(R.mipmap.icon_price_down);// 价格
                    //获取排序列表
                    priceUp = true;
                    sort = "0001";
                    getList(true);
                } else {
                    if(priceUp){
                        imgPrice.setImageResource(R.mipmap.icon_price_up);// 价格
                        //获取排序列表
                        sort = "0002";
                    } else {
                        imgPrice.setImageResource(R.mipmap.icon_price_down);// 价格
                        //获取排序列表
                        sort = "0001";
                    }
                    priceUp = !priceUp;
                    //获取排序列表
                    getList(true);
                }
                break;
            case R.id.linear_sales://销量
                imgPrice.setImageResource(R.mipmap.icon_price_normal);// 价格刷新
                imgDefault.setImageResource(R.mipmap.icon_price_normal);// 默认刷新
                // Works like the new tab, but sends "0010" as the sort.
                if (!cbSales.isChecked()) {
                    cbSales.setChecked(true);
                    cbNew.setChecked(false);
                    cbDefault.setChecked(false);
                    cbPrice.setChecked(false);
                }
                //获取排序列表
                sort = "0010";
                getList(true);
                break;
            case R.id.tv_clear://清除输入框
                // Clearing the box reloads at once, and that refresh picks up the empty keyword.
                editSearch.setText("");
                getList(true);
                break;
            case R.id.tv_filter://筛选
                // A fresh popup is built and shown on each tap.
                initPop();
                break;
        }
    }

    /**
     * 筛选
     */
    private PopupWindow pop;// 筛选
    /**
     * The brand names of the last list answer, the filter's tags.
     */
    private List<String> mDatas_filters;// 筛选数据源
    private TagAdapter<String> adapter_tag;// 筛选流式控件适配器
    private CoolTagFlowLayout fl_flter;// 筛选流式控件
    /**
     * Both bounds stay null until the popup's confirm sets them, and they carry over between
     * popups. An empty box on confirm does not erase an earlier value.
     */
    private String priceMin, priceMax;// 最低和最高价格
    /**
     * Names of the selected tags, each followed by a comma. It is rebuilt whenever the tag
     * selection changes.
     */
    private String brands;// 品牌集合

    /**
     * Inflates pop_filter on every call and fills its tags from mDatas_filters. On confirm it
     * stores the bounds and reloads page 1, unless both bounds are set and the maximum is not
     * above the minimum.
     */
    public void initPop() {
        // 1.加载布局文件
        View view = getLayoutInflater().inflate(R.layout.pop_filter, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.parent);
        TextView resetView = (TextView) view.findViewById(R.id.tv_reset);// 重置
        TextView confirmView = (TextView) view.findViewById(R.id.tv_confirm);// 确定
        EditText et_min = (EditText) view.findViewById(R.id.et_min);// 最低价格
        EditText et_max = (EditText) view.findViewById(R.id.et_max);// 最高价格
        fl_flter = (CoolTagFlowLayout) view.findViewById(R.id.fl_filter);// 品牌集合
        // 点击外层关闭
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the outer parent layout dismisses the popup without reloading.
                pop.dismiss();
            }
        });
        // 设置品牌控件适配器
        adapter_tag = new TagAdapter<String>(mDatas_filters) {
            @Override
            public View getView(CoolFlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv, fl_flter, false);
                tv.setText(s);
                return tv;
            }
        };
        fl_flter.setAdapter(adapter_tag);
        // The new popup starts from setSelectedList with no positions, the same call the reset
        // button makes; brands itself changes only when the selection next changes.
        adapter_tag.setSelectedList();
        fl_flter.setOnSelectListener(new CoolTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Example: selecting the tags for brands A and B gives "A,B,", in the set's
                // iteration order; deselecting everything gives "".
                brands = "";
                for (Integer position : selectPosSet) {
                    brands += mDatas_filters.get(position);
                    brands += ",";
                }
            }
        });
        // 重置
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter_tag.setSelectedList();
            }
        });
        // 确定
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-empty boxes overwrite the stored bounds, so the check below may compare
                // against a bound kept from an earlier confirm.
                if (!TextUtils.isEmpty(et_min.getText().toString())) {
                    priceMin = et_min.getText().toString();
                }
                if (!TextUtils.isEmpty(et_max.getText().toString())) {
                    priceMax = et_max.getText().toString();
                }
                // With either bound missing, the popup closes without comparing. Closing reloads
                // the list from page 1 with the filter.
                if (TextUtils.isEmpty(priceMax) || TextUtils.isEmpty(priceMin)) {
                    pop.dismiss();
                    getList(true);
                } else if (Double.valueOf(priceMax) <= Double.valueOf(priceMin)) {
                    CoolPublicMethod.Toast(ManagerProductsActivity.this, "最高价不能小于最低价");
                } else {
                    pop.dismiss();
                    getList(true);
                }
            }
        });
        // 2.初始化泡泡
        // 第一个参数：泡泡的布局 第二个参数：泡泡的宽 第三个参数： 泡泡的高
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup's price boxes take keyboard input.
        pop.setFocusable(true);
        // showAtLocation uses swp only to reach its window; because both sizes are MATCH_PARENT,
        // the popup covers that window.
        pop.setBackgroundDrawable(new BitmapDrawable());

        // 3.显示泡泡 右边显示
        pop.showAtLocation(swp, Gravity.RIGHT, 0, 0);
    }
}
