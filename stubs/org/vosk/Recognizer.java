// Stand-in for org.vosk.Recognizer (Vosk offline speech recognition, com.alphacephei:vosk-android,
// which is not served here; the desktop jar has no Arm library). It does not decode audio: it
// "hears" the phrases that a run gives it through Recognizer.say(text), in order. Audio fed to
// acceptWaveForm only moves time on: the first buffer after a phrase is said reports it as a
// partial result, the next one ends the utterance. Results have Vosk's JSON shapes:
// {"text" : "..."} and {"partial" : "..."}.
package org.vosk;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Recognizer {

    /** Phrases said and not yet heard, shared by all recognizers (one listens at a time). */
    private static final ConcurrentLinkedQueue<String> SAID = new ConcurrentLinkedQueue<>();

    /** The phrase being heard: shown as partial, not yet a result. */
    private String hearing;
    private String partial = "";
    private String result = "";

    public Recognizer(Model model, float sampleRate) throws IOException {
        if (model == null) {
            throw new IOException("Failed to create a recognizer: no model");
        }
        if (sampleRate <= 0) {
            throw new IOException("Failed to create a recognizer: sample rate " + sampleRate);
        }
    }

    /**
     * Makes the recognizer that is being fed audio hear this phrase, as if the user said it.
     * Called by a test or the start runner; the phrase waits until a recognizer takes it.
     */
    public static void say(String text) {
        if (text != null) {
            SAID.add(text);
        }
    }

    /**
     * Takes a buffer of 16-bit samples. Returns true when an utterance has ended, and its text is
     * then read with getResult; otherwise getPartialResult has the text so far.
     */
    public synchronized boolean acceptWaveForm(short[] data, int len) {
        if (hearing == null) {
            hearing = SAID.poll();
            partial = hearing != null ? hearing : "";
            return false;
        }
        result = hearing;
        hearing = null;
        partial = "";
        return true;
    }

    /** The ended utterance, {"text" : "..."}; empty text once it has been read. */
    public synchronized String getResult() {
        String text = result;
        result = "";
        return "{\"text\" : " + JSONObject.quote(text) + "}";
    }

    /** The utterance so far, {"partial" : "..."}. */
    public synchronized String getPartialResult() {
        return "{\"partial\" : " + JSONObject.quote(partial) + "}";
    }

    /** Ends what is being heard, when the audio stops: {"text" : "..."}. */
    public synchronized String getFinalResult() {
        String text = hearing != null ? hearing : "";
        hearing = null;
        partial = "";
        return "{\"text\" : " + JSONObject.quote(text) + "}";
    }
}
