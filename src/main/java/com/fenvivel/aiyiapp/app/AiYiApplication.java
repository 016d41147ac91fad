package com.fenvivel.aiyiapp.app;

import android.content.Context;
import android.provider.Settings;

import com.fenvivel.aiyiapp.common.AYConsts;
import com.njcool.lzccommon.app.App;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.utils.CoolSPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The application named in the manifest: points CoolHttp at the server and sends this device's
 * identity and token with every request.
 */
public class AiYiApplication extends App {

    @Override
    public void onCreate() {
        super.onCreate();
        CoolHttp.CONFIG().baseUrl(AYConsts.BaseUrl).globalHeaders(getHeaders(this));
    }

    /** The headers of every request: the device, and the token the server handed it. */
    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        headers.put("deviceId", deviceId == null ? "" : deviceId);
        headers.put("token", CoolSPUtil.getDataFromLoacl(context, "token"));
        return headers;
    }
}
