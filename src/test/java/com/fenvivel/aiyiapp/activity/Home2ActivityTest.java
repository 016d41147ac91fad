package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.vo.GetSubjectListVO;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The earlier home screen: its header, the subjects, the cart badge, the version check and the way to the store. */
@RunWith(RobolectricTestRunner.class)
public class Home2ActivityTest extends ScreenTest {

    private void open() {
        driver.start(new Intent(app, Home2Activity.class));
        driver.until("the subjects", () -> subjects().getAdapter().getCount() > 1);
    }

    private ListView subjects() {
        return driver.current().findViewById(R.id.rcv_home);
    }

    /** The pages of the rolling pager. */
    private int pages(int pager) {
        return ((ViewPager) ((ViewGroup) driver.current().findViewById(pager)).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void headerAndSubjectsFifteenAPageLoad() {
        open();
        driver.until("the header", () -> rows(R.id.rcv_type, R.id.tv_name).equals(List.of("国画", "书法", "陶瓷")));
        assertEquals(2, pages(R.id.rl_home));
        assertEquals(View.VISIBLE, driver.current().findViewById(R.id.rl_topics).getVisibility());
        assertEquals(2, pages(R.id.rl_topics));
        assertEquals(List.of("林墨", "周瓷"), rows(R.id.rcv_artist, R.id.tv_name).subList(0, 2));
        assertEquals("搜索作品、艺术家", text(R.id.et_search));
        assertEquals("the header and a page", 16, subjects().getAdapter().getCount());
        assertEquals("青绿山水专题", ((GetSubjectListVO.SubjectListBean) subjects().getAdapter().getItem(1)).getTitle());

        subjects().setSelection(15);
        driver.until("the second page", () -> subjects().getAdapter().getCount() == 19);
    }

    @Test
    public void cartBadgeShowsTheServersCountAndTheVersionCheckOffersTheUpdate() {
        JsonObject user = signedIn("13600001731", "shouye31");
        user.add("cart", new JsonParser().parse("[{\"goodsInfoId\": \"301\", \"goodsNum\": 2}, {\"goodsInfoId\": \"306\", \"goodsNum\": 1}]"));
        open();
        driver.until("the badge", () -> driver.current().findViewById(R.id.tv_nums).getVisibility() == View.VISIBLE);
        assertEquals("3", text(R.id.tv_nums));

        driver.until("the update", () -> {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && text(popup.getContentView(), com.njcool.lzccommon.R.id.cool_pop_title).equals("版本更新");
        });
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        Intent download = shadowOf(driver.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString(), download.getDataString().endsWith("/download/aiyi-2.0.apk"));
    }

    @Test
    public void categoryTapTurnsTheOpenStoreAndTheCartWithoutLoginOpensLogin() {
        AYHttpUtil.getAllCategory(app);
        driver.until("the cached categories", () -> !CoolSPUtil.getDataFromLoacl(app, "category").isEmpty());
        StoreActivity store = driver.start(new Intent(app, StoreActivity.class));
        driver.until("the store", () -> !rows(R.id.rcv_stores, R.id.tv_title).isEmpty());
        open();
        driver.until("the categories", () -> rows(R.id.rcv_type, R.id.tv_name).size() == 3);
        ((ViewGroup) driver.current().findViewById(R.id.rcv_type)).getChildAt(1).findViewById(R.id.img_pic).performClick();

        tap(driver, R.id.rel_cat);
        driver.untilOnTop(LoginActivity.class).finish();
        driver.untilOnTop(Home2Activity.class).finish();
        driver.untilOnTop(StoreActivity.class);
        RecyclerView goods = store.findViewById(R.id.rcv_stores);
        driver.until("the store's 书法", () -> goods.getAdapter().getItemCount() == 2 && rows(R.id.rcv_stores, R.id.tv_title).get(0).equals("兰亭序临本"));
        assertEquals(store, driver.current());
    }
}
