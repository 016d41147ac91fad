/*
 * Shows three swipeable tabs (video, works, articles), each backed by its own favorites fragment,
 * under a titled top bar. onCreate sets the layout through the base class, binds views with
 * ButterKnife and then calls findViews, which needs the bound pager and magicIndicator to exist.
 * findViews hands a fixed fragment list to a FragmentPagerAdapter, builds a tab bar from
 * mDataList, and ties bar and pager together so swipes and title taps stay in step. mTitles,
 * mDataList and list_fragment are all indexed by the same tab position, so they must keep the same
 * length and order.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.fragement.FragmentMyFavoriteArticle;
import com.fenvivel.aiyiapp.fragement.FragmentMyFavoriteGoods;
import com.fenvivel.aiyiapp.fragement.FragmentMyFavoriteVideo;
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

/**
 * 我的收藏
 */

public class MyFavoriteActivity extends AYBaseActivity {
    /**
     * Tab titles in page order. The pager adapter takes both its page count and its page titles
     * from this array, so adding a tab also means adding a fragment at the same index in
     * findViews.
     */
    private String[] mTitles = {"视频", "作品", "文章",};
    private FragmentMyFavoriteVideo fragmentMyFavoriteVideo;
    private FragmentMyFavoriteGoods fragmentMyFavoriteGoods;
    private FragmentMyFavoriteArticle fragmentMyFavoriteArticle;
    /**
     * Fixed-size list view over mTitles, used by the tab bar adapter. Field initializers run in
     * declaration order, so mTitles is already set when this line runs.
     */
    private List<String> mDataList = Arrays.asList(mTitles);
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.activity_favorite)
    LinearLayout activityFavorite;
    private List<Fragment> list_fragment;    //定义要装fragment的列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_favorite);
        // Binding has to happen before findViews, which uses pager and magicIndicator straight
        // away.
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View view) {
        finish();
        super.onClickLeft(view);
    }


    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("我的收藏");
        list_fragment = new ArrayList<>();          //初始化要装fragment的列表
        // The order of the adds fixes the tab order: index 0 video, 1 works, 2 articles, matching
        // mTitles.
        fragmentMyFavoriteVideo = new FragmentMyFavoriteVideo();
        list_fragment.add(fragmentMyFavoriteVideo);
        fragmentMyFavoriteGoods = new FragmentMyFavoriteGoods();
        list_fragment.add(fragmentMyFavoriteGoods);
        fragmentMyFavoriteArticle = new FragmentMyFavoriteArticle();
        list_fragment.add(fragmentMyFavoriteArticle);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built above instead of creating one. FragmentPagerAdapter
                // asks for a page only when the fragment manager has no fragment for that
                // position.
                return list_fragment.get(position);
            }
            @Override
            public int getCount() {
                // The count comes from the title array, so list_fragment must hold at least this
                // many entries or getItem throws IndexOutOfBoundsException.
                return mTitles.length;
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode spreads the three titles across the whole bar instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_808080));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange2));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only moves the pager; the binding made at the end of
                        // findViews then moves the indicator to match.
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A zero dp offset keeps the line on the bottom edge of the bar.
                indicator.setYOffset(UIUtil.dip2px(context, 0D));
                indicator.setColors(getResources().getColor(R.color.orange2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // With three pages, a limit of 3 keeps every page's view alive, so switching tabs never
        // rebuilds a page.
        pager.setOffscreenPageLimit(3);
        // Done last, once both views are configured. It forwards the pager's scroll and selection
        // events to the indicator, so the highlighted title and line follow swipes.
        ViewPagerHelper.bind(magicIndicator, pager);
    }
}
