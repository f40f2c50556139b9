package com.melvetia.abena.utils;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetia.abena.R;

import app.speech.SectionAdapter;
import app.speech.SectionAdapter.OnSectionChosenListener;
import app.speech.SectionedAdapter;
import app.speech.SectionedAdapter.Header;

import avatar.RecordingEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom panel of app actions. Picking one returns RESULT_OK with the entry's text in extra
 * "appAction". Cancel or back returns RESULT_OK with "color" = "yellow" and no "appAction".
 */
public class Apps extends AppCompatActivity implements OnClickListener, OnSectionChosenListener{

	private GestureDetector gestureDetector;

	TextView cancelButton;
	
	Intent intent;
	
	RecyclerView recyclerView;
	ArrayList<RecordingEntry> items;

	int exitX, exitY;

	RelativeLayout rootLayout;
	
	
	/**
	 * The order is significant: the header positions set in onCreate are indexes into this list.
	 * For example, index 2 is "Check Credit/Data Balance", which starts "MOMO (All Networks)", and
	 * index 14 is "Translate Twi/English", which starts "Productivity".
	 */
	private void populateItems(){

		// Clearing first means a repeated call rebuilds the list instead of appending duplicates.
		items.clear();
		items.add(new RecordingEntry("Convert Text to Audio & Download", ""));

		items.add(new RecordingEntry("Localize & Dub Video", ""));

		items.add(new RecordingEntry("Check Credit/Data Balance", ""));

		items.add(new RecordingEntry("Check MOMO Balance", ""));

		items.add(new RecordingEntry("Buy Credit/Airtime", ""));

		items.add(new RecordingEntry("Buy Data", ""));

		items.add(new RecordingEntry("Send Credit", ""));

		items.add(new RecordingEntry("Send Data", ""));

		items.add(new RecordingEntry("Send Money", ""));

		items.add(new RecordingEntry("Trends & News", ""));

		items.add(new RecordingEntry("Check Weather", ""));

		items.add(new RecordingEntry("Twi & English Bible", ""));

		items.add(new RecordingEntry("Fante & English Bible", ""));

		items.add(new RecordingEntry("Quiz Twi Bible", ""));

		items.add(new RecordingEntry("Translate Twi/English", ""));

		items.add(new RecordingEntry("Phone Calls", ""));


		items.add(new RecordingEntry("Set Reminder", ""));

		items.add(new RecordingEntry("Open Reminders", ""));

		items.add(new RecordingEntry("Set Alarm", ""));

		items.add(new RecordingEntry("Open Alarms", ""));

		items.add(new RecordingEntry("Set Timer", ""));

		items.add(new RecordingEntry("Smart Lights", ""));

		items.add(new RecordingEntry("Record Voice Note", ""));

		items.add(new RecordingEntry("Open Voice Notes", ""));


		items.add(new RecordingEntry("Play Music", ""));

		items.add(new RecordingEntry("Open Playlists", ""));

		items.add(new RecordingEntry("\u0190b\u025b Akansie (7,000 Twi Proverbs)", ""));

		items.add(new RecordingEntry("Tooli o Tooli (Jokes)", ""));

		items.add(new RecordingEntry("Anwens\u025bm (Powerful Twi Poems)", ""));
		
		// Kept last so it lands at index 29, the position of the "PRO Version" header. Both use
		// the same isProVersion check.
		if(AppUtils.isProUser(this)) {
			items.add(new RecordingEntry("More(Pro)", ""));
		}



	}
	
