package com.fenvivel.aiyiapp.activity;

import static com.fenvivel.aiyiapp.activity.LoginActivityTest.tap;
import static com.fenvivel.aiyiapp.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account centre, its rows, and a withdrawal to Alipay from the form to its progress. */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterActivityTest extends ScreenTest {

    private JsonObject user;

    /** Opens the centre as MeActivity does, for a new user with the balance. */
    private void open(String phone, double balance) {
        user = signedIn(phone, "zhanghu88");
        user.addProperty("balanceSum", balance);
        GetUserInfoVO profile = new Gson().fromJson(CoolSPUtil.getDataFromLoacl(app, "user"), GetUserInfoVO.class);
        driver.start(new Intent(app, AccountCenterActivity.class).putExtra("user", profile));
        driver.until("the balance", () -> !text(R.id.tv_alive_money).isEmpty());
    }

    private <T extends Activity> T visit(int row, Class<T> screen) {
        tap(driver, row);
        T opened = driver.untilOnTop(screen);
        tap(driver, com.njcool.lzccommon.R.id.cool_top_left);
        driver.untilOnTop(AccountCenterActivity.class);
        return opened;
    }

    @Test
    public void showsTheAccountAndOpensEachRow() {
        open("13600000081", 520);
        assertEquals("用户0081", text(R.id.tv_phone));
        assertEquals("520.0", text(R.id.tv_alive_money));
        assertEquals("520", text(R.id.tv_pull_money));
        visit(R.id.linear_push, PushMoneyActivity.class);
        visit(R.id.linear_look, FlowDetailsActivity.class);
        visit(R.id.linear_cards, MyCouponActivity.class);
        PullMoneyActivity pull = visit(R.id.linear_pull, PullMoneyActivity.class);
        assertEquals(520.0, pull.getIntent().getDoubleExtra("money", 0), 0);
    }

    @Test
    public void withdrawToAlipayThenItsProgress() {
        open("13600000082", 300);
        tap(driver, R.id.linear_pull);
        PullMoneyActivity pull = driver.untilOnTop(PullMoneyActivity.class);
        assertEquals("300.0元", text(R.id.tv_money));
        type(pull, R.id.et_name, "王小墨");
        type(pull, R.id.et_ali_account, "wxm@example.com");
        type(pull, R.id.et_money, "99");
        tap(driver, R.id.tv_confirm);
        assertEquals("提现金额不能小于100", ShadowToast.getTextOfLatestToast());
        type(pull, R.id.et_money, "301");
        tap(driver, R.id.tv_confirm);
        assertEquals("提现金额不能大于余额", ShadowToast.getTextOfLatestToast());
        assertFalse(user.has("withdrawals") && user.getAsJsonArray("withdrawals").size() > 0);

        type(pull, R.id.et_money, "120");
        tap(driver, R.id.tv_confirm);
        driver.untilOnTop(AccountCenterActivity.class);
        untilToast("申请成功，工作人员会在1-3个工作日内处理");
        driver.until("the reload", () -> "180".equals(text(R.id.tv_pull_money)));
        tap(driver, R.id.linear_pull);
        assertEquals("您有未完成的提现，请等待完成以后再进行提现", ShadowToast.getTextOfLatestToast());

        tap(driver, R.id.linear_pull_money);
        driver.untilOnTop(PullResultActivity.class);
        driver.until("the withdrawal", () -> "【提现】待审核".equals(text(R.id.tv_status)));
        assertEquals("￥120", text(R.id.tv_money));
        assertEquals("wxm@example.com", text(R.id.tv_alipay_account));
        assertEquals("王小墨", text(R.id.tv_alipay_name));
        assertEquals("支付宝", text(R.id.tv_account_type));
    }

    @Test
    public void aLonePointIsNoAmountToWithdraw() {
        open("13600000084", 300);
        tap(driver, R.id.linear_pull);
        PullMoneyActivity pull = driver.untilOnTop(PullMoneyActivity.class);
        type(pull, R.id.et_name, "王小墨");
        type(pull, R.id.et_ali_account, "wxm@example.com");
        type(pull, R.id.et_money, ".");
        tap(driver, R.id.tv_confirm);
        assertEquals("提现金额不能小于100", ShadowToast.getTextOfLatestToast());
        assertFalse(user.has("withdrawals") && user.getAsJsonArray("withdrawals").size() > 0);
    }

    @Test
    public void cardSideListsTheServersBanksAndWithdrawsToTheCard() {
        open("13600000083", 300);
        tap(driver, R.id.linear_pull);
        driver.untilOnTop(PullMoneyActivity.class);
        tap(driver, R.id.linear_card);
        Dialog picker = FlowDetailsActivityTest.picker(driver, R.id.tv_bank);
        NumberPicker wheel = picker.findViewById(com.njcool.lzccommon.R.id.cool_wheel);
        assertEquals("招商银行", wheel.getDisplayedValues()[2]);
        wheel.setValue(2);
        picker.findViewById(com.njcool.lzccommon.R.id.tv_submit).performClick();
        assertEquals("招商银行", text(R.id.tv_bank));

        // a filled card side is withdrawn to that card
        PullMoneyActivity pull = (PullMoneyActivity) driver.current();
        type(pull, R.id.et_name, "王小墨");
        type(pull, R.id.et_card_number, "6225880112345678");
        type(pull, R.id.et_bank, "南京鼓楼支行");
        type(pull, R.id.et_money, "301");
        tap(driver, R.id.tv_confirm);
        assertEquals("提现金额不能大于余额", ShadowToast.getTextOfLatestToast());
        type(pull, R.id.et_money, "150");
        tap(driver, R.id.tv_confirm);
        driver.untilOnTop(AccountCenterActivity.class);
        JsonObject withdrawal = user.getAsJsonArray("withdrawals").get(0).getAsJsonObject();
        assertEquals("招商银行 6225880112345678 150", withdrawal.get("bankName").getAsString() + " "
                + withdrawal.get("bankNo").getAsString() + " " + withdrawal.get("amount").getAsString());
    }
}
