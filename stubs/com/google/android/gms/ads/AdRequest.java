// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads v20-22 is not served
// here): an empty request, built and passed to the loads.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
