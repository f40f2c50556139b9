/*
 * Plays four onboarding clips in turn, each with a caption typed out by the TypeWriter view, and
 * loops back to the first clip after the fourth ends. The step field is shared by the completion
 * listener, advanceStep and playStepVideo. Each finished clip or Skip tap raises it, and
 * playStepVideo picks the clip and caption from its value. The button's label doubles as state: it
 * reads Skip until the loop completes or Skip passes the last step, then Get Started, whose tap
 * leaves for the agreement screen. Playback stops in onPause, and onResume starts the current
 * step's clip again.
 */
package com.melvetia.abena.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.TypeWriter;

public class AbenaOnBoard extends Activity {

    VideoView videoView;
    MediaController mediaController;
    int step;  // step 1 through 4
    Button startButton;
    TypeWriter typeWriter;
    FrameLayout adPlaceholder;
    /**
     * Set on the first step-1 play so the three-second reveal timer is started at most once per
     * activity instance.
     */
    boolean timerStarted;
    /**
     * Becomes true once the fourth clip has finished; from then on advanceStep never starts
     * another clip.
     */
    boolean cycleComplete=false;

    private void onStartClick(View v) {
        // The label, not a separate flag, tells which mode the button is in: Skip moves to the
        // next clip, and any other label ends the tour.
        if(startButton.getText().toString().equals("Skip")) {
            advanceStep();
        }
        else {
            if(videoView!=null) {
                videoView.stopPlayback();
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AbenaOnBoard.this);

            Intent extraInt = getIntent();
            // When opened with the frmTips extra, the tour just closes and returns to whatever
            // launched it, without marking the video watched or showing the agreement.
            if (extraInt!=null && extraInt.hasExtra("frmTips")) {
                finish();
            } else {
                startActivity(new Intent(AbenaOnBoard.this, AbenaOnBoardEula.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // commit writes the watched flag synchronously, before finish tears the activity
                // down.
                prefs.edit().putBoolean("isWatchedOnboardVid", true).commit();
                finish();
            }
        }
    }
    private void playStepVideo(){
        if(step==1){
            // Only step 1 schedules the delayed reveal; for later steps the completion listener
            // makes the button visible.
            showStartButtonDelayed();
            typeWriter.typeOut("Just speak in Twi, Pidgin..");
            videoView.setVideoPath("android.resource://" + this.getPackageName() + "/2131755018");
        }
        else if(step==2){
            typeWriter.typeOut("Works offline. No internet required");
            videoView.setVideoPath("android.resource://" + this.getPackageName() + "/2131755011");
        }
        else if(step==3){
            typeWriter.typeOut("Get things done quickly & easily, in Mutliple languages");
            videoView.setVideoPath("android.resource://" + this.getPackageName() + "/2131755010");
        }
        else if(step==4){
            typeWriter.typeOut("Buy airtime, send money, data, control lights, play music etc by speaking to Abena in Twi");
            videoView.setVideoPath("android.resource://" + this.getPackageName() + "/2131755015");
        }

        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        videoView.start();
        typeWriter.setCharacterDelay(70);
    }

    private void advanceStep(){
        // Example: on step 4 a Skip tap makes step 5, so the label turns to Get Started and the
        // current clip keeps playing; the completion listener later wraps step back to 1.
        step+=1;
        if(step > 4 || cycleComplete){
            startButton.setText("Get Started");
            return;
        }
        playStepVideo();

    }

    private void showStartButtonDelayed(){
        if(timerStarted) return;

        timerStarted=true;
        // onFinish fires once after 3000 ms; the one-second ticks do nothing.
        new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                startButton.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_tutorial);
        timerStarted=false;
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adPlaceholder.setVisibility(View.INVISIBLE);
        typeWriter = findViewById(R.id.info);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        step=1;
        videoView = (VideoView) findViewById(R.id.videoView);
        startButton = (Button) findViewById(R.id.start);
        startButton.setText("Skip");

        mediaController = new MediaController(AbenaOnBoard.this);
        mediaController.setVisibility(View.GONE);
        playStepVideo();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Example: when clip 4 ends, step becomes 5, so it resets to 1, marks the cycle
                // complete and replays clip 1; the button is shown after any clip ends, even if
                // the three-second timer has not fired yet.
                step+=1;
                if(step > 1) {
                    startButton.setVisibility(View.VISIBLE);
                }
                if(step >= 5){
                    step = 1;
                    cycleComplete = true;
                    startButton.setText("Get Started");
                }

                playStepVideo();
            }
        });

        startButton.setOnClickListener(this::onStartClick);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(videoView!=null) {
            videoView.stopPlayback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // playStepVideo sets the clip path again, so after onPause stopped playback the current
        // step replays from its start rather than resuming mid-clip.
        playStepVideo();
    }
}
