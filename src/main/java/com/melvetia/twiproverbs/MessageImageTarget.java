/*
 * A Glide target for the image of an incoming message or friend request, carrying five strings
 * given at construction. On either outcome it posts a runnable to the UI thread, and there the
 * first string decides between sendMsg and the friend request dialog. On failure the default
 * profile placeholder is used in place of the image, and no hint is shown, unlike
 * MessageBitmapTarget. Loading and failure therefore lead to the same routing.
 */
package com.melvetia.twiproverbs;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import com.melvetia.abena.R;

class MessageImageTarget extends CustomTarget<Bitmap> {
    final AndroidLauncher launcher;
    final String first;
    final String second;
    final String third;
    final String fourth;
    final String fifth;

    MessageImageTarget(AndroidLauncher launcher, String first, String second, String third, String fourth, String fifth) {
        this.launcher = launcher;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) { }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Drawable placeholder = ContextCompat.getDrawable(launcher, R.drawable.default_profile_placeholder);
        // Only the drawable differs from the success path, so the user still gets the message or
        // request, just without the picture.
        launcher.runOnUiThread(new MessageImageFailedRunnable(this, placeholder));
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        // The bitmap is wrapped with the launcher's resources so it takes the display density,
        // then handed to the UI thread, where the dialogs and sendMsg run.
        Drawable drawable = new BitmapDrawable(launcher.getResources(), resource);
        launcher.runOnUiThread(new MessageImageReadyRunnable(this, drawable));
    }
}
