package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvivel.aiyiapp.AppDriver;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.AllExhibitionCommitsActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionPersonActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionPhotosActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionScheduleActivity;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.njcool.lzccommon.view.floatingeditor.FloatEditorActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.im.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The exhibition page as the home feed opens it (a String id), and what it does. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionActivityTest extends ScreenTest {

    static final String SHOW = "7001";

    ExhibitionActivity open(String id) {
        ExhibitionActivity screen = driver.start(new Intent(app, ExhibitionActivity.class).putExtra("id", id));
        driver.until("the exhibition", () -> !text(R.id.tv_title).isEmpty());
        return screen;
    }

    private int likes() {
        return Integer.parseInt(text(R.id.tv_likes).replace("人点赞", ""));
    }

    private int icon(int id) {
        return shadowOf(((ImageView) driver.current().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Writes the text in the input sheet that opens, submits it, and hands back the sheet's title. */
    static String write(AppDriver driver, String text) {
        FloatEditorActivity editor = driver.untilOnTop(FloatEditorActivity.class);
        type(editor, R.id.et_content, text);
        editor.findViewById(R.id.tv_submit).performClick();
        return ((TextView) editor.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps the view and hands back the screen it asks for, before the driver starts it. */
    static Intent started(Activity screen, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        return started == null ? null : started.intent;
    }

    @Test
    public void openingShowsTheExhibitionAndScrollingPagesItsWorks() {
        ExhibitionActivity screen = open(SHOW);
        assertEquals("青绿山水特展", text(R.id.tv_title));
        assertEquals("2027.03.01-2027.04.30", text(R.id.tv_time));
        assertEquals("城南美术馆", text(R.id.tv_address));
        assertTrue(text(R.id.tv_likes).matches("\\d+人点赞"));
        assertEquals("作品(32)", text(R.id.tv_goods_num));
        assertEquals("添加行程", text(R.id.tv_exhibition_notice));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_commits).getVisibility());
        driver.until("tags and people", () -> rows(R.id.rcv_tags, R.id.tv_channel).contains("国画")
                && rows(R.id.rcv_persons, R.id.tv_name).contains("周瓷"));
        RecyclerView works = screen.findViewById(R.id.rcv_goods);
        assertEquals(30, works.getAdapter().getItemCount());
        screen.findViewById(R.id.nsv).scrollBy(0, 1000000);
        driver.until("the second page", () -> works.getAdapter().getItemCount() == 32);

        open("7002");
        assertEquals(View.GONE, driver.current().findViewById(R.id.linear_commits).getVisibility());

        ExhibitionActivity none = driver.start(new Intent(app, ExhibitionActivity.class));
        assertTrue(none.isFinishing());
    }

    @Test
    public void anUnknownExhibitionSaysSo() {
        driver.start(new Intent(app, ExhibitionActivity.class).putExtra("id", "9999"));
        untilToast("展览不存在");
    }

    @Test
    public void aLikeIsStoredAndTakenBack() {
        open(SHOW);
        tap(driver, R.id.linear_like);
        driver.untilOnTop(LoginActivity.class);

        driver.close();
        signedIn("13600001201", "zhanlan01");
        open(SHOW);
        int before = likes();
        tap(driver, R.id.linear_like);
        driver.until("the like", () -> likes() == before + 1);
        assertEquals(R.mipmap.icon_exhibition_like_checked, icon(R.id.img_like));
        tap(driver, R.id.linear_like);
        driver.until("the like taken back", () -> likes() == before);
        assertEquals(R.mipmap.icon_exhibition_like_normal, icon(R.id.img_like));
    }

    @Test
    public void aCommentIsStoredAndShown() {
        signedIn("13600001202", "zhanlan02");
        open(SHOW);
        tap(driver, R.id.tv_commit);
        assertEquals("评论", write(driver, ""));
        untilToast("无内容");
        driver.untilOnTop(ExhibitionActivity.class);

        tap(driver, R.id.tv_commit);
        write(driver, "层次分明，设色雅致");
        driver.untilOnTop(ExhibitionActivity.class);
        driver.until("the comment", () -> rows(R.id.rcv_commits, R.id.tv_content).contains("层次分明，设色雅致"));
    }

    @Test
    public void aPageThatDidNotLoadIgnoresLikeAndComment() {
        signedIn("13600001205", "zhanlan05");
        driver.start(new Intent(app, ExhibitionActivity.class).putExtra("id", "9999"));
        untilToast("展览不存在");
        tap(driver, R.id.linear_like);
        tap(driver, R.id.tv_commit);
        driver.settle();
        assertTrue(driver.current() instanceof ExhibitionActivity);
    }

    @Test
    public void theOrganiserIsFollowedAndChattedWith() {
        signedIn("13600001203", "zhanlan03");
        open(SHOW);
        tap(driver, R.id.tv_contact);
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("城南美术馆", ((TextView) contact.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("让艺术走近每个人", ((TextView) contact.findViewById(R.id.tv_summary)).getText().toString());
        TextView follow = contact.findViewById(R.id.tv_attention);
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        assertEquals("已关注", follow.getText().toString());
        contact.findViewById(R.id.tv_chat).performClick();
        ChatActivity chat = driver.untilOnTop(ChatActivity.class);
        assertEquals("im1003", chat.getIntent().getStringExtra("identify"));
        assertEquals(TIMConversationType.C2C, chat.getIntent().getSerializableExtra("type"));

        open(SHOW);
        tap(driver, R.id.tv_contact);
        assertEquals("已关注", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_attention)).getText().toString());
    }

    @Test
    public void sharingCopiesTheExhibitionsLinkOrSaysItCant() {
        open(SHOW);
        tap(driver, R.id.tv_share);
        driver.until("the share popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_copy).performClick();
        assertEquals("青绿山水特展,二十位画家的青绿山水新作。, " + AYConsts.BaseUrl + "page/exhibit-7001.html", clipboard());

        open("7003");
        tap(driver, R.id.tv_share);
        untilToast("不支持分享");
    }

    @Test
    public void thePageOpensItsPhotosDetailsPeopleSummaryCommentsAndWorks() {
        ExhibitionActivity screen = open(SHOW);
        assertEquals(SHOW, started(screen, screen.findViewById(R.id.tv_photos)).getStringExtra("id"));
        Intent detail = started(screen, screen.findViewById(R.id.tv_more_info));
        assertEquals(ExhibitionDetailActivity.class.getName(), detail.getComponent().getClassName());
        Intent people = started(screen, screen.findViewById(R.id.tv_more_person));
        assertEquals(ExhibitionPersonActivity.class.getName(), people.getComponent().getClassName());
        assertEquals(SHOW, people.getStringExtra("id"));
        Intent summary = started(screen, screen.findViewById(R.id.tv_summary));
        assertEquals(AYConsts.BaseUrl + "page/exhibit-7001.html", summary.getStringExtra("url"));
        Intent comments = started(screen, screen.findViewById(R.id.tv_more_commits));
        assertEquals(AllExhibitionCommitsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("青绿山水特展", comments.getStringExtra("title"));
        RecyclerView works = screen.findViewById(R.id.rcv_goods);
        driver.until("the works", () -> works.getChildCount() > 0);
        Intent work = started(screen, works.getChildAt(0));
        assertEquals(WorksDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("2002", work.getStringExtra("id"));
        assertEquals(ExhibitionPhotosActivity.class.getName(),
                started(screen, screen.findViewById(R.id.img_cover)).getComponent().getClassName());
    }

    @Test
    public void addingThePlanStoresItAndThePageThenReadsViewPlan() {
        open(SHOW);
        tap(driver, R.id.linear_add_notice);
        driver.untilOnTop(LoginActivity.class);

        driver.close();
        signedIn("13600001204", "zhanlan04");
        ExhibitionActivity screen = open(SHOW);
        tap(driver, R.id.linear_add_notice);
        driver.untilOnTop(ExhibitionScheduleActivity.class);
        assertEquals("青绿山水特展", text(R.id.tv_title));
        untilToast("已加入行程");
        driver.until("查看行程", () -> "查看行程".equals(((TextView) screen.findViewById(R.id.tv_exhibition_notice)).getText().toString()));

        open(SHOW);
        assertEquals("查看行程", text(R.id.tv_exhibition_notice));
        assertEquals(R.mipmap.icon_exhibition_notice_checked, icon(R.id.img_exhibition_notice));
    }
}
