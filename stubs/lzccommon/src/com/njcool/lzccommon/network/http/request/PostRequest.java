/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): a POST with a JSON
 * body. Written from its callers.
 */
package com.njcool.lzccommon.network.http.request;

public class PostRequest extends BaseHttpRequest<PostRequest> {

    public PostRequest(String suffixUrl) {
        super(suffixUrl, "POST");
    }

    public PostRequest setJson(String json) {
        this.json = json;
        return this;
    }
}
