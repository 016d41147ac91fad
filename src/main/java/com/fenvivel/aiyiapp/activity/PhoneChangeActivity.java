/*
 * Lets a user move the account to a new phone number. The screen shows the stored uid and phone,
 * sends a verification code to the typed number, and blocks a new request for 60 seconds. Confirm
 * sends the password, the new number, the code and the uid as a change request. Replies arrive as
 * bus events: a CommonVO starts the countdown, a FailVO may free the code button, and an
 * AlterUserPhoneVO closes the screen.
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
import com.fenvivel.aiyiapp.request.AlterUserPhoneRequest;
import com.fenvivel.aiyiapp.request.SendCodeRequest;
import com.fenvivel.aiyiapp.vo.AlterUserPhoneVO;
import com.fenvivel.aiyiapp.vo.CommonVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolRegexUtil;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolLastInputEditText;
import com.njcool.lzccommon.view.downtime.CoolDownTimer;
import com.njcool.lzccommon.view.downtime.CoolDownTimerListener;

import org.greenrobot.eventbus.Subscribe;

public class PhoneChangeActivity extends AYBaseActivity {
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_pass)
    CoolLastInputEditText etPass;
    @BindView(R.id.et_new_phone)
    CoolLastInputEditText etNewPhone;
    @BindView(R.id.et_code)
    CoolLastInputEditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.activity_change_phone_num)
    LinearLayout activityChangePhoneNum;

    /**
     * Drives the code button's countdown text; it is created in findViews, so it stays null until
     * onCreate has run.
     */
    private CoolDownTimer mDownTimer;
    /**
     * True from a successful send until the timer finishes; the failure handler reads it so a
     * failure does not unlock the button mid-countdown.
     */
    private boolean mCounting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_phone_change);
        // Binding must follow setContentLayout, because the views it looks up come from that
        // layout, and must precede findViews, which writes to those views.
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("手机号码修改");
        tvId.setText(CoolSPUtil.getDataFromLoacl(PhoneChangeActivity.this, "uid").toString());
        tvPhone.setText(CoolSPUtil.getDataFromLoacl(PhoneChangeActivity.this, "phone").toString());
        mDownTimer = new CoolDownTimer();
        mDownTimer.setListener(new CoolDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 45300 ms left shows as 45.
                tvCode.setText(millisUntilFinished / 1000 + "S后重新获取");
            }

            @Override
            public void onFinish() {
                mCounting = false;
                tvCode.setClickable(true);
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");
            }
        });
    }

    @Subscribe
    public void onEventMainThread(CommonVO vo) {
        tvCode.setClickable(false);
        tvCode.setEnabled(false);
        mCounting = true;
        // 60 * 1000 is 60000 ms, one minute, and the button stays disabled until onFinish.
        mDownTimer.startDown(60 * 1000);
        CoolPublicMethod.Toast(PhoneChangeActivity.this, "验证码发送成功");
    }

    /**
     * 接收消息 失败
     */
    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        // On failure the code button is re-enabled so the user can retry, unless a countdown is running.
        if (!mCounting) {
            tvCode.setClickable(true);
            tvCode.setEnabled(true);
        }
    }

    @Subscribe
    public void onEventMainThread(AlterUserPhoneVO vo) {
        finish();
    }

    @OnClick({R.id.tv_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                if (CoolRegexUtil.isMobileNO(etNewPhone.getText().toString())) {
                    // Disabled before the request so it cannot be sent twice while waiting; a
                    // FailVO or the end of the countdown enables it again.
                    tvCode.setClickable(false);
                    tvCode.setEnabled(false);

                    SendCodeRequest request = new SendCodeRequest();
                    request.mobile = etNewPhone.getText().toString();

                    AYHttpUtil.sendCode(PhoneChangeActivity.this, request);

                } else {
                    CoolPublicMethod.Toast(this, "手机号码不正确,请检查");
                }
                break;
            case R.id.tv_confirm:
                // Fields are checked in the order password, new number, code, and the first empty
                // one gets a toast while nothing is sent.
                if (TextUtils.isEmpty(etPass.getText().toString())) {
                    CoolPublicMethod.Toast(this, "请输入登录密码");
                    return;
                }
                if (TextUtils.isEmpty(etNewPhone.getText().toString())) {
                    CoolPublicMethod.Toast(this, "请输入新手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    CoolPublicMethod.Toast(this, "请输入验证码");
                    return;
                }
                AlterUserPhoneRequest request = new AlterUserPhoneRequest();
                request.setCode(etCode.getText().toString());
                request.setCustomerNewPhone(etNewPhone.getText().toString());
                request.setCustomerPassword(etPass.getText().toString());
                // The account id comes from the locally stored uid, the same value shown in tvId.
                request.setCustomerId(CoolSPUtil.getDataFromLoacl(PhoneChangeActivity.this, "uid").toString());
                AYHttpUtil.AlterUserPhone(PhoneChangeActivity.this, request);
                break;
        }
    }
}
