/*
 * Shows one group's detail page. onCreate reads the group id from the intent, then findViews
 * builds the collapsing header, a two-page pager of hot and new fragments with a tab indicator,
 * and the button handlers, and ends by calling GetGroupInfo. GetGroupInfo posts the id and stored
 * uid to the server, fills the header texts, images and join button from the reply, and keeps the
 * reply in getGroupInfoVO. The join button reads that stored reply and calls JoinGroup, which
 * calls GetGroupInfo again on success, as a LoginFinishVO event also does. The app bar's scroll
 * offset drives the fade between the expanded header texts and the collapsed toolbar image and
 * title.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.activity.LoginActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.fragement.FragmentChannelDetailsHot;
import com.fenvivel.aiyiapp.fragement.FragmentChannelDetailsNew;
import com.fenvivel.aiyiapp.request.GetGroupInfoRequest;
import com.fenvivel.aiyiapp.request.JoinGroupRequest;
import com.fenvivel.aiyiapp.utils.FastBlurUtil;
import com.fenvivel.aiyiapp.vo.GetGroupInfoVO;
import com.fenvivel.aiyiapp.vo.LoginFinishVO;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类    名：ChannelDetailsActivity<br>
 * 功    能：频道详情界面
 */
public class ChannelDetailsActivity extends AYBaseActivity {

    ViewPager pager;
    MagicIndicator magicIndicator;
    private List<Fragment> list_fragment;
    private AppBarLayout mAppBarLayout = null;
    private ImageView img_close, img_share, img_bg, img_toolbar;
    private CheckBox img_deal;

    private View mToolbar1 = null;

    /**
     * mTitles drives the pager's page count and titles, and mDataList drives the indicator's tabs,
     * so both show the same two entries and list_fragment must hold one fragment per title.
     */
    private String[] mTitles = {"最热", "最新"};
    private List<String> mDataList = Arrays.asList(mTitles);

    private TextView tv_name, tv_persons, tv_add, tv_channel_title, tv_info;
    private CollapsingToolbarLayout collapsingToolbarLayout;//伸缩
    private LinearLayout linear_info;

    /**
     * Holds the last successful group info reply; it stays null until GetGroupInfo succeeds, and
     * while it is null the join button does nothing.
     */
    private GetGroupInfoVO getGroupInfoVO;

    /**
     * Group id from the launching intent; it is sent in both requests and passed to both
     * fragments.
     */
    private String id = "";

    //---------------------------------重写方法-----------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_details);
        ButterKnife.bind(this);

