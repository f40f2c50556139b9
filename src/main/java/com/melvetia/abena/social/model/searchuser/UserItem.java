package com.melvetia.abena.social.model.searchuser;

import com.google.gson.annotations.SerializedName;

/**
 * One user in SearchResponse. Only the fields read by the code in the tree are declared.
 */
public class UserItem {

    @SerializedName("name")
    private String name;
    @SerializedName("profileUrl")
    private String profileUrl;
    @SerializedName("uid")
    private String uid;

    public String getName() {
        return name;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getUid() {
        return uid;
    }
}
