/*
 * Stand-in for a Philips Hue bridge on the LAN (the device the smart lights screens pair with
 * through io.github.zeroone3010:yetanotherhueapi). It serves, over HTTPS on 127.0.0.1 and a free
 * port, the bridge REST calls that library makes for this app, and keeps its lights' state:
 *   GET  /api/config                         bridge name and mac (discovery reads it)
 *   POST /api                                pairing; answers a new user name only within 30 s
 *                                            of pressLinkButton(), else error 101
 *   GET  /api/<user>/                        everything: lights, groups, config
 *   GET  /api/<user>/lights[/<id>]           the lights, or one light
 *   PUT  /api/<user>/lights/<id>/state       on, bri, hue, sat, xy, ct, alert, effect
 *   GET  /api/<user>/groups[/<id>]           groups; group 0 holds every light
 *   PUT  /api/<user>/groups/<id>/action      the same state keys, for every light of the group
 * An unknown user gets error 1 (unauthorized user), as a real bridge answers.
 * The app finds it through the "hue.bridge" setting (a system property holding address()), read
 * where SmartHomeOnBoard discovers bridges. Its threads are daemons, so it stops with the JVM.
 */
package hue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class HueBridgeStandIn {

    /** The setting the app reads for the bridge address. */
    public static final String SETTING = "hue.bridge";

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final long LINK_WINDOW_MS = 30000;
    private static File keyStoreFile;

    private final String name;
    private final String mac;
    private final Map<String, ObjectNode> lights = new LinkedHashMap<>();
    private final Map<String, ObjectNode> groups = new LinkedHashMap<>();
    private final Set<String> users = new LinkedHashSet<>();
    private final SecureRandom random = new SecureRandom();
    private long linkPressedAt = -LINK_WINDOW_MS - 1;
    private HttpsServer server;

    public HueBridgeStandIn(String name) {
        this.name = name;
        this.mac = String.format("00:17:88:%02x:%02x:%02x", random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /** A bridge named "Philips hue" with a colour lamp, a white lamp and a light strip, all off. */
    public static HueBridgeStandIn startDefault() throws Exception {
        HueBridgeStandIn bridge = new HueBridgeStandIn("Philips hue");
        bridge.addLight("Hue color lamp 1", "Extended color light");
        bridge.addLight("Hue white lamp 1", "Dimmable light");
        bridge.addLight("Hue lightstrip plus 1", "Color light");
        bridge.start();
        return bridge;
    }

    /** Adds a light that is off, at full brightness; returns its id. */
    public synchronized String addLight(String lightName, String type) {
        String id = String.valueOf(lights.size() + 1);
        ObjectNode light = JSON.createObjectNode();
        ObjectNode state = light.putObject("state");
        state.put("on", false);
        state.put("bri", 254);
        if (!type.equals("Dimmable light")) {
            state.put("hue", 8418);
            state.put("sat", 140);
            state.putArray("xy").add(0.4573).add(0.41);
            state.put("colormode", "xy");
        }
        state.put("alert", "none");
        state.put("reachable", true);
        light.put("type", type);
        light.put("name", lightName);
        light.put("modelid", type.equals("Dimmable light") ? "LWB010" : type.equals("Color light") ? "LST002" : "LCT015");
        light.put("manufacturername", "Signify Netherlands B.V.");
        light.put("uniqueid", mac + ":" + String.format("%02x", lights.size() + 1) + "-0b");
        light.put("swversion", "1.50.2_r30933");
        lights.put(id, light);
        return id;
    }

    /** Adds a room holding the given light ids; returns its id. */
    public synchronized String addRoom(String roomName, String... lightIds) {
        String id = String.valueOf(groups.size() + 1);
        ObjectNode group = JSON.createObjectNode();
        group.put("name", roomName);
        ArrayNode ids = group.putArray("lights");
        for (String lightId : lightIds) ids.add(lightId);
        group.put("type", "Room");
        group.put("class", "Living room");
        groups.put(id, group);
        return id;
    }

    public synchronized HueBridgeStandIn start() throws Exception {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "hue-bridge-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** "127.0.0.1:port": what the app stores as the bridge's ip. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The link button on top of the bridge: pairing works for the next 30 seconds. */
    public synchronized void pressLinkButton() {
        linkPressedAt = System.currentTimeMillis();
    }

    public synchronized boolean isOn(String lightName) {
        return state(lightName).path("on").asBoolean();
    }

    public synchronized int brightness(String lightName) {
        return state(lightName).path("bri").asInt();
    }

    /** The light's colour as the CIE xy pair the bridge keeps, or null for a white-only light. */
    public synchronized float[] xy(String lightName) {
        JsonNode xy = state(lightName).get("xy");
        return xy == null ? null : new float[]{(float) xy.get(0).asDouble(), (float) xy.get(1).asDouble()};
    }

    public synchronized Set<String> users() {
        return new LinkedHashSet<>(users);
    }

    private ObjectNode state(String lightName) {
        for (ObjectNode light : lights.values()) {
            if (light.path("name").asText().equals(lightName)) return (ObjectNode) light.get("state");
        }
        throw new IllegalArgumentException("No light named " + lightName);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        List<String> path = new ArrayList<>();
        for (String part : exchange.getRequestURI().getPath().split("/")) {
            if (!part.isEmpty()) path.add(part);
        }
        String body = read(exchange.getRequestBody());
        JsonNode answer;
        int status = 200;
        synchronized (this) {
            if (path.isEmpty() || !path.get(0).equals("api")) {
                status = 404;
                answer = error(4, exchange.getRequestURI().getPath(), "method, " + method + ", not available for resource, " + exchange.getRequestURI().getPath());
            } else if (path.size() == 1 && method.equals("POST")) {
                answer = pair(body);
            } else if (path.size() == 2 && path.get(1).equals("config") && method.equals("GET")) {
                answer = config(false);
            } else if (path.size() >= 2 && !users.contains(path.get(1))) {
                answer = error(1, "/" + (path.size() > 2 ? path.get(2) : ""), "unauthorized user");
            } else if (path.size() >= 2) {
                answer = user(method, path.subList(2, path.size()), body);
            } else {
                answer = error(4, "/", "method, " + method + ", not available for resource, /");
            }
        }
        byte[] out = JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonNode pair(String body) throws IOException {
        JsonNode request = body.isEmpty() ? JSON.createObjectNode() : JSON.readTree(body);
        if (!request.hasNonNull("devicetype")) {
            return error(5, "/", "invalid/missing parameters in body");
        }
        if (System.currentTimeMillis() - linkPressedAt > LINK_WINDOW_MS) {
            return error(101, "", "link button not pressed");
        }
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder username = new StringBuilder();
        for (byte b : bytes) username.append(String.format("%02x", b));
        users.add(username.toString());
        ArrayNode answer = JSON.createArrayNode();
        answer.addObject().putObject("success").put("username", username.toString());
        return answer;
    }

    private JsonNode user(String method, List<String> path, String body) throws IOException {
        if (method.equals("GET")) {
            if (path.isEmpty()) {
                ObjectNode root = JSON.createObjectNode();
                root.set("lights", lightsNode());
                root.set("groups", groupsNode());
                root.set("config", config(true));
                root.putObject("schedules");
                root.putObject("scenes");
                root.putObject("rules");
                root.putObject("sensors");
                root.putObject("resourcelinks");
                return root;
            }
            if (path.get(0).equals("config") && path.size() == 1) return config(true);
            if (path.get(0).equals("lights") && path.size() == 1) return lightsNode();
            if (path.get(0).equals("lights") && path.size() == 2 && lights.containsKey(path.get(1))) return lights.get(path.get(1));
            if (path.get(0).equals("groups") && path.size() == 1) return groupsNode();
            if (path.get(0).equals("groups") && path.size() == 2) {
                ObjectNode group = group(path.get(1));
                if (group != null) return group;
            }
            return error(3, "/" + String.join("/", path), "resource, /" + String.join("/", path) + ", not available");
        }
        if (method.equals("PUT") && path.size() == 3 && path.get(0).equals("lights") && path.get(2).equals("state")
                && lights.containsKey(path.get(1))) {
            return setState(Set.of(path.get(1)), "/lights/" + path.get(1) + "/state", JSON.readTree(body));
        }
        if (method.equals("PUT") && path.size() == 3 && path.get(0).equals("groups") && path.get(2).equals("action")) {
            ObjectNode group = group(path.get(1));
            if (group != null) {
                Set<String> ids = new LinkedHashSet<>();
                for (JsonNode id : group.get("lights")) ids.add(id.asText());
                return setState(ids, "/groups/" + path.get(1) + "/action", JSON.readTree(body));
            }
        }
        return error(3, "/" + String.join("/", path), "resource, /" + String.join("/", path) + ", not available");
    }

    /**
     * Applies the state keys to each light, as a bridge does: a light that is off (and not being
     * turned on by the same request) keeps its other values and answers error 201.
     */
    private JsonNode setState(Set<String> ids, String address, JsonNode request) {
        ArrayNode answer = JSON.createArrayNode();
        for (String id : ids) {
            ObjectNode state = (ObjectNode) lights.get(id).get("state");
            boolean colour = state.has("xy");
            if (request.has("on")) state.put("on", request.get("on").asBoolean());
            Iterator<Map.Entry<String, JsonNode>> fields = request.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                String key = field.getKey();
                JsonNode value = field.getValue();
                String where = address + "/" + key;
                if (key.equals("on")) {
                    answer.addObject().putObject("success").put(where, value.asBoolean());
                    continue;
                }
                if (key.equals("transitiontime")) {
                    answer.addObject().putObject("success").set(where, value);
                    continue;
                }
                if (!state.path("on").asBoolean() && !key.equals("alert")) {
                    answer.add(error(201, where, "parameter, " + key + ", is not modifiable. Device is set to off.").get(0));
                    continue;
                }
                if ((key.equals("xy") || key.equals("hue") || key.equals("sat") || key.equals("ct") || key.equals("effect")) && !colour) {
                    answer.add(error(6, where, "parameter, " + key + ", not available").get(0));
                    continue;
                }
                switch (key) {
                    case "bri":
                        state.put("bri", Math.max(0, Math.min(254, value.asInt())));
                        break;
                    case "hue":
                        state.put("hue", Math.max(0, Math.min(65535, value.asInt())));
                        state.put("colormode", "hs");
                        break;
                    case "sat":
                        state.put("sat", Math.max(0, Math.min(254, value.asInt())));
                        state.put("colormode", "hs");
                        break;
                    case "xy":
                        ArrayNode xy = state.putArray("xy");
                        xy.add(value.get(0).asDouble()).add(value.get(1).asDouble());
                        state.put("colormode", "xy");
                        break;
                    case "ct":
                        state.put("ct", value.asInt());
                        state.put("colormode", "ct");
                        break;
                    default:
                        state.set(key, value);
                }
                answer.addObject().putObject("success").set(where, value);
            }
        }
        return answer;
    }

    private ObjectNode lightsNode() {
        ObjectNode node = JSON.createObjectNode();
        for (Map.Entry<String, ObjectNode> light : lights.entrySet()) node.set(light.getKey(), light.getValue());
        return node;
    }

    private ObjectNode groupsNode() {
        ObjectNode node = JSON.createObjectNode();
        for (String id : groups.keySet()) node.set(id, group(id));
        return node;
    }

    /** A group with its any_on/all_on worked out from its lights; "0" is every light. */
    private ObjectNode group(String id) {
        ObjectNode group;
        if (id.equals("0")) {
            group = JSON.createObjectNode();
            group.put("name", "Group 0");
            ArrayNode ids = group.putArray("lights");
            for (String lightId : lights.keySet()) ids.add(lightId);
            group.put("type", "LightGroup");
        } else if (groups.containsKey(id)) {
            group = groups.get(id).deepCopy();
        } else {
            return null;
        }
        boolean any = false, all = true;
        for (JsonNode lightId : group.get("lights")) {
            boolean on = lights.get(lightId.asText()).get("state").path("on").asBoolean();
            any |= on;
            all &= on;
        }
        group.putObject("state").put("any_on", any).put("all_on", all && group.get("lights").size() > 0);
        group.putObject("action").put("on", any);
        return group;
    }

    private ObjectNode config(boolean full) {
        ObjectNode config = JSON.createObjectNode();
        config.put("name", name);
        config.put("datastoreversion", "126");
        config.put("swversion", "1950207110");
        config.put("apiversion", "1.50.0");
        config.put("mac", mac);
        config.put("bridgeid", mac.replace(":", "").substring(0, 6).toUpperCase() + "FFFE" + mac.replace(":", "").substring(6).toUpperCase());
        config.put("factorynew", false);
        config.put("modelid", "BSB002");
        if (full) {
            config.put("ipaddress", "127.0.0.1");
            config.put("linkbutton", System.currentTimeMillis() - linkPressedAt <= LINK_WINDOW_MS);
            ObjectNode whitelist = config.putObject("whitelist");
            for (String user : users) whitelist.putObject(user).put("name", "app");
        }
        return config;
    }

    private static ArrayNode error(int type, String address, String description) {
        ArrayNode answer = JSON.createArrayNode();
        answer.addObject().putObject("error").put("type", type).put("address", address).put("description", description);
        return answer;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
    }

    /**
     * A bridge serves HTTPS with its own self-signed certificate; the library turns certificate
     * checks off. The key pair is made once per JVM with the JDK's keytool.
     */
    private static synchronized SSLContext serverContext() throws Exception {
        // Under Robolectric, Conscrypt stands first among the security providers, and the JDK's
        // TLS can't build its table of curves through it (it has no binary curves). That table is
        // made once per JVM, so it is made here with Conscrypt stepped aside for the moment.
        Provider[] providers = Security.getProviders();
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().equals("Conscrypt")) {
                Security.removeProvider("Conscrypt");
                try {
                    SSLContext plain = SSLContext.getInstance("TLS", "SunJSSE");
                    plain.init(null, null, null);
                    plain.createSSLEngine();
                } finally {
                    Security.insertProviderAt(providers[i], i + 1);
                }
                break;
            }
        }
        char[] password = "huebridge".toCharArray();
        if (keyStoreFile == null) {
            File file = File.createTempFile("hue-bridge", ".p12");
            file.delete();
            file.deleteOnExit();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "bridge", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=Philips Hue", "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", new String(password), "-keypass", new String(password))
                    .redirectErrorStream(true).start();
            String output = read(process.getInputStream());
            if (process.waitFor() != 0) throw new IOException("keytool failed: " + output);
            keyStoreFile = file;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
