package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.ChannelDetailsActivity;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.PreviewPhotosActivity;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.fenvivel.aiyiapp.js.AndroidtoJs;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.im.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The bridge a page reaches as "app": each call, as the page makes it, opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class AndroidtoJsTest extends ScreenTest {

    /** A web page open on the screen, and the bridge its scripts reach. */
    private AndroidtoJs page() {
        driver.start(new Intent(app, CommonWebViewActivity.class).putExtra("url", "http://localhost/page/a.html"));
        return (AndroidtoJs) shadowOf((WebView) driver.current().findViewById(R.id.webview)).getJavascriptInterface("app");
    }

    /** The screen the last call opened, checked to be of the class and to start a task as a context outside a screen must. */
    private Intent opened(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }

    @Test
    public void eachCallOpensItsScreenWithItsExtras() {
        signedIn("13700000811", "qiaoliang11");
        AndroidtoJs page = page();
        page.openDetail("9001");
        assertEquals("9001", opened(ProductDetailsActivity.class).getStringExtra("id"));
        page.startLogin("");
        opened(LoginActivity.class);
        page.openChannelDetail("301");
        assertEquals("301", opened(ChannelDetailsActivity.class).getStringExtra("id"));
        page.openHomepage("1001", "http://localhost/page/homepage.html");
        Intent home = opened(HomepagerActivity.class);
        assertEquals("1001 http://localhost/page/homepage.html", home.getStringExtra("id") + " " + home.getStringExtra("url"));
        page.openMommentDetail("2001");
        assertEquals("2001", opened(MomentDetailActivity.class).getStringExtra("id"));
        page.openWorkDetail("2002");
        assertEquals("2002", opened(WorksDetailActivity.class).getStringExtra("id"));
        page.openCard("77");
        assertEquals("77", opened(CouponCenterActivity.class).getStringExtra("id"));
        page.changeCover("1001");
        assertTrue(opened(HomepagerActivity.class).getBooleanExtra("changeCover", false));
        page.LookHeadImg("http://localhost/upload/head.png");
        Intent photos = opened(PreviewPhotosActivity.class);
        assertEquals(Arrays.asList("http://localhost/upload/head.png"), photos.getSerializableExtra("image"));
        assertEquals(3, photos.getIntExtra("type", 0));
    }

    @Test
    public void couponsWithNoUserOpenLogin() {
        page().openCard("77");
        opened(LoginActivity.class);
    }

    @Test
    public void chatAddsTheFriendAndOpensTheChat() {
        page().startChat("im1001");
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = opened(ChatActivity.class);
        assertEquals("im1001", chat.getStringExtra("identify"));
        assertEquals(TIMConversationType.C2C, chat.getSerializableExtra("type"));
    }

    @Test
    public void scanClosesTheWebPage() {
        page().scanQrcode();
        driver.until("the page closed", () -> !driver.isOpen(CommonWebViewActivity.class));
    }
}
