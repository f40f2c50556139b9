package com.melvetia.abena.activities;

import com.melvetia.abena.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import com.google.cloud.NoCredentials;
import com.google.cloud.translate.Translation;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateOptions;

/**
 * Translates inputText off the UI thread, English to Akan ("ak") when toTwi is set, otherwise the
 * reverse. The result goes to chatActivity.displayText.
 */
class TranslateTask implements Runnable {
    final ChatActivity chatActivity;
    final boolean toTwi;
    final String inputText;

    TranslateTask(ChatActivity chatActivity, boolean toTwi, String inputText) {
        this.chatActivity = chatActivity;
        this.toTwi = toTwi;
        this.inputText = inputText;
    }

    @Override
    public void run() {
        try {
            final CountDownLatch statusShown = new CountDownLatch(1);
            final TranslatingStatusRunnable status = new TranslatingStatusRunnable(this);
            this.chatActivity.runOnUiThread(() -> {
                try {
                    status.run();
                } finally {
                    statusShown.countDown();
                }
            });
            Map<String, String> headers = new HashMap<>();
            headers.put("X-Android-Package", this.chatActivity.getPackageName());
            headers.put("X-Android-Cert", AppUtils.getAppSignature(this.chatActivity));
            TranslateOptions.Builder options = TranslateOptions.newBuilder().setApiKey(ChatActivity.translateKey).setHeaderProvider(() -> headers);
            // The setting abena.translateHost points the client at another server, such as the
            // stand-in on this machine, which takes no key; without it Google's server is used.
            String host = System.getProperty("abena.translateHost");
            if (host != null && !host.isEmpty()) {
                options.setHost(host).setCredentials(NoCredentials.getInstance());
            }
            Translate translate = options.build().getService();
            String fromLang = this.toTwi ? "en" : "ak";
            String toLang = this.toTwi ? "ak" : "en";
            Translation result = translate.translate(this.inputText,
                    Translate.TranslateOption.sourceLanguage(fromLang),
                    Translate.TranslateOption.targetLanguage(toLang));
            statusShown.await();
            this.chatActivity.displayText = result.getTranslatedText();
            // The placeholder text of the status runnable posted above also counts as a failure.
            if (this.chatActivity.displayText == null || this.chatActivity.displayText.isEmpty() || this.chatActivity.displayText.equals("Translating...")) {
                this.chatActivity.toastOnUI("Connection failed. Please try again", true);
                return;
            }
            this.chatActivity.runOnUiThread(new TranslationResultRunnable(this));
            // Only successes count. At 50 the counter stops, and the next success sets
            // isLockTranslate after its result has been posted.
            int count = this.chatActivity.preferences.getInt("freeTranslateCounter", 0);
            if (count >= 50) {
                this.chatActivity.preferences.edit().putBoolean("isLockTranslate", true).commit();
            } else {
                this.chatActivity.preferences.edit().putInt("freeTranslateCounter", count + 1).commit();
            }
            // storeEntry takes the Twi text first and the English second.
            if (this.toTwi) {
                AppUtils.storeEntry(this.chatActivity, this.chatActivity.displayText, this.inputText);
            } else {
                AppUtils.storeEntry(this.chatActivity, this.inputText, this.chatActivity.displayText);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.chatActivity.toastOnUI("Connection failed. Please try again", true);
        }
    }
}
