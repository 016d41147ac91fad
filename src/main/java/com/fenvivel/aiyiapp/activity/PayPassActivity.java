/*
 * Changes the payment password in three panels: phone and SMS code, the first password entry, and
 * the repeat entry. tv_code checks the phone number and sends a code request; a CommonVO event
 * starts a 60-second countdown, and a FailVO event re-enables the button if no countdown is
 * running. The two password views record full-length entries into one_pass and two_pass, and
 * tv_next moves through the panels until the last step. There it sends customer id, password,
 * phone and code together, and a SetPayPasswordVO event closes the screen.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.SendCodeRequest;
import com.fenvivel.aiyiapp.request.SetPayPasswordRequest;
import com.fenvivel.aiyiapp.vo.CommonVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.SetPayPasswordVO;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolRegexUtil;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolLastInputEditText;
import com.njcool.lzccommon.view.CoolPasswordInputView;
import com.njcool.lzccommon.view.downtime.CoolDownTimer;
import com.njcool.lzccommon.view.downtime.CoolDownTimerListener;

import org.greenrobot.eventbus.Subscribe;

public class PayPassActivity extends AYBaseActivity {

    @BindView(R.id.et_phone)
    CoolLastInputEditText etPhone;
    @BindView(R.id.et_code)
    CoolLastInputEditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.password_view_one)
    CoolPasswordInputView passwordViewOne;
    /**
     * The countdown drives the tv_code label and is started only after a CommonVO event arrives.
     */
    private CoolDownTimer mDownTimer;
    /**
     * True while the countdown runs; onEventMainThread(FailVO) reads it so a failed request does
     * not re-enable tv_code during an active countdown.
     */
    private boolean mCounting = false;
    @BindView(R.id.linear_vertify)
    LinearLayout linearVertify;
    @BindView(R.id.linear_pass_one)
    LinearLayout linearPassOne;
    @BindView(R.id.linear_pass_two)
    LinearLayout linearPassTwo;
    @BindView(R.id.password_view_two)
    CoolPasswordInputView passwordViewTwo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Both start as empty strings, so the TextUtils.isEmpty checks in onViewClicked block each
     * step until a full-length password has been entered.
     */
    private String one_pass = "";
    private String two_pass = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which binds both the views and the
        // @OnClick handler.
        setContentLayout(R.layout.activity_pay_pass);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View view) {
        finish();
        super.onClickLeft(view);
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("修改支付密码");
        mDownTimer = new CoolDownTimer();
        mDownTimer.setListener(new CoolDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds, so 59,999 ms shows 59 and the label counts
                // 59, 58 and so on down to 1.
                tvCode.setText(millisUntilFinished / 1000 + "S后重新获取");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the flag is cleared and tv_code is enabled again so the
                // user can request a new code.
                mCounting = false;
                tvCode.setClickable(true);
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");
            }
        });
        passwordViewOne.setOnFinishListener(new CoolPasswordInputView.OnFinishListener() {
            @Override
            public void setOnPasswordFinished() {
                // The listener can fire before the entry is complete, so the code acts only when
                // the typed length equals the view's maximum.
                if (passwordViewOne.getOriginText().length() == passwordViewOne.getMaxPasswordLength()) {
                    CoolPublicMethod.hintKbTwo(PayPassActivity.this);
                    //密码都输完了  可以进行一些操作了
                    one_pass = passwordViewOne.getOriginText();
                    // one_pass keeps its last full-length value; if a digit is later deleted, only
                    // tvNext is disabled and the stored value stays.
                    tvNext.setEnabled(true);

                    // Completing the first entry while its panel is showing moves straight to the
                    // repeat panel, the same move that tapping tv_next makes.
                    if (linearPassOne.getVisibility() == View.VISIBLE) {
                        linearVertify.setVisibility(View.GONE);
                        linearPassOne.setVisibility(View.GONE);
                        linearPassTwo.setVisibility(View.VISIBLE);
                    }

                } else {
                    tvNext.setEnabled(false);

                }

            }
        });
        passwordViewTwo.setOnFinishListener(new CoolPasswordInputView.OnFinishListener() {
            @Override
            public void setOnPasswordFinished() {
                if (passwordViewTwo.getOriginText().length() == passwordViewTwo.getMaxPasswordLength()) {
                    CoolPublicMethod.hintKbTwo(PayPassActivity.this);
                    //密码都输完了  可以进行一些操作了
                    two_pass = passwordViewTwo.getOriginText();
                    // A mismatch only shows a warning here; the check that blocks the request is
                    // the one done when tv_next is tapped.
                    if (!TextUtils.equals(one_pass, passwordViewTwo.getOriginText())) {
                        CoolPublicMethod.Toast(PayPassActivity.this, "两次密码不相同");
                    }

                }

            }
        });




    }

    @Subscribe
    public void onEventMainThread(CommonVO vo) {
        // Receiving any CommonVO is treated as confirmation that the code was sent, so the button
        // stays disabled for the whole countdown.
        tvCode.setClickable(false);
        tvCode.setEnabled(false);
        mCounting = true;
        // 60 * 1000 = 60,000 ms, which gives a one-minute wait before a new code can be requested.
        mDownTimer.startDown(60 * 1000);
        CoolPublicMethod.Toast(PayPassActivity.this, "验证码发送成功");

    }

    @Subscribe
    public void onEventMainThread(SetPayPasswordVO vo) {
        CoolPublicMethod.Toast(PayPassActivity.this, "设置成功");
        finish();
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        // The base class handles the failure first; tv_code, disabled when the code request was
        // sent, is enabled again only if no countdown is running.
        super.onEventMainThread(vo);
        if (!mCounting) {
            tvCode.setClickable(true);
            tvCode.setEnabled(true);
        }

    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The request is sent only for a number that passes isMobileNO, and tv_code is
                // disabled first so repeated taps cannot send duplicate requests before a response
                // arrives.
                if (CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                    tvCode.setClickable(false);
                    tvCode.setEnabled(false);
                    SendCodeRequest request = new SendCodeRequest();
                    request.mobile = etPhone.getText().toString();
                    AYHttpUtil.sendCode(this, request);
                } else {
                    CoolPublicMethod.Toast(this, "手机号码不正确,请检查");
                }
                break;
            case R.id.tv_next:
                // Which panel is visible decides the step: the verify panel first, then the first
                // password, and otherwise the repeat panel.
                if (linearVertify.getVisibility() == View.VISIBLE) {
                    if (!CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                        CoolPublicMethod.Toast(this, "手机号码不正确,请检查");
                        return;
                    }
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        CoolPublicMethod.Toast(this, "验证码不能为空");
                        return;
                    }

                    // The code is only checked to be non-empty here; it is sent with the final
                    // request in setMobCode.
                    linearVertify.setVisibility(View.GONE);
                    linearPassOne.setVisibility(View.VISIBLE);
                    linearPassTwo.setVisibility(View.GONE);
                } else if (linearPassOne.getVisibility() == View.VISIBLE) {
                    // one_pass is set only by a full-length entry, so an empty value means the
                    // first password was never completed.
                    if (TextUtils.isEmpty(one_pass)) {
                        CoolPublicMethod.Toast(this, "密码不能为空");
                        return;
                    }

                    linearVertify.setVisibility(View.GONE);
                    linearPassOne.setVisibility(View.GONE);
                    linearPassTwo.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(two_pass)) {
                        CoolPublicMethod.Toast(this, "密码不能为空");
                        return;
                    }
                    // The two entries are compared ignoring case before the request is built; on a
                    // mismatch only a warning is shown and nothing is sent.
                    if (one_pass.equalsIgnoreCase(two_pass)) {
                        SetPayPasswordRequest paswss = new SetPayPasswordRequest();
                        // The customer id is read from local storage under the key "uid", and its
                        // toString value is sent.
                        paswss.setCustomerId(CoolSPUtil.getDataFromLoacl(PayPassActivity.this,"uid").toString());
                        paswss.setPayPassword(passwordViewTwo.getOriginText());
                        paswss.setPhone(etPhone.getText().toString());
                        paswss.setMobCode(etCode.getText().toString());
                        // On success a SetPayPasswordVO event closes the screen; a failure arrives
                        // as a FailVO.
                        AYHttpUtil.SetPayPassword(PayPassActivity.this, paswss);

                    } else {
                        CoolPublicMethod.Toast(PayPassActivity.this, "两次密码输入不一致，请重新设置");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown before the activity is torn down prevents more ticks from
        // updating tv_code afterwards.
        mDownTimer.stopDown();
        super.onDestroy();
    }
}
