// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads v20-22 is not served
// here): the banner / native loader events, all empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
