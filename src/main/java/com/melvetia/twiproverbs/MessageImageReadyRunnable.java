/*
 * Runs on the UI thread with the image MessageImageTarget loaded, and sends it either as a message
 * or as a friend request.
 */
package com.melvetia.twiproverbs;

import android.graphics.drawable.Drawable;

import com.melvetia.abena.R;

class MessageImageReadyRunnable implements Runnable {
    final MessageImageTarget target;
    final Drawable drawable;

    MessageImageReadyRunnable(MessageImageTarget target, Drawable drawable) {
        this.target = target;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // This is a substring match against the localized new_message_frm string, so a first that
        // holds that text plus a name still counts as a message. Anything else goes to the friend
        // request dialog, which takes second before first.
        if (target.first.contains(target.launcher.resources.getString(R.string.new_message_frm))) {
            target.launcher.sendMsg(drawable, target.second, target.third, target.fourth, true, target.fifth);
        } else {
            target.launcher.showFriendRequestDialog(drawable, target.second, target.first, target.fifth);
        }
    }
}
