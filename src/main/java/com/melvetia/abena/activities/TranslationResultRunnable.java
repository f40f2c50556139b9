package com.melvetia.abena.activities;

/**
 * UI-thread step; displayText already holds the result when this is posted.
 */
class TranslationResultRunnable implements Runnable {
    final TranslateTask translateTask;

    TranslationResultRunnable(TranslateTask translateTask) {
        this.translateTask = translateTask;
    }

    @Override
    public void run() {
        this.translateTask.chatActivity.showTranslation(this.translateTask.toTwi);
    }
}
