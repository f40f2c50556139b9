/*
 * Lets the user choose Twi or Pidgin and stores the choice as prefLang (0 Twi, 1 Pidgin) in
 * default shared preferences. The choice also sets ChatActivity's static language flags. Pidgin
 * first asks for a gender through a dialog that closes only with a choice. In onboarding mode the
 * matching greeting activity is started; otherwise the launching intent is returned with a
 * switchLang extra when the language changed, and the screen then finishes.
 */
package com.melvetia.abena.utils;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.AbenaOnBoardGreeting;
import com.melvetia.abena.activities.AbenaOnBoardGreetingPidgin;
import com.melvetia.abena.activities.ChatActivity;

public class SelectLanguage extends AppCompatActivity implements
		OnClickListener {

	TextView twiView, pidginView;
	SharedPreferences prefs;
	/**
	 * savedLang counts a missing prefLang as Twi (0) for the change test, while initialLang uses
	 * -1 so that nothing is highlighted.
	 */
	int initialLang, savedLang;
	boolean onBoard;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getResources();

		setContentView(R.layout.select_lang);

		TextView infoView = (TextView) findViewById(R.id.info);
		Intent callerIntent = getIntent();
		if (null != callerIntent) {
			if (callerIntent.hasExtra("frmApp")) {
				infoView.setText("More languages coming soon!");
			}

		}
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// showLang is written as true every time this screen opens.
		prefs.edit().putBoolean("showLang", true).apply();
		savedLang = prefs.getInt("prefLang", 0);

		twiView = (TextView) findViewById(R.id.twi);
		pidginView = (TextView) findViewById(R.id.pidgin);

		twiView.setOnClickListener(this);
		pidginView.setOnClickListener(this);

		// Cancel and back close the screen without setting a result.
		findViewById(R.id.cancel).setOnClickListener(view -> finish());
		findViewById(R.id.back).setOnClickListener(view -> finish());
		initialLang = prefs.getInt("prefLang", -1);

		// Highlights the stored language in the primary colour; -1 or any other value leaves both
		// options plain.
		switch (initialLang) {

			case 0:
				twiView.setTextColor(ContextCompat.getColor(SelectLanguage.this,
						R.color.colorPrimary));
				break;

			case 1:
				pidginView.setTextColor(ContextCompat.getColor(SelectLanguage.this,
						R.color.colorPrimary));
				break;
		}

		Intent callIntent = getIntent();

		// onBoard2 makes the choice handlers start an onboarding greeting instead of returning a
		// result.
		if (null != callIntent)
			if (callIntent.hasExtra("onBoard2"))
				onBoard = true;

		if (prefs.getBoolean("prefKeepScreenOn", true))
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public void onClick(View view) {

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
				this).edit();

		switch (view.getId()) {
			case R.id.cancel:
				finish();
				break;

			case R.id.twi:
				// apply writes in the background, while the static flags below take effect at
				// once.
				editor.putInt("prefLang", 0).apply();

				ChatActivity.isTwi = true;
				ChatActivity.isPidgin = false;

				if (onBoard) {
					startActivity(new Intent(SelectLanguage.this,
							AbenaOnBoardGreeting.class));
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.loading)
									+ "...."
									+ getResources().getString(
									R.string.just_a_moment),
							Toast.LENGTH_SHORT).show();
					overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_left);
				} else {
					// A stored Pidgin (1) that switches to Twi returns switchLang. A first choice
					// with no stored language counts as 0, so no result is set.
					if (0 != savedLang) {
						Intent intent = getIntent();
						intent.putExtra("switchLang", "");
						setResult(RESULT_OK, intent);
					}
				}
				finish();
				break;

			case R.id.pidgin:
				ChatActivity.isTwi = false;
				ChatActivity.isPidgin = true;

				editor.putInt("prefLang", 1)
						.apply();
				// Pidgin does not finish here; onGenderSelected finishes the screen after the
				// dialog.
				showGenderDialog();
				break;
		}
	}

	private void showGenderDialog() {
		final CharSequence[] items = {"Male", "Female"};
		AlertDialog.Builder builder = new AlertDialog.Builder(
				SelectLanguage.this);
		builder.setTitle("You be Male or Female?");
		// The dialog can't be cancelled by back or an outside tap, so a gender must be picked.
		builder.setCancelable(false);
		builder.setItems(items, (dialogInterface, i) -> onGenderSelected(dialogInterface, i));

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void onGenderSelected(DialogInterface dialogInterface, int i) {

		// Item 0 stores Male and item 1 stores Female; Male is the default.
		String gender = "Male";
		switch (i) {
			case 0:
				gender = "Male";
				break;
			case 1:
				gender = "Female";
				break;
		}

		prefs.edit().putString("gender", gender).apply();

		if (onBoard) {
			startActivity(new Intent(SelectLanguage.this,
					AbenaOnBoardGreetingPidgin.class));
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.loading)
							+ "...."
							+ getResources().getString(
							R.string.just_a_moment),
					Toast.LENGTH_SHORT).show();
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
		} else {
			// Sets switchLang only when the stored language wasn't already Pidgin.
			if (1 != savedLang) {
				Intent intent = getIntent();
				intent.putExtra("switchLang", "");
				setResult(RESULT_OK, intent);
			}
		}
		finish();
	}
}
