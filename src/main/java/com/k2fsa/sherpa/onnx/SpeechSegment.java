package com.k2fsa.sherpa.onnx;

/**
 * One timed stretch of speech from the transcription: start and end in seconds from the start of
 * the video, the length between them, and the (English) text spoken.
 */
public class SpeechSegment {

    public final double startTime;
    public final double endTime;
    public final double duration;
    public final String text;

    public SpeechSegment(double startTime, double endTime, String text) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime - startTime;
        this.text = text;
    }
}
