/*
 * Runs on the host's UI thread after a model download and picks the next step from the finished
 * ModelDownloadTask's fields. It does nothing for a silent task or a host that is not a
 * ChatActivity. For "model-gpe" it installs the Pidgin voice when the samples folder is missing or
 * holds fewer than 300 entries, else starts a fresh TTS install when needsRedownload reports the
 * voice folder as stale, else resets FeatureFlags and recreates the activity; any other model goes
 * straight to that reset and recreate.
 */
package com.melvetia.abena.utils;

import com.melvetia.abena.activities.ChatActivity;

import avatar.FeatureFlags;
import avatar.VoiceEngineInstaller;

import java.io.File;

class ModelReadyCheck implements Runnable {
    final ModelDownloadTask task;

    ModelReadyCheck(ModelDownloadTask modelDownloadTask) {
        this.task = modelDownloadTask;
    }

    @Override
    public void run() {
        if (this.task.silent || !(this.task.hostActivity instanceof ChatActivity)) {
            return;
        }
        if (this.task.modelName.equals("model-gpe")) {
            File samplesDir = new File(ChatActivity.modelBasePath + "/gpe_samples/");
            String voicePath = ChatActivity.modelBasePath + "/copyrighted/";
            File voiceDir = new File(voicePath);
            // listFiles() is reached only when exists() is true, and the 300 count includes every
            // entry in the folder.
            if (!samplesDir.exists() || samplesDir.listFiles().length < 300) {
                VoiceEngineInstaller.installPidgin(this.task.appContext, ChatActivity.modelBasePath, true);
            } else if (AppUtils.needsRedownload(this.task.appContext, voiceDir, ChatActivity.expectedGpeTtsVersion)) {
                File staleVoiceDir = new File(voicePath);
                if (staleVoiceDir.exists()) {
                    AppUtils.deleteRecursively(staleVoiceDir);
                }
                ModelDownloadTask modelDownloadTask = this.task;
                AppUtils.startModelInstall(modelDownloadTask.appContext, ChatActivity.modelBasePath, "https://models.example/models/gpe/tts/copyrighted.zip", "gpe", ChatActivity.gpeTtsVersion, false, modelDownloadTask.hostActivity);
            } else {
                // Flags are reset before recreate so the new activity starts from the current model
                // state.
                FeatureFlags.reset();
                this.task.hostActivity.recreate();
            }
        } else {
            FeatureFlags.reset();
            this.task.hostActivity.recreate();
        }
    }
}
