/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a PUT. Written from
 * its callers.
 */
package com.njcool.lzccommon.network.http.request;

public class PutRequest extends BaseHttpRequest<PutRequest> {

    public PutRequest(String suffixUrl) {
        super(suffixUrl, "PUT");
    }
}
