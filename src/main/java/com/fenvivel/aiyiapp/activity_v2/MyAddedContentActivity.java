package com.fenvivel.aiyiapp.activity_v2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.fragement.FragmentMyContentArticle;
import com.fenvivel.aiyiapp.fragement.FragmentMyContentGoods;
import com.fenvivel.aiyiapp.fragement.FragmentMyContentMoment;
import com.fenvivel.aiyiapp.fragement.FragmentMyContentVideo;
import com.njcool.lzccommon.view.magicindicator.MagicIndicator;
import com.njcool.lzccommon.view.magicindicator.ViewPagerHelper;
import com.njcool.lzccommon.view.magicindicator.buildins.UIUtil;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.njcool.lzccommon.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的发布: the user's own moments, works, articles and videos, a tab each, shaped like
 * MyFavoriteActivity.
 */
public class MyAddedContentActivity extends AYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_favorite);
        setmTopTitle("我的发布");
        showTabs(this, new String[]{"动态", "作品", "文章", "视频"}, FragmentMyContentMoment.getInstance(new Bundle()),
                FragmentMyContentGoods.getInstance(new Bundle()), FragmentMyContentArticle.getInstance(new Bundle()),
                FragmentMyContentVideo.getInstance(new Bundle()));
    }

    /**
     * Puts the pages in the screen's pager under a strip of their titles, as MyFavoriteActivity
     * does: each title moves the pager, the line follows it.
     */
    static ViewPager showTabs(final FragmentActivity activity, final String[] titles, final Fragment... pages) {
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        MagicIndicator magicIndicator = (MagicIndicator) activity.findViewById(R.id.magicIndicator);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        magicIndicator.setBackgroundColor(activity.getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(titles[index]);
                title.setNormalColor(activity.getResources().getColor(R.color.black_808080));
                title.setSelectedColor(activity.getResources().getColor(R.color.orange2));
                title.setTextSize(15);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(activity.getResources().getColor(R.color.orange2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        pager.setOffscreenPageLimit(pages.length);
        ViewPagerHelper.bind(magicIndicator, pager);
        return pager;
    }
}
