/*
 * Shows the result of a manager application with a title and a reset button that opens the
 * application form again. The binding class fills the four view fields and routes the reset click,
 * so ButterKnife.bind must run after setContentLayout has inflated the layout.
 */
package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvivel.aiyiapp.R;

public class ApplyManagerResultActivity extends AYBaseActivity {

    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_reset)
    TextView tvReset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_apply_manager_result);
        ButterKnife.bind(this);
        findViews();
    }

    @Override
    protected void onClickLeft(View v) {
        // finish() is requested before the base handler runs, so the left button closes this
        // screen.
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onRefreshContentView() {
        super.onRefreshContentView();
    }

    private void findViews() {
        setmTopTitle("申请结果");

    }

    @OnClick(R.id.tv_reset)
    public void onViewClicked() {
        // This screen is not finished here, so it stays on the back stack behind the reopened
        // form.
        startActivity(ApplyForManagerActivity.class);

    }
}