        // An empty or missing id ends the activity, since every request here needs it.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            finish();
        }
        findViews();
    }

    //点击返回
    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    /**
     * @功能描述 : findViews
     */
    //---------------------------------UI绑定-----------------------------------------------
    private void findViews() {

        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        // Makes the scrim drawn behind the status bar on collapse transparent.
        collapsingToolbarLayout.setStatusBarScrimColor(getResources().getColor(R.color.transparent));

        magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        pager = (ViewPager) findViewById(R.id.pager);

        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        mToolbar1 = findViewById(R.id.toolbar1);

        img_close = (ImageView) findViewById(R.id.img_close);
        img_share = (ImageView) findViewById(R.id.img_share);
        img_deal = (CheckBox) findViewById(R.id.img_deal);
        img_bg = (ImageView) findViewById(R.id.img_bg);
        img_toolbar = (ImageView) findViewById(R.id.img_toolbar);

        tv_name = (TextView) findViewById(R.id.tv_channel_name);
        tv_persons = (TextView) findViewById(R.id.tv_persons);

        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_channel_title = (TextView) findViewById(R.id.tv_channel_title);
        tv_info = (TextView) findViewById(R.id.tv_info);

        linear_info = (LinearLayout) findViewById(R.id.linear_info);

        // verticalOffset is 0 when the bar is fully expanded and becomes more negative as the
        // header collapses, down to minus getTotalScrollRange.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully expanded: the header name and member count are opaque, the join button is
                // shown, and the collapsed title and blurred toolbar image are hidden.
                if (verticalOffset == 0) {
                    img_toolbar.setVisibility(View.GONE);
                    setToolbar1Alpha(255);
                    tv_add.setVisibility(View.VISIBLE);
                    tv_channel_title.setVisibility(View.GONE);

                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    img_toolbar.setVisibility(View.VISIBLE);
                    setToolbar1Alpha(0);
                    tv_add.setVisibility(View.GONE);
                    tv_channel_title.setVisibility(View.VISIBLE);

                    setToolbar2Alpha(255);
                } else {
                    // Between the two ends the header texts lose one alpha step per pixel
                    // scrolled. For example, an offset of -100 gives alpha 155, so the name and
                    // count are drawn at 155 of 255.
                    int alpha = 255 - Math.abs(verticalOffset);
                    Log.e("alpha", alpha + "");
                    // Past 255 pixels the header texts are fully transparent and the collapsed
                    // toolbar fades in instead. An offset of -300 gives alpha -45, so the toolbar
                    // image and title get alpha 45.
                    if (alpha < 0) {
                        img_toolbar.setVisibility(View.VISIBLE);
                        tv_add.setVisibility(View.GONE);
                        tv_channel_title.setVisibility(View.VISIBLE);
                        setToolbar1Alpha(0);
                        // Once the scroll passes 510 pixels, |alpha| reaches 255 and the toolbar
                        // alpha keeps its last value until the fully collapsed branch sets it to
                        // 255.
                        if (Math.abs(alpha) < 255) {
                            setToolbar2Alpha(Math.abs(alpha));
                        }
                    } else {
                        tv_add.setVisibility(View.VISIBLE);
                        tv_channel_title.setVisibility(View.GONE);
                        img_toolbar.setVisibility(View.GONE);
                        setToolbar1Alpha(alpha);
                    }

                }
            }
        });

        // Both fragments share one bundle that carries the group id.
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", id);
        list_fragment = new ArrayList<>();
        list_fragment.add(FragmentChannelDetailsHot.getInstance(bundle1));
        list_fragment.add(FragmentChannelDetailsNew.getInstance(bundle1));

        // The adapter serves fragments straight from list_fragment by position.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return list_fragment.get(i);
            }

            @Override
            public int getCount() {
                // The count comes from mTitles, so get(i) stays in range only while list_fragment
                // has at least as many entries as mTitles.
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

        });


        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        // The navigator draws one SimplePagerTitleView per mDataList entry and a line indicator in
        // the orange accent color under the selected tab.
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
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange2));
                simplePagerTitleView.setTextSize(15);
                // Tapping a tab moves the pager to the matching page; index is final so the
                // listener can capture it.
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
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(getResources().getColor(R.color.orange2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Links the indicator to the pager, so swiping pages also moves the selected tab and its
        // indicator.
        ViewPagerHelper.bind(magicIndicator, pager);


        // The checkbox expands the description to up to 100 lines when checked and collapses it to
        // 3 lines when unchecked.
        img_deal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_info.setMaxLines(100);
                } else {
                    tv_info.setMaxLines(3);
                }
            }
        });


        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current join state comes from the last group info reply, so taps made before
                // that reply arrives are ignored.
                if (getGroupInfoVO == null) {
                    return;
                }
                JoinGroup(getGroupInfoVO.getIsJoin());
            }
        });

        // This is the first load of the header data; it runs after all views are found because its
        // callback writes to them.
        GetGroupInfo();
    }


    /**
     * Reloads the group info after a login finishes, so the join state matches the newly stored
     * uid.
     */
    @Subscribe
    public void onEventMainThread(LoginFinishVO loginFinishVO) {
        GetGroupInfo();
    }

    /**
     * 网络请求图片转换为bitmap
     * 使Imageview背景变成模糊标题栏
     */
    private void setImgHeaderBg(final String url) {
        // Downloads and blurs the image on a new thread, then hands the bitmap to the UI thread,
        // because views may only be changed there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // headBlur is the fixed string "8", so FastBlurUtil always receives 8 as its blur
                // argument.
                int blur = 0;
                String headBlur = "8";
                if (!TextUtils.isEmpty(headBlur)) {
                    blur = Integer.parseInt(headBlur);
                }
                final Bitmap blurBitmap = FastBlurUtil.GetUrlBitmap(url, blur);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        img_toolbar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        img_toolbar.setImageBitmap(blurBitmap);
                    }
                });
            }
        }).start();
    }

    /**
     * Sets the header name and member count to white at the given alpha, from 0 (transparent) to
     * 255 (opaque); for example, Color.argb(128, 255, 255, 255) is half-transparent white.
     */
    public void setToolbar1Alpha(int alphaLevel) {
        tv_name.setTextColor(Color.argb(alphaLevel, 255, 255, 255));

        tv_persons.setTextColor(Color.argb(alphaLevel, 255, 255, 255));

    }

    /**
     * Fades the collapsed toolbar's image and title together; the image view must already hold a
     * drawable, which setImgHeaderBg provides.
     */
    public void setToolbar2Alpha(int alphaLevel) {
        img_toolbar.getDrawable().setAlpha(alphaLevel);
        tv_channel_title.setTextColor(Color.argb(alphaLevel, 255, 255, 255));
    }


    public void JoinGroup(final int isjoin) {
        // Without a stored uid the user is sent to the login screen and no request is made.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(LoginActivity.class);
            return;
        }
        JoinGroupRequest request = new JoinGroupRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setGroupId(id);

        // The request type toggles membership: isjoin 0, which the page shows as not joined, sends
        // "1", and any other value sends "0".
        if(isjoin == 0){
            request.setType("1");
        }else {
            request.setType("0");
        }

        CoolHttp.BASE(new PostRequest("index/joinGroup.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty>() {
                    @Override
                    public void onSuccess(BaseResulty response) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();

                        if (response == null) {
                            return;
                        }

                        // Errcode "00000" marks success. The button text is set at once from the
                        // state before the request, then GetGroupInfo reloads the member count,
                        // join state and getGroupInfoVO from the server.
                        if (response.getErrcode().equalsIgnoreCase("00000")) {
                            if(isjoin == 0){
                                tv_add.setText("已加入");
                            }else {
                                tv_add.setText("+ 加入");
                            }

                            GetGroupInfo();
                        } else {
                            AYHttpUtil.resultCode(ChannelDetailsActivity.this, response.getErrcode(), response.getErrmsg());
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(ChannelDetailsActivity.this, "" + errCode, errMsg);
                    }
                });
    }

    public void GetGroupInfo() {
        GetGroupInfoRequest request = new GetGroupInfoRequest();
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setGroup(id);

        CoolHttp.BASE(new PostRequest("index/getGroupInfo.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetGroupInfoVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetGroupInfoVO> response) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();

                        // Replies that arrive after the activity is destroyed are dropped;
                        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices
                        // skip that check.
                        if (response == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                            return;
                        }

                        if (response.getErrcode().equalsIgnoreCase("00000")) {
                            // Storing the reply here is what lets the join button act. The same
                            // intro image is blurred for the toolbar by setImgHeaderBg and loaded
                            // without blur into img_bg by Glide.
                            getGroupInfoVO = response.getData();
                            setImgHeaderBg(response.getData().getIntroImg());
                            CoolGlideUtil.urlInto(ChannelDetailsActivity.this, response.getData().getIntroImg(), img_bg);
                            tv_name.setText("# " + response.getData().getName());
                            tv_info.setText(response.getData().getDesc());
                            tv_channel_title.setText("# " + response.getData().getName());
                            tv_persons.setText(response.getData().getJoinNum() + "人已加入圈子");

                            // isJoin 0 shows the join prompt; any other value shows the joined
                            // label.
                            if(response.getData().getIsJoin() == 0){
                                tv_add.setText("+加入");
                            }else {
                                tv_add.setText("已加入");
                            }

                        } else {
                            AYHttpUtil.resultCode(ChannelDetailsActivity.this, response.getErrcode(), response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        AYHttpUtil.resultCode(ChannelDetailsActivity.this, "" + errCode, errMsg);
                    }
                });
    }

}
