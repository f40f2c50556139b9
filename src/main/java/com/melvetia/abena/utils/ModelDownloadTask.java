/*
 * Copies the bundled asset folder "model-en-us" into modelDir, downloads a zip from the resolved
 * URL into that folder, unpacks it there and records the installed model in preferences. Progress
 * and status text go to the shared AppUtils.progressDialog only when the task is not silent, and
 * text changes are posted through the host activity's runOnUiThread. On success it clears
 * ChatActivity.isDownloadingModel and posts a ModelReadyCheck, which reads this task's fields to
 * choose the next step. On any exception it clears the same flag, closes whichever streams were
 * opened and, for a visible download with a host, reports the failure.
 */
package com.melvetia.abena.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.preference.PreferenceManager;

import com.melvetia.abena.activities.ChatActivity;

import app.speech.HostSetting;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class ModelDownloadTask implements Runnable {
    final Context appContext;
    /**
     * When true, no progress, status message or failure notice is shown, and ModelReadyCheck
     * returns without acting.
     */
    final boolean silent;
    final String downloadUrl;
    final String modelDir;
    final   Activity hostActivity;
    /**
     * "model-gpe" stores the version under "gpeASRVersion"; any other name is passed to
     * markPreferenceTrue instead.
     */
    final String modelName;
    final String version;

    ModelDownloadTask(Context context, String modelDir, String downloadUrl, boolean silent, Activity activity, String modelName, String version) {
        this.appContext = context;
        this.modelDir = modelDir;
        this.downloadUrl = downloadUrl;
        this.silent = silent;
        this.hostActivity = activity;
        this.modelName = modelName;
        this.version = version;
    }

    @Override
    public void run() {
        // This copy sits outside the try, so anything it throws is not handled by the catch below
        // and the downloading flag is not cleared by it.
        AppUtils.copyAssetDir(this.appContext, this.appContext.getAssets(), "model-en-us", this.modelDir);
        String dir = this.modelDir;
        InputStream bufferedInputStream = null;
        OutputStream fileOutputStream = null;
        try {
            AppUtils.ensureDirectory(dir);
            URL url = new URL(HostSetting.resolve(this.downloadUrl));
            URLConnection openConnection = url.openConnection();
            openConnection.connect();
            // getContentLength gives -1 when the server sends no length; the contentLength > 0
            // check below then skips every progress update.
            int contentLength = openConnection.getContentLength();
            // url.openStream() opens a second connection to the same URL; the first connection is
            // used only for its length.
            bufferedInputStream = new BufferedInputStream(url.openStream());
            fileOutputStream = new FileOutputStream(dir + "/graph.zip");
            byte[] buffer = new byte[1024];
            long downloaded = 0;
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                downloaded += read;
                if (!this.silent) {
                    ProgressDialog dialog = AppUtils.progressDialog;
                    if (dialog != null && contentLength > 0) {
                        // 100L makes the product a long before dividing, so big files do not
                        // overflow int; e.g. 2,500,000 of 10,000,000 bytes gives 250,000,000 /
                        // 10,000,000 = 25.
                        dialog.setProgress((int) (100L * downloaded / contentLength));
                    }
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // The file is flushed and closed before unzip reads it, so the whole archive is on
            // disk by then.
            fileOutputStream.flush();
            fileOutputStream.close();
            bufferedInputStream.close();
            if (!this.silent && AppUtils.progressDialog != null && this.hostActivity != null) {
                this.hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.progressDialog.setMessage("Encrypting Model...");
                    }
                });
            }
            // The zip is read from where it was written. unzip joins entry names straight to the
            // folder, so it takes the folder with its "/".
            AppUtils.unzip(dir + "/graph.zip", dir + "/", this.appContext);
            if (!this.silent && AppUtils.progressDialog != null && this.hostActivity != null) {
                this.hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.progressDialog.setMessage("Done...");
                        AppUtils.progressDialog.dismiss();
                    }
                });
            }
            // Cleared before preferences are written and before the UI check is posted, so the
            // check sees no download in progress.
            ChatActivity.isDownloadingModel = false;
            if (this.modelName.equals("model-gpe")) {
                PreferenceManager.getDefaultSharedPreferences(this.appContext).edit().putString("gpeASRVersion", this.version).commit();
            } else {
                AppUtils.markPreferenceTrue(this.appContext, this.modelName);
            }
            if (this.hostActivity != null) {
                // ModelReadyCheck runs on the UI thread and may start another install or recreate
                // the activity.
                this.hostActivity.runOnUiThread(new ModelReadyCheck(this));
            }
        } catch (Exception e) {
            // Any failure here is logged, and a visible download is ended with a notice.
            ChatActivity.isDownloadingModel = false;
            // Either stream is still null if the failure came before it was opened.
            AppUtils.closeQuietly(fileOutputStream);
            AppUtils.closeQuietly(bufferedInputStream);
            e.printStackTrace();
            if (!this.silent && this.hostActivity != null) {
                AppUtils.endFailedDownload(this.hostActivity, "Model download failed");
            }
        }
    }
}
