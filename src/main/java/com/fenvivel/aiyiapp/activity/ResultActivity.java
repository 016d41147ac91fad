/*
 * Shows the outcome of an authentication check on a scanned label. onCreate reads a key from
 * DataPreProcess, and inidata takes the bitmap held by AppManager and the boxcode extra.
 * processData then posts the bitmap as Base64 JPEG form data, with location and device fields,
 * from ThreadManager's pool. The response comes back to the main thread through handler. Text
 * containing either marker phrase is shown inline in the WebView. Any other text opens a popup
 * whose two buttons lead either to setResultYes or to a warning layout. The WebViewClient opens
 * navigations in CoolWebViewActivity, and after a delay it follows a url= found in a page title,
 * unless onPause or onDestroy has cleared isexit.
 */
package com.fenvivel.aiyiapp.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RenviRia.DataPreProcess;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.qrcode.Utils.DES;
import com.fenvivel.aiyiapp.qrcode.Utils.SpUtils;
import com.fenvivel.aiyiapp.qrcode.Utils.ThreadManager;
import com.fenvivel.aiyiapp.qrcode.constanst.AppManager;
import com.fenvivel.aiyiapp.qrcode.constanst.Base64;
import com.fenvivel.aiyiapp.qrcode.constanst.Constant;
import com.bumptech.glide.Glide;
import com.njcool.lzccommon.activity.CoolWebViewActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;
import org.apache.http.util.EntityUtils;

