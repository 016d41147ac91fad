package com.fenvivel.aiyiapp.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity_v2.HomeV2Activity;
import com.fenvivel.aiyiapp.vo.ToStoreVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The main screen: a tab bar over the tab screens, each an activity built as a tab (content
 * without the title bar).
 */
public class MainActivity extends TabActivity {

    /** The tab screens in the order of the tab bar: each a label and its screen. */
    private static final Object[][] TABS = {
            {"首页", HomeV2Activity.class},
            {"商城", Store2Activity.class},
            {"我的", MeActivity.class},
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
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Brings the store tab forward; a store made only now gets the event again, as it was not yet
     * there to get it.
     */
    @Subscribe
    public void onEventMainThread(ToStoreVO vo) {
        for (Object[] tab : TABS) {
            if (tab[1] == Store2Activity.class) {
                boolean made = getLocalActivityManager().getActivity((String) tab[0]) != null;
                getTabHost().setCurrentTabByTag((String) tab[0]);
                if (!made) EventBus.getDefault().post(vo);
            }
        }
    }
}
