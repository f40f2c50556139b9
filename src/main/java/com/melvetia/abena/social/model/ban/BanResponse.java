/*
 * Wraps a ban lookup result, a BanInfo plus a message and a status, which Gson reads from the
 * banInfo, message and status keys.
 */
package com.melvetia.abena.social.model.ban;

import com.google.gson.annotations.SerializedName;

public class BanResponse{
    @SerializedName("banInfo")
    private BanInfo banInfo;

    @SerializedName("message")
    private String message;

    /**
     * Primitive, so a missing status key leaves 0 rather than null.
     */
    @SerializedName("status")
    private int status;

    /**
     * Builds a response without any JSON; banInfo stays null until setBanInfo is called.
     */
    public BanResponse(String message,int status) {
        this.message=message;
        this.status=status;
    }


    public BanInfo getBanInfo() {
        return banInfo;
    }

    public void setBanInfo(BanInfo banInfo) {
        this.banInfo = banInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }




}
