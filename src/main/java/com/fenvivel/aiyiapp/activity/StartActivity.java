/*
 * Launch screen that records an incoming deep link, sets up the push and IM SDKs, and then waits
 * on permissions and three background loads before sending the user on. onCreate stores any VIEW
 * intent's type, id and url as a database row, registers for push and clears this app's
 * notifications. onResume checks permissions and starts the token, category and master-type
 * requests. Each response arrives as an event that sets a flag and re-arms a one-second handler
 * message. When that message fires with all three flags set, the user goes to the guide screen or
 * an advert is fetched, which then opens the ad splash or the main screen.
 */
package com.fenvivel.aiyiapp.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.db.OpenAppBean;
import com.fenvivel.aiyiapp.db.OpenAppManager;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.GetAdvertVO;
import com.fenvivel.aiyiapp.vo.GetAllCategoryVO;
import com.fenvivel.aiyiapp.vo.MasterTypeVO;
import com.fenvivel.aiyiapp.vo.TokenVO;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.permission.PermissionsActivity;
import com.njcool.lzccommon.permission.PermissionsChecker;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.qcloud.im.model.UserInfo;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.tlslibrary.service.TLSService;
import com.tencent.qcloud.tlslibrary.service.TlsBusiness;

import org.greenrobot.eventbus.Subscribe;

public class StartActivity extends AYBaseActivity {
    private String TAG = "StartActivity";
    private OpenAppManager dbManager;


    /**
     * Checked on every resume. If any is not granted, the permissions screen opens instead of the
     * loads, and its result comes back through onActivityResult with REQUEST_CODE.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
    };
    private static final int REQUEST_CODE = 0; // 请求码


    private PermissionsChecker mPermissionsChecker; // 权限检测器

    /**
     * 启动权限检测器
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        // 取出scheme
        Intent intent = getIntent();
        Log.e(TAG, "scheme:" + intent.getScheme());
        // Only a VIEW intent is recorded; a plain launcher start skips straight to SDK setup.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            String type = uri.getQueryParameter("type");
            String pid = uri.getQueryParameter("id");
            String url = uri.getQueryParameter("url");
            Log.e(TAG, "initIntentData: type= " + type + ",pid=  " + pid + ",url=  " + url + "，intentData=" + uri.toString());
            // The link is only stored here, with isopen set to 0; this screen does not act on it.
            insertApp(type, pid, url, 0);
        }
        // findViews only runs init, so the IM and TLS setup happens before push registration and
        // before any permission check.
        findViews();

        XGPushConfig.enableDebug(getApplicationContext(), true);
        // 小米离线推送
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
        XGPushConfig.setHuaweiDebug(true);
        XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MIPUSH_APP_KEY");
        XGPushConfig.setMzPushAppId(getApplicationContext(), "YOUR_MZPUSH_APP_ID");
        XGPushConfig.setMzPushAppKey(getApplicationContext(), "YOUR_MZPUSH_APP_KEY");
        // Registration runs on every launch. On success the token in data is saved locally under
        // "push_token"; on failure only a log line is written and start-up goes on.
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                CoolSPUtil.insertDataToLoacl(StartActivity.this, "push_token", data.toString());
                Log.d("TPush", "注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });

        clearNotification();
    }

    /**
     * Opens a database connection for a single insert and closes it again. The connection is kept
     * in dbManager, which onDestroy also closes.
     */
    private void insertApp(String type, String pid, String url, int isopen) {
        dbManager = new OpenAppManager(this);
        dbManager.open();
        OpenAppBean bean2 = new OpenAppBean(); // type, pid, url, isopen
        bean2.pid = pid;
        bean2.url = url;
        bean2.type = type;
        bean2.isopen = isopen;
        dbManager.insert(bean2);
        if (dbManager != null) {
            dbManager.close();
        }
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void init() {
        /**
         * 初始化IM SDK
         */
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        // The IM log level is read from the "data" preferences under "loglvl" and defaults to
        // DEBUG's ordinal when unset; the stored int goes to InitBusiness unchanged.
        int loglvl = pref.getInt("loglvl", TIMLogLevel.DEBUG.ordinal());
        InitBusiness.start(getApplicationContext(), loglvl);
        //初始化TLS sdk
        TlsBusiness.init(getApplicationContext());
        //设置config
        String id = TLSService.getInstance().getLastUserIdentifier();
        // The last identifier known to TLS and the signature TLS holds for it are copied into the
        // UserInfo singleton.
        UserInfo.getInstance().setId(id);
        UserInfo.getInstance().setUserSig(TLSService.getInstance().getUserSig(id));

        TIMUserConfig userConfig = new TIMUserConfig();
        // RefreshEvent works on this config object in place. The friendship, group and message
        // events each return the config that is passed into the next call, and the final object is
        // installed on TIMManager.
        RefreshEvent.getInstance().init(userConfig);
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = GroupEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);

    }

