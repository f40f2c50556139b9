/*
 * Runs on the UI thread after an Nkra download; if progress was shown and the activity is a
 * ChatActivity, resets FeatureFlags and recreates it.
 */
package avatar;

import com.melvetia.abena.activities.ChatActivity;

class NkraRestartTask implements Runnable {
    final NkraDownloader downloader;

    NkraRestartTask(NkraDownloader downloader) {
        this.downloader = downloader;
    }

    public void run() {
        if (!this.downloader.dontShowProgress && (this.downloader.activity instanceof ChatActivity)) {
            FeatureFlags.reset();
            this.downloader.activity.recreate();
        }
    }
}
