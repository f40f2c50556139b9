/*
 * Switches one light on from a worker thread started by LightListAdapter.togglePower, using the
 * adapter's bridge address and key. After the bridge call returns, it marks the session enabled,
 * loads the saved step into the adapter's shared brightness field and sends it rounded up. Only
 * then does it post PowerOnUiUpdate, which reads that field.
 */
package com.melvetia.abena.utils.smarthome;

import android.os.Build;
import android.widget.ImageView;
import android.widget.SeekBar;

import io.github.zeroone3010.yahueapi.Hue;
import io.github.zeroone3010.yahueapi.Light;

import java.util.Optional;

import app.hue.BridgeSession;

class PowerOnTask implements Runnable {

    final LightListAdapter adapter;
    final BridgeSession session;
    final  ImageView lampImage;
    final  SeekBar bar;

    PowerOnTask(LightListAdapter listAdapter, BridgeSession session, ImageView lampImage, SeekBar seekBar) {
        this.adapter = listAdapter;
        this.session = session;
        this.lampImage = lampImage;
        this.bar = seekBar;
    }

    public void run() {
        // Any failure, including no light with this name, is printed and skips the UI update.
        try {
            Hue hue = new Hue(adapter.bridgeIp, adapter.bridgeKey);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Optional<Light> light = hue.getAllLights().getLightByName(session.getApiKey());
                light.get().turnOn();
            }
            else {
                for (Light aLight : hue.getAllLights().getLights()) {
                    if (aLight.getName().equals(session.getApiKey())) {
                        aLight.turnOn();
                    }
                }
            }

            session.setEnabled(true);

            // Step 7 becomes ceil(177.8) = 178; with nothing saved, the default 10 gives 254.
            adapter.brightness = adapter.prefs.getInt(session.getApiKey() + "Brightness", 10);
            int bridgeBrightness = (int) Math.ceil(((double) 254 * adapter.brightness) / 10);
            adapter.setBridgeBrightness(session.getApiKey(), bridgeBrightness);

            adapter.activity.runOnUiThread(new PowerOnUiUpdate(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
