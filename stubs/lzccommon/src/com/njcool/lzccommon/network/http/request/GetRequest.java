/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a GET. Written from
 * its callers.
 */
package com.njcool.lzccommon.network.http.request;

public class GetRequest extends BaseHttpRequest<GetRequest> {

    public GetRequest(String suffixUrl) {
        super(suffixUrl, "GET");
    }
}
