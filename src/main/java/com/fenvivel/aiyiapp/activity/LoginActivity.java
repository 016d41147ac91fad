/*
 * Signs a user in by phone verification code, by phone and password, or through WeChat, then
 * fetches the user profile and logs in to Tencent IM before closing. Clicks in onViewClicked send
 * requests through AYHttpUtil, and the results come back as EventBus events handled by the
 * onEventMainThread methods (LoginVO, RegisterVO, ThirdLoginVO). Each handler either sends an
 * account with customer id "0" to a binding screen, or stores "uid" and "phone" locally and calls
 * GetUserInfo. GetUserInfo reads that stored uid back, so the store must come first. Its success
 * passes the profile to loginIM, which finishes the activity once IM login succeeds.
 */
package com.fenvivel.aiyiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.LoginRequest;
import com.fenvivel.aiyiapp.request.RegisterRequest;
import com.fenvivel.aiyiapp.request.SendCodeRequest;
import com.fenvivel.aiyiapp.request.ThirdLoginRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.CommonVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.fenvivel.aiyiapp.vo.LoginFinishVO;
import com.fenvivel.aiyiapp.vo.LoginVO;
import com.fenvivel.aiyiapp.vo.RegisterVO;
import com.fenvivel.aiyiapp.vo.ThirdLoginBean;
import com.fenvivel.aiyiapp.vo.ThirdLoginVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.app.App;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolRegexUtil;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.downtime.CoolDownTimer;
import com.njcool.lzccommon.view.downtime.CoolDownTimerListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.im.model.UserInfo;
import com.tencent.qcloud.tlslibrary.service.TLSService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends AYBaseActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.img_weichat)
    TextView imgWeichat;
    private IWXAPI iwxapi;
    /**
     * Set by ThirdLogin to the values of the last WeChat login, so the ThirdLoginVO handler can
     * pass them on to BindingAccountActivity when no account is linked yet.
     */
    private String openId = "";
    private String loginType = "";

    @BindView(R.id.img_code)
    TextView imgCode;
    @BindView(R.id.img_pass)
    TextView imgPass;
    @BindView(R.id.linear_code)
    LinearLayout linearCode;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.linear_progress)
    LinearLayout linearProgress;
    @BindView(R.id.linear_pass)
    LinearLayout linearPass;

    /**
     * Chooses what tv_login submits. 1 sends a password login, while 0 and 2 both send the
     * code-based RegisterRequest; 2 differs only in the layout and the button label.
     */
    private int normalLoginType = 0; // 0 验证码 1 密码 2 注册
    private CoolDownTimer mDownTimer;
    /**
     * True from the moment a code request is sent until its CommonVO or FailVO reply arrives; the
     * FailVO handler uses it to decide whether to re-enable tvCode.
     */
    private boolean codeRequesting = false;
    private TLSService tlsService;
    String pwd = "YOUR_USER_SIG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: setContentView must come before ButterKnife.bind so the views exist
        // to be found, and bind must come before findViews, which uses tvCode and linearContent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        App.getInstance().addActivity(this);
        ButterKnife.bind(this);
        findViews();
    }

    private void findViews() {
        // Registers the app with the WeChat API so the sendReq call in wxLogin can reach the
        // WeChat client.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        AYHttpUtil.getToken(this);
        mDownTimer = new CoolDownTimer();
        mDownTimer.setListener(new CoolDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds, truncated: 45300 ms left gives 45 / 1000 = 45, shown as
                // "45S后重新获取".
                tvCode.setText((millisUntilFinished / 1000) + "S后重新获取");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the code button can be tapped again.
                tvCode.setClickable(true);
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");
            }
        });

        // The slide-in animation plays on linearContent's children in random order; each mode
        // switch in onViewClicked replays it with startLayoutAnimation.
        Animation inToLeft = AnimationUtils.loadAnimation(this,
                R.anim.anim_slide_in);
        LayoutAnimationController controller = new LayoutAnimationController(
                inToLeft);
        controller.setOrder(LayoutAnimationController.ORDER_RANDOM);// 设置控件显示的顺序
        linearContent.setLayoutAnimation(controller);

        tlsService = TLSService.getInstance();
    }

    @Subscribe
    public void onEventMainThread(LoginVO vo) {
        CoolSPUtil.insertDataToLoacl(this, "uid", vo.getCustomerId());
        CoolSPUtil.insertDataToLoacl(this, "phone", etPhone.getText().toString());
        GetUserInfo();
    }

    public void setData(GetUserInfoVO vo) {
        loginIM(vo);
    }

    /**
     * Shows progress and locks the three inputs while IM login runs. On error it unlocks them and
     * blanks the stored "uid", so the half-finished login is not kept. On success it records the
     * IM identity, posts LoginFinishVO(true) and closes the screen.
     */
    public void loginIM(GetUserInfoVO vo) {
        linearProgress.setVisibility(View.VISIBLE);
        etPhone.setEnabled(false);
        etPass.setEnabled(false);
        etCode.setEnabled(false);
        TIMManager.getInstance().login(vo.getChatName(), vo.getChatPwd(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d("imlogin", "login failed. code: " + code + " errmsg: " + desc);
                CoolPublicMethod.Toast(LoginActivity.this, "IM登录失败，请稍后重试");
                linearProgress.setVisibility(View.GONE);
                etPhone.setEnabled(true);
                etPass.setEnabled(true);
                etCode.setEnabled(true);
                CoolPublicMethod.hideProgressDialog();
                CoolSPUtil.insertDataToLoacl(LoginActivity.this, "uid", "");
            }

            @Override
            public void onSuccess() {
                Log.d("imlogin", "login succ");
                // Resets the TLS error number now that IM login has succeeded.
                TLSService.getInstance().setLastErrno(0);
                // The identity recorded is the chat name and signature passed to login.
                String identifier = vo.getChatName();
                UserInfo.getInstance().setId(identifier);
                UserInfo.getInstance().setUserSig(vo.getChatPwd());

                // Posted before finish() so subscribers learn that login has completed.
                EventBus.getDefault().post(new LoginFinishVO(true));
                finish();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(ThirdLoginVO vo) {
        if ("0".equalsIgnoreCase(vo.getCustomerId())) {
            Bundle bundle = new Bundle();
            bundle.putString("openId", openId);
            bundle.putString("loginType", loginType);
            startActivity(BindingAccountActivity.class, bundle);
            finish();
        } else {
            CoolSPUtil.insertDataToLoacl(this, "uid", vo.getCustomerId());
            // Stores whatever the phone field holds, which may be empty on this path because
            // WeChat login asks for no phone.
            CoolSPUtil.insertDataToLoacl(this, "phone", etPhone.getText().toString());
            GetUserInfo();
        }
    }

    @Subscribe
    public void onEventMainThread(ThirdLoginBean vo) {
        CoolPublicMethod.showpProgressDialog("", this);
        ThirdLogin(vo.getLoginType(), vo.getOpenId());
    }

    @Override
    public void onEventMainThread(FailVO vo) {
        CoolPublicMethod.hideProgressDialog();
        if (codeRequesting) {
            codeRequesting = false;
            tvCode.setClickable(true);
            tvCode.setEnabled(true);
        }
    }

    @Subscribe
    public void onEventMainThread(CommonVO vo) {
        codeRequesting = false;
        tvCode.setClickable(false);
        tvCode.setEnabled(false);
        mDownTimer.startDown(60000);
        CoolPublicMethod.Toast(LoginActivity.this, "验证码发送成功");
    }

    private void ThirdLogin(String loginType, String opendId) {
        // Saved into fields so the ThirdLoginVO handler can forward them if the account turns out
        // to be new.
        openId = opendId;
        this.loginType = loginType;
        ThirdLoginRequest req = new ThirdLoginRequest();
        req.setLoginType(loginType);
        req.setOpenId(opendId);
        AYHttpUtil.ThirdLogin(this, req);
    }

    @Subscribe
    public void onEventMainThread(RegisterVO vo) {
        mDownTimer.stopDown();
        if ("0".equalsIgnoreCase(vo.getCustomerId())) { //如果用户不存在
            Bundle bundle = new Bundle();
            bundle.putString("phone", etPhone.getText().toString());
            bundle.putString("code", etCode.getText().toString());
            bundle.putString("openId", "");
            bundle.putString("loginType", "3");
            startActivity(BindingAccountRegisterActivity.class, bundle);
            finish();
        } else {
            CoolSPUtil.insertDataToLoacl(this, "uid", vo.getCustomerId());
            CoolSPUtil.insertDataToLoacl(this, "phone", etPhone.getText().toString());
            GetUserInfo();
        }
    }


    private void wxLogin() {
        // Without the WeChat client it returns before the progress dialog is shown, so no dialog
        // is left open.
        if (!iwxapi.isWXAppInstalled()) {
            CoolPublicMethod.Toast(this, "您还未安装微信客户端");
            return;
        }
        CoolPublicMethod.showpProgressDialog("", this);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // Requests user-info authorization; the result comes back through the ThirdLoginBean
        // handler.
        iwxapi.sendReq(req);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown that is still running when the screen is destroyed.
        mDownTimer.stopDown();
    }


    @OnClick({R.id.img_close, R.id.tv_code, R.id.tv_login, R.id.tv_register, R.id.img_weichat, R.id.img_code, R.id.img_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_code:
                // Only a number that passes isMobileNO is sent. tvCode is disabled and
                // codeRequesting is set before the request, so repeated taps cannot send
                // duplicates until CommonVO or FailVO arrives.
                if (CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                    tvCode.setClickable(false);
                    tvCode.setEnabled(false);
                    codeRequesting = true;
                    SendCodeRequest req = new SendCodeRequest();
                    req.mobile = etPhone.getText().toString();
                    AYHttpUtil.sendCode(LoginActivity.this, req);
                } else {
                    CoolPublicMethod.Toast(this, "手机号码不正确,请检查");
                }
                break;
            case R.id.tv_login:
                // Hides the keyboard. The phone format is checked first in every mode.
                CoolPublicMethod.hintKbTwo(this);
                if (!CoolRegexUtil.isMobileNO(etPhone.getText().toString())) {
                    CoolPublicMethod.Toast(this, "手机号码格式不正确");
                    return;
                }
                if (normalLoginType == 1) {   //密码登录
                    // Password mode only: isPassword must accept the text before any request is
                    // sent.
                    if (!CoolRegexUtil.isPassword(etPass.getText().toString())) {
                        CoolPublicMethod.Toast(this, "密码应该为6-18位字母与数字的组合");
                        return;
                    }
                    CoolPublicMethod.showpProgressDialog("", this);
                    LoginRequest req = new LoginRequest();
                    req.setUserName(etPhone.getText().toString());
                    req.setPassword(etPass.getText().toString());
                    AYHttpUtil.Login(LoginActivity.this, req);
                } else {
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        CoolPublicMethod.Toast(this, "验证码不能为空");
                        return;
                    }

                    CoolPublicMethod.showpProgressDialog("", this);
                    // Code login reuses the register request with an empty password, an empty
                    // openId and loginType "3"; its reply arrives as RegisterVO.
                    RegisterRequest req = new RegisterRequest();
                    req.setCodeReg(etCode.getText().toString());
                    req.setPhone(etPhone.getText().toString());
                    req.setPassword("");
                    req.setOpenId("");
                    req.setLoginType("3");
                    AYHttpUtil.ThirdLoginRegister(LoginActivity.this, req);
                }

                break;
            case R.id.tv_register:
                // Switches to register mode: shows the code row, hides the password row, the tips
                // and the register link, and labels the button "下一步". It clears both inputs and
                // resets the countdown and the code button.
                normalLoginType = 2;
                imgPass.setVisibility(View.GONE);
                imgCode.setVisibility(View.VISIBLE);
                linearCode.setVisibility(View.VISIBLE);
                linearPass.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                tvRegister.setVisibility(View.GONE);
                etPass.setText("");
                etCode.setText("");
                tvLogin.setText("下一步");
                mDownTimer.stopDown();
                tvCode.setText("获取验证码");
                tvCode.setClickable(true);
                tvCode.setEnabled(true);
                linearContent.startLayoutAnimation();
                break;
            case R.id.img_weichat:
                wxLogin();
                break;

            case R.id.img_code:
                // Switches to code-login mode: shows the code row and the tips, and clears both
                // inputs and the countdown.
                normalLoginType = 0;
                imgPass.setVisibility(View.VISIBLE);
                imgCode.setVisibility(View.GONE);
                linearCode.setVisibility(View.VISIBLE);
                linearPass.setVisibility(View.GONE);
                tvTips.setVisibility(View.VISIBLE);
                tvRegister.setVisibility(View.GONE);
                tvLogin.setText("登录");
                etPass.setText("");
                etCode.setText("");
                mDownTimer.stopDown();
                tvCode.setText("获取验证码");
                tvCode.setClickable(true);
                tvCode.setEnabled(true);
                linearContent.startLayoutAnimation();
                break;

            case R.id.img_pass:
                // Switches to password mode: shows the password row and the register link. It
                // keeps the typed password but clears the code.
                normalLoginType = 1;
                imgPass.setVisibility(View.GONE);
                imgCode.setVisibility(View.VISIBLE);
                linearCode.setVisibility(View.GONE);
                linearPass.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);
                tvRegister.setVisibility(View.VISIBLE);
                etCode.setText("");
                mDownTimer.stopDown();
                tvCode.setText("获取验证码");
                tvCode.setClickable(true);
                tvCode.setEnabled(true);
                tvLogin.setText("登录");
                linearContent.startLayoutAnimation();
                break;
        }
    }

    /**
     * Builds the request from the stored "uid" and posts it as JSON to mine/getUserInfo.app. The
     * dialog is hidden in every outcome. A null reply stops there with no IM login, and errcode
     * "00000" marks success.
     */
    public void GetUserInfo() {
        UidRequest req = new UidRequest();
        req.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        CoolHttp.BASE(new PostRequest("mine/getUserInfo.app")
                .setJson(GsonUtil.gson().toJson(req)))
                .request(new ACallback<BaseResulty<GetUserInfoVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetUserInfoVO> data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) {
                            return;
                        }
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            // setData starts IM login, which completes later, so the profile JSON
                            // is saved under "user" right after the login starts, not after it
                            // succeeds.
                            setData(data.getData());
                            CoolSPUtil.insertDataToLoacl(LoginActivity.this, "user", new Gson().toJson(data.getData()));
                        } else {
                            AYHttpUtil.resultCode(LoginActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        // The numeric code is turned into a string so that resultCode handles
                        // network failures the same way as server error codes.
                        AYHttpUtil.resultCode(LoginActivity.this, errCode + "", errMsg);
                    }
                });
    }

}
