/*
 * Dubs a video into another language. It copies the chosen video into app storage, extracts a
 * small Opus audio track, sends it for timed transcription, translates each speech segment and
 * voices each translation with the offline TTS engine. It then rebuilds the soundtrack and writes
 * a watermarked copy that is also inserted into the device's video collection. Each stage is an
 * asynchronous FFmpeg job, HTTP call or worker thread whose callback starts the next stage, and
 * per-segment loops advance shared counters and call themselves again. Progress goes out as a
 * package-local broadcast plus the foreground notification, and static flags expose whether a run
 * is processing or saved.
 */
package com.k2fsa.sherpa.onnx;

import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL;
import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.google.cloud.NoCredentials;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateOptions;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;

import app.database.ChatDao;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Foreground service that runs the whole pipeline. All per-run state (segment lists, translations,
 * counters, videoName, videoUri) lives in instance fields that convert resets at the start, so
 * only one run can use them at a time.
 */
public class VideoDubService extends Service {

    /**
     * Static status flags. IsProcessing is set true by convert and set false on success and on
     * most failure branches. IsSaved turns true only after a final FFmpeg output succeeds and its
     * gallery copy has been attempted.
     */
    public static boolean IsServiceConnected = false, IsSaved = false, IsProcessing = false;
    /**
     * Volatile because TTS worker threads write it while other threads may read it; true while the
     * offline engine is generating the first clip for a segment.
     */
    public static volatile boolean IsTTSGen = false;
    /**
     * Speed passed to the offline TTS for the first pass of every clip; it is public static, so
     * every instance shares the same value.
     */
    public static Float speed = 1.0f;
    /**
     * Content type of the chat-completion request bodies built in callGPTAPIDubTest.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * outputDir is built in onCreate and ends with a separator, so intermediate files are named by
     * plain concatenation such as outputDir + "0.wav". vidExtension names the temporary copy and
     * completes the gallery display name.
     */
    String outputDir, vidExtension = ".mp4";
    SharedPreferences sharedPrefs;
    Uri videoUri;
    /**
     * Filled by TranscriptProcessor from the transcription response. Index i of this list lines up
     * with translations[i], clip "i.wav" and gap "i_silence.wav".
     */
    private final List<SpeechSegment> speechSegments = new ArrayList<>();
    /**
     * Gap lengths in seconds; mergeAllWavFiles places gap i before speech clip i, and a list
     * shorter than the segments simply leaves the last clips without a leading gap.
     */
    private final List<Double> silenceDurations = new ArrayList<>();
    /**
     * Filled alongside speechSegments by TranscriptProcessor.
     */
    private final List<Double> speechDurations = new ArrayList<>();
    /**
     * Leading and trailing slashes make outputDir end in a separator once it is appended to the
     * external files path.
     */
    String rootDirName = "/dub/"; //a folder for the module processing videos in the app folder

    /**
     * One translated string per segment, appended in segment order by the translation callbacks
     * and read by onClickGenerate at index ttsCounter.
     */
    List<String> translations = new ArrayList<>();
    /**
     * dubCounter is the index of the segment being translated and ttsCounter the index of the clip
     * being voiced; each loop resets its counter to zero when it finishes.
     */
    int dubCounter = 0, ttsCounter = 0;
    /**
     * Shared client for the chat-completion calls; callWhisperAPI builds a separate client of its
     * own.
     */
    OkHttpClient client = new OkHttpClient();
    /**
     * Text handed to the TTS worker thread; it is overwritten for every clip and for every
     * regeneration.
     */
    String ttsText;

