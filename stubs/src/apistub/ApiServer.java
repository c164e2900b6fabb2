// Stands in for the app's REST API (RequestApiInterface, RequestNoahApiInterface, RequestPaymentApiInterface,
// RequestShortUrlApiInterface, LiveListenerCounterApiInterface, the Agora token service) and for the identity
// service behind the Firebase sign-in stand-in: one small HTTP server on 127.0.0.1, state in memory, seeded from
// stubs/api-data.json. Every answer is computed from that state and the request.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each request on a loopback HTTP server to a handler registered by path template, where a
 * {name} segment matches one segment without a slash; among routes matching both path and method,
 * the one with the fewest such segments wins, and a path that matches only under other methods
 * answers 405 while an unmatched path answers 404. Handlers run one at a time under the store's
 * lock, each given a Req that parses the query at once but reads the body, multipart parts and
 * bearer session only on first use, then reuses them. A Raw result is sent as given, and any other
 * result is sent as JSON with status 200. An HttpError sends its own status with a JSON body that
 * includes its extra fields; number, JSON, state, null-pointer and cast failures give 400, and any
 * other exception gives 500.
 */
public final class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    final Store store;
    final Auth auth;
    final Media media;
    private final List<Route> routes = new ArrayList<>();

    private ApiServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.auth = new Auth(store);
        this.media = new Media();
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "apistub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        Routes.register(this);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port), seeded from the data file found by {@link #dataFile()}. */
    public static ApiServer start(int port) {
        return start(port, dataFile());
    }

    public static ApiServer start(int port, Path data) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ApiServer api = new ApiServer(http, Store.load(data));
            http.start();
            return api;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: [port] [data file]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer api = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("API stand-in listening on " + api.baseUrl());
        Thread.currentThread().join();
    }

    /** The data file: system property apistub.data, env APISTUB_DATA, else stubs/api-data.json in the working directory or a parent. */
    static Path dataFile() {
        String p = System.getProperty("apistub.data", System.getenv("APISTUB_DATA"));
        if (p != null && !p.isEmpty()) return Paths.get(p);
        Path dir = Paths.get("").toAbsolutePath();
        for (int i = 0; dir != null && i < 6; i++, dir = dir.getParent()) {
            Path f = dir.resolve("stubs").resolve("api-data.json");
            if (Files.isRegularFile(f)) return f;
            f = dir.resolve("api-data.json");
            if (Files.isRegularFile(f)) return f;
        }
        throw new IllegalStateException("stubs/api-data.json not found (set -Dapistub.data=...)");
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{([a-z_]+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path.startsWith("/") ? path.substring(1) : path, handler));
    }

    /** An HTTP error answered with a JSON body {"status": code, "message": text}. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject extra = new JsonObject();

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }

        HttpError with(String key, Number value) {
            extra.addProperty(key, value);
            return this;
        }
    }

    static HttpError err(int status, String message) {
        return new HttpError(status, message);
    }

    /** A raw answer (audio, playlists) or an explicit status. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static final Raw NO_CONTENT = new Raw(204, null, null);

    private void dispatch(HttpExchange ex) throws IOException {
        int status;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/")) path = path.substring(1);
            String method = ex.getRequestMethod();
            Route found = null;
            Matcher fm = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                // a literal segment wins over a {param} one (live/topic before live/{live_id})
                if (r.method.equals(method) && (found == null || r.names.size() < found.names.size())) {
                    found = r;
                    fm = m;
                }
            }
            if (found == null) throw err(pathKnown ? 405 : 404, "no route " + method + " /" + path);
            Req req = new Req(this, ex, method, path);
            for (int i = 0; i < found.names.size(); i++) {
                req.pathParams.put(found.names.get(i), URLDecoder.decode(fm.group(i + 1), StandardCharsets.UTF_8));
            }
            Object result;
            synchronized (store) {
                result = found.handler.handle(req);
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                status = raw.status;
                type = raw.type;
                out = raw.body;
            } else {
                status = 200;
                JsonElement json = result == null ? new JsonObject() : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
                out = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            out = errorBody(e.status, e.getMessage(), e.extra);
        } catch (NumberFormatException | IllegalStateException | com.google.gson.JsonParseException | NullPointerException | ClassCastException e) {
            status = 400;
            out = errorBody(400, "bad request: " + e.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            out = errorBody(500, String.valueOf(e), null);
        }
        if (status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer realm=\"api\"");
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        // state changes must show on the next read, so API answers are never cached; media may be
        ex.getResponseHeaders().set("Cache-Control", type != null && type.startsWith("application/json") ? "no-store" : "public, max-age=3600");
        if (out == null || status == 204 || "HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static byte[] errorBody(int status, String message, JsonObject extra) {
        JsonObject o = new JsonObject();
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) o.add(e.getKey(), e.getValue());
        o.addProperty("status", status);
        o.addProperty("message", message);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- request

    static final class Req {
        final ApiServer api;
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> pathParams = new HashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        private byte[] rawBody;
        private JsonObject json;
        private Map<String, String> parts;
        private final Map<String, byte[]> files = new LinkedHashMap<>();
        private Auth.Session session;
        private boolean sessionLooked;

        Req(ApiServer api, HttpExchange ex, String method, String path) {
            this.api = api;
            this.ex = ex;
            this.method = method;
            this.path = path;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                    String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        String path(String name) {
            return pathParams.get(name);
        }

        int pathInt(String name) {
            try {
                return Integer.parseInt(pathParams.get(name));
            } catch (NumberFormatException e) {
                throw err(404, "no " + name + " " + pathParams.get(name));
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String q(String name, String def) {
            String v = q(name);
            return v == null ? def : v;
        }

        List<String> qAll(String name) {
            return query.getOrDefault(name, List.of());
        }

        int qInt(String name, int def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        Boolean qBool(String name) {
            String v = q(name);
            return v == null ? null : Boolean.parseBoolean(v);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        byte[] raw() throws IOException {
            if (rawBody == null) {
                try (InputStream in = ex.getRequestBody()) {
                    ByteArrayOutputStream bo = new ByteArrayOutputStream();
                    in.transferTo(bo);
                    rawBody = bo.toByteArray();
                }
            }
            return rawBody;
        }

        /** The JSON body ({} when empty). */
        JsonObject body() throws IOException {
            if (json == null) {
                String s = new String(raw(), StandardCharsets.UTF_8).trim();
                json = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
            }
            return json;
        }

        String str(String key) throws IOException {
            JsonElement e = body().get(key);
            if (e == null || e instanceof JsonNull) throw err(422, "missing " + key);
            return e.getAsString();
        }

        String strOr(String key, String def) throws IOException {
            JsonElement e = body().get(key);
            return e == null || e instanceof JsonNull ? def : e.getAsString();
        }

        int num(String key) throws IOException {
            JsonElement e = body().get(key);
            if (e == null || e instanceof JsonNull) throw err(422, "missing " + key);
            try {
                return e.getAsInt();
            } catch (NumberFormatException ne) {
                throw err(422, "bad " + key);
            }
        }

        JsonArray arr(String key) throws IOException {
            JsonElement e = body().get(key);
            if (e == null || !e.isJsonArray()) throw err(422, "missing " + key);
            return e.getAsJsonArray();
        }

        /** The file parts of a multipart body, by part name. */
        Map<String, byte[]> files() throws IOException {
            parts();
            return files;
        }

        /** The text parts of a multipart/form-data (or url-encoded) body; file parts go to files(). */
        Map<String, String> parts() throws IOException {
            if (parts != null) return parts;
            parts = new LinkedHashMap<>();
            String ct = header("Content-Type");
            byte[] b = raw();
            if (ct != null && ct.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
                if (!m.find()) throw err(400, "no boundary");
                String all = new String(b, StandardCharsets.ISO_8859_1);
                String delim = "--" + m.group(1);
                for (String part : all.split(Pattern.quote(delim))) {
                    int he = part.indexOf("\r\n\r\n");
                    if (he < 0) continue;
                    String head = part.substring(0, he);
                    String content = part.substring(he + 4);
                    if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                    Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                    if (!nm.find()) continue;
                    if (head.contains("filename=")) {
                        files.put(nm.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                    } else {
                        parts.put(nm.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            } else {
                for (String kv : new String(b, StandardCharsets.UTF_8).split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) parts.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            return parts;
        }

        /** The session of the bearer token, or 401 when it is missing or not one this server issued. */
        Auth.Session session() {
            if (!sessionLooked) {
                sessionLooked = true;
                session = api.auth.sessionOf(header("Authorization"));
            }
            if (session == null) throw err(401, "missing or invalid token");
            return session;
        }

        /** The signed-in user (401 for no token or a bad token, 403 for an anonymous session). */
        Store.User user() {
            Auth.Session s = session();
            Store.User u = s.userId == null ? null : api.store.userById(s.userId);
            if (u == null) throw err(403, "not signed in");
            return u;
        }

        /** The signed-in user, or null for an anonymous session (a token is still required). */
        Store.User userOrNull() {
            Auth.Session s = session();
            return s.userId == null ? null : api.store.userById(s.userId);
        }

        String baseUrl() {
            String host = header("Host");
            return host == null ? api.baseUrl() : "http://" + host + "/";
        }
    }
}
