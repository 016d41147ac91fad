package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.ExhibitionActivityTest.SHOW;
import static com.fenvivel.aiyiapp.activity.ExhibitionActivityTest.started;
import static com.fenvivel.aiyiapp.activity.ExhibitionActivityTest.write;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.AllExhibitionCommitsActivity;
import com.fenvivel.aiyiapp.activity_v2.AllExhibitionsActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionPersonActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionPhotosActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionReplyListActivity;
import com.fenvivel.aiyiapp.activity_v2.MapActivity;
import com.fenvivel.aiyiapp.activity_v2.PreviewPhotosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The screens the exhibition page opens, and the list of all exhibitions. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionScreensTest extends ScreenTest {

    private RecyclerView list(int id) {
        return driver.current().findViewById(id);
    }

    private void untilRows(int id, int rows) {
        driver.until(rows + " rows", () -> list(id).getAdapter() != null && list(id).getAdapter().getItemCount() == rows);
    }

    private ExhibitionDetailActivity detailOf(String id) {
        driver.start(new Intent(app, ExhibitionActivity.class).putExtra("id", id));
        driver.until("the exhibition", () -> !text(R.id.tv_title).isEmpty());
        tap(driver, R.id.tv_more_info);
        return driver.untilOnTop(ExhibitionDetailActivity.class);
    }

    @Test
    public void theDetailShowsPhotosAndRecommendationsAndOpensTheMap() {
        ExhibitionDetailActivity detail = detailOf("7002");
        assertEquals("每日 10:00-18:00", text(R.id.tv_open_time));
        assertEquals("30元", text(R.id.tv_fee));
        assertNull("no coordinates, no map", started(detail, detail.findViewById(R.id.linear_location)));

        detail = detailOf(SHOW);
        assertEquals("相关图片/视频(35)", text(R.id.tv_photos_num));
        untilRows(R.id.rcv_photos, 10);
        untilRows(R.id.rcv_recommend, 2);
        driver.until("the strips", () -> list(R.id.rcv_photos).getChildCount() > 0 && list(R.id.rcv_recommend).getChildCount() > 0);
        Intent photo = started(detail, list(R.id.rcv_photos).getChildAt(0).findViewById(R.id.img_pic));
        assertEquals(3, photo.getIntExtra("type", 0));
        assertEquals(10, ((List<?>) photo.getSerializableExtra("image")).size());

        tap(driver, R.id.linear_location);
        MapActivity map = driver.untilOnTop(MapActivity.class);
        assertEquals("城南美术馆", text(R.id.tv_address));
        assertEquals("经度 118.7969，纬度 32.0603", text(R.id.tv_location));
        map.finish();

        driver.untilOnTop(ExhibitionDetailActivity.class);
        list(R.id.rcv_recommend).getChildAt(0).performClick();
        ExhibitionActivity other = driver.untilOnTop(ExhibitionActivity.class);
        assertEquals("7002", other.getIntent().getStringExtra("id"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aSponsorOrArtistIsFollowed() {
        Intent people = new Intent(app, ExhibitionPersonActivity.class).putExtra("id", SHOW);
        driver.start(people);
        untilRows(R.id.rcv_articst, 2);
        driver.until("the rows", () -> list(R.id.rcv_articst).getChildCount() == 2);
        list(R.id.rcv_articst).getChildAt(0).findViewById(R.id.tv_attention).performClick();
        driver.untilOnTop(LoginActivity.class);

        driver.close();
        signedIn("13600001211", "zhanlan11");
        driver.start(people);
        untilRows(R.id.rcv_official, 1);
        driver.until("the rows", () -> list(R.id.rcv_official).getChildCount() == 1);
        assertEquals("机构", text(list(R.id.rcv_official).getChildAt(0), R.id.tv_user_tag));
        TextView follow = list(R.id.rcv_official).getChildAt(0).findViewById(R.id.tv_attention);
        assertEquals(" + 关注", follow.getText().toString());
        follow.performClick();
        driver.until("the follow", () -> "已关注".equals(text(list(R.id.rcv_official).getChildAt(0), R.id.tv_attention)));

        driver.start(people);
        driver.until("the stored follow", () -> rows(R.id.rcv_official, R.id.tv_attention).contains("已关注"));
    }

    @Test
    public void photosComeThirtyAPageInThreeColumns() throws ReflectiveOperationException {
        ExhibitionPhotosActivity screen = driver.start(new Intent(app, ExhibitionPhotosActivity.class).putExtra("id", SHOW));
        untilRows(R.id.rcv, 30);
        assertEquals(3, ((GridLayoutManager) list(R.id.rcv).getLayoutManager()).getSpanCount());
        list(R.id.rcv).scrollBy(0, 100000);
        untilRows(R.id.rcv, 35);
        list(R.id.rcv).scrollToPosition(0);
        pull(screen.findViewById(R.id.swp));
        untilRows(R.id.rcv, 30);

        Intent preview = started(screen, list(R.id.rcv).getChildAt(1).findViewById(R.id.img_pic));
        assertEquals(PreviewPhotosActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(3, preview.getIntExtra("type", 0));
    }

    /** Pulls the list down: its refresh listener hears it (the spinner's animation would, once drawn). */
    private static void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void commentsShowTheirFirstReplyAndThreadsTakeReplies() {
        driver.start(new Intent(app, AllExhibitionCommitsActivity.class).putExtra("id", SHOW).putExtra("title", "青绿山水特展"));
        assertEquals("青绿山水特展", text(com.njcool.lzccommon.R.id.cool_top_title));
        driver.until("the thread of 7101", () -> rows(R.id.rcv, R.id.tv_reply_content).contains("林墨:谢谢支持"));
        View thread = row(R.id.rcv, R.id.tv_reply_content, "林墨:谢谢支持");
        assertTrue(text(thread, R.id.tv_look_all).matches("共\\d+条回复>"));
        thread.findViewById(R.id.linear_reply).performClick();
        ExhibitionReplyListActivity replies = driver.untilOnTop(ExhibitionReplyListActivity.class);
        assertEquals("7101", replies.getIntent().getStringExtra("replyId"));

        driver.close();
        signedIn("13600001212", "zhanlan12");
        driver.start(replies.getIntent());
        driver.until("the comment", () -> "设色清雅，值得一看".equals(text(R.id.tv_original_content)));
        tap(driver, R.id.tv_reply_orinal);
        assertEquals("回复周瓷", write(driver, "同感"));
        driver.untilOnTop(ExhibitionReplyListActivity.class);
        driver.until("the reply", () -> rows(R.id.rcv, R.id.tv_content).contains("同感"));

        row(R.id.rcv, R.id.tv_content, "谢谢支持").findViewById(R.id.tv_reply).performClick();
        assertEquals("回复林墨", write(driver, "多谢"));
        driver.untilOnTop(ExhibitionReplyListActivity.class);
        driver.until("the reply to a reply", () -> rows(R.id.rcv, R.id.tv_content).contains("回复 林墨:多谢"));
    }

    @Test
    public void aThreadThatDidNotLoadTakesNoReply() {
        driver.start(new Intent(app, ExhibitionReplyListActivity.class).putExtra("replyId", "7999"));
        untilToast("评论不存在");
        tap(driver, R.id.tv_reply_orinal);
        driver.settle();
        assertTrue(driver.current() instanceof ExhibitionReplyListActivity);
    }

    @Test
    public void theListIsSearchedOnTheServer() {
        AllExhibitionsActivity screen = driver.start(new Intent(app, AllExhibitionsActivity.class));
        driver.until("the list", () -> rows(R.id.rcv, R.id.tv_name).contains("书法名家邀请展"));
        EditText keyword = screen.findViewById(R.id.et_keyword);
        type(screen, R.id.et_keyword, "陶瓷");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.until("the match", () -> rows(R.id.rcv, R.id.tv_name).equals(Arrays.asList("当代陶瓷艺术展")));
        row(R.id.rcv, R.id.tv_name, "当代陶瓷艺术展").performClick();
        assertEquals("7002", driver.untilOnTop(ExhibitionActivity.class).getIntent().getStringExtra("id"));
        driver.current().finish();
        driver.untilOnTop(AllExhibitionsActivity.class);

        type(screen, R.id.et_keyword, "雕塑");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.until("no match", () -> screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关活动，换个词试试吧", text(R.id.tv_no_data_info));
        type(screen, R.id.et_keyword, "");
        tap(driver, R.id.empty_view);
        driver.until("the list again", () -> list(R.id.rcv).getVisibility() == View.VISIBLE);
    }
}
