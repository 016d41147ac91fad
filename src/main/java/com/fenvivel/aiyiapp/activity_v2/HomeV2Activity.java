package com.fenvivel.aiyiapp.activity_v2;

import android.content.Context;
import android.content.Intent;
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
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.fragement.FragmentHomeNew;
import com.fenvivel.aiyiapp.fragement.FragmentHomeRecommend;
import com.fenvivel.aiyiapp.qrcode.Utils.ZzStanicManagerUtils;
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
import java.util.List;

/**
 * The home tab: the recommended and the newest messages on two pages under a title strip, between
 * the scan icon and the search icon.
 */
public class HomeV2Activity extends AYBaseActivity {

    private String[] mTitles = {"推荐", "最新"};
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.pager)
    ViewPager pager;
    private List<Fragment> list_fragment;
    private ZzStanicManagerUtils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_home_v2);
        ButterKnife.bind(this);
        findViews();
    }

    private void findViews() {
        list_fragment = new ArrayList<>();
        list_fragment.add(new FragmentHomeRecommend());
        list_fragment.add(new FragmentHomeNew());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list_fragment.get(position);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_b3b3b3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange2));
                simplePagerTitleView.setTextSize(17);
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
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(getResources().getColor(R.color.orange2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Made again on each resume, as the scan icon's check needs it.
        utils = new ZzStanicManagerUtils(this, 2000, "com.fenvivel.aiyiapp");
    }

    @OnClick({R.id.img_qrcode, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_qrcode:
                utils.CheckAPP("YOUR_APP_KEY");
                break;
            case R.id.img_search:
                startActivity(new Intent(this, SearchContentActivity.class));
                break;
        }
    }
}
