package com.fenvivel.aiyiapp.wxapi;

import com.fenvivel.aiyiapp.vo.WXPayCodeVO;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat hands back the answer to a payment the app sent (PayReq). The screen that paid gets
 * it as a WXPayCodeVO with WeChat's errCode; the screen then closes, as WXEntryActivity does.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WXPayCodeVO(resp.errCode));
        }
        super.onResp(resp);
    }
}