    /**
     * Index of the next silence file to generate; each successful FFmpeg job moves it on by one.
     */
    int silenceCounter = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but all of them hand back this same service instance,
        // which is how a bound client can call convertNew.
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        /**
         * Gives a bound client direct access to the running service object.
         */
        public VideoDubService getService() {
            return VideoDubService.this;
        }
    }

    /**
     * Resets the static flags and counters, prepares the working directory and routes FFmpeg log
     * output to logcat before any command runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        IsServiceConnected = false;
        IsSaved = false;
        IsProcessing = false;
        dubCounter = 0;
        ttsCounter = 0;
        rootDirName = "/dub/";
        // Intermediate and fallback output files all live under this app-specific external
        // directory.
        outputDir = getExternalFilesDir(null).getAbsolutePath() + rootDirName;
        try {
            File dir = new File(outputDir);
            if (!dir.exists()) {
                // The directory is only created when it is missing; any failure is printed and
                // onCreate carries on.
                AppUtils.ensureDirectory(outputDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        // Every FFmpeg log line is forwarded to logcat under the tag FFmpeg, which is the only
        // place detailed command errors appear.
        Config.enableLogCallback(new LogCallback() {
            @Override
            public void apply(LogMessage log) {
                Log.d("FFmpeg", log.getText());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the TTS and connection flags when the system tears the service down.
        super.onDestroy();
        IsTTSGen = false;
        IsServiceConnected = false;
    }

    String videoName;

    /**
     * Reads the three extras only when vidName is present; otherwise the fields keep their earlier
     * values. The service goes foreground before the work starts, and convert runs on a new thread
     * because its file copy is synchronous. START_NOT_STICKY means the system will not restart the
     * service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IsTTSGen = false;
        String videoUriString = null;
        if (intent != null && intent.hasExtra("vidName")) {
            videoName = intent.getStringExtra("vidName");
            vidExtension = intent.getStringExtra("vidExtension");
            videoUriString = intent.getStringExtra("videoUri");
        }
        if (videoUriString != null) {
            videoUri = Uri.parse(videoUriString);
        }
        startForegroundService();
        // convert returns after starting the first FFmpeg job; the rest of the pipeline continues
        // on FFmpeg, OkHttp and worker threads.
        new Thread(this::convert).start();
        return START_NOT_STICKY;
    }

    /**
     * Entry point for bound clients: sets the same fields onStartCommand fills from extras, then
     * runs convert on the caller's thread, so the file copy blocks that thread. It does not call
     * startForeground.
     */
    public void convertNew(String videoName, String vidExtension, Uri videoUri) {
        this.videoName = videoName;
        this.vidExtension = vidExtension;
        this.videoUri = videoUri;
        convert();
    }

    // Method to start the service in the foreground
    private void startForegroundService() {
        // Uses notification id 1, the same id updateNotification posts under, so every later
        // update replaces this notification.
        Notification notification = createNotification("Abena AI Video Converter", "Just a moment...");
        startForeground(1, notification); // This makes the service run in the foreground
    }

    // Method to stop the foreground service
    private void stopForegroundService() {
        stopForeground(true); // This removes the notification and stops the foreground service
    }

    // Create a notification to display progress to the user
    private Notification createNotification(String title, String message) {
        // Tapping the notification opens ChatActivity; CLEAR_TOP with SINGLE_TOP reuses an
        // existing instance at the top of the task instead of stacking a new one.
        Intent notificationIntent = new Intent(this, ChatActivity.class); // Activity that will open on tap
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Create a NotificationChannel for Android 8.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one passed to the builder below; creating a channel
            // that already exists only updates it, so calling this on every update is harmless.
            NotificationChannel channel = new NotificationChannel("dub_service_channel",
                    "Abena AI Video Converter", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        // Built with low importance and marked ongoing, so the user cannot swipe the progress
        // notification away.
        return new NotificationCompat.Builder(this, "dub_service_channel")
                .setContentTitle(title)  // Title of the notification
                .setContentText(message) // Message to display
                .setSmallIcon(R.drawable.notification_icon) // Small icon
                .setContentIntent(pendingIntent) // Make sure the notification opens the app
                .setColor(Color.WHITE) // Set the notification color
                .setOngoing(true) // Make the notification ongoing
                .build();
    }

    /**
     * Rebuilds the whole notification with the new text and re-posts it under id 1, replacing the
     * current one.
     */
    private void updateNotification(String message) {
        Notification notification = createNotification("Abena AI Video Converter", message);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(1, notification); // Send the new notification with the updated message
    }


    /**
     * First stage. It clears the per-run lists and counters, copies the source video to temp_input
     * plus vidExtension, and encodes its audio to output.ogg. On success the FFmpeg callback
     * starts callWhisperAPI.
     */
    private void convert() {
        IsSaved = false;
        IsProcessing = true;
        speechSegments.clear();
        silenceDurations.clear();
        speechDurations.clear();
        translations.clear();
        dubCounter = 0;
        ttsCounter = 0;
        silenceCounter = 0;

        // Fixed file name, overwritten on every run; callWhisperAPI uploads this exact path.
        File outputFile = new File(outputDir, "output" + ".ogg");
        // muteMultipleVideoSections rebuilds this same path from outputDir and vidExtension, so
        // vidExtension must not change while a run is in progress.
        File tempInputFile = new File(outputDir, "temp_input" + vidExtension);

        try {
            copyUriToFile(videoUri, tempInputFile);
        } catch (IOException e) {
            Log.e("ConvertVideo", "Failed to copy video Uri to temporary file", e);
            IsProcessing = false;
            return;
        }

        // Drops the video stream and encodes one mono channel with Opus at 12 kbit/s in voip mode,
        // keeping the upload small; -y overwrites the file from any earlier run.
        String[] ffmpegCommand = {
                "-y",
                "-i", tempInputFile.getAbsolutePath(),
                "-vn",
                "-ac", "1",
                "-c:a", "libopus",
                "-b:a", "12k",
                "-application", "voip",
                outputFile.getAbsolutePath()
        };

        // The callback runs on an FFmpeg thread, so callWhisperAPI and everything after it start
        // off the thread that called convert.
        FFmpeg.executeAsync(ffmpegCommand, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                if (returnCode == RETURN_CODE_SUCCESS) {
                    sendUpdate("Step 3/5... Conjuring Some Magic...");
                    callWhisperAPI();
                } else if (returnCode == RETURN_CODE_CANCEL) {
                    Log.d("now", "canceled");
                } else {
                    Log.d("now", "failed");
                    IsProcessing = false;
                }
            }
        });
    }

    /**
     * Streams the content URI into dest in 1 KB chunks through the content resolver. If the
     * resolver returns no stream, dest is still created and left empty.
     */
    private void copyUriToFile(Uri uri, File dest) throws IOException {
        sendUpdate("Step 2/5... Checking Video file (Offline)...");
        InputStream inputStream = getContentResolver().openInputStream(uri);
        OutputStream outputStream = new FileOutputStream(dest);
        if (inputStream != null) {
            byte[] buffer = new byte[1024];
            int length;
            // A read of zero or -1 ends the copy.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            inputStream.close();
        }
        outputStream.close();
    }

    /**
     * Makes one silent WAV per gap, one FFmpeg job at a time. Each success increments
     * silenceCounter and calls this method again; the chain stops when the counter reaches the
     * list size or a job fails. It runs in parallel with the translation and TTS stages.
     */
    private void createAllEmptyWavFiles() {
        if (silenceDurations.size() == 0) return;
        if (silenceCounter >= silenceDurations.size()) return;

        // Gaps shorter than half a second are padded to it: 0.2 becomes 0.5 and 1.3 stays 1.3.
        Double silenceD = silenceDurations.get(silenceCounter), duration;
        if (silenceD < 0.5) {
            //minimum silence duration of 0.5 seconds
            duration = 0.5;
        } else duration = silenceD;

        // Named "<index>_silence.wav" so mergeAllWavFiles can rebuild the path from the segment
        // index.
        String outputFilePath = outputDir + silenceCounter + "_silence.wav";
        // Silence is made at 16 kHz stereo, the same format resampleTTSAudio gives speech clips,
        // because the concat step copies streams without re-encoding and needs matching
        // parameters.
        String[] ffmpegCommand = {
                "-y",
                "-f", "lavfi",               // Specifies a virtual input format
                "-i", "anullsrc=r=16000:cl=stereo", // Generates a stereo silent audio source at 16 kHz
                "-t", duration + "",               // Sets the duration of the output file in seconds
                outputFilePath
        };

        FFmpeg.executeAsync(ffmpegCommand, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                if (returnCode == RETURN_CODE_SUCCESS) {
                    silenceCounter += 1;
                    createAllEmptyWavFiles();
                }
            }
        });
    }

    /**
     * Interleaves gaps and speech clips into one track. For example, with 3 segments and 2 gaps
     * the list is 0_silence, 0, 1_silence, 1, 2. It then concatenates them into output.wav and
     * hands off to superimposeNewAudioOntoVideo.
     */
    private void mergeAllWavFiles() {
        List<String> wavFilePaths = new ArrayList<>();
        // Define the output file path for merged WAV
        for (int d = 0; d < speechSegments.size(); d++) {
            if (d < silenceDurations.size()) wavFilePaths.add(outputDir + d + "_silence.wav");
            wavFilePaths.add(outputDir + d + ".wav");
        }

        // A null path means the list file could not be written, and the else branch ends the run.
        String wavListPath = createFileList(wavFilePaths, outputDir);
        String outputMergeFilePath = new File(outputDir, "output" + ".wav").getAbsolutePath();
        if (wavListPath != null) {
            // The concat demuxer reads the list file; -safe 0 lets it accept absolute paths, and
            // -c copy works only because every input shares the 16 kHz stereo format.
            String[] ffmpegMergeCommand = {
                    "-y",
                    "-f", "concat",
                    "-safe", "0",
                    "-i", wavListPath,
                    "-c", "copy",
                    outputMergeFilePath
            };
            FFmpeg.executeAsync(ffmpegMergeCommand, new ExecuteCallback() {
                @Override
                public void apply(long executionId, int returnCode) {
                    if (returnCode == RETURN_CODE_SUCCESS) {
                        Log.d("FFmpeg", "WAV files merged successfully into " + outputMergeFilePath);
                        // The mixing job is started before the intermediate clips are deleted; it
                        // reads only output.wav and the muted video, so removing the per-segment
                        // files does not affect it.
                        superimposeNewAudioOntoVideo();
                        try {
                            //cleanup silence and dub audio
                            for (int d = 0; d < speechSegments.size(); d++) {
                                if (d < silenceDurations.size())
                                    new File(outputDir + d + "_silence.wav").delete();
                                new File(outputDir + d + ".wav").delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (returnCode == RETURN_CODE_CANCEL) {
                        Log.d("FFmpeg", "WAV file merging canceled.");
                        IsProcessing = false;
                    } else {
                        Log.d("FFmpeg", "Failed to merge WAV files.");
                        IsProcessing = false;
                    }
                }
            });
        } else {
            Log.e("FFmpeg", "Failed to create file list for merging.");
            IsProcessing = false;
        }
    }

    /**
     * Writes one "file '<path>'" line per entry, the format the concat demuxer expects,
     * overwriting file_list.txt. It returns the list's absolute path, or null on any exception.
     */
    private String createFileList(List<String> wavFilePaths, String outputDir) {
        try {
            File listFile = new File(outputDir, "file_list.txt");
            FileWriter writer = new FileWriter(listFile);
            for (String filePath : wavFilePaths) {
                writer.write("file '" + filePath + "'\n");
            }
            writer.close();
            return listFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Mixes the muted original audio with the dubbed track: amix duration=first keeps the length
     * of the video's own audio, the video stream is copied, and the mix is encoded to AAC. The
     * result, imp_<videoName>, is passed to addWatermarkToVideo.
     */
    private void superimposeNewAudioOntoVideo() {
        // Same file name muteMultipleVideoSections writes, so that job must have finished first,
        // which the callback chain guarantees.
        String outputMuteFilePath = outputDir + 1 + "_mutedSections.mp4";
        String audioPath = outputDir + "output.wav";
        // Intermediate result that only the watermark step reads.
        String outputVidPath = outputDir + "imp_" + videoName; //imposed video

        // FFmpeg command to overlay/replace the audio in the video
        String[] ffmpegCommand = {
                "-y",
                "-i", outputMuteFilePath,   // Input video
                "-i", audioPath,       // Input audio
                "-filter_complex", "[0:a][1:a]amix=inputs=2:duration=first[a]", // Mix audio tracks
                "-map", "0:v",                 // Map video from the first input
                "-map", "[a]",                 // Map audio from the filter
                "-c:v", "copy",                // Copy video codec
                "-c:a", "aac",                 // Encode audio to AAC
                "-shortest",                   // Cut to the shortest input
                outputVidPath
        };

        FFmpeg.executeAsync(ffmpegCommand, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // The watermark step runs only after the mix succeeds; any other return code ends
                // the run.
                if (returnCode == RETURN_CODE_SUCCESS) {
                    Log.d("FFmpeg", "Audio superimposed onto video successfully.");
                    addWatermarkToVideo(outputVidPath);
                } else {
                    IsProcessing = false;
                }
            }
        });
    }

    /**
     * Same mix as superimposeNewAudioOntoVideo, but it writes directly to the public Download
     * folder with no watermark. The output path is assigned to VidSavedPath inside the argument
     * array, so saveVideoToGallery later reads that file.
     */
    private void superimposeNewAudioOntoVideoNoWatermark() {
        String outputMuteFilePath = outputDir + 1 + "_mutedSections.mp4";

        String audioPath = outputDir + "output.wav";

        // FFmpeg command to overlay/replace the audio in the video
        String[] ffmpegCommand = {
                "-y",
                "-i", outputMuteFilePath,   // Input video
                "-i", audioPath,       // Input audio
                "-filter_complex", "[0:a][1:a]amix=inputs=2:duration=first[a]", // Mix audio tracks
                "-map", "0:v",                 // Map video from the first input
                "-map", "[a]",                 // Map audio from the filter
                "-c:v", "copy",                // Copy video codec
                "-c:a", "aac",                 // Encode audio to AAC
                "-shortest",                   // Cut to the shortest input
                VideoDubDialogFragment.VidSavedPath =
                        Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/Download/abena_ai_dub_" + videoName
        };

        FFmpeg.executeAsync(ffmpegCommand, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // Success runs the same finishing steps as the watermark path: usage bookkeeping,
                // gallery copy, flags, final message.
                if (returnCode == RETURN_CODE_SUCCESS) {
                    Log.d("FFmpeg", "Audio superimposed onto video successfully.");
                    recordFeatureUsage();
                    trackCreditFeatureUsage();
                    saveVideoToGallery();
                    IsSaved = true;
                    IsProcessing = false;
                    sendUpdate("Success! Video saved in your Gallery as abena_ai_dub_"+videoName);
                } else {
                    Log.d("FFmpeg", "Failed to save in Downloads folder, attempting fallback...");
                    // If writing to Download fails, the same mix is retried into the app
                    // directory.
                    superimposeNewAudioOntoVideoAppDirNoWatermark(outputMuteFilePath,audioPath);
                }
            }
        });
    }

    /**
     * Fallback mix that writes abena_ai_dub_<videoName> under outputDir and points VidSavedPath at
     * it, then finishes like the other success paths.
     */
    private void superimposeNewAudioOntoVideoAppDirNoWatermark(String videoPath, String audioPath) {

        // FFmpeg command to overlay/replace the audio in the video
        String[] ffmpegCommand = {
                "-y",
                "-i", videoPath,   // Input video
                "-i", audioPath,       // Input audio
                "-filter_complex", "[0:a][1:a]amix=inputs=2:duration=first[a]", // Mix audio tracks
                "-map", "0:v",                 // Map video from the first input
                "-map", "[a]",                 // Map audio from the filter
                "-c:v", "copy",                // Copy video codec
                "-c:a", "aac",                 // Encode audio to AAC
                "-shortest",                   // Cut to the shortest input
                VideoDubDialogFragment.VidSavedPath =
                        outputDir + "abena_ai_dub_" + videoName
        };

        FFmpeg.executeAsync(ffmpegCommand, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                if (returnCode == RETURN_CODE_SUCCESS) {
                    recordFeatureUsage();
                    trackCreditFeatureUsage();
                    saveVideoToGallery();
                    IsSaved = true;
                    IsProcessing = false;
                    sendUpdate("Success! Video saved in your Gallery as abena_ai_dub_"+videoName);
                } else {
                    Log.d("FFmpeg", "Failed to superimpose audio onto video.");
                }
            }
        });
    }

    private void addWatermarkToVideo(String inputFilePath) {
        // VidSavedPath is set before any work so that saveVideoToGallery copies this file on
        // success; each fallback overwrites it with its own output path.
        VideoDubDialogFragment.VidSavedPath =
                Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/Download/abena_ai_dub_" + videoName;
        // Get the video dimensions
        int[] dimensions = getVideoDimensions(inputFilePath);
        // getVideoDimensions parses metadata strings, so a file that reports no width or height
        // makes it throw here.
        int videoWidth = dimensions[0];
        int videoHeight = dimensions[1];

        // Copy the watermark to the external files directory
        String watermarkImagePath = copyWatermarkToExternalFiles();
        // The watermark asset is copied into outputDir once and reused on later runs.
        if (watermarkImagePath == null) {
            Log.e("Watermark", "Failed to locate watermark image.");
            IsProcessing = false;
            return;
        }

        // Load and scale the watermark image
        Bitmap originalWatermarkBitmap = BitmapFactory.decodeFile(watermarkImagePath);
        // decodeFile gives null when the file is missing or cannot be decoded; the fallback then
        // overlays the unscaled image at a fixed spot.
        if (originalWatermarkBitmap == null) {
            Log.e("Watermark", "Failed to load watermark image.");
            fallBackAddWatermarkToVideoAppDir(inputFilePath);
            return;
        }

        // Scaled to a quarter of the video width with its aspect ratio kept; see scaleWatermark.
        Bitmap scaledWatermarkBitmap = scaleWatermark(originalWatermarkBitmap, videoWidth, videoHeight);

        // Save the scaled watermark to a new file
        String scaledWatermarkPath = outputDir + "/scaled_watermark.png";
        // A null result means the PNG could not be written, which also sends the video to the
        // fallback.
        scaledWatermarkPath = saveScaledWatermark(scaledWatermarkBitmap, scaledWatermarkPath);

        if (scaledWatermarkPath == null) {
            Log.e("Watermark", "Failed to save scaled watermark.");
            fallBackAddWatermarkToVideoAppDir(inputFilePath);
            return;
        }

        // Define the margin for watermark placement
        int margin = videoWidth / 20;
        // Margins are 5% of each dimension, e.g. 64 and 36 pixels for 1280x720. The overlay below
        // repeats a 40-second cycle on mod(t,40): up to 10 s top right, up to 20 s bottom left, up
        // to 30 s top right, then top left. At t=45, mod gives 5, so the logo is top right. Commas
        // inside the expressions are escaped because bare commas separate filters in a
        // filtergraph.
        int verticalMargin = videoHeight / 20;

        // Construct the FFmpeg command for video watermarking
        String[] ffmpegCommand = {
                "-y",                                           // Overwrite output files without asking
                "-i", inputFilePath,                            // Input video file
                "-i", scaledWatermarkPath,                      // Watermark image file
                "-filter_complex", "[0:v][1:v]overlay='if(lte(mod(t\\,40)\\,10)\\," +
                "W-w-" + margin + "\\," + // Right
                "if(lte(mod(t\\,40)\\,20)\\," +
                margin + "\\," + // Left
                "if(lte(mod(t\\,40)\\,30)\\," +
                "W-w-" + margin + "\\," + // Right
                margin + ")))'" + // Left
                ":" +
                "if(lte(mod(t\\,40)\\,10)\\," +
                verticalMargin + "\\," + // Top
                "if(lte(mod(t\\,40)\\,20)\\," +
                "H-h-" + verticalMargin + "\\," + // Bottom
                "if(lte(mod(t\\,40)\\,30)\\," +
                verticalMargin + "\\," + // Top
                verticalMargin + ")))", // Top
                "-c:v", "mpeg4",                                // Video codec
                "-qscale:v", "5",                               // Set the quality level (1-31) lower is better (1 is best)
                "-b:v", "1000k",
                "-c:a", "copy",                                 // Copy audio stream without re-encoding
                VideoDubDialogFragment.VidSavedPath              // Output file with watermark
        };

        // Execute the FFmpeg command
        FFmpeg.executeAsync(ffmpegCommand, new ExecuteCallback() {
            // Video is re-encoded with the mpeg4 encoder at quantizer 5 and a 1000k bitrate
            // target, while the AAC audio from the mix is copied unchanged.
            @Override
            public void apply(long executionId, int returnCode) {
                // Check the return code to determine the success or failure of the operation
                if (returnCode == RETURN_CODE_SUCCESS) {
                    // Success
                    Log.d("FFmpeg", "Watermark added successfully.");
                    recordFeatureUsage();
                    trackCreditFeatureUsage();
                    saveVideoToGallery();
                    IsSaved = true;
                    IsProcessing = false;
                    sendUpdate("Success! Video saved in your Gallery as abena_ai_dub_"+videoName);
                } else {
                    // Failure
                    Log.d("FFmpeg", "Failed to add watermark.");
                    // Any failure, including a cancel, retries with the simpler fixed-position
                    // overlay written under outputDir.
                    fallBackAddWatermarkToVideoAppDir(inputFilePath);
                }
            }
        });
    }

    /**
     * Simpler watermark pass: unscaled image pinned 10 pixels from the top-right corner, default
     * video encoder, audio copied. The output goes to outputDir, and VidSavedPath is updated to
     * match. Failure here ends the run.
     */
    private void fallBackAddWatermarkToVideoAppDir(String inputFilePath) {
        VideoDubDialogFragment.VidSavedPath = outputDir + "abena_ai_dub_" + videoName;
        String watermarkImagePath = copyWatermarkToExternalFiles();
        // FFmpeg command to add a watermark to the top right of the video
        String[] ffmpegCommand = {
                "-y",  // Overwrite output files without asking
                "-i", inputFilePath,  // Input video file
                "-i", watermarkImagePath,  // Watermark image file
                "-filter_complex", "overlay=W-w-10:10",  // Position watermark at top-right (10 pixels margin)
                "-codec:a", "copy",  // Copy audio stream without re-encoding
                VideoDubDialogFragment.VidSavedPath  // Output file with watermark
        };

        // Execute the FFmpeg command
        FFmpeg.executeAsync(ffmpegCommand, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // Check the return code to determine the success or failure of the operation
                if (returnCode == RETURN_CODE_SUCCESS) {
                    // Success
                    Log.d("FFmpeg", "Watermark added successfully.");
                    recordFeatureUsage();
                    trackCreditFeatureUsage();
                    saveVideoToGallery();
                    IsSaved = true;
                    IsProcessing = false;
                    sendUpdate("Success! Video saved in your Gallery as abena_ai_dub_"+videoName);
                } else {
                    // Failure
                    Log.d("FFmpeg", "Failed to add watermark.");
                    IsProcessing = false;
                }
            }
        });
    }

    /**
     * Reads the stored width and height from the file's metadata through MediaMetadataRetriever.
     * The retriever is released before returning, and a release error is only printed.
     */
    private int[] getVideoDimensions(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(filePath);

        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new int[]{width, height};
    }

    private Bitmap scaleWatermark(Bitmap originalBitmap, int videoWidth, int videoHeight) {
        // Calculate the desired width and height of the watermark
        int desiredWidth = videoWidth / 4; // 1/4 of the video width
        // Width over height of the source image; desired height = desired width / ratio.
        float aspectRatio = (float) originalBitmap.getWidth() / originalBitmap.getHeight();
        int desiredHeight = Math.round(desiredWidth / aspectRatio);

        // Scale the watermark bitmap
        return Bitmap.createScaledBitmap(originalBitmap, desiredWidth, desiredHeight, false);
    }

    /**
     * Writes the bitmap as PNG, where the quality value 100 has no effect because PNG is lossless.
     * Returns the absolute path, or null when the file cannot be written.
     */
    private String saveScaledWatermark(Bitmap scaledBitmap, String filePath) {
        File scaledFile = new File(filePath);
        try (FileOutputStream fos = new FileOutputStream(scaledFile)) {
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            Log.e("Watermark", "Failed to save scaled watermark.", e);
            return null;
        }
        return scaledFile.getAbsolutePath();
    }

    /**
     * Case-insensitive check: "Clip.MP4" with ".mp4" is returned unchanged, while "clip" becomes
     * "clip.mp4".
     */
    private String addExtensionIfMissing(String videoName, String vidExtension) {
        if (videoName.toLowerCase().endsWith(vidExtension.toLowerCase())) {
            return videoName;
        } else return videoName + vidExtension;
    }

    /**
     * Inserts a row into the video collection under a folder in Movies and copies the file at
     * VidSavedPath into it. If the insert returns no URI, nothing is copied; I/O errors are only
     * printed, so callers still set IsSaved afterwards.
     */
    private void saveVideoToGallery() {

        ContentResolver resolver = getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Video.Media.TITLE, "abena_ai_dub_" + videoName);
        // The display name gets the extension when it is missing so the gallery entry carries a
        // file extension.
        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, "abena_ai_dub_" + addExtensionIfMissing(videoName, vidExtension));
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // DATE_ADDED is stored in seconds, hence the division of the millisecond clock by 1000.
        contentValues.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        // RELATIVE_PATH is a scoped-storage column, so the file lands in a subfolder of the shared
        // Movies directory.
        contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/AbenaAI");

        Uri videoUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (videoUri != null) {
            try (OutputStream out = resolver.openOutputStream(videoUri)) {
                if (out != null) {
                    File videoFile = new File(VideoDubDialogFragment.VidSavedPath);
                    try (FileInputStream in = new FileInputStream(videoFile)) {
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = in.read(buffer)) != -1) {
                            out.write(buffer, 0, length);
                        }
                    }
                    out.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the watermark asset to outputDir only when no copy exists yet and always returns the
     * path, even when the copy failed, so callers learn of a failure only when they decode the
     * file.
     */
    private String copyWatermarkToExternalFiles() {
        String watermarkPath = outputDir + "/watermark.png";
        File watermarkFile = new File(watermarkPath);
        if (!watermarkFile.exists()) {
            try {
                InputStream in = getAssets().open("watermark.png");
                OutputStream out = new FileOutputStream(watermarkPath);
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return watermarkPath;
    }

    /**
     * Stores the wall-clock time in milliseconds of the latest successful save under lastUseTime.
     */
    public void recordFeatureUsage() {
        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong("lastUseTime", currentTime);
        editor.apply();
    }

    /**
     * Paid credits are used up before free uses are counted. Example: credit 3 becomes 2 and the
     * usage count is unchanged. With credit 0 and a count of 49, the count becomes 50, which sets
     * buyCredit, clears purchasedTTS and raises the dialog's static IsBuyCredit flag.
     */
    private void trackCreditFeatureUsage() {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        int usageCnt = sharedPrefs.getInt("feature_usage_count", 0);
        int credit = sharedPrefs.getInt("credit_count", 0);
        if (credit > 0) {
            credit -= 1;
            editor.putInt("credit_count", credit);
        } else {
            usageCnt = usageCnt + 1;
            if (usageCnt >= 50) {
                editor.putBoolean("buyCredit", true);
                editor.putBoolean("purchasedTTS", false);
                VideoDubDialogFragment.IsBuyCredit = true;
            }
            editor.putInt("feature_usage_count", usageCnt);
        }
        editor.apply();
    }

    /**
     * Reads the duration in milliseconds and converts it to seconds, e.g. 2350 ms gives 2.35. Any
     * failure, including missing metadata, is printed and yields 0.0. The retriever is always
     * released.
     */
    public static double getAudioFileDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            double durationInSeconds = Long.parseLong(durationStr) / 1000.0;  // Convert milliseconds to seconds
            return durationInSeconds;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 0.0;
    }

    /**
     * Uploads output.ogg as a multipart form with segment-level timestamps and verbose JSON
     * output, so each segment in the response has start and end times. On success the response
     * fills the segment lists and starts both the silence chain and the translation loop.
     */
    void callWhisperAPI() {

        // In Pidgin mode, a missing key stops the run before any upload, with a message asking the
        // user to retry.
        if (ChatActivity.isPidgin) {
            if (ChatActivity.openAiKey == null || ChatActivity.openAiKey.isEmpty()) {
                sendUpdate("Check your connection & try again");
                return;
            }
        }

        File audioFile = new File(outputDir + "/output.ogg");
        OkHttpClient client = new OkHttpClient();

        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", audioFile.getName(), RequestBody.create(audioFile, MediaType.parse("audio/ogg")))
                .addFormDataPart("timestamp_granularities[]", "segment")
                .addFormDataPart("model", "whisper-1")
                .addFormDataPart("response_format", "verbose_json")
                .addFormDataPart("task", "translate")
                .build();

        Request request = new Request.Builder()
                .url(openAiBaseUrl() + "/v1/audio/transcriptions")
                .header("Authorization", "Bearer " + ChatActivity.openAiKey)
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendUpdate("Connection failed. Please try again");
                IsProcessing = false;
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        try {
                            String responseBody = response.body().string();
                            // Fills speechSegments, silenceDurations and speechDurations from the
                            // JSON before anything below reads them.
                            TranscriptProcessor.ProcessWhisperResponse(responseBody, speechSegments, silenceDurations, speechDurations);
                            TranscriptProcessor.resetProcessing();
                            // Silence files are generated in the background while translation
                            // proceeds; both chains only meet in mergeAllWavFiles.
                            createAllEmptyWavFiles();
                            // Twi goes through the local cache and an online translation service,
                            // and every other mode through the chat-completion loop; both end in
                            // onClickGenerate.
                            if (ChatActivity.isTwi) translateEngToTwi();
                            else callGPTAPIDubTest();

                        } catch (Exception e) {
                            e.printStackTrace();
                            IsProcessing = false;
                        }
                    } else {
                        // A non-success status closes the response and ends the run with a retry
                        // message.
                        response.close();
                        sendUpdate("Connection failed. Please try again");
                        IsProcessing = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    IsProcessing = false;
                }
            }
        });
    }

    /**
     * Translation loop for Twi, one segment per call. It first looks the English text up in the
     * local chat database, where column 1 holds the cached translation. On a miss it translates
     * online on a new thread and caches the result. Each success appends to translations,
     * increments dubCounter and calls itself again; past the last segment the counter resets and
     * TTS begins.
     */
    private void translateEngToTwi() {
        sendUpdate("Step 4/5... Weaving Words Together...");
        if (dubCounter >= speechSegments.size()) {
            dubCounter = 0;
            onClickGenerate();
        } else {
            String question = speechSegments.get(dubCounter).text;
            try {
                ChatDao chatDao = new ChatDao(this);
                chatDao.openWritableDatabase();
                Cursor cursor = chatDao.getTwiTransByEng(question);
                // A cached empty translation counts as a miss and falls through to the online
                // request.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String translation = cursor.getString(1);
                    if (translation != null && !translation.isEmpty()) {
                        translations.add(translation);
                        dubCounter += 1;
                        // On a cache hit the next segment is handled by this recursive call on the
                        // same thread.
                        translateEngToTwi();
                        cursor.close();
                        chatDao.close();
                        return;
                    }
                }
                cursor.close();
                chatDao.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Not cached locally, translate online
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("X-Android-Package", getPackageName());
                        // Package name and signing certificate are sent with each request, the
                        // headers Android-restricted Google API keys are checked against.
                        headers.put("X-Android-Cert", AppUtils.getAppSignature(VideoDubService.this));
                        TranslateOptions.Builder options = TranslateOptions.newBuilder().setApiKey(ChatActivity.translateKey).setHeaderProvider(() -> headers);
                        // The setting abena.translateHost points the client at another server,
                        // such as the stand-in on this machine; without it Google's is used.
                        String host = System.getProperty("abena.translateHost");
                        if (host != null && !host.isEmpty()) {
                            options.setHost(host).setCredentials(NoCredentials.getInstance());
                        }
                        // A new client is built for every segment; the source is fixed to English
                        // and the target code is passed as written.
                        String translation = options.build().getService()
                                .translate(question, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage("ak"))
                                .getTranslatedText();
                        if (translation != null && !translation.isEmpty()) {
                            translations.add(translation);
                            dubCounter += 1;
                            translateEngToTwi();
                            // The new pair is stored through AppUtils.storeEntry only after the
                            // next segment has been started.
                            AppUtils.storeEntry(VideoDubService.this, translation, question);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        IsProcessing = false;
                    }
                }
            }).start();
        }
    }

    /**
     * Chat-completion translation loop, one segment per request. Each request carries a system
     * message, up to two earlier user/assistant turns kept in SharedPreferences, and the new
     * segment text. On success it appends the reply to translations, shifts the stored turns and
     * recurses; past the last segment it resets dubCounter and starts TTS.
     */
    void callGPTAPIDubTest() {
        sendUpdate("Step 4/5... Weaving Words Together...");
        if (dubCounter >= speechSegments.size()) {
            dubCounter = 0;
            onClickGenerate();
        } else {
            String question = speechSegments.get(dubCounter).text;

            // Create a JSON object for the request body
            JSONObject jsonBody = new JSONObject();
            try {
                // The model field is set only in Twi or Pidgin mode; otherwise the request has no
                // model.
                if (ChatActivity.isTwi) jsonBody.put("model", ChatActivity.twiModel);
                else if (ChatActivity.isPidgin) jsonBody.put("model", ChatActivity.pidginModel);
                JSONArray messagesArray = new JSONArray();

                JSONObject systemMessage = new JSONObject();
                systemMessage.put("role", "system");
                // Only Pidgin mode adds instructions; the first segment gets the opening prompt
                // and later ones the continuation prompt. In other modes the system message has a
                // role but no content.
                if (ChatActivity.isPidgin) {
                    if (dubCounter == 0) {
                        systemMessage.put("content", "You are an English-to-Ghanaian Pidgin translator. Translate the provided English text strictly into Ghanaian Pidgin, not Nigerian Pidgin. The text comes from video transcriptions generated by speech recognition, so ensure your translation fits the entire context. This translation will be used for video dubbing, so do not add any comments or additional information. Only translate and ensure proper punctuation (periods and commas only) where needed.");
                    } else {
                        systemMessage.put("content", "Continue translating, using the previous input and translation as context. You are an English-to-Ghanaian Pidgin translator. Translate strictly into Ghanaian Pidgin, not Nigerian Pidgin. The text is from video transcriptions, so maintain the context. Do not add any comments or information, as the translation will be used for video dubbing. Ensure proper punctuation (periods and commas only) where needed.");
                    }
                }
                messagesArray.put(systemMessage);

                // Stored turns outlive a run because convert does not clear them, so the first
                // segment of a new video can be sent with turns from an earlier one.
                String previousInput = getGPTMessage("previousUserMessage");
                String previousAssistantReply = getGPTMessage("previousAssistantMessage");
                if (previousInput != null) {
                    addMessage(messagesArray, "user", previousInput);
                }
                if (previousAssistantReply != null) {
                    addMessage(messagesArray, "assistant", previousAssistantReply);
                }

                String latestInput = getGPTMessage("latestUserMessage");
                String latestAssistantReply = getGPTMessage("latestAssistantMessage");
                if (latestInput != null) {
                    addMessage(messagesArray, "user", latestInput);
                }
                if (latestAssistantReply != null) {
                    addMessage(messagesArray, "assistant", latestAssistantReply);
                }

                // The current segment always comes last, after the oldest and then the newest
                // stored turn.
                addMessage(messagesArray, "user", question);

                jsonBody.put("messages", messagesArray);
                // Temperature 0 keeps replies as repeatable as the service allows; max_tokens caps
                // the length of each reply.
                jsonBody.put("max_tokens", 2000);
                jsonBody.put("temperature", 0);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // If building the JSON failed, the partially filled object is still sent.
            RequestBody body = RequestBody.create(jsonBody.toString(), JSON);

            Request request = new Request.Builder()
                    .url(openAiBaseUrl() + "/v1/chat/completions")
                    .header("Authorization", "Bearer " + ChatActivity.openAiKey)
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendUpdate("Connection failed. Please try again");
                    IsProcessing = false;
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject responseData = new JSONObject(response.body().string());
                                JSONArray choices = responseData.getJSONArray("choices");
                                // Only the first choice is used.
                                JSONObject chatGPTResponse = choices.getJSONObject(0);
                                JSONObject choiceMessage = chatGPTResponse.getJSONObject("message");
                                String responseText = choiceMessage.getString("content");

                                // The latest pair must be read before it is overwritten, so it can
                                // move into the previous slots. With turns A and B stored, after
                                // segment C the previous pair is B and the latest is C.
                                String prevInput = getGPTMessage("latestUserMessage");
                                String prevText = getGPTMessage("latestAssistantMessage");

                                storeGPTMessage("previousUserMessage", prevInput);
                                storeGPTMessage("previousAssistantMessage", prevText);
                                storeGPTMessage("latestUserMessage", question);
                                // apply writes the preferences asynchronously but updates the
                                // in-memory values at once, so the next recursive call already
                                // sees the shifted pair.
                                storeGPTMessage("latestAssistantMessage", responseText);

                                translations.add(responseText);
                                Log.d("now", responseText);

                                dubCounter += 1;
                                callGPTAPIDubTest();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                IsProcessing = false;
                            }
                        } else {
                            response.close();
                            sendUpdate("Connection failed. Please try again");
                            IsProcessing = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        IsProcessing = false;
                    }
                }
            });
        }
    }

    /**
     * The transcription and chat-completion server. The setting abena.openAiHost points it at
     * another server, such as the stand-in on this machine; without it OpenAI's is used.
     */
    static String openAiBaseUrl() {
        // Any non-empty system property overrides the default host.
        String host = System.getProperty("abena.openAiHost");
        return host != null && !host.isEmpty() ? host : "https://api.openai.com";
    }

    /**
     * Keys get the suffix "_dub" so these turns stay apart from other preference entries; returns
     * null when a key was never stored.
     */
    private String getGPTMessage(String messageNum) {
        return sharedPrefs.getString(messageNum + "_dub", null);
    }

    /**
     * Storing null is equivalent to removing the key, which happens when there was no latest pair
     * to shift.
     */
    private void storeGPTMessage(String messageNum, String value) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(messageNum + "_dub", value);
        editor.apply();
    }

    /**
     * Appends one chat message object with the given role and content.
     */
    private void addMessage(JSONArray messagesArray, String role, String content) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("role", role);
        message.put("content", content);
        messagesArray.put(message);
    }

    /**
     * Silences the original speech so only background sound remains under the dub. It chains one
     * volume filter per segment, each zeroing audio between that segment's start and end times,
     * e.g. "[0:a]volume=enable='between(t,1.2,3.4)':volume=0,volume=...[outa]". The video is
     * copied and the filtered audio is re-encoded. On success it starts mergeAllWavFiles.
     */
    private void muteMultipleVideoSections() {
        String inputFilePath = outputDir + "temp_input" + vidExtension;
        String outputMuteFilePath = outputDir + 1 + "_mutedSections.mp4";

        StringBuilder filterComplex = new StringBuilder("[0:a]");

        for (int i = 0; i < speechSegments.size(); i++) {
            SpeechSegment section = speechSegments.get(i);
            filterComplex.append("volume=enable='between(t,")
                    .append(section.startTime)
                    .append(",")
                    .append(section.endTime)
                    .append(")':volume=0");
            // Filters are joined by commas into one chain; there is no comma after the last one.
            if (i < speechSegments.size() - 1) {
                filterComplex.append(",");
            }
        }

        // With no segments the chain would be empty, so anull passes the audio through unchanged.
        if (speechSegments.isEmpty()) filterComplex.append("anull");
        filterComplex.append("[outa]");

        // Only the video and the filtered audio are mapped, so any other streams in the source are
        // dropped.
        String[] ffmpegCommand = {
                "-y",
                "-i", inputFilePath,
                "-filter_complex", filterComplex.toString(),
                "-map", "0:v",
                "-map", "[outa]",
                "-c:v", "copy",
                outputMuteFilePath
        };

        FFmpeg.executeAsync(ffmpegCommand, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                if (returnCode == RETURN_CODE_SUCCESS) {
                    mergeAllWavFiles();
                } else {
                    IsProcessing = false;
                }
            }
        });
    }

    /**
     * TTS loop, one translation per call. It normalizes the text, generates speech on a worker
     * thread into generated.wav and, depending on IsAutoSpeed, either regenerates at a matched
     * speed or resamples directly. resampleTTSAudio advances ttsCounter and calls back here; past
     * the last translation it starts muting the video.
     */
    private void onClickGenerate() {

        sendUpdate("Step 5/5... Generating translated sentences (Offline).." + (ttsCounter + 1) + " of " + translations.size());
        if (ttsCounter >= (translations.size())) {
            IsTTSGen = false;
            sendUpdate("Step 5/5... Finalizing, Just a moment..");
            ttsCounter = 0;
            muteMultipleVideoSections();
        } else {
            String txt = translations.get(ttsCounter);
            // A final period is added before periods are turned into commas, so every sentence
            // ends in a comma for the TTS engine.
            if (!txt.endsWith(".")) txt += ".";
            txt = txt.replace("*", "");
            txt = txt.replaceAll("\\.", ",");

            txt = txt.toLowerCase();
            txt = txt.toLowerCase();
            txt = AppUtils.stripHtml(txt);
            if (ChatActivity.isTwi) {
                // A digit 3 next to another word character becomes ɛ, e.g. "y3" becomes "yɛ",
                // while a standalone "3" stays.
                txt = txt.replaceAll("\\B3|3\\B", "ɛ");
                // A ")" with a non-word character or a text edge on either side becomes ɔ, e.g.
                // "k)," becomes "kɔ,", while ")" between two letters stays.
                txt = txt.replaceAll("\\B\\)|\\)\\B", "ɔ");
                txt = AppUtils.toPlainSpelling(txt);
            }

            // Create final local variables to be used inside the thread
            Integer finalSidInt = 0;
            // Speaker id 0 and the shared static speed are fixed here so the worker thread uses
            // the values from when the clip was started.
            Float finalSpeedFloat = speed;
            // ttsText is a field read by the worker thread. It is written only while no other
            // generation is running.
            ttsText = txt;
            // Set before the thread starts and cleared once the clip is saved.
            IsTTSGen = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The callback returns 1 for every chunk of samples; the samples are not used
                    // here.
                    GeneratedAudio audio = ChatActivity.offlineTts.generateWithCallback(ttsText, /*sid=*/finalSidInt, /*speed=*/finalSpeedFloat, new Tts.TtsCallback() {
                        @Override
                        public Integer invoke(float[] samples) {
                            return 1;
                        }
                    });

                    // Clips are generated into one fixed internal file, overwritten for every
                    // segment, and resampleTTSAudio writes the per-index copy.
                    String wavFilePath = getFilesDir().getAbsolutePath() + "/generated.wav";

                    if (audio.save(wavFilePath)) {
                        IsTTSGen = false;

                        double generatedAudioLength = getAudioFileDuration(wavFilePath); //seconds
                        // The ratio compares the generated clip with the original segment length.
                        // For example, 6.0 s of speech for a 4.0 s segment gives 1.5.
                        double spDialG = speechSegments.get(ttsCounter).duration; //speech audio length
                        double ratio = generatedAudioLength / spDialG;
                        if (VideoDubDialogFragment.IsAutoSpeed) regenerateTTSWithRightSpeed(ratio);
                        else resampleTTSAudio(wavFilePath);
                    }
                }
            }).start();
        }
    }

    /**
     * Regenerates the current clip at a speed derived from the length ratio, then resamples it.
     * The text is normalized again without stripping asterisks.
     */
    private void regenerateTTSWithRightSpeed(double ratio) {
        String txt = translations.get(ttsCounter);
        if (!txt.endsWith(".")) txt += ".";
        txt = txt.replaceAll("\\.", ",");
        txt = txt.toLowerCase();
        // Rounded to one decimal, then clamped to the range 0.67 to 1.5. A ratio of 1.46 gives 1.5
        // and 0.5 gives 0.67.
        float roundedValue = (float) (Math.round(ratio * 10.0) / 10.0);
        //limit maxSpeed to 1.5
        if (roundedValue > 1.5) roundedValue = 1.5f;
        //limit minSpeed to 0.67
        if (roundedValue < 0.67f) roundedValue = 0.67f;
        float reducedValue = roundedValue;
        // The clamped value is raised by a further 20%, so 1.5 becomes 1.8 and 0.67 becomes about
        // 0.804.
        float increasedValue = reducedValue * 1.2f;

        // Create final local variables to be used inside the thread
        Integer finalSidInt = 0;
        Float finalSpeedFloat = increasedValue;
        txt = txt.toLowerCase();
        txt = AppUtils.stripHtml(txt);

        if (ChatActivity.isTwi) {
            txt = txt.replaceAll("\\B3|3\\B", "ɛ");
            txt = txt.replaceAll("\\B\\)|\\)\\B", "ɔ");
            txt = AppUtils.toPlainSpelling(txt);
        }

        // Overwrites ttsText, which the worker thread below reads.
        ttsText = txt;
        new Thread(new Runnable() {
            @Override
            public void run() {
                GeneratedAudio audio = ChatActivity.offlineTts.generateWithCallback(ttsText, /*sid=*/finalSidInt, /*speed=*/finalSpeedFloat, new Tts.TtsCallback() {
                    @Override
                    public Integer invoke(float[] samples) {
                        return 1;
                    }
                });

                String wavFilePath = getFilesDir().getAbsolutePath() + "/generated.wav";

                if (audio.save(wavFilePath)) {
                    // Only a successful save goes on to resampling.
                    resampleTTSAudio(wavFilePath);
                }
            }
        }).start();
    }

    /**
     * Converts the generated clip to 16 kHz stereo, the same format as the silence files, and
     * writes it as "<ttsCounter>.wav" so mergeAllWavFiles finds it by segment index.
     */
    private void resampleTTSAudio(String generatedFilePath) {
        String[] resampleCommand = {
                "-y",
                "-i", generatedFilePath, // Input file
                "-ar", "16000",          // Set the sample rate to 16 kHz
                "-ac", "2",              // Set the number of audio channels to 2 (stereo)
                outputDir + ttsCounter + ".wav"
        };

        FFmpeg.executeAsync(resampleCommand, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                if (returnCode == RETURN_CODE_SUCCESS) {
                    // Success message for debugging
                    Log.d("FFmpeg", "Audio resampled successfully.");
                    // The counter moves only after the clip for the current segment is on disk. So
                    // at most one TTS job runs at a time, and the shared generated.wav and ttsText
                    // are never used by two segments at once.
                    ttsCounter += 1;
                    // Starts the next clip, or the muting stage once every translation has been
                    // voiced.
                    onClickGenerate();
                } else if (returnCode == RETURN_CODE_CANCEL) {
                    Log.d("FFmpeg", "Operation canceled.");
                    IsProcessing = false;
                } else {
                    Log.d("FFmpeg", "Failed to resample audio.");
                    IsProcessing = false;
                }
            }
        });
    }

    /**
     * Sends the message as a CONVERT_PROGRESS broadcast limited to this app's package, with the
     * text in the "msg" extra, and shows the same text in the foreground notification.
     */
    private void sendUpdate(String msg) {
        Intent intent = new Intent("CONVERT_PROGRESS");
        intent.setPackage(getPackageName());
        intent.putExtra("msg", msg);
        sendBroadcast(intent);
        updateNotification(msg);
    }


}
