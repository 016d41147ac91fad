package com.fenvivel.aiyiapp.activity_v2;

import android.os.Bundle;
import android.view.View;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;

/**
 * 小程序推广: tells the broker what the mini-program promotion counts, and opens the list of the
 * stores the broker brought in.
 */
public class MiniReportActivity extends AYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_mini_report);
        setmTopTitle("小程序推广");
        findViewById(R.id.tv_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MiniReportListActivity.class);
            }
        });
    }
}
