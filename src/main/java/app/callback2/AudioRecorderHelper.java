package app.callback2;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.melvetia.abena.utils.AppUtils;

import org.vosk.Recognizer;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records from the microphone into a recognizer on a background thread and reports to a
 * ResultListener on the main thread: onWarning gets each new partial result ({"partial" : ...}),
 * onResult each ended utterance ({"text" : ...}), onMessage the final result when listening is
 * stopped, onError a failing microphone. What the recognizer hears is kept as raw 16-bit PCM (16 kHz
 * mono, high byte first, as AppUtils.playRawAudioFile plays it), one file per listening, in
 * AppUtils.getAbenaStoragePath.
 */
public class AudioRecorderHelper {

    /** Seconds of audio per read. */
    private static final float BUFFER_SECONDS = 0.2f;

    private final Recognizer recognizer;
    private final int sampleRate;
    private final int bufferSize;
    private final AudioRecord recorder;
    private final Handler handler;
    /** Where the heard audio is kept; null without a context. */
    private final String keptFolder;

    private RecognizerThread thread;
    private volatile boolean paused;
    private boolean released;

    /**
     * The sample rate must be the recognizer's. Results are posted to the handler, or to the main
     * thread when it is null. Throws IOException when the microphone cannot be opened.
     */
    public AudioRecorderHelper(Context context, Recognizer recognizer, float sampleRate,
            Handler handler) throws IOException {
        this.recognizer = recognizer;
        this.sampleRate = (int) sampleRate;
        this.bufferSize = Math.round(this.sampleRate * BUFFER_SECONDS);
        Looper main = context != null ? context.getMainLooper() : Looper.getMainLooper();
        this.handler = handler != null ? handler : new Handler(main);
        this.keptFolder = context != null ? AppUtils.getAbenaStoragePath(context) : null;
        try {
            // Room for two reads, so a late read does not lose audio.
            recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, this.sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2 * 2);
        } catch (IllegalArgumentException e) {
            throw new IOException("Failed to open the microphone", e);
        } catch (SecurityException e) {
            throw new IOException("Failed to open the microphone", e);
        }
        if (recorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
            recorder.release();
            throw new IOException("Failed to initialize the recorder. Microphone might be already in use.");
        }
    }

    /**
     * Starts recording and recognizing. Returns false when already listening or released.
     */
    public synchronized boolean startListening(ResultListener listener) {
        if (thread != null || released) {
            return false;
        }
        thread = new RecognizerThread(listener);
        thread.start();
        return true;
    }

    /**
     * Stops recording; the final result is posted to onMessage. Returns false when not listening.
     */
    public boolean stop() {
        return stopThread(false);
    }

    /**
     * Stops recording without a final result. Returns false when not listening.
     */
    public boolean cancel() {
        return stopThread(true);
    }

    /**
     * Stops recording without a final result and frees the microphone. The helper can not
     * listen again.
     */
    public void shutdown() {
        stopThread(true);
        synchronized (this) {
            if (!released) {
                released = true;
                recorder.release();
            }
        }
    }

    /**
     * Same as shutdown.
     */
    public void release() {
        shutdown();
    }

    /**
     * While paused the microphone is still read, but the audio is dropped and nothing is heard.
     */
    public void setPause(boolean paused) {
        this.paused = paused;
    }

    /**
     * An inactive helper is paused.
     */
    public void setActive(boolean active) {
        setPause(!active);
    }

    /**
     * Stopped: as stop. Not stopped: nothing changes.
     */
    public void setStopped(boolean stopped) {
        if (stopped) {
            stop();
        }
    }

    /**
     * Ends the thread and waits for it, so whatever it posts is queued when this returns.
     */
    private boolean stopThread(boolean cancel) {
        RecognizerThread running;
        synchronized (this) {
            running = thread;
            thread = null;
        }
        if (running == null) {
            return false;
        }
        running.finish(cancel);
        if (running != Thread.currentThread()) {
            try {
                running.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    private final class RecognizerThread extends Thread {

        private final ResultListener listener;
        private volatile boolean finished;
        private volatile boolean cancelled;

        RecognizerThread(ResultListener listener) {
            this.listener = listener;
            setDaemon(true);
        }

        void finish(boolean cancel) {
            cancelled = cancel;
            finished = true;
            interrupt();
        }

        @Override
        public void run() {
            recorder.startRecording();
            if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                recorder.stop();
                postError(new IOException("Failed to start recording. Microphone might be already in use."));
                return;
            }
            short[] buffer = new short[bufferSize];
            DataOutputStream kept = null;
            try {
                if (keptFolder != null) {
                    new File(keptFolder).mkdirs();
                    kept = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(
                            new File(keptFolder, AppUtils.getFileTimestamp() + ".pcm"), true)));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            String lastPartial = null;
            long started = System.nanoTime();
            long samplesRead = 0;
            while (!finished) {
                int n = recorder.read(buffer, 0, buffer.length);
                if (finished) {
                    break;
                }
                if (n < 0) {
                    postError(new IOException("Failed to read from the microphone: " + n));
                    break;
                }
                samplesRead += n;
                if (!paused && n > 0) {
                    try {
                        for (int i = 0; kept != null && i < n; i++) {
                            kept.writeShort(buffer[i]);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (recognizer.acceptWaveForm(buffer, n)) {
                        post(Kind.RESULT, recognizer.getResult());
                        lastPartial = null;
                    } else {
                        String partial = recognizer.getPartialResult();
                        if (!partial.equals(lastPartial)) {
                            lastPartial = partial;
                            post(Kind.PARTIAL, partial);
                        }
                    }
                }
                // A microphone gives audio no faster than it is spoken. A source that returns at
                // once is read at that pace too.
                long aheadMs = samplesRead * 1000L / sampleRate
                        - (System.nanoTime() - started) / 1000000L;
                if (aheadMs > BUFFER_SECONDS * 1000) {
                    try {
                        Thread.sleep(aheadMs);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            recorder.stop();
            try {
                if (kept != null) {
                    kept.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!cancelled) {
                post(Kind.FINAL, recognizer.getFinalResult());
            }
        }

        private void post(final Kind kind, final String json) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }
                    switch (kind) {
                        case PARTIAL:
                            listener.onWarning(json);
                            break;
                        case RESULT:
                            listener.onResult(json);
                            break;
                        case FINAL:
                            listener.onMessage(json);
                            break;
                    }
                }
            });
        }

        private void postError(final Exception error) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(error);
                    }
                }
            });
        }
    }

    private enum Kind { PARTIAL, RESULT, FINAL }
}
