package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend server (not to be had): a small working replacement on the JDK's
 * HttpServer, bound to loopback only, state in memory. Every API path is a POST with a JSON body and
 * answers the app's envelope {recode, msg, data, token}: 200 ok, 500 token missing or expired, any
 * other code a message the app shows.
 * Endpoints come in groups, one class each, that register their paths with {@link #post} in their
 * constructor and keep their own state in their fields; the members, tokens, codes and stations all
 * groups share are in {@link Store}.
 */
public class StubServer {

    /** Body of one endpoint: returns the envelope's data, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A refused request: the envelope carries this recode and message. */
    public static class ApiError extends RuntimeException {
        public final int recode;

        public ApiError(int recode, String msg) {
            super(msg);
            this.recode = recode;
        }
    }

    /** One API request: its JSON body, the caller's token, and what goes back beside the data. */
    public class Call {
        public final JsonObject body;
        public final String token;
        /** Envelope msg and token of the answer. */
        public String msg = "成功";
        public String replyToken;

        Call(JsonObject body, String token) {
            this.body = body;
            this.token = token;
        }

        /** The member the request's token belongs to; 500 when it is missing or expired. */
        public Store.Member member() {
            Store.Member member = store.memberOf(token);
            if (member == null) {
                throw new ApiError(500, "登录已过期，请重新登录");
            }
            return member;
        }

        public String str(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        public int integer(String name, int fallback) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? fallback : value.getAsInt();
        }

        public double number(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsDouble();
        }

        public boolean bool(String name) {
            JsonElement value = body.get(name);
            return value != null && !value.isJsonNull() && value.getAsBoolean();
        }

        /** The body read as a param class of the caller's group. */
        public <T> T as(Class<T> type) {
            return gson.fromJson(body, type);
        }
    }

    public static final Gson gson = new Gson();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastAnswered;
    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Class<?>, Object> groups = new HashMap<>();
    private final HttpServer http;

    /** Binds 127.0.0.1 at the port (0: a free one) and starts serving. */
    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::api);
        // One line per group of endpoints.
        add(new AccountApi(this));
        add(new PromoterApi(this));
        add(new CouponApi(this));
        add(new MallApi(this));
        add(new SettingsApi(this));
        add(new OrderApi(this));
        add(new PayApi(this));
        add(new AdminApi(this));
        add(new HomeApi(this));
        http.start();
    }

    private void add(Object group) {
        groups.put(group.getClass(), group);
    }

    /** A group registered above, for another group or a test that needs its state. */
    public <T> T group(Class<T> type) {
        return type.cast(groups.get(type));
    }

    /** Registers an API path, e.g. "login/loginByPW". */
    public void post(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Registers a plain (non-envelope) handler, e.g. a GET or a static file, under a path prefix. */
    public void raw(String path, HttpHandler handler) {
        http.createContext("/" + path, exchange -> {
            synchronized (this) {
                handler.handle(exchange);
            }
        });
    }

    /** Where the app reaches this server: RetrofitFactory.BASE_URL takes this. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Whether no API request is being answered and none was answered within the last millis:
     * the app has what it asked for (tests wait for this before the next tap).
     */
    public boolean quiet(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    private void api(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastAnswered = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        synchronized (this) {
            Handler handler = routes.get(exchange.getRequestURI().getPath().substring(1));
            try {
                if (handler == null) {
                    throw new ApiError(404, "接口不存在");
                }
                String text = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
                JsonElement json = text.trim().isEmpty() ? null : JsonParser.parseString(text);
                Call call = new Call(json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(),
                        exchange.getRequestHeaders().getFirst("token"));
                Object data = handler.handle(call);
                envelope.put("recode", 200);
                envelope.put("msg", call.msg);
                envelope.put("data", data);
                envelope.put("token", call.replyToken);
            } catch (ApiError e) {
                envelope.put("recode", e.recode);
                envelope.put("msg", e.getMessage());
            } catch (RuntimeException e) {
                envelope.put("recode", 400);
                envelope.put("msg", "请求有误：" + e.getMessage());
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone on loopback: port from the first argument, 8080 by default. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on " + server.baseUrl());
    }
}
