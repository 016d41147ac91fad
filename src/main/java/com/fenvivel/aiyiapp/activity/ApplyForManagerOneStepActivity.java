/*
 * Shows the broker agreement page in a WebView and, when the confirm button is pressed, opens the
 * same application success popup as ApplyForManagerActivity; no request is sent here. The toolbar
 * title follows the page title, and a progress dialog is hidden once loading reaches 100.
 */
package com.fenvivel.aiyiapp.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.js.AndroidtoJs;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

public class ApplyForManagerOneStepActivity extends AYBaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.id_linear_webview)
    LinearLayout idLinearWebview;
    /**
     * Default address; findViews normalises it before loading.
     */
    private String url = "https://m.brokerapp.example/getPromotionerAgreement.htm";//经纪人协议地址
    private PopupWindow pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_apply_for_manager_one_step);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
            finish();
        super.onClickLeft(v);
    }


    private void findViews() {
        // An empty address falls back to the site root.
        if (TextUtils.isEmpty(url)) {
            url = "http://www.brokerapp.example";
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        CoolPublicMethod.setWebView(ApplyForManagerOneStepActivity.this, webview);
        // Exposes an AndroidtoJs instance to the page's scripts under the name "app".
        webview.addJavascriptInterface(new AndroidtoJs(), "app");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the progress dialog once the page reports full progress.
                if (newProgress == 100) {
                    CoolPublicMethod.hideProgressDialog();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar shows the title of whatever page is loaded.
                setmTopTitle(title);
            }
        });
        webview.loadUrl(url);
    }


    /**
     * Confirming only shows the success popup.
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        initPop();
    }
    //申请成功
    public void initPop() {
        // Builds a full-screen popup centred over the WebView container; tapping the backdrop just
        // closes it, and the confirm button closes it and ends the activity.
        View contentView = getLayoutInflater().inflate(R.layout.pop_apply_success, null);
        LinearLayout parent = (LinearLayout) contentView.findViewById(R.id.parent);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) contentView.findViewById(R.id.tv_tips);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        CoolPublicMethod.setIdentify(this,"审核结果会在3个工作日内发送到您的手机或邮箱，审核期间星河客服人员可能会联系您，请保持电话畅通。", tv_tips, 6, 11, R.style.common_color);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                finish();
            }
        });
        pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        // Together with setFocusable(true), a background lets the back key close the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(idLinearWebview, Gravity.CENTER, 0, 0);
    }
}
