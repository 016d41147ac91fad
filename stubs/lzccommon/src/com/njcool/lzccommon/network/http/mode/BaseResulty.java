/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the envelope of every
 * server answer, {errcode, errmsg, data}. Written from its callers.
 */
package com.njcool.lzccommon.network.http.mode;

public class BaseResulty<T> {

    private String errcode;
    private String errmsg;
    private T data;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
