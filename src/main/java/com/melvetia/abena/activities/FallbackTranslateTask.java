package com.melvetia.abena.activities;

import com.melvetia.abena.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import com.google.cloud.NoCredentials;
import com.google.cloud.translate.Translation;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateOptions;

/**
 * Translates English to Akan for output. If the call throws or returns nothing, only the English
 * is shown.
 */
class FallbackTranslateTask implements Runnable {
    final String englishText;
    final ChatActivity activity;
    final boolean showOutput;

    FallbackTranslateTask(ChatActivity chatActivity, String englishText, boolean showOutput) {
        this.activity = chatActivity;
        this.englishText = englishText;
        this.showOutput = showOutput;
    }

    @Override
    public void run() {
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("X-Android-Package", this.activity.getPackageName());
            headers.put("X-Android-Cert", AppUtils.getAppSignature(this.activity));
            TranslateOptions.Builder options = TranslateOptions.newBuilder().setApiKey(ChatActivity.translateKey).setHeaderProvider(() -> headers);
            // The setting abena.translateHost points the client at another server, such as the
            // stand-in on this machine, which takes no key; without it Google's server is used.
            String host = System.getProperty("abena.translateHost");
            if (host != null && !host.isEmpty()) {
                options.setHost(host).setCredentials(NoCredentials.getInstance());
            }
            Translate translate = options.build().getService();
            Translation result = translate.translate(this.englishText, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage("ak"));
            String twiText = result.getTranslatedText();
            // outputText keeps the plain Twi, which may be null, while displayText becomes HTML markup
            // for display.
            this.activity.displayText = twiText;
            this.activity.outputText = twiText;
            if (twiText != null && !twiText.isEmpty()) {
                // Logged before displayText gets its markup, so the record holds plain text.
                this.activity.recordOutput("Output Twi: " + this.activity.displayText + "\nEng: " + this.englishText + ".");
                this.activity.displayText = "<small><b>Abena Twi:</b></small><br>" + this.activity.displayText;
                this.activity.displayText = this.activity.displayText + "<br><br><small><b>Brɔfo:</b></small><br>" + this.englishText;
            } else {
                this.activity.recordOutput("Eng: " + this.englishText + ".");
                this.activity.displayText = "<br><br><small><b>Brɔfo:</b></small><br>" + this.englishText;
            }
            // displayText must be complete before this is posted, since the UI step reads it.
            this.activity.runOnUiThread(new OutputResultRunnable(this));
            // Saved even when twiText is null or empty, with Twi first and English second.
            AppUtils.storeEntry(this.activity, twiText, this.englishText);
        } catch (Exception ex) {
            ex.printStackTrace();
            this.activity.outputText = this.englishText;
            this.activity.recordOutput("Eng: " + this.englishText + ".");
            this.activity.displayText = "<br><br><small><b>Brɔfo:</b></small><br>" + this.englishText;
            this.activity.runOnUiThread(new FallbackResultRunnable(this));
        }
    }
}