public class ResultActivity extends AYBaseActivity {
    @BindView(R.id.result_viewpage)
    ViewPager resultViewpage;
    @BindView(R.id.result_webview)
    WebView resultWebview;
    @BindView(R.id.result_image_example)
    ImageView resultImageExample;
    @BindView(R.id.result_ll_image)
    LinearLayout resultLlImage;
    @BindView(R.id.result_tv_error)
    TextView resultTvError;
    @BindView(R.id.result_tv_tishi)
    TextView resultTvTishi;
    @BindView(R.id.result_jxbutton)
    TextView resultJxbutton;
    @BindView(R.id.result_tcbutton)
    TextView resultTcbutton;
    @BindView(R.id.activity_result)
    LinearLayout activityResult;
    /**
     * Last response text from the server. handler sets it, and setResultYes decides by its length
     * and by whether its first four characters contain "http".
     */
    private String strResult;
    /**
     * Built anew by every initPop call. Both popup buttons dismiss it before acting.
     */
    private PopupWindow pop;
    private String versionCode;
    /**
     * The response URL with its query string removed; setResultYes posts its body to this address.
     */
    private String strResultUrl;
    String strFXURL;
    String strDesPlaintext;//明文数据
    String strDesMiYue;//解密钥匙，即密钥
    String strDesSendData;//加密完成后的数据
    String strServerTime;//服务发过来的时间，做为秘钥
    String strServerTimeRight8;//服务发过来的时间右8位
    private List<ImageView> picurl;
    private String boxcode;
    private ProgressDialog progressDialog;
    /**
     * The message code handler matches. Only processData sends it, and only after a 200 response.
     */
    protected static final int PROCEDATA = 0;
    /**
     * Milliseconds to wait before following a url= from a page title. onCreate reads it from
     * preferences, and onPageFinished replaces a value of zero or less with 2000.
     */
    private int mDelayTime;
    private boolean bShowwebview = false;
    private boolean bShowResultOK = false;
    /**
     * Set true when a page starts loading and false in onPause and onDestroy. The title redirect
     * is scheduled only if it is true, and carried out only if it is still true when the timer
     * fires.
     */
    boolean isexit = false;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views, which the worker in processData must not.
     */
    private Handler handler = new Handler() {
        public void handleMessage(final android.os.Message msg) {
            switch (msg.what) {
                case PROCEDATA:
                    progressDialog.dismiss();
                    String result = (String) msg.obj; //识别结果
                    Bundle bl = msg.getData();
                    long time = bl.getLong("time");     //收到结果的时间
                    progressDialog.dismiss();

                    // indexOf returns -1 when a phrase is absent, so either phrase anywhere in the
                    // response selects the inline HTML view.
                    int nPos = result.indexOf("再次鉴别");
                    int nPos2 = result.indexOf("继续鉴别");
                    strResult = result;
                    if (nPos > -1 || nPos2 > -1) {
                        resultWebview.setVisibility(View.VISIBLE);
                        resultLlImage.setVisibility(View.GONE);
                        resultImageExample.setVisibility(View.GONE);
                        resultTvError.setVisibility(View.GONE);
                        // Wraps the response in a minimal UTF-8 HTML body at 20px and loads it as
                        // data with an empty base URL, instead of fetching anything.
                        String strCodeTxt = "<html><meta http-equiv='Content-Type' content='text/html; charset=utf-8' /><body style='font-size:20px;'>" + strResult;
                        strCodeTxt = strCodeTxt + "</body></html>";
                        resultWebview.loadDataWithBaseURL("", strCodeTxt.toString(), "text/html", "UTF-8", "");
                        resultTvTishi.setVisibility(View.GONE);

                    } else {
                        // Any other response first asks the user to confirm the label's look in
                        // the popup. setResultYes runs only from that popup's first button.
                        initPop();
                    }

            }
        }

        ;
    };
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_result);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        DataPreProcess dPP = new DataPreProcess();
        // setResultYes passes this key as both the second and third arguments of DES.encryptDES.
        strDesMiYue = dPP.getKey1();
        mDelayTime = SpUtils.getInteger(this, Constant.Time);
        // getParame must run before inidata, because processData puts versionCode into the
        // request. handler cannot deliver a result until onCreate returns, so iniview has set up
        // the WebView before any result is shown.
        getParame();
        inidata();
        iniview();

    }

    @Override
    protected void onClickLeft(View view) {
        finish();
        super.onClickLeft(view);
    }

    private void setResultYes() {
        // Responses shorter than five characters go to the last branch, which posts the example
        // page from DataPreProcess and shows the example image.
        if (strResult.length() >= 5) {
            // Only text whose first four characters contain "http" is treated as a URL. Anything
            // else of five or more characters is shown as error text.
            if (strResult.substring(0, 4).indexOf("http") > -1) {
                resultLlImage.setVisibility(View.GONE);
                resultWebview.setVisibility(View.VISIBLE);
                //如果有网址，在即在？、=两个字符之后的要加密。拼成新的网址
                String strDes = "str1= ";
                int nhttp = strResult.indexOf("?");
                //没有找到 yyyy?
                if (nhttp == -1) {
                    // With no '?', the whole response is the URL and strDes keeps its default
                    // body.
                    strResultUrl = strResult;
                } else {
                    strResultUrl = strResult.substring(0, nhttp);
                    strDes = strResult.substring(nhttp + 1);
                    nhttp = strDes.indexOf("data1=");
                    //yyyy?...data1=
                    if (nhttp > -1) {
                        //返回的要8字节密钥数据
                        strServerTime = strDes.substring(nhttp + 6);
                        // Takes the last eight characters of the value after data1=. In the
                        // example, "ABCDEFGHIJ" gives "CDEFGHIJ", and a value shorter than eight
                        // characters makes substring throw.
                        strServerTimeRight8 = strServerTime.substring(strServerTime.length() - 8, strServerTime.length());
                        // Keeps only the query text before data1=, "k=v&" in the example, so that
                        // ver and upd are appended to it.
                        strDes = strDes.substring(0, nhttp);
                        //手机当前时间      strDesPlaintext
                        //手机IMEI，在IMEI后加上  strDesPlaintext
                        //码上联盟数据     strDesPlaintext
                        //以上组合到一起
                        strDesPlaintext = Long.toString(System.currentTimeMillis());
                        // The plaintext is the current time in milliseconds, followed by the IMEI
                        // and the LB data held by AppManager.
                        String strImei = AppManager.getAppManager().getStrImei();
                        strDesPlaintext = strDesPlaintext + strImei;
                        String strLBData = AppManager.getAppManager().getStrLBData();
                        strDesPlaintext = strDesPlaintext + strLBData;
                        String strDesData1 = null, strDesPlaintext2 = null;
                        try {
                            //服务器时间，用密钥加密
                            strDesData1 = DES.encryptDES(strServerTime, strDesMiYue, strDesMiYue);
                        } catch (
                                Exception e) {
                        }
                        try {
                            //明文以服务器时间右8位加密
                            strDesPlaintext2 = DES.encryptDES(strDesPlaintext, strServerTimeRight8, strServerTimeRight8);
                        } catch (
                                Exception e) {
                        }
                        //明文,,,,加密后的服务器时间,,,,再次加密后的明文
                        String strSendPlaintext = strDesPlaintext + ",,,,";
                        // The joined text is the plaintext, the encrypted server time and the
                        // plaintext encrypted under the last eight characters, separated by
                        // ",,,,". The whole string is then encrypted again with strDesMiYue.
                        strSendPlaintext = strSendPlaintext + strDesData1;
                        strSendPlaintext = strSendPlaintext + ",,,,";
                        strSendPlaintext = strSendPlaintext + strDesPlaintext2;
                        try {
                            //整体用密钥加密
                            strDesSendData = DES.encryptDES(strSendPlaintext, strDesMiYue, strDesMiYue);
                        } catch (
                                Exception e) {
                        }
                        //转义网址中的特殊字符
                        strDesSendData = strDesSendData.replaceAll("\\+", "%2B");
                        // Along with the '+' line above, this percent-encodes '+', space, '/',
                        // '?', '#', '&' and '=' so the ciphertext cannot split the form body.
                        // replaceAll takes a regex, which is why '+' and '?' are escaped.
                        strDesSendData = strDesSendData.replaceAll(" ", "%20");
                        strDesSendData = strDesSendData.replaceAll("/", "%2F");
                        strDesSendData = strDesSendData.replaceAll("\\?", "%3F");
                        strDesSendData = strDesSendData.replaceAll("#", "%23");
                        strDesSendData = strDesSendData.replaceAll("&", "%26");
                        strDesSendData = strDesSendData.replaceAll("=", "%3D");
                        // In the example, the body becomes "k=v&ver=4.1A&upd=<encoded
                        // ciphertext>". versionCode is always "4.1", set by getParame.
                        strDes = strDes
                                + "ver="
                                + versionCode
                                + "A&upd=" + strDesSendData;
                    }
                }
                strFXURL = strResultUrl;
                int id = strFXURL.lastIndexOf(".");
                strFXURL = strFXURL.substring(0, id);
                strFXURL = strFXURL + "_fx.jsp";
                bShowwebview = true;
                resultWebview.setVisibility(View.VISIBLE);
                resultLlImage.setVisibility(View.GONE);

                // strDes travels as the POST body to strResultUrl, not as part of the URL.
                resultWebview.postUrl(strResultUrl, EncodingUtils.getBytes(strDes, "BASE64"));
            } else {
                bShowwebview = false;
                resultWebview.setVisibility(View.VISIBLE);
                resultLlImage.setVisibility(View.VISIBLE);
                resultTvError.setVisibility(View.VISIBLE);
                resultImageExample.setVisibility(View.GONE);
                // Non-URL text is shown as the message, and the example image stays hidden.
                resultTvError.setText(strResult);
                bShowResultOK = true;
            }
        } else {
            bShowwebview = false;
            resultWebview.setVisibility(View.VISIBLE);
            resultLlImage.setVisibility(View.VISIBLE);
            resultTvError.setVisibility(View.VISIBLE);
            resultImageExample.setVisibility(View.VISIBLE);
            bShowResultOK = false;
            // The example page is posted to DataPreProcess's data URL, with the fixed company
            // label appended to its data.
            DataPreProcess dPP = new DataPreProcess();
            String strWeblexample = dPP.getdata();
            strWeblexample = strWeblexample + "示例企业" + "";
            resultWebview.postUrl(dPP.getdataurl(), EncodingUtils.getBytes(strWeblexample, "BASE64"));
        }
        // The tip is shown after every branch. AppManager's location is then reset to -1.0 and
        // placeholder names, so a later processData sends these values unless something sets them
        // again.
        ShowTiShiTxt();
        AppManager.getAppManager().SetLat(-1.0);
        AppManager.getAppManager().SetLng(-1.0);
        AppManager.getAppManager().SetProvince("Provice");
        AppManager.getAppManager().SetCity("City");
        AppManager.getAppManager().SetDistrict("District");
        AppManager.getAppManager().SetFullAddress("FullAddress");
    }

    /**
     * Shows a fixed tip on how to check the physical label by sight and touch.
     */
    public void ShowTiShiTxt() {
        resultTvTishi.setVisibility(View.VISIBLE);
        String strtishiinfo = "";
        strtishiinfo = strtishiinfo + "    提示：防伪标签方框内添加的颗粒等形状的物体，在晃动观察时应具有彩色的金属光泽，手摸有凹凸感，颗粒物体可以从标签中分离出来，每一枚标签中的颗粒分布及形态都不一样，非印刷的平面图案，否则，则是假冒标识。";
        resultTvTishi.setText(strtishiinfo);
    }

    private void getParame() {
        // Sent as "4.1-99" in the upload and as "4.1A" in the result URL body.
        versionCode = "4.1";

    }

    private void inidata() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The bitmaps come through AppManager, not the intent. fullbitmap is passed along, but
        // processData uploads only bitmap.
        Bitmap bitmap = AppManager.getAppManager().getBitmap();
        Bitmap fullbitmap = AppManager.getAppManager().getFullbitmap();
        boxcode = (String) bundle.get("boxcode");
        processData(bitmap, fullbitmap, boxcode);
    }

    private void processData(final Bitmap bitmap, final Bitmap fullbitmap, final String boxcode) {
        // A non-cancelable, indeterminate dialog. handler dismisses it on success, and
        // postDismissProgress does so on a non-200 status or an exception.
        progressDialog = ProgressDialog.show(ResultActivity.this, "", "鉴别中，请稍等...", true, false);
        // 打开线程池
        ThreadManager.getSinglePool().execute(new Runnable() {

            @Override
            public void run() {
                //把Bitmap转成byte
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The image is compressed as JPEG at quality 90, then Base64-encoded into the
                // "file" form field.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                byte[] picdata = baos.toByteArray();
                String strpicdata = Base64.encodeBytes(picdata);
                DataPreProcess dPP = new DataPreProcess();
                String serverName = dPP.GetHttpData();
                // Sent as "time", and later subtracted from the finish time to get the elapsed
                // milliseconds.
                Long startTime = System.currentTimeMillis();//时间戳
                DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                HttpPost post = new HttpPost(serverName);
                List<NameValuePair> pairs = new ArrayList<>();
                pairs.add(new BasicNameValuePair("file", strpicdata));
                pairs.add(new BasicNameValuePair("txt", boxcode));
                pairs.add(new BasicNameValuePair("time", startTime + ""));
                pairs.add(new BasicNameValuePair("mobile", "1"));
                pairs.add(new BasicNameValuePair("longitude", AppManager.getAppManager().GetLng() + ""));
                pairs.add(new BasicNameValuePair("latitude", AppManager.getAppManager().GetLat() + ""));
                pairs.add(new BasicNameValuePair("province", AppManager.getAppManager().GetProvince() + ""));
                pairs.add(new BasicNameValuePair("city", AppManager.getAppManager().GetCity() + ""));
                pairs.add(new BasicNameValuePair("town", AppManager.getAppManager().GetDistrict() + ""));
                pairs.add(new BasicNameValuePair("txtposition", AppManager.getAppManager().GetFullAddress() + ""));
                pairs.add(new BasicNameValuePair("version", versionCode + "-99"));
                pairs.add(new BasicNameValuePair("imei", AppManager.getAppManager().getStrImei() + ""));
                pairs.add(new BasicNameValuePair("imsi", AppManager.getAppManager().getStrImsi() + ""));
                pairs.add(new BasicNameValuePair("iccid", AppManager.getAppManager().getStrImel() + ""));
                pairs.add(new BasicNameValuePair("cpcode", "99"));
                try {
                    // The form fields are URL-encoded as UTF-8.
                    post.setEntity(new UrlEncodedFormEntity(pairs, "utf-8"));
                    HttpResponse execute = defaultHttpClient.execute(post);
                    // Only status 200 produces a message. Any other status just dismisses the
                    // dialog and leaves the screen without a result.
                    if (execute.getStatusLine().getStatusCode() == 200) {
                        String stringData = EntityUtils.toString(execute.getEntity());
                        long now = System.currentTimeMillis();
                        long ll = now - startTime;
                        android.os.Message msg = new android.os.Message();
                        msg.what = PROCEDATA;
                        msg.obj = stringData;
                        // Stores the elapsed milliseconds, e.g. 1250 for a response received 1.25
                        // seconds after startTime, under "time" in the message bundle.
                        msg.getData().putLong("time", ll);
                        handler.sendMessage(msg);

                    } else {
                        postDismissProgress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    postDismissProgress();
                } finally {
                    // Runs on every path, so the client's connections are released after success,
                    // a bad status or an exception.
                    defaultHttpClient.getConnectionManager().shutdown();
                }

            }
        });
    }

    private void postDismissProgress() {
        // Posted to handler so the dialog is dismissed on the main thread, not on the pool thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void iniview() {

        setmTopTitle("鉴别结果");
        // 获得WebView#WebSettings对象
        WebSettings s = resultWebview.getSettings();
        // 让WebView支持JavaScript
        s.setJavaScriptEnabled(true);
        // 设置WebView支持插件
        s.setPluginState(WebSettings.PluginState.ON);
        // 设置WebView的用户代理字符串为“User-Agent”
        s.setUserAgentString("User-Agent");
        // 设置WebView支持JavaScript弹窗
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许访问文件
        s.setAllowFileAccess(true);
        // 使用宽视口
        s.setUseWideViewPort(true);
        // 以概览模式加载页面
        s.setLoadWithOverviewMode(true);
        // 设置内置的缩放控件
        s.setBuiltInZoomControls(true);
        // 支持缩放
        s.setSupportZoom(true);
        // 设置WebView支持DOM存储
        s.setDomStorageEnabled(true);
        // 允许file网址中的脚本访问其他文件
        s.setAllowFileAccessFromFileURLs(true);
        // 设置WebView的缓存方式
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Page events drive the result flags and the delayed redirect. Link navigation is handed
        // to CoolWebViewActivity.
        resultWebview.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Marks a load in progress. onPause and onDestroy clear this mark to cancel a
                // pending redirect.
                isexit = true;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //网页中的title
                title = view.getTitle();
                // A title longer than one character counts as a loaded result page.
                if (title.length() > 1) {
                    bShowResultOK = true;
                    bShowwebview = true;
                } else {
                    bShowResultOK = false;
                }
                if(title.contains("url=")){
                    int i = title.indexOf("url=");
                    final String newurl = title.substring(i + 4);
                    if (isexit) {
                        final Timer timer = new Timer();// 实例化Timer类
                        // The 2000 default is written back to the field, so later pages use it
                        // too.
                        if (mDelayTime <= 0) {
                            mDelayTime = 2000;
                        }
                        timer.schedule(new TimerTask() {
                            public void run() {
                                // Cancelling first makes the timer run once and lets its thread
                                // end.
                                timer.cancel();
                                if (!TextUtils.isEmpty(newurl) && newurl.contains("https://")) {
                                    if (isexit) {
                                        Intent intent = new Intent(ResultActivity.this, CoolWebViewActivity.class);
                                        intent.putExtra("url", newurl);
                                        startActivity(intent);
                                    }
                                }

                            }
                        }, mDelayTime);
                    }
                }

            }

            // webview页面跳转的处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link navigation opens in CoolWebViewActivity. Returning true stops the
                // WebView from loading it itself.
                Intent intent = new Intent(ResultActivity.this, CoolWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes a pending title-redirect timer do nothing when it fires.
        isexit = false;


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity();
        isexit = false;
    }

    @OnClick({R.id.result_jxbutton, R.id.result_tcbutton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.result_jxbutton:
                // "Continue" closes only this screen.
                finish();
                break;
            case R.id.result_tcbutton:
                // "Exit" calls AppManager.finishAllActivity instead of finishing only this
                // activity.
                AppManager.getAppManager().finishAllActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a full-screen confirmation popup from dialog_queren and loads the image at
     * DataPreProcess's base plus the stored Imgurl into it.
     */
    public void initPop() {

        View inflate = getLayoutInflater().inflate(R.layout.dialog_queren, null);
        ImageView iv1 = inflate.findViewById(R.id.queren_iv1);
        TextView btn1 = inflate.findViewById(R.id.queren_btn1);
        TextView btn2 = inflate.findViewById(R.id.queren_btn2);
        TextView tv1 = inflate.findViewById(R.id.queren_tv1);
        String strUrl = SpUtils.getString(this, Constant.Imgurl);
        boolean empty = TextUtils.isEmpty(strUrl);
        DataPreProcess dataPreProcess = new DataPreProcess();
        String base = dataPreProcess.getBase();
        String newUrl = base + strUrl.trim();
        Glide.with(this).load(newUrl).into(iv1);
        // Confirm runs setResultYes, which shows the URL page, the message or the example.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                setResultYes();
            }
        });
        // Deny shows the fixed warning, the stored Innerhtml when present, and the image at base
        // plus the stored Imgurl.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                resultTvTishi.setVisibility(View.GONE);
                resultLlImage.setVisibility(View.VISIBLE);// 显示结果图片
                resultImageExample.setVisibility(View.VISIBLE);
                resultTvError.setVisibility(View.VISIBLE);
                resultWebview.setVisibility(View.VISIBLE);
                resultTvError.setText("颗粒不反光或手摸没有立体感,则谨防假冒!");
                bShowwebview = false;
                String strText = SpUtils.getString(ResultActivity.this, Constant.Innerhtml);
                if(!TextUtils.isEmpty(strText)){
                    resultWebview.loadDataWithBaseURL(null, strText, "text/html", "utf-8", null);
                }
                String strUrl = SpUtils.getString(ResultActivity.this, Constant.Imgurl);
                if (!TextUtils.isEmpty(strUrl)) {
                    DataPreProcess dataPreProcess = new DataPreProcess();
                    String base = dataPreProcess.getBase();
                    String newUrl = base + strUrl;
                    Glide.with(ResultActivity.this).load(newUrl).into(resultImageExample);
                }
            }
        });
        // The popup fills the screen, is focusable and has a background drawable. It is anchored
        // at the bottom of the activity's root layout.
        pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);

        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(activityResult, Gravity.BOTTOM, 0, 0);
    }
}
