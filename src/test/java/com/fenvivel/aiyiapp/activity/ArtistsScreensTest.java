package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/** The artists of the earlier version: both lists with their types, tags and follows, a tag's artists, the search and my follows. */
@RunWith(RobolectricTestRunner.class)
public class ArtistsScreensTest extends ScreenTest {

    private JsonArray followers(String brandId) {
        for (JsonElement artist : server.earlier().getAsJsonArray("artists")) {
            if (artist.getAsJsonObject().get("brandId").getAsString().equals(brandId)) return artist.getAsJsonObject().getAsJsonArray("followers");
        }
        throw new AssertionError("no artist " + brandId);
    }

    private void untilNames(int list, List<String> names) {
        driver.until("the artists " + names, () -> rows(list, R.id.tv_name).equals(names));
    }

    /** The list's row that shows the name. */
    private View row(int list, String name) {
        return row(list, R.id.tv_name, name);
    }

    /** Taps the type tab at the position of the strip. */
    private void tab(int position) {
        ((ViewGroup) driver.current().findViewById(R.id.rcv_filter)).getChildAt(position).performClick();
    }

    @Test
    public void artistsListListsATypeAndATagAndRecordsAFollow() {
        driver.start(new Intent(app, ArtistsListActivity.class));
        untilNames(R.id.lv_artist, List.of("林墨", "周瓷"));
        assertEquals(List.of("工笔", "写意"), tags(R.id.fl_recommend));
        ListView list = driver.current().findViewById(R.id.lv_artist);
        list.performItemClick(row(R.id.lv_artist, "周瓷"), 2, 2);
        assertEquals("the row under the tags", "502", driver.untilOnTop(ArtistDetailsActivity.class).getIntent().getStringExtra("id"));
        driver.current().finish();
        driver.untilOnTop(ArtistsListActivity.class);
        tab(1);
        untilNames(R.id.lv_artist, List.of("墨池书院"));
        assertEquals("篆刻", text(driver.current().findViewById(R.id.linear_type), R.id.tv_type));
        tap(driver, R.id.linear_type);
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.fl_type)).getChildAt(0).performClick();
        untilNames(R.id.lv_artist, List.of("墨池书院"));

        row(R.id.lv_artist, "墨池书院").findViewById(R.id.tv_attention).performClick();
        driver.untilOnTop(LoginActivity.class).finish();
        driver.untilOnTop(ArtistsListActivity.class).finish();
        JsonObject user = signedIn("13600001721", "yishu21");
        driver.start(new Intent(app, ArtistsListActivity.class));
        untilNames(R.id.lv_artist, List.of("林墨", "周瓷"));
        row(R.id.lv_artist, "周瓷").findViewById(R.id.tv_attention).performClick();
        driver.until("the follow", () -> followers("502").contains(user.get("customerId")));
    }

    @Test
    public void aPullBeforeTheTypesArriveListsTheArtists() throws ReflectiveOperationException {
        ActivityController<ArtistsListActivity> screen;
        synchronized (server) { // the types wait with the server
            screen = Robolectric.buildActivity(ArtistsListActivity.class, new Intent(app, ArtistsListActivity.class)).setup();
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.get().findViewById(R.id.swp))).onRefresh();
        }
        driver.settle();
        assertEquals(List.of("林墨", "周瓷"), column(screen.get().findViewById(R.id.lv_artist), R.id.tv_name));
        screen.pause().stop().destroy();
    }

    @Test
    public void recommendedTagOpensItsArtistsAndARowTheArtist() {
        driver.start(new Intent(app, ArtistsList2Activity.class));
        untilNames(R.id.lv_artist, List.of("林墨", "周瓷"));
        ((ViewGroup) driver.current().findViewById(R.id.fl_recommend)).getChildAt(1).performClick();

        TagArtistActivity tag = driver.untilOnTop(TagArtistActivity.class);
        assertEquals("写意", tag.getIntent().getStringExtra("title"));
        assertEquals(102, tag.getIntent().getIntExtra("tag", 0));
        untilNames(R.id.lv_artist, List.of("周瓷"));
        assertEquals("\" 一窑一火皆是缘 \"", text(R.id.tv_introduce));
        row(R.id.lv_artist, "周瓷").performClick();
        assertEquals("502", driver.untilOnTop(ArtistDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void followFromTheSecondListMovesItsCount() {
        JsonObject user = signedIn("13600001722", "yishu22");
        driver.start(new Intent(app, ArtistsList2Activity.class));
        untilNames(R.id.lv_artist, List.of("林墨", "周瓷"));
        tab(1);
        untilNames(R.id.lv_artist, List.of("墨池书院"));
        int before = followers("503").size();
        row(R.id.lv_artist, "墨池书院").findViewById(R.id.tv_attention).performClick();
        driver.until("the follow", () -> followers("503").contains(user.get("customerId")));
        driver.until("the count", () -> text(R.id.tv_attentions).equals((before + 1) + "已关注"));
    }

    @Test
    public void searchListsTheMatchingArtistsWithFollow() {
        JsonObject user = signedIn("13600001723", "yishu23");
        driver.start(new Intent(app, SearchArtistResultActivity.class).putExtra("key", "墨"));
        untilNames(R.id.rcv_search, List.of("林墨", "墨池书院"));
        row(R.id.rcv_search, "林墨").findViewById(R.id.tv_attention).performClick();
        driver.until("the follow", () -> followers("501").contains(user.get("customerId")));
    }

    @Test
    public void myFollowsListTheFollowedArtistsOrSayThereAreNone() {
        JsonObject user = signedIn("13600001724", "yishu24");
        driver.start(new Intent(app, MyAttentionActivity.class));
        untilToast("无关注数据");

        followers("503").add(user.get("customerId"));
        driver.start(new Intent(app, MyAttentionActivity.class));
        untilNames(R.id.lv_attentions, List.of("墨池书院"));
        assertTrue(text(R.id.tv_persons), text(R.id.tv_persons).matches("粉丝\\d+人"));
        row(R.id.lv_attentions, "墨池书院").performClick();
        assertEquals("503", driver.untilOnTop(ArtistDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void firstTabAfterATagListsAllItsArtists() {
        driver.start(new Intent(app, ArtistsListActivity.class));
        untilNames(R.id.lv_artist, List.of("林墨", "周瓷"));
        tab(1);
        untilNames(R.id.lv_artist, List.of("墨池书院"));
        tap(driver, R.id.linear_type);
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.fl_type)).getChildAt(0).performClick();
        untilNames(R.id.lv_artist, List.of("墨池书院"));
        tab(0);
        driver.settle();
        untilNames(R.id.lv_artist, List.of("林墨", "周瓷"));
    }
}
