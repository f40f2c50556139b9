package com.melvetia.abena.utils.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvetia.abena.R;

/**
 * The offer of Hue lights sold by us in Ghana, opened from the "Buy" choices of SmartHomeOnBoard
 * (which closes) and of the chat's smart home tip (extra "frmHelp"). Back returns to where it came
 * from.
 */
public class SmartHomeLightsAd extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_home_lights_ad);

        TextView info = findViewById(R.id.info);
        info.setText("Get a Philips Hue starter kit from us in Ghana: a Hue Bridge and Hue bulbs, ready for Abena to switch, dim and colour by voice.");

        findViewById(R.id.back).setOnClickListener((View view) -> goBack());
    }

    private void goBack() {
        Intent i = getIntent();

        // From the tip the chat is still underneath; from pairing, that screen was closed.
        if (i == null || !i.hasExtra("frmHelp"))
            startActivity(new Intent(this, SmartHomeOnBoard.class));

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
