package com.melvetia.abena.utils;

import com.melvetia.abena.activities.ChatActivity;

import avatar.FeatureFlags;
import avatar.VoiceEngineInstaller;

import java.io.File;

/**
 * Runs on the UI thread after a model download. Silent downloads and hosts other than ChatActivity
 * get no follow-up.
 */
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
            File file = new File(ChatActivity.modelBasePath + "/gpe_samples/");
            String string = ChatActivity.modelBasePath + "/copyrighted/";
            File file2 = new File(string);
            // Pidgin samples count as installed only with at least 300 entries in gpe_samples.
            // Otherwise they are installed again.
            if (!file.exists() || file.listFiles().length < 300) {
                VoiceEngineInstaller.installPidgin(this.task.appContext, ChatActivity.modelBasePath, true);
            } else if (AppUtils.needsRedownload(this.task.appContext, file2, ChatActivity.expectedGpeTtsVersion)) {
                File file3 = new File(string);
                if (file3.exists()) {
                    AppUtils.deleteRecursively(file3);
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
