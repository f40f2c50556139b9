/*
 * Shows the agreement step of onboarding: the agreement and privacy-policy links open in a
 * browser, the follow button offers two social profiles, and the start button moves on. One click
 * listener, the activity itself, routes all four views by their id. Start goes straight to
 * language selection when AppUtils reports the accessibility service is on, otherwise to the
 * accessibility setup screen, and finishes this screen either way. Back relaunches the video tour.
 */
package com.melvetia.abena.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.SelectLanguage;
import com.melvetia.abena.utils.AppUtils;

public class AbenaOnBoardEula extends Activity implements View.OnClickListener{

    TextView agreementView,privacyPolicyView;
    Button startButton,twitterButton;

    /**
     * Static so any Context can show it; which is the tapped row's index in choice, 0 for the
     * developer profile and 1 for the assistant's.
     */
    public static void showFollowDialog(final Context c) {
        CharSequence choice[] = {"Follow Developer of Abena", "Follow Abena"};
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("Choose Options");
        builder.setItems(choice, new DialogInterface.OnClickListener() {



            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {

                    c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/example_assistant")));
                } else if (which == 0) {
                    c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/example_developer")));

                }
            }
        });
        builder.create().show();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.agreement) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/abena_eula.html")));

        }else if(v.getId()==R.id.privacy_policy){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/abena_privacy_policy.html")));

        }else if(v.getId()==R.id.start) {
            // Users who already have the accessibility service on skip its setup screen.
            if (AppUtils.isAccessibilityServiceEnabled(AbenaOnBoardEula.this)) {
                final Intent intent =  new Intent(AbenaOnBoardEula.this, SelectLanguage.class).putExtra("onBoard2", "");
                startActivity(intent);
            } else {
                startActivity(new Intent(this, AccessibilityEula.class));
            }
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // Finishing removes this screen from the back stack, so Back from the next screen
            // depends on that screen's own handling.
            finish();
        }else if(v.getId() ==R.id.twitter) {
            showFollowDialog(AbenaOnBoardEula.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView adds content, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.on_board_eula);
        agreementView = (TextView) findViewById(R.id.agreement);
        privacyPolicyView = (TextView) findViewById(R.id.privacy_policy);
        agreementView.setOnClickListener(this);
        privacyPolicyView.setOnClickListener(this);

        startButton = (Button) findViewById(R.id.start);
        twitterButton=(Button) findViewById(R.id.twitter);

        startButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);



        final ScrollView scroller = (ScrollView)findViewById(R.id.scroller);
        try {
            // The scroll is posted 100 ms later so the layout has been measured and fullScroll
            // knows the content height; it leaves the view at the bottom.
            scroller.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scroller.fullScroll(ScrollView.FOCUS_DOWN);
                }
            },100);
        } catch (Exception e){
            e.printStackTrace();
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The tour activity finished itself before opening this one, so Back relaunches it
            // explicitly, with reverse-direction slides, instead of relying on the back stack.
            startActivity(new Intent(AbenaOnBoardEula.this,AbenaOnBoard.class));
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

}
