package com.fenvivel.aiyiapp.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.njcool.lzccommon.adapter.CoolCommonAdapter;
import com.njcool.lzccommon.adapter.CoolCommonViewHolder;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.im.ui.ChatActivity;

/**
 * 私信: the IM conversations, the latest first; a tap opens the chat with that user.
 */
public class IMMessageCenterActivity extends AYBaseActivity {

    private CoolCommonAdapter<TIMConversation> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_im_message_center);
        setmTopTitle("私信");
        ListView list = (ListView) findViewById(R.id.lv_messages);
        adapter = new CoolCommonAdapter<TIMConversation>(this, null, R.layout.item_conversation) {
            @Override
            public void onBindView(CoolCommonViewHolder holder, TIMConversation conversation) {
                ((TextView) holder.getView(R.id.tv_name)).setText(conversation.getPeer());
            }
        };
        list.setAdapter(adapter);
        setEmptyView(list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TIMConversation conversation = adapter.getItem(position);
                startActivity(new Intent(IMMessageCenterActivity.this, ChatActivity.class)
                        .putExtra("identify", conversation.getPeer()).putExtra("type", conversation.getType()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setmDatas(TIMManager.getInstance().getConversationList());
        adapter.notifyDataSetChanged();
    }
}
