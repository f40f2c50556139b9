package com.melvetia.abena.utils.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The messaging server's answer to a message: success and the message as stored. Its sender is
 * "-1" when the recipient isn't a user.
 */
public class MessageResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("messageBody")
    private MessageBody messageBody;

    public MessageResponse(boolean success, MessageBody messageBody) {
        this.success = success;
        this.messageBody = messageBody;
    }

    public boolean getSuccess() {
        return success;
    }

    public MessageBody getMessageBody() {
        return messageBody;
    }

    public static class MessageBody {
        @SerializedName("sender")
        private String sender;

        public String getSender() {
            return sender;
        }
    }
}
