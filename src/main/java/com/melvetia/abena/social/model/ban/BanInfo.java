/*
 * Holds one ban record as Gson maps it from JSON, with each field bound by @SerializedName to a
 * key of the same spelling, so renaming a Java field leaves parsing intact.
 */
package com.melvetia.abena.social.model.ban;

import com.google.gson.annotations.SerializedName;

public class BanInfo {
    /**
     * Each of these fields stays null when its key is missing from the JSON.
     */
    @SerializedName("banId")
    private String banId;

    @SerializedName("reason")
    private String reason;

    @SerializedName("userId")
    private String userId;

    public String getBanId() {
        return banId;
    }

    public void setBanId(String banId) {
        this.banId = banId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
