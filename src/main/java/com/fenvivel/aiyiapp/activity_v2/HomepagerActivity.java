/*
 * Shows a web page built from the url and id extras plus the stored uid, and lets the user share
 * it, report it or replace its cover image. As the page scrolls, the header fades from white icons
 * over a blurred image to gray icons. Sharing first asks the page's share() script for share data
 * and falls back to a server request, then shows a popup of share targets. A new intent starts the
 * cover flow: permission check, photo pick with a 2:1 crop, upload, an updateMe request, then a
 * reload. onActivityResult, EventBus subscribers and network callbacks all lead back into these
 * same popups and requests.
 */
package com.fenvivel.aiyiapp.activity_v2;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.common.UPPhotoUpload;
import com.fenvivel.aiyiapp.js.AndroidtoJs;
import com.fenvivel.aiyiapp.request.DelReplyRequest;
import com.fenvivel.aiyiapp.request.GetShareRequest;
import com.fenvivel.aiyiapp.request.UpdateMeRequest;
import com.fenvivel.aiyiapp.utils.FastBlurUtil;
import com.fenvivel.aiyiapp.vo.GetShareVO;
import com.fenvivel.aiyiapp.vo.InitShareJson;
import com.fenvivel.aiyiapp.vo.LoginFinishVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.permission.PermissionsActivity;
import com.njcool.lzccommon.permission.PermissionsChecker;
import com.njcool.lzccommon.photo.com.PhotoPicker;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolWebview;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bound views must exist in activity_homepager, since ButterKnife.bind in onCreate fills them
 * before findViews uses them.
 */
