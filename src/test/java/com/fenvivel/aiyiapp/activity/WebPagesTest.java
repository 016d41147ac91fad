package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.js.AndroidtoJs;
import com.google.gson.JsonObject;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web pages: the common page, the store, the goods page and a user's home page, with their share popups. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends ScreenTest {

    private String loaded(int webview) {
        return shadowOf((WebView) driver.current().findViewById(webview)).getLastLoadedUrl();
    }

    /** The share popup once it is open. */
    private View sharePopup() {
        driver.until("the share popup", () -> {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.tv_copy) != null;
        });
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void commonPageLoadsWithVisitorAndSharesFromTheServer() {
        JsonObject user = signedIn("13700000801", "wangye01");
        driver.start(new Intent(app, CommonWebViewActivity.class).putExtra("url", "http://localhost/page/article.html")
                .putExtra("id", "2003").putExtra("type", "8"));
        assertEquals("http://localhost/page/article.html?visitorId=" + user.get("customerId").getAsString(), loaded(R.id.webview));

        driver.current().findViewById(com.njcool.lzccommon.R.id.cool_top_right).performClick();
        WebView page = driver.current().findViewById(R.id.webview);
        assertEquals("javascript:share()", shadowOf(page).getLastEvaluatedJavascript());
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        sharePopup().findViewById(R.id.tv_copy).performClick();
        assertTrue(clipboard(), clipboard().matches("青花的发色,从钴料说起, http://localhost:\\d+/page/message.html\\?messageId=2003"));
    }

    @Test
    public void storeSharesAndChatsWithTheService() {
        driver.start(new Intent(app, ArtistDetailsActivity.class).putExtra("id", "501"));
        assertEquals("https://m.shop-host.example/appStoredetail.html?storeId=501", loaded(R.id.webview));
        tap(driver, R.id.img_share);
        sharePopup().findViewById(R.id.tv_copy).performClick();
        assertTrue(clipboard(), clipboard().startsWith("林墨的店铺,笔墨当随时代, "));

        tap(driver, R.id.img_im);
        driver.untilOnTop(LoginActivity.class).finish();
        driver.untilOnTop(ArtistDetailsActivity.class);
        signedIn("13700000802", "wangye02");
        tap(driver, R.id.img_im);
        Activity chat = driver.untilOnTop(MQConversationActivity.class);
        assertEquals("https://m.shop-host.example/appStoredetail.html?storeId=501",
                chat.getIntent().getStringExtra(MQConversationActivity.PRE_SEND_TEXT));
    }

    @Test
    public void addingToTheCartRaisesTheCount() {
        signedIn("13700000803", "wangye03");
        driver.start(new Intent(app, ProductDetailsActivity.class).putExtra("id", "9001").putExtra("brand_id", "501"));
        assertEquals("https://m.shop-host.example/appGoodsdetail.html?goodsId=9001", loaded(R.id.webview));
        tap(driver, R.id.tv_add_cat);
        driver.until("one in the cart", () -> text(R.id.tv_nums).equals("1"));
        tap(driver, R.id.tv_add_cat);
        driver.until("two in the cart", () -> text(R.id.tv_nums).equals("2"));
        tap(driver, R.id.linear_store);
        assertEquals("501", driver.untilOnTop(ArtistDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void homePageReportsAndChangesItsCover() throws Exception {
        PublishingTest.photosOnDevice(0);
        JsonObject user = signedIn("13700000804", "wangye04");
        String uid = user.get("customerId").getAsString();
        HomepagerActivity home = driver.start(new Intent(app, HomepagerActivity.class).putExtra("id", "1001")
                .putExtra("url", "http://localhost/page/homepage.html"));
        assertEquals("http://localhost/page/homepage.html?customerId=1001&visitorId=" + uid, loaded(R.id.webview));

        tap(driver, R.id.tv_point);
        shadowOf((WebView) home.findViewById(R.id.webview)).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        sharePopup().findViewById(R.id.tv_report).performClick();
        untilToast("感谢您的举报，小爱将尽快处理~");

        AndroidtoJs page = (AndroidtoJs) shadowOf((WebView) home.findViewById(R.id.webview)).getJavascriptInterface("app");
        page.changeCover(uid);
        Intent changeCover = shadowOf(app).getNextStartedActivity();
        assertTrue(changeCover.getBooleanExtra("changeCover", false));
        driver.newIntent(changeCover);
        PersonnalInfoActivityTest.pickFromAlbum(driver, app);
        driver.until("the new cover", () -> !user.get("coverImg").getAsString().isEmpty());
        assertTrue(user.get("coverImg").getAsString(), user.get("coverImg").getAsString().matches(".*/cover/cover_\\d+_" + uid + "\\.jpg"));
    }
}
