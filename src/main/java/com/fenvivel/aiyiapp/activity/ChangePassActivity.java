/*
 * Drives the password change screen. A valid phone number sends a verification code request, and a
 * CommonVO event starts a 60-second countdown while the code button stays disabled. The confirm
 * button checks the code, the phone and both passwords in order, then sends the change with the
 * stored uid. An AlterPasswordVO event means success: local data is wiped, token and category data
 * are fetched again, and login opens as the only activity. Results arrive as EventBus events on
 * the onEventMainThread methods.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.AlterPasswordRequest;
import com.fenvivel.aiyiapp.request.SendCodeRequest;
import com.fenvivel.aiyiapp.vo.AlterPasswordVO;
import com.fenvivel.aiyiapp.vo.CommonVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolRegexUtil;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolLastInputEditText;
import com.njcool.lzccommon.view.downtime.CoolDownTimer;
import com.njcool.lzccommon.view.downtime.CoolDownTimerListener;

import org.greenrobot.eventbus.Subscribe;

public class ChangePassActivity extends AYBaseActivity {


    @BindView(R.id.et_phone)
    CoolLastInputEditText etPhone;
    @BindView(R.id.et_code)
    CoolLastInputEditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pass)
    CoolLastInputEditText etPass;
    @BindView(R.id.et_pass_confirm)
    CoolLastInputEditText etPassConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private CoolDownTimer mDownTimer;
    /**
     * True while the countdown runs; the FailVO handler reads it to decide whether to re-enable
     * the code button.
     */
    private boolean mCounting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_change_pass);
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
        setmTopTitle("修改密码");
        // The timer is built here, so findViews must run before any event handler or onDestroy
        // uses mDownTimer.
        mDownTimer = new CoolDownTimer();
        mDownTimer.setListener(new CoolDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: with 59400 ms left, the label shows
                // "59S后重新获取".
                tvCode.setText(millisUntilFinished / 1000 + "S后重新获取");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button becomes usable again, and clearing the flag
                // lets a later failure re-enable it too.
                mCounting = false;
                tvCode.setClickable(true);
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");
            }
        });
    }

    /**
     * Any CommonVO event starts the countdown, so it is treated as a successful code send.
     */
    @Subscribe
    public void onEventMainThread(CommonVO vo) {
        tvCode.setClickable(false);
        tvCode.setEnabled(false);
        mCounting = true;
        // 60 * 1000 ms gives a 60-second wait before another code can be requested.
        mDownTimer.startDown(60 * 1000);
        CoolPublicMethod.Toast(this,"验证码发送成功");
    }
    /**
     * The code button was disabled when the request went out, so a failure enables it again
     * unless the countdown is running.
     */
    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        if (!mCounting) {
            tvCode.setClickable(true);
            tvCode.setEnabled(true);
        }
    }

    @Subscribe
    public void onEventMainThread(AlterPasswordVO vo) {
        CoolPublicMethod.Toast(this,"修改成功，请重新登录");
        // Local data is cleared before firstin is written, so the flag survives; swapping these
        // two lines would erase it.
        CoolSPUtil.clearDataFromLoacl( ChangePassActivity.this);
        AYHttpUtil.getToken(this);
        AYHttpUtil.getAllCategory(this);
        AYHttpUtil.MasterType(this);
        CoolSPUtil.insertDataToLoacl( ChangePassActivity.this, "firstin", "true");
        // NEW_TASK together with CLEAR_TASK removes every activity in the task and leaves login as
        // the only one.
        startActivity(new Intent(ChangePassActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
        overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }

    @OnClick({R.id.tv_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The button is disabled before the request so a second tap cannot send another; a
                // FailVO event re-enables it.
                if (CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                    tvCode.setClickable(false);
                    tvCode.setEnabled(false);
                    SendCodeRequest sendCodeRequest = new SendCodeRequest();
                    sendCodeRequest.mobile = etPhone.getText().toString();
                    AYHttpUtil.sendCode(this, sendCodeRequest);
                } else {
                    CoolPublicMethod.Toast(this,"手机号码不正确,请检查");
                }

                break;
            case R.id.tv_confirm:
                // The checks run in this order and only the first failure is shown. The confirm
                // field needs no empty check of its own, since it must equal the non-empty new
                // password.
                if (TextUtils.isEmpty(etCode.getText().toString())){
                    CoolPublicMethod.Toast(this,"验证码不能为空");
                }else if (!CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                    CoolPublicMethod.Toast(this,"手机号码不正确,请检查");
                }else if (TextUtils.isEmpty(etPass.getText().toString())){
                    CoolPublicMethod.Toast(this,"新密码不能为空");
                }else if (!etPass.getText().toString().equals(etPassConfirm.getText().toString())){
                    CoolPublicMethod.Toast(this,"再次密码输入不一致，请检查");
                }else {
                    AlterPasswordRequest alterPasswordRequest = new AlterPasswordRequest();
                    // The customer id comes from the uid saved in local storage.
                    alterPasswordRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(this,"uid").toString());
                    alterPasswordRequest.setCode(etCode.getText().toString());
                    alterPasswordRequest.setNewPassword(etPass.getText().toString());
                    alterPasswordRequest.setPhone(etPhone.getText().toString());
                    AYHttpUtil.AlterPassword(this, alterPasswordRequest );
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before teardown so its listener does not keep updating tvCode.
        mDownTimer.stopDown();
        super.onDestroy();
    }
}
