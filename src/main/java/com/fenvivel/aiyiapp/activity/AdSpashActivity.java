package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.vo.GetAdvertVO;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.view.downtime.CoolDownTimer;
import com.njcool.lzccommon.view.downtime.CoolDownTimerListener;

/**
 * Shows the advert StartActivity got (extra "ad") with a countdown. A tap on the countdown, or its
 * end, goes on to the main screen; a tap on the advert opens its page over the main screen.
 */
public class AdSpashActivity extends AYBaseActivity {

    private static final long SHOW_MILLIS = 3000;

    @BindView(R.id.img_spash)
    ImageView imgSpash;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private GetAdvertVO ad;
    private CoolDownTimer mDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_spash);
        ButterKnife.bind(this);
        ad = (GetAdvertVO) getIntent().getSerializableExtra("ad");
        CoolGlideUtil.urlInto(this, ad.getImg(), imgSpash);
        tvTime.setText("跳过 " + SHOW_MILLIS / 1000 + "s");
        mDownTimer = new CoolDownTimer();
        mDownTimer.setListener(new CoolDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText("跳过 " + (millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                toMain();
            }
        });
        mDownTimer.startDown(SHOW_MILLIS);
    }

    @OnClick({R.id.img_spash, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_spash:
                if (!TextUtils.isEmpty(ad.getUrl())) {
                    mDownTimer.stopDown();
                    startActivity(MainActivity.class);
                    startCoolWebViewActivity(ad.getTitle(), ad.getUrl());
                    finish();
                }
                break;
            case R.id.tv_time:
                toMain();
                break;
        }
    }

    private void toMain() {
        mDownTimer.stopDown();
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDownTimer.stopDown();
    }
}
