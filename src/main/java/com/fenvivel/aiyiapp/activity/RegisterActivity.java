package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.RegisterRequest;
import com.fenvivel.aiyiapp.request.SendCodeRequest;
import com.fenvivel.aiyiapp.vo.CommonVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.RegisterVO;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolRegexUtil;
import com.njcool.lzccommon.view.downtime.CoolDownTimer;
import com.njcool.lzccommon.view.downtime.CoolDownTimerListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registers a phone account: the phone with its SMS code, a password typed twice, an optional
 * referrer, and the agreement accepted. The account is made by customer/register.app.
 */
public class RegisterActivity extends AYBaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass_confirm)
    EditText etPassConfirm;
    @BindView(R.id.et_invited_person)
    EditText etInvitedPerson;
    @BindView(R.id.tv_invited_person_name)
    TextView tvInvitedPersonName;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.cb)
    CheckBox cb;

    private CoolDownTimer mDownTimer;
    private boolean mCounting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mDownTimer = new CoolDownTimer();
        mDownTimer.setListener(new CoolDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText((millisUntilFinished / 1000) + "S后重新获取");
            }

            @Override
            public void onFinish() {
                mCounting = false;
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");
            }
        });
    }

    /** The code was sent: the button waits out the countdown. */
    @Subscribe
    public void onEventMainThread(CommonVO vo) {
        tvCode.setEnabled(false);
        mCounting = true;
        mDownTimer.startDown(60000);
        CoolPublicMethod.Toast(this, "验证码发送成功");
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        if (!mCounting) {
            tvCode.setEnabled(true);
        }
    }

    @Subscribe
    public void onEventMainThread(RegisterVO vo) {
        CoolPublicMethod.Toast(this, "注册成功，请登录");
        finish();
    }

    @OnClick({R.id.tv_code, R.id.tv_register, R.id.tv_policy, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                if (CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                    tvCode.setEnabled(false);
                    SendCodeRequest code = new SendCodeRequest();
                    code.mobile = etPhone.getText().toString();
                    AYHttpUtil.sendCode(this, code);
                } else {
                    CoolPublicMethod.Toast(this, "手机号码不正确,请检查");
                }
                break;
            case R.id.tv_register:
                CoolPublicMethod.hintKbTwo(this);
                if (!CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                    CoolPublicMethod.Toast(this, "手机号码格式不正确");
                } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                    CoolPublicMethod.Toast(this, "验证码不能为空");
                } else if (!CoolRegexUtil.isPassword(etPass.getText().toString())) {
                    CoolPublicMethod.Toast(this, "密码应该为6-18位字母与数字的组合");
                } else if (!etPass.getText().toString().equals(etPassConfirm.getText().toString())) {
                    CoolPublicMethod.Toast(this, "两次密码输入不一致");
                } else if (!cb.isChecked()) {
                    CoolPublicMethod.Toast(this, "请阅读并同意网络服务使用协议");
                } else {
                    CoolPublicMethod.showpProgressDialog("", this);
                    RegisterRequest request = new RegisterRequest();
                    request.setPhone(etPhone.getText().toString());
                    request.setCodeReg(etCode.getText().toString());
                    request.setPassword(etPass.getText().toString());
                    request.setReferPhone(etInvitedPerson.getText().toString());
                    request.setOpenId("");
                    request.setLoginType("3");
                    AYHttpUtil.Register(this, request);
                }
                break;
            case R.id.tv_policy:
                startCoolWebViewActivity("示例网络服务使用协议", "https://m.company.example/getAgreement.htm");
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDownTimer.stopDown();
    }
}
