package com.fenvivel.aiyiapp.activity_v2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.vo.GetReplyListVO;
import com.fenvivel.aiyiapp.vo.MomentsListVO;
import com.google.gson.Gson;
import com.njcool.lzccommon.adapter.CoolCommonRecycleviewAdapter;
import com.njcool.lzccommon.adapter.CoolRecycleViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.view.round.CoolCircleImageView;

import java.util.List;

/**
 * The users who liked a comment: the comment comes as the JSON of its GetReplyListVO under "reply".
 */
public class LikeListActivity extends AYBaseActivity {

    private List<MomentsListVO.MessagesBean.CustomerBean> likers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_like_list);
        setmTopTitle("赞过的人");
        likers = new Gson().fromJson(getIntent().getStringExtra("reply"), GetReplyListVO.class).getLikeList();
        RecyclerView rcv = (RecyclerView) findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(new CoolCommonRecycleviewAdapter<MomentsListVO.MessagesBean.CustomerBean>(likers, this, R.layout.item_details_like) {
            @Override
            protected void onBindView(CoolRecycleViewHolder holder, int position) {
                CoolGlideUtil.urlInto(LikeListActivity.this, likers.get(position).getUserImg(), (CoolCircleImageView) holder.getView(R.id.img_head));
                ((TextView) holder.getView(R.id.tv_name)).setText(likers.get(position).getUserName());
                ((TextView) holder.getView(R.id.tv_tag)).setText(likers.get(position).getSlogan());
            }
        });
    }
}
