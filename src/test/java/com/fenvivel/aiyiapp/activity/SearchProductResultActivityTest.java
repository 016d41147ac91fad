package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenvivel.aiyiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The earlier goods search results: the sort tabs and the brand and price filter. */
@RunWith(RobolectricTestRunner.class)
public class SearchProductResultActivityTest extends ScreenTest {

    /** Waits until the results count so many, the first titled so. */
    private void untilResults(int count, String first) {
        RecyclerView results = driver.current().findViewById(R.id.rcv_search);
        driver.until(count + " results from " + first, () -> results.getAdapter().getItemCount() == count
                && rows(R.id.rcv_search, R.id.tv_title).get(0).equals(first));
    }

    @Test
    public void sortTabsAndTheFilterReloadTheResults() {
        driver.start(new Intent(app, SearchProductResultActivity.class).putExtra("key", "周瓷").putExtra("cateId", "3"));
        untilResults(11, "青花山水瓶");
        assertEquals("周瓷", text(R.id.et_key));
        tap(driver, R.id.linear_sales);
        untilResults(11, "粉彩茶盏");
        tap(driver, R.id.linear_price);
        untilResults(11, "青花山水瓶");
        tap(driver, R.id.linear_price);
        untilResults(11, "青瓷茶杯");
        tap(driver, R.id.linear_price);
        untilResults(11, "青花山水瓶");
        tap(driver, R.id.linear_default);
        driver.settle();
        untilResults(11, "青花山水瓶");

        tap(driver, R.id.tv_filter);
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.et_min)).setText("400");
        ((EditText) filter.findViewById(R.id.et_max)).setText("300");
        filter.findViewById(R.id.tv_confirm).performClick();
        untilToast("最高价不能小于最低价");

        ((EditText) filter.findViewById(R.id.et_min)).setText("200");
        filter.findViewById(R.id.tv_confirm).performClick();
        untilResults(3, "粉彩茶盏");
    }

    @Test
    public void theFilterTakesALargePriceAndShowsTheBrandsItSends() {
        driver.start(new Intent(app, SearchProductResultActivity.class).putExtra("key", "周瓷").putExtra("cateId", "3"));
        untilResults(11, "青花山水瓶");
        tap(driver, R.id.tv_filter);
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        ViewGroup brands = filter.findViewById(R.id.fl_filter);
        brands.getChildAt(0).performClick();
        ((EditText) filter.findViewById(R.id.et_min)).setText("1");
        ((EditText) filter.findViewById(R.id.et_max)).setText("99999999999");
        filter.findViewById(R.id.tv_confirm).performClick();
        driver.settle();
        untilResults(11, "青花山水瓶");

        tap(driver, R.id.tv_filter);
        ViewGroup shown = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.fl_filter);
        assertTrue("the brand sent shows chosen", shown.getChildAt(0).isSelected());
    }
}
