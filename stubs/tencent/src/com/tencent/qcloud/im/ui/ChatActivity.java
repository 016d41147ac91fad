/*
 * Stand-in for the chat screen of Tencent's IM demo (a chat service; not served): a plain screen
 * that names the IM user of the extra "identify" the chat is with, of the conversation of the kind
 * "type" with that user, which opening it makes. Written from the app's calls.
 */
package com.tencent.qcloud.im.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("私信 " + getIntent().getStringExtra("identify"));
        setContentView(text);
        TIMManager.getInstance().getConversation((TIMConversationType) getIntent().getSerializableExtra("type"),
                getIntent().getStringExtra("identify"));
    }
}
