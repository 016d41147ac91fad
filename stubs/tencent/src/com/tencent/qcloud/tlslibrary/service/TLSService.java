/*
 * Stand-in for the TLS account module of Tencent's IM demo (a sign-in service; not served): keeps
 * the last IM user and its signature. Written from the app's calls.
 */
package com.tencent.qcloud.tlslibrary.service;

import java.util.HashMap;
import java.util.Map;

public class TLSService {

    private static final TLSService INSTANCE = new TLSService();

    private final Map<String, String> userSigs = new HashMap<>();
    private String lastUserIdentifier = "";
    private int lastErrno;

    public static TLSService getInstance() {
        return INSTANCE;
    }

    /** Called by the IM login when it succeeds. */
    public void signedIn(String identifier, String userSig) {
        lastUserIdentifier = identifier;
        userSigs.put(identifier, userSig);
    }

    public String getLastUserIdentifier() {
        return lastUserIdentifier;
    }

    public String getUserSig(String identifier) {
        String sig = userSigs.get(identifier);
        return sig == null ? "" : sig;
    }

    public void setLastErrno(int errno) {
        lastErrno = errno;
    }
}
