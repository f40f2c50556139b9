// Stand-in for sherpa-onnx's OfflineTts (Tts.kt over the native sherpa-onnx-jni library, which is
// not served here and has no desktop build in the project). It does not speak: it renders the text
// as a signal of its length, one short tone per letter or digit (pitch from the character) and a
// pause per space or punctuation mark, at 22050 Hz. speed divides every duration, as upstream's
// speed does. The samples go to the callback in chunks, as upstream streams them, and come back as
// one GeneratedAudio.
package com.k2fsa.sherpa.onnx;

import android.content.res.AssetManager;

import java.util.Arrays;

public class OfflineTts {

    static final int SAMPLE_RATE = 22050;
    /** Seconds per letter and per pause at speed 1. */
    static final double LETTER_S = 0.06, PAUSE_S = 0.08;

    private final OfflineTtsConfig config;

    public OfflineTts(AssetManager assetManager, OfflineTtsConfig config) {
        this.config = config;
    }

    public OfflineTtsConfig getConfig() {
        return config;
    }

    public int sampleRate() {
        return SAMPLE_RATE;
    }

    public GeneratedAudio generateWithCallback(String text, int sid, float speed, Tts.TtsCallback callback) {
        if (speed <= 0) {
            speed = 1.0f;
        }
        int letter = (int) Math.round(SAMPLE_RATE * LETTER_S / speed);
        int pause = (int) Math.round(SAMPLE_RATE * PAUSE_S / speed);
        float[] all = new float[0];
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            boolean voiced = Character.isLetterOrDigit(ch);
            int len = voiced ? letter : pause;
            float[] chunk = new float[len];
            if (voiced) {
                double freq = 180 + (Character.toLowerCase(ch) % 32) * 12 + sid * 20;
                for (int k = 0; k < len; k++) {
                    double fade = Math.min(1.0, Math.min(k, len - k) / (SAMPLE_RATE * 0.005));
                    chunk[k] = (float) (0.3 * fade * Math.sin(2 * Math.PI * freq * k / SAMPLE_RATE));
                }
            }
            if (n + len > all.length) {
                all = Arrays.copyOf(all, Math.max(all.length * 2, n + len));
            }
            System.arraycopy(chunk, 0, all, n, len);
            n += len;
            if (callback != null) {
                Integer go = callback.invoke(chunk);
                if (go != null && go == 0) {
                    break;
                }
            }
        }
        return new GeneratedAudio(Arrays.copyOf(all, n), SAMPLE_RATE);
    }
}
