/*
 * Wraps a search reply: a message, a numeric status, and the list of Recording entries that Gson
 * fills from the "recording" key.
 */
package com.melvetia.abena.social.model.searchpianorec;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchRecResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("recording")
    private List<Recording> recording;

    @SerializedName("status")
    private int status;

    /**
     * This constructor leaves recording null, so getRecording returns null until setRecording runs
     * or Gson fills the field.
     */
    public SearchRecResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public List<Recording> getRecording() {
        return recording;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecording(List<Recording> recording) {
        this.recording = recording;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
