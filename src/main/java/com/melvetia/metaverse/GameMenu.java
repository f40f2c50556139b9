package com.melvetia.metaverse;

import android.app.Activity;

/** The games' home screen, opened in proverbs mode and from a performance notification. */
public class GameMenu extends Activity {
}
