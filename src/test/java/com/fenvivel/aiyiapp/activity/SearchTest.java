package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Searching the goods: the search screen with its history and hot tags, and the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ScreenTest {

    private SearchActivity searchFromTheStore() {
        tab("商城").findViewById(R.id.img_search).performClick();
        return driver.untilOnTop(SearchActivity.class);
    }

    private void search(String word) {
        type(driver.current(), R.id.et_key, word);
        ((EditText) driver.current().findViewById(R.id.et_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.step();
    }

    private List<String> history() {
        return rows(R.id.lv_history, R.id.tv_name);
    }

    /** The results screen the search opened, for the key, once its goods are in. */
    private void resultsFor(String key) {
        SearchResultV2Activity results = driver.untilOnTop(SearchResultV2Activity.class);
        assertEquals(key, results.getIntent().getStringExtra("key"));
        assertFalse(driver.isOpen(SearchActivity.class));
        loaded(results);
    }

    private void loaded(SearchResultV2Activity results) {
        driver.until("the results", () -> !rows(R.id.rcv_search, R.id.tv_title).isEmpty()
                || results.findViewById(R.id.swp_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aWordSearchedIsKeptAndTheHistoryAndHotTagsSearchWithoutKeeping() {
        searchFromTheStore();
        search("");
        untilToast("请输入搜索内容");
        search("山水");
        resultsFor("山水");
        tap(driver, R.id.et_key);

        SearchActivity again = driver.untilOnTop(SearchActivity.class);
        assertEquals("山水", text(R.id.et_key));
        driver.until("the history", () -> history().equals(Arrays.asList("山水")));
        ListView list = again.findViewById(R.id.lv_history);
        list.performItemClick(list.getChildAt(0), 0, 0);
        driver.step();
        resultsFor("山水");
        tap(driver, R.id.et_key);

        driver.untilOnTop(SearchActivity.class);
        driver.until("the history", () -> history().equals(Arrays.asList("山水")));
        ViewGroup hot = driver.current().findViewById(R.id.fl_hot);
        String tag = tags(R.id.fl_hot).get(0);
        hot.getChildAt(0).performClick();
        driver.step();
        resultsFor(tag);
        tap(driver, R.id.et_key);
        driver.untilOnTop(SearchActivity.class);
        driver.until("the history", () -> history().equals(Arrays.asList("山水")));
    }

    @Test
    public void historyRowsAreDeletedOneByOneOrAll() {
        searchFromTheStore();
        search("花鸟");
        resultsFor("花鸟");
        tap(driver, R.id.et_key);
        driver.untilOnTop(SearchActivity.class);
        search("青花");
        resultsFor("青花");
        tap(driver, R.id.et_key);
        driver.untilOnTop(SearchActivity.class);
        driver.until("the history", () -> history().equals(Arrays.asList("青花", "花鸟")));

        ListView list = driver.current().findViewById(R.id.lv_history);
        list.getChildAt(1).findViewById(R.id.img_delete).performClick();
        driver.until("one row gone", () -> history().equals(Arrays.asList("青花")));
        tap(driver, R.id.tv_clear);
        driver.until("all gone", () -> history().isEmpty());
        assertEquals(View.GONE, driver.current().findViewById(R.id.tv_clear).getVisibility());
    }

    private SearchResultV2Activity results(String key) {
        SearchResultV2Activity results = driver.start(new Intent(app, SearchResultV2Activity.class).putExtra("key", key));
        loaded(results);
        return results;
    }

    private void untilShown(String... titles) {
        driver.until(Arrays.toString(titles), () -> rows(R.id.rcv_search, R.id.tv_title).equals(Arrays.asList(titles)));
    }

    @Test
    public void resultsSortInEachOrderAndShowAsGridOrList() {
        SearchResultV2Activity screen = results("林墨");
        untilShown("溪山清远", "春山图", "荷塘翠鸟");
        assertEquals(Arrays.asList("林墨", "林墨", "林墨"), rows(R.id.rcv_search, R.id.tv_tips));
        assertEquals("￥860", rows(R.id.rcv_search, R.id.tv_price).get(1));
        RecyclerView list = screen.findViewById(R.id.rcv_search);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        tap(driver, R.id.cb_change);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);

        tap(driver, R.id.linear_sales);
        untilShown("春山图", "溪山清远", "荷塘翠鸟");
        tap(driver, R.id.linear_price);
        untilShown("溪山清远", "春山图", "荷塘翠鸟");
        tap(driver, R.id.linear_price);
        untilShown("荷塘翠鸟", "春山图", "溪山清远");
        tap(driver, R.id.linear_price);
        untilShown("溪山清远", "春山图", "荷塘翠鸟");

        tap(driver, R.id.linear_default);
        driver.settle();
        untilShown("溪山清远", "春山图", "荷塘翠鸟");
        tap(driver, R.id.linear_default);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.linear_near).performClick();
        untilShown("荷塘翠鸟", "溪山清远", "春山图");
        tap(driver, R.id.linear_default);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.linear_most).performClick();
        untilShown("溪山清远", "荷塘翠鸟", "春山图");
    }

    @Test
    public void resultsComeFifteenAPageAndTheFilterNarrowsThem() {
        SearchResultV2Activity screen = results("");
        RecyclerView list = screen.findViewById(R.id.rcv_search);
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        driver.until("the next page", () -> list.getAdapter().getItemCount() == 16);

        tap(driver, R.id.tv_filter);
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        ViewGroup brands = filter.findViewById(R.id.fl_filter);
        assertEquals("周瓷", ((TextView) brands.getChildAt(2)).getText().toString());
        brands.getChildAt(2).performClick();
        ((EditText) filter.findViewById(R.id.et_min)).setText("500");
        ((EditText) filter.findViewById(R.id.et_max)).setText("400");
        filter.findViewById(R.id.tv_confirm).performClick();
        untilToast("最高价不能小于最低价");
        ((EditText) filter.findViewById(R.id.et_max)).setText("1000");
        filter.findViewById(R.id.tv_confirm).performClick();
        untilShown("紫砂壶", "汝窑香炉");
    }

    @Test
    public void noneFoundShowsSo() {
        SearchResultV2Activity screen = results("没有这件作品");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.swp_empty).getVisibility());
        assertEquals("没有找到相关商品，换个词试试吧", text(R.id.tv_no_data_info));
    }

    @Test
    public void theFilterTakesALargePrice() {
        results("林墨");
        untilShown("溪山清远", "春山图", "荷塘翠鸟");
        tap(driver, R.id.tv_filter);
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.et_min)).setText("1");
        ((EditText) filter.findViewById(R.id.et_max)).setText("99999999999");
        filter.findViewById(R.id.tv_confirm).performClick();
        driver.settle();
        untilShown("溪山清远", "春山图", "荷塘翠鸟");
    }
}
