/*
 * Links a phone number to a third-party login: the user requests an SMS code, then confirms phone
 * and code, and both are sent with the openId and loginType read from the launching intent.
 * Results come back as EventBus events. CommonVO starts a 60-second resend countdown, FailVO
 * re-enables the code button, and RegisterVO either hands off to the register screen or logs the
 * user in directly. For an existing customer, the uid and phone are stored, the profile is fetched
 * from mine/getUserInfo.app, and its chat credentials log the user into IM. mCounting is shared by
 * the timer callbacks and the event handlers, so the code button stays disabled while the
 * countdown runs.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.RegisterRequest;
import com.fenvivel.aiyiapp.request.SendCodeRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.CommonVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.fenvivel.aiyiapp.vo.LoginFinishVO;
import com.fenvivel.aiyiapp.vo.RegisterVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolRegexUtil;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolLastInputEditText;
import com.njcool.lzccommon.view.downtime.CoolDownTimer;
import com.njcool.lzccommon.view.downtime.CoolDownTimerListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.im.model.UserInfo;
import com.tencent.qcloud.tlslibrary.service.TLSService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindingAccountActivity extends AYBaseActivity {

    @BindView(R.id.et_phone)
    CoolLastInputEditText etPhone;
    @BindView(R.id.et_code)
    CoolLastInputEditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    /**
     * Forwarded both in the confirm request and to BindingAccountRegisterActivity. onCreate
     * overwrites the empty default with the intent extra.
     */
    private String openId = "";
    private String loginType = "";
    private CoolDownTimer mDownTimer;
    /**
     * Set when a CommonVO arrives, and cleared when the timer finishes or a RegisterVO arrives.
     * The FailVO handler reads it so that a failure does not re-enable the button in the middle of
     * a countdown.
     */
    private boolean mCounting = false;

    private TLSService tlsService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_binding_account);
        // Binding must come after setContentLayout so that the annotated views exist in the
        // inflated layout.
        ButterKnife.bind(this);
        openId = getIntent().getStringExtra("openId");
        loginType = getIntent().getStringExtra("loginType");
        findViews();
    }

    protected void onClickLeft(View v) {
        // The left title action closes this screen before the base class handles the click.
        finish();
        super.onClickLeft(v);
    }


    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("手机号码绑定");
        mDownTimer = new CoolDownTimer();
        mDownTimer.setListener(new CoolDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time to whole seconds. For example,
                // 45,300 ms left shows "45S" followed by the retry text.
                tvCode.setText(millisUntilFinished / 1000 + "S后重新获取");

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is restored to its initial clickable state
                // and label, so another code can be requested.
                mCounting = false;
                tvCode.setClickable(true);
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");

            }
        });
        tlsService = TLSService.getInstance();
    }

    @Subscribe
    public void onEventMainThread(CommonVO vo) {
        // Treats a CommonVO event as a successful code send. The button stays disabled and a 60000
        // ms (60 s) countdown starts, during which the timer rewrites the button label.
        tvCode.setClickable(false);
        tvCode.setEnabled(false);
        mCounting = true;
        mDownTimer.startDown(60000);
        CoolPublicMethod.Toast(this, "验证码发送成功");
    }


    /**
     * A failure re-enables tvCode so the user can request another code, unless the countdown is
     * running.
     */
    @Override
    public void onEventMainThread(FailVO vo) {
        // The base handler runs first. This override then adds only the code-button rule.
        super.onEventMainThread(vo);

        if (!mCounting) {
            tvCode.setClickable(true);
            tvCode.setEnabled(true);
        }
    }

    @Subscribe
    public void onEventMainThread(RegisterVO vo) {
        // Either branch ends the countdown state, because the phone and code have now been
        // submitted.
        mDownTimer.stopDown();
        mCounting = false;
        // A customer id equal to the string "0" opens BindingAccountRegisterActivity, carrying the
        // typed phone and code plus openId and loginType so they need not be entered again. Any
        // other id is treated as an existing customer and logged in here.
        if("0".equalsIgnoreCase(vo.getCustomerId())){
            Bundle b = new Bundle();
            b.putString("phone", etPhone.getText().toString());
            b.putString("code", etCode.getText().toString());
            b.putString("openId", openId);
            b.putString("loginType", loginType);
            startActivity(BindingAccountRegisterActivity.class, b);
            finish();
        }else {
            // The uid must be stored before GetUserInfo runs, because GetUserInfo reads it back to
            // build its request.
            CoolSPUtil.insertDataToLoacl(BindingAccountActivity.this, "uid", vo.getCustomerId());
            CoolSPUtil.insertDataToLoacl(BindingAccountActivity.this, "phone", etPhone.getText().toString());
            GetUserInfo();
        }
    }

    /**
     * Called from GetUserInfo's success callback with the fetched profile. Its only effect is to
     * start the IM login.
     */
    public void setData(GetUserInfoVO vo) {
        loginIM(vo);
    }

    /**
     * Logs into IM with the chat credentials from the profile. On failure the stored uid is
     * cleared, so it is not left set after an incomplete login. On success the chat name and
     * signature passed to login are copied into UserInfo, and LoginFinishVO(true) is posted before
     * this screen closes.
     */
    public void loginIM(GetUserInfoVO vo) {
        TIMManager.getInstance().login(
                vo.getChatName(),
                vo.getChatPwd(),
              new TIMCallBack() {
                  @Override
                  public void onError(int code, String desc) {
                      Log.d("imlogin", "login failed. code: " + code + " errmsg: " + desc);
                      CoolPublicMethod.Toast(BindingAccountActivity.this, "IM登录失败，请稍后重试");
                      CoolPublicMethod.hideProgressDialog();
                      CoolSPUtil.insertDataToLoacl(BindingAccountActivity.this, "uid", "");
                  }

                  @Override
                  public void onSuccess() {
                      Log.d("imlogin", "login succ");
                      TLSService.getInstance().setLastErrno(0);
                      String identifier = vo.getChatName();
                      UserInfo.getInstance().setId(identifier);
                      UserInfo.getInstance().setUserSig(vo.getChatPwd());
                      EventBus.getDefault().post(new LoginFinishVO(true));
                      finish();

                  }
              }
        );
    }

    @OnClick({R.id.tv_code, R.id.tv_confirm, R.id.tv_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The button is disabled before the request so repeated taps cannot fire several
                // sends. Only the FailVO handler or the timer's onFinish re-enables it.
                if (CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                    tvCode.setClickable(false);
                    tvCode.setEnabled(false);
                    SendCodeRequest code = new SendCodeRequest();
                    code.mobile = etPhone.getText().toString();
                    AYHttpUtil.sendCode(BindingAccountActivity.this, code);
                } else {
                    CoolPublicMethod.Toast(BindingAccountActivity.this, "手机号码不正确,请检查");
                }


                break;
            case R.id.tv_confirm:
                // The checks run in order: phone format first, then a non-empty code. Each failure
                // shows a toast and returns without sending anything.
                if (!CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                    CoolPublicMethod.Toast(this, "手机号码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    CoolPublicMethod.Toast(this, "验证码未填写完整");
                    return;
                }

                RegisterRequest registerRequest = new RegisterRequest();
                registerRequest.setCodeReg(etCode.getText().toString());
                registerRequest.setPhone(etPhone.getText().toString());
                registerRequest.setOpenId(openId);
                // This step sends an empty password. A real password is supplied only by
                // BindingAccountRegisterActivity.
                registerRequest.setPassword("");
                registerRequest.setLoginType(loginType);
                AYHttpUtil.ThirdLoginRegister(this, registerRequest);

                break;
            case R.id.tv_policy:


                // Opens the service agreement page in the in-app web view.
                startCoolWebViewActivity("示例网络服务使用协议", "https://m.company.example/getAgreement.htm");

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps its callbacks from updating tvCode after the activity is gone.
        mDownTimer.stopDown();
    }

    public void GetUserInfo() {
        UidRequest request = new UidRequest();
        // Uses the uid written by onEventMainThread(RegisterVO) as the customer id, serialized to
        // JSON for the POST body.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        CoolHttp.BASE(new PostRequest("mine/getUserInfo.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetUserInfoVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetUserInfoVO> data) {
                        CoolLogTrace.i("request onSuccess!");
                        // The progress dialog is hidden before any result check, so it also closes
                        // when data is null.
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) {
                            return;
                        }
                        // Only errcode "00000", compared case-insensitively, counts as success.
                        if (data.getErrcode().equalsIgnoreCase("00000")) {

                            // The IM login starts here, and the profile JSON is stored under
                            // "user" right after the login call, while the login is still running.
                            setData(data.getData());

                            CoolSPUtil.insertDataToLoacl(BindingAccountActivity.this, "user", new Gson().toJson(data.getData()));
                        } else {

                            // Server-side error codes and messages are passed to
                            // AYHttpUtil.resultCode.
                            AYHttpUtil.resultCode(BindingAccountActivity.this, data.getErrcode(), data.getErrmsg());
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        // Transport failures go through the same resultCode path, with the integer
                        // code turned into a string.
                        AYHttpUtil.resultCode(BindingAccountActivity.this, errCode + "", errMsg);
                    }
                });


    }
}
