/*
 * Handles the No button of the proverb download dialog. Only when that dialog offered meanings
 * does it play the "blank" phrase audio and then call playNewTrack with 0f.
 */
package com.melvetia.twiproverbs;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {
    final DownloadDialogRunnable runnable;

    DownloadCancelListener(DownloadDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (runnable.isMeaning) {
            runnable.launcher.playPhraseAudio("blank");
            runnable.launcher.playNewTrack(0f);
        }
    }
}
