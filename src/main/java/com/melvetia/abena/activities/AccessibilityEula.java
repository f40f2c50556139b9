/*
 * Guides the user to turn on the accessibility service during onboarding. Start plays a spoken
 * help clip from the app's assets and shows a dialog whose Okay button opens the system
 * accessibility settings and sets returnedFromSettings. When the user comes back, onResume checks
 * that flag against AppUtils and continues to language selection only if the service is now on,
 * while Skip continues without that check. The fromInfo flag, set by an info extra, makes
 * continuing and Back just close the screen instead of moving through onboarding, and onPause and
 * onResume pause and restart the help audio through resumeAudio.
 */
package com.melvetia.abena.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.SelectLanguage;
import com.melvetia.abena.utils.AppUtils;

import java.io.IOException;

public class AccessibilityEula extends Activity implements View.OnClickListener {
    Button startButton, skipButton, videoButton;
    /**
     * returnedFromSettings marks that settings were opened from the dialog; resumeAudio marks that
     * onPause interrupted playing audio; fromInfo is fixed in onCreate from the launch intent.
     */
    boolean returnedFromSettings, resumeAudio, fromInfo;
    /**
     * Created once in onCreate and reused for every clip played on this screen.
     */
    public MediaPlayer mediaPlayer;
    AssetFileDescriptor audioFile;

    private void showAccessibilityHelp() {
        // The help clip plays at 0.3 volume while the dialog is shown.
        loadAudio("payments/accessibility_help.ogg");
        playAudio(0.3f);

        AlertDialog.Builder alertBox = new AlertDialog.Builder(AccessibilityEula.this, R.style.MyDialogTheme);
        alertBox.setTitle("Accessibility Help");
        alertBox.setMessage("In the next screen or installed services, just scroll to find Abena (Abena.ai) and turn it on. For Abena to work perfectly, disable other apps");
        alertBox.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(intent);
                // Set after startActivity returns; onResume reads it once the user comes back from
                // settings.
                returnedFromSettings = true;
            }
        });
        alertBox.show();
    }

    private void continueOnboarding() {
        // Audio is stopped first so it does not keep playing after the screen finishes.
        stopAudio();
        if (!fromInfo) {
            startActivity(new Intent(AccessibilityEula.this, SelectLanguage.class).putExtra("onBoard2", ""));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        finish();
    }

    private void loadAudio(String audioFileName) {
        // A failed open only prints the error and leaves audioFile as it was, null if no clip was
        // loaded before.
        if(audioFileName==null) return;

        try {
            audioFile = getAssets().openFd(audioFileName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playAudio(float vol) {
        try {
            // Without a loaded file no data source is set, and the following prepare fails; that
            // failure, like any other here, is printed and swallowed so the help dialog still
            // appears.
            if (audioFile != null)
                mediaPlayer.setDataSource(audioFile.getFileDescriptor(), audioFile.getStartOffset(), audioFile.getLength());
            mediaPlayer.setVolume(vol, vol);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.seekTo(10);
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAudio() {
        try{
            if(mediaPlayer!=null) {
                mediaPlayer.stop();
                // reset returns the player to its idle state, the only state in which playAudio's
                // setDataSource is accepted.
                mediaPlayer.reset();
            }
        }catch (Exception ex){}
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start) {
                showAccessibilityHelp();
        } else if (v.getId() == R.id.skip) {
            continueOnboarding();
        } else if (v.getId() == R.id.video) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=ar5k0ibejpE")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accessibility_eula);
        returnedFromSettings = false;
        startButton = (Button) findViewById(R.id.start);
        skipButton = (Button) findViewById(R.id.skip);
        videoButton = (Button) findViewById(R.id.video);
        startButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);


        mediaPlayer = new MediaPlayer();
        final ScrollView scroller = (ScrollView)findViewById(R.id.scroller);
        try {
            scroller.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scroller.fullScroll(ScrollView.FOCUS_DOWN);
                }
            },100);
        } catch (Exception e){
            e.printStackTrace();
        }
        fromInfo = false;
        Intent extraInt = getIntent();
        if(extraInt!=null) {
            if (extraInt.hasExtra("info")) {
                fromInfo = true;
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        returnedFromSettings = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When opened from info the screen simply closes and returns to its caller; otherwise
            // it relaunches the agreement screen, which finished itself when this one opened.
            if (!fromInfo) {
                startActivity(new Intent(AccessibilityEula.this, AbenaOnBoardEula.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if(mediaPlayer!=null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    resumeAudio = true;
                }
            }
        }catch (Exception ex){}
    }

    @Override
    protected void onResume() {
        super.onResume();


            // The flag is cleared before continuing so the step runs once; if the service is still
            // off, the flag stays set and the next resume checks again.
            if (returnedFromSettings && AppUtils.isAccessibilityServiceEnabled(AccessibilityEula.this)) {
                returnedFromSettings = false;
                continueOnboarding();
            }


        try {
            // Only audio that onPause interrupted is restarted, and only when it is not already
            // playing.
            if(resumeAudio)
            if(mediaPlayer!=null){
                if(!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    resumeAudio = false;
                }

            }
        }catch (Exception ex){}
    }

}
