package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.requestCode;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.fenvivel.aiyiapp.AppDriver;
import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.wxapi.WXEntryActivity;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerState;

/** WeChat login: WeChat's answer handed to WXEntryActivity while LoginActivity waits for it. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver();
    private final ServerState server = AppDriver.server().state();

    @Before
    public void openLoginAndAskWeChat() {
        driver.start(new Intent(app, LoginActivity.class));
        driver.until("the token", () -> !CoolSPUtil.getDataFromLoacl(app, "token").isEmpty());
        tap(driver, R.id.img_weichat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void close() {
        driver.close();
    }

    /** The intent WeChat sends back for an authorised login of the user with the openId. */
    private Intent weChatAnswer(String openId) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.openId = openId;
        resp.code = "auth-" + openId;
        resp.state = "wechat_sdk_demo_test";
        return weChatAnswer(app, WXEntryActivity.class, resp);
    }

    /** The intent by which WeChat hands its answer to the app's entry screen. */
    static Intent weChatAnswer(Application app, Class<?> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000d00;
        return new Intent().setClassName(app, entry.getName()).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
    }

    @Test
    public void newWeChatUserBindsANewPhoneAndRegisters() {
        String phone = "13900000011";
        driver.start(weChatAnswer("wx-new-user"));
        BindingAccountActivity binding = driver.untilOnTop(BindingAccountActivity.class);
        assertEquals("wx-new-user", binding.getIntent().getStringExtra("openId"));
        type(binding, R.id.et_code, requestCode(driver, server, phone));
        tap(driver, R.id.tv_confirm);

        BindingAccountRegisterActivity register = driver.untilOnTop(BindingAccountRegisterActivity.class);
        type(register, R.id.et_pass, "weixin2024");
        type(register, R.id.et_pass_confirm, "weixin2024");
        tap(driver, R.id.tv_confirm);
        driver.until("the sign-in", register::isFinishing);

        String customerId = server.userByPhone(phone).get("customerId").getAsString();
        assertEquals(customerId, CoolSPUtil.getDataFromLoacl(app, "uid"));
        assertEquals("wx-new-user", server.userByPhone(phone).getAsJsonObject("openIds").get("1").getAsString());
    }

    @Test
    public void newWeChatUserBindsAnExistingAccount() {
        driver.start(weChatAnswer("wx-zhou"));
        BindingAccountActivity binding = driver.untilOnTop(BindingAccountActivity.class);
        type(binding, R.id.et_code, requestCode(driver, server, "13800000002"));
        tap(driver, R.id.tv_confirm);
        driver.until("the sign-in", binding::isFinishing);
        assertEquals("1002", CoolSPUtil.getDataFromLoacl(app, "uid"));
        assertEquals("wx-zhou", server.userByPhone("13800000002").getAsJsonObject("openIds").get("1").getAsString());
    }

    @Test
    public void knownWeChatUserIsSignedInDirectly() {
        driver.start(weChatAnswer("wx-openid-lin"));
        driver.until("the sign-in", () -> "1001".equals(CoolSPUtil.getDataFromLoacl(app, "uid"))
                && !CoolSPUtil.getDataFromLoacl(app, "user").isEmpty());
    }
}
