// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (play-services-ads v20-22 is
// not served here): events of a shown full-screen ad, all empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
