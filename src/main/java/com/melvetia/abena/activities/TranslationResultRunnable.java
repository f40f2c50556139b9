package com.melvetia.abena.activities;

/**
 * UI-thread step; flagE1 already holds the result when this is posted.
 */
class TranslationResultRunnable implements Runnable {
    final TranslateTask translateTask;

    TranslationResultRunnable(TranslateTask translateTask2) {
        this.translateTask = translateTask2;
    }

    @Override
    public void run() {
        this.translateTask.chatActivity.showTranslation(this.translateTask.toTwi);
    }
}
