/*
 * Stand-in for Tencent's IM SDK (a sign-in and chat service; not served): IM login and the
 * conversations. The login succeeds for the chat name and password that the app's server handed
 * out (any non-empty pair) and records the user in TLSService; an empty one is refused as the SDK
 * refuses bad arguments. Answers come on the main thread, as the SDK's do. A conversation is made
 * the first time it is asked for (a chat opens it); the list has the latest first. Written from
 * the app's calls.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tlslibrary.service.TLSService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();
    /** The SDK's code for invalid login arguments. */
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private TIMUserConfig userConfig;
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void login(final String identifier, final String userSig, final TIMCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
                    callBack.onError(ERR_INVALID_PARAMETERS, "invalid identifier or userSig");
                } else {
                    TLSService.getInstance().signedIn(identifier, userSig);
                    callBack.onSuccess();
                }
            }
        });
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation conversation = conversations.remove(type + peer);
        if (conversation == null) conversation = new TIMConversation(type, peer);
        conversations.put(type + peer, conversation);
        return conversation;
    }

    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>(conversations.values());
        Collections.reverse(list);
        return list;
    }
}
