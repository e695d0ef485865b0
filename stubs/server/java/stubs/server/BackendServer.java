/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that answers
 * every endpoint the app calls (the config, core, news, user and comment services, search, the live
 * platform's h5 endpoints, the OSS PutObject request of the OSS SDK, the avatar upload) and serves the
 * images, pages and files that its data names. Replies are computed from the request, the data files in
 * stubs/server/data and the state kept in Store. Tests start it in-process; main starts it by hand.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The port of the app's base_url setting. */
    public static final int DEFAULT_PORT = 18473;

    interface Route {
        Reply handle(Req req) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final String origin;
    private final Map<String, Route> routes = new HashMap<>();
    private final Files files;
    private final LivePlatform live;

    public static BackendServer start(int port) {
        return start(port, null);
    }

    /**
     * Starts the server on 127.0.0.1:port. variant is null, the name of a footer file in the data
     * directory to start on (e.g. "footers-TIND002.json": init then hands out its style id), or the
     * path of another data directory.
     */
    public static BackendServer start(int port, String variant) {
        File dir = new File(System.getProperty("stubs.server.data", "stubs/server/data"));
        String footers = null;
        if (variant != null && new File(variant).isDirectory()) {
            dir = new File(variant);
        } else {
            footers = variant;
        }
        try {
            return new BackendServer(port, dir, footers);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer(int port, File dir, String footers) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(new Data(dir, footers, origin));
        new Api(store).register(routes);
        new Accounts(store).register(routes);
        files = new Files(store);
        live = new LivePlatform(store);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        System.out.println("Backend stand-in on " + origin + " (data " + dir.getPath() + ")");
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The state the server keeps: what reached it. */
    public Store store() {
        return store;
    }

    /** "http://127.0.0.1:port", the address that init hands out as UrlApi. */
    public String origin() {
        return origin;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port, args.length > 1 ? args[1] : null);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = new Req(exchange);
            Route route = routes.get(req.path.toLowerCase());
            synchronized (store) {
                if (route != null) {
                    reply = route.handle(req);
                } else if (req.path.startsWith("v200/")) {
                    reply = live.handle(req);
                } else {
                    reply = files.handle(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(Api.result("0", "Server error: " + e, null));
            reply.status = 500;
        }
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", reply.type);
        reply.headers.forEach(headers::set);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply.body);
            }
        }
    }

    /** One request: its path without the leading slash, the token header and its parameters by any case. */
    static final class Req {
        final String method;
        final String path;
        final Headers headers;
        final byte[] body;
        final Map<String, JsonElement> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, Part> parts = new LinkedHashMap<>();

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            // "//key" (the OSS SDK's request for an IP endpoint) parses as an authority: keep it in the path.
            URI uri = exchange.getRequestURI();
            String authority = uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() : "";
            path = (authority + uri.getPath()).replaceFirst("^/+", "");
            headers = exchange.getRequestHeaders();
            body = readAll(exchange.getRequestBody());
            parseForm(uri.getRawQuery());
            String type = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
            String text = "PUT".equals(method) ? "" : new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                parseMultipart(type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (text.startsWith("{")) {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(), e.getValue()));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text);
            }
        }

        String token() {
            String token = headers.getFirst("token");
            return token == null ? "" : token.trim();
        }

        /** The first of the names present, as a string; "" when none is. */
        String str(String... names) {
            for (String name : names) {
                JsonElement value = params.get(name);
                if (value != null && !value.isJsonNull()) {
                    return value.isJsonPrimitive() ? value.getAsString() : value.toString();
                }
            }
            return "";
        }

        long num(String... names) {
            String value = str(names).trim();
            try {
                return value.isEmpty() ? 0 : (long) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        JsonElement elem(String name) {
            return params.get(name);
        }

        /** The page asked for, by any of the client's spellings; 0 and 1 both mean the first page. */
        int page() {
            return (int) Math.max(1, num("pageNo", "page", "pn", "pageIndex"));
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, new JsonPrimitive(value));
            }
        }

        private void parseMultipart(String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                if (next < 0 || start >= body.length) {
                    break;
                }
                int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, split - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, split + 4, next - 2);
                String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                String filename = head.contains("filename=\"") ? head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                parts.put(name, new Part(filename, content));
                if (filename == null) {
                    params.put(name, new JsonPrimitive(new String(content, StandardCharsets.UTF_8)));
                }
                at = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    static final class Part {
        final String filename;
        final byte[] content;

        Part(String filename, byte[] content) {
            this.filename = filename;
            this.content = content;
        }
    }

    static final class Reply {
        int status = 200;
        String type;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement element) {
            return new Reply("application/json; charset=utf-8", element.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String type, String text) {
            Reply reply = new Reply(type, text.getBytes(StandardCharsets.UTF_8));
            reply.status = status;
            return reply;
        }

        static Reply notFound(String what) {
            JsonObject result = Api.result("0", "Not found: " + what, null);
            Reply reply = json(result);
            reply.status = 404;
            return reply;
        }
    }
}
