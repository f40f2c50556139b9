package com.melvetia.abena.social.model.notification;

import com.google.gson.annotations.SerializedName;

/**
 * One notification, message or nkra. Every field is a String as sent by the server.
 */
public class NotificationsItem {

    @SerializedName("message")
    private String message;
    @SerializedName("nid")
    private String nid;
    @SerializedName("notificationFrom")
    private String notificationFrom;
    @SerializedName("notificationTime")
    private String notificationTime;
    @SerializedName("profileUrl")
    private String profileUrl;
    @SerializedName("unread")
    private String unread;

    public String getMessage() {
        return message;
    }

    public String getNid() {
        return nid;
    }

    public String getNotificationFrom() {
        return notificationFrom;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getUnread() {
        return unread;
    }
}
