package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;

import com.fenvivel.aiyiapp.vo.FailVO;
import com.njcool.lzccommon.activity.CoolBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base of the app's screens: each is registered with EventBus while it lives, so its
 * {@code @Subscribe} methods hear the answers that AYHttpUtil posts.
 */
public class AYBaseActivity extends CoolBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A request failed; screens override this to undo what waits for the answer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FailVO vo) {
    }
}
