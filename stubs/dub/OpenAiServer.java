// Stand-in for the OpenAI API that VideoDubService calls (api.openai.com: POST
// /v1/audio/transcriptions with Whisper's multipart form, and POST /v1/chat/completions), which
// can't be had here. A small HTTP server on 127.0.0.1, on a free port; it takes no key. Point the
// app at it with the setting abena.openAiHost=<baseUrl()>. It stops by itself after IDLE_MS without
// a request.
// Transcriptions: it measures the uploaded audio (16-bit PCM WAV, or Ogg Opus by its last granule
// position) and finds the stretches of sound in a WAV by their loudness. It recognises no words:
// like the Vosk stand-in it "hears" the phrases a run gives it through say(text), in order, and
// times them on the stretches of sound it found, or, when there are fewer stretches than phrases
// (e.g. silent audio), on equal slots across the clip. verbose_json answers have Whisper's shape
// (duration, text, segments with start/end/text); json and text answers carry the text.
// Chat completions: when the system message asks for Ghanaian Pidgin it translates the last user
// message word by word from its own small table (words it doesn't know stay English); other
// requests get 400.
package dub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import standin.LocalHttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpenAiServer {

    /** Stops after this long without a request. */
    static final long IDLE_MS = 10 * 60 * 1000;

    /** English, Ghanaian Pidgin; longer phrases first. */
    private static final String[][] PIDGIN = {
            {"how are you", "how far"}, {"thank you", "tanks"}, {"what is", "wetin be"},
            {"there is", "e get"}, {"do not", "no"}, {"don't", "no"}, {"i am", "I dey"},
            {"we are", "we dey"}, {"they are", "dem dey"}, {"you are", "you dey"}, {"going to", "go"},
            {"children", "pikin dem"}, {"child", "pikin"}, {"friend", "chale"}, {"friends", "chale dem"},
            {"money", "sika"}, {"food", "chop"}, {"eat", "chop"}, {"know", "sabi"}, {"want", "wan"},
            {"what", "wetin"}, {"they", "dem"}, {"them", "dem"}, {"their", "dem"}, {"have", "get"},
            {"has", "get"}, {"little", "small"}, {"because", "becos"}, {"very", "well well"},
            {"my", "ma"}, {"girl", "chaley"}, {"house", "house"}, {"home", "house"}, {"come", "come"},
            {"hello", "hello"}, {"welcome", "you do well"}, {"good morning", "morning o"},
    };

    private static final Map<String, String> EN_PIDGIN = new LinkedHashMap<>();

    static {
        for (String[] pair : PIDGIN) {
            EN_PIDGIN.put(pair[0], pair[1]);
        }
    }

    /** Phrases said and not yet heard. */
    private static final ConcurrentLinkedQueue<String> SAID = new ConcurrentLinkedQueue<>();

    private static LocalHttpServer server;

    /** Starts the server once and returns its base URL, e.g. http://127.0.0.1:40000. */
    public static synchronized String start() throws IOException {
        if (server == null || server.isStopped()) {
            server = new LocalHttpServer("openai-stand-in", IDLE_MS, OpenAiServer::handle);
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

    /** The next uploaded audio "says" this phrase (after the ones said before it). */
    public static void say(String text) {
        if (text != null && !text.trim().isEmpty()) {
            SAID.add(text.trim());
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, error("Method not allowed"), "application/json");
            } else if (path.equals("/v1/audio/transcriptions")) {
                transcribe(ex);
            } else if (path.equals("/v1/chat/completions")) {
                chat(ex);
            } else {
                send(ex, 404, error("Unknown request URL: POST " + path), "application/json");
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(e.getMessage()), "application/json");
        } finally {
            ex.close();
        }
    }

    private static void transcribe(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            send(ex, 400, error("Expected multipart/form-data"), "application/json");
            return;
        }
        Map<String, byte[]> parts = multipart(ex.getRequestBody().readAllBytes(), type.substring(b + 9).replace("\"", ""));
        byte[] file = parts.get("file");
        if (file == null) {
            send(ex, 400, error("No file given"), "application/json");
            return;
        }
        List<double[]> sound = new ArrayList<>();
        double duration = wavDuration(file, sound);
        if (duration < 0) {
            duration = oggOpusDuration(file);
        }
        if (duration < 0) {
            send(ex, 400, error("Invalid file format. The audio could not be decoded."), "application/json");
            return;
        }
        List<String> phrases = new ArrayList<>();
        for (String p; (p = SAID.poll()) != null; ) {
            phrases.add(p);
        }
        JsonArray segments = new JsonArray();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < phrases.size(); i++) {
            double start, end;
            if (sound.size() >= phrases.size()) {
                start = sound.get(i)[0];
                end = sound.get(i)[1];
            } else {
                double slot = duration / phrases.size();
                start = i * slot + 0.1 * slot;
                end = (i + 1) * slot - 0.1 * slot;
            }
            JsonObject seg = new JsonObject();
            seg.addProperty("id", i);
            seg.addProperty("seek", 0);
            seg.addProperty("start", round(start));
            seg.addProperty("end", round(end));
            seg.addProperty("text", " " + phrases.get(i));
            segments.add(seg);
            text.append(i > 0 ? " " : "").append(phrases.get(i));
        }
        String format = parts.containsKey("response_format") ? new String(parts.get("response_format"), StandardCharsets.UTF_8) : "json";
        if (format.equals("text")) {
            send(ex, 200, text.toString(), "text/plain");
            return;
        }
        JsonObject out = new JsonObject();
        if (format.equals("verbose_json")) {
            String task = parts.containsKey("task") ? new String(parts.get("task"), StandardCharsets.UTF_8) : "transcribe";
            out.addProperty("task", task);
            out.addProperty("language", "english");
            out.addProperty("duration", round(duration));
            out.addProperty("text", text.toString());
            out.add("segments", segments);
        } else {
            out.addProperty("text", text.toString());
        }
        send(ex, 200, out.toString(), "application/json");
    }

    private static void chat(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray messages = body.getAsJsonArray("messages");
        String system = "", user = null;
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            String role = m.has("role") ? m.get("role").getAsString() : "";
            String content = m.has("content") && !m.get("content").isJsonNull() ? m.get("content").getAsString() : "";
            if (role.equals("system")) system = content;
            if (role.equals("user")) user = content;
        }
        if (user == null) {
            send(ex, 400, error("No user message"), "application/json");
            return;
        }
        if (!system.contains("Pidgin")) {
            send(ex, 400, error("The stand-in only translates into Ghanaian Pidgin"), "application/json");
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", toPidgin(user));
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject out = new JsonObject();
        out.addProperty("id", "chatcmpl-standin-" + System.nanoTime());
        out.addProperty("object", "chat.completion");
        out.addProperty("created", System.currentTimeMillis() / 1000);
        out.addProperty("model", body.has("model") && !body.get("model").isJsonNull() ? body.get("model").getAsString() : "");
        out.add("choices", choices);
        send(ex, 200, out.toString(), "application/json");
    }

    /** Replaces the table's phrases, longest first, keeping a capital first letter. */
    static String toPidgin(String text) {
        String out = text;
        for (Map.Entry<String, String> e : EN_PIDGIN.entrySet()) {
            Matcher m = Pattern.compile("(?i)\\b" + Pattern.quote(e.getKey()) + "\\b").matcher(out);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String rep = e.getValue();
                if (Character.isUpperCase(m.group().charAt(0))) {
                    rep = Character.toUpperCase(rep.charAt(0)) + rep.substring(1);
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(rep));
            }
            m.appendTail(sb);
            out = sb.toString();
        }
        return out;
    }

    /**
     * Seconds of a 16-bit PCM WAV file, or -1 for anything else. Fills sound with the stretches
     * (start, end in seconds) whose 20 ms loudness passes 1% of full scale, gaps under 0.3 s joined.
     */
    static double wavDuration(byte[] data, List<double[]> sound) {
        if (data.length < 12 || !new String(data, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                || !new String(data, 8, 4, StandardCharsets.US_ASCII).equals("WAVE")) {
            return -1;
        }
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        b.position(12);
        int channels = 0, rate = 0, bits = 0;
        while (b.remaining() >= 8) {
            byte[] id = new byte[4];
            b.get(id);
            int size = Math.min(b.getInt(), b.remaining());
            int next = b.position() + size + (size & 1);
            String chunk = new String(id, StandardCharsets.US_ASCII);
            if (chunk.equals("fmt ")) {
                b.getShort();
                channels = b.getShort();
                rate = b.getInt();
                b.getInt();
                b.getShort();
                bits = b.getShort();
            } else if (chunk.equals("data")) {
                if (bits != 16 || channels <= 0 || rate <= 0) return -1;
                int frames = size / 2 / channels;
                int window = Math.max(1, rate / 50);
                double start = -1, end = -1;
                for (int f = 0; f < frames; f += window) {
                    double sum = 0;
                    int n = 0;
                    for (int k = f; k < Math.min(frames, f + window); k++) {
                        for (int c = 0; c < channels; c++) {
                            double s = b.getShort(b.position() + (k * channels + c) * 2) / 32768.0;
                            sum += s * s;
                            n++;
                        }
                    }
                    double t = (double) f / rate;
                    if (Math.sqrt(sum / n) > 0.01) {
                        if (start < 0 || t - end > 0.3) {
                            if (start >= 0) sound.add(new double[]{start, end});
                            start = t;
                        }
                        end = (double) Math.min(frames, f + window) / rate;
                    }
                }
                if (start >= 0) sound.add(new double[]{start, end});
                return (double) frames / rate;
            }
            b.position(Math.min(next, b.limit()));
        }
        return -1;
    }

    /** Seconds of an Ogg Opus file from its last page's granule position (48 kHz), or -1. */
    static double oggOpusDuration(byte[] data) {
        if (data.length < 27 || !new String(data, 0, 4, StandardCharsets.US_ASCII).equals("OggS")
                || !new String(data, StandardCharsets.ISO_8859_1).contains("OpusHead")) {
            return -1;
        }
        for (int i = data.length - 27; i >= 0; i--) {
            if (data[i] == 'O' && data[i + 1] == 'g' && data[i + 2] == 'g' && data[i + 3] == 'S') {
                long granule = ByteBuffer.wrap(data, i + 6, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
                return granule / 48000.0;
            }
        }
        return -1;
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = raw.indexOf(delimiter);
        while (pos >= 0) {
            int headStart = pos + delimiter.length();
            if (raw.startsWith("--", headStart)) break;
            int headEnd = raw.indexOf("\r\n\r\n", headStart);
            int next = raw.indexOf("\r\n" + delimiter, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = raw.substring(headStart, headEnd);
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (m.find()) {
                byte[] value = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, value, 0, value.length);
                parts.put(m.group(1), value);
            }
            pos = next + 2;
        }
        return parts;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String error(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message == null ? "Bad request" : message);
        e.addProperty("type", "invalid_request_error");
        JsonObject out = new JsonObject();
        out.add("error", e);
        return out.toString();
    }

    private static void send(HttpExchange ex, int code, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type + "; charset=UTF-8");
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
