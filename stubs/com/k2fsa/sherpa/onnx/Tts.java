// Stand-in for the callback type of sherpa-onnx's Kotlin text-to-speech API (Tts.kt in
// com.k2fsa.sherpa.onnx; upstream ships it with its JNI library only through GitHub releases, not
// served here). OfflineTts.generateWithCallback hands each chunk of samples to invoke; a return of
// 1 goes on, 0 stops the generation.
package com.k2fsa.sherpa.onnx;

public class Tts {

    public interface TtsCallback {
        Integer invoke(float[] samples);
    }
}
