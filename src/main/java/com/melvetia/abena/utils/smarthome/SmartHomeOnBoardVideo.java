package com.melvetia.abena.utils.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;

/**
 * The step before pairing a Hue bridge, also reached from "Add New Bridge": a short clip of Abena
 * switching lights and what is needed, then on to SmartHomeOnBoard. Back returns to the chat.
 */
public class SmartHomeOnBoardVideo extends AppCompatActivity {
    VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_home_onboard_video);

        videoView = (VideoView) findViewById(R.id.videoView);
        // The tour's clip that shows lights being switched by voice, looped while the screen is up.
        videoView.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.onboard_tasks);
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));

        TextView info = findViewById(R.id.info);
        info.setText("Switch your Philips Hue lights on and off, dim them and change their colour by speaking to Abena. You need a Hue Bridge on the same Wi-Fi network as this phone.");

        Button setup = (Button) findViewById(R.id.setup);
        setup.setOnClickListener((View view) -> {
            startActivity(new Intent(SmartHomeOnBoardVideo.this, SmartHomeOnBoard.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        });

        findViewById(R.id.back).setOnClickListener((View view) -> goBack());
    }

    private void goBack() {
        startActivity(new Intent(this, ChatActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }

        return super.onKeyDown(keyCode, event);
    }
}
