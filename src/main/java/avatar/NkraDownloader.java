/*
 * Downloads the Nkra speech archive on a background thread, writes it into ttsFolder, then unzips
 * it into the parent folder. Byte progress goes to the shared VoiceEngineInstaller.progressDialog
 * through setProgress calls made from this thread. Message changes, dismissal and the failure
 * toast are posted with runOnUiThread. After a successful unzip an NkraRestartTask is posted when
 * an activity is present; on any exception the dialog is dismissed and a toast shown if progress
 * was displayed.
 */
package avatar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.melvetia.abena.utils.AppUtils;

import app.speech.HostSetting;

import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class NkraDownloader implements Runnable {
    /**
     * Expected to end with a separator: for "/x/tts/nkra/" the archive is written to
     * "/x/tts/nkra/nkra.zip" and extracted into "/x/tts/", because every "nkra/" is removed from
     * the path.
     */
    final String ttsFolder;
    /**
     * May be null; every UI step and the final restart post are then skipped.
     */
    final Activity activity;
    final Context context;
    /**
     * When true, no dialog update or toast is made, and NkraRestartTask also reads this flag to
     * decide whether to recreate.
     */
    final boolean dontShowProgress;

    NkraDownloader(String ttsFolder, boolean dontShowProgress, Activity activity, Context context) {
        this.ttsFolder = ttsFolder;
        this.dontShowProgress = dontShowProgress;
        this.activity = activity;
        this.context = context;
    }

    public void run() {
        InputStream input = null;
        OutputStream output = null;
        try {
            AppUtils.ensureDirectory(this.ttsFolder);
            URL url = new URL(HostSetting.resolve("https://www.dropbox.com/s/05hy7no9epnf6dy/nkra.zip?dl=1"));
            URLConnection nkraConnection = url.openConnection();
            nkraConnection.connect();
            // Read from the first connection; it is -1 when no length is sent, in which case the
            // lenghtOfFile > 0 check below skips progress but the copy still runs.
            int lenghtOfFile = nkraConnection.getContentLength();
            // The bytes come from a second stream opened by url.openStream, not from
            // nkraConnection.
            input = new BufferedInputStream(url.openStream());
            output = new FileOutputStream(this.ttsFolder + "nkra.zip");
            byte[] data = new byte[1024];
            long total = 0;
            while (true) {
                int read = input.read(data);
                int count = read;
                if (read == -1) {
                    break;
                }
                total += (long) count;
                if (!this.dontShowProgress) {
                    ProgressDialog progressDialog = VoiceEngineInstaller.progressDialog;
                    if (progressDialog != null && lenghtOfFile > 0) {
                        // Computed in long so 100 * total cannot overflow; e.g. 524,288 of
                        // 1,048,576 bytes gives 50.
                        progressDialog.setProgress((int) ((100 * total) / ((long) lenghtOfFile)));
                    }
                }
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            if (!(this.dontShowProgress || VoiceEngineInstaller.progressDialog == null || this.activity == null)) {
                this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        VoiceEngineInstaller.progressDialog.setMessage("Encrypting Text to Speech Engine...Do not cancel!");
                    }
                });
            }
            // Unzipping starts only after both streams are closed, so the whole archive is on disk
            // when it is read.
            // Only unzipped: nothing in this tree decrypts these files when it plays them.
            AppUtils.unzip(this.ttsFolder + "nkra.zip", this.ttsFolder.replace("nkra/", ""), this.context);
            // Posted only after unzip returns without throwing, so "Done..." and the dismiss
            // follow a complete extraction.
            if (!(this.dontShowProgress || VoiceEngineInstaller.progressDialog == null || this.activity == null)) {
                this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        VoiceEngineInstaller.progressDialog.setMessage("Done...");
                        VoiceEngineInstaller.progressDialog.dismiss();
                    }
                });
            }
            // Posted whenever an activity exists; NkraRestartTask itself checks dontShowProgress
            // and the activity type.
            if (this.activity != null) {
                this.activity.runOnUiThread(new NkraRestartTask(this));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            if (!this.dontShowProgress && this.activity != null) {
                // Copied into a final local so the anonymous Runnable can use it as the Toast
                // context.
                final Activity activity = this.activity;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        ProgressDialog progressDialog = VoiceEngineInstaller.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(activity, "Text to Speech Engine installation failed", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } finally {
            // On success the streams were closed above; these calls release them when an exception
            // skipped those closes.
            AppUtils.closeQuietly(output);
            AppUtils.closeQuietly(input);
        }
    }
}
