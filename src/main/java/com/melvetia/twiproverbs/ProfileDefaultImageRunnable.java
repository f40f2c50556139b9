package com.melvetia.twiproverbs;

import android.graphics.drawable.Drawable;

/**
 * Runs on the UI thread after ProfileBitmapTarget fails to load, and opens the profile dialog with
 * the placeholder and the target's three strings.
 */
class ProfileDefaultImageRunnable implements Runnable {
    final ProfileBitmapTarget target;
    final Drawable drawable;

    ProfileDefaultImageRunnable(ProfileBitmapTarget target, Drawable drawable) {
        this.target = target;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        target.launcher.showProfileDialog(drawable, target.first, target.second, target.third);
    }
}
