/*
 * Activity that only shows the activity_test_rx_java layout; it holds no state and handles no
 * events.
 */
package com.fenvivel.aiyiapp.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fenvivel.aiyiapp.R;

public class TestRxJavaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_rx_java);


    }
}
