package com.fenvivel.aiyiapp.activity_v2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;

/**
 * Where an exhibition is: its address and coordinates (extras "x" longitude, "y" latitude and
 * "address"). No map SDK is served, so the place is shown as text.
 */
public class MapActivity extends AYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_map);
        setmTopTitle("地图");
        ((TextView) findViewById(R.id.tv_address)).setText(getIntent().getStringExtra("address"));
        ((TextView) findViewById(R.id.tv_location)).setText("经度 " + getIntent().getDoubleExtra("x", 0)
                + "，纬度 " + getIntent().getDoubleExtra("y", 0));
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        finish();
    }
}
