package com.fenvivel.aiyiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.fenvivel.aiyiapp.AppDriver;
import com.fenvivel.aiyiapp.R;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerState;

/** Sign-in against the stub server, from LoginActivity as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static final String SEEDED_PHONE = "13800000001";
    static final String SEEDED_PASSWORD = "shanshui88";

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver();
    private final ServerState server = AppDriver.server().state();

    @After
    public void close() {
        driver.close();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the app run until the screen's toast or next step. */
    static void tap(AppDriver driver, int id) {
        driver.current().findViewById(id).performClick();
        driver.step();
    }

    /** Asks for an SMS code for the phone and reads it as its owner would. */
    static String requestCode(AppDriver driver, ServerState server, String phone) {
        type(driver.current(), R.id.et_phone, phone);
        tap(driver, R.id.tv_code);
        driver.until("the SMS code", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return server.codeSentTo(phone);
    }

    private LoginActivity open() {
        LoginActivity login = driver.start(new Intent(app, LoginActivity.class));
        driver.until("the token", () -> !CoolSPUtil.getDataFromLoacl(app, "token").isEmpty());
        return login;
    }

    private void assertSignedInAs(String customerId, Activity screen) {
        driver.until("the sign-in", screen::isFinishing);
        assertEquals(customerId, CoolSPUtil.getDataFromLoacl(app, "uid"));
        assertTrue(CoolSPUtil.getDataFromLoacl(app, "user").contains("\"customerId\":\"" + customerId + "\""));
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = open();
        tap(driver, R.id.img_pass);
        type(login, R.id.et_phone, SEEDED_PHONE);
        type(login, R.id.et_pass, SEEDED_PASSWORD);
        tap(driver, R.id.tv_login);
        assertSignedInAs("1001", login);
        assertEquals(SEEDED_PHONE, CoolSPUtil.getDataFromLoacl(app, "phone"));
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = open();
        String code = requestCode(driver, server, SEEDED_PHONE);
        assertFalse(login.findViewById(R.id.tv_code).isEnabled());
        type(login, R.id.et_code, code);
        tap(driver, R.id.tv_login);
        assertSignedInAs("1001", login);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = open();
        tap(driver, R.id.img_pass);
        type(login, R.id.et_phone, SEEDED_PHONE);
        type(login, R.id.et_pass, "wrong123");
        tap(driver, R.id.tv_login);
        driver.until("the answer", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", CoolSPUtil.getDataFromLoacl(app, "uid"));
    }

    @Test
    public void emptyPhoneIsRefused() {
        LoginActivity login = open();
        tap(driver, R.id.tv_login);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void newPhoneRegistersWithCodeThenPassword() {
        String phone = "13900000002";
        LoginActivity login = open();
        tap(driver, R.id.tv_register);
        String code = requestCode(driver, server, phone);
        type(login, R.id.et_code, code);
        tap(driver, R.id.tv_login);

        BindingAccountRegisterActivity register = driver.untilOnTop(BindingAccountRegisterActivity.class);
        type(register, R.id.et_pass, "mima2024");
        type(register, R.id.et_pass_confirm, "mima2024");
        tap(driver, R.id.tv_confirm);
        driver.until("the sign-in", register::isFinishing);

        JsonObject user = server.userByPhone(phone);
        assertNotNull(user);
        assertEquals("mima2024", user.get("password").getAsString());
        assertEquals(user.get("customerId").getAsString(), CoolSPUtil.getDataFromLoacl(app, "uid"));
    }

    @Test
    public void registerScreenMakesAnAccount() {
        String phone = "13900000003";
        RegisterActivity register = driver.start(new Intent(app, RegisterActivity.class));
        String code = requestCode(driver, server, phone);
        type(register, R.id.et_code, code);
        type(register, R.id.et_pass, "huahua123");
        type(register, R.id.et_pass_confirm, "huahua123");
        tap(driver, R.id.tv_register);
        assertEquals("请阅读并同意网络服务使用协议", ShadowToast.getTextOfLatestToast());

        register.findViewById(R.id.cb).performClick();
        tap(driver, R.id.tv_register);
        driver.until("the account", register::isFinishing);
        assertEquals("huahua123", server.userByPhone(phone).get("password").getAsString());
    }

    @Test
    public void expiredSessionSendsTheUserToLogin() {
        LoginActivity login = open();
        server.expireTokens();
        tap(driver, R.id.img_pass);
        type(login, R.id.et_phone, SEEDED_PHONE);
        type(login, R.id.et_pass, SEEDED_PASSWORD);
        tap(driver, R.id.tv_login);
        driver.until("the login screen again", () -> driver.current() != login);
        Intent relogin = driver.untilOnTop(LoginActivity.class).getIntent();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, relogin.getFlags());
        assertEquals("true", CoolSPUtil.getDataFromLoacl(app, "firstin"));
        assertEquals("", CoolSPUtil.getDataFromLoacl(app, "uid"));
    }
}
