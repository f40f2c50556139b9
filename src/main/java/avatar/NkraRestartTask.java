package avatar;

import com.melvetia.abena.activities.ChatActivity;

class NkraRestartTask implements Runnable {
    final NkraDownloader downloader;

    NkraRestartTask(NkraDownloader this$0) {
        this.downloader = this$0;
    }

    /**
     * Recreates only a ChatActivity, and only when progress was shown; flags are reset first.
     */
    public void run() {
        if (!this.downloader.val$dontShowProgress && (this.downloader.val$activity instanceof ChatActivity)) {
            FeatureFlags.reset();
            this.downloader.val$activity.recreate();
        }
    }
}
