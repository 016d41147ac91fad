/*
 * Completes a third-party login registration when the bind screen found no customer for the phone.
 * Phone, verification code, openId and loginType come from the intent set by
 * BindingAccountActivity, and the user adds a password, its confirmation and a referrer phone. A
 * valid confirm sends a RegisterRequest. The RegisterVO event then stores uid and phone, fetches
 * the profile from mine/getUserInfo.app, and logs into IM with the profile's chat name and
 * password. On IM success, LoginFinishVO(true) is posted and the screen closes.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.RegisterRequest;
import com.fenvivel.aiyiapp.request.UidRequest;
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
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.im.model.UserInfo;
import com.tencent.qcloud.tlslibrary.service.TLSService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindingAccountRegisterActivity extends AYBaseActivity {

    @BindView(R.id.et_pass)
    CoolLastInputEditText etPass;
    @BindView(R.id.et_pass_confirm)
    CoolLastInputEditText etPassConfirm;
    @BindView(R.id.et_invited_person)
    CoolLastInputEditText etInvitedPerson;
    @BindView(R.id.tv_invited_person_name)
    TextView tvInvitedPersonName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;

    private TLSService tlsService;
    private String openId = "";
    private String loginType = "";
    /**
     * Set in onCreate from the intent extras. These values are sent unchanged in the register
     * request; the user never edits them on this screen.
     */
    private String phone = "";
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_binding_account_register);
        // Binding must follow setContentLayout so that the annotated views can be found.
        ButterKnife.bind(this);
        openId = getIntent().getStringExtra("openId");
        loginType = getIntent().getStringExtra("loginType");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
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
        tlsService = TLSService.getInstance();
    }

    @Subscribe
    public void onEventMainThread(RegisterVO vo) {

        // Unlike the bind screen, no "0" check is made here. Whatever customer id arrives is
        // stored, and login proceeds.
        CoolSPUtil.insertDataToLoacl(BindingAccountRegisterActivity.this, "uid", vo.getCustomerId());
        // Stores the phone received through the intent, not a value typed on this screen.
        CoolSPUtil.insertDataToLoacl(BindingAccountRegisterActivity.this, "phone", phone);
        // uid is stored above so that GetUserInfo can read it back for its request.
        GetUserInfo();
    }

    public void setData(GetUserInfoVO vo) {
        loginIM(vo);
    }

    /**
     * IM login with the profile's chat name and password. On error, a toast appears, the dialog
     * closes, and the stored uid is reset to empty. On success, the same credentials are copied
     * into UserInfo, LoginFinishVO(true) is posted, and the activity finishes.
     */
    public void loginIM(GetUserInfoVO vo) {
        TIMManager.getInstance().login(
                vo.getChatName(),
                vo.getChatPwd(),
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.d("imlogin", "login failed. code: " + code + " errmsg: " + desc);
                        CoolPublicMethod.Toast(BindingAccountRegisterActivity.this, "IM登录失败，请稍后重试");
                        CoolPublicMethod.hideProgressDialog();
                        // Clears uid so an incomplete login does not leave a customer id stored.
                        CoolSPUtil.insertDataToLoacl(BindingAccountRegisterActivity.this, "uid", "");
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

    @OnClick({R.id.tv_confirm, R.id.tv_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The password must first pass CoolRegexUtil.isPassword, and must then exactly
                // match the confirmation field. Only then is the request built.
                if (CoolRegexUtil.isPassword(etPass.getText().toString())) {
                    if (etPass.getText().toString().equals(etPassConfirm.getText().toString())) {
                        RegisterRequest registerRequest = new RegisterRequest();
                        // The code verified on the previous screen is sent again together with the
                        // new password.
                        registerRequest.setCodeReg(code);
                        registerRequest.setPassword(etPass.getText().toString());
                        registerRequest.setPhone(phone);
                        // The referrer phone is sent as typed, with no format check.
                        registerRequest.setReferPhone(etInvitedPerson.getText().toString());
                        registerRequest.setOpenId(openId);
                        registerRequest.setLoginType(loginType);
                        AYHttpUtil.ThirdLoginRegister(BindingAccountRegisterActivity.this, registerRequest);
                    } else {
                        CoolPublicMethod.Toast(BindingAccountRegisterActivity.this, "两次密码输入不一致");
                    }


                } else {
                    CoolPublicMethod.Toast(BindingAccountRegisterActivity.this, "密码应该为6-18位字母与数字的组合");
                    return;
                }


                break;
            case R.id.tv_policy:


                // Opens the service agreement page in the in-app web view.
                startCoolWebViewActivity("示例网络服务使用协议", "https://m.company.example/getAgreement.htm");

                break;
        }
    }

    public void GetUserInfo() {
        UidRequest request = new UidRequest();
        // The customer id comes from the uid stored just before this call.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        CoolHttp.BASE(new PostRequest("mine/getUserInfo.app").setJson(GsonUtil.gson().toJson(request)))
                .request(new ACallback<BaseResulty<GetUserInfoVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetUserInfoVO> data) {
                        CoolLogTrace.i("request onSuccess!");
                        // The dialog is hidden before the null check, so a null result still
                        // closes it.
                        CoolPublicMethod.hideProgressDialog();
                        if (data == null) {
                            return;
                        }
                        // Only errcode "00000", compared case-insensitively, counts as success.
                        // The IM login starts before the profile JSON is saved under "user".
                        if (data.getErrcode().equalsIgnoreCase("00000")) {

                            setData(data.getData());

                            CoolSPUtil.insertDataToLoacl(BindingAccountRegisterActivity.this, "user", new Gson().toJson(data.getData()));
                        } else {

                            // Server error codes go to AYHttpUtil.resultCode with the server's
                            // message.
                            AYHttpUtil.resultCode(BindingAccountRegisterActivity.this, data.getErrcode(), data.getErrmsg());
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        // Transport failures reuse the same handler, with the integer code
                        // converted to a string.
                        AYHttpUtil.resultCode(BindingAccountRegisterActivity.this, errCode + "", errMsg);
                    }
                });


    }
}
