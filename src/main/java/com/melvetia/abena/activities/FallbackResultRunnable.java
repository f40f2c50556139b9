package com.melvetia.abena.activities;

/**
 * UI-thread step posted when the translate call throws; displayText then holds only the English.
 */
class FallbackResultRunnable implements Runnable {
    final FallbackTranslateTask fallbackTask;

    FallbackResultRunnable(FallbackTranslateTask fallbackTranslateTask) {
        this.fallbackTask = fallbackTranslateTask;
    }

    @Override
    public void run() {
        this.fallbackTask.activity.displayOutput(this.fallbackTask.showOutput);
    }
}
