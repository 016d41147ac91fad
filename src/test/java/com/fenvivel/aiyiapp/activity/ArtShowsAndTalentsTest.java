package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.AllActivitiesActivity;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.RecommendUserActivity;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The art shows (热门活动) searched by words, and the recommended users (达人推荐) followed. */
@RunWith(RobolectricTestRunner.class)
public class ArtShowsAndTalentsTest extends ScreenTest {

    private View row(int position) {
        return rows((ViewGroup) driver.current().findViewById(R.id.rcv), R.id.tv_name).get(position);
    }

    private void search(String words) {
        type(driver.current(), R.id.et_keyword, words);
        ((EditText) driver.current().findViewById(R.id.et_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void artShowsAreSearchedAndOpen() {
        AllActivitiesActivity screen = driver.start(new Intent(app, AllActivitiesActivity.class));
        driver.until("the art shows", () -> rows(R.id.rcv, R.id.tv_name).size() == 3);
        search("青花");
        driver.until("the one found", () -> rows(R.id.rcv, R.id.tv_name).equals(Arrays.asList("青花瓷器鉴赏会")));
        assertEquals("2027.10.12-2027.10.12", text(row(0), R.id.tv_time));
        row(0).performClick();
        CommonWebViewActivity page = driver.untilOnTop(CommonWebViewActivity.class);
        assertEquals("8002", page.getIntent().getStringExtra("id"));
        assertEquals("12", page.getIntent().getStringExtra("type"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/page/artshow-8002.html"));
        page.finish();
        driver.untilOnTop(AllActivitiesActivity.class);

        search("没有这个活动");
        driver.until("none found", () -> screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关活动，换个词试试吧", text(R.id.tv_no_data_info));
        type(screen, R.id.et_keyword, "");
        tap(driver, R.id.empty_view);
        driver.until("all again", () -> screen.findViewById(R.id.rcv).getVisibility() == View.VISIBLE
                && rows(R.id.rcv, R.id.tv_name).size() == 3);
    }

    @Test
    public void recommendedUsersShowTheirCountsAndAreFollowed() {
        signedIn("13700001404", "daren04");
        driver.start(new Intent(app, RecommendUserActivity.class));
        driver.until("the users", () -> rows(R.id.rcv, R.id.tv_name).equals(Arrays.asList("城南美术馆", "林墨", "周瓷")));
        assertTrue(text(row(0), R.id.tv_tips).startsWith("笔记26  文章0  作品0  粉丝"));
        assertEquals("+ 关注", text(row(0), R.id.tv_attention));
        row(0).findViewById(R.id.tv_attention).performClick();
        driver.until("the follow", () -> text(row(0), R.id.tv_attention).equals("已关注"));
        assertTrue(server.userByPhone("13700001404").getAsJsonArray("attens").contains(new JsonPrimitive("1003")));
        row(0).findViewById(R.id.tv_attention).performClick();
        driver.until("the unfollow", () -> text(row(0), R.id.tv_attention).equals("+ 关注"));
        assertFalse(server.userByPhone("13700001404").getAsJsonArray("attens").contains(new JsonPrimitive("1003")));

        row(0).findViewById(R.id.img_head).performClick();
        assertEquals("1003", driver.untilOnTop(HomepagerActivity.class).getIntent().getStringExtra("id"));
    }
}
