/*
 * Runs on the UI thread after a voice download: for a non-silent task hosted by a ChatActivity, it
 * installs the Pidgin voice when ChatActivity.isPidgin is set and gpe_samples is missing or holds
 * fewer than 300 entries; otherwise it resets FeatureFlags and recreates the activity.
 */
package com.melvetia.abena.utils;

import com.melvetia.abena.activities.ChatActivity;

import avatar.FeatureFlags;
import avatar.VoiceEngineInstaller;

import java.io.File;

class TtsReadyCheck implements Runnable {
    final TtsDownloadTask task;

    TtsReadyCheck(TtsDownloadTask ttsDownloadTask) {
        this.task = ttsDownloadTask;
    }

    @Override
    public void run() {
        if (this.task.silent || !(this.task.hostActivity instanceof ChatActivity)) {
            return;
        }
        File samplesDir = new File(ChatActivity.modelBasePath + "/gpe_samples/");
        if (ChatActivity.isPidgin && (!samplesDir.exists() || samplesDir.listFiles().length < 300)) {
            VoiceEngineInstaller.installPidgin(this.task.appContext, ChatActivity.modelBasePath, true);
        } else {
            FeatureFlags.reset();
            this.task.hostActivity.recreate();
        }
    }
}
