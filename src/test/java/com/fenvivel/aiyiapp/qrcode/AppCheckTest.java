package com.fenvivel.aiyiapp.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.qrcode.Utils.SpUtils;
import com.fenvivel.aiyiapp.qrcode.Utils.ThreadManager;
import com.fenvivel.aiyiapp.qrcode.Utils.ZzStanicManagerUtils;
import com.fenvivel.aiyiapp.qrcode.bean.AAResource;
import com.fenvivel.aiyiapp.qrcode.constanst.AppManager;
import com.fenvivel.aiyiapp.qrcode.constanst.Constant;
import com.fenvivel.aiyiapp.qrcode.handler.DealHandler;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app check that a scan icon starts, and its answer at DealHandler. */
@RunWith(RobolectricTestRunner.class)
public class AppCheckTest {

    private final Activity home = Robolectric.buildActivity(Activity.class).setup().get();

    /** Lets the check's background thread finish, then the main thread handle what it sent. */
    private void settle() throws Exception {
        ThreadManager.getSinglePool().submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAcceptedAppStoresItsLookThenAsksTheCodeData() throws Exception {
        AAResource accepted = new Gson().fromJson("{\"result\":\"1\",\"msg\":\"ok\","
                + "\"appcolor\":{\"id\":\"12\",\"appid\":\"app-7\",\"color1\":\"#E5533D\",\"colorZ\":\"#333333\"},"
                + "\"appcont\":{\"imgurl\":\"/img/example.png\",\"name\":\"艺e\",\"innerhtml\":\"<p>颗粒</p>\","
                + "\"advert_url\":[\"a.png\",\"b.png\"],\"advert_link\":[\"https://a.example\"]}}", AAResource.class);
        new DealHandler(home).obtainMessage(R.id.DEAL_RESOURCE, accepted).sendToTarget();
        settle();
        assertEquals("12", SpUtils.getString(home, Constant.ID));
        assertEquals("app-7", SpUtils.getString(home, Constant.APPID));
        assertEquals("#E5533D", SpUtils.getString(home, Constant.Color1));
        assertEquals("#333333", SpUtils.getString(home, Constant.ColorZ));
        assertEquals("/img/example.png", SpUtils.getString(home, Constant.Imgurl));
        assertEquals("艺e", SpUtils.getString(home, Constant.Name));
        assertEquals("<p>颗粒</p>", SpUtils.getString(home, Constant.Innerhtml));
        assertEquals("a.png;b.png", SpUtils.getString(home, Constant.Advert_Url));
        assertEquals("https://a.example", SpUtils.getString(home, Constant.Advert_Link));
        // it checks the network before it asks; the code data's address is hidden, so no answer comes
        // and the scanner does not open
        assertEquals("当前为非WIFI网络", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void aRefusedAppOrEmptyCodeDataIsShown() {
        AAResource refused = new Gson().fromJson("{\"result\":\"0\",\"msg\":\"应用未授权\"}", AAResource.class);
        DealHandler handler = new DealHandler(home);
        handler.obtainMessage(R.id.DEAL_RESOURCE, refused).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("应用未授权", ShadowToast.getTextOfLatestToast());
        handler.obtainMessage(R.id.SOURCE_FAIL).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCheckWhoseKeyCannotBeMadeSaysSo() throws Exception {
        ZzStanicManagerUtils utils = new ZzStanicManagerUtils(home, 2000, "com.fenvivel.aiyiapp");
        shadowOf(Looper.getMainLooper()).idle();
        AppManager.getAppManager().SetFullAddress("江苏省南京市玄武区");
        utils.CheckAPP("YOUR_APP_KEY");
        settle();
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
    }
}
