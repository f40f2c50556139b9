/*
 * Shows a small dialog-style activity offering actions on a chat item and hands the chosen one
 * back to the caller. Each action button stores an integer code in the launching intent's
 * "prefAction" extra, which is returned with RESULT_OK before the activity finishes. onCreate must
 * run first, since it sets launchIntent, which both the click handler and the back key rely on.
 */
package com.melvetia.abena.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvetia.abena.R;

public class ChatMiniActionsDialog extends Activity implements View.OnClickListener {
	/**
	 * Starts at 0, the same code as delete, so pressing back before any button reports 0.
	 */
	int selectedAction = 0;

	Intent launchIntent;
	TextView deleteButton, downloadButton, copyButton, reportButton, shareButton, clearChatButton, cancelButton;

	@Override
	public void onClick(View v) {
		// The codes are download 5, copy 2, delete 0, share 1, report 4 and clear chat 3; an id
		// not listed here keeps the previous value.
		switch (v.getId()) {
		case R.id.download:
			selectedAction = 5;
			break;
		case R.id.copy:
			selectedAction = 2;
			break;
		case R.id.delete:
			selectedAction = 0;
			break;
		case R.id.share:
			selectedAction = 1;
			break;
		case R.id.report:
			selectedAction = 4;
			break;
		case R.id.clear_chat:
			selectedAction = 3;
			break;
		}

		// The caller's own intent is reused as the result data, so any extras it came with are
		// returned too.
		launchIntent.putExtra("prefAction", selectedAction);
		setResult(RESULT_OK, launchIntent);
		finish();
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		final Context c;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		c = this;
		Resources r = c.getResources();
		setContentView(R.layout.chat_mini_dialog);

		downloadButton = (TextView) findViewById(R.id.download);
		deleteButton = (TextView) findViewById(R.id.delete);
		copyButton = (TextView) findViewById(R.id.copy);
		shareButton = (TextView) findViewById(R.id.share);
		reportButton = (TextView) findViewById(R.id.report);
		cancelButton = (TextView) findViewById(R.id.cancel);
		clearChatButton = (TextView) findViewById(R.id.clear_chat);

		downloadButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		reportButton.setOnClickListener(this);
		clearChatButton.setOnClickListener(this);
		// Cancel finishes without calling setResult, so the caller gets RESULT_CANCELED and no
		// action code.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// This sets the layout paramater lengths, as a function of screen
		// percentage
		DisplayMetrics dm = r.getDisplayMetrics();
		// The width is 60% of the screen, so a 1080-pixel-wide display gives 648 pixels; the
		// height wraps the content.
		int w = (int) (dm.widthPixels * .6);

		Window window = getWindow();
		window.setLayout(w, LayoutParams.WRAP_CONTENT);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);

		launchIntent = this.getIntent();

		// If we have preferred user to keep screen on, make it so
		boolean modePref = prefs.getBoolean("prefKeepScreenOn", true);
		if (modePref) {

			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	// Set interaction with hardware back button
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back returns whichever code is current with RESULT_OK, which is 0 if no button was
			// pressed.
			launchIntent.putExtra("prefAction", selectedAction);
			setResult(RESULT_OK, launchIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
