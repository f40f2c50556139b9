package com.melvetia.abena.social.model.ban;

import wb.c_2;

/**
 * All three fields are strings and stay null until set; each annotation key matches its field
 * name.
 */
public class BanInfo {
    @c_2("banId")
    private String banId;

    @c_2("reason")
    private String reason;

    @c_2("userId")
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
