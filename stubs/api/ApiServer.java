// Stand-in for the app's REST API server (ApiService's endpoints; its address is stored encrypted
// in ApiClient and the server can't be had here). A small HTTP server on 127.0.0.1, on a free
// port, keeping its state in memory: names people chose (and the audio recorded for them), the
// admin news posts, and the files it serves under /files/. Point the app at it with the setting
// abena.apiBaseUrl=<baseUrl()>. It stops by itself after IDLE_MS without a request.
// Endpoints are routes: route(method, path, handler); the *Routes classes add theirs the same way.
package api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import standin.LocalHttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    /** Stops after this long without a request (main may set another). */
    static final long IDLE_MS = 10 * 60 * 1000;

    /** One request: the query and the form fields (urlencoded or multipart) in params. */
    public static class Request {
        public final String method, path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The raw body (a JSON body is read from here). */
        public byte[] body = new byte[0];

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }
    }

    /** An answer: HTTP status, content type and body. */
    public static class Response {
        final int code;
        final String type;
        final byte[] body;

        public Response(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        /** A JSON body made from a map or a list. */
        public static Response json(int code, Object value) {
            return new Response(code, "application/json; charset=utf-8",
                    new Gson().toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        /** The app's plain answer (GeneralResponse): status, message and any extra fields. */
        public static Response general(int status, String message, Object... extra) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", status);
            m.put("message", message);
            for (int i = 0; i + 1 < extra.length; i += 2) {
                m.put(String.valueOf(extra[i]), extra[i + 1]);
            }
            return json(status == 1 ? 200 : 400, m);
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private final LocalHttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    // ---- state ----
    /** The social network: users, posts, comments, reactions, notifications. */
    public final SocialRoutes social;
    /** Messages between users, the contact sync's look-ups and the weather (MessageRoutes). */
    public final MessageRoutes messages = new MessageRoutes(this);
    /** Accounts, profiles, friends, reports and bans (ProfileRoutes; other friend actions go to messages). */
    public final ProfileRoutes profiles = new ProfileRoutes(this, routes.get("POST performactionAbena"));
    /** Served files by path under /files/. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Recorded name audio, per language ("twi", "pidgin"): name in lower case -> file path. */
    final Map<String, Map<String, String>> nameAudio = new ConcurrentHashMap<>();
    /** Names sent by saveUsername / savePidginUsername, waiting for a recording, per language. */
    final Map<String, List<Map<String, String>>> savedNames = new ConcurrentHashMap<>();
    /** Admin news posts, newest first: postId, audioUrl, videoUrl. */
    final List<Map<String, Object>> news = Collections.synchronizedList(new ArrayList<>());

    private ApiServer(long idleMs) throws IOException {
        routeUsernames("twi", "getUsernameUrl", "saveUsername");
        routeUsernames("pidgin", "getPidginUsernameUrl", "savePidginUsername");
        route("GET", "getnewsAdminAbena", this::newsAdmin);
        social = new SocialRoutes(this);
        new PaymentRoutes(this);
        route("GET", "files", r -> {
            byte[] b = files.get(r.path.substring("files/".length()));
            return b == null ? new Response(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8))
                    : new Response(200, "application/octet-stream", b);
        });
        server = new LocalHttpServer("api-stand-in", idleMs, this::serve);
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static ApiServer start() throws IOException {
        return new ApiServer(IDLE_MS);
    }

    private static ApiServer shared;

    /**
     * One server for the whole process: the app's repositories keep the service of the first
     * address they were given, so everything run in one process talks to the same server.
     */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null || shared.server.isStopped()) shared = start();
        return shared;
    }

    /** The address to give the app, ending in "/": the setting abena.apiBaseUrl. */
    public String baseUrl() {
        return server.base() + "/";
    }

    public void stop() {
        server.stop();
    }

    /**
     * Adds an endpoint. path is ApiService's path ("getUsernameUrl"); a path whose first segment
     * is a route ("files/a/b.ogg" for "files") goes to that route too.
     */
    public void route(String method, String path, Handler handler) {
        routes.put(method.toUpperCase(Locale.ROOT) + " " + path, handler);
    }

    // ---- state the server's own people would add (recordings, news) ----

    /** Serves bytes at /files/<path>; returns their address. */
    public String putFile(String path, byte[] bytes) {
        files.put(path, bytes);
        return baseUrl() + "files/" + path;
    }

    /** A recording of a name, as the team records it for a name people asked for. */
    public String addNameAudio(String language, String name, byte[] audio) {
        String url = putFile("names/" + language + "/" + name.toLowerCase(Locale.ROOT) + ".ogg", audio);
        nameAudio.computeIfAbsent(language, k -> new ConcurrentHashMap<>())
                .put(name.toLowerCase(Locale.ROOT), url);
        return url;
    }

    /** Adds an admin news post with its audio, newest first; returns its postId. */
    public int addNewsPost(byte[] audio) {
        synchronized (news) {
            int id = 1;
            for (Map<String, Object> p : news) {
                id = Math.max(id, ((Number) p.get("postId")).intValue() + 1);
            }
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("postId", id);
            post.put("audioUrl", putFile("news/" + id + ".mp3", audio));
            post.put("videoUrl", "");
            news.add(0, post);
            return id;
        }
    }

    /** The names saved for a language (deviceId, username, country), oldest first. */
    public List<Map<String, String>> savedNames(String language) {
        List<Map<String, String>> l = savedNames.get(language);
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    // ---- endpoints ----

    private void routeUsernames(String language, String getPath, String savePath) {
        // GeneralResponse: url of the name's recording, or an empty url when there is none yet.
        route("GET", getPath, r -> {
            String name = r.param("username").toLowerCase(Locale.ROOT);
            if (name.isEmpty()) {
                return Response.general(0, "username missing");
            }
            Map<String, String> audio = nameAudio.get(language);
            String url = audio == null ? null : audio.get(name);
            return url == null ? Response.json(200, general(0, "no recording yet", ""))
                    : Response.json(200, general(1, "found", url));
        });
        // Multipart deviceId, username, country: the name waits for a recording.
        route("POST", savePath, r -> {
            String name = r.param("username");
            if (name.isEmpty() || r.param("deviceId").isEmpty()) {
                return Response.general(0, "deviceId and username are required");
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("deviceId", r.param("deviceId"));
            row.put("username", name);
            row.put("country", r.param("country"));
            savedNames.computeIfAbsent(language, k -> Collections.synchronizedList(new ArrayList<>())).add(row);
            return Response.general(1, "saved");
        });
    }

    private static Map<String, Object> general(int status, String message, String url) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("url", url);
        return m;
    }

    /** PostResponse: the page of admin news given by limit and offset. */
    private Response newsAdmin(Request r) {
        int limit = parse(r.param("limit"), 10), offset = parse(r.param("offset"), 0);
        List<Map<String, Object>> page = new ArrayList<>();
        synchronized (news) {
            for (int i = Math.max(offset, 0); i < news.size() && page.size() < limit; i++) {
                page.add(news.get(i));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("message", page.isEmpty() ? "no posts" : "ok");
        m.put("posts", page);
        return Response.json(200, m);
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Response res;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Request req = new Request(ex.getRequestMethod().toUpperCase(Locale.ROOT), path);
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            req.body = body;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, req);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Handler h = routes.get(req.method + " " + path);
            if (h == null && path.contains("/")) {
                h = routes.get(req.method + " " + path.substring(0, path.indexOf('/')));
            }
            res = h == null ? Response.general(0, "no such endpoint: " + req.method + " " + path) : h.handle(req);
        } catch (Exception e) {
            res = Response.general(0, "server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(res.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to params, parts with a filename to files. */
    private static void parseMultipart(byte[] body, String type, Request req) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so offsets are byte offsets.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int pos = all.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf(boundary, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attr(head, "name"), filename = attr(head, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (name != null && filename != null) {
                    req.files.put(name, bytes);
                } else if (name != null) {
                    req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String piece : head.split(";|\r\n")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    /**
     * Runs the stand-in until it has been idle for the given minutes (default 10) and prints its
     * address. A folder given with --dir is loaded: names/twi/<name>.ogg and
     * names/pidgin/<name>.ogg are name recordings, news/*.mp3 are news posts. A JSON file given
     * with --social holds the social network's users and posts (see SocialRoutes.load).
     */
    public static void main(String[] args) throws Exception {
        long idleMs = IDLE_MS;
        File dir = null, social = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--idle-minutes")) idleMs = Long.parseLong(args[i + 1]) * 60 * 1000;
            if (args[i].equals("--dir")) dir = new File(args[i + 1]);
            if (args[i].equals("--social")) social = new File(args[i + 1]);
        }
        ApiServer s = new ApiServer(idleMs);
        if (social != null) {
            s.social.load(social);
        }
        if (dir != null) {
            for (String lang : new String[]{"twi", "pidgin"}) {
                File[] names = new File(dir, "names/" + lang).listFiles();
                for (File f : names == null ? new File[0] : names) {
                    s.addNameAudio(lang, f.getName().replaceFirst("\\.[^.]*$", ""), Files.readAllBytes(f.toPath()));
                }
            }
            File[] posts = new File(dir, "news").listFiles();
            for (File f : posts == null ? new File[0] : posts) {
                s.addNewsPost(Files.readAllBytes(f.toPath()));
            }
        }
        System.out.println("API stand-in at " + s.baseUrl() + " (run with -Dabena.apiBaseUrl=" + s.baseUrl() + ")");
        while (!s.server.isStopped()) {
            Thread.sleep(1000);
        }
    }
}
