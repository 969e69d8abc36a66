// Stand-in for the app's backend host (API, line lists, version file, uploads, media): HTTP on loopback.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Start with {@link #start()}, which returns the base URL (http://127.0.0.1:port/); {@link #stop()} ends it.
 * The API answers POST at the Retrofit paths as {code, msg, data}; code 6 is an expired token,
 * 5100 too few coins, other codes carry msg.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static MockWebServer server;
    private static String base;
    private static Api api;
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    private BackendServer() {}

    public static synchronized String start() throws IOException {
        if (server != null) return base;
        LOG.setLevel(java.util.logging.Level.WARNING);
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort() + "/";
        Store store;
        try {
            store = new Store(base);
        } catch (Exception e) {
            stop();
            throw new IOException("seed data", e);
        }
        Api api = new Api(store);
        BackendServer.api = api;
        Chat chat = new Chat(store);
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest rq) {
                try {
                    return handle(rq, store, api, chat);
                } catch (Exception e) {
                    e.printStackTrace();
                    return json(500, 500, e.toString(), null);
                }
            }
        });
        return base;
    }

    public static synchronized void stop() throws IOException {
        if (server != null) server.shutdown();
        server = null;
        base = null;
        api = null;
    }

    /** Base URL while running, else null. */
    public static String url() { return base; }

    /** The last SMS code sent to this number (the stand-in's SMS gateway), or null. */
    public static synchronized String smsCode(String mobile) { return api == null ? null : api.sms.get(mobile); }

    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static MockResponse handle(RecordedRequest rq, Store store, Api api, Chat chat) throws IOException {
        HttpUrl url = rq.getRequestUrl();
        String path = url.encodedPath().replace("%20", "").trim();
        while (path.startsWith("/")) path = path.substring(1);
        if (path.startsWith("front/api/chat/") || path.startsWith("front/front/")) path = path.substring(6);
        if (path.equals("ws")) return chat.upgrade(url.queryParameter("token"));
        if (path.equals("domain/list")) {
            return text("text/plain", base + "\n");
        }
        if (path.endsWith("app.version")) {
            return text("application/json", GSON.toJson(store.versionFile()));
        }
        if (path.startsWith("f/")) {
            byte[] b = store.file(path.substring(2));
            if (b == null) return new MockResponse().setResponseCode(404);
            return new MockResponse().setHeader("Content-Type", Media.type(path)).setBody(new Buffer().write(b));
        }
        if (path.startsWith("pay/")) {
            synchronized (store) {
                String no = path.substring(4);
                boolean known = store.rows("orders").stream().anyMatch(o -> Store.str(o, "tradeNo").equals(no));
                return text("text/html", "<html><body><p>" + (known ? "订单 " + no + " 未支付" : "订单不存在") + "</p></body></html>");
            }
        }
        if (path.equals("cs/im/index.html")) {
            synchronized (store) {
                return chat.web(url, rq.getBody().readUtf8());
            }
        }
        if (path.equals("cs") || path.equals("room") || path.equals("business") || path.startsWith("invite/")) {
            return text("text/html", "<html><body><p>" + path + "</p></body></html>");
        }
        Req r = new Req(rq, url, path, store);
        synchronized (store) {
            String ver = rq.getHeader("versionName");
            if (ver != null && !ver.isEmpty() && Api.newer(Store.str(store.seed.getAsJsonObject("config"), "minVersion"), ver))
                return json(200, 404, GSON.toJson(store.seed.get("version")), null);
            try {
                Object data = path.startsWith("api/chat/") ? chat.call(r) : api.call(r);
                if (data == Api.NOT_FOUND) return json(404, 404, "no such path: " + path, null);
                // the app reads the black list call's success as code 200, every other call's as 0
                return json(200, path.equals("data/black/v1") ? 200 : 0, "success", data);
            } catch (ApiError e) {
                return json(200, e.code, e.getMessage(), null);
            }
        }
    }

    static MockResponse text(String type, String s) {
        return new MockResponse().setHeader("Content-Type", type + "; charset=utf-8").setBody(s);
    }

    static MockResponse json(int http, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return text("application/json", GSON.toJson(o)).setResponseCode(http);
    }

    /** A business error: the body's code and msg, as the app's APIException reads them. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** One API call: the JSON body (or multipart parts), query and headers, and the caller by token. */
    static final class Req {
        final RecordedRequest raw;
        final HttpUrl url;
        final String path;
        final Store store;
        JsonObject body = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(RecordedRequest raw, HttpUrl url, String path, Store store) throws IOException {
            this.raw = raw;
            this.url = url;
            this.path = path;
            this.store = store;
            String type = raw.getHeader("Content-Type");
            Buffer b = raw.getBody();
            if (type != null && type.contains("multipart/")) {
                String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
                try (MultipartReader mr = new MultipartReader(b, boundary)) {
                    MultipartReader.Part p;
                    while ((p = mr.nextPart()) != null) {
                        String cd = String.valueOf(p.headers().get("Content-Disposition"));
                        String name = attr(cd, "name");
                        byte[] bytes = p.body().readByteArray();
                        String fn = attr(cd, "filename");
                        if (fn != null) {
                            files.put(name + "#" + files.size(), bytes);
                            fileNames.put(name + "#" + (files.size() - 1), fn);
                        } else {
                            body.addProperty(name, new String(bytes, "UTF-8"));
                        }
                    }
                }
            } else if (b.size() > 0) {
                String s = b.readUtf8().trim();
                if (s.startsWith("{")) body = JsonParser.parseString(s).getAsJsonObject();
            }
        }

        private static String attr(String cd, String key) {
            for (String part : cd.split(";")) {
                String t = part.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }

        /** A field of the body, of its "param" object, or a query parameter; null when absent. */
        String s(String k) {
            JsonElement e = body.get(k);
            if ((e == null || e.isJsonNull()) && body.get("param") != null && body.get("param").isJsonObject())
                e = body.getAsJsonObject("param").get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return url.queryParameter(k);
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String k, int def) {
            try {
                String v = s(k);
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String k) { return raw.getHeader(k); }

        /** The caller, or null when the token is missing or unknown. */
        JsonObject user() {
            String t = header("token");
            return t == null ? null : store.byToken(t);
        }

        /** The caller; an unknown token answers code 6 (expired), which makes the app log in again. */
        JsonObject me() {
            JsonObject u = user();
            if (u == null) throw new ApiError(6, "登录已失效");
            return u;
        }

        /** The device id from the devicesInfo header. */
        String device() {
            try {
                return JsonParser.parseString(header("devicesInfo")).getAsJsonObject().get("androidID").getAsString();
            } catch (Exception e) {
                return "";
            }
        }
    }
}
