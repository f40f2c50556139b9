package com.melvetia.twiproverbs;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import com.melvetia.abena.R;

/**
 * A Glide target for a profile picture that opens the profile dialog with the image and three
 * strings given at construction, by posting a runnable to the UI thread. On failure the default
 * profile placeholder is shown in the dialog in its place, together with a hint that the profile
 * could not load without a network, so the dialog opens in both cases.
 */
class ProfileBitmapTarget extends CustomTarget<Bitmap> {
    final AndroidLauncher launcher;
    final String first;
    final String second;
    final String third;

    ProfileBitmapTarget(AndroidLauncher launcher, String first, String second, String third) {
        this.launcher = launcher;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) { }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Drawable placeholder = ContextCompat.getDrawable(launcher, R.drawable.default_profile_placeholder);
        launcher.runOnUiThread(new ProfileDefaultImageRunnable(this, placeholder));
        // The hint is requested on the calling thread right after posting the runnable, so it may
        // appear before the dialog opens.
        launcher.showHint(launcher.resources.getString(R.string.no_net_profile), true);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        // Wrapping the bitmap with the launcher's resources gives the drawable the display
        // density.
        Drawable drawable = new BitmapDrawable(launcher.getResources(), resource);
        launcher.runOnUiThread(new ProfileBitmapSetRunnable(this, drawable));
    }
}
