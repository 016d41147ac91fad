/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the answer of a
 * CoolHttp request, on the main thread. Written from its callers.
 */
package com.njcool.lzccommon.network.http.callback;

public abstract class ACallback<T> {

    /** The server's answer, read by Gson into the type this callback is declared with. */
    public abstract void onSuccess(T data);

    /** The request did not reach the server or got no answer from it. */
    public abstract void onFail(int errCode, String errMsg);
}
