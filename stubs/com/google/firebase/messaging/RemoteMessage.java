// Stand-in for com.google.firebase.messaging.RemoteMessage: one push message, built from the Bundle
// it arrives in. getData() gives its data payload (the String entries other than the notification's),
// getNotification() its notification part (keys gcm.notification.title/body), or null without one.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("gcm.notification.")) data.put(key, (String) value);
        }
        if (bundle.containsKey("gcm.notification.title") || bundle.containsKey("gcm.notification.body"))
            notification = new Notification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body"));
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title, body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
