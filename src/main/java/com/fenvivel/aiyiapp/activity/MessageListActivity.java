/*
 * Shows a four-tab message centre: a ViewPager holds one fragment per tab, and a MagicIndicator
 * tab strip built from a CommonNavigator shows the titles and follows the current page. onCreate
 * binds the views, reads the starting tab from the "position" intent extra and then calls
 * findViews. findViews creates the fragments, sets both adapters, binds the strip to the pager and
 * only then selects the requested tab. The right title-bar button opens a customer-service chat
 * screen filled with the user profile stored locally under "user".
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.fragement.FragmentMessageActivitiesList;
import com.fenvivel.aiyiapp.fragement.FragmentMessageNoticeList;
import com.fenvivel.aiyiapp.fragement.FragmentMessagePublishList;
import com.fenvivel.aiyiapp.fragement.FragmentMessageSaleList;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.google.gson.Gson;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.njcool.lzccommon.utils.CoolSPUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心页面
 */
public class MessageListActivity extends AYBaseActivity {
    /**
     * Injected by ButterKnife.bind in onCreate and null before that, so findViews must run after
     * binding.
     */
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Tab titles, whose order must match the order fragments are added to list_fragment, because
     * both adapters look items up by tab index; mDataList is a fixed-size list over the same
     * array, read by the tab strip.
     */
    private String[] mTitles = new String[]{"通知", "优惠", "互动", "公告"};
    private List<String> mDataList = Arrays.asList(mTitles);

    private List<Fragment> list_fragment;

    /**
     * Holds the FragmentMessageSaleList shown under the second tab, whatever the field name
     * suggests.
     */
    private FragmentMessageSaleList fragmentMessageLogiticsList;
    private FragmentMessagePublishList fragmentMessagePublishList;
    /**
     * Index of the tab to open first, taken from the "position" extra; stays 0 (the first tab)
     * when the extra is absent.
     */
    private int position = 0;
    private FragmentMessageActivitiesList fragmentMessageActivitiesList;
    private FragmentMessageNoticeList fragmentMessageNoticeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_message_list);
        ButterKnife.bind(this);
        // Read before findViews because findViews ends by selecting this tab.
        position = getIntent().getIntExtra("position", 0);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        // Needs a "user" entry holding GetUserInfoVO JSON; a null entry throws here on toString.
        // The nickname, avatar URL and phone become the chat's client info, and the customer id,
        // turned into a string by concatenating with "", becomes its customized id.
        GetUserInfoVO data = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(this, "user").toString(), GetUserInfoVO.class);
        Map<String, String> clientInfo = new HashMap<>();
        clientInfo.put("name", data.getCustomerNickName());
        clientInfo.put("avatar", data.getCustomerImg());//设置自定义的用户头像 URL
        clientInfo.put("tel", data.getInfoMobile()); //设置自定义的用户电话号码
        Intent intent = new MQIntentBuilder(this)
                .setClientInfo(clientInfo)
                .setCustomizedId("" + data.getCustomerId()) //设置当前用户的 id
                .build();
        startActivity(intent);
    }

    private void findViews() {
        setmTopTitle("消息中心");
        setTvRight("客服");
        setmTvRightVisible(1);

        // Fragments are added in title order: index 0 notice list, 1 sale list, 2 activities list,
        // 3 publish list.
        list_fragment = new ArrayList<>();
        fragmentMessageNoticeList = new FragmentMessageNoticeList();
        list_fragment.add(fragmentMessageNoticeList);
        fragmentMessageLogiticsList = new FragmentMessageSaleList();
        list_fragment.add(fragmentMessageLogiticsList);
        fragmentMessageActivitiesList = new FragmentMessageActivitiesList();
        list_fragment.add(fragmentMessageActivitiesList);
        fragmentMessagePublishList = new FragmentMessagePublishList();
        list_fragment.add(fragmentMessagePublishList);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list_fragment.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from the titles array, so list_fragment must hold at least
                // as many fragments or getItem throws IndexOutOfBoundsException.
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
        // Adjust mode has the four titles share the strip width instead of scrolling.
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
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_333333));
                simplePagerTitleView.setTextSize(15);
                // Tapping a title only moves the pager; the strip then updates through the
                // ViewPagerHelper binding below.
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
                // A zero Y offset keeps the underline flush with the strip's bottom edge.
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(getResources().getColor(R.color.black_333333));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // With four pages a limit of 4 keeps every fragment attached, so switching tabs never
        // rebuilds a list.
        pager.setOffscreenPageLimit(4);
        // Bound after setNavigator so page scrolls and selections drive the strip, and before
        // setCurrentItem so the strip also shows the starting tab.
        ViewPagerHelper.bind(magicIndicator, pager);
        pager.setCurrentItem(position);
    }
}
