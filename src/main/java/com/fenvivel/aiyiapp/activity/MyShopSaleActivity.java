/*
 * Shows the user's works on two swipeable tabs, each backed by its own fragment. findViews runs
 * once from onCreate, after the layout is set and the views are bound. It fills the ViewPager with
 * the two fragments and builds a title strip from the same two-entry title array. Tapping a title
 * selects the matching page, and ViewPagerHelper links the indicator to the pager. Pages and
 * titles are matched by index, so both lists must keep the same length and order.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.fragement.FragmentMyShopSaled;
import com.fenvivel.aiyiapp.fragement.FragmentMyShopSaleing;
import com.njcool.lzccommon.view.magicindicator.MagicIndicator;
import com.njcool.lzccommon.view.magicindicator.ViewPagerHelper;
import com.njcool.lzccommon.view.magicindicator.buildins.UIUtil;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyShopSaleActivity extends AYBaseActivity {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Holds the pager's pages, with index 0 for the first fragment and index 1 for the second, in
     * the same order as mTitles.
     */
    private List<Fragment> list_fragment;
    private FragmentMyShopSaleing fragmentMyShopSaleing;
    private FragmentMyShopSaled fragmentMyShopSaled;
    private String[] mTitles = {"在售", "下架"};
    /**
     * Arrays.asList returns a fixed-size list backed by mTitles, so the tab strip and the pager
     * always read the same titles.
     */
    private List<String> mDataList = Arrays.asList(mTitles);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView lookups would find no
        // views; findViews then needs pager and magicIndicator to be bound already.
        setContentLayout(R.layout.activity_my_shop_sale);
        ButterKnife.bind(this);
        findViews();

    }

    @Override
    protected void onClickLeft(View view) {
        // Closes the screen first, then lets the base class run its own left-button handling.
        finish();
        super.onClickLeft(view);
    }

    private void findViews() {
        setmTopTitle("我的作品");
        list_fragment = new ArrayList<>();
        fragmentMyShopSaleing = new FragmentMyShopSaleing();
        fragmentMyShopSaled = new FragmentMyShopSaled();
        list_fragment.add(fragmentMyShopSaleing);
        list_fragment.add(fragmentMyShopSaled);
        // FragmentPagerAdapter keeps every page it has created, which fits this fixed set of two
        // pages.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list_fragment.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from mTitles, not list_fragment, so getItem(position) only works
                // while both hold exactly two entries; a third title without a third fragment
                // would throw IndexOutOfBoundsException.
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white)); //背景颜色
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 titles if the list is missing; here it is always the two-entry list
                // built from mTitles.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) { //文字
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.search_text));//未选中颜色
                simplePagerTitleView.setSelectedColor(Color.BLACK);//选中颜色
                simplePagerTitleView.setTextSize(15);//字体大小
                // index is final and captured per title, so tapping the second title (index 1)
                // calls pager.setCurrentItem(1).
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
                indicator.setMode(2);
                // Converts 1 dp to pixels for the current screen density and uses it as the
                // underline's vertical offset.
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                indicator.setColors(getResources().getColor(R.color.black));
                return indicator;
            }
        });
        // The navigator must have its adapter before it is attached, and it must be attached
        // before bind links the indicator to the pager.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pager);
    }
}