    /**
     * Makes a new checker on each call. With every permission granted and a network present, the
     * three requests start together and their results come back as the events below. With no
     * network only a toast is shown and nothing sends the user on.
     */
    private void CheckPermission() {
        mPermissionsChecker = new PermissionsChecker(this);
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        } else {
            if (CoolPublicMethod.isNetworkAvailable(this)) {
                AYHttpUtil.getToken(this);
                AYHttpUtil.getAllCategory(this);
                AYHttpUtil.MasterType(this);
            } else {
                CoolPublicMethod.Toast(this, "无网络连接，请检查并重启应用");
            }
        }
    }


    /**
     * Set by the three event handlers and never cleared here, so each stays true for the life of
     * this activity once its response has arrived.
     */
    private boolean token = false;
    private boolean master = false;
    private boolean category = false;

    @Subscribe
    public void onEventMainThread(TokenVO vo) {
        // Each of the three responses schedules the check one second later, so it runs again
        // after the last of them arrives. The loads run twice after the permissions screen
        // (onActivityResult, then onResume), so a check already waiting is replaced: the user is
        // routed once.
        token = true;
        mHandler.removeMessages(999);
        mHandler.sendEmptyMessageDelayed(999, 1000);//延时1秒
    }

    @Subscribe
    public void onEventMainThread(GetAllCategoryVO vo) {
        category = true;
        mHandler.removeMessages(999);
        mHandler.sendEmptyMessageDelayed(999, 1000);//延时1秒
    }

    @Subscribe
    public void onEventMainThread(MasterTypeVO vo) {
        master = true;
        mHandler.removeMessages(999);
        mHandler.sendEmptyMessageDelayed(999, 1000);//延时1秒
    }

    /**
     * Built with the no-argument constructor during field setup, so it posts to the looper of the
     * thread creating the activity, the main thread. Message 999 is the only one acted on.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 999:
                    // If any flag is still false when the delayed check fires, only a toast is
                    // shown, and a later response re-arms the check. Example: token and category
                    // arrive but master never does, so each check shows the toast and the user
                    // stays here.
                    if (token && category && master) {
                        // An empty "firstin" entry sends the user to the guide and closes this
                        // screen; any other value goes on to the advert request.
                        if (TextUtils.isEmpty(CoolSPUtil.getDataFromLoacl(StartActivity.this, "firstin").toString())) {
                            startActivity(GuideActivity.class);
                            finish();
                        } else {
                            GetAdvert();
                        }
                    } else {
                        CoolPublicMethod.Toast(StartActivity.this, "请退出重新打开应用");
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read, so the loads start whenever the permissions screen returns,
        // whatever the user chose there.
        if (requestCode == REQUEST_CODE) {
            if (CoolPublicMethod.isNetworkAvailable(this)) {
                AYHttpUtil.getToken(this);
                AYHttpUtil.getAllCategory(this);
                AYHttpUtil.MasterType(this);
            } else {
                CoolPublicMethod.Toast(this, "无网络连接，请检查并重启应用");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (dbManager != null) {
            dbManager.close();
        }

    }

    /**
     * 清除通知栏
     */
    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * 获取广告
     */
    public void GetAdvert() {
        UidRequest request = new UidRequest();
        // Posts the locally stored "uid" as customerId in a JSON body to index/advert.app.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        PostRequest PTY = new PostRequest("index/advert.app")
                .setJson(GsonUtil.gson().toJson(request));
        CoolHttp.BASE(PTY)
                .request(new ACallback<BaseResulty<GetAdvertVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetAdvertVO> resulty) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // A null result returns without routing, which leaves the user on this
                        // screen.
                        if (resulty == null) {
                            return;
                        }
                        // Errcode "00000" with data opens the ad splash and passes the advert
                        // under "ad". Success with no data, any other errcode and a failed call
                        // all open the main screen, and each of these paths finishes this
                        // activity.
                        if (resulty.getErrcode().equalsIgnoreCase("00000")) {
                            if (resulty.getData() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("ad", resulty.getData());
                                startActivity(AdSpashActivity.class, bundle);
                                finish();
                            } else {
                                startActivity(MainActivity.class);
                                finish();
                            }
                        } else {
                            startActivity(MainActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        startActivity(MainActivity.class);
                        finish();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                    }
                });
    }
}
