/*
 * Stand-in for the Meiqia customer-service SDK (a chat service; not served): a plain chat screen
 * that names the customer and shows the message sent as it opened. Written from the app's calls.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public class MQConversationActivity extends Activity {

    public static final String CLIENT_INFO = "clientInfo";
    public static final String CUSTOMIZED_ID = "customizedId";
    public static final String PRE_SEND_TEXT = "preSendTextMessage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        Map<String, String> clientInfo = (Map<String, String>) getIntent().getSerializableExtra(CLIENT_INFO);
        StringBuilder chat = new StringBuilder("在线客服");
        if (clientInfo != null) {
            chat.append(" - ").append(clientInfo.get("name"));
        }
        String preSend = getIntent().getStringExtra(PRE_SEND_TEXT);
        if (preSend != null) {
            chat.append('\n').append(preSend);
        }
        TextView text = new TextView(this);
        text.setText(chat);
        setContentView(text);
    }
}
