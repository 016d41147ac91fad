package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.common.AYHttpUtil;
import com.fenvivel.aiyiapp.request.UidRequest;
import com.fenvivel.aiyiapp.vo.LogoutVO;
import com.njcool.lzccommon.utils.CoolSPUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 设置: account security, feedback, and logging out; once the server has the log-out, the stored
 * login is cleared and LoginActivity opens.
 */
public class SettingActivity extends AYBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_setting);
        setmTopTitle("设置");
        findViewById(R.id.linear_account_safe).setOnClickListener(this);
        findViewById(R.id.linear_feedback).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_account_safe) {
            startActivity(AccountSafeActivity.class);
        } else if (v.getId() == R.id.linear_feedback) {
            startActivity(FeedBackActivity.class);
        } else {
            UidRequest request = new UidRequest();
            request.setCustomerId(CoolSPUtil.getDataFromLoacl(this, "uid").toString());
            AYHttpUtil.Logout(this, request);
        }
    }

    @Subscribe
    public void onEventMainThread(LogoutVO vo) {
        AYHttpUtil.signOut(this);
    }
}
