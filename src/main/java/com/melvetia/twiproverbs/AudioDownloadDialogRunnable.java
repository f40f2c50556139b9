/*
 * Builds and shows a confirmation dialog for an audio download. Its title comes from the first
 * true flag, checked in the order isBraCharles, isKofiNti, isOlito, isKwame. The Download button
 * passes this runnable to AudioDownloadConfirmListener, which reads the same flags.
 */
package com.melvetia.twiproverbs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.melvetia.abena.R;

class AudioDownloadDialogRunnable implements Runnable {
    final AndroidLauncher launcher;
    final boolean isBraCharles;
    final boolean isKofiNti;
    final boolean isOlito;
    final boolean isKwame;

    AudioDownloadDialogRunnable(AndroidLauncher launcher, boolean isBraCharles, boolean isKofiNti, boolean isOlito, boolean isKwame) {
        this.launcher = launcher;
        this.isBraCharles = isBraCharles;
        this.isKofiNti = isKofiNti;
        this.isOlito = isOlito;
        this.isKwame = isKwame;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(launcher, R.style.MyDialogTheme);
        // If no flag is true, the dialog is shown without a title.
        if (isBraCharles) {
            builder.setTitle("Download Bra Charles Tooli Audio");
        } else if (isKofiNti) {
            builder.setTitle("Download Kofi Nti Tooli Audio");
        } else if (isOlito) {
            builder.setTitle("Download Olito Tooli Audio");
        } else if (isKwame) {
            builder.setTitle("Download Kwame Tooli Audio");
        }

        // Back presses and taps outside the dialog don't close it, so only one of the two buttons
        // can.
        builder.setCancelable(false);

        builder.setMessage("Install the Audio for this performance - 0.1mb Only");
        builder.setPositiveButton(launcher.resources.getString(R.string.download), new AudioDownloadConfirmListener(AudioDownloadDialogRunnable.this));
        // This handler is empty, so tapping No just closes the dialog.
        builder.setNegativeButton(launcher.resources.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        });

        builder.show();
    }
}
