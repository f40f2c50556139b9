// Stand-in for com.google.android.gms.ads.AdLoadCallback (play-services-ads v20-22 is not served
// here): the load result of a full-screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
