package com.melvetia.abena.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.feature.homepage.MainActivity;
import com.melvetia.abena.social.utils.ForegroundNotificationService;
import com.melvetia.abena.utils.nkra.MsgDetailDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A push as FCM hands it to the app (data keys plus the notification's gcm.n.* keys) becomes its notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    /** The message bundle the FCM SDK builds from a received push: the data pairs and gcm.n.* for the notification. */
    public static RemoteMessage push(String title, String body, String... data) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "000000000000");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        return new RemoteMessage(bundle);
    }

    private ForegroundNotificationService service() {
        return Robolectric.buildService(ForegroundNotificationService.class).create().get();
    }

    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void aMessagePushPostsUnderItsIdAndOpensTheMessage() {
        service().onMessageReceived(push("New Message from Kofi", "how far",
                "isMsgNotification", "true", "fromUserId", "kofi", "msg", "how far", "nid", "42", "name", "Kofi"));

        Notification n = notifications.getNotification(42);
        assertNotNull(n);
        assertEquals("Party", n.getChannelId());
        assertEquals("New Message from Kofi", title(n));
        assertEquals("how far", text(n));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MsgDetailDialog.class.getName(), open.getComponent().getClassName());
        assertEquals("kofi", open.getStringExtra("uid"));
        assertEquals("how far", open.getStringExtra("msg"));
        assertEquals("42", open.getStringExtra("id"));
        assertEquals("Kofi", open.getStringExtra("name"));
    }

    @Test
    public void anNkraPushRingsWithAnswerAndDismiss() {
        ForegroundNotificationService service = service();
        service.onMessageReceived(push("Ama", "New Comment",
                "isNkraNotification", "true", "fromUserId", "ama", "msg", "call me", "nid", "7"));

        Notification n = notifications.getNotification(ForegroundNotificationService.NkRA_NOTIFY_ID);
        assertNotNull(n);
        assertEquals(context.getString(R.string.nkra_channel_id), n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(n.getChannelId()).getImportance());
        assertEquals(context.getString(R.string.new_comment), text(n));
        assertEquals(R.drawable.icon_comment, n.getSmallIcon().getResId());
        assertNotNull(n.fullScreenIntent);
        assertEquals(2, n.actions.length);
        assertEquals("DISMISS", n.actions[0].title.toString());
        Intent answer = shadowOf(n.actions[1].actionIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("ama", answer.getStringExtra("fromUserId"));
        assertEquals("call me", answer.getStringExtra("msg"));
        assertEquals("7", answer.getStringExtra("nid"));
        assertEquals(true, answer.hasExtra("answer"));
        // A tap on the call itself does not dismiss it, and a later push is no call.
        assertFalse(shadowOf(n.contentIntent).getSavedIntent().hasExtra("dismiss"));
        service.onMessageReceived(push("New Friend Request", "Kofi has sent you a friend request",
                "isFromNotification", "friends", "fromUserId", "kofi"));
        assertEquals(2, notifications.size());
    }

    @Test
    public void aSocialPushIsLocalizedAndOpensTheFeed() {
        service().onMessageReceived(push("New Friend Request", "Kofi has sent you a friend request",
                "isFromNotification", "friends", "fromUserId", "kofi"));

        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals(context.getString(R.string.new_friend_req), title(n));
        assertEquals("Kofi " + context.getString(R.string.user_sent_request), text(n));
        assertEquals(R.drawable.icon_request, n.getSmallIcon().getResId());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("OPEN_MAIN_ABENA_ACTIVITY", open.getAction());
        assertEquals(MainActivity.class.getName(), context.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        assertEquals("friends", open.getStringExtra("isFromNotification"));
        assertEquals("kofi", open.getStringExtra("fromUserId"));
    }
}
