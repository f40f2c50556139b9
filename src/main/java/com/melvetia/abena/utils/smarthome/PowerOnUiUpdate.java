/*
 * Runs on the UI thread after PowerOnTask succeeds: shows the bulb as on and reveals the bar set
 * to the adapter's current brightness step.
 */
package com.melvetia.abena.utils.smarthome;

import android.view.View;

import com.melvetia.abena.R;

class PowerOnUiUpdate implements Runnable {
    final PowerOnTask task;

    PowerOnUiUpdate(PowerOnTask powerOnTask) {
        task = powerOnTask;
    }

    public void run() {
        task.lampImage.setImageResource(R.drawable.bulb_on);
        task.bar.setVisibility(View.VISIBLE);
        task.bar.setProgress(task.adapter.brightness);
    }
}
