// Stand-in for the social endpoints of the app's REST API server (see ApiServer): the AbenaVerse
// feed (recent, top plays, nearby, top reactions, each optionally of one recording type), top
// users, post detail, comments (all, or a room's) and replies, reactions and who reacted, views
// and notifications.
// State is kept in memory: users, posts, comments, reactions and notifications. Answers carry
// status 200 on success and the HTTP status otherwise, as the app expects.
package api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocialRoutes {

    /** A comment's room: its first "#room<n>" tag, as the app reads it. */
    static final Pattern ROOM_TAG = Pattern.compile("#room\\d+");
    static final String[] REACTION_TYPES = {"like", "love", "care", "haha", "wow", "sad", "angry"};

    /** uid -> user (uid, name, email, profileUrl). */
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** Posts, oldest first. */
    final List<Map<String, Object>> posts = new ArrayList<>();
    /** Comments and replies, oldest first. */
    final List<Map<String, Object>> comments = new ArrayList<>();
    /** postId -> (uid -> reaction: type and date), in the order given. */
    final Map<Integer, Map<String, String[]>> reactions = new LinkedHashMap<>();
    /** uid -> notifications for that user, newest first; social and AbenaVerse ones apart. */
    final Map<String, List<Map<String, Object>>> notifications = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> verseNotifications = new LinkedHashMap<>();
    private int nextPostId = 1, nextCommentId = 1, nextNid = 1;

    SocialRoutes(ApiServer server) {
        String[][] feeds = {{"getabenaverserecsfeed", "recent"}, {"getabenaversetopviews", "plays"},
                {"getabenaversenearby", "recent"}, {"getabenaversetopreactions", "reactions"}};
        for (String[] f : feeds) {
            server.route("GET", f[0], r -> feed(r, f[1], false));
            server.route("GET", f[0] + "type", r -> feed(r, f[1], true));
        }
        server.route("GET", "getabenaversetopusers", this::topUsers);
        server.route("GET", "postabenaversedetail", this::detail);
        server.route("GET", "getpostabenaversecomments", r -> comments(r.param("postId"), "-1", null));
        server.route("GET", "getpostabenaversecommentsbyroom", r -> comments(r.param("postId"), "-1", "#" + r.param("roomNumber")));
        server.route("GET", "getabenaversecommentreplies", r -> comments(r.param("postId"), r.param("commentId"), null));
        server.route("POST", "postabenaversecomment", this::postComment);
        server.route("POST", "performAbenaVerseReaction", this::react);
        server.route("GET", "getabenaverseusersreacted", this::usersReacted);
        server.route("POST", "updateabenaverserecviews", this::recordView);
        server.route("GET", "getnotificationAbena", r -> notifications(notifications, r.param("uid")));
        server.route("GET", "getabenaversenotification", r -> notifications(verseNotifications, r.param("uid")));
        this.server = server;
        server.route("POST", "uploadpostAbena", r -> upload(r, false));
        server.route("POST", "uploadImageAbena", r -> upload(r, true));
        server.route("POST", "deleteabenaversepost", this::deletePost);
        server.route("POST", "deleteabenaversepostimage", this::deletePostImage);
        server.route("POST", "approveabenaversepostimage", this::approvePostImage);
    }

    /** Serves the posts' images (putFile). */
    private final ApiServer server;

    // ---- state the server's own people (or its users' other apps) would add ----

    public synchronized void addUser(String uid, String name, String profileUrl) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("uid", uid);
        u.put("name", name);
        u.put("email", "");
        u.put("profileUrl", profileUrl == null ? "" : profileUrl);
        users.put(uid, u);
    }

    /** Adds a recording post of a known user, posted now; returns its id. */
    public synchronized int addPost(String uid, String recName, String comment, String recType, String instrument) {
        Map<String, Object> p = new LinkedHashMap<>();
        int id = nextPostId++;
        p.put("id", id);
        p.put("uid", uid);
        p.put("recUserId", uid);
        p.put("recName", recName);
        p.put("comment", comment);
        p.put("recType", recType);
        p.put("instrument", instrument);
        p.put("loopName", "");
        p.put("loopDuration", "");
        p.put("loopStartTime", "");
        p.put("loopVolume", "");
        p.put("notes", "");
        p.put("privacy", "0");
        p.put("statusImage", "");
        p.put("statusImageStatus", 1);
        p.put("playsCount", 0);
        p.put("statusTime", now());
        posts.add(p);
        return id;
    }

    /**
     * Loads users, posts and comments from a JSON file: {"users":[{uid,name,phone,look}],
     * "posts":[{uid,recName,comment,recType,instrument}], "comments":[{postId,uid,comment}]}.
     */
    public void load(File json) throws Exception {
        JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        if (o.has("users")) {
            o.getAsJsonArray("users").forEach(e -> {
                JsonObject u = e.getAsJsonObject();
                addUser(str(u, "uid"), str(u, "name"), str(u, "profileUrl"));
                // A user with a phone number also uses the messages.
                if (u.has("phone")) server.messages.addUser(str(u, "uid"), str(u, "name"), str(u, "phone"));
                if (!str(u, "look").isEmpty()) {
                    // The avatar they chose in their own app (updateLookAbena)
                    server.profiles.profiles.computeIfAbsent(str(u, "uid"), k -> new LinkedHashMap<>()).put("look", str(u, "look"));
                }
            });
        }
        if (o.has("posts")) {
            o.getAsJsonArray("posts").forEach(e -> {
                JsonObject p = e.getAsJsonObject();
                addPost(str(p, "uid"), str(p, "recName"), str(p, "comment"), str(p, "recType"), str(p, "instrument"));
            });
        }
        if (o.has("comments")) {
            o.getAsJsonArray("comments").forEach(e -> {
                JsonObject c = e.getAsJsonObject();
                addComment(str(c, "postId"), "-1", str(c, "uid"), str(c, "comment"));
            });
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    // ---- endpoints ----

    /** PostRecResponse: a page (limit, offset) of posts in the feed's order, with uid's reactions. */
    private synchronized ApiServer.Response feed(ApiServer.Request r, String order, boolean byType) {
        String uid = r.param("uid");
        String recType = r.param("recType");
        if (byType && recType.isEmpty()) {
            return error(400, "recType is required");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (!byType || recType.equalsIgnoreCase((String) posts.get(i).get("recType"))) {
                list.add(posts.get(i));
            }
        }
        if (order.equals("plays")) {
            list.sort(Comparator.comparingInt((Map<String, Object> p) -> (Integer) p.get("playsCount")).reversed());
        } else if (order.equals("reactions")) {
            list.sort(Comparator.comparingInt((Map<String, Object> p) -> reactionsOf((Integer) p.get("id")).size()).reversed());
        }
        List<Map<String, Object>> page = page(list, r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : page) {
            out.add(postView(p, uid));
        }
        return ok("posts", out);
    }

    /** PostRecResponse with the one post, or 404. */
    private synchronized ApiServer.Response detail(ApiServer.Request r) {
        Map<String, Object> p = post(r.param("postId"));
        if (p == null) {
            return error(404, "post not found");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(postView(p, r.param("uid")));
        return ok("posts", out);
    }

    /** TopUsersResponse: users ordered by the reactions their posts received. */
    private synchronized ApiServer.Response topUsers(ApiServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : users.values()) {
            Map<String, Object> row = new LinkedHashMap<>(u);
            for (String t : REACTION_TYPES) {
                row.put(t + "Count", 0);
            }
            int comments = 0;
            for (Map<String, Object> p : posts) {
                if (p.get("uid").equals(u.get("uid"))) {
                    for (String[] re : reactionsOf((Integer) p.get("id")).values()) {
                        row.put(re[0] + "Count", (Integer) row.get(re[0] + "Count") + 1);
                    }
                    comments += commentCount((Integer) p.get("id"));
                }
            }
            row.put("commentCount", comments);
            row.put("profileImageStatus", 1);
            row.put("coverImageStatus", 1);
            row.put("coverUrl", "");
            row.put("userToken", "");
            list.add(row);
        }
        list.sort(Comparator.comparingInt(SocialRoutes::totalReactions).reversed());
        return ok("users", page(list, r));
    }

    private static int totalReactions(Map<String, Object> row) {
        int n = 0;
        for (String t : REACTION_TYPES) {
            n += (Integer) row.get(t + "Count");
        }
        return n;
    }

    /**
     * CommentResponse: the comments of a post (parentId -1) or the replies of a comment, newest
     * first; with a room tag ("#room2"), only the comments whose first room tag it is.
     */
    private synchronized ApiServer.Response comments(String postId, String parentId, String room) {
        if (post(postId) == null) {
            return error(404, "post not found");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Map<String, Object> c = comments.get(i);
            Matcher tag = ROOM_TAG.matcher((String) c.get("comment"));
            if (c.get("commentPostId").equals(postId) && c.get("parentId").equals(parentId)
                    && (room == null || tag.find() && tag.group().equals(room))) {
                out.add(commentView(c));
            }
        }
        return ok("comments", out);
    }

    /** JSON SocialUtil.PostComment; CommentResponse with the new comment. */
    private synchronized ApiServer.Response postComment(ApiServer.Request r) {
        JsonObject b = json(r);
        String by = str(b, "commentBy"), postId = str(b, "commentPostId"), text = str(b, "comment");
        Map<String, Object> p = post(postId);
        if (p == null) {
            return error(404, "post not found");
        }
        if (by.isEmpty() || text.trim().isEmpty()) {
            return error(400, "commentBy and comment are required");
        }
        String parentId = str(b, "parentId").isEmpty() ? "-1" : str(b, "parentId");
        Map<String, Object> c = addComment(postId, parentId, by, text);
        String owner = (String) p.get("uid");
        if (!owner.equals(by)) {
            notify(verseNotifications, owner, by, nameOf(by) + (parentId.equals("-1") ? " commented on your post" : " replied to a comment on your post"));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(commentView(c));
        return ok("comments", out);
    }

    /** A comment (parentId -1) or reply by a user on a known post, posted now. */
    public synchronized Map<String, Object> addComment(String postId, String parentId, String by, String text) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("commentId", String.valueOf(nextCommentId++));
        c.put("commentPostId", postId);
        c.put("parentId", parentId);
        c.put("comment", text);
        c.put("commentBy", by);
        c.put("postUserId", post(postId).get("uid"));
        c.put("commentDate", now());
        comments.add(c);
        return c;
    }

    /** JSON SocialUtil.PerformReaction; ReactResponse with the post's counts and uid's reaction. */
    private synchronized ApiServer.Response react(ApiServer.Request r) {
        JsonObject b = json(r);
        String uid = str(b, "uid"), type = str(b, "newType");
        Map<String, Object> p = post(str(b, "postId"));
        if (p == null) {
            return error(404, "post not found");
        }
        if (uid.isEmpty()) {
            return error(400, "uid is required");
        }
        Map<String, String[]> byUser = reactions.computeIfAbsent((Integer) p.get("id"), k -> new LinkedHashMap<>());
        if (type.isEmpty() || type.equals("default")) {
            byUser.remove(uid);
        } else if (!java.util.Arrays.asList(REACTION_TYPES).contains(type)) {
            return error(400, "unknown reaction type " + type);
        } else {
            boolean isNew = !byUser.containsKey(uid);
            byUser.put(uid, new String[]{type, now()});
            if (isNew && !p.get("uid").equals(uid)) {
                notify(verseNotifications, (String) p.get("uid"), uid, nameOf(uid) + " reacted to your post");
            }
        }
        Map<String, Object> reaction = counts((Integer) p.get("id"));
        reaction.put("reactionType", byUser.containsKey(uid) ? byUser.get(uid)[0] : "default");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", "ok");
        m.put("reaction", reaction);
        return ApiServer.Response.json(200, m);
    }

    /** UsersReactedResponse: who reacted to a post and how, in order. */
    private synchronized ApiServer.Response usersReacted(ApiServer.Request r) {
        Map<String, Object> p = post(r.param("postId"));
        if (p == null) {
            return error(404, "post not found");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        int n = 1;
        for (Map.Entry<String, String[]> e : reactionsOf((Integer) p.get("id")).entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("reactId", String.valueOf(n++));
            row.put("uid", e.getKey());
            row.put("reactionBy", e.getKey());
            row.put("name", nameOf(e.getKey()));
            row.put("profileUrl", profileOf(e.getKey()));
            row.put("reactionType", e.getValue()[0]);
            row.put("postOn", e.getValue()[1]);
            out.add(row);
        }
        return ok("reactions", out);
    }

    /** Multipart postId; counts one play. */
    private synchronized ApiServer.Response recordView(ApiServer.Request r) {
        Map<String, Object> p = post(r.param("postId"));
        if (p == null) {
            return error(404, "post not found");
        }
        p.put("playsCount", (Integer) p.get("playsCount") + 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", "view recorded");
        return ApiServer.Response.json(200, m);
    }

    /** NotificationResponse: uid's notifications, newest first; all are read afterwards. */
    private synchronized ApiServer.Response notifications(Map<String, List<Map<String, Object>>> store, String uid) {
        if (uid.isEmpty()) {
            return error(400, "uid is required");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : store.getOrDefault(uid, new ArrayList<>())) {
            out.add(new LinkedHashMap<>(n));
            n.put("unread", "0");
        }
        return ok("notifications", out);
    }

    /**
     * Multipart uid, post (the caption) and, for an image post, the file part postImage: a new
     * post of uid, newest in the feed. Its image is served under /files/posts/ and waits for an
     * admin's approval (statusImageStatus 0), as the app shows it only to its owner and admins
     * until then. GeneralResponse with the new post's id in extra.
     */
    private synchronized ApiServer.Response upload(ApiServer.Request r, boolean image) {
        String uid = r.param("uid"), caption = r.param("post");
        byte[] img = r.files.get("postImage");
        if (uid.isEmpty()) {
            return error(400, "uid is required");
        }
        if (image && img == null) {
            return error(400, "postImage is required");
        }
        if (!image && caption.isEmpty()) {
            return error(400, "post is required");
        }
        int id = addPost(uid, "", caption, "post", "");
        if (image) {
            Map<String, Object> p = post(String.valueOf(id));
            p.put("statusImage", server.putFile("posts/" + id, img));
            p.put("statusImageStatus", 0);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", "post uploaded");
        m.put("extra", String.valueOf(id));
        return ApiServer.Response.json(200, m);
    }

    /** Multipart postId: removes the post with its comments, reactions and image. */
    private synchronized ApiServer.Response deletePost(ApiServer.Request r) {
        Map<String, Object> p = post(r.param("postId"));
        if (p == null) {
            return error(404, "post not found");
        }
        removeImage(p);
        posts.remove(p);
        comments.removeIf(c -> c.get("commentPostId").equals(String.valueOf(p.get("id"))));
        reactions.remove(p.get("id"));
        return done("post deleted");
    }

    /** Multipart postId (and statusImage): removes only the post's image. */
    private synchronized ApiServer.Response deletePostImage(ApiServer.Request r) {
        Map<String, Object> p = post(r.param("postId"));
        if (p == null) {
            return error(404, "post not found");
        }
        if (((String) p.get("statusImage")).isEmpty()) {
            return error(404, "the post has no image");
        }
        removeImage(p);
        return done("image deleted");
    }

    /** Multipart postId: the post's image is approved and shown to everyone. */
    private synchronized ApiServer.Response approvePostImage(ApiServer.Request r) {
        Map<String, Object> p = post(r.param("postId"));
        if (p == null) {
            return error(404, "post not found");
        }
        if (((String) p.get("statusImage")).isEmpty()) {
            return error(404, "the post has no image");
        }
        p.put("statusImageStatus", 1);
        return done("image approved");
    }

    private void removeImage(Map<String, Object> p) {
        String img = (String) p.get("statusImage"), served = server.baseUrl() + "files/";
        if (img.startsWith(served)) {
            server.files.remove(img.substring(served.length()));
        }
        p.put("statusImage", "");
        p.put("statusImageStatus", 1);
    }

    private static ApiServer.Response done(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", message);
        return ApiServer.Response.json(200, m);
    }

    // ---- helpers ----

    synchronized void notify(Map<String, List<Map<String, Object>>> store, String to, String from, String message) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("nid", String.valueOf(nextNid++));
        n.put("notificationFrom", from);
        n.put("message", message);
        n.put("notificationTime", now());
        n.put("profileUrl", profileOf(from));
        n.put("unread", "1");
        store.computeIfAbsent(to, k -> new ArrayList<>()).add(0, n);
    }

    private Map<String, Object> post(String id) {
        for (Map<String, Object> p : posts) {
            if (String.valueOf(p.get("id")).equals(id)) {
                return p;
            }
        }
        return null;
    }

    private Map<String, String[]> reactionsOf(int postId) {
        return reactions.getOrDefault(postId, new LinkedHashMap<>());
    }

    private Map<String, Object> counts(int postId) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String t : REACTION_TYPES) {
            m.put(t + "Count", 0);
        }
        for (String[] re : reactionsOf(postId).values()) {
            m.put(re[0] + "Count", (Integer) m.get(re[0] + "Count") + 1);
        }
        return m;
    }

    private int commentCount(int postId) {
        return count(c -> c.get("commentPostId").equals(String.valueOf(postId)));
    }

    private int count(Predicate<Map<String, Object>> test) {
        int n = 0;
        for (Map<String, Object> c : comments) {
            if (test.test(c)) {
                n++;
            }
        }
        return n;
    }

    private Map<String, Object> postView(Map<String, Object> p, String uid) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        int id = (Integer) p.get("id");
        v.put("name", nameOf((String) p.get("uid")));
        v.put("profileUrl", profileOf((String) p.get("uid")));
        v.put("profileImageStatus", 1);
        v.putAll(counts(id));
        v.put("commentCount", commentCount(id));
        String[] mine = reactionsOf(id).get(uid);
        v.put("reactionType", mine == null ? "default" : mine[0]);
        return v;
    }

    private Map<String, Object> commentView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        String by = (String) c.get("commentBy");
        v.put("name", nameOf(by));
        v.put("profileUrl", profileOf(by));
        v.put("profileImageStatus", 1);
        // The commenter's avatar as their profile has it; no audio is recorded with a comment.
        String look = server.profiles.profileField(by, "look");
        v.put("look", look == null ? "" : look);
        v.put("audioUrl", "");
        v.put("audioCommentDate", "");
        List<Map<String, Object>> replies = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Map<String, Object> reply = comments.get(i);
            if (reply.get("parentId").equals(c.get("commentId")) && reply.get("commentPostId").equals(c.get("commentPostId"))) {
                Map<String, Object> rv = new LinkedHashMap<>(reply);
                rv.put("name", nameOf((String) reply.get("commentBy")));
                rv.put("profileUrl", profileOf((String) reply.get("commentBy")));
                replies.add(rv);
            }
        }
        v.put("totalCommentReplies", replies.size());
        v.put("comments", replies.size() > 1 ? replies.subList(0, 1) : replies);
        return v;
    }

    private String nameOf(String uid) {
        Map<String, Object> u = users.get(uid);
        return u == null ? uid : (String) u.get("name");
    }

    private String profileOf(String uid) {
        Map<String, Object> u = users.get(uid);
        return u == null ? "" : (String) u.get("profileUrl");
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, ApiServer.Request r) {
        int limit = parse(r.param("limit"), 10), offset = Math.max(parse(r.param("offset"), 0), 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = offset; i < list.size() && out.size() < limit; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static JsonObject json(ApiServer.Request r) {
        try {
            return JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The time format the app reads (AgoDateParse), in this machine's zone. */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static ApiServer.Response ok(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", "ok");
        m.put(key, value);
        return ApiServer.Response.json(200, m);
    }

    private static ApiServer.Response error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", code);
        m.put("message", message);
        return ApiServer.Response.json(code, m);
    }
}
