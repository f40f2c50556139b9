/*
 * Runs on the UI thread once MessageBitmapTarget has loaded an image. It passes that image and the
 * target's three strings to sendMsg, with false and null as the last two arguments.
 */
package com.melvetia.twiproverbs;

import android.graphics.drawable.Drawable;

class MessageBitmapSetRunnable implements Runnable {
    final MessageBitmapTarget target;
    final Drawable drawable;

    MessageBitmapSetRunnable(MessageBitmapTarget target, Drawable drawable) {
        this.target = target;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        target.launcher.sendMsg(drawable, target.first, target.second, target.third, false, null);
    }
}
