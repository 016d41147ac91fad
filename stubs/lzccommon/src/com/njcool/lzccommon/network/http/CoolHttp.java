/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the HTTP client's
 * entry point and its settings (server address, headers sent with every request). Written from
 * its callers.
 */
package com.njcool.lzccommon.network.http;

import com.njcool.lzccommon.network.http.request.BaseHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class CoolHttp {

    private static final Config CONFIG = new Config();

    public static Config CONFIG() {
        return CONFIG;
    }

    /** The request, to be sent with {@code request(callback)}; T, where a caller names it, is the answer's type. */
    public static <T> BaseHttpRequest<?> BASE(BaseHttpRequest<?> request) {
        return request;
    }

    public static class Config {
        private String baseUrl = "";
        private Map<String, String> globalHeaders = new HashMap<>();

        public Config baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Config globalHeaders(Map<String, String> headers) {
            this.globalHeaders = new HashMap<>(headers);
            return this;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public Map<String, String> getGlobalHeaders() {
            return globalHeaders;
        }
    }
}
