package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.ExhibitionActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.HomepagerActivity;
import com.fenvivel.aiyiapp.activity_v2.MyAddedContentActivity;
import com.fenvivel.aiyiapp.activity_v2.MyFansActivity;
import com.fenvivel.aiyiapp.activity_v2.VertifyMyLevelActivity;
import com.fenvivel.aiyiapp.common.AYConsts;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab: the profile from the server, the rows to the personal screens, the broker entry, inviting. */
@RunWith(RobolectricTestRunner.class)
public class MeActivityTest extends MeTest {

    private MainActivity main;

    /** MeActivity as the last tab of the main screen, once it shows the user's name. */
    private MeActivity meTab(JsonObject user) {
        MeActivity me = tab("我的");
        main = (MainActivity) driver.current();
        driver.until("the profile", () -> text(me.findViewById(R.id.activity_me), R.id.tv_name).equals(user.get("customerNickName").getAsString()));
        return me;
    }

    private static String text(MeActivity me, int id) {
        return text(me.findViewById(R.id.activity_me), id);
    }

    @Test
    public void theProfileShowsWithItsCountsAndIsStored() {
        JsonObject user = signedInWithFan("13500001642", "wode42", "13500001641");
        stored("messages", "id", "2004").getAsJsonArray("collects").add(user.get("customerId"));
        user.addProperty("infoPointSum", "35");
        MeActivity me = meTab(user);
        assertEquals("35", text(me, R.id.tv_scoles_num));
        assertEquals("1", text(me, R.id.tv_favorites_num));
        assertEquals("0", text(me, R.id.tv_attentions_num));
        assertEquals("1", text(me, R.id.tv_fans_num));
        assertEquals(View.GONE, me.findViewById(R.id.linear_my_sale).getVisibility());
        assertEquals("经纪人申请", text(me, R.id.tv_manager));
        assertEquals("申请认证", text(me, R.id.tv_vertify));
        GetUserInfoVO stored = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(app, "user").toString(), GetUserInfoVO.class);
        assertEquals(user.get("customerId").getAsString(), stored.getCustomerId());

        user.addProperty("isSeller", "1");
        user.add("brokerApplications", new JsonParser().parse("[{name:'王二',phone:'13500001642',status:1}]"));
        user.addProperty("label", "策展人");
        me.findViewById(R.id.linear_setting).performClick();
        driver.untilOnTop(SettingActivity.class).finish();
        driver.until("the profile again", () -> text(me, R.id.tv_manager).equals("经纪人中心"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.linear_my_sale).getVisibility());
        assertEquals("策展人", text(me, R.id.tv_vertify));
        assertNull("a label opens nothing", started(main, me.findViewById(R.id.tv_vertify)));
    }

    private void opens(View row, Class<?> screen, String extra, Object value) {
        Intent intent = started(main, row);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (extra != null) assertEquals(value, intent.getExtras().get(extra));
    }

    @Test
    public void eachRowOpensItsScreen() {
        JsonObject user = signedIn("13500001643", "wode43");
        MeActivity me = meTab(user);
        opens(me.findViewById(R.id.tv_name), PersonnalInfoActivity.class, null, null);
        opens(me.findViewById(R.id.img_head), PersonnalInfoActivity.class, null, null);
        opens(me.findViewById(R.id.tv_homepage), HomepagerActivity.class, "id", user.get("customerId").getAsString());
        opens(me.findViewById(R.id.tv_homepage), HomepagerActivity.class, "url", AYConsts.BaseUrl + "page/homepage.html");
        opens(me.findViewById(R.id.tv_vertify), VertifyMyLevelActivity.class, null, null);
        opens(me.findViewById(R.id.linear_account), AccountCenterActivity.class, null, null);
        opens(me.findViewById(R.id.linear_scoles), MyScoresActivity.class, null, null);
        opens(me.findViewById(R.id.linear_order), MyOrder_V2Activity.class, "type", 0);
        opens(me.findViewById(R.id.linear_my_cat), MyShopCatActivity.class, null, null);
        opens(me.findViewById(R.id.linear_my_artist), MyArtisRoomV2Activity.class, null, null);
        opens(me.findViewById(R.id.linear_my_favorite), MyFavoriteActivity.class, null, null);
        opens(me.findViewById(R.id.linear_my_added), MyAddedContentActivity.class, null, null);
        opens(me.findViewById(R.id.linear_fans), MyFansActivity.class, "type", 1);
        opens(me.findViewById(R.id.linear_attention), MyFansActivity.class, "type", 0);
        opens(me.findViewById(R.id.linear_setting), SettingActivity.class, null, null);
    }

    @Test
    public void theBrokerEntryAppliesWaitsForTheReviewAndOpensTheCentre() {
        JsonObject user = signedIn("13500001644", "wode44");
        MeActivity me = meTab(user);
        me.findViewById(R.id.linear_manager).performClick();
        ApplyForManagerActivity apply = driver.untilOnTop(ApplyForManagerActivity.class);
        assertEquals(user.get("customerId").getAsString(), ((GetUserInfoVO) apply.getIntent().getSerializableExtra("user")).getCustomerId());
        apply.finish();
        driver.untilOnTop(MainActivity.class);

        JsonObject application = new JsonParser().parse("{name:'王一',phone:'13500001644',status:0}").getAsJsonObject();
        JsonArray applications = new JsonArray();
        applications.add(application);
        user.add("brokerApplications", applications);
        me.findViewById(R.id.linear_manager).performClick();
        untilToast("审核中");
        assertEquals(MainActivity.class, driver.current().getClass());

        application.addProperty("status", 1);
        me.findViewById(R.id.linear_manager).performClick();
        driver.untilOnTop(ManagerCenterActivity.class);
    }

    @Test
    public void invitingSharesTheAppsPage() {
        JsonObject user = signedIn("13500001645", "wode45");
        MeActivity me = meTab(user);
        me.findViewById(R.id.linear_invite).performClick();
        driver.until("the share popup", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_copy).performClick();
        assertEquals("爱艺,来自爱艺的分享, " + AYConsts.BaseUrl + "page/share.html?type=4&id=0", clipboard());

        driver.step();
        me.findViewById(R.id.linear_invite).performClick();
        driver.until("the share popup", () -> shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_weichat).performClick();
        untilToast("您还未安装微信客户端");
    }
}
