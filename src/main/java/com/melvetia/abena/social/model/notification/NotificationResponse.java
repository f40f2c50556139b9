package com.melvetia.abena.social.model.notification;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Notifications, messages or nkras of a user; notifications stays null on a built error
 * response.
 *
 * The (message, status) constructor is the one the repositories use to report a failure;
 * Gson does not call it when parsing, so a parsed response keeps whatever the server sent.
 */
public class NotificationResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("notifications")
    private List<NotificationsItem> notifications;
    @SerializedName("status")
    private int status;

    public NotificationResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificationsItem> getNotifications() {
        return notifications;
    }

    public int getStatus() {
        return status;
    }
}
