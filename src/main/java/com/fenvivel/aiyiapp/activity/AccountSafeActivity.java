/*
 * Shows the account-security screen: the bound phone number, the identity-verification status, and
 * whether the login-password row offers to set or to change the password. Its rows open the phone,
 * verification, login-password and pay-password screens. onCreate binds the views and picks the
 * password label from the user JSON cached under "user". onResume then fetches fresh user info
 * from "mine/getUserInfo.app" each time the screen comes to the front. A successful fetch fills
 * the status and phone views through setData and rewrites the "user" cache, so a later onCreate
 * reads the newer record.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;
import com.njcool.lzccommon.network.http.mode.BaseResulty;
import com.njcool.lzccommon.network.http.request.PostRequest;
import com.njcool.lzccommon.utils.CoolLogTrace;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

public class AccountSafeActivity extends AYBaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.linear_phone)
    LinearLayout linearPhone;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.linear_vertify)
    LinearLayout linearVertify;
    @BindView(R.id.linear_login_pass)
    LinearLayout linearLoginPass;
    @BindView(R.id.linear_pay_pass)
    LinearLayout linearPayPass;
    /**
     * Label of the login-password row; findViews chooses its text from the cached existPwd flag.
     */
    @BindView(R.id.tv_change_pass)
    TextView tvChangePass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_account_safe);
        // Binding has to follow setContentLayout so the bound ids exist in the inflated layout,
        // and findViews relies on tvChangePass being bound before it runs.
        ButterKnife.bind(this);

        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        // The activity is finished before the base class handler runs.
        finish();

        super.onClickLeft(v);
    }


    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("账户安全");

        // Reads the user record stored as JSON under "user" and parses it with Gson. GetUserInfo
        // writes that key after each successful fetch. Despite its name, the variable holds that
        // JSON.
        String openid = CoolSPUtil.getDataFromLoacl(AccountSafeActivity.this, "user").toString();
        Gson gson = new Gson();
        GetUserInfoVO userInfoVO = gson.fromJson(openid, GetUserInfoVO.class);
        // An existPwd of "0" selects the set-password label, and any other value selects the
        // change label.
        if (userInfoVO.getExistPwd().equalsIgnoreCase("0")) {
            tvChangePass.setText("登录密码设置");
        } else {
            tvChangePass.setText("登录密码修改");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means the screen shows the server's current status and phone
        // when the user comes back from the screens opened here.
        GetUserInfo();
    }

    /**
     * isProof "0", "1" and "2" map to not verified, under review and verified. Any other value
     * shows verification failed. The verification row is clickable in every state except under
     * review.
     */
    public void setData(GetUserInfoVO getUserInfoVO) {
        // The row is made clickable again first because an earlier call may have disabled it for
        // the under-review state; without this reset it would stay locked after the status moves
        // on.
        linearVertify.setClickable(true);
        if ("0".equalsIgnoreCase(getUserInfoVO.getIsProof())) {
            tvName.setText("未验证");
        } else if ("1".equalsIgnoreCase(getUserInfoVO.getIsProof())) {
            tvName.setText("审核中");
            linearVertify.setClickable(false);
        } else if ("2".equalsIgnoreCase(getUserInfoVO.getIsProof())) {
            tvName.setText("已认证");
        } else {
            tvName.setText("认证失败");
        }
        // The phone view always takes the server's infoMobile, whatever the verification state.
        tvPhone.setText(getUserInfoVO.getInfoMobile());
    }

    /**
     * One handler serves all four rows and picks the screen by view id. The verification row only
     * reaches it while setData has left the row clickable.
     */
    @OnClick({R.id.linear_phone, R.id.linear_vertify, R.id.linear_login_pass, R.id.linear_pay_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_phone:
                startActivity(PhoneChangeActivity.class);
                break;
            case R.id.linear_vertify:
                startActivity(VertifyActivity.class);

                break;
            case R.id.linear_login_pass:
                startActivity(ChangePassActivity.class);
                break;
            case R.id.linear_pay_pass:
                startActivity(PayPassActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the stored "uid" as customerId in a JSON body. Only an errcode of "00000" counts as
     * success.
     */
    public void GetUserInfo(){
        UidRequest uidRequest = new UidRequest();
        uidRequest.setCustomerId(CoolSPUtil.getDataFromLoacl(AccountSafeActivity.this, "uid").toString());
        CoolHttp
                .BASE(new PostRequest("mine/getUserInfo.app")
                        .setJson(GsonUtil.gson().toJson(uidRequest)))
                .request(new ACallback<BaseResulty<GetUserInfoVO>>() {
                    @Override
                    public void onSuccess(BaseResulty<GetUserInfoVO> data) {
                        CoolLogTrace.i("request onSuccess!");
                        CoolPublicMethod.hideProgressDialog();
                        // A null result stops here, after the dialog is hidden, and leaves the
                        // views as they were.
                        if (data == null) {
                            return;
                        }
                        if (data.getErrcode().equalsIgnoreCase("00000")) {
                            setData(data.getData());
                            // Caches the fresh record under "user", the key findViews parses on
                            // the next onCreate.
                            CoolSPUtil.insertDataToLoacl(AccountSafeActivity.this, "user", new Gson().toJson(data.getData()));

                        } else {
                            // Any other errcode is passed to AYHttpUtil.resultCode together with
                            // the server message.
                            AYHttpUtil.resultCode(AccountSafeActivity.this, data.getErrcode(), data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        CoolPublicMethod.hideProgressDialog();
                        CoolLogTrace.e("request errorCode:" + errCode + ",errorMsg:" + errMsg);
                        // Transport failures go to the same handler, with the numeric code turned
                        // into text, so 404 is passed as "404".
                        AYHttpUtil.resultCode(AccountSafeActivity.this, errCode + "", errMsg);
                    }
                });
    }
}
