/*
 * Handles the Download button of the dialog built by AudioDownloadDialogRunnable, reading the
 * launcher and the choice flags from that runnable. It checks three things in order: storage
 * permissions on Android 6 through 12, then a network connection, then it registers the launcher's
 * download receiver if that has not been done yet. After that it shows an interstitial and starts
 * the download for the chosen option. A missing permission ends the click before the network is
 * even tested.
 */
package com.melvetia.twiproverbs;

import app.download.AssetDownloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.melvetia.abena.R;

class AudioDownloadConfirmListener implements DialogInterface.OnClickListener {
    final AudioDownloadDialogRunnable runnable;

    AudioDownloadConfirmListener(AudioDownloadDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(DialogInterface dialog, int which) {
        // Only API levels from M up to but not including TIRAMISU are checked here, so on other
        // versions this branch is skipped. Missing either the read or the write permission is
        // enough to stop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                (runnable.launcher.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                runnable.launcher.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(runnable.launcher, runnable.launcher.resources.getString(R.string.grant_storage_perm_first),
                    Toast.LENGTH_LONG).show();
            // Nothing else runs on this click after the request, so a download can only start from
            // a later click.
            runnable.launcher.requestStoragePermission();
        } else {
            if (!runnable.launcher.isDeviceConnectedToInternet()) {
                Toast.makeText(runnable.launcher, runnable.launcher.resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
                return;
            }

            // The receiver is created and registered once and then kept on the launcher, so later
            // clicks reuse it instead of registering it again.
            if (runnable.launcher.downloadReceiver == null) {
                runnable.launcher.downloadReceiver = runnable.launcher.new ActionReceiver();
                // From TIRAMISU the receiver is registered with RECEIVER_NOT_EXPORTED, so only
                // broadcasts from inside the app reach it. Older versions use the overload without
                // flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    runnable.launcher.registerReceiver(runnable.launcher.downloadReceiver, new IntentFilter("ProvsDownloader"), android.content.Context.RECEIVER_NOT_EXPORTED);
                } else {
                    runnable.launcher.registerReceiver(runnable.launcher.downloadReceiver, new IntentFilter("ProvsDownloader"));
                }
            }
            runnable.launcher.showInterstitial();
            // Only the isBraCharles choice calls the downloader, passing the launcher twice
            // together with AndroidLauncher.currentAvatar.
            if (runnable.isBraCharles) {
                AssetDownloader.downloadTooli(runnable.launcher, runnable.launcher,
                        AndroidLauncher.currentAvatar, true);
            } else if (runnable.isKofiNti) {
                // nothing is downloaded for this option
            } else if (runnable.isOlito) {
                // nothing is downloaded for this option
            }
        }
    }
}
