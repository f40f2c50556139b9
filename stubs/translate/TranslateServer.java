// Stand-in for the Google Cloud Translation server (translation.googleapis.com, v2 REST API), which
// the real com.google.cloud:google-cloud-translate client in TranslateTask and FallbackTranslateTask
// calls and which can't be had here. A small HTTP server on 127.0.0.1, on a free port, answering
// the client's call GET/POST /language/translate/v2 (params q, source, target) with
// {"data":{"translations":[{"translatedText":...}]}}. It translates English <-> Akan ("en", "ak")
// word by word from its own small table; words it doesn't know stay as they are. Point the app at
// it with the setting abena.translateHost=<baseUrl()>. It stops by itself after IDLE_MS without a
// request.
package translate;

import com.sun.net.httpserver.HttpExchange;

import standin.LocalHttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateServer {

    /** Stops after this long without a request. */
    static final long IDLE_MS = 10 * 60 * 1000;

    /** English word, Akan word. */
    private static final String[][] WORDS = {
            {"hello", "agoo"}, {"welcome", "akwaaba"}, {"thank", "meda"}, {"thanks", "medaase"},
            {"you", "wo"}, {"i", "me"}, {"me", "me"}, {"my", "me"}, {"we", "yɛn"}, {"love", "dɔ"},
            {"good", "papa"}, {"morning", "anɔpa"}, {"evening", "anwummere"}, {"night", "anadwo"},
            {"water", "nsuo"}, {"food", "aduane"}, {"house", "efie"}, {"home", "fie"},
            {"mother", "maame"}, {"father", "agya"}, {"child", "abofra"}, {"friend", "adamfo"},
            {"money", "sika"}, {"come", "bra"}, {"go", "kɔ"}, {"eat", "di"}, {"today", "ɛnnɛ"},
            {"tomorrow", "ɔkyena"}, {"yes", "aane"}, {"no", "daabi"}, {"god", "onyame"},
            {"sun", "owia"}, {"rain", "osuo"}, {"book", "nwoma"}, {"name", "din"}, {"big", "kɛseɛ"},
            {"small", "ketewa"}, {"and", "ne"}, {"is", "yɛ"}, {"day", "da"}, {"music", "nnwom"},
    };

    private static final Map<String, String> EN_AK = new HashMap<>();
    private static final Map<String, String> AK_EN = new HashMap<>();

    static {
        for (String[] pair : WORDS) {
            EN_AK.put(pair[0], pair[1]);
            if (!AK_EN.containsKey(pair[1])) {
                AK_EN.put(pair[1], pair[0]);
            }
        }
    }

    private static LocalHttpServer server;

    /** Starts the server once and returns its base URL, e.g. http://127.0.0.1:40000. */
    public static synchronized String start() throws IOException {
        if (server == null || server.isStopped()) {
            server = new LocalHttpServer("translate-stand-in", IDLE_MS, TranslateServer::handle);
        }
        return baseUrl();
    }

    public static synchronized String baseUrl() {
        return server.base();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Translates text word by word; case of a word's first letter is kept. */
    static String translate(String text, String source, String target) {
        Map<String, String> table;
        if ("ak".equals(target) && !"ak".equals(source)) {
            table = EN_AK;
        } else if ("en".equals(target) && !"en".equals(source)) {
            table = AK_EN;
        } else {
            return text;
        }
        Matcher m = Pattern.compile("[\\p{L}']+").matcher(text);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start());
            String word = m.group();
            String found = table.get(word.toLowerCase(Locale.ROOT));
            if (found == null) {
                out.append(word);
            } else if (Character.isUpperCase(word.charAt(0))) {
                out.append(Character.toUpperCase(found.charAt(0))).append(found.substring(1));
            } else {
                out.append(found);
            }
            last = m.end();
        }
        out.append(text.substring(last));
        return out.toString();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.endsWith("/translate/v2")) {
                send(ex, 404, "{\"error\":{\"code\":404,\"message\":\"Not found\"}}");
                return;
            }
            // The query and, for POST, an urlencoded body both carry the parameters.
            List<String> texts = new ArrayList<>();
            Map<String, String> params = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), texts, params);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), texts, params);
            String target = params.get("target");
            if (target == null || texts.isEmpty()) {
                send(ex, 400, "{\"error\":{\"code\":400,\"message\":\"Missing q or target\"}}");
                return;
            }
            String source = params.get("source");
            StringBuilder json = new StringBuilder("{\"data\":{\"translations\":[");
            for (int i = 0; i < texts.size(); i++) {
                if (i > 0) json.append(',');
                json.append("{\"translatedText\":").append(quote(translate(texts.get(i), source, target)));
                if (source == null) json.append(",\"detectedSourceLanguage\":\"").append("ak".equals(target) ? "en" : "ak").append('"');
                json.append('}');
            }
            json.append("]}}");
            send(ex, 200, json.toString());
        } finally {
            ex.close();
        }
    }

    private static void parse(String raw, List<String> texts, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String key = URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8);
            String value = URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            if (key.equals("q")) texts.add(value); else params.put(key, value);
        }
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until it has been idle for IDLE_MS; prints its base URL. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
    }
}
