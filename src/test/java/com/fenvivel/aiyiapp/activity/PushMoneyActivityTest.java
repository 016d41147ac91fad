package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Top-up: the amount, then Alipay or WeChat Pay through the served SDKs. */
@RunWith(RobolectricTestRunner.class)
public class PushMoneyActivityTest extends ScreenTest {

    private JsonObject user;
    private PushMoneyActivity screen;

    private void open(String phone) {
        user = signedIn(phone, "chongzhi1");
        user.addProperty("balanceSum", 80.0);
        screen = driver.start(new Intent(app, PushMoneyActivity.class));
    }

    private int recharges() {
        return user.has("recharges") ? user.getAsJsonArray("recharges").size() : 0;
    }

    private void topUp(String amount, int payRow) {
        type(screen, R.id.et_money, amount);
        tap(driver, payRow);
        tap(driver, R.id.tv_confirm);
    }

    @Test
    public void emptyAmountSendsNothing() {
        open("13600000071");
        tap(driver, R.id.tv_confirm);
        assertEquals("充值金额不可以为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, recharges());
    }

    @Test
    public void alipayWithoutItsAppFailsAndTheBalanceStays() {
        open("13600000072");
        topUp("100", R.id.linear_alipay);
        untilToast("支付失败");
        assertEquals(1, recharges());
        assertEquals("pending", user.getAsJsonArray("recharges").get(0).getAsJsonObject().get("state").getAsString());
        assertEquals(80.0, user.get("balanceSum").getAsDouble(), 0);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void weChatCancelShowsOnTheScreen() {
        open("13600000073");
        topUp("50", R.id.linear_weichat);
        driver.until("the top-up order", () -> recharges() == 1);
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        driver.start(ThirdLoginTest.weChatAnswer(app, WXPayEntryActivity.class, cancel));
        driver.untilOnTop(PushMoneyActivity.class);
        untilToast("取消");
        assertEquals("2", user.getAsJsonArray("recharges").get(0).getAsJsonObject().get("type").getAsString());
    }
}
