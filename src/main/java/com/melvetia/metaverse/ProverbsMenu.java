package com.melvetia.metaverse;

import android.app.Activity;
import android.os.Bundle;

import com.melvetia.abena.R;

/** The proverbs menu: the elder's proverb talk or the three-character proverb dialogue. */
public class ProverbsMenu extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proverbs_menu);
        // 0 opens the elder's proverb talk, 2 the proverb dialogue (AndroidLauncher.getStartScreen)
        findViewById(R.id.menu_proverb_talk).setOnClickListener(v -> GameMenu.openGame(this, 0));
        findViewById(R.id.menu_proverb_dialogue).setOnClickListener(v -> GameMenu.openGame(this, 2));
    }
}
