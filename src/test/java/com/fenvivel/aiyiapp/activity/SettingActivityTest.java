package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.VertifyApplyActivity;
import com.fenvivel.aiyiapp.activity_v2.VertifyMyLevelActivity;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings with logging out, and the kinds of verification. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ScreenTest {

    @Test
    public void rowsOpenAccountSecurityAndFeedbackAndLogOutEndsTheLogin() {
        JsonObject user = signedIn("13500001611", "shezhi11");
        driver.start(new Intent(app, SettingActivity.class));
        tap(driver, R.id.linear_account_safe);
        driver.untilOnTop(AccountSafeActivity.class).finish();
        driver.untilOnTop(SettingActivity.class);
        tap(driver, R.id.linear_feedback);
        driver.untilOnTop(FeedBackActivity.class).finish();
        driver.untilOnTop(SettingActivity.class);

        tap(driver, R.id.tv_logout);
        driver.untilOnTop(LoginActivity.class);
        assertTrue(user.has("logoutTime"));
        assertEquals("", CoolSPUtil.getDataFromLoacl(app, "uid").toString());
    }

    @Test
    public void curatingOpensItsRequirements() {
        driver.start(new Intent(app, VertifyMyLevelActivity.class));
        tap(driver, R.id.tv_curator);
        VertifyApplyActivity apply = driver.untilOnTop(VertifyApplyActivity.class);
        assertEquals("2", apply.getIntent().getStringExtra("tag"));
        assertEquals("策展认证+用户名", text(R.id.tv_title));
    }
}
