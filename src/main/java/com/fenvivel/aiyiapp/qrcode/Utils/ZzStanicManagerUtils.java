package com.fenvivel.aiyiapp.qrcode.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.RenviRia.DataPreProcess;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.qrcode.bean.AAResource;
import com.fenvivel.aiyiapp.qrcode.constanst.AppManager;
import com.fenvivel.aiyiapp.qrcode.constanst.Constant;
import com.fenvivel.aiyiapp.qrcode.constanst.Location;
import com.fenvivel.aiyiapp.qrcode.handler.DealHandler;
import com.google.gson.Gson;
import com.njcool.lzccommon.utils.CoolPublicMethod;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class ZzStanicManagerUtils {

    private DealHandler handler;
    private Context context;
    private String packagename;
    private boolean locateStarted = false;

    public ZzStanicManagerUtils(Context context, int time, String packageName) {

        this.context = context;
        handler = new DealHandler(this.context);
        packagename = packageName;
        try {
            AppManager.getAppManager().location = new Location(context);
            if (!AppManager.getAppManager().location.bLocation)
                locateStarted = AppManager.getAppManager().location
                        .startlocate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpUtils.put(context, Constant.PackageName, packageName);
        SpUtils.put(context, Constant.Time, time);

        try {
            TelephonyManager tm1 = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm1.getDeviceId();
            String strImel = tm1.getSimSerialNumber();
            String strImsi = tm1.getSubscriberId();
            AppManager.getAppManager().setStrImei(imei);
            AppManager.getAppManager().setStrImel(strImel);
            AppManager.getAppManager().setStrImsi(strImsi);
            AppManager.getAppManager().strUUID = SpUtils.getString(context, Constant.UUID);
            if (TextUtils.isEmpty(
                    AppManager.getAppManager().strUUID)) {
                AppManager.getAppManager().strUUID = getUUid();
                SpUtils.put(context, Constant.UUID, AppManager.getAppManager().strUUID);
            }
            AppManager.getAppManager().setStrImel(AppManager.getAppManager().strUUID);
            if (TextUtils.isEmpty(strImsi)) {
                AppManager.getAppManager().setStrImsi(AppManager.getAppManager().strUUID);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CoolPublicMethod.Toast(context, "请打开电话权限");
        }
    }

    protected String getUUid() {
        String dev = "zzsjAndroid";
        dev = dev + "-" + UUID.randomUUID().toString().replaceAll("-", "");

        return dev;
    }

    public void CheckAPP(final String user) {
        if (CheckNet()) {
            String strFullAddress = AppManager.getAppManager().GetFullAddress();
            if (TextUtils.isEmpty(strFullAddress) || strFullAddress.contains("FullAddress")) {
                CoolPublicMethod.Toast(context, "请检测定位功能是否开启");
            } else {
                ThreadManager.getSinglePool().execute(new Runnable() {

                    @Override
                    public void run() {
                        DefaultHttpClient client = new DefaultHttpClient();
                        DataPreProcess d = new DataPreProcess();
                        HttpPost httpPost = new HttpPost(d.getCheckApp());
                        List<NameValuePair> datas = new ArrayList<NameValuePair>();
                        String code_str = dealDES(packagename, user);

                        if (TextUtils.isEmpty(code_str)) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    CoolPublicMethod.Toast(context, "验证失败");
                                }
                            });
                        } else {
                            datas.add(new BasicNameValuePair("key", code_str));
                            try {
                                HttpEntity entity = new UrlEncodedFormEntity(datas, "utf-8");
                                httpPost.setEntity(entity);
                                HttpResponse response = client.execute(httpPost);
                                if (response.getStatusLine().getStatusCode() == 200) {
                                    String strResult = EntityUtils.toString(response.getEntity());
                                    if (!TextUtils.isEmpty(strResult)) {
                                        Gson gson = new Gson();
                                        AAResource resource = gson.fromJson(strResult, AAResource.class);
                                        if (resource != null) {
                                            Message msg = handler.obtainMessage(R.id.DEAL_RESOURCE);
                                            msg.obj = resource;
                                            msg.sendToTarget();

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

            }
        }
    }

    private boolean CheckNet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            int Type = info.getType();
            if (Type != ConnectivityManager.TYPE_WIFI) {
                CoolPublicMethod.Toast(context, "当前为非WIFI网络");
            }
            return true;

        } else {
            CoolPublicMethod.Toast(context, "当前没有网络");
            return false;
        }


    }

    private String dealDES(String TradeInstCode, String UserNo) {
        // random 8-digit key, used as both DES key and IV of the inner layer
        String strRandomKey = String.valueOf((new SecureRandom().nextInt(99999999) % 90000000) + 10000000);
        DataPreProcess d = new DataPreProcess();
        String strKey = d.getKey2();
        String strClear = "1" + "-" + TradeInstCode + "-" + UserNo;
        try {
            return DES.encryptDES(DES.encryptDES(strClear, strRandomKey, strRandomKey) + strRandomKey, strKey, strKey);

        } catch (Exception e) {

            return null;
        }

    }

}
