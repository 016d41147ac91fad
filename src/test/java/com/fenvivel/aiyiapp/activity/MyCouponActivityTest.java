package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Coupons: claimed in the coupon centre, listed in My coupons, picked for an order. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest extends ScreenTest {

    /** The row of the list that shows the coupon's name. */
    private View row(int list, String name) {
        return row(list, R.id.tv_info, name);
    }

    @Test
    public void centreClaimsEachCouponUntilNoneIsLeft() {
        JsonObject user = signedIn("13600000111", "youhui111");
        driver.start(new Intent(app, CouponCenterActivity.class));
        driver.until("the coupons", () -> rows(R.id.rcv_coupons, R.id.tv_info).size() == 2);
        assertEquals(Arrays.asList("新人专享券", "收藏季满减券"), rows(R.id.rcv_coupons, R.id.tv_info));
        assertEquals(Arrays.asList("满100使用", "满500使用"), rows(R.id.rcv_coupons, R.id.tv_type));

        row(R.id.rcv_coupons, "新人专享券").findViewById(R.id.tv_apply).performClick();
        untilToast("领取成功");
        driver.until("the claimed coupon gone", () -> rows(R.id.rcv_coupons, R.id.tv_info).equals(Arrays.asList("收藏季满减券")));
        row(R.id.rcv_coupons, "收藏季满减券").findViewById(R.id.tv_apply).performClick();
        untilToast("您已领取所有优惠券，请至我的优惠券查看。");
        assertEquals(View.VISIBLE, driver.current().findViewById(R.id.swp_empty).getVisibility());
        assertEquals(2, user.getAsJsonArray("myCoupons").size());

        driver.start(new Intent(app, MyCouponActivity.class));
        driver.until("my coupons", () -> rows(R.id.rcv, R.id.tv_info).equals(Arrays.asList("新人专享券", "收藏季满减券")));
    }

    private static JsonObject mine(String codeId, String couponId, boolean used) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponCodeId", codeId);
        coupon.addProperty("couponId", couponId);
        coupon.addProperty("used", used);
        return coupon;
    }

    /** A user holding the coupons, with My coupons opened by the intent. */
    private Activity open(String phone, Intent intent, JsonObject... mine) {
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : mine) {
            coupons.add(coupon);
        }
        signedIn(phone, "youhui112").add("myCoupons", coupons);
        Activity screen = driver.start(intent);
        driver.until("my coupons", () -> rows(R.id.rcv, R.id.tv_info).size() == mine.length);
        return screen;
    }

    /** The mark on the coupon's row: none, or the image it shows. */
    private int mark(String name) {
        ImageView mark = row(R.id.rcv, name).findViewById(R.id.img_used);
        return mark.getVisibility() == View.GONE ? 0 : shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myCouponsShowTheirStateAndOpenTheCentre() {
        open("13600000112", new Intent(app, MyCouponActivity.class),
                mine("C-new", "1", false), mine("C-used", "2", true), mine("C-old", "3", false));
        assertEquals(0, mark("新人专享券"));
        assertEquals(R.mipmap.icon_card_used, mark("收藏季满减券"));
        assertEquals(R.mipmap.icon_card_timeout, mark("春节限时券"));
        assertEquals("2020-01-20至2020-02-10", text(row(R.id.rcv, "春节限时券"), R.id.tv_time));
        tap(driver, com.njcool.lzccommon.R.id.cool_tv_right);
        driver.untilOnTop(CouponCenterActivity.class);
    }

    @Test
    public void anOrderPicksOnlyACouponItsMoneyReaches() {
        Activity screen = open("13600000113", new Intent(app, MyCouponActivity.class)
                .putExtra("from", "order").putExtra("money", 200.0).putExtra("goodsInfoIds", "9001"),
                mine("C-new", "1", false), mine("C-big", "2", false));
        assertEquals(0, mark("新人专享券"));
        assertEquals(R.mipmap.icon_card_unused, mark("收藏季满减券"));

        row(R.id.rcv, "收藏季满减券").performClick();
        driver.step();
        assertFalse(screen.isFinishing());
        row(R.id.rcv, "新人专享券").performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(10, shadowOf(screen).getResultIntent().getIntExtra("reduce", 0));
        assertEquals("C-new", shadowOf(screen).getResultIntent().getStringExtra("id"));
    }
}
