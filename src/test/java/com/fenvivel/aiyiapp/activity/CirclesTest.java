package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvivel.aiyiapp.AppDriver;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.AllChannelsActivity;
import com.fenvivel.aiyiapp.activity_v2.ChannelDetailsActivity;
import com.fenvivel.aiyiapp.fragement.FragmentChannelDetailsHot;
import com.fenvivel.aiyiapp.fragement.FragmentChannelDetailsNew;
import com.google.gson.JsonPrimitive;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The circles: searching them, a circle's page with joining, and its hot and newest posts. */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest extends ScreenTest {

    @Test
    public void searchFindsACircleThatOpens() {
        AllChannelsActivity screen = driver.start(new Intent(app, AllChannelsActivity.class));
        RecyclerView list = screen.findViewById(R.id.rcv);
        driver.until("the circles", () -> rows(list, R.id.tv_deal).size() == 3);
        type(screen, R.id.et_keyword, "陶瓷");
        ((EditText) screen.findViewById(R.id.et_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.until("the one found", () -> rows(list, R.id.tv_deal).size() == 1);
        assertEquals("景德镇陶瓷", text(rows(list, R.id.tv_deal).get(0), R.id.tv_name));
        rows(list, R.id.tv_deal).get(0).performClick();
        assertEquals("302", driver.untilOnTop(ChannelDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void joiningAndLeavingChangeTheCount() {
        String uid = signedIn("13700000831", "quanzi31").get("customerId").getAsString();
        driver.start(new Intent(app, ChannelDetailsActivity.class).putExtra("id", "303"));
        driver.until("the circle", () -> text(R.id.tv_persons).equals("0人已加入圈子"));
        assertEquals("# 书法入门", text(R.id.tv_channel_name));
        tap(driver, R.id.tv_add);
        driver.until("joined", () -> text(R.id.tv_persons).equals("1人已加入圈子") && text(R.id.tv_add).equals("已加入"));
        assertTrue(stored("groups", "groupId", "303").getAsJsonArray("members").contains(new JsonPrimitive(uid)));
        tap(driver, R.id.tv_add);
        driver.until("left", () -> text(R.id.tv_persons).equals("0人已加入圈子"));
    }

    @Test
    public void aCircleThatDidNotLoadIgnoresJoin() {
        driver.start(new Intent(app, ChannelDetailsActivity.class).putExtra("id", "399"));
        untilToast("内容不存在");
        tap(driver, R.id.tv_add);
        driver.settle();
        assertTrue(driver.current() instanceof ChannelDetailsActivity);
    }

    /** A circle's posts pulled again, and its page closed (back) before they arrive: the late answers leave it alone. */
    @Test
    public void aCircleClosedBeforeItsPostsArrive() {
        ActivityController<ChannelDetailsActivity> page = Robolectric.buildActivity(ChannelDetailsActivity.class,
                new Intent(app, ChannelDetailsActivity.class).putExtra("id", "301")).setup();
        driver.settle();
        synchronized (server) {
            for (Fragment tab : page.get().getSupportFragmentManager().getFragments()) {
                if (tab instanceof FragmentChannelDetailsHot || tab instanceof FragmentChannelDetailsNew) {
                    ((LRecyclerView) tab.getView().findViewById(R.id.rcv)).refresh();
                }
            }
            driver.until("the posts asked for", () -> AppDriver.server().answering());
            page.pause().stop().destroy();
        }
        driver.settle();
        assertTrue(page.get().isDestroyed());
    }

    /** A circle closed before its own details arrive: the late answer leaves the closed page alone. */
    @Test
    public void aCircleClosedBeforeItsDetailsArrive() {
        leftBeforeItsAnswers(ChannelDetailsActivity.class, new Intent(app, ChannelDetailsActivity.class).putExtra("id", "301"));
    }

    /** The list of the circle page's tab of the class. */
    private RecyclerView tab(Class<? extends Fragment> cls) {
        return list(cls, R.id.rcv);
    }

    @Test
    public void hotAndNewPostsTakeLikesAndFollows() {
        String uid = signedIn("13700000832", "quanzi32").get("customerId").getAsString();
        driver.start(new Intent(app, ChannelDetailsActivity.class).putExtra("id", "301"));
        driver.until("the posts", () -> rows(tab(FragmentChannelDetailsNew.class), R.id.tv_likes).size() > 0
                && rows(tab(FragmentChannelDetailsHot.class), R.id.tv_likes).size() > 0);
        assertEquals("今日写生，山色空蒙。", text(rows(tab(FragmentChannelDetailsHot.class), R.id.tv_likes).get(0), R.id.tv_summary));
        View newest = rows(tab(FragmentChannelDetailsNew.class), R.id.tv_likes).get(0);
        assertEquals("初学青绿，请各位指点。", text(newest, R.id.tv_summary));

        newest.findViewById(R.id.linear_like).performClick();
        driver.until("the like", () -> text(rows(tab(FragmentChannelDetailsNew.class), R.id.tv_likes).get(0), R.id.tv_likes).equals("1"));
        assertTrue(stored("messages", "id", "2005").getAsJsonArray("likes").contains(new JsonPrimitive(uid)));
        rows(tab(FragmentChannelDetailsNew.class), R.id.tv_likes).get(0).findViewById(R.id.tv_attention).performClick();
        driver.until("the follow", () -> text(rows(tab(FragmentChannelDetailsNew.class), R.id.tv_likes).get(0), R.id.tv_attention).equals("已关注"));
        assertTrue(server.userByPhone("13700000832").getAsJsonArray("attens").contains(new JsonPrimitive("1002")));
    }
}
