package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The logistics of an order, as a shipped order's row opens it. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsInfoActivityTest extends OrderScreenTest {

    @Test
    public void aShippedOrderShowsItsSteps() {
        JsonObject order = signedInWithOrders("13509000081", "wuliu81").get(3);
        openOrders(MyOrder_V2Activity.ORDER_UNRECEIVE);
        row(3, order).findViewById(R.id.tv_look).performClick();
        LogisticsInfoActivity screen = driver.untilOnTop(LogisticsInfoActivity.class);
        driver.until("the company", () -> "顺丰速运".equals(text(R.id.tv_company)));
        assertEquals("SF1000000001", text(R.id.tv_num));
        RecyclerView steps = screen.findViewById(R.id.lv_details);
        driver.until("the steps", () -> steps.getChildCount() == 3);
        TextView first = steps.getChildAt(0).findViewById(R.id.title);
        assertEquals("【南京市】快件已到达玄武营业点，正在派送", first.getText().toString());
        assertEquals(Color.GREEN, first.getCurrentTextColor());
        assertEquals("2018-06-04 16:05:00", text(steps.getChildAt(2), R.id.time));
    }

    @Test
    public void anUnshippedOrderHasNoLogisticsYet() {
        List<JsonObject> orders = signedInWithOrders("13509000082", "wuliu82");
        driver.start(new Intent(app, LogisticsInfoActivity.class).putExtra("id", orders.get(2).get("orderId").getAsString()));
        untilToast("该订单暂无物流信息");
        assertEquals("", text(R.id.tv_num));
    }
}
