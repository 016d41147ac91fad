package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.SelectChannelActivity;
import com.fenvivel.aiyiapp.vo.GetAllChannelsVO;
import com.fenvivel.aiyiapp.vo.SelectChannelBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Choosing the circles to publish in, as the publishing screens open SelectChannelActivity. */
@RunWith(RobolectricTestRunner.class)
public class SelectChannelActivityTest extends PublishingTest {

    /** A fourth circle beside the three of the seed, for this test alone. */
    @Before
    public void fourthCircle() {
        JsonObject fourth = new JsonObject();
        fourth.addProperty("groupId", "399");
        fourth.addProperty("name", "篆刻印章");
        fourth.addProperty("desc", "");
        fourth.addProperty("img", "");
        fourth.add("members", new JsonArray());
        server.content().getAsJsonArray("groups").add(fourth);
    }

    /** The circles go back to those of the seed: the fourth, and any a test created. */
    @After
    public void seededCirclesOnly() {
        JsonArray groups = server.content().getAsJsonArray("groups");
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (groups.get(i).getAsJsonObject().get("groupId").getAsInt() >= 399) groups.remove(i);
        }
    }

    private SelectChannelActivity open(String select) {
        SelectChannelActivity screen = driver.start(new Intent(app, SelectChannelActivity.class).putExtra("select", select));
        row(R.id.rcv, 0);
        return screen;
    }

    private boolean marked(int position) {
        return row(R.id.rcv, position).findViewById(R.id.img_status).getVisibility() == View.VISIBLE;
    }

    @Test
    public void threeCirclesAtMostAreHandedBack() {
        signedIn("13600001111", "quanzi11");
        SelectChannelActivity screen = open("302");
        assertTrue("the circle chosen before", marked(1));
        tapRow(R.id.rcv, 1);
        confirm();
        untilToast("未选择任何圈子");

        tapRow(R.id.rcv, 0);
        tapRow(R.id.rcv, 2);
        tapRow(R.id.rcv, 3);
        tapRow(R.id.rcv, 1);
        untilToast("最多只能选择三个圈子");
        confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<GetAllChannelsVO.GroupsBean> chosen = new Gson().fromJson(
                shadowOf(screen).getResultIntent().getStringExtra("channel"), SelectChannelBean.class).getChannels();
        assertEquals(3, chosen.size());
        assertEquals("301", chosen.get(0).getGroupId());
        assertEquals("303", chosen.get(1).getGroupId());
        assertEquals("399", chosen.get(2).getGroupId());
    }

    private void search(String key) {
        type(R.id.et_key, key);
        ((EditText) driver.current().findViewById(R.id.et_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void checksASearchDropsLeaveRoomForOthers() {
        signedIn("13600001113", "quanzi13");
        SelectChannelActivity screen = open("");
        tapRow(R.id.rcv, 0);
        tapRow(R.id.rcv, 1);
        tapRow(R.id.rcv, 2);
        search("篆刻");
        driver.until("the one found", () -> rows(R.id.rcv, R.id.tv_name).equals(Collections.singletonList("# 篆刻印章")));
        tapRow(R.id.rcv, 0);
        assertTrue("the circle found is checked", marked(0));
        confirm();
        List<GetAllChannelsVO.GroupsBean> chosen = new Gson().fromJson(
                shadowOf(screen).getResultIntent().getStringExtra("channel"), SelectChannelBean.class).getChannels();
        assertEquals(1, chosen.size());
        assertEquals("399", chosen.get(0).getGroupId());
    }

    @Test
    public void searchFindsCirclesAndANameNothingMatchesIsCreated() {
        signedIn("13600001112", "quanzi12");
        open("");
        search("陶瓷");
        driver.until("the one found", () -> rows(R.id.rcv, R.id.tv_name).equals(Collections.singletonList("# 景德镇陶瓷")));
        String name = "紫砂壶" + System.nanoTime();
        search(name);
        driver.until("nothing found", () -> driver.current().findViewById(R.id.linear_no_date).getVisibility() == View.VISIBLE);
        assertEquals("#" + name, text(R.id.tv_channel_new));
        tap(R.id.tv_create);
        driver.until("the new circle", () -> driver.current().findViewById(R.id.swp).getVisibility() == View.VISIBLE);
        assertEquals("# " + name, text(row(R.id.rcv, 0), R.id.tv_name));
    }
}
