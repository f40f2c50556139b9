package com.melvetia.abena.activities;

/**
 * UI-thread step that puts a placeholder in flagE1. TranslateTask treats that text as a failed
 * result.
 */
class TranslatingStatusRunnable implements Runnable {
    final TranslateTask translateTask;

    TranslatingStatusRunnable(TranslateTask translateTask2) {
        this.translateTask = translateTask2;
    }

    @Override
    public void run() {
        ChatActivity chatActivity = this.translateTask.chatActivity;
        this.translateTask.chatActivity.flagE1 = "Translating...";
        chatActivity.refreshTranslationView();
    }
}
