package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.js.AndroidtoJs;
import com.fenvivel.aiyiapp.request.AddCartRequest;
import com.fenvivel.aiyiapp.request.GetGoodsInfoByIdRequest;
import com.fenvivel.aiyiapp.request.GetShareRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.view.X5ObserWebView;
import com.fenvivel.aiyiapp.vo.AddCartVO;
import com.fenvivel.aiyiapp.vo.CartNumVO;
import com.fenvivel.aiyiapp.vo.GetGoodsInfoByIdVO;
import com.fenvivel.aiyiapp.vo.GetShareVO;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.fenvivel.aiyiapp.vo.ProductBean;
import com.google.gson.Gson;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * The goods page of the extra "id" in a WebView with the JS bridge, under a bar to share, chat with
 * the service, open the store (extra "brand_id"), add to the cart, whose count it shows, open the
 * cart and buy the goods at once.
 */
public class ProductDetailsActivity extends AYBaseActivity {

    @BindView(R.id.webview)
    X5ObserWebView webview;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_cat)
    ImageView imgCat;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.linear_cat)
    LinearLayout linearCat;
    @BindView(R.id.tv_add_cat)
    TextView tvAddCat;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.activity_product_details)
    LinearLayout activityProductDetails;
    @BindView(R.id.img_im)
    ImageView imgIm;
    @BindView(R.id.linear_im)
    LinearLayout linearIm;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.linear_store)
    LinearLayout linearStore;
    private String id = "";
    private String brandId = "";
    private String url = "";
    private PopupWindow pop_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_product_details);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        brandId = getIntent().getStringExtra("brand_id");
        url = "https://m.shop-host.example/appGoodsdetail.html?goodsId=" + id;
        CoolPublicMethod.setWebView(this, webview);
        webview.addJavascriptInterface(new AndroidtoJs(), "app");
        webview.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(uid())) {
            CartNum();
        }
    }

    private String uid() {
        return CoolSPUtil.getDataFromLoacl(this, "uid").toString();
    }

    /** Whether a user is signed in; if not, the sign-in opens. */
    private boolean signedIn() {
        if (!TextUtils.isEmpty(uid())) return true;
        startActivity(LoginActivity.class);
        return false;
    }

    @OnClick({R.id.img_close, R.id.img_share, R.id.linear_cat, R.id.tv_add_cat, R.id.tv_buy_now, R.id.linear_im, R.id.linear_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_share:
                GetShareRequest request = new GetShareRequest();
                request.setCustomerId(uid());
                request.setType("2");
                request.setId(id);
                AYHttpUtil.GetShare(this, request);
                break;
            case R.id.tv_add_cat:
                if (!signedIn()) return;
                AddCartRequest addCartRequest = new AddCartRequest();
                addCartRequest.setCustomerId(uid());
                addCartRequest.setGoodsInfoId(id);
                addCartRequest.setGoodsNum("1");
                AYHttpUtil.AddCart(this, addCartRequest);
                break;
            case R.id.linear_cat:
                if (!signedIn()) return;
                startActivity(MyShopCatActivity.class);
                break;
            case R.id.tv_buy_now:
                if (!signedIn()) return;
                GetGoodsInfoByIdRequest goodsRequest = new GetGoodsInfoByIdRequest();
                goodsRequest.setGoodsInfoId(id);
                AYHttpUtil.GetGoodsInfoById(this, goodsRequest);
                break;
            case R.id.linear_store:
                startActivity(new Intent(this, ArtistDetailsActivity.class).putExtra("id", brandId));
                break;
            case R.id.linear_im:
                if (!signedIn()) return;
                GetUserInfoVO user = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(this, "user").toString(), GetUserInfoVO.class);
                HashMap<String, String> clientInfo = new HashMap<>();
                clientInfo.put("name", user.getCustomerNickName());
                clientInfo.put("avatar", user.getCustomerImg());
                clientInfo.put("tel", user.getInfoMobile());
                startActivity(new MQIntentBuilder(this).setClientInfo(clientInfo)
                        .setCustomizedId(user.getCustomerId() + "")
                        .setPreSendTextMessage(url)
                        .build());
                break;
        }
    }

    private void CartNum() {
        UidRequest request = new UidRequest();
        request.setCustomerId(uid());
        AYHttpUtil.CartNum(this, request);
    }

    /** Buying now: one of the goods, to the order confirmation, as ConfirmOrderActivity reads it. */
    @Subscribe
    public void onEventMainThread(GetGoodsInfoByIdVO goods) {
        ProductBean.PBean line = new ProductBean.PBean();
        line.setImg_url(goods.getGoodsInfoImgId());
        line.setTitle(goods.getGoodsInfoName());
        line.setSubtitle(goods.getGoodsInfoSubtitle());
        line.setPrice(goods.getGoodsInfoPreferPrice());
        line.setNums(1);
        line.setProductId(goods.getGoodsInfoId());
        ProductBean order = new ProductBean();
        order.setList(Collections.singletonList(line));
        startActivity(new Intent(this, ConfirmOrderActivity.class).putExtra("order", new Gson().toJson(order)).putExtra("type", "0"));
    }

    @Subscribe
    public void onEventMainThread(AddCartVO addCartVO) {
        CoolPublicMethod.Toast(this, "已加入购物车");
        CartNum();
    }

    @Subscribe
    public void onEventMainThread(CartNumVO cartNumVO) {
        tvNums.setText(cartNumVO.getData());
    }

    @Subscribe
    public void onEventMainThread(final GetShareVO getShareVO) {
        View view = getLayoutInflater().inflate(R.layout.pop_share, null);
        view.findViewById(R.id.tv_mini).setVisibility(View.GONE);
        view.findViewById(R.id.tv_report).setVisibility(View.GONE);
        View.OnClickListener share = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                switch (v.getId()) {
                    case R.id.tv_qq:
                        shareToQQ(getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getImg());
                        break;
                    case R.id.tv_qzone:
                        initPopQrcode(getShareVO.getTitle(), getShareVO.getImg(), getShareVO.getUrl());
                        break;
                    case R.id.tv_weichat:
                    case R.id.tv_circle:
                        shareUrlToWechat(v.getId() == R.id.tv_weichat ? 0 : 1, getShareVO.getUrl(), getShareVO.getTitle(),
                                getShareVO.getSummary(), getShareVO.getThumbImg());
                        break;
                    case R.id.tv_copy:
                        CoolPublicMethod.copy(getShareVO.getTitle() + "," + getShareVO.getSummary() + ", " + getShareVO.getUrl(),
                                ProductDetailsActivity.this);
                        break;
                }
            }
        };
        for (int item : new int[]{R.id.parent, R.id.tv_qq, R.id.tv_qzone, R.id.tv_weichat, R.id.tv_circle, R.id.tv_copy}) {
            view.findViewById(item).setOnClickListener(share);
        }
        pop_share = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop_share.setFocusable(true);
        pop_share.setBackgroundDrawable(new BitmapDrawable());
        pop_share.showAtLocation(webview, Gravity.BOTTOM, 0, 0);
    }
}
