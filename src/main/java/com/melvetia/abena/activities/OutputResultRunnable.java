package com.melvetia.abena.activities;

/**
 * UI-thread step posted after the translate call returns; displayText is already set by then.
 */
class OutputResultRunnable implements Runnable {
    final FallbackTranslateTask fallbackTask;

    OutputResultRunnable(FallbackTranslateTask fallbackTranslateTask) {
        this.fallbackTask = fallbackTranslateTask;
    }

    @Override
    public void run() {
        this.fallbackTask.activity.displayOutput(this.fallbackTask.showOutput);
    }
}
