// Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads v20-22 is not served
// here): the error every load of the stand-in reports, see noFill().
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /** How long the stand-in "waits for the ad server" before it reports no fill. */
    static final long NO_FILL_DELAY_MS = 1000;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * Stand-in only: posts r on the main looper after NO_FILL_DELAY_MS, the way an answer from the
     * ad server would come back. The delay keeps the app's retry-at-once loops from spinning.
     */
    public static void postNoFill(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, NO_FILL_DELAY_MS);
    }

    /** Stand-in only: the "No fill" error that every load reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "com.google.android.gms.ads");
    }
}