public class HomepagerActivity extends AYBaseActivity {
    @BindView(R.id.webview)
    CoolWebview webview;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_point)
    ImageView tvPoint;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.img_top)
    ImageView imgTop;
    //相机
    private static final int REQUEST_CODE = 0; // 请求码
    /**
     * Kept as a field so the popup's own click listeners can dismiss it. It is replaced each time
     * showPhotoPop runs.
     */
    private PopupWindow pop;
    /**
     * Every one of these must be granted before the photo popup is shown. Otherwise the permission
     * screen is opened first.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Both come from the intent extras and are combined into the page address. id is also sent as
     * the share id and as the reply id when reporting.
     */
    private String url = "";
    private String id = "";//分享id
    /**
     * Holds the most recent share data, whether it came from the page script or from the share
     * request.
     */
    private GetShareVO getShareVO;
    /**
     * Kept as a field so the share popup's listeners can dismiss it. It is rebuilt on every
     * initPopShare call.
     */
    private PopupWindow pop_share;
    private boolean changeCover = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepager);
        ButterKnife.bind(this);
        // These extras are read only here in onCreate. onNewIntent refreshes changeCover but not
        // id or url.
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        changeCover = getIntent().getBooleanExtra("changeCover", false);
        findViews();
    }

    private void findViews() {

        // The bridge is registered under the name app, so page scripts reach the AndroidtoJs
        // methods as app.
        CoolPublicMethod.setWebView(this, webview);
        webview.addJavascriptInterface(new AndroidtoJs(), "app");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress dialog is hidden only once loading reaches 100. A load that stops
                // earlier leaves the dialog as it is.
                if (newProgress == 100) {
                    CoolPublicMethod.hideProgressDialog();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The header title follows the title of whatever page is currently loaded.
                tvTitle.setText(title);
            }
        });
        webview.setOnCustomScroolChangeListener(new CoolWebview.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                // Within the first 250 dp of vertical scroll, the header keeps the white icons.
                // Past that point it switches to the gray ones. Math.abs guards against negative
                // offsets from overscroll.
                int distance = dp2px(250);
                if (Math.abs(t) < distance) {
                    tvClose.setImageResource(R.mipmap.icon_back_content_detail_white);
                    tvPoint.setImageResource(R.mipmap.icon_point_content_detail);
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvTitle.setTextColor(getResources().getColor(R.color.common_black));
                    tvClose.setImageResource(R.mipmap.icon_back_detail_gray);
                    tvPoint.setImageResource(R.mipmap.icon_point_detail_gray);
                }
                if (distance > Math.abs(t)) {
                    imgTop.setVisibility(View.VISIBLE);
                    // The alpha grows with the scroll offset across that range. For example, at
                    // half the distance the quotient is 0.5 and 0.5 times 255 gives 127.5, which
                    // the int cast turns into 127. At or past the distance the alpha is pinned at
                    // 255.
                    double alpha = CoolPublicMethod.mul(CoolPublicMethod.div(Math.abs(t), distance, 2), 255);
                    setToolbar2Alpha((int) alpha);
                } else {
                    imgTop.setVisibility(View.VISIBLE);
                    setToolbar2Alpha(255);
                }
            }
        });
        setImgHeaderBg();
    }

    public void setToolbar2Alpha(int alpha) {
        // The view alpha takes a float from 0 to 1 while drawable alpha takes 0 to 255, so 255
        // maps to 1.0 and 0 maps to fully transparent.
        tvTitle.setAlpha(alpha / 255f);
        // This changes the alpha of whatever drawable imgTop holds at that moment, which is the
        // blurred bitmap once setImgHeaderBg has finished.
        imgTop.getDrawable().setAlpha(alpha);
    }

    private void setImgHeaderBg() {
        final String blur = "8";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The radius comes from the blur string. 8 parses to 8, and an empty string would
                // give 0.
                int radius = TextUtils.isEmpty(blur) ? 0 : Integer.parseInt(blur);
                // Decoding and blurring run on a worker thread so they do not block the UI. Only
                // the finished bitmap is passed back.
                Bitmap fastBlurImg = FastBlurUtil.
                        toBlur(BitmapFactory.decodeResource(getResources(), R.mipmap.bg_details_tool_bar), radius);
                // The ImageView may only be changed on the UI thread, so the result is posted
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //高斯模糊后渲染封面框
                        imgTop.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imgTop.setImageBitmap(fastBlurImg);
                    }
                });
            }
        }).start();
    }


    @Subscribe
    public void onEventMainThread(InitShareJson initShareJson) {
        System.out.println("initShareJson= " + initShareJson);
    }

    @Subscribe
    public void onEventMainThread(LoginFinishVO loginFinishVO) {
        // Worked example: url page, id 5 and stored uid 9 give page?customerId=5&visitorId=9. The
        // stored uid must be present, because toString is called on it.
        String realurl = url + "?customerId=" + id + "&visitorId=" + CoolSPUtil.getDataFromLoacl(HomepagerActivity.this, "uid").toString();
        System.out.println("realurl=  " + realurl);
        webview.loadUrl(realurl);
        webview.reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is rebuilt and loaded on every resume, including a return from the photo picker
        // or the permission screen.
        String realurl = url + "?customerId=" + id + "&visitorId=" + CoolSPUtil.getDataFromLoacl(HomepagerActivity.this, "uid").toString();
        System.out.println("realurl=  " + realurl);
        webview.loadUrl(realurl);
        webview.reload();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras, not the ones the activity was
        // created with.
        setIntent(intent);
        changeCover = getIntent().getBooleanExtra("changeCover", false);

        mPermissionsChecker = new PermissionsChecker(this);
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        } else {
            showPhotoPop();
        }
    }

    //重新封面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling the permission screen or the
        // picker does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    showPhotoPop();
                    break;
                case 101:
                    // The result for request code 101 carries the local path of the cropped image
                    // under the key CAMEAR_PATH, which is then uploaded.
                    String cameraPath = data.getStringExtra("CAMEAR_PATH");
                    uploadPhoto(cameraPath);
                    break;
            }
        }

    }

    /**
     * 上传封面
     * @param cameraPath
     */
    private void uploadPhoto(String cameraPath) {
        // The remote path includes the current time and uid so that each upload gets its own name.
        // For example, time 1000 and uid 9 give /cover/cover_1000_9.jpg.
        String player = "/cover/cover_" + System.currentTimeMillis() + "_" + CoolSPUtil.getDataFromLoacl(this, "uid") + ".jpg";
        UPPhotoUpload photoUpload = new UPPhotoUpload();
        photoUpload.setOnProgressListener(new UPPhotoUpload.onProgressListener() {
            @Override
            public void progress(int percent) {
                // The progress dialog is hidden once the upload reaches 100 percent, before the
                // success callback runs.
                if (percent == 100) {
                    CoolPublicMethod.hideProgressDialog();
                }
            }

            @Override
            public void success(boolean isSuccess) {
                if (isSuccess) {
                    UpdateMeRequest request = new UpdateMeRequest();
                    request.setCustomerId(CoolSPUtil.getDataFromLoacl(HomepagerActivity.this, "uid").toString());
                    // The stored cover address is the UPImageUrl prefix followed by the same path
                    // the file was uploaded to.
                    request.setCoverImg(AYConsts.UPImageUrl + player);
                    UpdateMe(request);
                } else {
                    // On failure nothing is sent to the server, and the user is asked to try
                    // again.
                    CoolPublicMethod.Toast(HomepagerActivity.this, "上传失败，请重试");
                    CoolPublicMethod.hideProgressDialog();
                }
            }
        });
        photoUpload.resumeUpload(cameraPath, player);
    }


    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    public void showPhotoPop() {
        // The popup is inflated fresh each time and fills the whole screen, so a tap on the
        // background parent layout dismisses it.
        View localView = getLayoutInflater().inflate(R.layout.pop_select_photos, null);
        LinearLayout parent = (LinearLayout) localView.findViewById(R.id.parent);
        TextView tvCamera = (TextView) localView.findViewById(R.id.tv_camera);
        TextView tvCancel = (TextView) localView.findViewById(R.id.tv_cancel);
        TextView tvPhoto = (TextView) localView.findViewById(R.id.tv_photo);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // The camera option opens the picker with the camera enabled. Both options crop at
                // 2 by 1, so covers keep the same shape.
                PhotoPicker.builder()
                        .setOpenCamera(true)//设置可以打开相机
                        .setCrop(true)//设置开启剪切功能
                        .setCropXY(2, 1)//设置裁剪大小
                        .start(HomepagerActivity.this);
            }
        });

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // The gallery option allows one photo with no preview and uses the same 2 by 1
                // crop.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setCrop(true)//设置开启剪切功能
                        .setCropXY(2, 1)//设置裁剪大小
                        .start(HomepagerActivity.this);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        pop = new PopupWindow(localView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // Being focusable together with a non-null background lets the popup react to the back key
        // and to touches outside it.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(webview, Gravity.BOTTOM, 0, 0);

    }


    @OnClick({R.id.tv_close, R.id.tv_point, R.id.img_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // Close first steps back through the web view's history and finishes the activity
                // only when there is nothing left to go back to.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_point:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    // Before KITKAT the script can only be run through loadUrl, which returns no
                    // value, so no share popup is opened from this branch.
                    webview.loadUrl("javascript:share()");
                } else {
                    webview.evaluateJavascript("javascript:share()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(final String value) {
                            // Gson returns null for a JSON null or an empty result. In that case
                            // the share data is requested from the server with type 9 and this
                            // page's id.
                            getShareVO = new Gson().fromJson(value, GetShareVO.class);
                            if (getShareVO != null) {
                                initPopShare(getShareVO);
                            } else {
                                GetShareRequest getShareRequest = new GetShareRequest();
                                getShareRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(HomepagerActivity.this, "uid").toString());
                                getShareRequest.setType("9");
                                getShareRequest.setId(id);
                                GetShare(getShareRequest);
                            }

                        }
                    });
                }
                break;
            // A tap on the header image is bound but does nothing.
            case R.id.img_top:
                break;
        }
    }


    public void UpdateMe(UpdateMeRequest updateMeRequest) {
        // The request object is sent as JSON to mine/updateMe.app. An errcode of 00000, compared
        // without regard to case, counts as success.
        String json = GsonUtil.gson().toJson(updateMeRequest);
        PostRequest request = new PostRequest("mine/updateMe.app").setJson(json);
        CoolHttp.BASE(request).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) return;
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    // Clearing the cache, including files on disk, before reloading makes the page
                    // fetch the new cover instead of showing a cached one.
                    webview.clearCache(true);
                    String realurl = url + "?customerId=" + id + "&visitorId=" + CoolSPUtil.getDataFromLoacl(HomepagerActivity.this, "uid").toString();
                    System.out.println("realurl=  " + realurl);
                    webview.reload();
                } else {
                    // Server error codes and messages are handed to AYHttpUtil.resultCode. In
                    // onFail the int code is turned into a string for that same call.
                    AYHttpUtil.resultCode(HomepagerActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(HomepagerActivity.this, errorCode + "", errorMsg);
            }
        });

    }


    /**
     * Reports the reply with the given id for the stored user by posting to index/reportReply.app.
     * On success it shows a thank-you toast.
     */
    public void ReportReply(String replyId) {
        DelReplyRequest delReplyRequest = new DelReplyRequest();
        delReplyRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        delReplyRequest.setReplyId(replyId);
        String json = GsonUtil.gson().toJson(delReplyRequest);
        PostRequest request = new PostRequest("index/reportReply.app").setJson(json);
        CoolHttp.BASE(request).request(new ACallback<BaseResulty>() {
            @Override
            public void onSuccess(BaseResulty data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) return;
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    CoolPublicMethod.Toast(HomepagerActivity.this, "感谢您的举报，小爱将尽快处理~");
                } else {
                    AYHttpUtil.resultCode(HomepagerActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(HomepagerActivity.this, errorCode + "", errorMsg);
            }
        });

    }

    @Subscribe
    public void onEventMainThread(GetShareVO getShareVO) {
        if (getShareVO != null) {
            initPopShare(getShareVO);
        } else {
            CoolPublicMethod.Toast(HomepagerActivity.this, "未获取到分享信息");
        }

    }

    public void initPopShare(final GetShareVO getShareVO) {
        // The thumbnail download runs on its own thread and then sleeps for a second. The popup
        // below is built straight away without waiting for it.
        new Thread() {
            @Override
            public void run() {
                try {
                    bmp = getBitmap(getShareVO.getThumbImg());
                    Thread.sleep(1000);
                    if (bmp == null) {
                        System.out.println("获取失败了");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO异常了");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // The popup is inflated and shown on the calling thread, so this method must be called on
        // the UI thread.
        View localView = getLayoutInflater().inflate(R.layout.pop_share, null);
        LinearLayout parent = (LinearLayout) localView.findViewById(R.id.parent);
        TextView tv_qq = (TextView) localView.findViewById(R.id.tv_qq);
        TextView tv_qzone = (TextView) localView.findViewById(R.id.tv_qzone);
        TextView tv_weichat = (TextView) localView.findViewById(R.id.tv_weichat);
        TextView tv_circle = (TextView) localView.findViewById(R.id.tv_circle);
        TextView tv_copy = (TextView) localView.findViewById(R.id.tv_copy);
        TextView tv_mini = (TextView) localView.findViewById(R.id.tv_mini);
        TextView tv_report = (TextView) localView.findViewById(R.id.tv_report);
        // In this screen the mini option is hidden and the report option is shown.
        tv_mini.setVisibility(View.GONE);
        tv_report.setVisibility(View.VISIBLE);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
            }
        });
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                shareToQQ(getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getImg());
            }
        });
        tv_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // The Qzone option opens initPopQrcode with the title, image and URL instead of
                // calling a share method.
                initPopQrcode(getShareVO.getTitle(), getShareVO.getImg(), getShareVO.getUrl());
            }
        });
        tv_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // The two WeChat options call the same method with the thumbnail image and differ
                // only in the first argument, 0 or 1.
                shareUrlToWechat(0, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getThumbImg());
            }
        });
        tv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                shareUrlToWechat(1, getShareVO.getUrl(), getShareVO.getTitle(), getShareVO.getSummary(), getShareVO.getThumbImg());

            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // The copied text is the title, summary and URL joined by commas. For example, A,
                // B and C give A,B, C.
                CoolPublicMethod.copy(getShareVO.getTitle() + "," + getShareVO.getSummary() + ", " + getShareVO.getUrl(), HomepagerActivity.this);
            }
        });
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_share.dismiss();
                // The report targets this page's own id, not a value taken from the share data.
                ReportReply("" + id);
            }
        });

        pop_share = new PopupWindow(localView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        pop_share.setFocusable(true);
        pop_share.setBackgroundDrawable(new BitmapDrawable());
        pop_share.showAtLocation(webview, Gravity.BOTTOM, 0, 0);
    }

    public void GetShare(GetShareRequest getShareRequest) {
        String json = GsonUtil.gson().toJson(getShareRequest);
        // Posts the request to base/share.app. On success the returned data both replaces the
        // stored share data and opens the share popup. An empty data field only shows a toast.
        PostRequest request = new PostRequest("base/share.app").setJson(json);
        CoolHttp.BASE(request).request(new ACallback<BaseResulty<GetShareVO>>() {
            @Override
            public void onSuccess(BaseResulty<GetShareVO> data) {
                CoolLogTrace.i("request onSuccess!");
                CoolPublicMethod.hideProgressDialog();
                if (data == null) return;
                if (data.getErrcode().equalsIgnoreCase("00000")) {
                    getShareVO = data.getData();
                    if (getShareVO != null) {
                        initPopShare(getShareVO);
                    } else {
                        CoolPublicMethod.Toast(HomepagerActivity.this, "未获取到分享信息");
                    }
                } else {
                    AYHttpUtil.resultCode(HomepagerActivity.this, data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                CoolPublicMethod.hideProgressDialog();
                CoolLogTrace.e("request errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                AYHttpUtil.resultCode(HomepagerActivity.this, errorCode + "", errorMsg);


            }
        });
    }

}
