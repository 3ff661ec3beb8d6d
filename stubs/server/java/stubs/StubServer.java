/*
 * Stand-in for the app's backend (not part of the app): a small HTTP server on 127.0.0.1 with an
 * ephemeral port, started in-process by the tests and by the start command. Each part registers its
 * endpoints in a module (see MODULES); answers are computed from the request and from the data kept in
 * stubs/data/*.json (one file a part, their top-level keys merged), wrapped in the app's envelope {success, msg{code,message}, data}.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** One endpoint: answers the request with the envelope's data (or a {@link Failure}). */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A part's endpoints. */
    public interface Module {
        void register(StubServer server);
    }

    /** The modules each part adds. */
    private static final Module[] MODULES = {
            new CommonEndpoints(),
            new CodeEndpoints(),
            new UsercenterEndpoints(),
            new ShellEndpoints(),
            new OneKeyEndpoints(),
            new RalnotoEndpoints(),
            new MetroEndpoints(),
            new OldbaseEndpoints(),
            new BusliveEndpoints(),
            new BusrideEndpoints(),
            new PaymoduleEndpoints(),
            new CouponEndpoints(),
            new NfcEndpoints(),
            new HomemoduleEndpoints(),
            new BelrifenEndpoints(),
            new TakebusEndpoints(),
            new PaycoreEndpoints(),
            new PayrestEndpoints(),
    };

    /** An answer with success=false and this code and message. */
    public static final class Failure {
        final String code;
        final String message;

        public Failure(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /** An answer sent as it is, without the envelope (status, content type and body). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** A plain web page: its title, one paragraph and, given a return address, a link back to it. */
    static Raw page(String title, String text, String returnUrl) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><p>" + text + "</p>"
                + (returnUrl == null ? "" : "<a href=\"" + returnUrl + "\">返回商户</a>") + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;
        private JsonObject json;

        Request(HttpExchange exchange, byte[] body) {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.body = body;
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body, or the form fields as a JSON object, or the query. */
        public JsonObject json() {
            if (json == null) {
                String type = headers.getOrDefault("content-type", "");
                if (type.contains("json") && body.length > 0) {
                    JsonElement e = JsonParser.parseString(text());
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } else {
                    Map<String, String> form = new LinkedHashMap<>(query);
                    if (type.contains("form-urlencoded")) parseForm(text(), form);
                    json = new JsonObject();
                    form.forEach(json::addProperty);
                }
            }
            return json;
        }

        /** A parameter from the JSON body, the form or the query; null when absent. */
        public String param(String name) {
            JsonElement e = json().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }

        private static void parseForm(String raw, Map<String, String> out) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    private static StubServer instance;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** The backend's data, read from stubs/data/*.json; endpoints read and change it in memory. */
    public final JsonObject data;
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final HttpServer server;

    private StubServer() throws IOException {
        data = new JsonObject();
        File[] files = new File(System.getProperty("stubs.data", "stubs/data")).listFiles((d, n) -> n.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File f : files) {
            try (InputStream in = new FileInputStream(f)) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            }
        }
        for (Module m : MODULES) m.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server once per JVM and points the app's hosts at it (system properties app.*). */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String url = instance.url();
            for (String host : new String[]{"HOST", "RESAPI_HOST", "H5_HOST", "UNIAPP_HOST", "CMB_MOBILE_HOST", "METRO_HOST",
                    "CMB_NETPAY_HOST", "TQR_RIDE_CODE_HOST", "TQR_ACCOUNT_CODE_HOST", "YJYZ_HOST", "AD_HOST", "BUSPAY_HOST"}) {
                System.setProperty("app." + host, url + "/");
            }
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void register(String path, Endpoint endpoint) {
        routes.put(path.startsWith("/") ? path : "/" + path, endpoint);
    }

    /** How many requests reached this path since the start. */
    public int hits(String path) {
        return hits.getOrDefault(path.startsWith("/") ? path : "/" + path, 0);
    }

    /** The named list of the data, created when missing. */
    public synchronized com.google.gson.JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new com.google.gson.JsonArray());
        return data.getAsJsonArray(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            body = buf.toByteArray();
        }
        Request request = new Request(exchange, body);
        hits.merge(request.path, 1, Integer::sum);
        Endpoint endpoint = routes.get(request.path);
        // The H5 host's pages sit under the build's app id, whatever it holds (after the host's own slash, "//<app id>"
        // reads as an authority and leaves the path): /<app id>/<page>.html and /<page>.html are h5/<page>.html.
        if (endpoint == null) endpoint = routes.get(request.path.replaceFirst("^/(?:[^/]*/)?(?=[^/]+\\.html$)", "/h5/"));
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if (endpoint == null) {
                status = 404;
                out = envelope(new Failure("404", "no endpoint " + request.path));
            } else {
                Object result = endpoint.handle(request);
                if (result instanceof Raw) {
                    Raw raw = (Raw) result;
                    status = raw.status;
                    type = raw.contentType;
                    out = raw.body;
                } else {
                    out = envelope(result);
                }
            }
        } catch (Exception e) {
            out = envelope(new Failure("500", String.valueOf(e.getMessage())));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private byte[] envelope(Object result) {
        JsonObject env = new JsonObject();
        JsonObject msg = new JsonObject();
        if (result instanceof Failure) {
            Failure f = (Failure) result;
            env.addProperty("success", false);
            msg.addProperty("code", f.code);
            msg.addProperty("message", f.message);
        } else {
            env.addProperty("success", true);
            msg.addProperty("code", "0");
            msg.addProperty("message", "");
            env.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        }
        env.add("msg", msg);
        return gson.toJson(env).getBytes(StandardCharsets.UTF_8);
    }
}
