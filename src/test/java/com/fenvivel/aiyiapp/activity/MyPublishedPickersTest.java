package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.MySendedWorksActivity;
import com.fenvivel.aiyiapp.activity_v2.MyVideosActivity;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.fenvivel.aiyiapp.vo.SelectVideoBean;
import com.fenvivel.aiyiapp.vo.SelectWorkBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Linking the user's own works to a video, and own videos to a work: the lists the publishing screens open. */
@RunWith(RobolectricTestRunner.class)
public class MyPublishedPickersTest extends PublishingTest {

    private boolean checked(int position) {
        return ((CheckBox) row(R.id.rcv, position).findViewById(R.id.cb_select)).isChecked();
    }

    @Test
    public void ownWorksAreListedAndThreeAtMostLinked() {
        JsonObject user = signedIn("13600001121", "lianjie21");
        String[] works = new String[4];
        for (int i = 0; i < works.length; i++) {
            works[i] = published(user, "1", "worksName", "瓷瓶" + i).get("id").getAsString();
        }
        published(user, "5", "title", "拉坯");
        MySendedWorksActivity screen = driver.start(new Intent(app, MySendedWorksActivity.class).putExtra("select", works[1]));
        // the header row comes first, then the works, newest first, and no video
        assertEquals("瓷瓶3", text(row(R.id.rcv, 1), R.id.tv_name));
        assertEquals("瓷瓶0", text(row(R.id.rcv, 4), R.id.tv_name));
        assertEquals(6, ((RecyclerView) screen.findViewById(R.id.rcv)).getAdapter().getItemCount());
        assertTrue("the work chosen before", checked(3));
        tapIn(R.id.rcv, 1, R.id.linear_select);
        tapIn(R.id.rcv, 2, R.id.linear_select);
        tapIn(R.id.rcv, 4, R.id.linear_select);
        untilToast("最多只能选择三个作品");
        assertFalse(checked(4));

        tapRow(R.id.rcv, 2);
        Intent detail = driver.untilOnTop(WorksDetailActivity.class).getIntent();
        assertEquals(works[2], detail.getStringExtra("id"));
        assertFalse(detail.getBooleanExtra("skip", true));
        back();

        assertConfirmed(screen, works[3], works[2], works[1]);
    }

    /** Confirms the picks, and checks the screen hands back these works in this order. */
    private void assertConfirmed(Activity screen, String... ids) {
        confirm();
        List<MomentsListVO.MessagesBean> chosen = new Gson().fromJson(
                shadowOf(screen).getResultIntent().getStringExtra("work"), SelectWorkBean.class).getWorks();
        assertEquals(ids.length, chosen.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], chosen.get(i).getId());
        }
    }

    @Test
    public void worksPickedOrDroppedStaySoAfterAPull() {
        JsonObject user = signedIn("13600001124", "lianjie24");
        String[] works = new String[4];
        for (int i = 0; i < works.length; i++) {
            works[i] = published(user, "1", "worksName", "茶罐" + i).get("id").getAsString();
        }
        MySendedWorksActivity screen = driver.start(new Intent(app, MySendedWorksActivity.class).putExtra("select", works[0]));
        assertTrue("the work chosen before", checked(4));
        tapIn(R.id.rcv, 4, R.id.linear_select);
        tapIn(R.id.rcv, 1, R.id.linear_select);
        tapIn(R.id.rcv, 2, R.id.linear_select);
        tapIn(R.id.rcv, 3, R.id.linear_select);
        ((LRecyclerView) screen.findViewById(R.id.rcv)).refresh();
        driver.settle();
        assertTrue(checked(1) && checked(2) && checked(3));
        assertFalse(checked(4));

        assertConfirmed(screen, works[3], works[2], works[1]);
    }

    @Test
    public void ownVideosAreListedSearchedAndLinked() {
        JsonObject user = signedIn("13600001122", "lianjie22");
        published(user, "5", "title", "拉坯");
        String video = published(user, "5", "title", "修坯").get("id").getAsString();
        published(user, "1", "worksName", "茶盏");
        MyVideosActivity screen = driver.start(new Intent(app, MyVideosActivity.class).putExtra("select", ""));
        assertEquals("拉坯", text(row(R.id.rcv, 2), R.id.tv_name));
        RecyclerView list = screen.findViewById(R.id.rcv);
        int shown = list.getAdapter().getItemCount();
        EditText keyword = screen.findViewById(R.id.et_keyword);
        keyword.setText("修");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.until("the search", () -> list.getAdapter().getItemCount() == shown - 1);
        assertEquals("修坯", text(row(R.id.rcv, 1), R.id.tv_name));
        tapRow(R.id.rcv, 1);
        Intent detail = driver.untilOnTop(MomentDetailActivity.class).getIntent();
        assertEquals(video, detail.getStringExtra("id"));
        back();
        tapIn(R.id.rcv, 1, R.id.linear_select);
        confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<MomentsListVO.MessagesBean> chosen = new Gson().fromJson(
                shadowOf(screen).getResultIntent().getStringExtra("video"), SelectVideoBean.class).getVideos();
        assertEquals(1, chosen.size());
        assertEquals(video, chosen.get(0).getId());
    }

    @Test
    public void confirmingBeforeThePageLoadedLinksNoVideo() {
        signedIn("13600001123", "lianjie23");
        MyVideosActivity screen = driver.start(new Intent(app, MyVideosActivity.class).putExtra("select", ""));
        screen.findViewById(com.njcool.lzccommon.R.id.cool_tv_right).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0, new Gson().fromJson(shadowOf(screen).getResultIntent().getStringExtra("video"),
                SelectVideoBean.class).getVideos().size());
    }
}
