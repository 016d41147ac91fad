/*
 * Runs the withdrawal form. The balance comes from the launching intent and is shown on screen.
 * The user picks Alipay or bank card, and the confirm tap validates the fields and sends an
 * ApplyWithdrawRequest through AYHttpUtil. Server results come back as EventBus events:
 * ApplyWithdrawVO shows a toast and closes the screen, and GetBankVO opens a bank picker. The
 * chosen payout mode is held only in the checked state of cbAlipay, which both the validation in
 * onViewClicked and the request building in applyWithdraw read.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.ApplyWithdrawRequest;
import com.fenvivel.aiyiapp.vo.ApplyWithdrawVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetBankVO;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.utils.PickUtil;
import com.njcool.lzccommon.view.CoolLastInputEditText;
import com.njcool.lzccommon.vo.TypeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PullMoneyActivity extends AYBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.linear_alipay)
    LinearLayout linearAlipay;
    @BindView(R.id.cb_card)
    CheckBox cbCard;
    @BindView(R.id.linear_card)
    LinearLayout linearCard;
    @BindView(R.id.et_name)
    CoolLastInputEditText etName;
    @BindView(R.id.linear_ali_name)
    LinearLayout linearAliName;
    @BindView(R.id.et_ali_account)
    CoolLastInputEditText etAliAccount;
    @BindView(R.id.linear_ali_account)
    LinearLayout linearAliAccount;
    @BindView(R.id.linear_alipay_content)
    LinearLayout linearAlipayContent;
    @BindView(R.id.et_card_number)
    CoolLastInputEditText etCardNumber;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_bank)
    CoolLastInputEditText etBank;
    @BindView(R.id.linear_card_content)
    LinearLayout linearCardContent;
    @BindView(R.id.et_money)
    CoolLastInputEditText etMoney;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Available balance taken from the "money" intent extra. It is 0 when the extra is absent, and
     * then every amount of 100 or more fails the balance check.
     */
    private double money = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pull_money);
        // Binding must follow setContentLayout because the views are looked up in the layout just
        // set, and findViews depends on those bound fields.
        ButterKnife.bind(this);
        money = getIntent().getDoubleExtra("money", 0);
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
        setmTopTitle("提现");
        // Alipay starts out checked, so pressing confirm without tapping either row runs the
        // Alipay checks.
        cbAlipay.setChecked(true);
        // The double is printed in Java's default format, so a balance of 150 shows as 150.0
        // followed by the unit.
        tvMoney.setText(money + "元");
    }

    @Override
    public void onEventMainThread(FailVO evt) {
        super.onEventMainThread(evt);
    }

    @Subscribe
    public void onEventMainThread(ApplyWithdrawVO evt) {
        CoolPublicMethod.Toast(this, "申请成功，工作人员会在1-3个工作日内处理");
        finish();
    }

    /**
     * Turns the amount text into a number, mapping unparsable text such as "12a" to 0 so it fails
     * the minimum check instead of throwing. For example, "120.5" gives 120.5.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void applyWithdraw() {
        ApplyWithdrawRequest request = new ApplyWithdrawRequest();
        // The customer id and phone are read from local storage under the keys "uid" and "phone"
        // and sent as strings.
        request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        request.setAccountName(etName.getText().toString());
        request.setBankNo(cbAlipay.isChecked() ? etAliAccount.getText().toString() : etCardNumber.getText().toString());
        request.setAmount(etMoney.getText().toString());
        // For Alipay the bank name is the Alipay label and the Alipay account goes into the
        // bank-number field; for a card they are the chosen bank and the card number.
        request.setBankName(cbAlipay.isChecked() ? "支付宝" : tvBank.getText().toString());
        request.setContactMobile(CoolSPUtil.getDataFromLoacl(this, "phone").toString());
        // The outcome arrives later as an ApplyWithdrawVO or FailVO event, not as a return value.
        AYHttpUtil.ApplyWithdraw(this, request);
    }

    @Subscribe
    public void onEventMainThread(GetBankVO evt) {
        // A null or empty bank list opens no picker, so tvBank keeps whatever it showed before.
        if (evt.getDataList() != null && evt.getDataList().size() > 0) {
            List<TypeBean> mList = new ArrayList<>();
            for (int i = 0; i < evt.getDataList().size(); i++) {
                // Each bank becomes a TypeBean holding its id and name, with an empty third value.
                // The list order is kept, so the picker position indexes straight back into mList.
                TypeBean bean = new TypeBean(evt.getDataList().get(i).getId(), evt.getDataList().get(i).getBankName(), "");
                mList.add(bean);
            }
            PickUtil.alertBottomWheelOption(this, mList, new PickUtil.OnWheelViewClick() {
                @Override
                public void onClick(View view, int postion) {
                    // Only the bank name is kept, in tvBank, where the card validation and
                    // applyWithdraw read it.
                    tvBank.setText(mList.get(postion).getName());
                }
            });
        }
    }

    @OnClick({R.id.linear_alipay, R.id.linear_card, R.id.tv_confirm, R.id.tv_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two rows act as a radio pair: each tap checks one box, unchecks the other, and
            // swaps which input block is visible.
            case R.id.linear_alipay:
                cbAlipay.setChecked(true);
                cbCard.setChecked(false);
                linearAliAccount.setVisibility(View.VISIBLE);
                linearCardContent.setVisibility(View.GONE);
                break;
            case R.id.linear_card:
                cbAlipay.setChecked(false);
                cbCard.setChecked(true);
                linearAliAccount.setVisibility(View.GONE);
                linearCardContent.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_confirm:
                // Checks run in order and stop at the first failure with a single toast. With a
                // balance of 150, an amount of "80" fails the minimum of 100, "120" is submitted,
                // and "200" exceeds the balance.
                if (cbAlipay.isChecked()) {
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        CoolPublicMethod.Toast(this, "请输入收款人真实姓名");
                    } else if (TextUtils.isEmpty(etAliAccount.getText().toString())) {
                        CoolPublicMethod.Toast(this, "请输入提现支付宝账号");
                    } else if (TextUtils.isEmpty(etMoney.getText().toString())) {
                        CoolPublicMethod.Toast(this, "请输入提现金额");
                    } else if (parseAmount(etMoney.getText().toString()) < 100) {
                        CoolPublicMethod.Toast(this, "提现金额不能小于100");
                    } else if (money >= parseAmount(etMoney.getText().toString())) {
                        applyWithdraw();
                    } else {
                        CoolPublicMethod.Toast(this, "提现金额不能大于余额");
                    }
                } else {
                    // The card path checks name, card number, chosen bank, branch and amount, in
                    // that order, then the balance.
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        CoolPublicMethod.Toast(this, "请输入收款人真实姓名");
                    } else if (TextUtils.isEmpty(etCardNumber.getText().toString())) {
                        CoolPublicMethod.Toast(this, "请输入收款人银行卡号");
                    } else if (TextUtils.isEmpty(tvBank.getText().toString())) {
                        CoolPublicMethod.Toast(this, "请选择银行卡所属银行");
                    } else if (TextUtils.isEmpty(etBank.getText().toString())) {
                        CoolPublicMethod.Toast(this, "请输入银行卡开户支行");
                    } else if (TextUtils.isEmpty(etMoney.getText().toString())) {
                        CoolPublicMethod.Toast(this, "请输入提现金额");
                    } else if (parseAmount(etMoney.getText().toString()) < 100) {
                        CoolPublicMethod.Toast(this, "提现金额不能小于100");
                    } else if (money >= parseAmount(etMoney.getText().toString())) {
                        applyWithdraw();
                    } else {
                        CoolPublicMethod.Toast(this, "提现金额不能大于余额");
                    }

                }
                break;
            case R.id.tv_bank:
                // This only requests the bank list; the picker opens later, in the GetBankVO
                // handler.
                AYHttpUtil.GetBank(this);
                break;
        }
    }
}
