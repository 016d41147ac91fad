/*
 * Shows the progress of the user's withdrawal. On creation it sends a withdrawal lookup for the
 * uid stored in local preferences, and a GetWithdrawVO event handler later fills in the status
 * text, the icon and the deposit details. ButterKnife binds the view fields before findViews
 * issues the request, so the handler has fields to write to. A missing deposit record, or a status
 * outside 0 to 4, calls finish(). The confirm button and the left title action also close the
 * screen.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.GetWithdrawVO;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.greenrobot.eventbus.Subscribe;

public class PullResultActivity extends AYBaseActivity {

    @BindView(R.id.img_result)
    ImageView imgResult;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.linear_alipay_account)
    LinearLayout linearAlipayAccount;
    @BindView(R.id.tv_alipay_name)
    TextView tvAlipayName;
    @BindView(R.id.linear_alipay_name)
    LinearLayout linearAlipayName;
    @BindView(R.id.tv_weichat_account)
    TextView tvWeichatAccount;
    @BindView(R.id.linear_weichat_account)
    LinearLayout linearWeichatAccount;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.linear_pay_money)
    LinearLayout linearPayMoney;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.linear_pay_time)
    LinearLayout linearPayTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.linear_info)
    LinearLayout linearInfo;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pull_result);
        // Binding must follow setContentLayout, or the required views are not found. It also comes
        // before findViews, which starts the request whose handler writes to these fields.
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
        setmTopTitle("提现进度");
        UidRequest request = new UidRequest();
        // Assumes a value is stored under the "uid" key; a null result from the lookup would make
        // toString() throw.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        // This only sends the request and does not wait for it; the screen is filled later by
        // onEventMainThread(GetWithdrawVO).
        AYHttpUtil.GetWithdraw(this, request);
    }

    /**
     * Each status string picks a title and one of three icons: 0 and 2 share the processing icon,
     * 1 uses the fail icon, and 3 and 4 use the success icon. Matching is by exact string, so a
     * value such as "00" or " 1" falls to the else branch.
     */
    @Subscribe
    public void onEventMainThread(GetWithdrawVO vo) {
        if (null != vo.getODeposit()) {
            if ("0".equalsIgnoreCase(vo.getODeposit().getWithdrawStatus())) {
                tvStatus.setText("【提现】待审核");
                imgResult.setImageResource(R.mipmap.icon_pull_processing);
            }
            else if ("1".equalsIgnoreCase(vo.getODeposit().getWithdrawStatus())) {
                tvStatus.setText("【提现】已打回");
                imgResult.setImageResource(R.mipmap.icon_pull_fail);
            }
            else if ("2".equalsIgnoreCase(vo.getODeposit().getWithdrawStatus())) {
                tvStatus.setText("【提现】已通过待打款");
                imgResult.setImageResource(R.mipmap.icon_pull_processing);
            }
            else if ("3".equalsIgnoreCase(vo.getODeposit().getWithdrawStatus())) {
                tvStatus.setText("【提现】已打款待确认");
                imgResult.setImageResource(R.mipmap.icon_pull_success);
            }
            else if ("4".equalsIgnoreCase(vo.getODeposit().getWithdrawStatus())) {
                tvStatus.setText("【提现】已完成");
                imgResult.setImageResource(R.mipmap.icon_pull_success);
            }
            else {
                // finish() only schedules the close, so the detail fields below are still written
                // for this record.
                finish();
            }

            tvNumber.setText(vo.getODeposit().getTradeNo());
            // The create time is converted only when it is non-empty; otherwise tvTime keeps its
            // layout text.
            if (!TextUtils.isEmpty(vo.getODeposit().getCreateTime())) {
                tvTime.setText(CoolPublicMethod.timeStamp2Date(vo.getODeposit().getCreateTime()));
            }
            // The amount is appended to the currency sign as returned, with no rounding or
            // formatting.
            tvMoney.setText("￥" + vo.getODeposit().getAmount());
            // Bank name, number and account name go into the rows labelled for the alipay account.
            // The WeChat, pay-money and pay-time rows are not written here.
            tvAccountType.setText(vo.getODeposit().getBankName());
            tvAlipayAccount.setText(vo.getODeposit().getBankNo());
            tvAlipayName.setText(vo.getODeposit().getAccountName());
            // A null remark is shown as empty text.
            tvInfo.setText(vo.getODeposit().getRemark() == null ? "" : vo.getODeposit().getRemark());
        }
        else
            finish();
    }

    /**
     * The confirm button only closes the screen.
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        finish();
    }

}
