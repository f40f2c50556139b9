/*
 * Receives push messages from Firebase Cloud Messaging and turns them into system notifications.
 * onMessageReceived first gets a large icon. When the data payload has a sender profile URL, Glide
 * loads the image, and either the loaded bitmap or a bundled fallback image goes to
 * processNotification; otherwise the fallback is used directly. processNotification picks a target
 * intent from marker keys in the data, fills the shared sender and message fields, and posts
 * either a high-priority call-style notification with dismiss and answer actions or a regular
 * notification on the "Party" channel. The regular notification is also broadcast to the running
 * app. localize and broadCastNoti read fields that processNotification sets earlier for the same
 * message.
 */
package com.melvetia.abena.social.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.nkra.MsgDetailDialog;
import com.melvetia.twiproverbs.AndroidLauncher;

public class ForegroundNotificationService extends FirebaseMessagingService {
    /**
     * Fixed id, so each new call-style notification replaces the previous one instead of stacking.
     */
    public static final int NkRA_NOTIFY_ID = 0;
    /**
     * Static and mutable. Before each message notification it is overwritten with the parsed
     * message id, and it falls back to 1 when parsing fails.
     */
    public static int MSG_NOTIFY_ID = 1;
    /**
     * processNotification resets both flags to false for each message. isNkra selects the
     * call-style path; isMsg selects nid-based ids and the "onNewMessage" broadcast.
     */
    boolean isNkra, isMsg;
    /**
     * Small-icon resource. processNotification resets it to the default alarm icon, and localize
     * may then replace it.
     */
    int drawable;
    /**
     * These fields keep their values from one message to the next and are never cleared. A key
     * missing from a later payload therefore leaves the earlier value in place. This class reads
     * phoneNumber and rawPhoneNo but never assigns them.
     */
    String msgId = "";
    String phoneNumber = "";
    String rawPhoneNo = "";
    String contactName = "";
    String message = "";
    /**
     * Unlike the other fields it starts as null, which is why every use checks for null first.
     */
    String senderProfileUrl;
    String senderId = "";

    /**
     * Sends a broadcast with action "NotiReceiver" so a running app screen can react. It returns
     * at once when AndroidLauncher.isRunning is false. A friend-request title wins over a message
     * payload. Any other case with isMsg false still sends the broadcast, but with no extras.
     */
    private void broadCastNoti(String title, String body) {
        if (!AndroidLauncher.isRunning) return;
        Intent intent = new Intent("NotiReceiver");
        if (title.contains("New Friend Request")) {
            intent.putExtra("msg", "onFriendRequest");
            intent.putExtra("title", getString(R.string.new_friend_req));
            // Keeps the sender name in front and swaps only the English phrase. For example,
            // "<name> has sent you a friend request" becomes "<name> " followed by the localized
            // user_sent_request text.
            intent.putExtra("body", body.replace("has sent you a friend request", getString(R.string.user_sent_request)));
            intent.putExtra("senderId", senderId);
            intent.putExtra("senderProfileUrl", senderProfileUrl);
        } else if (isMsg) {
            intent.putExtra("msg", "onNewMessage");
            // Only the "New Message from" prefix is localized. The body comes from the message
            // field rather than the body argument, so processNotification must have filled that
            // field first.
            intent.putExtra("title", title.replace("New Message from", getString(R.string.new_message_frm)));
            intent.putExtra("body", message);
            intent.putExtra("senderId", senderId);
            intent.putExtra("senderProfileUrl", senderProfileUrl);
            intent.putExtra("nid", msgId);
            intent.putExtra("name", contactName);
        }
        sendBroadcast(intent);
    }

