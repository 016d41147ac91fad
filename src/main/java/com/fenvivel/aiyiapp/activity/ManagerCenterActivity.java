/*
 * Shows the agent centre. The header is filled from a GetUserInfoVO passed as the "user" extra,
 * while income, order count and contact count are requested in onResume and written by the
 * ManagerCenterVO subscriber. Each of the eight click targets either closes the screen or opens a
 * related screen. The pull-down control only plays an animation that ends after one second and
 * reloads nothing; the figures are requested again each time the screen resumes.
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
import com.fenvivel.aiyiapp.activity_v2.MiniReportActivity;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.utils.FontCustom;
import com.fenvivel.aiyiapp.vo.FailVO;
import com.fenvivel.aiyiapp.vo.GetUserInfoVO;
import com.fenvivel.aiyiapp.vo.ManagerCenterVO;
import com.njcool.lzccommon.recycleview.PullScrollView;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.utils.CoolSPUtil;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 经纪人中心
 */
public class ManagerCenterActivity extends AYBaseActivity {
    @BindView(R.id.img_head)
    CoolCircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.linear_profit)
    LinearLayout linearProfit;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.linear_count)
    LinearLayout linearCount;
    @BindView(R.id.tv_persons)
    TextView tvPersons;
    @BindView(R.id.linear_persons)
    LinearLayout linearPersons;
    @BindView(R.id.linear_manager_knowledge)
    LinearLayout linearManagerKnowledge;
    @BindView(R.id.linear_my_person)
    LinearLayout linearMyPerson;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_mini)
    TextView tvMini;
    @BindView(R.id.swp)
    PullScrollView swp;
    /**
     * Null when the caller passed no "user" extra; the header is then left as laid out.
     */
    private GetUserInfoVO user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithoutOrginalTitle(R.layout.activity_manager_center);
        ButterKnife.bind(this);
        // Read before findViews, because findViews fills the name and avatar from it.
        user = (GetUserInfoVO) getIntent().getSerializableExtra("user");
        findViews();
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("经纪人中心");
        //设置刷新小图标的颜色
        swp.setHeaderViewColor(R.color.black_808080, R.color.black_808080, R.color.line_gray);
        //设置刷新小图标旋转的样式
        swp.setRefreshProgressStyle(23);
        //设置刷新的监听
        swp.setRefreshListener(new PullScrollView.RefreshListener() {

            @Override
            public void onRefresh() {
                // Ends the refresh animation after 1000 ms; no request is made here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swp.setRefreshCompleted();
                    }
                }, 1000);
            }

        });
        // Starts the pull animation once when the screen opens, and the listener above ends it a
        // second later.
        swp.refreshWithPull();
        if (user != null) {
            tvName.setText(user.getCustomerNickName());
            CoolGlideUtil.urlInto(this, user.getCustomerImg(), imgHead);
        }
    }

    @Override
    public void onEventMainThread(FailVO failVO) {
        super.onEventMainThread(failVO);
    }

    /**
     * EventBus delivers the centre figures here; each number becomes text by concatenation with an
     * empty string and is drawn in the custom font.
     */
    @Subscribe
    public void onEventMainThread(ManagerCenterVO vo) {
        tvProfit.setText(vo.getIncome() + "");
        tvPersons.setText(vo.getCrmCount() + "");
        tvCount.setText(vo.getOrderCount() + "");
        tvProfit.setTypeface(FontCustom.setFont2(this));
        tvPersons.setTypeface(FontCustom.setFont2(this));
        tvCount.setTypeface(FontCustom.setFont2(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        UidRequest re = new UidRequest();
        // The customer id is the "uid" value kept in local storage; it is read as an object and
        // turned into a string.
        re.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
        AYHttpUtil.ManagerCenter(this, re);
    }

    @OnClick({R.id.img_close, R.id.linear_count, R.id.linear_manager_knowledge,
            R.id.linear_my_person, R.id.linear_persons, R.id.linear_profit, R.id.tv_confirm, R.id.tv_mini})
    public void onViewClicked(View view) {
        // Only the ids listed in the annotation reach here, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.linear_profit:
                startActivity(ManagerProfitDetailsActivity.class);
                break;
            case R.id.linear_count:
                startActivity(ManagerPromoteListActivity.class);
                break;
            case R.id.linear_persons:
                startActivity(ManagerContactsActivity.class);
                break;
            case R.id.linear_manager_knowledge:
                startActivity(ManagerKnowledgeActivity.class);
                break;
            case R.id.linear_my_person:
                startActivity(ManagerIntroducePersonsActivity.class);
                break;
            case R.id.tv_confirm:
                startActivity(ManagerProductsActivity.class);
                break;
            case R.id.tv_mini:
                startActivity(MiniReportActivity.class);
                break;
            default:
                break;
        }
    }
}
