package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.MyAddedContentActivity;
import com.fenvivel.aiyiapp.activity_v2.MyFansActivity;
import com.fenvivel.aiyiapp.fragement.FragmentMyAttention;
import com.fenvivel.aiyiapp.fragement.FragmentMyContentArticle;
import com.fenvivel.aiyiapp.fragement.FragmentMyContentGoods;
import com.fenvivel.aiyiapp.fragement.FragmentMyContentMoment;
import com.fenvivel.aiyiapp.fragement.FragmentMyContentVideo;
import com.fenvivel.aiyiapp.fragement.FragmentMyFans;
import com.fenvivel.aiyiapp.fragement.FragmentMyFavoriteArticle;
import com.fenvivel.aiyiapp.fragement.FragmentMyRoomBuyed;
import com.fenvivel.aiyiapp.fragement.FragmentMyRoomLike;
import com.fenvivel.aiyiapp.fragement.FragmentMyShopSaled;
import com.fenvivel.aiyiapp.fragement.FragmentMyShopSaleing;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The user's own pages: fans and follows, publications, favourites, the collection and the goods on sale. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest extends MeTest {

    @Test
    public void followingAFanBackMakesThemMutualAndFollowed() {
        JsonObject user = signedInWithFan("13500001631", "fensi31", "13500001632");
        driver.start(new Intent(app, MyFansActivity.class).putExtra("type", 1));
        assertEquals(1, ((ViewPager) driver.current().findViewById(R.id.pager)).getCurrentItem());
        driver.until("the fan", () -> column(list(FragmentMyFans.class, R.id.rcv), R.id.tv_deal).equals(Collections.singletonList(" + 关注")));
        assertEquals("用户1632", column(list(FragmentMyFans.class, R.id.rcv), R.id.tv_name).get(0));
        rows(list(FragmentMyFans.class, R.id.rcv), R.id.tv_deal).get(0).findViewById(R.id.tv_deal).performClick();
        driver.until("the follow", () -> column(list(FragmentMyFans.class, R.id.rcv), R.id.tv_deal).equals(Collections.singletonList("相互关注")));
        assertTrue(user.getAsJsonArray("attens").contains(server.userByPhone("13500001632").get("customerId")));

        driver.start(new Intent(app, MyFansActivity.class).putExtra("type", 0));
        assertEquals(0, ((ViewPager) driver.current().findViewById(R.id.pager)).getCurrentItem());
        driver.until("the follows", () -> column(list(FragmentMyAttention.class, R.id.rcv), R.id.tv_name).equals(Collections.singletonList("用户1632")));
    }

    @Test
    public void eachTabListsMineOfItsTypeAndADeleteLeavesListAndServer() {
        JsonObject user = signedIn("13500001633", "fabu33");
        JsonObject moment = published(user, "0", "content", "我的第一条动态");
        JsonObject cate = new JsonObject();
        cate.addProperty("cateName", "国画");
        published(user, "1", "worksName", "我的山水").add("cate", cate);
        published(user, "2", "title", "我的文章");
        published(user, "5", "title", "我的视频");
        published(server.userByPhone("13800000002"), "0", "content", "别人的动态");
        driver.start(new Intent(app, MyAddedContentActivity.class));
        driver.until("the four tabs", () -> column(list(FragmentMyContentMoment.class, R.id.rcv), R.id.tv_summary).equals(Collections.singletonList("我的第一条动态"))
                && column(list(FragmentMyContentGoods.class, R.id.rcv), R.id.tv_title).equals(Collections.singletonList("我的山水"))
                && column(list(FragmentMyContentArticle.class, R.id.rcv), R.id.tv_article_title).equals(Collections.singletonList("我的文章"))
                && column(list(FragmentMyContentVideo.class, R.id.rcv), R.id.tv_title).equals(Collections.singletonList("我的视频")));

        rows(list(FragmentMyContentMoment.class, R.id.rcv), R.id.tv_summary).get(0).findViewById(R.id.tv_delete).performClick();
        confirm("确定移除此动态吗");
        driver.until("the delete", () -> column(list(FragmentMyContentMoment.class, R.id.rcv), R.id.tv_summary).isEmpty());
        assertFalse(server.content().getAsJsonArray("messages").contains(moment));
    }

    @Test
    public void deletingAMomentAfterTheOneAboveItDeletesTheOneTapped() {
        JsonObject user = signedIn("13500001635", "fabu35");
        JsonObject first = published(user, "0", "content", "第一条");
        JsonObject second = published(user, "0", "content", "第二条");
        published(user, "0", "content", "第三条");
        driver.start(new Intent(app, MyAddedContentActivity.class));
        driver.until("the moments", () -> column(list(FragmentMyContentMoment.class, R.id.rcv), R.id.tv_summary).size() == 3);
        rows(list(FragmentMyContentMoment.class, R.id.rcv), R.id.tv_summary).get(0).findViewById(R.id.tv_delete).performClick();
        confirm("确定移除此动态吗");
        driver.until("the first delete", () -> column(list(FragmentMyContentMoment.class, R.id.rcv), R.id.tv_summary).equals(Arrays.asList("第二条", "第一条")));

        rows(list(FragmentMyContentMoment.class, R.id.rcv), R.id.tv_summary).get(0).findViewById(R.id.tv_delete).performClick();
        confirm("确定移除此动态吗");
        driver.until("the second delete", () -> column(list(FragmentMyContentMoment.class, R.id.rcv), R.id.tv_summary).equals(Collections.singletonList("第一条")));
        assertFalse(server.content().getAsJsonArray("messages").contains(second));
        assertTrue(server.content().getAsJsonArray("messages").contains(first));
    }

    @Test
    public void aPageOfMomentsThatFailedIsAskedForAgain() {
        JsonObject user = signedIn("13500001638", "fabu38");
        for (int i = 0; i < 21; i++) {
            published(user, "0", "content", "动态" + i);
        }
        driver.start(new Intent(app, MyAddedContentActivity.class));
        RecyclerView moments = list(FragmentMyContentMoment.class, R.id.rcv);
        driver.until("the first page", () -> moments.getAdapter().getItemCount() > 20);
        int shown = moments.getAdapter().getItemCount();
        String uid = CoolSPUtil.getDataFromLoacl(app, "uid");
        CoolSPUtil.insertDataToLoacl(app, "uid", "0"); // the server refuses the next page
        scrolledToTheEnd(moments);
        driver.settle();
        CoolSPUtil.insertDataToLoacl(app, "uid", uid);
        scrolledToTheEnd(moments);
        driver.until("the second page", () -> moments.getAdapter().getItemCount() == shown + 1);
    }

    /** Scrolls the list down to its last row, which asks for the next page. */
    private void scrolledToTheEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.step();
        list.onScrolled(0, 1);
    }

    @Test
    public void leavingMyPagesWhileTheyLoadLeavesTheAppRunning() {
        signedIn("13500001636", "likai36");
        leftBeforeItsAnswers(MyAddedContentActivity.class, new Intent(app, MyAddedContentActivity.class));
        leftBeforeItsAnswers(MyFavoriteActivity.class, new Intent(app, MyFavoriteActivity.class));
        leftBeforeItsAnswers(MyArtisRoomV2Activity.class, new Intent(app, MyArtisRoomV2Activity.class));
        leftBeforeItsAnswers(MyShopSaleActivity.class, new Intent(app, MyShopSaleActivity.class));
        leftBeforeItsAnswers(MyFansActivity.class, new Intent(app, MyFansActivity.class));

        driver.start(new Intent(app, MyAddedContentActivity.class));
        driver.until("no moments", () -> list(FragmentMyContentMoment.class, R.id.rcv).getVisibility() == View.GONE);
    }

    @Test
    public void unCollectingAFavouriteRemovesTheRowAndTheRecord() {
        JsonObject user = signedIn("13500001634", "shoucang34");
        JsonArray collects = stored("messages", "id", "2003").getAsJsonArray("collects");
        collects.add(user.get("customerId"));
        driver.start(new Intent(app, MyFavoriteActivity.class));
        driver.until("the article", () -> column(list(FragmentMyFavoriteArticle.class, R.id.rcv), R.id.tv_article_title).equals(Collections.singletonList("青花的发色")));
        assertEquals("周瓷", column(list(FragmentMyFavoriteArticle.class, R.id.rcv), R.id.tv_name).get(0));
        rows(list(FragmentMyFavoriteArticle.class, R.id.rcv), R.id.tv_delete).get(0).findViewById(R.id.tv_delete).performClick();
        confirm("确定取消收藏此文章吗");
        driver.until("the row to go", () -> rows(list(FragmentMyFavoriteArticle.class, R.id.rcv), R.id.tv_delete).isEmpty());
        assertFalse(collects.contains(new JsonPrimitive(user.get("customerId").getAsString())));
    }

    @Test
    public void theAuthorTappedBelowAnUnCollectedArticleIsThatRowsAuthor() {
        JsonObject user = signedIn("13500001637", "shoucang37");
        stored("messages", "id", "2003").getAsJsonArray("collects").add(user.get("customerId"));
        JsonArray collects = new JsonArray();
        collects.add(user.get("customerId"));
        published(server.userByPhone("13800000002"), "2", "title", "另一篇").add("collects", collects);
        driver.start(new Intent(app, MyFavoriteActivity.class));
        driver.until("the articles", () -> column(list(FragmentMyFavoriteArticle.class, R.id.rcv), R.id.tv_article_title).equals(Arrays.asList("另一篇", "青花的发色")));
        rows(list(FragmentMyFavoriteArticle.class, R.id.rcv), R.id.tv_delete).get(0).findViewById(R.id.tv_delete).performClick();
        confirm("确定取消收藏此文章吗");
        driver.until("the row to go", () -> rows(list(FragmentMyFavoriteArticle.class, R.id.rcv), R.id.tv_delete).size() == 1);
        rows(list(FragmentMyFavoriteArticle.class, R.id.rcv), R.id.tv_name).get(0).findViewById(R.id.tv_name).performClick();
        assertEquals("1002", driver.untilOnTop(HomepagerActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void theCollectionOpensOnTheWishesAndShowsTheBoughtArtAndGoods() {
        driver.signIn(LoginActivityTest.SEEDED_PHONE, LoginActivityTest.SEEDED_PASSWORD);
        driver.start(new Intent(app, MyArtisRoomV2Activity.class));
        assertEquals(1, ((ViewPager) driver.current().findViewById(R.id.pager)).getCurrentItem());
        driver.until("the wishes", () -> list(FragmentMyRoomLike.class, R.id.rcv_sale).getChildCount() == 2);
        RecyclerView gallery = list(FragmentMyRoomBuyed.class, R.id.rcv_gallery);
        driver.until("the bought", () -> column(gallery, R.id.tv_name).contains("行书千字文")
                && list(FragmentMyRoomBuyed.class, R.id.rcv_life).getAdapter().getItemCount() == 2);
        assertEquals(2, gallery.getAdapter().getItemCount());
        rows(gallery, R.id.tv_name).get(0).performClick();
        ProductDetailsActivity product = driver.untilOnTop(ProductDetailsActivity.class);
        assertEquals("305", product.getIntent().getStringExtra("id"));
        assertEquals("503", product.getIntent().getStringExtra("brand_id"));
    }

    @Test
    public void theSellersGoodsShowOnAndOffSale() {
        driver.signIn(LoginActivityTest.SEEDED_PHONE, LoginActivityTest.SEEDED_PASSWORD);
        driver.start(new Intent(app, MyShopSaleActivity.class));
        driver.until("the goods", () -> list(FragmentMyShopSaleing.class, R.id.rcv_sale).getChildCount() == 3
                && list(FragmentMyShopSaled.class, R.id.rcv_sale).getChildCount() == 1);
        list(FragmentMyShopSaled.class, R.id.rcv_sale).getChildAt(0).performClick();
        assertEquals("390", driver.untilOnTop(ProductDetailsActivity.class).getIntent().getStringExtra("id"));
    }
}
