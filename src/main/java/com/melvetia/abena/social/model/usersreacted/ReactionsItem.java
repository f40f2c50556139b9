/*
 * Holds one reaction entry parsed by Gson, mapping the JSON keys for the reactor's name, profile
 * URL, uid, reaction id, type, author and target field to string fields. Accessors read and write
 * them without checks.
 */
package com.melvetia.abena.social.model.usersreacted;

import com.google.gson.annotations.SerializedName;

/**
 * The fields are filled by reflection, so they look unused to static analysis.
 */
@SuppressWarnings("unused")
public class ReactionsItem {

    /**
     * Every field is a String, so any key missing from the JSON leaves null.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("postOn")
    private String postOn;
    @SerializedName("profileUrl")
    private String profileUrl;
    @SerializedName("reactId")
    private String reactId;
    @SerializedName("reactionBy")
    private String reactionBy;
    /**
     * The reaction type is kept as raw text; no fixed set of values is enforced here.
     */
    @SerializedName("reactionType")
    private String reactionType;
    @SerializedName("uid")
    private String uid;

    public String getName() {
        return name;
    }

    public String getPostOn() {
        return postOn;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getReactId() {
        return reactId;
    }

    public String getReactionBy() {
        return reactionBy;
    }

    public String getReactionType() {
        return reactionType;
    }

    public String getUid() {
        return uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostOn(String postOn) {
        this.postOn = postOn;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    /**
     * Setters replace values as given, with no validation.
     */
    public void setReactId(String reactId) {
        this.reactId = reactId;
    }

    public void setReactionBy(String reactionBy) {
        this.reactionBy = reactionBy;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
