/*
 * Handles the Download button of the dialog built by DownloadDialogRunnable. It uses the same
 * checks as the audio listener: storage permissions on Android 6 through 12, then network, then a
 * one-time registration of the launcher's "ProvsDownloader" receiver, then an interstitial. Next
 * it picks one of three AssetDownloader calls from the first true flag among isKwame, isAma and
 * isBrown. Within that call, isMeaning chooses between a meaning path and a proverb path on the
 * launcher. Each call passes true, then the value of isMeaning, as its two boolean arguments.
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

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final DownloadDialogRunnable runnable;

    DownloadConfirmListener(DownloadDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(DialogInterface dialog, int which) {
        // If either permission is missing on API M through S, the click ends here with a toast and
        // a permission request, and nothing is downloaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                (runnable.launcher.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        runnable.launcher.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(runnable.launcher, runnable.launcher.resources.getString(R.string.grant_storage_perm_first),
                    Toast.LENGTH_LONG).show();
            runnable.launcher.requestStoragePermission();
        } else {
            // This return happens before the receiver is registered or the ad is shown, so a click
            // made while offline changes no launcher state.
            if (!runnable.launcher.isDeviceConnectedToInternet()) {
                Toast.makeText(runnable.launcher, runnable.launcher.resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
                return;
            }

            // The receiver is created and registered only while the launcher's field is null, so
            // repeated clicks don't register it a second time.
            if (runnable.launcher.downloadReceiver == null) {
                runnable.launcher.downloadReceiver = runnable.launcher.new ActionReceiver();
                // From TIRAMISU the registration uses RECEIVER_NOT_EXPORTED, so only the app's own
                // broadcasts reach the receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    runnable.launcher.registerReceiver(runnable.launcher.downloadReceiver, new IntentFilter("ProvsDownloader"), android.content.Context.RECEIVER_NOT_EXPORTED);
                } else {
                    runnable.launcher.registerReceiver(runnable.launcher.downloadReceiver, new IntentFilter("ProvsDownloader"));
                }
            }
            runnable.launcher.showInterstitial();
            // Only this branch passes variant on. A variant of 1 picks the first path of each
            // pair, and any other value, for example 2, picks the second. So a meaning download
            // with variant 1 targets cachedMeaningDir, and with 2 it targets cachedTwiMeaningDir.
            if (runnable.isKwame) {
                if (runnable.isMeaning) {
                    AssetDownloader.downloadKojoProverbs(runnable.launcher, runnable.launcher,
                            (runnable.variant == 1) ? runnable.launcher.cachedMeaningDir : runnable.launcher.cachedTwiMeaningDir,
                            true, true, runnable.variant);
                } else {
                    AssetDownloader.downloadKojoProverbs(runnable.launcher, runnable.launcher,
                            (runnable.variant == 1) ? runnable.launcher.kwame1000ProvsPath : runnable.launcher.kwame2000ProvsPath,
                            true, false, runnable.variant);
                }
            } else if (runnable.isAma) {
                if (runnable.isMeaning) {
                    AssetDownloader.downloadNellProverbs(runnable.launcher, runnable.launcher,
                            runnable.launcher.exampleDir, true, true);
                } else {
                    AssetDownloader.downloadNellProverbs(runnable.launcher, runnable.launcher,
                            runnable.launcher.phrasesDir, true, false);
                }
            } else if (runnable.isBrown) {
                if (runnable.isMeaning) {
                    AssetDownloader.downloadGrayProverbs(runnable.launcher, runnable.launcher,
                            runnable.launcher.brown1001MeanPath, true, true);
                } else {
                    AssetDownloader.downloadGrayProverbs(runnable.launcher, runnable.launcher,
                            runnable.launcher.brown1001ProvsPath, true, false);
                }
            }
        }
    }
}
