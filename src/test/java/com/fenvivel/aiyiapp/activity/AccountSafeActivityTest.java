package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.requestCode;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolPasswordInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account safety and the screens it opens: login password, phone and pay password. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest extends ScreenTest {

    private <T extends Activity> T open(Class<T> screen) {
        return driver.start(new Intent(app, screen));
    }

    /** Opens the row's screen, lets the server's state change meanwhile, and comes back. */
    private void visit(int row, Class<? extends Activity> screen, JsonObject user, String isProof) {
        tap(driver, row);
        driver.untilOnTop(screen);
        user.addProperty("isProof", isProof);
        tap(driver, com.njcool.lzccommon.R.id.cool_top_left);
        driver.untilOnTop(AccountSafeActivity.class);
    }

    @Test
    public void showsPhoneAndVerificationAndOpensEachRow() {
        JsonObject user = signedIn("13600000021", "anquan21");
        AccountSafeActivity screen = open(AccountSafeActivity.class);
        assertEquals("登录密码修改", text(R.id.tv_change_pass));
        driver.until("the profile", () -> "未验证".equals(text(R.id.tv_name)));
        assertEquals("13600000021", text(R.id.tv_phone));

        visit(R.id.linear_vertify, VertifyActivity.class, user, "2");
        driver.until("已认证", () -> "已认证".equals(text(R.id.tv_name)));
        visit(R.id.linear_phone, PhoneChangeActivity.class, user, "3");
        driver.until("认证失败", () -> "认证失败".equals(text(R.id.tv_name)));
        user.addProperty("existPwd", "0");
        visit(R.id.linear_pay_pass, PayPassActivity.class, user, "1");
        driver.until("审核中", () -> "审核中".equals(text(R.id.tv_name)));
        assertFalse(screen.findViewById(R.id.linear_vertify).isClickable());
        visit(R.id.linear_login_pass, ChangePassActivity.class, user, "1");

        tap(driver, com.njcool.lzccommon.R.id.cool_top_left);
        open(AccountSafeActivity.class);
        assertEquals("登录密码设置", text(R.id.tv_change_pass));
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneNoLonger() {
        JsonObject user = signedIn("13600000022", "jiumima22");
        ChangePassActivity screen = open(ChangePassActivity.class);
        type(screen, R.id.et_code, requestCode(driver, server, "13600000022"));
        type(screen, R.id.et_pass, "xinmima22");
        type(screen, R.id.et_pass_confirm, "xinmima22");
        tap(driver, R.id.tv_confirm);

        LoginActivity login = driver.untilOnTop(LoginActivity.class);
        assertEquals("", CoolSPUtil.getDataFromLoacl(app, "uid"));
        driver.until("the token", () -> !CoolSPUtil.getDataFromLoacl(app, "token").isEmpty());
        tap(driver, R.id.img_pass);
        type(login, R.id.et_phone, "13600000022");
        type(login, R.id.et_pass, "jiumima22");
        tap(driver, R.id.tv_login);
        untilToast("用户名或密码错误");
        type(login, R.id.et_pass, "xinmima22");
        tap(driver, R.id.tv_login);
        driver.until("the sign-in", login::isFinishing);
        assertEquals(user.get("customerId").getAsString(), CoolSPUtil.getDataFromLoacl(app, "uid"));
    }

    @Test
    public void passwordChangeWithoutCodeSendsNothing() {
        ChangePassActivity screen = open(ChangePassActivity.class);
        type(screen, R.id.et_phone, "13800000002");
        type(screen, R.id.et_pass, "xinmima");
        type(screen, R.id.et_pass_confirm, "xinmima");
        tap(driver, R.id.tv_confirm);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        driver.step();
        assertSame(screen, driver.current());
        assertEquals("cizhuan66", server.userByPhone("13800000002").get("password").getAsString());
    }

    @Test
    public void phoneIsChangedWithPasswordAndTheNewNumbersCode() {
        JsonObject user = signedIn("13600000023", "shouji23");
        PhoneChangeActivity screen = open(PhoneChangeActivity.class);
        assertEquals(user.get("customerId").getAsString(), text(R.id.tv_id));
        assertEquals("13600000023", text(R.id.tv_phone));
        type(screen, R.id.et_pass, "shouji23");
        type(screen, R.id.et_new_phone, "13600000024");
        tap(driver, R.id.tv_code);
        untilToast("验证码发送成功");
        type(screen, R.id.et_code, server.codeSentTo("13600000024"));
        tap(driver, R.id.tv_confirm);
        driver.until("the screen to close", screen::isFinishing);
        assertSame(user, server.userByPhone("13600000024"));
        assertNull(server.userByPhone("13600000023"));
    }

    /** Fills the step's password cells, as the user types the digits. */
    private static void enter(Activity screen, int id, String password) {
        ((CoolPasswordInputView) screen.findViewById(id)).setText(password);
    }

    @Test
    public void payPasswordIsSetAfterTheCodeAndTwoEqualEntries() {
        JsonObject user = signedIn("13600000025", "zhifu25");
        PayPassActivity screen = open(PayPassActivity.class);
        type(screen, R.id.et_code, requestCode(driver, server, "13600000025"));
        tap(driver, R.id.tv_next);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_pass_one).getVisibility());
        enter(screen, R.id.password_view_one, "246810");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_pass_two).getVisibility());
        enter(screen, R.id.password_view_two, "246810");
        tap(driver, R.id.tv_next);
        untilToast("设置成功");
        assertEquals("246810", user.get("payPassword").getAsString());
        assertEquals("1", user.get("existPayPassword").getAsString());
    }

    /** Types the password into the step's cells one digit at a time, as the user does. */
    private static void typeDigits(Activity screen, int id, String password) {
        for (char digit : password.toCharArray()) {
            ((CoolPasswordInputView) screen.findViewById(id)).append(String.valueOf(digit));
        }
    }

    @Test
    public void payPasswordTypedDigitByDigitIsSet() {
        JsonObject user = signedIn("13600000026", "zhifu26");
        PayPassActivity screen = open(PayPassActivity.class);
        type(screen, R.id.et_code, requestCode(driver, server, "13600000026"));
        tap(driver, R.id.tv_next);
        typeDigits(screen, R.id.password_view_one, "135790");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_pass_two).getVisibility());
        typeDigits(screen, R.id.password_view_two, "135790");
        assertTrue("the confirm button takes taps", screen.findViewById(R.id.tv_next).isEnabled());
        tap(driver, R.id.tv_next);
        untilToast("设置成功");
        assertEquals("135790", user.get("payPassword").getAsString());
    }

    @Test
    public void differentPayPasswordsSendNothing() {
        PayPassActivity screen = open(PayPassActivity.class);
        type(screen, R.id.et_phone, "13800000002");
        type(screen, R.id.et_code, "123456");
        tap(driver, R.id.tv_next);
        enter(screen, R.id.password_view_one, "111111");
        enter(screen, R.id.password_view_two, "222222");
        assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
        tap(driver, R.id.tv_next);
        assertEquals("两次密码输入不一致，请重新设置", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(server.userByPhone("13800000002").has("payPassword"));
    }
}
