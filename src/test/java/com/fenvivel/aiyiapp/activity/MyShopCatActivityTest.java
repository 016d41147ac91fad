package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The cart: filled from the goods page, counts, the selected total, removing, guess-you-like. */
@RunWith(RobolectricTestRunner.class)
public class MyShopCatActivityTest extends ScreenTest {

    private View row(int list) {
        RecyclerView rows = driver.current().findViewById(list);
        driver.until("a row", () -> rows.getChildCount() > 0);
        return rows.getChildAt(0);
    }

    private int countOnServer(JsonObject user) {
        return user.getAsJsonArray("cart").get(0).getAsJsonObject().get("goodsNum").getAsInt();
    }

    @Test
    public void goodsAddedOnTheirPageAreCountedTotalledAndRemoved() {
        JsonObject user = signedIn("13700000930", "gouwu930");
        driver.start(new Intent(app, ProductDetailsActivity.class).putExtra("id", "303").putExtra("brand_id", "501"));
        tap(driver, R.id.tv_add_cat);
        untilToast("已加入购物车");
        tap(driver, R.id.linear_cat);
        driver.untilOnTop(MyShopCatActivity.class);
        driver.until("the goods", () -> rows(R.id.lv_products, R.id.tv_name).equals(Arrays.asList("荷塘翠鸟")));
        // The cart loads on create and again on resume; the second answer clears the selection.
        driver.settle();

        tap(driver, R.id.tv_confirm);
        untilToast("未选择任何商品");
        row(R.id.lv_products).findViewById(R.id.linear_cb).performClick();
        assertEquals("￥520.0", text(R.id.tv_money_all));
        row(R.id.lv_products).findViewById(R.id.img_reduce).performClick();
        untilToast("商品数量最少为1件");
        row(R.id.lv_products).findViewById(R.id.img_add).performClick();
        driver.until("two of it", () -> text(row(R.id.lv_products), R.id.tv_num).equals("2"));
        assertEquals(2, countOnServer(user));
        assertEquals("￥1040.0", text(R.id.tv_money_all));
        row(R.id.lv_products).findViewById(R.id.img_reduce).performClick();
        driver.until("one of it", () -> text(row(R.id.lv_products), R.id.tv_num).equals("1") && countOnServer(user) == 1);

        row(R.id.lv_products).performLongClick();
        View confirm = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("确定从购物车移除此商品吗", text(confirm, com.njcool.lzccommon.R.id.cool_pop_message));
        confirm.findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        driver.until("the guesses", () -> driver.current().findViewById(R.id.linear_no_data).getVisibility() == View.VISIBLE
                && !rows(R.id.rcv_like, R.id.tv_title).isEmpty());
        assertEquals("粉彩茶盏", rows(R.id.rcv_like, R.id.tv_title).get(0));
        assertEquals(0, user.getAsJsonArray("cart").size());
    }
}
