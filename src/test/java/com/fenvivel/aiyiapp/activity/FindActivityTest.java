package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Find, the earlier version's articles: search, favourites, an article's page and the topics. */
@RunWith(RobolectricTestRunner.class)
public class FindActivityTest extends ScreenTest {

    private void openFind() {
        driver.start(new Intent(app, FindActivity.class));
        driver.until("the articles", () -> !rows(R.id.rcv_articles, R.id.tv_title).isEmpty());
    }

    /** Searches the word with the keyboard's search key and waits until the first row holds it. */
    private void search(String word) {
        EditText search = driver.current().findViewById(R.id.et_search);
        search.setText(word);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.until("the articles of " + word, () -> rows(R.id.rcv_articles, R.id.tv_title).get(0).contains(word));
    }

    private RecyclerView articles() {
        return driver.current().findViewById(R.id.rcv_articles);
    }

    @Test
    public void searchListsTheMatchesThirtyAPage() {
        for (int i = 1; i <= 31; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("id", String.valueOf(6100 + i));
            article.addProperty("articleTitle", "长卷研究 " + i);
            article.addProperty("articleImg", "");
            article.addProperty("customerId", "1002");
            article.add("favourites", new JsonArray());
            server.earlier().getAsJsonArray("articles").add(article);
        }
        openFind();
        search("青花");
        assertEquals(Collections.singletonList("青花发色与钴料"), rows(R.id.rcv_articles, R.id.tv_title));

        search("长卷研究");
        assertEquals(30, articles().getAdapter().getItemCount());
        articles().scrollBy(0, 100000);
        driver.until("the second page", () -> articles().getAdapter().getItemCount() == 31);

        ((EditText) driver.current().findViewById(R.id.et_search)).setText("");
        ((EditText) driver.current().findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        untilToast("请输入搜索内容");
    }

    @Test
    public void favouriteIsRecordedAndItsCountMoves() {
        openFind();
        search("行书入门");
        tap(driver, R.id.img_collect);
        driver.untilOnTop(LoginActivity.class).finish();
        driver.untilOnTop(FindActivity.class).finish();

        JsonObject user = signedIn("13600001701", "faxian01");
        openFind();
        search("行书入门");
        JsonArray favourites = server.earlier().getAsJsonArray("articles").get(2).getAsJsonObject().getAsJsonArray("favourites");
        tap(driver, R.id.img_collect);
        driver.until("the favourite", () -> favourites.contains(user.get("customerId")));
        driver.until("the count 1", () -> "1".equals(text(R.id.tv_collect)));
        tap(driver, R.id.img_collect);
        driver.until("the favourite gone", () -> !favourites.contains(user.get("customerId")));
        driver.until("the count 0", () -> "0".equals(text(R.id.tv_collect)));
    }

    @Test
    public void articleOpensItsPage() {
        openFind();
        search("青绿山水");
        articles().getChildAt(0).performClick();
        Intent page = driver.untilOnTop(CommonWebViewActivity.class).getIntent();
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/page/article.html?id=6001"));
        assertEquals("6001", page.getStringExtra("id"));
        assertEquals("1", page.getStringExtra("type"));
    }

    @Test
    public void moreOpensTheTopicsAndATopicItsDetailsWhoseSwitchMovesItsMarker() {
        openFind();
        RecyclerView topics = driver.current().findViewById(R.id.rcv_topics);
        topics.scrollToPosition(6);
        driver.step();
        topics.getChildAt(topics.getChildCount() - 1).performClick();
        driver.untilOnTop(TopicsListActivity.class);
        assertEquals("话题5", rows(R.id.rcv_topics, R.id.tv_type).get(5));
        ((RecyclerView) driver.current().findViewById(R.id.rcv_topics)).getChildAt(2).performClick();

        TopicDetailsActivity details = driver.untilOnTop(TopicDetailsActivity.class);
        assertEquals(View.VISIBLE, details.findViewById(R.id.img_all).getVisibility());
        details.findViewById(R.id.rdbt_hot).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.img_hot).getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.img_all).getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.img_new).getVisibility());
    }

    @Test
    public void nextPageKeepsTheSearchedWordWhileAnotherIsTyped() {
        for (int i = 1; i <= 31; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("id", String.valueOf(6300 + i));
            article.addProperty("articleTitle", "册页研究 " + i);
            article.addProperty("articleImg", "");
            article.addProperty("customerId", "1002");
            article.add("favourites", new JsonArray());
            server.earlier().getAsJsonArray("articles").add(article);
        }
        openFind();
        search("册页研究");
        driver.settle();
        assertEquals(30, articles().getAdapter().getItemCount());
        ((EditText) driver.current().findViewById(R.id.et_search)).setText("青花");
        articles().scrollBy(0, 100000);
        driver.until("the second page of 册页研究", () -> articles().getAdapter().getItemCount() == 31);
    }
}
