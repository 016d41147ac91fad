package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;

/**
 * 申请认证: the three kinds of verification, each opening VertifyApplyActivity with its tag ("1"
 * artist, "2" curator, "3" institution).
 */
public class VertifyMyLevelActivity extends AYBaseActivity implements View.OnClickListener {

    private static final int[] ROWS = {R.id.tv_artist, R.id.tv_curator, R.id.tv_institution};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_vertify_my_level);
        setmTopTitle("申请认证");
        for (int row : ROWS) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i] == v.getId()) {
                startActivity(new Intent(this, VertifyApplyActivity.class).putExtra("tag", String.valueOf(i + 1)));
            }
        }
    }
}