    /**
     * Loads the sender avatar asynchronously. processNotification runs with the avatar when the
     * load succeeds, or with the fallback bitmap when it fails. If an exception is thrown while
     * the load is being started, it is only printed, and no notification is posted for that
     * message.
     */
    private void getProfilePicIcon(final RemoteMessage remoteMessage, String profileUrl) {
        try {
            // A URL with no authority is treated as a server-relative path, so "uploads/a.jpg"
            // becomes the API base URL followed by "uploads/a.jpg". Null and empty URLs are passed
            // to Glide unchanged.
            if (profileUrl != null && !profileUrl.isEmpty() && Uri.parse(profileUrl).getAuthority() == null) {
                profileUrl = ApiClient.GetBaseUrl() + profileUrl;
            }
            Glide.with(this)
                    .asBitmap()
                    .load(profileUrl)
                    .into(new CustomTarget<Bitmap>() {
                        // No view holds the bitmap, so there is nothing to release when the load
                        // is cleared.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // Same fallback resource that onMessageReceived uses when the payload
                            // has no profile URL.
                            Bitmap bm = BitmapFactory.decodeResource(getResources(), 2131231207);
                            processNotification(remoteMessage, bm);
                        }

                        @Override
                        public void onResourceReady(Bitmap myBitmap, Transition<? super Bitmap> glideAnimation) {
                            processNotification(remoteMessage, myBitmap);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps known English texts to localized strings and is applied to both the title and the body.
     * Checks run in order and the first match wins. The first seven replace the whole text with a
     * fixed string and change the small icon. The last five replace only the matched phrase, keep
     * the name, and leave the icon alone. Unmatched text is returned unchanged. The body is
     * localized after the title and the icon is set afterwards, so a body match can override the
     * icon chosen from the title.
     */
    private String localize(String title) {
        if (title.contains("New Reaction")) {
            title = getString(R.string.new_reaction);
            drawable = R.drawable.icon_favorite;

        } else if (title.contains("New Comment")) {
            title = getString(R.string.new_comment);
            drawable = R.drawable.icon_comment;

        } else if (title.contains("New replies")) {
            title = getString(R.string.new_replies);
            drawable = R.drawable.icon_comment;

        } else if (title.contains("Request Accepted")) {
            title = getString(R.string.request_accepted);
            drawable = R.drawable.icon_request;

        } else if (title.contains("New Friend Request")) {
            title = getString(R.string.new_friend_req);
            drawable = R.drawable.icon_request;

        } else if (title.contains("Profile picture Approved")) {
            title = getString(R.string.profile_pic_approved);
            drawable = R.drawable.icon_photo;

        } else if (title.contains("Cover photo Approved")) {
            title = getString(R.string.cover_pic_approved);
            drawable = R.drawable.icon_photo;

        } else if (title.contains("reacted to your post")) {
            // For example, "<name> reacted to your post" becomes "<name> " plus the localized
            // user_reacted text.
            title = title.replace("reacted to your post", getString(R.string.user_reacted));

        } else if (title.contains("commented on your post")) {
            title = title.replace("commented on your post", getString(R.string.user_commented));

        } else if (title.contains("replied on your comment")) {
            title = title.replace("replied on your comment", getString(R.string.user_replied));

        } else if (title.contains("accepted your friend request")) {
            title = title.replace("accepted your friend request", getString(R.string.user_accepted_request));

        } else if (title.contains("has sent you a friend request")) {
            title = title.replace("has sent you a friend request", getString(R.string.user_sent_request));
        }
        return title;
    }

    /**
     * Builds and posts the notification for one message. Marker keys are checked in priority
     * order: isNkraNotification opens ChatActivity, isMsgNotification opens MsgDetailDialog, and
     * isFromNotification fires the implicit action OPEN_MAIN_ABENA_ACTIVITY. A payload with none
     * of these markers is dropped. Title and body come from remoteMessage.getNotification(). If a
     * message has no notification part, building the notification throws, the outer catch prints
     * the error, and nothing is posted.
     */
    private void processNotification(final RemoteMessage remoteMessage, Bitmap bitmap) {
        Intent intent;
        // Reset for each message because the fields are shared between calls.
        drawable = R.drawable.alarm_noti;
        isNkra = false;
        isMsg = false;
        String NKRA_CHANNEL_ID = getResources().getString(R.string.nkra_channel_id);
        CharSequence partyChannelName = getString(R.string.abenaverse_party_live) ;
        // Extras merged into the content intent. Only the isFromNotification branch puts anything
        // into it before it is used.
        Bundle fromBg = new Bundle();
        if (remoteMessage.getData().containsKey("isNkraNotification")) {
            intent = new Intent(this, ChatActivity.class);
            intent.putExtra("isNkraNotification", "");
            // Each present key is stored in its shared field even when the value is empty. Only a
            // non-empty value is copied into the intent.
            if (remoteMessage.getData().containsKey("fromUserId") ) {
                senderId = remoteMessage.getData().get("fromUserId");
                if(senderId != null && !senderId.isEmpty())
                    intent.putExtra("fromUserId", remoteMessage.getData().get("fromUserId"));
            }
            if (remoteMessage.getData().containsKey("fromUserProfileUrl") ) {
                senderProfileUrl = remoteMessage.getData().get("fromUserProfileUrl");
                if(senderProfileUrl != null && !senderProfileUrl.isEmpty())
                    intent.putExtra("fromUserProfileUrl", remoteMessage.getData().get("fromUserProfileUrl"));
            }

            if (remoteMessage.getData().containsKey("msg") ) {
                message = remoteMessage.getData().get("msg");
                // isNkra becomes true only when msg is non-empty. Without it, an
                // isNkraNotification payload still goes down the regular "Party" path, while its
                // content intent still opens ChatActivity.
                if(message != null && !message.isEmpty()) {
                    isNkra = true;
                    intent.putExtra("msg", remoteMessage.getData().get("msg"));
                }
            }

            if (remoteMessage.getData().containsKey("nid") ) {
                msgId = remoteMessage.getData().get("nid");
                if(msgId != null && !msgId.isEmpty())
                    intent.putExtra("nid", remoteMessage.getData().get("nid"));
            }

        } else if (remoteMessage.getData().containsKey("isMsgNotification")) {
            // Uses the same payload keys as the branch above, but stores them under the extra
            // names uid, photoPath and id.
            intent = new Intent(this, MsgDetailDialog.class);
            intent.putExtra("isMsgNotification", "");

            if (remoteMessage.getData().containsKey("fromUserId")) {
                senderId = remoteMessage.getData().get("fromUserId");
                if(senderId != null && !senderId.isEmpty())
                    intent.putExtra("uid", remoteMessage.getData().get("fromUserId"));
            }
            if (remoteMessage.getData().containsKey("fromUserProfileUrl")) {
                senderProfileUrl = remoteMessage.getData().get("fromUserProfileUrl");
                if(senderProfileUrl != null && !senderProfileUrl.isEmpty())
                    intent.putExtra("photoPath", remoteMessage.getData().get("fromUserProfileUrl"));
            }

            if (remoteMessage.getData().containsKey("msg")) {
                message = remoteMessage.getData().get("msg");
                if(message != null && !message.isEmpty()) {
                    // isMsg also requires a non-empty msg. It later decides the broadcast type and
                    // whether nid becomes the notification id.
                    isMsg = true;
                    intent.putExtra("msg", remoteMessage.getData().get("msg"));
                }
            }

            if (remoteMessage.getData().containsKey("nid")) {
                msgId = remoteMessage.getData().get("nid");
                if(msgId != null && !msgId.isEmpty())
                    intent.putExtra("id", remoteMessage.getData().get("nid"));
            }

            if (remoteMessage.getData().containsKey("name")) {
                contactName = remoteMessage.getData().get("name");
                if(contactName != null && !contactName.isEmpty())
                    intent.putExtra("name", remoteMessage.getData().get("name"));
            }
            // The time attached is when the message was received, from AppUtils, not a time from
            // the payload.
            intent.putExtra("date", AppUtils.getTimestampDisplay());
        }
        else if (remoteMessage.getData().containsKey("isFromNotification")) {
            fromBg.putString("isFromNotification", remoteMessage.getData().get("isFromNotification"));
            intent = new Intent("OPEN_MAIN_ABENA_ACTIVITY");

            if (remoteMessage.getData().containsKey("fromUserId")) {
                senderId = remoteMessage.getData().get("fromUserId");
                if(senderId != null && !senderId.isEmpty())
                    intent.putExtra("fromUserId", remoteMessage.getData().get("fromUserId"));
            }
            if (remoteMessage.getData().containsKey("fromUserProfileUrl")) {
                senderProfileUrl = remoteMessage.getData().get("fromUserProfileUrl");
                if(senderProfileUrl != null && !senderProfileUrl.isEmpty())
                    intent.putExtra("fromUserProfileUrl", remoteMessage.getData().get("fromUserProfileUrl"));
            }

        }
        else {
            // Unrecognized payloads return before any broadcast or notification. The bundle entry
            // written here is never used.
            fromBg.putString("isFromNotification", "");
            return;
        }

        intent.putExtras(fromBg);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pi;

        // From API 23 on, FLAG_IMMUTABLE is added. With request code 0 and FLAG_UPDATE_CURRENT,
        // content intents that differ only in their extras map to one PendingIntent, and its
        // extras are replaced with the latest ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pi = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else
            pi = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            NotificationManagerCompat nm = NotificationManagerCompat.from(getApplicationContext());
            NotificationCompat.Builder notificationBuilder;
            // Call-style path, taken only when a non-empty msg came with isNkraNotification.
            if (isNkra) {
                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NKRA_CHANNEL_ID).setContentIntent(pi)
                        .setAutoCancel(true)
                        .setContentTitle(localize(remoteMessage.getNotification().getTitle()))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentText(localize(remoteMessage.getNotification().getBody()));

                notificationBuilder.setSmallIcon(drawable);
                notificationBuilder.setLargeIcon(bitmap);
                // The full-screen intent lets the system open the content activity directly, the
                // way an incoming call does.
                notificationBuilder.setFullScreenIntent(pi, true);
                // The dismiss and answer intents carry the same extras and differ only in their
                // "dismiss" or "answer" marker. Their request codes, 2 and 1, keep their
                // PendingIntents separate from the content intent's code 0.
                Intent dismissIntent = new Intent(this, ChatActivity.class);
                dismissIntent.putExtra("isNkraNotification", "");
                if(!message.isEmpty())
                    dismissIntent.putExtra("msg", message);
                if(!contactName.isEmpty())
                    dismissIntent.putExtra("contactName", contactName);
                if(!phoneNumber.isEmpty())
                    dismissIntent.putExtra("phoneNumber", phoneNumber);
                if(!rawPhoneNo.isEmpty())
                    dismissIntent.putExtra("rawPhoneNo", rawPhoneNo);
                if(!senderId.isEmpty())
                    dismissIntent.putExtra("fromUserId", senderId);
                if(senderProfileUrl != null && !senderProfileUrl.isEmpty())
                    dismissIntent.putExtra("fromUserProfileUrl", senderProfileUrl);
                if(!msgId.isEmpty())
                    dismissIntent.putExtra("nid", msgId);

                dismissIntent.putExtra("dismiss", "");
                dismissIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent dismissPi;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    dismissPi = PendingIntent.getActivity(this, 2, dismissIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                else
                    dismissPi = PendingIntent.getActivity(this, 2, dismissIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                Intent answerIntent = new Intent(this, ChatActivity.class);
                answerIntent.putExtra("isNkraNotification", "");
                if(!message.isEmpty())
                    answerIntent.putExtra("msg", message);
                if(!contactName.isEmpty())
                    answerIntent.putExtra("contactName", contactName);
                if(!phoneNumber.isEmpty())
                    answerIntent.putExtra("phoneNumber", phoneNumber);
                if(!rawPhoneNo.isEmpty())
                    answerIntent.putExtra("rawPhoneNo", rawPhoneNo);
                if(!senderId.isEmpty())
                    answerIntent.putExtra("fromUserId", senderId);
                if(senderProfileUrl != null && !senderProfileUrl.isEmpty())
                    answerIntent.putExtra("fromUserProfileUrl", senderProfileUrl);
                if(!msgId.isEmpty())
                    answerIntent.putExtra("nid", msgId);

                answerIntent.putExtra("answer", "");
                answerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent answerPi;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    answerPi = PendingIntent.getActivity(this, 1, answerIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                else
                    answerPi = PendingIntent.getActivity(this, 1, answerIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                notificationBuilder.addAction(android.R.drawable.ic_delete, "DISMISS", dismissPi);
                notificationBuilder.addAction(android.R.drawable.ic_menu_call, "ANSWER", answerPi);
                // On API 26 and later the channel is created on every call. Recreating an existing
                // channel does not change its sound, lights or vibration settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel = new NotificationChannel(NKRA_CHANNEL_ID, "Abena AI", NotificationManager.IMPORTANCE_HIGH);
                    mChannel.enableLights(true);
                    mChannel.enableVibration(true);
                    mChannel.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131755014"),
                            new android.media.AudioAttributes.Builder()
                                    .setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION)
                                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SPEECH)
                                    .build());
                    // Alternating off and on durations in milliseconds, starting with a 100 ms
                    // delay before the first vibration.
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    nm.createNotificationChannel(mChannel);
                }

                if(nm != null) {
                    nm.notify(
                            NkRA_NOTIFY_ID,
                            notificationBuilder.build());
                }
            } else {
                // Regular path for every message that is not call-style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel = new NotificationChannel("Party", partyChannelName,
                            NotificationManager.IMPORTANCE_DEFAULT);
                    if(nm != null)
                        nm.createNotificationChannel(mChannel);
                }

                // Passes the raw English title and body, since broadCastNoti does its own
                // localizing.
                broadCastNoti(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());


                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "Party")
                        .setContentIntent(pi)
                        .setAutoCancel(true)
                        .setContentTitle(localize(remoteMessage.getNotification().getTitle()))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentText(localize(remoteMessage.getNotification().getBody()));

                notificationBuilder.setSmallIcon(drawable);
                notificationBuilder.setLargeIcon(bitmap);

                // Message notifications use the numeric nid as their id, so a later message with
                // the same nid replaces the earlier one. For example, nid "42" gives id 42, and a
                // non-numeric nid such as "abc" gives 1.
                if(isMsg && nm != null) {
                    try {
                        MSG_NOTIFY_ID = Integer.parseInt(msgId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MSG_NOTIFY_ID = 1;
                    }
                    nm.notify(
                            MSG_NOTIFY_ID,
                            notificationBuilder.build());
                }
                else {
                    // The current time cast to int gives each other notification its own id, so
                    // they stack. Two notifications posted in the same millisecond would share an
                    // id.
                    nm.notify(
                            (int) System.currentTimeMillis(),
                            notificationBuilder.build());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onNewToken(String s) {
        // Only delegates to the superclass; the new token is not stored or sent anywhere here.
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("now", "notification called");
        // Checks only that the key is present, so an empty URL still goes through the Glide path.
        if (remoteMessage.getData().containsKey("fromUserProfileUrl") ) {
            getProfilePicIcon(remoteMessage, remoteMessage.getData().get("fromUserProfileUrl"));
        } else {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), 2131231207);
            processNotification(remoteMessage, bm);
        }

    }
}
