// Stand-in for the account and profile endpoints of the app's REST API server (see ApiServer):
// login (the account Firebase Auth signed in), profile info with the friend state between two
// users, the bio and privacy fields, the display name, friend requests (performactionAbena
// actions 1-4; other actions go on to the route registered before), the friends list, the user
// search, reports and bans; a friend request and its acceptance notify the other user. State is kept in memory; users are those of SocialRoutes. Answers
// carry status 200 on success and the HTTP status otherwise, as the app expects.
package api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ProfileRoutes {

    /** The profile fields the update endpoints set, by endpoint. */
    static final String[][] UPDATES = {{"updateBioAbena", "bio"}, {"updateAgeAbena", "age"},
            {"updateGenderAbena", "gender"}, {"updateLocationAbena", "location"},
            {"updateMsgPrivacyAbena", "msgPrivacy"}, {"updateLookAbena", "look"}};

    /** uid -> profile fields (bio, age, gender, location, msgPrivacy, look, joinedDate). */
    final Map<String, Map<String, String>> profiles = new LinkedHashMap<>();
    /** Friends: pairs of uids, kept both ways round. */
    final Set<String> friends = new LinkedHashSet<>();
    /** Pending requests: "from to", oldest first. */
    final Set<String> requests = new LinkedHashSet<>();
    /** Reports received: reported uid, reporter, reason; oldest first. */
    public final List<String[]> reports = new ArrayList<>();
    /** Banned users: uid -> reason. */
    public final Map<String, String> bans = new LinkedHashMap<>();
    private final ApiServer server;
    private final ApiServer.Handler otherActions;
    private int nextBanId = 1;

    ProfileRoutes(ApiServer server, ApiServer.Handler otherActions) {
        this.server = server;
        this.otherActions = otherActions;
        server.route("POST", "loginAbena", this::login);
        server.route("GET", "loadprofileinfoAbena", this::profile);
        for (String[] u : UPDATES) {
            server.route("POST", u[0], r -> update(r, u[1]));
        }
        server.route("POST", "updateDateJoinedAbena", this::dateJoined);
        server.route("POST", "updateUsernameAbena", this::username);
        server.route("POST", "performactionAbena", this::action);
        server.route("GET", "loadfriendsAbena", this::friends);
        server.route("GET", "searchAbena", this::search);
        server.route("POST", "reportUserAbena", this::report);
        server.route("POST", "banOrUnbanAbena", this::ban);
        server.route("GET", "loadbaninfoAbena", this::banInfo);
    }

    // ---- what tests and the server's own people read ----

    public synchronized String profileField(String uid, String field) {
        return profiles.getOrDefault(uid, new LinkedHashMap<>()).get(field);
    }

    public synchronized boolean areFriends(String uid, String other) {
        return friends.contains(uid + " " + other);
    }

    public synchronized boolean hasRequest(String from, String to) {
        return requests.contains(from + " " + to);
    }

    public String nameOf(String uid) {
        Map<String, Object> u = users().get(uid);
        return u == null ? null : (String) u.get("name");
    }

    // ---- endpoints ----

    /** UserInfo: a new account is added with its name and email; a known one keeps its name. */
    private synchronized ApiServer.Response login(ApiServer.Request r) {
        JsonObject b = json(r);
        String uid = str(b, "uid");
        if (uid.isEmpty()) {
            return status(401, "uid is required");
        }
        if (banned(uid)) {
            return status(403, "This account is banned: " + bans.get(uid));
        }
        Map<String, Object> u = users().get(uid);
        if (u == null) {
            server.social.addUser(uid, str(b, "name"), str(b, "profileUrl"));
            u = users().get(uid);
            profile(uid).put("joinedDate", now());
        }
        u.put("email", str(b, "email"));
        Map<String, Object> m = answer(200, "Login successful");
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("uid", uid);
        auth.put("name", u.get("name"));
        m.put("auth", auth);
        return ApiServer.Response.json(200, m);
    }

    /** userId asks; current_state (own profile) or profileId names the profile. state: see action(). */
    private synchronized ApiServer.Response profile(ApiServer.Request r) {
        String me = r.param("userId");
        String uid = r.param("current_state").isEmpty() ? r.param("profileId") : me;
        Map<String, Object> u = users().get(uid);
        if (me.isEmpty() || u == null) {
            return status(404, "No such user");
        }
        Map<String, Object> p = new LinkedHashMap<>();
        Map<String, String> f = profile(uid);
        p.put("name", u.get("name"));
        p.put("profileUrl", u.get("profileUrl"));
        p.put("profileImageStatus", 1);
        p.put("coverUrl", "");
        p.put("coverImageStatus", 1);
        for (String k : new String[]{"bio", "age", "gender", "look", "joinedDate"}) {
            p.put(k, f.getOrDefault(k, ""));
        }
        p.put("msgPrivacy", parse(f.get("msgPrivacy")));
        p.put("state", String.valueOf(stateBetween(me, uid)));
        Map<String, Object> m = answer(200, "ok");
        m.put("profile", p);
        return ApiServer.Response.json(200, m);
    }

    /** UserInfo: sets one field of uid's profile. */
    private synchronized ApiServer.Response update(ApiServer.Request r, String field) {
        JsonObject b = json(r);
        String uid = str(b, "uid");
        if (!users().containsKey(uid)) {
            return status(404, "No such user");
        }
        profile(uid).put(field, field.equals("location") ? str(b, "location") : str(b, field));
        Map<String, Object> m = answer(200, "Updated");
        m.put("auth", Map.of("uid", uid));
        return ApiServer.Response.json(200, m);
    }

    private synchronized ApiServer.Response dateJoined(ApiServer.Request r) {
        String uid = str(json(r), "uid");
        if (!users().containsKey(uid)) {
            return status(404, "No such user");
        }
        profile(uid).putIfAbsent("joinedDate", now());
        return ApiServer.Response.json(200, answer(200, "Updated"));
    }

    /** Multipart uid and name: the display name, unless another user has it. */
    private synchronized ApiServer.Response username(ApiServer.Request r) {
        String uid = r.param("uid"), name = r.param("name");
        Map<String, Object> u = users().get(uid);
        if (u == null || name.isEmpty()) {
            return status(400, "uid and name are required");
        }
        for (Map.Entry<String, Map<String, Object>> e : users().entrySet()) {
            if (!e.getKey().equals(uid) && name.equalsIgnoreCase(String.valueOf(e.getValue().get("name")))) {
                return ApiServer.Response.json(200, answer(200, "Name already taken"));
            }
        }
        u.put("name", name);
        return ApiServer.Response.json(200, answer(200, "Name changed"));
    }

    /**
     * PerformAction: action is the friend state uid sees otherUid in (as the profile reports it):
     * 4 sends a request, 3 accepts otherUid's request, 2 removes a pending request between them, 1
     * unfriends. Other actions (messages, contact notices) go to the route registered before.
     */
    private ApiServer.Response action(ApiServer.Request r) throws Exception {
        JsonObject b = json(r);
        String action = str(b, "action");
        if (!action.matches("[1-4]")) {
            return otherActions != null ? otherActions.handle(r) : status(400, "unknown action " + action);
        }
        synchronized (this) {
            String uid = str(b, "uid"), other = str(b, "otherUid");
            if (!users().containsKey(uid) || !users().containsKey(other) || uid.equals(other)) {
                return status(400, "uid and otherUid must be two users");
            }
            int state = stateBetween(uid, other);
            if (state != Integer.parseInt(action)) {
                return status(409, "The friend state changed, reload the profile");
            }
            String message;
            if (state == 4) {
                requests.add(uid + " " + other);
                message = "Friend Request Sent";
                server.social.notify(server.social.notifications, other, uid, nameOf(uid) + " has sent you a friend request");
            } else if (state == 3) {
                requests.remove(other + " " + uid);
                friends.add(uid + " " + other);
                friends.add(other + " " + uid);
                message = "You are Friends";
                server.social.notify(server.social.notifications, other, uid, nameOf(uid) + " accepted your friend request");
            } else if (state == 2) {
                requests.remove(uid + " " + other);
                requests.remove(other + " " + uid);
                message = "Friend Request Canceled";
            } else {
                friends.remove(uid + " " + other);
                friends.remove(other + " " + uid);
                message = "Unfriend Successfully";
            }
            return ApiServer.Response.json(200, answer(200, message));
        }
    }

    /** FriendResponse: result.friends and result.requests (sent to uid), each uid, name, picture. */
    private synchronized ApiServer.Response friends(ApiServer.Request r) {
        String uid = r.param("uid");
        if (!users().containsKey(uid)) {
            return status(404, "No such user");
        }
        List<Map<String, Object>> fs = new ArrayList<>(), rs = new ArrayList<>();
        for (String pair : friends) {
            String[] p = pair.split(" ");
            if (p[0].equals(uid)) fs.add(userView(p[1]));
        }
        for (String pair : requests) {
            String[] p = pair.split(" ");
            if (p[1].equals(uid)) rs.add(userView(p[0]));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("friends", fs);
        result.put("requests", rs);
        Map<String, Object> m = answer(200, "ok");
        m.put("result", result);
        return ApiServer.Response.json(200, m);
    }

    /** SearchResponse: users whose name contains search (case ignored), not uid, not banned. */
    private synchronized ApiServer.Response search(ApiServer.Request r) {
        String q = r.param("search").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        if (!q.isEmpty()) {
            for (String uid : users().keySet()) {
                if (!uid.equals(r.param("uid")) && !banned(uid)
                        && String.valueOf(users().get(uid).get("name")).toLowerCase(Locale.ROOT).contains(q)) {
                    out.add(userView(uid));
                }
            }
        }
        Map<String, Object> m = answer(200, "ok");
        m.put("user", out);
        return ApiServer.Response.json(200, m);
    }

    /** Multipart uid, reporterId, reason: one report per reporter and user. */
    private synchronized ApiServer.Response report(ApiServer.Request r) {
        String uid = r.param("uid"), reporter = r.param("reporterId"), reason = r.param("reason");
        if (!users().containsKey(uid) || reporter.isEmpty() || reporter.equals("null")) {
            return status(400, "uid and reporterId are required");
        }
        for (String[] rep : reports) {
            if (rep[0].equals(uid) && rep[1].equals(reporter)) {
                return ApiServer.Response.json(200, answer(200, "You have already reported this user"));
            }
        }
        reports.add(new String[]{uid, reporter, reason});
        return ApiServer.Response.json(200, answer(200, "User reported"));
    }

    /** Multipart uid, reason: bans uid, or lifts the ban of a banned uid. BanResponse. */
    private synchronized ApiServer.Response ban(ApiServer.Request r) {
        String uid = r.param("uid"), reason = r.param("reason");
        if (!users().containsKey(uid)) {
            return status(404, "No such user");
        }
        Map<String, Object> m;
        if (bans.containsKey(uid)) {
            bans.remove(uid);
            m = answer(200, "User unbanned");
        } else {
            bans.put(uid, reason);
            m = answer(200, "User banned");
            m.put("banInfo", banView(uid));
        }
        return ApiServer.Response.json(200, m);
    }

    /** QueryMap uid: BanResponse with banInfo while uid is banned. */
    private synchronized ApiServer.Response banInfo(ApiServer.Request r) {
        String uid = r.param("uid");
        Map<String, Object> m = answer(200, banned(uid) ? "banned" : "not banned");
        if (banned(uid)) {
            m.put("banInfo", banView(uid));
        }
        return ApiServer.Response.json(200, m);
    }

    // ---- helpers ----

    /** The friend state me sees uid in: 5 self, 1 friends, 2 me asked, 3 uid asked, 4 none. */
    private int stateBetween(String me, String uid) {
        if (me.equals(uid)) return 5;
        if (friends.contains(me + " " + uid)) return 1;
        if (requests.contains(me + " " + uid)) return 2;
        if (requests.contains(uid + " " + me)) return 3;
        return 4;
    }

    private boolean banned(String uid) {
        return bans.containsKey(uid);
    }

    private Map<String, Object> banView(String uid) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("banId", String.valueOf(nextBanId++));
        b.put("reason", bans.get(uid));
        b.put("userId", uid);
        return b;
    }

    private Map<String, Object> userView(String uid) {
        Map<String, Object> u = users().get(uid);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("uid", uid);
        v.put("name", u == null ? uid : u.get("name"));
        v.put("profileUrl", u == null ? "" : u.get("profileUrl"));
        v.put("profileImageStatus", 1);
        return v;
    }

    private Map<String, Map<String, Object>> users() {
        return server.social.users;
    }

    private Map<String, String> profile(String uid) {
        return profiles.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject json(ApiServer.Request r) {
        try {
            return JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static Map<String, Object> answer(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    private static ApiServer.Response status(int code, String message) {
        return ApiServer.Response.json(code, answer(code, message));
    }
}