	private void applyKeepScreenOn() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to true, so the screen stays on unless the preference was turned off.
		boolean prefKeepScreenOn = prefs.getBoolean("prefKeepScreenOn", true);
		if(prefKeepScreenOn){
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * Plays the opening reveal in reverse: radius shrinks from the root width to 0 around
	 * exitX/exitY, then the activity finishes. Below API 21 it finishes at once, and exitX/exitY
	 * are never set there.
	 */
	private void exit(){

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

			Animator reveal = ViewAnimationUtils.createCircularReveal(rootLayout,
					exitX, exitY, rootLayout.getWidth(), 0);
			reveal.setInterpolator(new AccelerateDecelerateInterpolator());
			reveal.setDuration(350);
			reveal.addListener(new AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// Hidden before finishing because the reveal's clip ends with the animation,
					// and the full view would otherwise be drawn again briefly.
					rootLayout.setVisibility(View.INVISIBLE);
					finish();
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}
			});
			reveal.start();

		}else{
			finish();
		}

	}

	/**
	 * Cancel also reports RESULT_OK, so the caller tells it apart only by the missing "appAction"
	 * extra.
	 */
	private void goBack(){

		intent.putExtra("color", "yellow");
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onSectionChosen(String section) {

		intent.putExtra("appAction", section);
		setResult(RESULT_OK, intent);
		finish();

	}

	@Override
	public void onAttachedToWindow() {

		// The decor view's window layout params can only be changed once it is attached. Any
		// failure is printed and the panel keeps its default gravity.
		super.onAttachedToWindow();
		try {

			Window window = getWindow();
			View decorView = window.getDecorView();
			WindowManager.LayoutParams layoutParams =
					(WindowManager.LayoutParams)decorView.getLayoutParams();
			layoutParams.gravity = Gravity.BOTTOM;
			getWindowManager().updateViewLayout(decorView, layoutParams);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel:
				goBack();
				break;
		}

	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before super.onCreate and setContentView add content.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps);

		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The panel is 65% of the screen height, e.g. 2000 px tall gives 1300 px.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				(int) (metrics.heightPixels * 0.65));

		intent = getIntent();

		this.cancelButton = (TextView)this.findViewById(R.id.cancel);
		this.cancelButton.setOnClickListener(this);

		items = new ArrayList<>();
		populateItems();

		this.applyKeepScreenOn();

		rootLayout = (RelativeLayout)this.findViewById(R.id.root_layout);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

			rootLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {

				@SuppressLint("NewApi")
				@Override
				public void onLayoutChange(View view, int left, int top,
						int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

					// Removed on the first call so the opening reveal plays once, not on every
					// relayout.
					view.removeOnLayoutChangeListener(this);

					// 30 px in from the right and 60 px up from the bottom. The same point is the
					// centre of the exit animation.
					exitX = rootLayout.getRight() - 30;
					exitY = rootLayout.getBottom() - 60;
					int endRadius = Math.max(
							rootLayout.getWidth(), 
							rootLayout.getHeight()
							); 

					Animator reveal = ViewAnimationUtils.createCircularReveal(view,
							exitX, exitY, 0, endRadius);
					reveal.setInterpolator(new AccelerateDecelerateInterpolator());
					reveal.setDuration(350);
					reveal.start();
				}
			});


			// Only built on API 21+, where the fling-to-exit animation exists.
			gestureDetector = new GestureDetector(new GestureListener());
			rootLayout.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// onDown returns true, so the detector receives the rest of the gesture and
					// can report a fling.
					if (gestureDetector.onTouchEvent(event)) {
						return true;
					} else {
						return false;
					}

				}
			});

		}

		this.recyclerView = (RecyclerView) findViewById(R.id.recy);
		recyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(Apps.this, 4);
		recyclerView.setLayoutManager(layoutManager);
		SectionAdapter adapter = new SectionAdapter(Apps.this, items);

		// Positions are indexes into items. Keep them in step with populateItems.
		List<Header> headerList = new ArrayList<>();
		headerList.add(new Header(0, "Voice & Video Dubbing"));
		headerList.add(new Header(2, "MOMO (All Networks)"));
		headerList.add(new Header(9, "News & Weather"));
		headerList.add(new Header(11, "Books, Audio & Quizzes"));
		headerList.add(new Header(14, "Productivity"));
		headerList.add(new Header(24, "Music, Games & Entertainment"));

		if(AppUtils.isProUser(this)) {
			headerList.add(new Header(29, "PRO Version"));
		}

		Header[] dummy = new Header[headerList.size()];
		SectionedAdapter sectionedAdapter=
				new SectionedAdapter(this, R.layout.section, R.id.section_text, recyclerView,
						adapter);

		sectionedAdapter.setHeaders(headerList.toArray(dummy));
		recyclerView.setAdapter(sectionedAdapter);
	}
	
	@Override
	public void onPause(){
		
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	
		// Posts the cancel result first, then lets the default back handling run.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			goBack();
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	class GestureListener extends GestureDetector.SimpleOnGestureListener {


		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// e1 can be null on a fling. A downward fling needs over 120 px of vertical travel and
			// a vertical speed above 200 px/s.
			if(e1 != null && e2 != null) {

				// upward fling: ignored
				if((e1.getY() - e2.getY() > 120) && (Math.abs(velocityX) > 200)) {

				}

				// downward fling dismisses the panel
				else if(e2.getY() - e1.getY() > 120 && (Math.abs(velocityY) > 200)) {
					exit();
				}

			}

			return false;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			// Must return true, otherwise the detector ignores the gesture and onFling is never
			// called.
			return true;
		}
	}

}
