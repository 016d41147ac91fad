/*
 * Results screen for one search term. It reads the term from the "key" extra and builds three
 * fragments that each receive it in a Bundle. It shows them in a ViewPager with a tab strip kept
 * in step by ViewPagerHelper. A new term, typed here or delivered through onNewIntent, is not
 * handed to the fragments directly but posted as a SearchKeyBean on the default EventBus. Titles,
 * fragment list and pager count must keep the same length and order.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.fragement.FragmentSearchContentAll;
import com.fenvivel.aiyiapp.fragement.FragmentSearchContentGoods;
import com.fenvivel.aiyiapp.fragement.FragmentSearchContentUser;
import com.fenvivel.aiyiapp.vo.SearchKeyBean;
import com.njcool.lzccommon.utils.CoolPublicMethod;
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

import org.greenrobot.eventbus.EventBus;

public class SearchContentResultActivity extends AYBaseActivity {

    /**
     * Tab titles in pager order; index i labels list_fragment.get(i).
     */
    private String[] mTitles = {"全部", "作品", "用户"};
    /**
     * Arrays.asList gives a fixed-size list view of mTitles for the tab navigator, while the pager
     * adapter reads mTitles directly; both yield the same three entries.
     */
    private List<String> mDataList = Arrays.asList(mTitles);
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Holds the term from the launching intent; getStringExtra yields null if the extra is absent,
     * and only onNewIntent updates it later.
     */
    private String key = "";
    private List<Fragment> list_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_content_result);
        ButterKnife.bind(this);
        key = getIntent().getStringExtra("key");
        findViews();
    }

    private void findViews() {
        etKey.setText(key);
        // One Bundle with the term is passed to every fragment factory.
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        list_fragment = new ArrayList<>();
        list_fragment.add(FragmentSearchContentAll.getInstance(bundle));
        list_fragment.add(FragmentSearchContentGoods.getInstance(bundle));
        list_fragment.add(FragmentSearchContentUser.getInstance(bundle));
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt fragments rather than new ones, so position must stay below
                // list_fragment's size.
                return list_fragment.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from mTitles, so adding a tab means adding both a title and a
                // fragment at the same position.
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.25 and adjust mode set how CommonNavigator scrolls and spreads the title
        // row across the strip width.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list; with the fixed titles this always returns 3.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_b3b3b3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange2));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title view keeps its own position for the click.
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // dip2px of 0 gives 0 pixels, so the indicator line gets no vertical offset.
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(getResources().getColor(R.color.orange2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // A limit of 3 exceeds the largest distance between any two of the three pages, so the
        // pager keeps all the fragments attached once they are created.
        pager.setOffscreenPageLimit(3);
        // Forwards the pager's scroll and selection events to the indicator so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, pager);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH; every action id is consumed by returning
                // true.
                if (actionId == 3) {
                    if (!TextUtils.isEmpty(etKey.getText().toString())) {
                        CoolPublicMethod.hintKbTwo(SearchContentResultActivity.this);
                        // The new term is broadcast but not stored in key, so key keeps the value
                        // from the last intent.
                        EventBus.getDefault().post(new SearchKeyBean(etKey.getText().toString()));
                    } else {
                        CoolPublicMethod.Toast(SearchContentResultActivity.this, "请输入搜索内容");
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent still returns the first launching intent; the new
        // term lives only in key and the text field.
        key = intent.getStringExtra("key");
        etKey.setText(key);
        // Posting the term lets any EventBus subscriber run the search again without rebuilding
        // the fragments.
        EventBus.getDefault().post(new SearchKeyBean(key));
    }

    @OnClick({R.id.img_clear, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                // Clearing the text posts nothing, so the shown results stay until a new search is
                // submitted.
                etKey.setText("");
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }
}
