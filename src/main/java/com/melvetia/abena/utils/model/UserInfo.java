package com.melvetia.abena.utils.model;

import com.google.gson.annotations.SerializedName;

/**
 * Login to the messaging server: the user's access token and the device's FCM token.
 */
public class UserInfo {
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("fcmToken")
    private String fcmToken;

    public UserInfo(String accessToken, String fcmToken) {
        this.accessToken = accessToken;
        this.fcmToken = fcmToken;
    }
}
