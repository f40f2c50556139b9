// Stand-in for com.google.android.gms.ads.MediaContent (play-services-ads v20-22 is not served
// here): the media of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
