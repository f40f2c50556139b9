// Stand-in for sherpa-onnx's OfflineTtsConfig (Tts.kt, a Kotlin data class whose fields all have
// defaults, so Java may build it empty). The stand-in OfflineTts loads no model, so it holds nothing.
package com.k2fsa.sherpa.onnx;

public class OfflineTtsConfig {

    public OfflineTtsConfig() {
    }
}
