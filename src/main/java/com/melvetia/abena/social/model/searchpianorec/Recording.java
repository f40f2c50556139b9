/*
 * Holds one recording entry as Gson reads it from JSON and hands it back through plain getters.
 * Every field, counts included, is a String, and a key missing from the JSON leaves its field null
 * because no field has an initial value. The getters and setters only read and write fields, with
 * no parsing, defaults or checks, so any conversion to numbers or times falls to the caller.
 */
package com.melvetia.abena.social.model.searchpianorec;

import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor and sets the private fields
 * by reflection, so renaming a Java field leaves parsing unchanged as long as its SerializedName
 * value stays the same, while editing a SerializedName value stops that key from matching.
 */
public class Recording {

    /**
     * Each SerializedName key is spelled exactly like its field, case included, e.g. "recUserId".
     */
    @SerializedName("id")
    private String id;

    /**
     * Kept as raw text; this class enforces no set of allowed values.
     */
    @SerializedName("recType")
    private String recType;

    @SerializedName("recUserId")
    private String recUserId;

    @SerializedName("recName")
    private String recName;

    @SerializedName("loopName")
    private String loopName;

    @SerializedName("instrument")
    private String instrument;

    /**
     * statusImage and statusTime are stored verbatim as text, so any image lookup or time parsing
     * happens in the calling code.
     */
    @SerializedName("statusImage")
    private String statusImage;

    @SerializedName("statusTime")
    private String statusTime;

    /**
     * loopStartTime and loopDuration stay as text, for example "12.5" is kept exactly as sent, so
     * their unit and format depend on the sender.
     */
    @SerializedName("loopStartTime")
    private String loopStartTime;

    @SerializedName("loopDuration")
    private String loopDuration;

    @SerializedName("privacy")
    private String privacy;

    @SerializedName("country")
    private String country;

    @SerializedName("comment")
    private String comment;

    @SerializedName("notes")
    private String notes;

    /**
     * A JSON number such as 42 is accepted here and read by Gson's string adapter as the text
     * "42", so callers must parse it before doing arithmetic, and a missing count is null rather
     * than zero.
     */
    @SerializedName("likeCount")
    private String likeCount;

    @SerializedName("loveCount")
    private String loveCount;

    @SerializedName("hahaCount")
    private String hahaCount;

    @SerializedName("wowCount")
    private String wowCount;

    @SerializedName("careCount")
    private String careCount;

    @SerializedName("angryCount")
    private String angryCount;

    @SerializedName("sadCount")
    private String sadCount;

    /**
     * playsCount and commentCount follow the same rule as the reaction counts above: text that
     * must be parsed, null when absent.
     */
    @SerializedName("playsCount")
    private String playsCount;

    @SerializedName("commentCount")
    private String commentCount;

    /**
     * Each getter returns the stored reference as is, which is null for any key the JSON did not
     * carry.
     */
    public String getId() {
        return id;
    }

    public String getRecType() {
        return recType;
    }

    public String getRecUserId() {
        return recUserId;
    }

    public String getRecName() {
        return recName;
    }

    public String getLoopName() {
        return loopName;
    }

    public String getInstrument() {
        return instrument;
    }

    public String getStatusImage() {
        return statusImage;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public String getLoopStartTime() {
        return loopStartTime;
    }

    public String getLoopDuration() {
        return loopDuration;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getCountry() {
        return country;
    }

    public String getComment() {
        return comment;
    }

    public String getNotes() {
        return notes;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getLoveCount() {
        return loveCount;
    }

    public String getHahaCount() {
        return hahaCount;
    }

    public String getWowCount() {
        return wowCount;
    }

    public String getCareCount() {
        return careCount;
    }

    public String getAngryCount() {
        return angryCount;
    }

    public String getSadCount() {
        return sadCount;
    }

    public String getPlaysCount() {
        return playsCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    /**
     * Setters store any value, null included, without validation, which lets code build or adjust
     * an entry by hand.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public void setRecUserId(String recUserId) {
        this.recUserId = recUserId;
    }

    public void setRecName(String recName) {
        this.recName = recName;
    }

    public void setLoopName(String loopName) {
        this.loopName = loopName;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public void setStatusImage(String statusImage) {
        this.statusImage = statusImage;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public void setLoopStartTime(String loopStartTime) {
        this.loopStartTime = loopStartTime;
    }

    public void setLoopDuration(String loopDuration) {
        this.loopDuration = loopDuration;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLoveCount(String loveCount) {
        this.loveCount = loveCount;
    }

    public void setHahaCount(String hahaCount) {
        this.hahaCount = hahaCount;
    }

    public void setWowCount(String wowCount) {
        this.wowCount = wowCount;
    }

    public void setCareCount(String careCount) {
        this.careCount = careCount;
    }

    public void setAngryCount(String angryCount) {
        this.angryCount = angryCount;
    }

    public void setSadCount(String sadCount) {
        this.sadCount = sadCount;
    }

    public void setPlaysCount(String playsCount) {
        this.playsCount = playsCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
