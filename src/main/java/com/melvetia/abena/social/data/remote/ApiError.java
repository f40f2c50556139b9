package com.melvetia.abena.social.data.remote;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed call into a message and a status that the repositories put into their response
 * objects (new XResponse(error.message, error.status)). Callers only treat status 200 as success,
 * so every status given here is something else: the HTTP code for an HttpException, 0 when no
 * answer came from the server at all, 500 when an answer came but could not be read.
 */
public class ApiError {

    private static final int STATUS_NO_RESPONSE = 0;
    private static final int STATUS_BAD_RESPONSE = 500;

    public static class ErrorMessage {
        public String message;
        public int status;

        public ErrorMessage(String message, int status) {
            this.message = message;
            this.status = status;
        }
    }

    /**
     * For an exception caught while reading or parsing an error body (IOException,
     * JsonSyntaxException).
     */
    public static ErrorMessage getErrorFromException(Exception e) {
        return getErrorFromThrowable(e);
    }

    /**
     * For the Throwable given to Callback.onFailure.
     */
    public static ErrorMessage getErrorFromThrowable(Throwable t) {
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            String message = httpException.message();
            if (message == null || message.isEmpty()) {
                message = "The server answered with an error (" + httpException.code() + ").";
            }
            return new ErrorMessage(message, httpException.code());
        }
        if (t instanceof SocketTimeoutException) {
            return new ErrorMessage("The server took too long to answer. Please try again.", STATUS_NO_RESPONSE);
        }
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return new ErrorMessage("Could not reach the server. Please check your internet connection.", STATUS_NO_RESPONSE);
        }
        if (t instanceof IOException) {
            return new ErrorMessage("A network error occurred. Please try again.", STATUS_NO_RESPONSE);
        }
        if (t instanceof JsonParseException) {
            return new ErrorMessage("The server sent an answer that could not be read.", STATUS_BAD_RESPONSE);
        }
        return new ErrorMessage("Something went wrong. Please try again.", STATUS_BAD_RESPONSE);
    }
}
