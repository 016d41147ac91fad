package com.fenvivel.aiyiapp.activity_v2;

import android.os.Bundle;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.fragement.FragmentMyAttention;
import com.fenvivel.aiyiapp.fragement.FragmentMyFans;

/**
 * The people the user follows and the user's fans, a tab each; it opens on the one the "type" extra
 * names (0 follows, 1 fans).
 */
public class MyFansActivity extends AYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_favorite);
        setmTopTitle("关注与粉丝");
        MyAddedContentActivity.showTabs(this, new String[]{"关注", "粉丝"}, FragmentMyAttention.getInstance(new Bundle()),
                FragmentMyFans.getInstance(new Bundle())).setCurrentItem(getIntent().getIntExtra("type", 0));
    }
}
