package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The details of an order, opened from its row in my orders, and the actions on it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest extends OrderScreenTest {

    /** Taps the order's row in the tab and waits for its details. */
    private OrderDetailsActivity details(int tab, JsonObject order) {
        row(tab, order).findViewById(R.id.linear_single).performClick();
        OrderDetailsActivity screen = driver.untilOnTop(OrderDetailsActivity.class);
        driver.until("the order", () -> order.get("orderCode").getAsString().equals(text(R.id.tv_order_num)));
        return screen;
    }

    @Test
    public void aRowOpensTheOrdersDetails() {
        JsonObject order = signedInWithOrders("13509000097", "dingdan97").get(3);
        openOrders(MyOrder_V2Activity.ORDER_UNRECEIVE);
        OrderDetailsActivity screen = details(3, order);
        assertEquals("待收货", text(R.id.tv_status));
        assertEquals("支付宝支付", text(R.id.tv_pay_type));
        assertEquals("林墨 13800000001", text(R.id.tv_title));
        assertEquals("江苏省南京市玄武区北京东路1号", text(R.id.tv_address));
        assertEquals("共1件商品", text(R.id.tv_all_count));
        assertEquals("￥560.00", text(R.id.tv_money));
        ListView goods = screen.findViewById(R.id.lv_products);
        assertEquals("花鸟小品", text(goods.getChildAt(0), R.id.tv_name));
        assertEquals("X 1", text(goods.getChildAt(0), R.id.tv_count));

        tap(driver, R.id.tv_copy);
        assertEquals(order.get("orderCode").getAsString(), clipboard());

        tap(driver, R.id.tv_im);
        Activity chat = driver.untilOnTop(MQConversationActivity.class);
        assertEquals("订单号:" + order.get("orderCode").getAsString(), chat.getIntent().getStringExtra(MQConversationActivity.PRE_SEND_TEXT));
        chat.finish();
        driver.untilOnTop(OrderDetailsActivity.class);
        CoolSPUtil.insertDataToLoacl(app, "uid", "");
        tap(driver, R.id.tv_im);
        driver.untilOnTop(LoginActivity.class);
    }

    @Test
    public void chatOpensWithTheOrderCodeWhenTheOrderFailedToLoad() {
        JsonObject order = signedInWithOrders("13509000100", "dingdan100").get(3);
        openOrders(MyOrder_V2Activity.ORDER_UNRECEIVE);
        server.orders.remove(order); // deleted meanwhile, as from another device
        row(3, order).findViewById(R.id.linear_single).performClick();
        driver.untilOnTop(OrderDetailsActivity.class);
        untilToast("订单不存在");
        tap(driver, R.id.tv_im);
        Activity chat = driver.untilOnTop(MQConversationActivity.class);
        assertEquals("订单号:" + order.get("orderCode").getAsString(), chat.getIntent().getStringExtra(MQConversationActivity.PRE_SEND_TEXT));
    }

    /** Opens the order's details from the all tab, taps the button, confirms, and waits for the details to close. */
    private void act(JsonObject order, int button, String question) {
        details(0, order);
        tap(driver, button);
        confirm(question);
        driver.untilOnTop(MyOrder_V2Activity.class);
    }

    @Test
    public void cancelConfirmReceiptAndDeleteFromTheDetailsCloseThem() {
        List<JsonObject> orders = signedInWithOrders("13509000098", "dingdan98");
        JsonObject unpaid = orders.get(0), unreceived = orders.get(3), cancelled = orders.get(5);
        openOrders(MyOrder_V2Activity.ORDER_ALL);

        act(unpaid, R.id.tv_cancel, "确定要取消订单吗?");
        assertEquals("4", status(unpaid));
        driver.until("the row 已取消", () -> "已取消".equals(text(row(0, unpaid), R.id.tv_status)));
        act(unreceived, R.id.tv_confirm, "确定已收货吗?");
        assertEquals("3", status(unreceived));
        driver.until("the row 待评价", () -> "待评价".equals(text(row(0, unreceived), R.id.tv_status)));
        act(cancelled, R.id.tv_delete, "确定要删除订单吗?");
        assertFalse(server.orders.contains(cancelled));
        driver.until("the row gone", () -> row(0, cancelled) == null);
    }

    @Test
    public void payingWithAlipayFromTheDetailsIsAnsweredThereAlone() {
        JsonObject unpaid = signedInWithOrders("13509000099", "dingdan99").get(0);
        openOrders(MyOrder_V2Activity.ORDER_UNPAY);
        details(1, unpaid);
        tap(driver, R.id.tv_pay);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.linear_alipay).performClick();
        untilToast("支付失败");
        driver.untilOnTop(MyOrder_V2Activity.class);
        assertEquals("0", status(unpaid));
        assertEquals("no order page pays too", 1, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutAnOrderCodeTheScreenClosesAndAsksNothing() {
        OrderDetailsActivity screen = driver.start(new Intent(app, OrderDetailsActivity.class));
        assertTrue(screen.isFinishing());
        for (int i = 0; i < 10; i++) driver.step();
        assertNull(ShadowToast.getLatestToast());
    }
}
