package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.vo.UserInfoVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The earlier art gallery: my art as cards, and the source filter. */
@RunWith(RobolectricTestRunner.class)
public class MyArtistRoomActivityTest extends ScreenTest {

    /** Opens the gallery for the signed-in user, as the profile the app keeps has it. */
    private void open() {
        UserInfoVO user = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(app, "user"), UserInfoVO.class);
        driver.start(new Intent(app, MyArtistRoomActivity.class).putExtra("user", user));
    }

    private void untilCards(int count) {
        RecyclerView cards = driver.current().findViewById(R.id.recyclerView);
        driver.until(count + " cards", () -> cards.getAdapter().getItemCount() == count);
    }

    /** Picks the source in the filter popup. */
    private View filter() {
        tap(driver, R.id.img_filter);
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aSellersArtBySource() {
        driver.signIn("13800000001", "shanshui88");
        open();
        untilCards(9);
        filter().findViewById(R.id.linear_favorite).performClick();
        untilCards(2);
        assertEquals(View.VISIBLE, filter().findViewById(R.id.linear_out).getVisibility());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.linear_order).performClick();
        untilCards(4);
        filter().findViewById(R.id.linear_out).performClick();
        untilCards(3);
        assertEquals("溪山清远", rows(R.id.recyclerView, R.id.tv_name).get(0));
    }

    @Test
    public void aBuyerHasNoPublishedSourceAndAnEmptyGallery() {
        signedIn("13600001741", "yishuguan41");
        open();
        driver.until("the empty gallery", () -> driver.current().findViewById(R.id.swp_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, filter().findViewById(R.id.linear_out).getVisibility());
    }
}
