package com.fenvivel.aiyiapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolOnItemClickListener;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * All topics, as FindActivity's 更多 opens it: the topics Find shows, one a row; a row opens
 * TopicDetailsActivity.
 */
public class TopicsListActivity extends AYBaseActivity {

    private final List<String> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_topics_list);
        setmTopTitle("话题");
        for (int i = 0; i < 6; i++) {
            mDatas.add("话题" + i);
        }
        RecyclerView rcvTopics = (RecyclerView) findViewById(R.id.rcv_topics);
        rcvTopics.setLayoutManager(new LinearLayoutManager(this));
        CoolCommonRecycleviewAdapter<String> adapter = new CoolCommonRecycleviewAdapter<String>(mDatas, this, R.layout.item_topic) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                ((TextView) holder.getView(R.id.tv_type)).setText(mDatas.get(position));
            }
        };
        rcvTopics.setAdapter(adapter);
        adapter.setOnItemClickListener(new CoolOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(TopicDetailsActivity.class);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }
}
