/*
 * Builds the confirmation dialog for downloading a proverb set or its meanings. The title depends
 * on the first true flag among isKwame, isAma and isBrown, combined with isMeaning. Download
 * passes this runnable to DownloadConfirmListener and No passes it to DownloadCancelListener. The
 * flags and variant stored here are all those listeners learn about what was chosen.
 */
package com.melvetia.twiproverbs;

import android.app.AlertDialog;

import com.melvetia.abena.R;

class DownloadDialogRunnable implements Runnable {
    final AndroidLauncher launcher;
    final boolean isKwame;
    final boolean isMeaning;
    final boolean isAma;
    final boolean isBrown;
    /**
     * The dialog itself never reads this. Only DownloadConfirmListener uses it, in the isKwame
     * case, to choose between two paths.
     */
    final int variant;

    DownloadDialogRunnable(AndroidLauncher launcher, boolean isKwame, boolean isMeaning,
                           boolean isAma, boolean isBrown, int variant) {
        this.launcher = launcher;
        this.isKwame = isKwame;
        this.isMeaning = isMeaning;
        this.isAma = isAma;
        this.isBrown = isBrown;
        this.variant = variant;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(launcher, R.style.MyDialogTheme);
        // If no set flag is true, the dialog is shown without a title.
        if (isKwame) {
            if (isMeaning) {
                builder.setTitle(launcher.resources.getString(R.string.download_kwame_mean_title));
            } else {
                builder.setTitle(launcher.resources.getString(R.string.download_kwame_provs_title));
            }
        } else if (isAma) {
            if (isMeaning) {
                builder.setTitle(launcher.resources.getString(R.string.download_ama_mean_title));
            } else {
                builder.setTitle(launcher.resources.getString(R.string.download_ama_provs_title));
            }
        } else if (isBrown) {
            if (isMeaning) {
                builder.setTitle(launcher.resources.getString(R.string.download_brown_mean_title));
            } else {
                builder.setTitle(launcher.resources.getString(R.string.download_brown_provs_title));
            }
        }
        // The dialog can't be cancelled, so No is the only way to decline, and declining always
        // runs DownloadCancelListener.
        builder.setCancelable(false);

        // The message is the same string for every set and for both modes.
        builder.setMessage(launcher.resources.getString(R.string.download_kwame_provs));
        builder.setPositiveButton(launcher.resources.getString(R.string.download), new DownloadConfirmListener(DownloadDialogRunnable.this));
        builder.setNegativeButton(launcher.resources.getString(R.string.no), new DownloadCancelListener(DownloadDialogRunnable.this));

        builder.show();
    }
}
