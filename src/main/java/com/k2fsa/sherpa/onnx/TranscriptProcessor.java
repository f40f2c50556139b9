package com.k2fsa.sherpa.onnx;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Turns a verbose_json transcription into the three lists VideoDubService works from: the speech
 * segments, the silence before each segment, and each segment's length. Silence d is the gap
 * between the end of segment d-1 (or the start of the video) and the start of segment d.
 */
public class TranscriptProcessor {

    /** End of the last segment taken, in seconds; carries over until resetProcessing. */
    private static double lastEndTime = 0;

    /**
     * Appends to the lists. Segments with no text are skipped, and their time counts as silence
     * before the next one.
     */
    public static void ProcessWhisperResponse(String responseBody, List<SpeechSegment> speechSegments,
                                              List<Double> silenceDurations, List<Double> speechDurations) throws JSONException {
        JSONObject response = new JSONObject(responseBody);
        JSONArray segments = response.optJSONArray("segments");
        if (segments == null) {
            return;
        }
        for (int i = 0; i < segments.length(); i++) {
            JSONObject segment = segments.getJSONObject(i);
            String text = segment.optString("text", "").trim();
            if (text.isEmpty()) {
                continue;
            }
            double start = segment.getDouble("start");
            double end = segment.getDouble("end");
            if (start < lastEndTime) {
                start = lastEndTime;
            }
            if (end < start) {
                end = start;
            }
            silenceDurations.add(start - lastEndTime);
            speechSegments.add(new SpeechSegment(start, end, text));
            speechDurations.add(end - start);
            lastEndTime = end;
        }
    }

    /** Makes the next transcription start from the beginning of its video. */
    public static void resetProcessing() {
        lastEndTime = 0;
    }
}
