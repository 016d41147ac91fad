/*
 * Stand-in for the chat screen of Tencent's IM demo (a chat service; not served): a plain screen
 * that names the IM user of the extra "identify" the chat is with. Written from the app's calls.
 */
package com.tencent.qcloud.im.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("私信 " + getIntent().getStringExtra("identify"));
        setContentView(text);
    }
}
