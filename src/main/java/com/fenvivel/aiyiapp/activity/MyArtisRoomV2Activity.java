/*
 * Shows a two-tab collection screen with the same pager-plus-tab-strip setup as the message
 * centre: the first title shows FragmentMyRoomBuyed and the second shows FragmentMyRoomLike.
 * onCreate binds views with ButterKnife and then findViews creates both fragments, wires the pager
 * adapter and the CommonNavigator strip, binds them together and opens the second tab.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.fragement.FragmentMyRoomBuyed;
import com.fenvivel.aiyiapp.fragement.FragmentMyRoomLike;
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
 * 我的珍藏界面
 */
public class MyArtisRoomV2Activity extends AYBaseActivity {


    /**
     * Injected by ButterKnife.bind in onCreate, which has to run before findViews touches these
     * views.
     */
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Title order must equal the order fragments are added to list_fragment, since both adapters
     * index by tab position.
     */
    private String[] mTitles = new String[]{"藏品", "心愿单"};
    private List<String> mDataList = Arrays.asList(mTitles);

    private List<Fragment> list_fragment;

    private FragmentMyRoomBuyed fragmentMyRoomBuyed;
    private FragmentMyRoomLike fragmentMyRoomLike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_artis_room_v2);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    private void findViews() {
        setmTopTitle("我的珍藏");

        // Index 0 is the bought-items fragment and index 1 the liked-items fragment, matching the
        // two titles.
        list_fragment = new ArrayList<>();
        fragmentMyRoomBuyed = new FragmentMyRoomBuyed();
        list_fragment.add(fragmentMyRoomBuyed);
        fragmentMyRoomLike = new FragmentMyRoomLike();
        list_fragment.add(fragmentMyRoomLike);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list_fragment.get(position);
            }

            @Override
            public int getCount() {
                // Counted from the titles, so adding a title without a matching fragment makes
                // getItem throw IndexOutOfBoundsException.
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
                // Selected titles and the underline below both use orange2, so the active tab
                // reads as one colour.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange2));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the strip follows through the
                        // ViewPagerHelper binding.
                        pager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(getResources().getColor(R.color.orange2));
                return indicator;
            }
        });
        // No offscreen limit is set; ViewPager's default keeps one neighbour on each side, which
        // with two pages keeps both fragments alive.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pager);
        // The screen always opens on the second tab (index 1, FragmentMyRoomLike) rather than the
        // first.
        pager.setCurrentItem(1);
    }
}
