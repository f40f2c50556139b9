// Stand-in for sherpa-onnx's GeneratedAudio (Tts.kt): the samples of one synthesis and their rate.
// save(path) writes them as a 16-bit mono PCM WAV file, as upstream's native saveImpl does, and
// returns whether the file was written.
package com.k2fsa.sherpa.onnx;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GeneratedAudio {

    private final float[] samples;
    private final int sampleRate;

    public GeneratedAudio(float[] samples, int sampleRate) {
        this.samples = samples;
        this.sampleRate = sampleRate;
    }

    public float[] getSamples() {
        return samples;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public boolean save(String filename) {
        int dataSize = samples.length * 2;
        ByteBuffer buf = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        buf.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        buf.put("data".getBytes()).putInt(dataSize);
        for (float s : samples) {
            float c = Math.max(-1f, Math.min(1f, s));
            buf.putShort((short) Math.round(c * 32767));
        }
        try (FileOutputStream out = new FileOutputStream(filename)) {
            out.write(buf.array());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
