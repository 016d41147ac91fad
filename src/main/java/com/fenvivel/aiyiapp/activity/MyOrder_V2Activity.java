/*
 * Shows the user's orders split into six status tabs and opens on the tab given by the "type"
 * intent extra. onCreate reads that extra, then findViews builds the tab data, a pager and a
 * scrollable tab bar bound to the pager. Each pager page is a FragmentOrderList that receives one
 * OrderStatesVO and its index. The ORDER_* values equal the tab positions, so a caller can pass
 * one as "type". Back navigation goes through the bound top_left_btn and onViewClicked.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.fragement.FragmentOrderList;
import com.fenvivel.aiyiapp.vo.OrderStatesVO;
import com.njcool.lzccommon.view.magicindicator.MagicIndicator;
import com.njcool.lzccommon.view.magicindicator.ViewPagerHelper;
import com.njcool.lzccommon.view.magicindicator.buildins.UIUtil;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrder_V2Activity extends AYBaseActivity {
    /**
     * These values match the tab positions built in setmDatasFilter, 0 to 5 in that order.
     * Reordering that method changes which tab each constant opens.
     */
    public static final int ORDER_ALL = 0;
    public static final int ORDER_UNPAY = 1;
    public static final int ORDER_UNSEND = 2;
    public static final int ORDER_UNRECEIVE = 3;
    public static final int ORDER_COMMIT = 4;
    public static final int ORDER_FINISH = 5;
    @BindView(R.id.top_left_btn)
    ImageView topLeftBtn;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * One entry per tab, holding the shown title and a status code string. It stays null until
     * findViews calls setmDatasFilter.
     */
    private List<OrderStatesVO> mDatas_filter;
    private int selectPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order__v2);
        ButterKnife.bind(this);
        // A missing extra gives tab 0 (all orders). It is read before findViews because findViews
        // ends by selecting this tab.
        selectPosition = getIntent().getIntExtra("type", 0);
        findViews();
    }

    private void findViews() {

        // This must run before either adapter is set, since both getCount methods read
        // mDatas_filter.
        setmDatasFilter();

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // The cast requires OrderStatesVO to be Serializable; otherwise creating the page
                // throws ClassCastException.
                bundle.putSerializable("order", (Serializable) mDatas_filter.get(position));
                bundle.putInt("position", position);
                // Builds a new fragment on each call. FragmentPagerAdapter calls getItem only when
                // the fragment manager holds none for that position, so each tab is normally built
                // once.
                return FragmentOrderList.getInstance(bundle);
            }

            @Override
            public int getCount() {
                return mDatas_filter.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mDatas_filter.get(position).getTitle();
            }
        });
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode is off below, so the six titles keep their own widths and the bar can
        // scroll. The pivot of 0.25 places the selected title about a quarter of the way across
        // the bar.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDatas_filter == null ? 0 : mDatas_filter.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDatas_filter.get(index).getTitle());
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_808080));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_333333));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 0D));
                indicator.setColors(getResources().getColor(R.color.black_333333));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // With six pages, a limit of 5 puts every other page within reach of whichever tab is
        // shown, so no page's view is torn down.
        pager.setOffscreenPageLimit(5);
        ViewPagerHelper.bind(magicIndicator, pager);
        // Selecting after the bind lets the indicator follow the start tab. ViewPager clamps an
        // out-of-range value to a valid tab, so a type of 9 opens tab 5 and a negative one opens
        // tab 0.
        pager.setCurrentItem(selectPosition);
    }

    private void setmDatasFilter() {
        mDatas_filter = new ArrayList<>();
        // The order here defines the tab indexes that the ORDER_* values refer to. The second
        // argument is the status code each page's fragment receives.
        mDatas_filter.add(new OrderStatesVO("全部", "30"));
        mDatas_filter.add(new OrderStatesVO("待支付", "0"));
        mDatas_filter.add(new OrderStatesVO("待发货", "1"));
        mDatas_filter.add(new OrderStatesVO("待收货", "2"));
        mDatas_filter.add(new OrderStatesVO("待评价", "3"));
        mDatas_filter.add(new OrderStatesVO("售后", "7"));
    }

    @OnClick(R.id.top_left_btn)
    public void onViewClicked() {
        finish();
    }

}
