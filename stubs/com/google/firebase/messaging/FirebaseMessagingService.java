// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging's
// delivery can't be had here): a plain Service whose two callbacks a subclass overrides; whoever
// delivers a push message calls onMessageReceived, a new registration token onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
