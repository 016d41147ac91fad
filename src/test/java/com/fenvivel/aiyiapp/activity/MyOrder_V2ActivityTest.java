package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My orders as MeActivity and ConfirmOrderActivity open it: the tabs' lists and the actions on an order. */
@RunWith(RobolectricTestRunner.class)
public class MyOrder_V2ActivityTest extends OrderScreenTest {

    @Test
    public void unpaidTabListsOnlyUnpaidOrders() {
        List<JsonObject> orders = signedInWithOrders("13509000091", "dingdan91");
        openOrders(MyOrder_V2Activity.ORDER_UNPAY);
        List<View> rows = rows(1);
        assertEquals(2, rows.size());
        for (View row : rows) {
            assertEquals("待支付", text(row, R.id.tv_status));
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_pay).getVisibility());
        }
        View twoLines = row(1, orders.get(1));
        assertEquals("共2件商品", text(twoLines, R.id.tv_all));
        assertEquals("￥329.00", text(twoLines, R.id.tv_all_money));
    }

    private void pay(int tab, JsonObject order, int way) {
        pay(row(tab, order), way);
    }

    @Test
    public void payingFromTheBalance() {
        List<JsonObject> orders = signedInPaying("13509000092", "dingdan92", "246810", 500.0);
        JsonObject user = server.userByPhone("13509000092");
        JsonObject order = orders.get(1);
        openOrders(MyOrder_V2Activity.ORDER_ALL);
        pay(0, order, R.id.linear_banlance);
        typePayPassword("246810");

        untilToast("支付成功");
        assertEquals("1", status(order));
        assertEquals(171.0, user.get("balanceSum").getAsDouble(), 0.001);
        driver.until("the row 待发货", () -> "待发货".equals(text(row(0, order), R.id.tv_status)));
        driver.until("the other tabs reloaded", () -> row(1, order) == null && row(2, order) != null);
        assertEquals("one page answers", 1, ShadowToast.shownToastCount());
    }

    @Test
    public void payingFromTheBalanceWithoutPayPasswordAsksForOne() {
        List<JsonObject> orders = signedInWithOrders("13509000093", "dingdan93");
        openOrders(MyOrder_V2Activity.ORDER_UNPAY);
        pay(1, orders.get(0), R.id.linear_banlance);
        untilToast("请先设置支付密码");
        driver.untilOnTop(PayPassActivity.class);
        assertEquals("0", status(orders.get(0)));
    }

    @Test
    public void payingWithAlipayEndsInItsFailure() {
        List<JsonObject> orders = signedInWithOrders("13509000094", "dingdan94");
        openOrders(MyOrder_V2Activity.ORDER_UNPAY);
        pay(1, orders.get(0), R.id.linear_alipay);
        untilToast("支付失败");
        assertEquals("0", status(orders.get(0)));
    }

    @Test
    public void cancelConfirmReceiptAndDeleteFromTheList() {
        List<JsonObject> orders = signedInWithOrders("13509000095", "dingdan95");
        JsonObject unpaid = orders.get(0), unreceived = orders.get(3), cancelled = orders.get(5);
        openOrders(MyOrder_V2Activity.ORDER_ALL);

        row(0, unpaid).findViewById(R.id.tv_cancel).performClick();
        confirm("确定要取消订单吗?");
        driver.until("the cancel", () -> "4".equals(status(unpaid)));
        driver.until("the row 已取消", () -> "已取消".equals(text(row(0, unpaid), R.id.tv_status)));

        row(0, unreceived).findViewById(R.id.tv_confirm).performClick();
        confirm("确定已收货吗?");
        driver.until("the receipt", () -> "3".equals(status(unreceived)));
        driver.until("the row 待评价", () -> "待评价".equals(text(row(0, unreceived), R.id.tv_status)));

        row(0, cancelled).findViewById(R.id.tv_delete).performClick();
        confirm("确定要删除订单吗?");
        driver.until("the row gone", () -> row(0, cancelled) == null);
        assertFalse(server.orders.contains(cancelled));
    }

    @Test
    public void noOrdersShowsTheEmptyText() {
        signedIn("13509000096", "dingdan96");
        openOrders(MyOrder_V2Activity.ORDER_FINISH);
        assertEquals(View.VISIBLE, page(5).findViewById(R.id.empty_view).getVisibility());
        assertEquals("亲，你还没有订单哦~", text(page(5), R.id.tv_no_data_info));
    }
}
