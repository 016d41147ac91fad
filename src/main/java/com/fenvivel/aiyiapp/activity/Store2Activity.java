/*
 * Category screen that shows one pager page per top-level category, with a scrolling title bar
 * above the pager and a search button. The category list comes from the JSON cached under
 * "category" in local storage. When that cache is empty, it comes from a network request whose
 * result arrives as a GetAllCategoryVO event. Both routes put an all entry at the front of every
 * category's children and then build the pager adapter and the title navigator from the same list
 * field. A ToStoreVO event later switches the pager to the page whose category id matches.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.fragement.FragmentStoreList;
import com.fenvivel.aiyiapp.vo.GetAllCategoryVO;
import com.fenvivel.aiyiapp.vo.ToStoreVO;
import com.google.gson.Gson;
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

import org.greenrobot.eventbus.Subscribe;

public class Store2Activity extends AYBaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Read by both adapters and by the ToStoreVO handler. It stays null until the cache is parsed
     * or the category event arrives.
     */
    private GetAllCategoryVO list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_artists_list);
        ButterKnife.bind(this);
        findViews();
    }

    private void findViews() {
        String category = CoolSPUtil.getDataFromLoacl(this, "category").toString();
        // An empty cache starts the request and leaves the pager without an adapter until the
        // event handler below builds one.
        if (TextUtils.isEmpty(category)) {
            AYHttpUtil.getAllCategory(this);
        } else {
            list = new Gson().fromJson(category, GetAllCategoryVO.class);
            // Each top-level category gets a child with ids 0 and the label "全部" at index 0, so
            // every child list starts with an all entry. The object was just parsed, so the entry
            // is added once.
            for (int i = 0; i < list.getDataList().size(); i++) {
                list.getDataList().get(i).getChildList().add(0, new GetAllCategoryVO.DataListBean.ChildListBean(0, "全部", 0));
            }
            pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    Bundle bundle = new Bundle();
                    // Every page gets the whole category object plus its own index, not just a
                    // single category.
                    bundle.putSerializable("category", list);
                    bundle.putInt("position", position);
                    Fragment fragmentTwo = FragmentStoreList.getInstance(bundle);
                    return fragmentTwo;
                }

                @Override
                public int getCount() {
                    // One page per top-level category. The title bar reads the same list, so a
                    // page index and its title index line up.
                    return list.getDataList().size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return list.getDataList().get(position).getCateName();
                }
            });

            magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
            CommonNavigator commonNavigator = new CommonNavigator(this);
            // The selected title is scrolled toward a quarter of the bar's width. With adjust mode
            // off, titles keep their natural widths and the bar scrolls instead of squeezing them.
            commonNavigator.setScrollPivotX(0.25f);
            commonNavigator.setAdjustMode(false);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Returns 0 when the data list is null, which leaves the bar empty.
                    return list.getDataList() == null ? 0 : list.getDataList().size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(list.getDataList().get(index).getCateName());
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_b3b3b3));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_333333));
                    simplePagerTitleView.setTextSize(15);
                    // Tapping a title moves the pager to the same index; ViewPagerHelper below
                    // carries page swipes back to the bar.
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                    indicator.setColors(getResources().getColor(R.color.black_333333));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, pager);
        }
    }

    @Subscribe
    public void onEventMainThread(GetAllCategoryVO list) {
        this.list = list;
        for (int i = 0; i < list.getDataList().size(); i++) {
            this.list.getDataList().get(i).getChildList().add(0, new GetAllCategoryVO.DataListBean.ChildListBean(0, "全部", 0));
        }
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("category", Store2Activity.this.list);
                bundle.putInt("position", position);
                Fragment fragmentTwo = FragmentStoreList.getInstance(bundle);
                return fragmentTwo;
            }

            @Override
            public int getCount() {
                return Store2Activity.this.list.getDataList().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return Store2Activity.this.list.getDataList().get(position).getCateName();
            }
        });
        // This path draws the bar on the common background, with white selected titles and a white
        // indicator offset by 1dp. The cached path uses a white bar with dark titles instead.
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.common_backgroud));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return Store2Activity.this.list.getDataList() == null ? 0 : Store2Activity.this.list.getDataList().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(Store2Activity.this.list.getDataList().get(index).getCateName());
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.search_text));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    @Subscribe
    public void onEventMainThread(ToStoreVO vo) {
        // Compares each category id with the event's id as text, ignoring case. With no match the
        // page stays as it is, and with several matches the last one wins. Example: event cateId
        // 12 against ids "7" and "12" moves the pager to page 1. The list must already be set.
        for (int i = 0; i < list.getDataList().size(); i++) {
            if (list.getDataList().get(i).getCateId().equalsIgnoreCase("" + vo.getCateId())) {
                pager.setCurrentItem(i);
            }
        }
    }

    @OnClick(R.id.img_search)
    public void onViewClicked() {
        startActivity(SearchActivity.class);
    }
}
