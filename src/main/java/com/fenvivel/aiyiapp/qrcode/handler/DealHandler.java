/*
 * Processes app resource data that arrives as messages. For a DEAL_RESOURCE message whose
 * AAResource result is "1", it stores the colour and content fields in preferences through SpUtils
 * and then starts a background GET for the address from DataPreProcess.GetUSBCodeData. The worker
 * thread passes the response body to AppManager and posts SOURCE_FAIL or SOURCE_SUCESS back to
 * this same handler, which then shows a toast or opens CaptureActivity. The no-argument Handler
 * constructor binds to the looper of the creating thread, so every message here is handled on that
 * thread.
 */
package com.fenvivel.aiyiapp.qrcode.handler;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.RenviRia.DataPreProcess;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.CaptureActivity;
import com.fenvivel.aiyiapp.qrcode.Utils.SpUtils;
import com.fenvivel.aiyiapp.qrcode.Utils.ThreadManager;
import com.fenvivel.aiyiapp.qrcode.bean.AAResource;
import com.fenvivel.aiyiapp.qrcode.constanst.AppManager;
import com.fenvivel.aiyiapp.qrcode.constanst.Constant;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class DealHandler extends Handler {

    /**
     * Used for toasts, preference writes, the connectivity lookup and starting CaptureActivity.
     */
    private Context context;

    public DealHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // For DEAL_RESOURCE, msg.obj must hold an AAResource, because it is cast without a check.
        if (msg.what == R.id.DEAL_RESOURCE) {
            //1.处理资源信心
            AAResource resource = (AAResource) msg.obj;
            String result = resource.getResult();
            // Only the exact string "1" counts as success; null, empty or any other value shows
            // the server's message instead.
            if (!TextUtils.isEmpty(result) && "1".equals(result)) {
                //颜色信息
                AAResource.AppcolorBean contentbean = resource.getAppcolor();
                //资源信息
                AAResource.AppcontBean appcontBean = resource.getAppcont();
                // The preferences are written before the network request is queued, and the colour
                // fields are written before the content fields.
                dealresource(contentbean);
                dealappcont(appcontBean);
                getNetData();
            } else {
                Toast.makeText(context, resource.getMsg(), Toast.LENGTH_SHORT).show();
            }

        } else   if(msg.what==R.id.SOURCE_FAIL){
            Toast.makeText(context, "数据异常", Toast.LENGTH_SHORT).show();
        } else if(msg.what==R.id.SOURCE_SUCESS){
            // The intent carries no FLAG_ACTIVITY_NEW_TASK, so context needs to be an Activity for
            // this call to start the screen.
            Intent intent = new Intent(context, CaptureActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Icon, image url, name and inner html are stored only when they are non-empty, so an empty
     * field keeps the value saved earlier. The two advert lists are always written.
     */
    private void dealappcont(AAResource.AppcontBean appcontBean) {

        String icon = appcontBean.getIcon();
        if (!TextUtils.isEmpty(icon)) {
            SpUtils.put(context, Constant.Icon, icon);
        }

        String imgurl = appcontBean.getImgurl();
        if (!TextUtils.isEmpty(imgurl)) {
            SpUtils.put(context, Constant.Imgurl, imgurl);
        }

        String name = appcontBean.getName();
        if (!TextUtils.isEmpty(name)) {
            SpUtils.put(context, Constant.Name, name);
        }


        String innerhtml = appcontBean.getInnerhtml();
        if (!TextUtils.isEmpty(innerhtml)) {
            SpUtils.put(context, Constant.Innerhtml, innerhtml);
        }


        List<String> advert_url = appcontBean.getAdvert_url();
        // The urls are joined with ";". For example, ["a","b","c"] gives "a;b;c", and a null or
        // empty list gives "", which replaces any earlier stored value.
        String url_str = "";
        if (advert_url != null && advert_url.size() > 0) {
            for (int i = 0; i < advert_url.size(); i++) {
                String s = advert_url.get(i);
                // The last item gets no trailing separator, so a single-item list ["a"] stays "a".
                if (i == advert_url.size() - 1) {
                    url_str = url_str + s;
                } else {
                    url_str = url_str + s + ";";
                }
            }
        }
        SpUtils.put(context, Constant.Advert_Url, url_str);

        // The links are joined the same way as the urls, so the same list gives the same string.
        List<String> advert_link = appcontBean.getAdvert_link();
        String link_str = "";

        if (advert_link != null && advert_link.size() > 0) {
            for (int i = 0; i < advert_link.size(); i++) {
                String s = advert_link.get(i);
                if (i == advert_link.size() - 1) {
                    link_str = link_str + s;

                } else {
                    link_str = link_str + s + ";";
                }

            }


        }
        SpUtils.put(context, Constant.Advert_Link, link_str);

    }

    /**
     * Copies id, appid and each colour field to preferences under its matching Constant key. Null
     * or empty values are skipped, so earlier stored values remain.
     */
    private void dealresource(AAResource.AppcolorBean contentbean) {
        String id = contentbean.getId();

        if (!TextUtils.isEmpty(id)) {
            SpUtils.put(context, Constant.ID, id);
        }

        String appid = contentbean.getAppid();
        if (!TextUtils.isEmpty(appid)) {
            SpUtils.put(context, Constant.APPID, appid);
        }

        String color1 = contentbean.getColor1();
        if (!TextUtils.isEmpty(color1)) {
            SpUtils.put(context, Constant.Color1, color1);
        }
        String color2 = contentbean.getColor2();
        if (!TextUtils.isEmpty(color2)) {
            SpUtils.put(context, Constant.Color2, color2);
        }

        String color3 = contentbean.getColor3();
        if (!TextUtils.isEmpty(color3)) {
            SpUtils.put(context, Constant.Color3, color3);
        }


        String color4 = contentbean.getColor4();
        if (!TextUtils.isEmpty(color4)) {
            SpUtils.put(context, Constant.Color4, color4);
        }
        String color5 = contentbean.getColor5();
        if (!TextUtils.isEmpty(color5)) {
            SpUtils.put(context, Constant.Color5, color5);
        }
        String color6 = contentbean.getColor6();
        if (!TextUtils.isEmpty(color6)) {
            SpUtils.put(context, Constant.Color6, color6);
        }
        String color7 = contentbean.getColor7();
        if (!TextUtils.isEmpty(color7)) {
            SpUtils.put(context, Constant.Color7, color7);
        }
        String color8 = contentbean.getColor8();
        if (!TextUtils.isEmpty(color8)) {
            SpUtils.put(context, Constant.Color8, color8);
        }
        String color9 = contentbean.getColor9();
        if (!TextUtils.isEmpty(color9)) {
            SpUtils.put(context, Constant.Color9, color9);
        }

        String colorA = contentbean.getColorA();
        if (!TextUtils.isEmpty(colorA)) {
            SpUtils.put(context, Constant.ColorA, colorA);
        }

        String colorB = contentbean.getColorB();
        if (!TextUtils.isEmpty(colorB)) {
            SpUtils.put(context, Constant.ColorB, colorB);
        }

        String colorC = contentbean.getColorC();
        if (!TextUtils.isEmpty(colorC)) {
            SpUtils.put(context, Constant.ColorC, colorC);
        }

        String colorD = contentbean.getColorD();
        if (!TextUtils.isEmpty(colorD)) {
            SpUtils.put(context, Constant.ColorD, colorD);
        }
        String colorE = contentbean.getColorE();
        if (!TextUtils.isEmpty(colorE)) {
            SpUtils.put(context, Constant.ColorE, colorE);
        }

        String colorF = contentbean.getColorF();
        if (!TextUtils.isEmpty(colorF)) {
            SpUtils.put(context, Constant.ColorF, colorF);
        }

        String colorG = contentbean.getColorG();
        if (!TextUtils.isEmpty(colorG)) {
            SpUtils.put(context, Constant.ColorG, colorG);
        }

        String colorH = contentbean.getColorH();
        if (!TextUtils.isEmpty(colorH)) {
            SpUtils.put(context, Constant.ColorH, colorH);
        }


        String colorI = contentbean.getColorI();
        if (!TextUtils.isEmpty(colorI)) {
            SpUtils.put(context, Constant.ColorI, colorI);
        }

        String colorZ = contentbean.getColorZ();
        if (!TextUtils.isEmpty(colorZ)) {
            SpUtils.put(context, Constant.ColorZ, colorZ);
        }

    }


    private void getNetData() {
        // The request starts only when CheckNet reports an active network. It runs on the single
        // pool from ThreadManager, away from this handler's thread.
        if (CheckNet()) {
            // runnable实现
            ThreadManager.getSinglePool().execute(new Runnable() {
                @Override
                public void run() {
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    try {
                        DataPreProcess dataPreProcess=new DataPreProcess();
                        // The request address comes from DataPreProcess rather than from the
                        // resource message.
                        String url = dataPreProcess.GetUSBCodeData();
                        HttpGet getMethod = new HttpGet(url);

                        HttpResponse response = httpClient.execute(getMethod); //发起GET请求
                        // A non-200 status or any exception posts no message, so in those cases
                        // neither a toast nor navigation follows.
                        if (response.getStatusLine().getStatusCode() == 200) {
                            String result = EntityUtils.toString(response.getEntity());
                            // The body is stored before a message is posted. obtainMessage belongs
                            // to this handler, so sendToTarget brings the result back on the
                            // handler's looper thread.
                            AppManager.getAppManager().SetUSBCodeData(result);
                            if (TextUtils.isEmpty(result)) {
                                obtainMessage(R.id.SOURCE_FAIL).sendToTarget();
                            } else {
                                obtainMessage(R.id.SOURCE_SUCESS).sendToTarget();
                            }
                        }
                    } catch (Exception e) {
                    } finally {
                        // Shutting down the connection manager in finally releases the client's
                        // connections whether the request returned or threw.
                        httpClient.getConnectionManager().shutdown();
                    }

                }
            });
        }

    }


    // 检测网络，获取当前网络类型
    private boolean CheckNet() {
        // Returns false only when there is no active network, after showing a toast. Wi-Fi returns
        // true silently; any other network type also returns true, after a toast.
        boolean netState = false;
        // 获取系统的网络服务
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // 获取当前网络类型，如果为空，返回无网络

        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            Toast.makeText(context, "当前没有网络", Toast.LENGTH_SHORT).show();

            return false;
        } else {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netState = true;
                return netState;
            } else {
                Toast.makeText(context, "当前为非WIFI网络", Toast.LENGTH_SHORT).show();
                netState = true;
                return netState;
            }
        }
    }

}
