package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.fenvivel.aiyiapp.AppDriver;
import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The account's flow: pages of 20, the sign of each record, the filter and the empty list. */
@RunWith(RobolectricTestRunner.class)
public class FlowDetailsActivityTest extends ScreenTest {

    private static JsonObject trade(String remark, String type, String time) {
        JsonObject trade = new JsonObject();
        trade.addProperty("tradeRemark", remark);
        trade.addProperty("orderType", type);
        trade.addProperty("orderPrice", "100");
        trade.addProperty("time1", time);
        return trade;
    }

    private void open(String phone, JsonArray trades) {
        signedIn(phone, "liushui20").add("trades", trades);
        driver.start(new Intent(app, FlowDetailsActivity.class));
    }

    /** The rows the list holds, less its header and footer. */
    private int rowCount() {
        return ((RecyclerView) driver.current().findViewById(R.id.lv_flow_details)).getAdapter().getItemCount() - 2;
    }

    @Test
    public void recordsComeInPagesOfTwentyWithTheirSigns() {
        JsonArray trades = new JsonArray();
        for (int day = 1; day <= 25; day++) {
            trades.add(trade(day == 25 ? "账户充值" : "购买作品", day == 25 ? "0" : "1", String.format("2024-04-%02d 10:00:00", day)));
        }
        open("13600000091", trades);
        driver.until("the first page", () -> rowCount() == 20);
        assertEquals(Arrays.asList("账户充值", "购买作品"), rows(R.id.lv_flow_details, R.id.tv_title).subList(0, 2));
        assertEquals(Arrays.asList("+", "-"), rows(R.id.lv_flow_details, R.id.tv_money_tag).subList(0, 2));
        assertEquals("￥100", rows(R.id.lv_flow_details, R.id.tv_money).get(0));

        driver.current().findViewById(R.id.lv_flow_details).scrollBy(0, 100000);
        driver.until("the second page", () -> rowCount() == 25);
    }

    /** Opens the date picker of the row, turns its wheels to the date as a swipe does, and confirms. */
    static void pickDate(AppDriver driver, int row, int... date) {
        Dialog picker = picker(driver, row);
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(com.njcool.lzccommon.R.id.cool_pick_content)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            int old = wheel.getValue();
            wheel.setValue(date[i]);
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            if (listener != null) listener.onValueChange(wheel, old, date[i]);
        }
        picker.findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
    }

    static Dialog picker(AppDriver driver, int row) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(driver, row);
        driver.until("the picker", () -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void filterShowsOnlyTheTypeBetweenTheDates() {
        JsonArray trades = new JsonArray();
        trades.add(trade("账户充值", "0", "2024-03-01 09:00:00"));
        trades.add(trade("三月提现", "2", "2024-03-10 09:00:00"));
        trades.add(trade("购买作品", "1", "2024-03-12 09:00:00"));
        trades.add(trade("五月提现", "2", "2024-05-20 09:00:00"));
        open("13600000092", trades);
        driver.until("the records", () -> rowCount() == 4);

        tap(driver, com.njcool.lzccommon.R.id.cool_top_right);
        assertEquals(View.VISIBLE, driver.current().findViewById(R.id.linear_filter).getVisibility());
        Dialog types = picker(driver, R.id.tv_type);
        ((NumberPicker) types.findViewById(com.njcool.lzccommon.R.id.cool_wheel)).setValue(1);
        types.findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        assertEquals("账户提现", text(R.id.tv_type));
        pickDate(driver, R.id.tv_start_time, 2024, 3, 1);
        pickDate(driver, R.id.tv_end_time, 2024, 3, 31);
        assertEquals("2024-03-31", text(R.id.tv_end_time));
        tap(driver, R.id.tv_confirm);

        driver.until("the filtered records", () -> rowCount() == 1);
        assertEquals(View.GONE, driver.current().findViewById(R.id.linear_filter).getVisibility());
        assertEquals(Arrays.asList("三月提现"), rows(R.id.lv_flow_details, R.id.tv_title));
    }

    @Test
    public void noRecordsShowTheEmptyText() {
        open("13600000093", new JsonArray());
        driver.until("the empty view", () -> driver.current().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("暂无流水数据~", text(R.id.tv_no_data_info));
    }
}
