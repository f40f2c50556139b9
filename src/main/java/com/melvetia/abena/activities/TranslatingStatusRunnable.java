package com.melvetia.abena.activities;

/**
 * UI-thread step that puts a placeholder in displayText. TranslateTask treats that text as a failed
 * result.
 */
class TranslatingStatusRunnable implements Runnable {
    final TranslateTask translateTask;

    TranslatingStatusRunnable(TranslateTask translateTask) {
        this.translateTask = translateTask;
    }

    @Override
    public void run() {
        ChatActivity chatActivity = this.translateTask.chatActivity;
        this.translateTask.chatActivity.displayText = "Translating...";
        chatActivity.refreshTranslationView();
    }
}
