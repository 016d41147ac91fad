/*
 * Hosts a web page in a WebView, appending the locally stored uid as a visitorId query parameter
 * each time the screen resumes or a login finishes, and offers a share popup from the top-right
 * button. Share data comes first from the page's JavaScript share() result. When that yields
 * nothing, it comes either from the loaded URL and title or from a server request built from the
 * intent's id and type. EventBus messages let the page cache share JSON, open the share flow,
 * close the screen or trigger a reload after login.
 */
package com.fenvivel.aiyiapp.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.js.AndroidtoJs;
import com.fenvivel.aiyiapp.request.GetShareRequest;
import com.fenvivel.aiyiapp.vo.ColseWebViewVO;
import com.fenvivel.aiyiapp.vo.GetShareVO;
import com.fenvivel.aiyiapp.vo.InitShareJson;
import com.fenvivel.aiyiapp.vo.LoginFinishVO;
import com.fenvivel.aiyiapp.vo.OpenShareVO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;

public class CommonWebViewActivity extends AYBaseActivity{
    // 通用webview

    @BindView(R.id.webview)
    WebView webview;
    /**
     * Raw page address from the intent; when empty, onResume loads a fixed site instead.
     */
    private String url = "";
    /**
     * id and type come from the intent and go into GetShareRequest; an empty id makes onClickRight
     * share the page itself rather than ask the server.
     */
    private String id = "";
    private String type = "";
    /**
     * Latest share data, overwritten by the JavaScript result, an InitShareJson event or the
     * server reply.
     */
    private GetShareVO getShareVO;
    /**
     * The address actually loaded, with visitorId appended; rebuilt on every resume and login, and
     * used as the share link when nothing else is available.
     */
    private String real_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_article_details);
        ButterKnife.bind(this);
        // Extras are read before onResume runs, because onResume builds the page address from url.
        url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        // Back steps through the WebView history first, leaving the screen only when there is
        // none.
        if(webview.canGoBack()){
            webview.goBack();
        }else{
            finish();
        }
        super.onClickLeft(v);
    }

    /**
     * 右侧按钮
     * @param v
     */
    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the script runs with no result coming back, so this branch never calls
            // initPopShare itself.
            webview.loadUrl("javascript:share()");
        } else {
            // evaluateJavascript hands back the script result as JSON text; Gson turns the text
            // null into a null object, which leads to the fallbacks below.
            webview.evaluateJavascript("javascript:share()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    getShareVO = new Gson().fromJson(value, GetShareVO.class);
                    if(getShareVO != null){
                        initPopShare(getShareVO);
                    }else{
                        // With no id there is nothing to ask the server for, so the popup shares
                        // real_url and the title last set by onReceivedTitle, with an empty
                        // summary and image.
                        if(TextUtils.isEmpty(id)){
                            initPopShare(real_url,mTopTitle.getText().toString(),"","");
                        }else{
                            GetShareRequest request = new GetShareRequest();
                            request.setCustomerId(CoolSPUtil.getDataFromLoacl(CommonWebViewActivity.this,"uid").toString());
                            request.setType(type);
                            request.setId(id);
                            GetShare(request);
                        }
                    }
                }
            });
        }
    }

    private void findViews() {
        // 右边的按钮
        setmTopRightImage(R.mipmap.icon_point_detail_gray);
        // 右边的按钮显示
        setmTopRightVisible(1);
        CoolPublicMethod.setWebView(this, webview);
        // Page scripts reach AndroidtoJs through the global name app.
        webview.addJavascriptInterface(new AndroidtoJs(), "app");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page is fully loaded, so the progress dialog is hidden.
                if (newProgress == 100) {
                    CoolPublicMethod.hideProgressDialog();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title becomes the top bar title, which onClickRight later reuses as the
                // fallback share title.
                setmTopTitle(title);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(InitShareJson initShareJson) {
        System.out.println("initShareJson= " + initShareJson);
        // Only caches the parsed data; no popup opens from here.
        getShareVO = new Gson().fromJson(initShareJson.getShareData(), GetShareVO.class);
    }

    @Subscribe
    public void onEventMainThread(OpenShareVO openShareVO) {
        // 点击分享按钮
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Posting moves the JavaScript call onto the WebView's UI thread, which WebView calls
            // require, whatever thread delivered the event.
            this.webview.post(new Runnable() {
                public void run() {
                    webview.loadUrl("javascript:share()");
                }
            });
        } else {
            this.webview.post(new Runnable() {
                public void run() {
                    webview.evaluateJavascript("javascript:share()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            getShareVO = new Gson().fromJson(value, GetShareVO.class);
                            if(getShareVO != null){
                                initPopShare(getShareVO);
                            }else{
                                // Unlike onClickRight, a null result here always goes to the
                                // server, even when id is empty.
                                GetShareRequest request = new GetShareRequest();
                                request.setCustomerId(CoolSPUtil.getDataFromLoacl(CommonWebViewActivity.this,"uid").toString());
                                request.setType(type);
                                request.setId(id);
                                GetShare(request);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Building the address on resume rather than in onCreate rereads the stored uid whenever
        // the screen returns to the front.
        super.onResume();
        real_url = "";
        if(TextUtils.isEmpty(url)){
            real_url ="http://www.gallery-site.example";
        }else{
            // The separator depends on indexOf being above 0. With uid 42, page?a=1 becomes
            // page?a=1&visitorId=42, while page becomes page?visitorId=42.
            if(url.indexOf("?") > 0){
                real_url = url+"&visitorId="+ CoolSPUtil.getDataFromLoacl(this,"uid").toString();
            }else{
                real_url = url+"?visitorId="+ CoolSPUtil.getDataFromLoacl(this,"uid").toString();
            }
        }
        webview.loadUrl(real_url);
        System.out.println("real_url="+real_url);
        // reload follows loadUrl, so the page is fetched again on every resume.
        webview.reload();
    }

    @Subscribe
    public void onEventMainThread(ColseWebViewVO closeWebViewVO) {
        // Lets the page close this screen through an event.
        finish();
    }
    @Subscribe
    public void onEventMainThread(LoginFinishVO loginFinishVO) {
        // Same address build as onResume, so after login the page loads again with the uid stored
        // at that point.
        real_url = "";
        if(TextUtils.isEmpty(url)){
            real_url ="http://www.gallery-site.example";
        }else{
            if(url.indexOf("?") > 0){
                real_url = url+"&visitorId="+ CoolSPUtil.getDataFromLoacl(this,"uid").toString();
            }else{
                real_url = url+"?visitorId="+ CoolSPUtil.getDataFromLoacl(this,"uid").toString();
            }
        }
        webview.loadUrl(real_url);
        System.out.println("real_url="+real_url);
        webview.reload();
    }


    /** The popup for a page with no share data: the page's own link and title. */
    public void initPopShare(String url, String title, String summary, String img) {
        // Gson maps these keys onto GetShareVO fields of the same names, so the round trip gives a
        // GetShareVO carrying these four values.
        JsonObject share = new JsonObject();
        share.addProperty("url", url);
        share.addProperty("title", title);
        share.addProperty("summary", summary);
        share.addProperty("img", img);
        initPopShare(new Gson().fromJson(share, GetShareVO.class));
    }

    public void initPopShare(final GetShareVO getShareVO){
        // The thumbnail bitmap is fetched off the UI thread into the inherited field bmp.
        // Meanwhile the popup below is built and shown at once without waiting for it. The
        // one-second sleep only delays the null check.
        Thread thread = new Thread(){
            @Override
            public void run() {
                try{
                    bmp = getBitmap(getShareVO.getThumbImg());
                    Thread.sleep(1000);
                    if(bmp == null){
                        System.out.println("获取失败了");
                    }
                }catch(IOException e){
                    e.printStackTrace();
                    System.out.println("IO异常了");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };thread.start();

        // 用于分享时显示界面
        View view = getLayoutInflater().inflate(R.layout.pop_share, null);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        TextView DDS = (TextView) view.findViewById(R.id.tv_qq);
        TextView wzf = (TextView) view.findViewById(R.id.tv_qzone);
        TextView wx = (TextView) view.findViewById(R.id.tv_weichat);
        TextView wxps = (TextView) view.findViewById(R.id.tv_circle);
        TextView fz = (TextView) view.findViewById(R.id.tv_copy);
        TextView xcx = (TextView) view.findViewById(R.id.tv_mini);
        TextView jb = (TextView) view.findViewById(R.id.tv_report);
        xcx.setVisibility(View.GONE);
        jb.setVisibility(View.VISIBLE);
        // Tapping the full-screen backdrop dismisses the popup.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop_share.dismiss();
            }
        });
        DDS.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each button dismisses the popup before acting, so only one share action runs per
                // opening.
                pop_share.dismiss();
                shareToQQ(getShareVO.getUrl(),
                        getShareVO.getTitle(), getShareVO.getSummary(),
                        getShareVO.getImg());
            }
        });
        wzf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // This button opens initPopQrcode with title, image and URL rather than sharing
                // directly.
                initPopQrcode(getShareVO.getTitle(),getShareVO.getImg(),getShareVO.getUrl());
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // The first argument picks the target: 0 here and 1 for the next button. Both send
                // thumbImg, while shareToQQ sends img.
                shareUrlToWechat(0, getShareVO.getUrl(),
                        getShareVO.getTitle(), getShareVO.getSummary(),
                        getShareVO.getThumbImg());
            }
        });
        wxps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                shareUrlToWechat(1, getShareVO.getUrl(),
                        getShareVO.getTitle(), getShareVO.getSummary(),
                        getShareVO.getThumbImg());
            }
        });
        fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // With title A, summary B and url U, the copied text is "A,B, U".
                CoolPublicMethod.copy(getShareVO.getTitle()+","+getShareVO.getSummary()+", "+getShareVO.getUrl(),CommonWebViewActivity.this);
            }
        });
        jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // Reporting only shows a thank-you toast; no request is sent here.
                CoolPublicMethod.Toast(CommonWebViewActivity.this,"感谢您的举报~");
            }
        });

        // The popup fills the whole screen, so its backdrop catches taps outside the buttons.
        pop_share = new PopupWindow(view, LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        pop_share.setFocusable(true);
        // A background drawable together with focus lets outside touches and Back dismiss the
        // window on older Android versions.
        pop_share.setBackgroundDrawable(new BitmapDrawable());
        pop_share.showAtLocation(webview, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Holds the latest popup. Listeners read this field when clicked, so they dismiss whichever
     * popup was assigned last.
     */
    private PopupWindow pop_share;

    public void GetShare(GetShareRequest request) {
        // Posts the request as JSON to base/share.app; only a successful reply with data opens the
        // popup.
        CoolHttp.BASE(new PostRequest("base/share.app").setJson(GsonUtil.gson().toJson(request))).request(new ACallback<BaseResulty<GetShareVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetShareVO> data) {
                CoolLogTrace.i("request onSuccess!");
                // 取消当前正在显示的ProgressDialog
                CoolPublicMethod.hideProgressDialog();
                // A null reply ends quietly, after the progress dialog is already hidden.
                if (data == null) {
                    return;
                }
                String errCode = data.getErrcode();
                // 00000 is the success code. Any other code goes to AYHttpUtil.resultCode with the
                // server message.
                if (errCode.equalsIgnoreCase("00000")) {
                    getShareVO = data.getData();
                    if(getShareVO != null){
                        initPopShare(getShareVO);
                    }else{
                        // Success without share data only informs the user with a toast.
                        CoolPublicMethod.Toast(CommonWebViewActivity.this,"未获取到分享信息");
                    }
                } else {
                    AYHttpUtil.resultCode(CommonWebViewActivity.this,errCode,data.getErrmsg());
                }
            }

            //失败或者异常回调
            @Override
            public void onFail(int errCode, String errMsg) {
                // 取消当前正在显示的ProgressDialog
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                // The numeric failure code is turned into text so it goes through the same
                // resultCode handling as server error codes.
                AYHttpUtil.resultCode(CommonWebViewActivity.this,errCode+"",errMsg);
            }
        });
    }

}
