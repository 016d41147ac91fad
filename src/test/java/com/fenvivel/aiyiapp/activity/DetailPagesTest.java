package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.LikeListActivity;
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.ReplyListActivity;
import com.fenvivel.aiyiapp.activity_v2.VideoDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A moment, a work and a video with their comments and likers, and a comment's thread. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest extends ScreenTest {

    private boolean in(JsonObject item, String field, String customerId) {
        return item.has(field) && item.getAsJsonArray(field).contains(new JsonPrimitive(customerId));
    }

    /** The replies the customer wrote on the message. */
    private JsonArray written(String messageId, String customerId) {
        JsonArray written = new JsonArray();
        for (JsonElement reply : server.content().getAsJsonArray("replies")) {
            JsonObject r = reply.getAsJsonObject();
            if (r.get("messageId").getAsString().equals(messageId) && r.get("customerId").getAsString().equals(customerId)) written.add(r);
        }
        return written;
    }

    private View row(int list, int position) {
        RecyclerView rows = driver.current().findViewById(list);
        driver.until("row " + position, () -> rows.getChildCount() > position);
        return rows.getChildAt(position);
    }

    /** Writes the text in the input sheet the tap opened, and sends it. */
    private void write(String text) {
        ExhibitionActivityTest.write(driver, text);
        driver.step();
    }

    @Test
    public void momentLoadsWithCommentsAndLikers() {
        String uid = signedIn("13700000821", "xiangqing21").get("customerId").getAsString();
        driver.start(new Intent(app, MomentDetailActivity.class).putExtra("id", "2001"));
        driver.until("the comments", () -> text(R.id.tv_commit_nums).equals("评论 2"));
        assertEquals("点赞 1", text(R.id.tv_like_nums));
        assertTrue(shadowOf((WebView) driver.current().findViewById(R.id.webview)).getLastLoadedUrl()
                .endsWith("/page/message.html?messageId=2001&visitorId=" + uid));
        assertEquals("写于富春江畔", text(row(R.id.rcv, 0), R.id.tv_content));
        View first = row(R.id.rcv, 1);
        assertEquals("好一幅山色 林墨:谢谢喜欢 共1条回复>", text(first, R.id.tv_content) + " "
                + text(first, R.id.tv_reply_content) + " " + text(first, R.id.tv_look_all));
        tap(driver, R.id.tv_like_nums);
        assertEquals("周瓷", text(row(R.id.rcv_likes, 0), R.id.tv_name));
    }

    @Test
    public void momentWritesReachTheServer() {
        String uid = signedIn("13700000822", "xiangqing22").get("customerId").getAsString();
        JsonObject moment = stored("messages", "id", "2006");
        driver.start(new Intent(app, MomentDetailActivity.class).putExtra("id", "2006"));
        driver.until("the message", () -> text(R.id.tv_title).equals("动态详情"));
        tap(driver, R.id.tv_like);
        driver.until("the like", () -> in(moment, "likes", uid) && text(R.id.tv_like_nums).equals("点赞 1"));
        tap(driver, R.id.tv_favorite);
        driver.until("the favourite", () -> in(moment, "collects", uid));

        tap(driver, R.id.tv_add_commit);
        write("");
        untilToast("无内容");
        tap(driver, R.id.tv_add_commit);
        write("好");
        driver.until("the comment", () -> written("2006", uid).size() == 1 && text(R.id.tv_commit_nums).equals("评论 1"));
        JsonObject comment = written("2006", uid).get(0).getAsJsonObject();
        View own = row(R.id.rcv, 0);
        own.findViewById(R.id.tv_like).performClick();
        driver.until("the comment's like", () -> in(comment, "likes", uid) && text(row(R.id.rcv, 0), R.id.tv_like).equals("1"));
        row(R.id.rcv, 0).findViewById(R.id.tv_delete).performClick();
        driver.until("the comment deleted", () -> written("2006", uid).size() == 0);

        tap(driver, R.id.tv_point);
        shadowOf((WebView) driver.current().findViewById(R.id.webview)).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        driver.until("the share popup", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report).performClick();
        untilToast("感谢您的举报，小爱将尽快处理~");
        JsonArray reports = server.content().getAsJsonArray("reports");
        assertEquals("2006", reports.get(reports.size() - 1).getAsJsonObject().get("replyId").getAsString());
    }

    @Test
    public void writingSignedOutOpensLogin() {
        driver.start(new Intent(app, MomentDetailActivity.class).putExtra("id", "2001"));
        driver.until("the message", () -> text(R.id.tv_commit_nums).equals("评论 2"));
        tap(driver, R.id.tv_like);
        driver.untilOnTop(LoginActivity.class);
    }

    /** A moment or work that no longer loads (deleted since it was listed): like, favourite and comment send nothing. */
    @Test
    public void aMessageThatDoesNotLoadTakesNoLikeFavouriteOrComment() {
        String uid = signedIn("13700000826", "xiangqing26").get("customerId").getAsString();
        for (Class<? extends Activity> screen : Arrays.asList(MomentDetailActivity.class, WorksDetailActivity.class)) {
            driver.start(new Intent(app, screen).putExtra("id", "2999"));
            untilToast("内容不存在");
            tap(driver, R.id.tv_like);
            tap(driver, R.id.tv_favorite);
            tap(driver, R.id.tv_add_commit);
            write("好");
            assertTrue(screen.isInstance(driver.current()));
            assertEquals(0, written("2999", uid).size());
        }
    }

    /** A video that no longer loads: like, favourite and comment send nothing. */
    @Test
    public void aVideoThatDoesNotLoadTakesNoLikeFavouriteOrComment() {
        String uid = signedIn("13700000827", "xiangqing27").get("customerId").getAsString();
        driver.start(new Intent(app, VideoDetailActivity.class).putExtra("id", "2999"));
        untilToast("内容不存在");
        tap(driver, R.id.line_share);
        tap(driver, R.id.line_favorite);
        tap(driver, R.id.tv_add_commit);
        write("好");
        assertTrue(driver.current() instanceof VideoDetailActivity);
        assertEquals(0, written("2999", uid).size());
    }

    @Test
    public void workLoadsAndIsLiked() {
        String uid = signedIn("13700000823", "xiangqing23").get("customerId").getAsString();
        driver.start(new Intent(app, WorksDetailActivity.class).putExtra("id", "2002"));
        driver.until("the comments", () -> text(R.id.tv_commit_nums).equals("评论 1"));
        assertEquals("溪山清远图", text(R.id.tv_work_name));
        assertEquals("笔力雄健", text(row(R.id.rcv, 0), R.id.tv_content));
        tap(driver, R.id.tv_like);
        driver.until("the like", () -> in(stored("messages", "id", "2002"), "likes", uid));
    }

    @Test
    public void videoLoadsAndIsLikedAndKept() {
        String uid = signedIn("13700000824", "xiangqing24").get("customerId").getAsString();
        JsonObject video = stored("messages", "id", "2004");
        driver.start(new Intent(app, VideoDetailActivity.class).putExtra("id", "2004"));
        driver.until("the video", () -> text(R.id.tv_title).equals("拉坯十分钟") && text(R.id.tv_commit_nums).equals("评论 0"));
        tap(driver, R.id.line_share);
        driver.until("the like", () -> in(video, "likes", uid));
        tap(driver, R.id.line_favorite);
        driver.until("the favourite", () -> in(video, "collects", uid));
    }

    @Test
    public void threadTakesRepliesAndLikes() {
        JsonObject user = signedIn("13700000825", "xiangqing25");
        String uid = user.get("customerId").getAsString();
        driver.start(new Intent(app, ReplyListActivity.class).putExtra("replyId", "4005"));
        driver.until("the thread", () -> text(R.id.tv_original_content).equals("钴料产地决定发色"));
        assertEquals("受教了", text(row(R.id.rcv, 0), R.id.tv_content));

        tap(driver, R.id.tv_reply_orinal);
        write("请教产地");
        assertEquals("林墨", text(row(R.id.rcv, 0), R.id.tv_name));
        row(R.id.rcv, 0).findViewById(R.id.tv_reply).performClick();
        driver.step();
        write("谢谢");
        driver.until("both replies", () -> ((RecyclerView) driver.current().findViewById(R.id.rcv)).getChildCount() == 3);
        assertEquals("回复 林墨:谢谢", text(row(R.id.rcv, 2), R.id.tv_content));
        JsonArray written = written("2003", uid);
        assertEquals("1 4005", written.get(0).getAsJsonObject().get("replyType").getAsString() + " "
                + written.get(0).getAsJsonObject().get("replyId").getAsString());
        assertEquals("2 4006", written.get(1).getAsJsonObject().get("replyType").getAsString() + " "
                + written.get(1).getAsJsonObject().get("replyId").getAsString());

        row(R.id.rcv, 0).findViewById(R.id.tv_like).performClick();
        driver.until("the reply's like", () -> in(stored("replies", "id", "4006"), "likes", uid));
        tap(driver, R.id.tv_like);
        driver.until("the thread's like", () -> text(R.id.tv_likes_persons).equals("2人赞过>"));
        tap(driver, R.id.tv_likes_persons);
        LikeListActivity likers = driver.untilOnTop(LikeListActivity.class);
        RecyclerView rows = likers.findViewById(R.id.rcv);
        driver.until("the likers", () -> rows.getChildCount() == 2);
        assertEquals(user.get("customerNickName").getAsString(), text(rows.getChildAt(1), R.id.tv_name));
    }

    @Test
    public void aThreadThatDidNotLoadTakesNoLikeReplyOrReport() {
        signedIn("13700000828", "xiangqing28");
        driver.start(new Intent(app, ReplyListActivity.class).putExtra("replyId", "4999"));
        for (int control : new int[]{R.id.tv_like, R.id.tv_reply_orinal, R.id.tv_report}) {
            tap(driver, control);
        }
        driver.settle();
        assertTrue(driver.current() instanceof ReplyListActivity);
    }
}
