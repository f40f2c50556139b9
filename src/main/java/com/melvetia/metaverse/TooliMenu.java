package com.melvetia.metaverse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melvetia.abena.R;

/**
 * The live rooms' menu, where the rooms screen returns to (unless it was opened from the social
 * home): back into the rooms, or on to the games' menu.
 */
public class TooliMenu extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tooli_menu);
        // The rooms screen, by the class name GameMenu keeps
        findViewById(R.id.menu_rooms).setOnClickListener(v -> startActivity(new Intent().setClassName(this, GameMenu.ROOMS)));
        findViewById(R.id.menu_games).setOnClickListener(v -> startActivity(new Intent(this, GameMenu.class)));
    }
}
