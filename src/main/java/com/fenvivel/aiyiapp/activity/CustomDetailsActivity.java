/*
 * Shows a custom product for the brand passed in the intent. A rolling image pager and a grid both
 * list the product's non-empty image URLs, with the brand name and price beside them. findViews
 * sets up the pager, pull-to-refresh and grid, then fills both image sources and the text from
 * customer, so onCreate must read customer first. The buy button forwards the same customer to
 * CustomAddActivity, and the close button ends the screen.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.adapter.TestNormalAdapter;
import com.fenvivel.aiyiapp.vo.GetmyCustomVO;
import com.njcool.lzccommon.adapter.CoolCommonAdapter;
import com.njcool.lzccommon.adapter.CoolCommonViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.view.CoolGridViewForScrollView;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;
import com.njcool.lzccommon.view.rooler.CoolIconHintView;
import com.njcool.lzccommon.view.rooler.CoolRollPagerView;
import com.njcool.lzccommon.vo.CoolADInfo;

import java.util.ArrayList;
import java.util.List;

public class CustomDetailsActivity extends AYBaseActivity {

    @BindView(R.id.rl_custom)
    CoolRollPagerView rlCustom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.gv_photos)
    CoolGridViewForScrollView gvPhotos;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private List<CoolADInfo> adInfos;
    private CoolCommonAdapter<String> adapter;
    private List<String> mDatas;
    private TestNormalAdapter normalAdapter;
    /**
     * Read from the intent in onCreate. findViews and the buy button both dereference it.
     */
    private GetmyCustomVO.BrandListBean customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_custom_details);
        ButterKnife.bind(this);
        customer = (GetmyCustomVO.BrandListBean) getIntent().getSerializableExtra("custome");
        findViews();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("定制详情");
        // The pager advances every 5000 ms, with a 500 ms page animation.
        rlCustom.setPlayDelay(5000);
        rlCustom.setAnimationDurtion(500);
        normalAdapter = new TestNormalAdapter(this);
        rlCustom.setAdapter(normalAdapter);
        rlCustom.setHintView(new CoolIconHintView(this, R.mipmap.dott_f, R.mipmap.dott_n));
        swp.setColorSchemeColors(getResources().getColor(R.color.black));
        swp.setRefreshStyle(4);
        // Pull-to-refresh reloads nothing: the spinner is turned off as soon as a refresh starts.
        swp.setOnRefreshListener(new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swp.setRefreshing(false);
            }
        });
        // Each grid cell loads one image URL from the adapter's list into its img_pic view.
        adapter = new CoolCommonAdapter<String>(this, mDatas, R.layout.item_custome_detail) {
            @Override
            public void onBindView(CoolCommonViewHolder helper, String item) {
                ImageView imageView = (ImageView) helper.getView(R.id.img_pic);
                CoolGlideUtil.urlInto(CustomDetailsActivity.this, item, imageView);
            }
        };
        gvPhotos.setAdapter(adapter);
        // Both fills must come after the adapters are created, because they call setAdInfos and
        // setmDatas on them.
        setAdainfo();
        setmDatas();
        mTopLeft.setFocusable(true);
        mTopLeft.setFocusableInTouchMode(true);
        mTopLeft.requestFocus();
        tvTitle.setText(customer.getBrandName());
        tvPrice.setText("￥" + customer.getoCustomProduct().getPrice());
    }

    /**
     * Copies the product's image URLs into a new list, skipping empty entries, and gives it to the
     * grid adapter. For three URLs where the middle one is empty, the grid gets two items.
     */
    private void setmDatas() {
        mDatas = new ArrayList<>();
        for (int i = 0; i < customer.getoCustomProduct().getImg().size(); i++) {
            if (!TextUtils.isEmpty(customer.getoCustomProduct().getImg().get(i))) {
                mDatas.add(customer.getoCustomProduct().getImg().get(i) + "");
            }
        }
        adapter.setmDatas(mDatas);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the pager's entries from the same image list with the same filter, one CoolADInfo per
     * non-empty URL. The pager and grid therefore show the same images in the same order.
     */
    private void setAdainfo() {
        adInfos = new ArrayList<>();
        for (int i = 0; i < customer.getoCustomProduct().getImg().size(); i++) {
            if (!TextUtils.isEmpty(customer.getoCustomProduct().getImg().get(i))) {
                CoolADInfo coolADInfo = new CoolADInfo();
                coolADInfo.setImgUrl(customer.getoCustomProduct().getImg().get(i) + "");
                adInfos.add(coolADInfo);
            }
        }
        normalAdapter.setAdInfos(adInfos);
        normalAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_close, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_buy:
                Bundle bundle = new Bundle();
                // "customer" is the key CustomAddActivity reads its brand from.
                bundle.putSerializable("customer", customer);
                startActivity(CustomAddActivity.class, bundle);
                break;
        }
    }
}
