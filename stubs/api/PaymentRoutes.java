// Stand-in for the Pro and VIP endpoints of the app's REST API server (see ApiServer): payments
// the app reports (savePayment for Pro, saveVIPPayment for VIP), their active status, the lock
// and renewal checks and the manual unlock of a MoMo payment the app failed to report. State is
// kept in memory. Only a payment the app reported counts: nothing here marks anyone as paid by
// itself, and an unknown user is locked. Answers are GeneralResponse: status 200 and a message.
package api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaymentRoutes {

    /** How long a plan runs: "month" (the app's VIP plan) and anything else a year. */
    static final long MONTH_MS = 30L * 24 * 60 * 60 * 1000, YEAR_MS = 365L * 24 * 60 * 60 * 1000;

    /** A reported payment: who (uid, email, deviceId, username), its message, plan and time. */
    static class Payment {
        final Map<String, String> fields;
        final long at;

        Payment(Map<String, String> fields, long at) {
            this.fields = fields;
            this.at = at;
        }

        long ends() {
            return at + ("month".equals(fields.get("plan")) ? MONTH_MS : YEAR_MS);
        }
    }

    /** Reported payments, oldest first, per kind ("pro", "vip"). */
    final Map<String, List<Payment>> payments = new LinkedHashMap<>();

    PaymentRoutes(ApiServer server) {
        for (String kind : new String[]{"pro", "vip"}) {
            payments.put(kind, new ArrayList<>());
        }
        server.route("POST", "savePayment", r -> save("pro", r));
        server.route("POST", "saveVIPPayment", r -> save("vip", r));
        server.route("POST", "getProActiveStatus", r -> ok(String.valueOf(active("pro", r.param("uid")))));
        server.route("POST", "getVIPActiveStatus", r -> ok(String.valueOf(active("vip", r.param("uid")))));
        server.route("POST", "lockMomoPro", r -> ok(active("pro", r.param("uid")) ? "unlock" : "lock"));
        server.route("POST", "lockMomoVIP", r -> ok(active("vip", r.param("uid")) ? "unlock" : "lock"));
        server.route("POST", "renewSubscription", r -> renew("pro", r.param("uid")));
        server.route("POST", "renewVIPSubscription", r -> renew("vip", r.param("uid")));
        server.route("POST", "manualUnlockFailedTrans", r -> unlock("pro", "Pro", r.param("email")));
        server.route("POST", "manualUnlockFailedTransVIP", r -> unlock("vip", "VIP", r.param("email")));
    }

    static ApiServer.Response ok(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", message);
        return ApiServer.Response.json(200, m);
    }

    static ApiServer.Response refuse(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 400);
        m.put("message", message);
        return ApiServer.Response.json(400, m);
    }

    /** Records a payment the app reports; a uid or an email says whose it is. */
    synchronized ApiServer.Response save(String kind, ApiServer.Request r) {
        if (r.param("uid").isEmpty() && r.param("email").isEmpty()) {
            return refuse("uid or email is required");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : new String[]{"uid", "email", "deviceId", "username", "msg", "plan"}) {
            fields.put(name, r.param(name));
        }
        payments.get(kind).add(new Payment(fields, System.currentTimeMillis()));
        return ok("saved");
    }

    /** The newest payment of this kind with field name = value, or null. */
    synchronized Payment latest(String kind, String name, String value) {
        if (value.isEmpty()) return null;
        List<Payment> list = payments.get(kind);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (value.equals(list.get(i).fields.get(name))) return list.get(i);
        }
        return null;
    }

    boolean active(String kind, String uid) {
        Payment p = latest(kind, "uid", uid);
        return p != null && System.currentTimeMillis() < p.ends();
    }

    /** "lock" when the user's plan ran out (the app then asks to renew); "active" or "none" else. */
    ApiServer.Response renew(String kind, String uid) {
        Payment p = latest(kind, "uid", uid);
        if (p == null) return ok("none");
        return ok(System.currentTimeMillis() < p.ends() ? "active" : "lock");
    }

    /** Unlocks a payment that reached the server by the user's email though the app missed it. */
    ApiServer.Response unlock(String kind, String label, String email) {
        Payment p = latest(kind, "email", email);
        if (p == null || System.currentTimeMillis() >= p.ends()) {
            return ok("No " + label + " payment found for this account");
        }
        return ok("Success, " + label + " Version unlocked");
    }
}
