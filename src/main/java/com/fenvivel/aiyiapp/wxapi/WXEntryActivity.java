package com.fenvivel.aiyiapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvivel.aiyiapp.vo.ThirdLoginBean;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat hands back its answer to LoginActivity's login request. An authorised login reaches
 * LoginActivity as a ThirdLoginBean with WeChat's login type and the user's openId.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The login type of a WeChat account, as the server knows it. */
    public static final String LOGIN_TYPE_WECHAT = "1";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new ThirdLoginBean(LOGIN_TYPE_WECHAT, resp.openId));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    CoolPublicMethod.hideProgressDialog();
                    CoolPublicMethod.Toast(this, "已取消微信登录");
                    break;
                default:
                    CoolPublicMethod.hideProgressDialog();
                    CoolPublicMethod.Toast(this, "微信授权失败");
                    break;
            }
        }
        finish();
    }
}
