/*
 * Downloads a TTS voice zip into modelDir, unpacks it in place, stores the engine's version in
 * preferences and posts TtsReadyCheck to the host activity's UI thread. The zip's file name
 * depends on ChatActivity.isTwi, read once when run starts. Progress and dialog messages appear
 * only when the task is not silent. On failure the ChatActivity.isDownloadingModel flag is
 * cleared, both streams are closed and a notice is shown only when not silent and both a dialog
 * and a host exist. Unlike ModelDownloadTask, it copies no assets first.
 */
package com.melvetia.abena.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.preference.PreferenceManager;

import com.melvetia.abena.activities.ChatActivity;

import app.speech.HostSetting;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class TtsDownloadTask implements Runnable {
    final Context appContext;
    final String downloadUrl;
    /**
     * Only "gpe" and "twi" record a version; any other name is downloaded and unpacked without
     * one.
     */
    final String engineName;
    final Activity hostActivity;
    final String modelDir;
    /**
     * When true, no progress, messages or failure notice are shown, and TtsReadyCheck returns
     * without acting.
     */
    final boolean silent;
    final String version;

    TtsDownloadTask(String modelDir, String downloadUrl, boolean silent, Activity activity, Context context, String engineName, String version) {
        this.modelDir = modelDir;
        this.downloadUrl = downloadUrl;
        this.silent = silent;
        this.hostActivity = activity;
        this.appContext = context;
        this.engineName = engineName;
        this.version = version;
    }

    @Override
    public void run() {
        String zipName;
        File file = new File(this.modelDir);
        String dir = this.modelDir;
        // The same name is used both for writing the download and for unpacking it.
        if (ChatActivity.isTwi) {
            zipName = "copyrighted_twi.zip";
        } else {
            zipName = "copyrighted.zip";
        }
        InputStream bufferedInputStream = null;
        OutputStream fileOutputStream = null;
        try {
            AppUtils.ensureDirectory(dir);
            URL url = new URL(HostSetting.resolve(this.downloadUrl));
            URLConnection openConnection = url.openConnection();
            openConnection.connect();
            // getContentLength gives -1 when no length is sent, which turns off the progress
            // updates below.
            int contentLength = openConnection.getContentLength();
            bufferedInputStream = new BufferedInputStream(url.openStream());
            fileOutputStream = new FileOutputStream(dir + "/" + zipName);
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
                        // The long product keeps large sizes from overflowing int; e.g. 512 of
                        // 2,048 bytes gives 51,200 / 2,048 = 25.
                        dialog.setProgress((int) (100L * downloaded / contentLength));
                    }
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // The zip is complete on disk before unzip opens it.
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
            // Read from where it was written; unzip takes the folder with its "/".
            AppUtils.unzip(dir + "/" + zipName, dir + "/", this.appContext);
            if (!this.silent && AppUtils.progressDialog != null && this.hostActivity != null) {
                this.hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from setMessage or dismiss is swallowed here, so it does
                        // not escape on the UI thread.
                        try {
                            AppUtils.progressDialog.setMessage("Done...");
                            AppUtils.progressDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
            // Cleared before the version is stored and before the UI check is posted.
            ChatActivity.isDownloadingModel = false;
            if (this.engineName.equals("gpe")) {
                PreferenceManager.getDefaultSharedPreferences(this.appContext).edit().putString("gpeTTSVersion", this.version).commit();
            }
            if (this.engineName.equals("twi")) {
                PreferenceManager.getDefaultSharedPreferences(this.appContext).edit().putString("twiTTSVersion", this.version).commit();
            }
            if (this.hostActivity != null) {
                // TtsReadyCheck may install the Pidgin voice or recreate the activity.
                this.hostActivity.runOnUiThread(new TtsReadyCheck(this));
            }
        } catch (Exception e) {
            ChatActivity.isDownloadingModel = false;
            e.printStackTrace();
            // Either stream is still null if the failure came before it was opened.
            AppUtils.closeQuietly(bufferedInputStream);
            AppUtils.closeQuietly(fileOutputStream);
            if (!this.silent && AppUtils.progressDialog != null && this.hostActivity != null) {
                AppUtils.endFailedDownload(this.hostActivity, "Voice download failed");
            }
        }
    }
}
