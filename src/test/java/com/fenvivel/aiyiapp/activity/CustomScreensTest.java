package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Custom work: the offers, an offer's details and its order form. */
@RunWith(RobolectricTestRunner.class)
public class CustomScreensTest extends ScreenTest {

    private JsonArray orders() {
        return server.earlier().getAsJsonArray("customOrders");
    }

    /** Opens the offers, the first offer's details and its order form. */
    private CustomAddActivity openForm() {
        driver.start(new Intent(app, IWantCustomActivity.class));
        driver.until("the offers", () -> rows(R.id.rcv_custom, R.id.tv_name).size() == 2);
        assertEquals(List.of("林墨", "周瓷"), rows(R.id.rcv_custom, R.id.tv_name));
        assertEquals("￥3800", rows(R.id.rcv_custom, R.id.tv_price).get(0));
        ((RecyclerView) driver.current().findViewById(R.id.rcv_custom)).getChildAt(0).performClick();

        CustomDetailsActivity details = driver.untilOnTop(CustomDetailsActivity.class);
        assertEquals("林墨", text(R.id.tv_title));
        assertEquals("the pictures, the empty one left out", 2, ((GridView) details.findViewById(R.id.gv_photos)).getAdapter().getCount());
        tap(driver, R.id.tv_buy);
        CustomAddActivity form = driver.untilOnTop(CustomAddActivity.class);
        assertEquals("定制青绿山水条幅", text(R.id.tv_title));
        return form;
    }

    private void type(int id, String text) {
        LoginActivityTest.type(driver.current(), id, text);
    }

    @Test
    public void personOrdersWithAQuantityAndSeesTheSuccess() {
        JsonObject user = signedIn("13600001711", "dingzhi11");
        openForm();
        tap(driver, R.id.img_add);
        tap(driver, R.id.img_add);
        tap(driver, R.id.img_reduce);
        assertEquals("2", text(R.id.tv_num));
        tap(driver, R.id.tv_confirm);
        untilToast("姓名不能为空");

        type(R.id.tv_person_name, "王一");
        type(R.id.tv_person_phone, "13600001711");
        int before = orders().size();
        tap(driver, R.id.tv_confirm);
        driver.until("the success popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        JsonObject order = orders().get(before).getAsJsonObject();
        assertEquals(user.get("customerId").getAsString(), order.get("customerId").getAsString());
        assertEquals("7101", order.get("productId").getAsString());
        assertEquals("2", order.get("num").getAsString());
        assertEquals("0", order.get("customerType").getAsString());
        assertEquals("王一", order.get("singleName").getAsString());
    }

    @Test
    public void companyOrdersUpToTheLargestQuantity() {
        signedIn("13600001712", "dingzhi12");
        openForm();
        type(R.id.tv_num, "9999");
        tap(driver, R.id.img_add);
        untilToast("最大数量9999");
        assertEquals("9999", text(R.id.tv_num));

        tap(driver, R.id.rdbt_company);
        type(R.id.tv_company_name, "城南画院");
        type(R.id.tv_company_address, "南京市秦淮区");
        type(R.id.tv_company_person, "陈望");
        type(R.id.tv_company_phone, "025-80000000");
        int before = orders().size();
        tap(driver, R.id.tv_confirm);
        driver.until("the order", () -> orders().size() == before + 1);
        JsonObject order = orders().get(before).getAsJsonObject();
        assertEquals("1", order.get("customerType").getAsString());
        assertEquals("9999", order.get("num").getAsString());
        assertEquals("城南画院", order.get("companyName").getAsString());
    }

    @Test
    public void serverRefusesANoughtQuantity() {
        signedIn("13600001713", "dingzhi13");
        openForm();
        tap(driver, R.id.img_reduce);
        type(R.id.tv_person_name, "王三");
        type(R.id.tv_person_phone, "13600001713");
        int before = orders().size();
        tap(driver, R.id.tv_confirm);
        untilToast("定制数量应在1到9999之间");
        assertEquals(before, orders().size());
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertTrue(driver.current() instanceof CustomAddActivity);
    }

    @Test
    public void aClearedQuantityCountsUpFromNought() {
        openForm();
        type(R.id.tv_num, "");
        tap(driver, R.id.img_reduce);
        assertEquals("", text(R.id.tv_num));
        tap(driver, R.id.img_add);
        assertEquals("1", text(R.id.tv_num));
    }
}
