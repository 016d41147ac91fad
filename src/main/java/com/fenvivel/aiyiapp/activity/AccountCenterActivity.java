/*
 * Shows the user's account figures and leads to the money, detail and coupon screens.
 * getAccountInfo sends a request with the locally saved uid. The screen changes only when an
 * AccountInfoVO event reaches its handler, which also caches the object that the withdraw clicks
 * consult. Requests go out on every resume, one second after each pull refresh and after an
 * ApplyWithdrawVO event, and both the success and failure handlers stop the refresh indicator.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.os.Handler;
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
import com.fenvivel.aiyiapp.vo.AccountInfoVO;
import com.fenvivel.aiyiapp.vo.ApplyWithdrawVO;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.njcool.lzccommon.recycleview.PullScrollView;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolPublicMethod;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import org.greenrobot.eventbus.Subscribe;

public class AccountCenterActivity extends AYBaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_head)
    CoolCircleImageView imgHead;
    @BindView(R.id.tv_alive_money)
    TextView tvAliveMoney;
    @BindView(R.id.linear_alive_money)
    LinearLayout linearAliveMoney;
    @BindView(R.id.tv_pull_money)
    TextView tvPullMoney;
    @BindView(R.id.linear_pull_money)
    LinearLayout linearPullMoney;
    @BindView(R.id.linear_push)
    LinearLayout linearPush;
    @BindView(R.id.linear_pull)
    LinearLayout linearPull;
    @BindView(R.id.linear_look)
    LinearLayout linearLook;
    @BindView(R.id.swp)
    PullScrollView swp;
    @BindView(R.id.linear_cards)
    LinearLayout linearCards;

    private GetUserInfoVO user;

    private AccountInfoVO mAccountInfoVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_account_center);
        ButterKnife.bind(this);
        user = (GetUserInfoVO) getIntent().getSerializableExtra("user");

        findViews();

    }

    private void findViews() {
        swp.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        swp.setRefreshProgressStyle(23);
        swp.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms before requesting. The refresh is marked complete right after the
                // request is sent, not when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getAccountInfo();
                        swp.setRefreshCompleted();
                    }
                }, 1000);
            }
        });
        // Starts a refresh at once, so on first launch the info is requested both from onResume
        // and, a second later, from this refresh.
        swp.refreshWithPull();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getAccountInfo();
    }

    private void getAccountInfo() {
        UidRequest mUid = new UidRequest();
        // Expects a uid saved locally under the key "uid".
        Object mObjUid = CoolSPUtil.getDataFromLoacl(this, "uid");
        mUid.setCustomerId(mObjUid.toString());
        // Nothing is returned here; the views update only when the matching event arrives at a
        // handler below.
        AYHttpUtil.AccountInfo(this, mUid);

    }

    /**
     * On failure only the refresh indicator is stopped here; the base class handles the rest.
     */
    @Override
    public void onEventMainThread(FailVO cfv) {
        super.onEventMainThread(cfv);
        swp.setRefreshing(false);
    }

    @Subscribe
    public void onEventMainThread(AccountInfoVO mVO) {
        swp.setRefreshing(false);
        // Cached so the withdraw clicks can check the status and balance without a new request.
        mAccountInfoVO = mVO;
        tvPhone.setText(mVO.getCustomerNickName());
        // Appending "" turns the numeric amounts into text for the views.
        tvAliveMoney.setText(mVO.getBalanceSum() + "");
        CoolGlideUtil.urlInto(AccountCenterActivity.this, mVO.getCustomerImg(), imgHead);
        tvPullMoney.setText(mVO.getAmount() + "");
    }

    @Subscribe
    public void onEventMainThread(ApplyWithdrawVO mVO) {
        getAccountInfo();
    }

    @OnClick({R.id.img_back, R.id.linear_alive_money, R.id.linear_pull_money, R.id.linear_push, R.id.linear_pull, R.id.linear_look, R.id.linear_cards})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // A click on this view does nothing.
            case R.id.linear_alive_money:
                break;
            // Status "4", compared case-insensitively, opens the withdraw screen with the balance
            // under "money"; any other status opens the result screen. If the info has not loaded
            // yet, the click only triggers a reload and the user must tap again.
            case R.id.linear_pull_money:
                if (mAccountInfoVO != null) {
                    if ("4".equalsIgnoreCase(mAccountInfoVO.getWithdrawStatus())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putDouble("money", mAccountInfoVO.getBalanceSum());
                        startActivity(PullMoneyActivity.class, mBundle);
                    } else {
                        startActivity(PullResultActivity.class);
                    }
                } else {
                    getAccountInfo();
                }
                break;
            case R.id.linear_push:
                startActivity(PushMoneyActivity.class);
                break;
            // Same status check as above, but any other status shows a toast saying a withdrawal
            // is still unfinished instead of opening a screen.
            case R.id.linear_pull:
                if (mAccountInfoVO != null) {
                    if ("4".equalsIgnoreCase(mAccountInfoVO.getWithdrawStatus())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putDouble("money", mAccountInfoVO.getBalanceSum());
                        startActivity(PullMoneyActivity.class, mBundle);
                    } else {
                        CoolPublicMethod.Toast(AccountCenterActivity.this, "您有未完成的提现，请等待完成以后再进行提现");
                    }
                } else {
                    getAccountInfo();
                }

                break;
            case R.id.linear_look:
                startActivity(FlowDetailsActivity.class);
                break;
            case R.id.linear_cards:
                startActivity(MyCouponActivity.class);
                break;
        }
    }
}
