package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The earlier store: its categories from the cache, a category's and a sub-category's goods, and where a goods row leads. */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest extends ScreenTest {

    private RecyclerView goods() {
        return driver.current().findViewById(R.id.rcv_stores);
    }

    /** Waits until the store shows the count of goods, the first titled so. */
    private void untilGoods(int count, String first) {
        driver.until(count + " goods from " + first, () -> goods().getAdapter().getItemCount() == count
                && rows(R.id.rcv_stores, R.id.tv_title).get(0).equals(first));
    }

    @Test
    public void categoriesAndSubCategoriesReloadTheGoodsWhichLeadToTheirPages() {
        AYHttpUtil.getAllCategory(app);
        driver.until("the cached categories", () -> !CoolSPUtil.getDataFromLoacl(app, "category").isEmpty());
        driver.start(new Intent(app, StoreActivity.class));
        untilGoods(3, "溪山清远");
        assertEquals("全部", text(driver.current().findViewById(R.id.linear_type), R.id.tv_type));

        ((ViewGroup) driver.current().findViewById(R.id.rcv_filter)).getChildAt(2).performClick();
        untilGoods(11, "青花山水瓶");

        ((ViewGroup) driver.current().findViewById(R.id.rcv_filter)).getChildAt(0).performClick();
        untilGoods(3, "溪山清远");
        tap(driver, R.id.linear_type);
        ViewGroup tags = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.fl_type);
        assertEquals("花鸟", ((TextView) tags.getChildAt(2)).getText().toString());
        tags.getChildAt(2).performClick();
        untilGoods(1, "荷塘翠鸟");

        View row = goods().getChildAt(0);
        row.findViewById(R.id.img_pic).performClick();
        assertEquals("303", driver.untilOnTop(ProductDetailsActivity.class).getIntent().getStringExtra("id"));
        driver.current().finish();
        driver.untilOnTop(StoreActivity.class);
        goods().getChildAt(0).findViewById(R.id.tv_name).performClick();
        assertEquals("501", driver.untilOnTop(ArtistDetailsActivity.class).getIntent().getStringExtra("id"));
    }
}
