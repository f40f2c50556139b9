// Stand-in for the messaging ("Nkra") and weather endpoints of the app's API server (see
// ApiServer): login with a phone number, messages between users kept per recipient (read back
// as Nkra notifications), the phone-number search and "joined" action of the contact sync, the
// handle the Nkra onboarding picks, and the weather, computed from a small table of towns.
// State is kept in memory.
package api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MessageRoutes {

    /** Towns of the weather table: name, latitude, longitude, usual day temperature (C). */
    static final Object[][] TOWNS = {{"Accra", 5.60, -0.19, 31}, {"Kumasi", 6.69, -1.62, 30},
            {"Tamale", 9.40, -0.84, 34}, {"Takoradi", 4.90, -1.76, 29}, {"Ho", 6.60, 0.47, 30},
            {"Lagos", 6.52, 3.38, 32}, {"London", 51.51, -0.13, 14}};
    /** The run of conditions each town goes through, one a day (OpenWeatherMap's main groups). */
    static final String[] CONDITIONS = {"Clear", "Clouds", "Rain", "Clouds", "Thunderstorm", "Clear", "Drizzle"};

    /** Normalised number -> uid of the user who has it. */
    final Map<String, String> phones = new LinkedHashMap<>();
    /** uid -> handle (the Nkra user name). */
    final Map<String, String> handles = new LinkedHashMap<>();
    /** uid -> messages and "joined" notices for that user, newest first. */
    final Map<String, List<Map<String, Object>>> inbox = new LinkedHashMap<>();
    /** uid -> numbers the joined notice was sent about (one per number). */
    final List<String[]> joinedNotices = new ArrayList<>();
    private final ApiServer server;
    private int nextId = 1, nextNid = 1;

    MessageRoutes(ApiServer server) {
        this.server = server;
        server.route("POST", "nkraLogin", this::login);
        server.route("POST", "nkraSendMessage", this::send);
        server.route("GET", "getNkras", this::nkras);
        server.route("GET", "searchPhoneNumberAbena", this::search);
        server.route("POST", "performactionAbena", this::action);
        server.route("POST", "updateHandleAbena", this::handle);
        server.route("GET", "onecall", this::oneCall);
        server.route("GET", "weather", this::weather);
    }

    // ---- state the server's own users would add ----

    /** A user of the app with a phone number (and in the social network when it is there). */
    public synchronized void addUser(String uid, String name, String phone) {
        phones.put(normalise(phone), uid);
        handles.put(uid, name);
        if (server.social != null && !server.social.users.containsKey(uid)) {
            server.social.addUser(uid, name, "");
        }
    }

    /** The messages and notices waiting for a user, newest first (copies). */
    public synchronized List<Map<String, Object>> inboxOf(String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : inbox.getOrDefault(uid, new ArrayList<>())) {
            out.add(new LinkedHashMap<>(m));
        }
        return out;
    }

    /** How many "joined" notices were sent from uid to otherUid. */
    public synchronized int joinedNotices(String uid, String otherUid) {
        int n = 0;
        for (String[] j : joinedNotices) {
            if (j[0].equals(uid) && j[1].equals(otherUid)) n++;
        }
        return n;
    }

    public synchronized String handleOf(String uid) {
        return handles.get(uid);
    }

    /** A number as the app keeps it: no spaces or dashes, no 233 / +233 / 00233 / 0 in front (other countries without + or 00). */
    static String normalise(String number) {
        String n = number == null ? "" : number.replaceAll("[\\s\\-/]", "");
        if (n.startsWith("+233")) n = n.substring(4);
        else if (n.startsWith("00233")) n = n.substring(5);
        else if (n.startsWith("233")) n = n.substring(3);
        if (n.startsWith("0") && !n.startsWith("00")) n = n.substring(1);
        if (n.startsWith("+")) n = n.substring(1);
        else if (n.startsWith("00")) n = n.substring(2);
        return n;
    }

    // ---- messages ----

    /** UserInfo (accessToken: the phone number, fcmToken): the user with that number, or a new one. */
    private synchronized ApiServer.Response login(ApiServer.Request r) {
        JsonObject body = json(r);
        String phone = normalise(str(body, "accessToken"));
        if (phone.length() < 9) {
            return ApiServer.Response.json(401, result(false, "user", null));
        }
        String uid = phones.get(phone);
        if (uid == null) {
            uid = "nkra" + nextId++;
            phones.put(phone, uid);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", uid);
        user.put("phone", phone);
        return ApiServer.Response.json(200, result(true, "user", user));
    }

    /**
     * Message (from, to, body). A recipient who is a user gets it in the inbox; otherwise nothing
     * is stored and the sender is "-1", so the app sends an invite instead.
     */
    private synchronized ApiServer.Response send(ApiServer.Request r) {
        JsonObject body = json(r);
        String from = phones.get(normalise(str(body, "from")));
        if (from == null) {
            return ApiServer.Response.json(401, result(false, "messageBody", null));
        }
        String to = phones.get(normalise(str(body, "to")));
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("sender", to == null ? "-1" : from);
        message.put("receiver", to == null ? "-1" : to);
        message.put("body", str(body, "body"));
        if (to != null) {
            notice(to, from, str(body, "body"));
        }
        return ApiServer.Response.json(200, result(true, "messageBody", message));
    }

    /** NotificationResponse: a user's messages and notices, newest first; reading marks them read. */
    private synchronized ApiServer.Response nkras(ApiServer.Request r) {
        String uid = r.param("uid");
        if (uid.isEmpty()) {
            return ApiServer.Response.general(0, "uid is required");
        }
        List<Map<String, Object>> out = inboxOf(uid);
        for (Map<String, Object> m : inbox.getOrDefault(uid, new ArrayList<>())) {
            m.put("unread", "0");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", out.isEmpty() ? "no messages" : "ok");
        m.put("notifications", out);
        return ApiServer.Response.json(200, m);
    }

    // ---- the contact sync ----

    /** SearchResponse: the user with the number in keyword (normalised), or none. */
    private synchronized ApiServer.Response search(ApiServer.Request r) {
        String uid = phones.get(normalise(r.param("keyword")));
        List<Map<String, Object>> users = new ArrayList<>();
        if (uid != null) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("uid", uid);
            u.put("profileUrl", profileOf(uid));
            users.add(u);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", users.isEmpty() ? "not found" : "found");
        m.put("user", users);
        return ApiServer.Response.json(200, m);
    }

    /** PerformAction: action "5" tells otherUid that uid has joined (a notice with no text). */
    private synchronized ApiServer.Response action(ApiServer.Request r) {
        JsonObject body = json(r);
        String action = str(body, "action"), uid = str(body, "uid"), other = str(body, "otherUid");
        if (uid.isEmpty() || other.isEmpty()) {
            return ApiServer.Response.general(0, "uid and otherUid are required");
        }
        if (!action.equals("5")) {
            return ApiServer.Response.general(0, "unknown action " + action);
        }
        joinedNotices.add(new String[]{uid, other});
        notice(other, uid, "");
        return ApiServer.Response.json(200, status(200, "sent"));
    }

    /** Multipart uid and handle: the handle is kept unless another user has it. */
    private synchronized ApiServer.Response handle(ApiServer.Request r) {
        String uid = r.param("uid"), handle = r.param("handle").toLowerCase(Locale.ROOT);
        if (uid.isEmpty() || uid.equals("null") || handle.isEmpty()) {
            return ApiServer.Response.json(400, status(400, "uid and handle are required"));
        }
        for (Map.Entry<String, String> e : handles.entrySet()) {
            if (handle.equals(e.getValue()) && !e.getKey().equals(uid)) {
                return ApiServer.Response.json(200, status(200, "Name already taken"));
            }
        }
        handles.put(uid, handle);
        return ApiServer.Response.json(200, status(200, "Username saved"));
    }

    // ---- weather ----

    /** The nearest town of the table. */
    static Object[] town(double lat, double lon) {
        Object[] best = TOWNS[0];
        double bestD = Double.MAX_VALUE;
        for (Object[] t : TOWNS) {
            double d = Math.pow((Double) t[1] - lat, 2) + Math.pow((Double) t[2] - lon, 2);
            if (d < bestD) {
                bestD = d;
                best = t;
            }
        }
        return best;
    }

    /** The condition at (lat, lon) on a day. */
    public static String condition(double lat, double lon, LocalDate day) {
        int i = java.util.Arrays.asList(TOWNS).indexOf(town(lat, lon));
        return CONDITIONS[(int) Math.floorMod(day.toEpochDay() * 3 + i, (long) CONDITIONS.length)];
    }

    /** Morning, day and evening temperatures at (lat, lon) on a day: cooler when it rains. */
    static int[] temps(double lat, double lon, LocalDate day) {
        int base = (Integer) town(lat, lon)[3];
        String c = condition(lat, lon, day);
        int wet = c.equals("Rain") || c.equals("Thunderstorm") || c.equals("Drizzle") ? 3 : 0;
        int d = (int) Math.floorMod(day.toEpochDay(), 3L);
        return new int[]{base - 6 - wet + d, base - wet + d, base - 3 - wet + d};
    }

    private static Map<String, Object> conditionOf(String main) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("main", main);
        w.put("description", main.toLowerCase(Locale.ROOT));
        return w;
    }

    /** OneCallResponse: the current temperature and 7 days, today (UTC) first. */
    private ApiServer.Response oneCall(ApiServer.Request r) {
        double lat, lon;
        try {
            lat = Double.parseDouble(r.param("lat"));
            lon = Double.parseDouble(r.param("lon"));
        } catch (NumberFormatException e) {
            return ApiServer.Response.json(400, status(400, "lat and lon are required"));
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<Map<String, Object>> daily = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate day = today.plusDays(i);
            int[] t = temps(lat, lon, day);
            Map<String, Object> temp = new LinkedHashMap<>();
            temp.put("morn", t[0]);
            temp.put("day", t[1]);
            temp.put("eve", t[2]);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("dt", day.atStartOfDay().toEpochSecond(ZoneOffset.UTC));
            d.put("temp", temp);
            d.put("weather", List.of(conditionOf(condition(lat, lon, day))));
            daily.add(d);
        }
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("temp", temps(lat, lon, today)[1] - 1);
        current.put("weather", List.of(conditionOf(condition(lat, lon, today))));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lat", lat);
        m.put("lon", lon);
        m.put("current", current);
        m.put("daily", daily);
        return ApiServer.Response.json(200, m);
    }

    /** Weather: the nearest town, today's condition and the current temperature. */
    private ApiServer.Response weather(ApiServer.Request r) {
        double lat, lon;
        try {
            lat = Double.parseDouble(r.param("lat"));
            lon = Double.parseDouble(r.param("lon"));
        } catch (NumberFormatException e) {
            return ApiServer.Response.json(400, status(400, "lat and lon are required"));
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        Map<String, Object> main = new LinkedHashMap<>();
        main.put("temp", temps(lat, lon, today)[1] - 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", town(lat, lon)[0]);
        m.put("weather", List.of(conditionOf(condition(lat, lon, today))));
        m.put("main", main);
        return ApiServer.Response.json(200, m);
    }

    // ---- helpers ----

    private void notice(String to, String from, String message) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("nid", "m" + nextNid++);
        n.put("notificationFrom", from);
        n.put("message", message);
        n.put("notificationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        n.put("profileUrl", profileOf(from));
        n.put("unread", "1");
        inbox.computeIfAbsent(to, k -> new ArrayList<>()).add(0, n);
    }

    private String profileOf(String uid) {
        Map<String, Object> u = server.social == null ? null : server.social.users.get(uid);
        return u == null ? "" : String.valueOf(u.get("profileUrl"));
    }

    private static JsonObject json(ApiServer.Request r) {
        try {
            JsonObject o = new Gson().fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static Map<String, Object> result(boolean success, String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> status(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }
}
