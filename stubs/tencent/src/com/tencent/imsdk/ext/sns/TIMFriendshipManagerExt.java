/*
 * Stand-in for the friendship extension of Tencent's IM SDK (a chat service; not served): a friend
 * request is accepted at once (status 0, as the SDK answers a user who takes anyone), on the main
 * thread as the SDK answers. Written from the app's calls.
 */
package com.tencent.imsdk.ext.sns;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManagerExt {

    private static final TIMFriendshipManagerExt INSTANCE = new TIMFriendshipManagerExt();

    public static TIMFriendshipManagerExt getInstance() {
        return INSTANCE;
    }

    public void addFriend(final List<TIMAddFriendRequest> requests, final TIMValueCallBack<List<TIMFriendResult>> callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<TIMFriendResult> results = new ArrayList<>();
                for (TIMAddFriendRequest request : requests) {
                    results.add(new TIMFriendResult(request.identifier, 0));
                }
                callBack.onSuccess(results);
            }
        });
    }
}
