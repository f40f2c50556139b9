// Stand-in for mobile-ffmpeg's LogMessage (com.arthenica:mobile-ffmpeg, not served): one log line and
// the execution it belongs to.
package com.arthenica.mobileffmpeg;

public class LogMessage {

    private final long executionId;
    private final String text;

    public LogMessage(long executionId, String text) {
        this.executionId = executionId;
        this.text = text;
    }

    public long getExecutionId() {
        return executionId;
    }

    public String getText() {
        return text;
    }
}
