package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The earlier order screen: its status tabs, the actions on an order, paying, and the screens a row opens. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest extends OrderScreenTest {

    /** Opens the screen on the tab, as its "type" asks, and waits for its list. */
    private void open(int type) {
        driver.start(new Intent(app, MyOrderActivity.class).putExtra("type", type));
        driver.until("the orders", () -> !rows().isEmpty() || driver.current().findViewById(R.id.swp_empty).getVisibility() == View.VISIBLE);
    }

    private RecyclerView list() {
        return driver.current().findViewById(R.id.rcv_orders);
    }

    private List<View> rows() {
        return rows(list(), R.id.tv_order_num);
    }

    private View row(JsonObject order) {
        return row(list(), order);
    }

    private List<String> statuses() {
        return rows(R.id.rcv_orders, R.id.tv_status);
    }

    private void pay(JsonObject order, int way) {
        pay(row(order), way);
    }

    @Test
    public void eachStatusTabListsItsOrders() {
        signedInWithOrders("13509001701", "jiudan01");
        open(MyOrderActivity.ORDER_UNPAY);
        assertEquals(List.of("待支付", "待支付"), statuses());

        RecyclerView tabs = driver.current().findViewById(R.id.rcv_type);
        tabs.scrollToPosition(MyOrderActivity.ORDER_UNRECEIVE);
        driver.step();
        tabs.findViewHolderForAdapterPosition(MyOrderActivity.ORDER_UNRECEIVE).itemView.performClick();
        driver.until("the unreceived orders", () -> statuses().equals(List.of("待收货")));
        assertEquals(View.VISIBLE, rows().get(0).findViewById(R.id.tv_confirm).getVisibility());
    }

    @Test
    public void cancelConfirmReceiptAndDeleteChangeTheOrders() {
        List<JsonObject> orders = signedInWithOrders("13509001702", "jiudan02");
        JsonObject unpaid = orders.get(0), unreceived = orders.get(3), cancelled = orders.get(5);
        open(MyOrderActivity.ORDER_ALL);

        row(unpaid).findViewById(R.id.tv_cancel).performClick();
        confirm("确定要取消订单吗?");
        driver.until("the cancel", () -> "4".equals(status(unpaid)));
        driver.until("the row 已取消", () -> "已取消".equals(text(row(unpaid), R.id.tv_status)));

        row(unreceived).findViewById(R.id.tv_confirm).performClick();
        confirm("确定已收货吗?");
        driver.until("the receipt", () -> "3".equals(status(unreceived)));

        row(cancelled).findViewById(R.id.tv_delete).performClick();
        confirm("确定要删除订单吗?");
        driver.until("the row gone", () -> row(cancelled) == null);
        assertFalse(server.orders.contains(cancelled));
    }

    @Test
    public void payingFromTheBalanceWithThePayPassword() {
        JsonObject order = signedInPaying("13509001703", "jiudan03", "135246", 100.0).get(0);
        JsonObject user = server.userByPhone("13509001703");
        open(MyOrderActivity.ORDER_UNPAY);

        pay(order, R.id.linear_banlance);
        typePayPassword("135246");
        untilToast("余额不足，请选择其他支付方式");
        assertEquals("0", status(order));

        user.addProperty("balanceSum", 2000.0);
        pay(order, R.id.linear_banlance);
        typePayPassword("135246");
        untilToast("支付成功");
        assertEquals("1", status(order));
        assertEquals(720.0, user.get("balanceSum").getAsDouble(), 0.001);
    }

    @Test
    public void payingFromTheBalanceWithoutPayPasswordAsksForOne() {
        List<JsonObject> orders = signedInWithOrders("13509001704", "jiudan04");
        open(MyOrderActivity.ORDER_UNPAY);
        pay(orders.get(0), R.id.linear_banlance);
        untilToast("请先设置支付密码");
        driver.untilOnTop(PayPassActivity.class);
    }

    @Test
    public void alipayAndWeChatEndInTheirAnswers() {
        List<JsonObject> orders = signedInWithOrders("13509001705", "jiudan05");
        open(MyOrderActivity.ORDER_UNPAY);
        pay(orders.get(0), R.id.linear_alipay);
        untilToast("支付失败");

        pay(orders.get(0), R.id.linear_weichat);
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        driver.start(ThirdLoginTest.weChatAnswer(app, WXPayEntryActivity.class, cancel));
        driver.untilOnTop(MyOrderActivity.class);
        untilToast("取消");
        assertEquals("0", status(orders.get(0)));
    }

    @Test
    public void rowsOpenTheOrderItsRatingAndItsRefund() {
        List<JsonObject> orders = signedInWithOrders("13509001706", "jiudan06");
        open(MyOrderActivity.ORDER_ALL);
        row(orders.get(2)).findViewById(R.id.linear_single).performClick();
        OrderDetailsActivity details = driver.untilOnTop(OrderDetailsActivity.class);
        assertEquals(orders.get(2).get("orderCode").getAsString(), details.getIntent().getStringExtra("orderid"));
        details.finish();

        driver.untilOnTop(MyOrderActivity.class);
        row(orders.get(4)).findViewById(R.id.tv_commit).performClick();
        driver.untilOnTop(RatingListActivity.class);
        assertEquals("订单编号:" + orders.get(4).get("orderCode").getAsString(), text(R.id.tv_info).split("\n")[0]);
        driver.current().finish();

        driver.untilOnTop(MyOrderActivity.class);
        row(orders.get(6)).findViewById(R.id.tv_back_money).performClick();
        driver.untilOnTop(RefundListActivity.class);
        assertEquals("订单编号:" + orders.get(6).get("orderCode").getAsString(), text(R.id.tv_info));
    }
}
