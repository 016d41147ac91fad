/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): one HTTP request to
 * the configured server. It runs off the main thread and answers its callback on the main thread,
 * the body read by Gson into the callback's declared type (a String callback gets it as it came).
 * Written from its callers.
 */
package com.njcool.lzccommon.network.http.request;

import android.os.Handler;
import android.os.Looper;

import com.njcool.lzccommon.network.common.GsonUtil;
import com.njcool.lzccommon.network.http.CoolHttp;
import com.njcool.lzccommon.network.http.callback.ACallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseHttpRequest<R extends BaseHttpRequest<R>> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String suffixUrl;
    private final String method;
    protected String json;

    protected BaseHttpRequest(String suffixUrl, String method) {
        this.suffixUrl = suffixUrl;
        this.method = method;
    }

    public <T> void request(final ACallback<T> callback) {
        final Type type = answerType(callback);
        final String url = CoolHttp.CONFIG().getBaseUrl() + suffixUrl;
        final Map<String, String> headers = CoolHttp.CONFIG().getGlobalHeaders();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = call(url, headers);
                    // A String callback reads the answer itself; any other type is read by Gson.
                    @SuppressWarnings("unchecked")
                    final T data = type == String.class ? (T) body : GsonUtil.gson().fromJson(body, type);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final HttpError e) {
                    fail(callback, e.code, e.getMessage());
                } catch (final Exception e) {
                    fail(callback, -1, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private String call(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (json != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(json.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new HttpError(code, connection.getResponseMessage());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static <T> void fail(final ACallback<T> callback, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(code, msg);
            }
        });
    }

    /** The type argument the callback's class gives ACallback, e.g. BaseResulty<TokenVO>. */
    private static Type answerType(ACallback<?> callback) {
        Type superType = callback.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private static class HttpError extends IOException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
