package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.activity.CoolWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The points: records in pages of 20 with their sign, and the rules page. */
@RunWith(RobolectricTestRunner.class)
public class MyScoresActivityTest extends ScreenTest {

    private int rowCount() {
        return ((RecyclerView) driver.current().findViewById(R.id.lv_scoles)).getAdapter().getItemCount();
    }

    @Test
    public void recordsInPagesWithTheirSignsAndTheRules() {
        JsonArray credits = new JsonArray();
        for (int day = 1; day <= 25; day++) {
            JsonObject credit = new JsonObject();
            credit.addProperty("pointType", day == 25 ? "1" : "2");
            credit.addProperty("point", String.valueOf(day));
            credit.addProperty("pointDetail", day == 25 ? "签到" : "积分抵扣");
            credit.addProperty("time1", String.format("2024-06-%02d 08:00:00", day));
            credits.add(credit);
        }
        signedIn("13600000101", "jifen101").add("credits", credits);
        driver.start(new Intent(app, MyScoresActivity.class));
        driver.until("the first page", () -> rowCount() == 20);
        assertEquals(Arrays.asList("+", "-"), rows(R.id.lv_scoles, R.id.tv_tag).subList(0, 2));
        assertEquals(Arrays.asList("25", "24"), rows(R.id.lv_scoles, R.id.tv_scole).subList(0, 2));
        assertEquals("签到", rows(R.id.lv_scoles, R.id.tv_summary).get(0));

        driver.current().findViewById(R.id.lv_scoles).scrollBy(0, 100000);
        driver.until("the second page", () -> rowCount() == 25);

        tap(driver, com.njcool.lzccommon.R.id.cool_tv_right);
        CoolWebViewActivity rules = driver.untilOnTop(CoolWebViewActivity.class);
        assertEquals("https://m.artmkt.com/information/205", rules.getIntent().getStringExtra("url"));
    }
}
