package com.melvetia.abena.utils.model;

import com.google.gson.annotations.SerializedName;

/**
 * A message to send: the sender's and the recipient's numbers and the text.
 */
public class Message {
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;
    @SerializedName("body")
    private String body;

    public Message(String from, String to, String body) {
        this.from = from;
        this.to = to;
        this.body = body;
    }
}
