/*
 * Acts on the item picked in the list dialog built by ExitDialogRunnable, where which is the index
 * of that item in its array.
 */
package com.melvetia.twiproverbs;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final ExitDialogRunnable runnable;

    ExitDialogListener(ExitDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 0 = tip the host, 1 = leave the room (red), 2 = cancel
        if (which == 0) {
            // Tipping sets only isSpeaking and leaves isAnimating unchanged, unlike the other two
            // choices.
            runnable.launcher.isSpeaking = true;
        } else if (which == 1) {
            // leaveRoom receives the phrase held by the runnable, and isAnimating is set only
            // after leaveRoom returns.
            runnable.launcher.leaveRoom(runnable.phrase);
            runnable.launcher.isAnimating = true;
        } else if (which == 2) {
            runnable.launcher.isAnimating = true;
        }
    }
}
