/*
 * Lets the user top up a balance: enter an amount, pick Alipay or WeChat by tapping a row, then
 * confirm to send a recharge request for the stored uid. The RechargeVO handler starts whichever
 * payment's checkbox is checked at that moment. Alipay runs on a worker thread and reports back
 * through mHandler. WeChat is launched through the IWXAPI, and its outcome arrives as a
 * WXPayCodeVO event. Success on either path shows a toast and finishes, while FailVO only hides
 * the progress dialog opened on confirm.
 */
package com.fenvivel.aiyiapp.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.RechargeRequest;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.PayResult;
import com.fenvivel.aiyiapp.vo.RechargeVO;
import com.fenvivel.aiyiapp.vo.WXPayCodeVO;
import com.alipay.sdk.app.PayTask;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.CoolLastInputEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PushMoneyActivity extends AYBaseActivity {

    @BindView(R.id.et_money)
    CoolLastInputEditText etMoney;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.linear_alipay)
    LinearLayout linearAlipay;
    @BindView(R.id.cb_weichat)
    CheckBox cbWeichat;
    @BindView(R.id.linear_weichat)
    LinearLayout linearWeichat;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.activity_push_money)
    LinearLayout activityPushMoney;

    /**
     * Created and registered in findViews; wxPay uses it, so findViews must run before any WeChat
     * payment.
     */
    private IWXAPI api;

    /**
     * Message code that marks an Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that payV2 returned, and PayResult reads the status and
                    // result from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CoolPublicMethod.Toast(PushMoneyActivity.this, "充值成功");
                        finish();
                    }
                    else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        CoolPublicMethod.Toast(PushMoneyActivity.this, "支付失败");
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_push_money);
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
        setmTopTitle("充值");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.linear_alipay, R.id.linear_weichat, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_alipay:
                // The two rows act like a radio group: after any tap exactly one box is checked.
                cbAlipay.setChecked(true);
                cbWeichat.setChecked(false);
                break;
            case R.id.linear_weichat:
                cbAlipay.setChecked(false);
                cbWeichat.setChecked(true);
                break;
            case R.id.tv_confirm:
                // Only an empty field is rejected; the text is sent as typed, with no check of its
                // format or range.
                if (TextUtils.isEmpty(etMoney.getText().toString()))
                    CoolPublicMethod.Toast(PushMoneyActivity.this, "充值金额不可以为空");
                else {// 请求
                    // The dialog stays open until a RechargeVO or FailVO event hides it.
                    CoolPublicMethod.showpProgressDialog("", this);
                    RechargeRequest request = new RechargeRequest();
                    request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
                    request.setPrice(etMoney.getText().toString());
                    // Type 1 means Alipay and 2 otherwise, so with neither box checked the request
                    // goes out as type 2.
                    if (cbAlipay.isChecked())
                        request.setType(1);
                    else
                        request.setType(2);
                    AYHttpUtil.Recharge(this, request);
                }
                break;
        }
    }

    /**
     * Runs the base handling first, then closes the dialog opened on confirm.
     */
    @Override
    public void onEventMainThread(FailVO vo) {
        super.onEventMainThread(vo);
        CoolPublicMethod.hideProgressDialog();
    }

    @Subscribe
    public void onEventMainThread(RechargeVO vo) {
        CoolPublicMethod.hideProgressDialog();
        // The payment method is chosen again from the checkbox, not from the type that was sent,
        // so switching rows while waiting changes which payment starts.
        if (cbAlipay.isChecked())
            Alipay(vo.getAlipayStr());
        else
            wxPay(vo.getWxPayData());

    }

    /**
     * payV2 waits for the payment to end. The result map is logged under the tag msp and passed on
     * as an SDK_PAY_FLAG message, because the toast and finish happen in mHandler.
     */
    private void Alipay(String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PushMoneyActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // sendMessage hands the result from the worker thread to the thread that owns
                // mHandler.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server's signed fields one to one into a PayReq. sendReq only hands the request
     * to WeChat; the outcome comes back later as a WXPayCodeVO.
     */
    private void wxPay(RechargeVO.WxPayDataBean wxPayData) {
        PayReq req = new PayReq();
        req.appId = wxPayData.getAppId();
        req.partnerId = wxPayData.getPartnerId();
        req.prepayId = wxPayData.getPrepayId();
        req.packageValue = wxPayData.getPackageVal();
        req.nonceStr = wxPayData.getNonceStr();
        req.timeStamp = wxPayData.getTimeStamp();
        req.sign = wxPayData.getSign();
        api.sendReq(req);
    }

    @Subscribe
    public void onEventMainThread(WXPayCodeVO wxPayCodeVO) {
        // Any code other than 0, -2 or -4 matches no case and is ignored without a message.
        switch (wxPayCodeVO.getCode()) {
            case 0:// 成功
                CoolPublicMethod.Toast(PushMoneyActivity.this, "充值成功");
                finish();
                break;
            case -2:// 取消
                CoolPublicMethod.Toast(PushMoneyActivity.this, "取消");
                break;
            case -4:// 失败
                CoolPublicMethod.Toast(PushMoneyActivity.this, "失败");
                break;
        }
    }
}
