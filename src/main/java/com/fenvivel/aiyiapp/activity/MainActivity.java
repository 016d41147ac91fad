package com.fenvivel.aiyiapp.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.HomeV2Activity;

/**
 * The main screen: a tab bar over the tab screens, each an activity built as a tab (content
 * without the title bar).
 */
public class MainActivity extends TabActivity {

    /** The tab screens in the order of the tab bar: each a label and its screen. */
    private static final Object[][] TABS = {
            {"首页", HomeV2Activity.class},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabHost tabHost = getTabHost();
        for (Object[] tab : TABS) {
            String label = (String) tab[0];
            tabHost.addTab(tabHost.newTabSpec(label).setIndicator(label)
                    .setContent(new Intent(this, (Class<?>) tab[1])));
        }
    }
}
