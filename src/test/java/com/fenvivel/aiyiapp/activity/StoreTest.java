package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.vo.ToStoreVO;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The store tab: its categories, their goods, the sub-category popup, and the goods' pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a page's goods, each a screen wide, show at once
public class StoreTest extends ScreenTest {

    private Store2Activity store() {
        return tab("商城");
    }

    /** The view of the store's page of the category at the position, once it has been made. */
    private View page(Store2Activity store, int position) {
        String tag = "android:switcher:" + R.id.pager + ":" + position;
        driver.until("page " + position, () -> store.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return store.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private List<String> goods(View page, int id) {
        return column((RecyclerView) page.findViewById(R.id.rcv_stores), id);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Opens the page's sub-category popup and taps the sub-category at the position. */
    private void subCategory(View page, int position) {
        page.findViewById(R.id.linear_type).performClick();
        ViewGroup tags = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.fl_type);
        assertEquals("全部", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(position).performClick();
    }

    @Test
    public void aSubCategoryLeavesOnlyItsGoods() {
        Store2Activity store = store();
        View painting = page(store, 0);
        driver.until("the paintings", () -> goods(painting, R.id.tv_title).size() == 3);
        assertEquals(Arrays.asList("国画", "书法", "陶瓷"), texts(store.findViewById(R.id.magicIndicator)));
        assertEquals(Arrays.asList("林墨", "林墨", "林墨"), goods(painting, R.id.tv_name));
        assertEquals("￥1280", goods(painting, R.id.tv_price).get(0));

        subCategory(painting, 2);
        driver.until("the bird paintings", () -> goods(painting, R.id.tv_title).equals(Arrays.asList("荷塘翠鸟")));
        assertEquals("花鸟", text(painting, R.id.tv_type));

        View calligraphy = page(store, 1);
        driver.until("the calligraphy", () -> goods(calligraphy, R.id.tv_title).size() == 2);
        subCategory(calligraphy, 1);
        driver.until("the empty page", () -> calligraphy.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关商品，换个分类挑选吧~", text(calligraphy, R.id.tv_no_data_info));
    }

    @Test
    public void toStoreTurnsTheStoreToTheCategory() {
        AYHttpUtil.getAllCategory(app); // as the start does, which keeps them
        driver.until("the categories kept", () -> !CoolSPUtil.getDataFromLoacl(app, "category").isEmpty());
        MainActivity main = driver.start(new Intent(app, MainActivity.class));
        EventBus.getDefault().post(new ToStoreVO("3"));
        Store2Activity store = (Store2Activity) main.getLocalActivityManager().getActivity("商城");
        assertEquals(2, ((ViewPager) store.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("商城", ((MainActivity) driver.current()).getTabHost().getCurrentTabTag());
        View ceramics = page(store, 2);
        driver.until("the ceramics", () -> goods(ceramics, R.id.tv_title).contains("青花山水瓶"));
    }

    @Test
    public void goodsOpenTheirPageAndTheirArtist() {
        View painting = page(store(), 0);
        driver.until("the paintings", () -> goods(painting, R.id.tv_title).size() == 3);
        RecyclerView list = painting.findViewById(R.id.rcv_stores);
        View first = list.getChildAt(1); // under the refresh header
        first.findViewById(R.id.img_pic).performClick();
        ProductDetailsActivity product = driver.untilOnTop(ProductDetailsActivity.class);
        assertEquals("301", product.getIntent().getStringExtra("id"));
        assertEquals("501", product.getIntent().getStringExtra("brand_id"));
        product.finish();
        driver.step();
        first.findViewById(R.id.tv_name).performClick();
        assertEquals("501", driver.untilOnTop(ArtistDetailsActivity.class).getIntent().getStringExtra("id"));
    }
}
