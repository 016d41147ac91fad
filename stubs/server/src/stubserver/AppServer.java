/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine that
 * answers each endpoint the app calls with the {errcode, errmsg, data} envelope ("00000" is
 * success), computed from its state in memory (ServerState, seeded from seed.json).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class AppServer {

    public static final String SUCCESS = "00000";
    /** The code of a token the server no longer knows: the app signs the user out. */
    public static final String TOKEN_EXPIRED = "00005";

    /** One endpoint: the data of its answer, or an {@link ApiError}. */
    public interface Endpoint {
        Object answer(Call call) throws ApiError;
    }

    /** A request as an endpoint sees it. */
    public static class Call {
        public final JsonObject body;
        private final HttpExchange exchange;

        Call(JsonObject body, HttpExchange exchange) {
            this.body = body;
            this.exchange = exchange;
        }

        public String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        /** A string field of the body, "" when absent. */
        public String text(String field) {
            JsonElement value = body.get(field);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    /** An answer sent whole, as it is, not in the {errcode, errmsg, data} envelope. */
    static class Whole {
        final JsonObject body;

        Whole(JsonObject body) {
            this.body = body;
        }
    }

    /** An answer with the server's error code and message. */
    public static class ApiError extends Exception {
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ServerState state;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The requests being answered now. */
    private final AtomicInteger answering = new AtomicInteger();

    private AppServer(int port, ServerState state) throws IOException {
        this.state = state;
        AccountApi.register(this, state);
        ProfileApi.register(this, state);
        ContentApi.register(this, state);
        WalletApi.register(this, state);
        ShopApi.register(this, state);
        BrokerApi.register(this, state);
        PublishApi.register(this, state);
        ExhibitApi.register(this, state);
        OrderApi.register(this, state);
        EarlierApi.register(this, state);
        HomeApi.register(this, state);
        MeApi.register(this, state);
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        Filter counted = new Filter() {
            @Override
            public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
                answering.incrementAndGet();
                try {
                    chain.doFilter(exchange);
                } finally {
                    answering.decrementAndGet();
                }
            }

            @Override
            public String description() {
                return "counts the requests being answered";
            }
        };
        http.createContext("/", this::handle).getFilters().add(counted);
        http.createContext("/upload/", new UploadApi(state.uploads)).getFilters().add(counted);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the server on the port of the address the app is pointed at. */
    public static AppServer start(String baseUrl) throws IOException {
        return new AppServer(URI.create(baseUrl).getPort(), ServerState.seeded());
    }

    void route(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The endpoint routed at the path, for one that answers some of its calls itself. */
    Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    /** Whether a request is being answered now. */
    public boolean answering() {
        return answering.get() > 0;
    }

    public ServerState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            reply(exchange, 404, "{}");
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            String token = exchange.getRequestHeaders().getFirst("token");
            synchronized (state) {
                if (!path.equals("getToken.app") && token != null && !token.isEmpty() && !state.knowsToken(token)) {
                    throw new ApiError(TOKEN_EXPIRED, "登录已过期，请重新登录");
                }
                Object data = endpoint.answer(new Call(readBody(exchange), exchange));
                if (data instanceof Whole) {
                    envelope = ((Whole) data).body;
                } else {
                    envelope.addProperty("errcode", SUCCESS);
                    envelope.addProperty("errmsg", "成功");
                    envelope.add("data", GSON.toJsonTree(data));
                }
            }
        } catch (ApiError error) {
            envelope.addProperty("errcode", error.code);
            envelope.addProperty("errmsg", error.getMessage());
        }
        reply(exchange, 200, GSON.toJson(envelope));
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = bytes.toString("UTF-8").trim();
        return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
