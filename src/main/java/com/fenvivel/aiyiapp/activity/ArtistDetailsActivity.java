/*
 * Shows a store detail page in a WebView, with close, share and chat buttons on top. onCreate
 * reads the "id" extra, builds the page address from it and loads it, and a JavaScript bridge
 * named "app" is exposed to the page. Sharing takes two steps: the share button sends a GetShare
 * request, and the answer arrives as a GetShareVO event in onEventMainThread, which builds the
 * share popup. Chat needs a non-empty "uid" in local storage; without one, the login screen opens
 * instead.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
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
import com.fenvivel.aiyiapp.request.GetShareRequest;
import com.fenvivel.aiyiapp.vo.GetBrandByIdVO;
import com.fenvivel.aiyiapp.vo.GetShareVO;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.google.gson.Gson;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class ArtistDetailsActivity extends AYBaseActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_im)
    ImageView imgIm;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Starts empty and nothing sets it before findViews, so the address built from id is what
     * loads. It is also used as the chat's pre-filled message.
     */
    private String url = "";
    private String id = "";
    /**
     * Created anew on each initPopShare call; every option in it dismisses it before acting.
     */
    private PopupWindow pop_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_artist_details);
        ButterKnife.bind(this);
        // If the extra is missing, id is null and string concatenation puts "null" at the end of
        // the address.
        id = getIntent().getStringExtra("id");
        findViews();
    }


    private void findViews() {

        if (TextUtils.isEmpty(url)) {
            url = "https://m.shop-host.example/appStoredetail.html?storeId=" + id;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        CoolLogTrace.d("ArtistDetailsActivity", "ArtistDetailsActivity", "url=" + url);
        CoolPublicMethod.setWebView(this, webview);
        // Page scripts reach an AndroidtoJs instance under the name "app".
        webview.addJavascriptInterface(new AndroidtoJs(), "app");
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The shared progress dialog is hidden only when progress reaches 100; lower
                // values leave it as it is.
                if (newProgress == 100) {
                    CoolPublicMethod.hideProgressDialog();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


        };
        // 设置setWebChromeClient对象
        webview.setWebChromeClient(wvcc);


        webview.loadUrl(url);
    }

    @Subscribe
    public void onEvtMainThread(GetBrandByIdVO getBrandByIdVO) {
        // With no stored uid this opens login; with a uid the event is ignored.
        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    @OnClick({R.id.img_close, R.id.img_share, R.id.img_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_share:
                // The request carries the stored user id, a fixed type and the store id. Its
                // result does not come back here but as the GetShareVO event handled in
                // onEventMainThread.
                GetShareRequest request = new GetShareRequest();
                request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
                request.setType("3");
                request.setId(id);
                AYHttpUtil.GetShare(this, request);
                break;
            case R.id.img_im:

                if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(this, "uid").toString())) {
                    Intent LoginIntent = new Intent(this, LoginActivity.class);
                    startActivity(LoginIntent);
                } else {
                    //打开美洽客服会话页面
                    GetUserInfoVO getUserInfoVO = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(this, "user").toString(), GetUserInfoVO.class);
                    HashMap<String, String> clientInfo = new HashMap<>();
                    // 设置客户昵称
                    clientInfo.put("name", getUserInfoVO.getCustomerNickName());
                    // 设置客户头像地址
                    clientInfo.put("avatar", getUserInfoVO.getCustomerImg());
                    // 设置自定义属性
                    clientInfo.put("tel", getUserInfoVO.getInfoMobile());

                    Intent intent = new MQIntentBuilder(this).setClientInfo(clientInfo)
                            .setCustomizedId(getUserInfoVO.getCustomerId() + "")
                            .setPreSendTextMessage(url)
                            .build();
                    startActivity(intent);
                }


                break;

        }
    }


    @Subscribe
    public void onEventMainThread(final GetShareVO getShareVO) {
        // A null event shows a toast instead of a popup.
        if (getShareVO != null) {

            initPopShare(getShareVO);
        } else {
            CoolPublicMethod.Toast(this, "未获取到分享信息");
        }

    }

    public void initPopShare(GetShareVO getShareVO) {

        //设置一个thread 拿到网络图片
        new Thread() {
            public void run() {
                try {
                    bmp = getBitmap(getShareVO.getThumbImg());
                    Thread.sleep(1000);
                    if (bmp == null) {
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

        View view = getLayoutInflater().inflate(R.layout.pop_share, null);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        TextView tvQQ = (TextView) view.findViewById(R.id.tv_qq);
        TextView tvQzone = (TextView) view.findViewById(R.id.tv_qzone);
        TextView tvWeichat = (TextView) view.findViewById(R.id.tv_weichat);
        TextView tvCircle = (TextView) view.findViewById(R.id.tv_circle);
        TextView tvCopy = (TextView) view.findViewById(R.id.tv_copy);
        TextView tvMini = (TextView) view.findViewById(R.id.tv_mini);
        TextView tvReport = (TextView) view.findViewById(R.id.tv_report);
        // In this popup tvMini is hidden and tvReport is shown.
        tvMini.setVisibility(View.GONE);
        tvReport.setVisibility(View.VISIBLE);
        // The full-screen parent catches taps outside the option buttons and closes the popup.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
            }
        });
        //qq
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                shareToQQ(getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getImg());

            }
        });
        //qqzone
        tvQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                // The Qzone option opens initPopQrcode with the title, image and url, rather than
                // calling shareToQQ.
                initPopQrcode(getShareVO.getTitle(), getShareVO.getImg(), getShareVO.getUrl());

            }
        });
        //weichat
        tvWeichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                // This call differs from the tvCircle one only in its first argument, 0 here and 1
                // there. Both pass the thumbnail image, not the full image.
                shareUrlToWechat(0, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getThumbImg());

            }
        });
        //weichatcircle
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                shareUrlToWechat(1, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getThumbImg());

            }
        });
        //copy
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                // Copies the title, summary and url joined by commas, for example "T,S, U".
                CoolPublicMethod.copy(getShareVO.getTitle() + "," + getShareVO.getSummary() + ", " + getShareVO.getUrl(), ArtistDetailsActivity.this);
            }
        });
        //report
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_share.dismiss();
                CoolPublicMethod.Toast(ArtistDetailsActivity.this, "感谢您的举报");
            }
        });

        // The popup matches the parent size and is shown at the bottom of the WebView. It is
        // focusable, so it takes key input while open.
        pop_share = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop_share.setFocusable(true);
        pop_share.setBackgroundDrawable(new BitmapDrawable());
        pop_share.showAtLocation(webview, Gravity.BOTTOM, 0, 0);
    }


}
