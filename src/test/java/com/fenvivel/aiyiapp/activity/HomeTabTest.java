package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvivel.aiyiapp.AppDriver;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.AllChannelsActivity;
import com.fenvivel.aiyiapp.activity_v2.AllExhibitionsActivity;
import com.fenvivel.aiyiapp.activity_v2.ChannelDetailsActivity;
import com.fenvivel.aiyiapp.activity_v2.ExhibitionActivity;
import com.fenvivel.aiyiapp.activity_v2.HomeV2Activity;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.MomentDetailActivity;
import com.fenvivel.aiyiapp.activity_v2.PreviewPhotosActivity;
import com.fenvivel.aiyiapp.activity_v2.VideoPlayActivity;
import com.fenvivel.aiyiapp.activity_v2.WorksDetailActivity;
import com.fenvivel.aiyiapp.adapter.HomeV2RecommendAdapter.Item_Type;
import com.fenvivel.aiyiapp.fragement.FragmentHomeNew;
import com.fenvivel.aiyiapp.fragement.FragmentHomeRecommend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.njcool.lzccommon.recycleview.recyclerview.LRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The home tab: its recommended and newest feeds, what their cards open, likes and follows, the scan icon. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ScreenTest {

    /** Takes out what a test added to the content: circles and messages with ids from 9000. */
    @After
    public void addedContentGone() {
        for (String list : new String[]{"groups", "messages"}) {
            JsonArray items = server.content().getAsJsonArray(list);
            for (int i = items.size() - 1; i >= 0; i--) {
                JsonObject item = items.get(i).getAsJsonObject();
                if (item.get(list.equals("groups") ? "groupId" : "id").getAsInt() >= 9000) items.remove(i);
            }
        }
    }

    /** The home tab, as the start shows it in MainActivity. */
    private HomeV2Activity home() {
        HomeV2Activity home = tab("首页");
        assertEquals("首页", ((MainActivity) driver.current()).getTabHost().getCurrentTabTag());
        driver.until("the feed", () -> feed(home, FragmentHomeRecommend.class).getAdapter().getItemCount() > 2);
        return home;
    }

    /** The feed of the home tab's page of the class. */
    private static RecyclerView feed(HomeV2Activity home, Class<? extends Fragment> page) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return fragment.getView().findViewById(R.id.rcv_content);
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    private static RecyclerView feed(HomeV2Activity home) {
        return feed(home, FragmentHomeRecommend.class);
    }

    /** The card of the feed's row (from 0), scrolled into view. */
    private View card(RecyclerView feed, int row) {
        feed.scrollToPosition(row + 1);
        driver.until("row " + row, () -> feed.findViewHolderForAdapterPosition(row + 1) != null);
        return feed.findViewHolderForAdapterPosition(row + 1).itemView;
    }

    /** The rows of the feed with cards of the type. */
    private static List<Integer> rowsOf(RecyclerView feed, Item_Type type) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 1; i < feed.getAdapter().getItemCount() - 1; i++) {
            if (feed.getAdapter().getItemViewType(i) == type.ordinal()) rows.add(i - 1);
        }
        return rows;
    }

    /** The card of the type whose view shows the text, or null. */
    private View card(RecyclerView feed, Item_Type type, int id, String text) {
        for (int row : rowsOf(feed, type)) {
            View card = card(feed, row);
            if (card.findViewById(id) != null && text(card, id).equals(text)) return card;
        }
        return null;
    }

    /** The screen the tap on the view asks for, of the class. */
    private Intent opened(View view, Class<?> screen) {
        view.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private JsonObject addCircle(String id, String name) {
        JsonObject circle = new JsonObject();
        circle.addProperty("groupId", id);
        circle.addProperty("name", name);
        circle.addProperty("img", "");
        circle.add("members", new JsonArray());
        server.content().getAsJsonArray("groups").add(circle);
        return circle;
    }

    private void addMoment(String id, String content, String publishTime) {
        JsonObject moment = new JsonObject();
        moment.addProperty("id", id);
        moment.addProperty("messageType", "0");
        moment.addProperty("customerId", "1002");
        moment.addProperty("publishTime", publishTime);
        moment.addProperty("content", content);
        server.content().getAsJsonArray("messages").add(moment);
    }

    @Test
    public void theRecommendTabShowsCirclesAndEveryCardAndPagesAndReloads() {
        HomeV2Activity home = home();
        RecyclerView strip = home.findViewById(R.id.rcv_channel);
        driver.until("the circles", () -> strip.getAdapter().getItemCount() > 1);
        List<String> circles = new ArrayList<>();
        for (JsonElement group : server.content().getAsJsonArray("groups")) {
            circles.add(group.getAsJsonObject().get("name").getAsString());
        }
        List<String> shown = column(strip, R.id.tv_channel);
        assertEquals("更多", shown.remove(shown.size() - 1));
        assertEquals(new HashSet<>(circles), new HashSet<>(shown));
        RecyclerView feed = feed(home);
        for (Item_Type type : Item_Type.values()) {
            assertFalse(type + " shown", rowsOf(feed, type).isEmpty());
        }

        // a pull asks the circles and the feed again
        addCircle("9001", "紫砂壶艺");
        addMoment("9002", "新到一把老紫砂", "2099-01-01 08:00:00");
        feed.scrollToPosition(0);
        ((LRecyclerView) feed).refresh();
        driver.until("the new circle", () -> column(strip, R.id.tv_channel).contains("紫砂壶艺"));
        driver.until("the new moment", () -> card(feed, Item_Type.RECYCLEVIEW_ITEM_TYPE_1, R.id.tv_summary, "新到一把老紫砂") != null);

        // the last row loads the next page
        int all = server.content().getAsJsonArray("messages").size() + 2;
        assertEquals(30, feed.getAdapter().getItemCount() - 2);
        driver.until("the next page", () -> {
            feed.scrollBy(0, 100000);
            return feed.getAdapter().getItemCount() - 2 == all;
        });

        // past the 8th row the button shows, and takes the list back up
        View up = home.findViewById(R.id.img_center);
        assertEquals(View.VISIBLE, up.getVisibility());
        up.performClick();
        driver.until("the top", () -> ((LinearLayoutManager) feed.getLayoutManager()).findFirstVisibleItemPosition() <= 1);
        assertEquals(View.GONE, up.getVisibility());
    }

    @Test
    public void theFeedsCardsOpenWhatTheyShow() {
        HomeV2Activity home = home();
        RecyclerView strip = home.findViewById(R.id.rcv_channel);
        driver.until("the circles", () -> strip.getChildCount() > 1);
        View circle = strip.getChildAt(0);
        String name = text(circle, R.id.tv_channel);
        String groupId = stored("groups", "name", name).get("groupId").getAsString();
        assertEquals(groupId, opened(circle, ChannelDetailsActivity.class).getStringExtra("id"));
        opened(strip.getChildAt(strip.getChildCount() - 1), AllChannelsActivity.class);

        RecyclerView feed = feed(home);
        View moment = card(feed, Item_Type.RECYCLEVIEW_ITEM_TYPE_1, R.id.tv_summary, "今日写生，山色空蒙。");
        driver.until("the seed's pictures", () -> ((ImageView) moment.findViewById(R.id.img_two)).getDrawable() != null);
        Intent detail = opened(moment.findViewById(R.id.tv_summary), MomentDetailActivity.class);
        assertEquals("2001", detail.getStringExtra("id"));
        assertFalse(detail.getBooleanExtra("skip", true));
        assertEquals("1001", opened(moment.findViewById(R.id.img_head), HomepagerActivity.class).getStringExtra("id"));
        Intent preview = opened(moment.findViewById(R.id.img_two), PreviewPhotosActivity.class);
        assertEquals(1, preview.getIntExtra("type", 0));
        assertEquals(1, preview.getIntExtra("position", 0));

        View work = card(feed, Item_Type.RECYCLEVIEW_ITEM_TYPE_3, R.id.tv_title, "溪山清远图");
        Intent works = opened(work.findViewById(R.id.img_one), WorksDetailActivity.class);
        assertEquals("2002", works.getStringExtra("id"));
        assertFalse(works.getBooleanExtra("skip", true));

        View video = card(feed, Item_Type.RECYCLEVIEW_ITEM_TYPE_6, R.id.tv_title, "拉坯十分钟");
        Intent play = opened(video.findViewById(R.id.img_play), VideoPlayActivity.class);
        assertTrue(play.getStringExtra("url").endsWith("upload/seed/lapi.mp4"));
        assertFalse(play.getBooleanExtra("next", true));

        View banner = card(feed, rowsOf(feed, Item_Type.RECYCLEVIEW_ITEM_TYPE_4).get(0));
        ViewGroup shows = (ViewGroup) ((ViewGroup) banner.findViewById(R.id.banner_ads)).getChildAt(0);
        Intent show = opened(shows.getChildAt(0), CommonWebViewActivity.class);
        assertEquals("12", show.getStringExtra("type"));
        String showId = show.getStringExtra("id");
        assertTrue(show.getStringExtra("url").endsWith("/page/artshow-" + showId + ".html"));

        View exhibitions = card(feed, rowsOf(feed, Item_Type.RECYCLEVIEW_ITEM_TYPE_5).get(0));
        RecyclerView shown = exhibitions.findViewById(R.id.rcv_exhibitions);
        assertEquals("青绿山水特展", text(shown.getChildAt(0), R.id.tv_name));
        assertEquals("7001", opened(shown.getChildAt(0), ExhibitionActivity.class).getStringExtra("id"));
        opened(exhibitions.findViewById(R.id.tv_more), AllExhibitionsActivity.class);
    }

    /** A card of the museum's (who no other test follows): signed in, its like and follow go to the server. */
    @Test
    public void aCardIsLikedAndItsAuthorFollowed() {
        String uid = signedIn("13700001401", "shouye01").get("customerId").getAsString();
        HomeV2Activity home = home();
        RecyclerView feed = feed(home);
        int row = -1;
        for (int r : rowsOf(feed, Item_Type.RECYCLEVIEW_ITEM_TYPE_1)) {
            if (row < 0 && text(card(feed, r), R.id.tv_name).equals("城南美术馆")) row = r;
        }
        int at = row;
        String content = text(card(feed, at), R.id.tv_summary);
        int likes = Integer.parseInt(text(card(feed, at), R.id.tv_likes));
        card(feed, at).findViewById(R.id.linear_like).performClick();
        driver.until("the like", () -> text(card(feed, at), R.id.tv_likes).equals(String.valueOf(likes + 1)));
        assertEquals(R.mipmap.icon_likes_checked,
                shadowOf(((ImageView) card(feed, at).findViewById(R.id.img_like)).getDrawable()).getCreatedFromResId());
        JsonObject liked = null;
        for (JsonElement message : server.content().getAsJsonArray("messages")) {
            if (message.getAsJsonObject().has("content") && message.getAsJsonObject().get("content").getAsString().equals(content)) {
                liked = message.getAsJsonObject();
            }
        }
        assertTrue(liked.getAsJsonArray("likes").contains(new JsonPrimitive(uid)));

        card(feed, at).findViewById(R.id.tv_attention).performClick();
        driver.until("the follow", () -> text(card(feed, at), R.id.tv_attention).equals("已关注"));
        assertTrue(server.userByPhone("13700001401").getAsJsonArray("attens").contains(new JsonPrimitive("1003")));
    }

    @Test
    public void signedOutALikeOpensTheLogin() {
        HomeV2Activity home = home();
        View card = card(feed(home), rowsOf(feed(home), Item_Type.RECYCLEVIEW_ITEM_TYPE_1).get(0));
        card.findViewById(R.id.linear_like).performClick();
        driver.untilOnTop(LoginActivity.class);
    }

    @Test
    public void theNewestTabListsTheNewestAndReloadsOnSignIn() {
        HomeV2Activity home = home();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView newest = feed(home, FragmentHomeNew.class);
        driver.until("the newest", () -> newest.getAdapter().getItemCount() > 2);
        addMoment("9003", "刚刚写完的小楷", "2099-02-01 08:00:00");
        signedIn("13700001402", "shouye02");
        driver.until("the reload", () -> card(newest, 0).findViewById(R.id.tv_summary) != null
                && text(card(newest, 0), R.id.tv_summary).equals("刚刚写完的小楷"));
    }

    /** With no messages yet the newest tab stops refreshing, so a later pull shows the first one. */
    @Test
    public void theNewestTabWithNoMessagesTakesALaterPull() {
        JsonArray messages = server.content().getAsJsonArray("messages");
        List<JsonElement> kept = new ArrayList<>();
        synchronized (server) {
            messages.forEach(kept::add);
            while (messages.size() > 0) messages.remove(0);
        }
        try {
            HomeV2Activity home = home();
            ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1);
            LRecyclerView newest = (LRecyclerView) feed(home, FragmentHomeNew.class);
            driver.settle();
            addMoment("9004", "第一条动态", "2099-03-01 08:00:00");
            newest.refresh();
            driver.until("the first moment", () -> newest.getAdapter().getItemCount() > 2
                    && text(card(newest, 0), R.id.tv_summary).equals("第一条动态"));
        } finally {
            synchronized (server) {
                kept.forEach(messages::add);
            }
        }
    }

    /** The app closed (back) before the home tab's feeds arrive: the late answers leave its pages alone. */
    @Test
    public void theAppClosedBeforeTheFeedsArrive() {
        ActivityController<MainActivity> main;
        synchronized (server) {
            main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
            HomeV2Activity home = (HomeV2Activity) main.get().getLocalActivityManager().getActivity("首页");
            driver.until("the feeds asked for", () -> AppDriver.server().answering()
                    && home.getSupportFragmentManager().getFragments().size() == 2);
            main.pause().stop().destroy();
        }
        driver.settle();
        assertTrue(main.get().isDestroyed());
    }

    @Test
    public void theScanIconChecksTheNetworkThenThePlace() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.06);
        here.setLongitude(118.79);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        HomeV2Activity home = home();
        home.findViewById(R.id.img_qrcode).performClick();
        driver.step();
        assertTrue(ShadowToast.showedToast("当前为非WIFI网络"));
        assertEquals("请检测定位功能是否开启", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
