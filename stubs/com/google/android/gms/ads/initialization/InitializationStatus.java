// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads
// v20-22 is not served here): what MobileAds.initialize hands its listener; the app reads nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
