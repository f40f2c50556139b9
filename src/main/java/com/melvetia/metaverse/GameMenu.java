package com.melvetia.metaverse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;

/** The games' home screen, opened in proverbs mode and from a performance notification. */
public class GameMenu extends Activity {

    // The game launcher and the rooms screen, started by their class names
    static final String LAUNCHER = "com.melvetia.twiproverbs.AndroidLauncher";
    static final String ROOMS = "com.melvetia.metaverse.RoomsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A performance notification goes straight to the rooms.
        if (getIntent() != null && getIntent().hasExtra("performance")) {
            startActivity(new Intent().setClassName(this, ROOMS));
            finish();
            return;
        }
        setContentView(R.layout.game_menu);
        findViewById(R.id.menu_proverbs).setOnClickListener(v -> startActivity(new Intent(this, ProverbsMenu.class)));
        // -1 opens the avatar profile, 1 the look editor (AndroidLauncher.getStartScreen)
        findViewById(R.id.menu_avatar).setOnClickListener(v -> openGame(this, -1));
        findViewById(R.id.menu_change_look).setOnClickListener(v -> openGame(this, 1));
        findViewById(R.id.menu_rooms).setOnClickListener(v -> startActivity(new Intent().setClassName(this, ROOMS)));
        findViewById(R.id.menu_social).setOnClickListener(v -> startActivity(new Intent(this, com.melvetia.abena.social.feature.homepage.MainActivity.class)));
    }

    /** Opens the game launcher on the given start screen for the signed-in user. */
    static void openGame(Activity activity, int screen) {
        activity.startActivity(new Intent().setClassName(activity, LAUNCHER)
                .putExtra("screen", screen)
                .putExtra("uid", FirebaseAuth.getInstance().getUid()));
    }
}
