/*
 * Builds one list row in code from a RecordingEntry. The row holds a vertical column with the
 * title and an optional details line, an optional pro badge, and a track-count label.
 * drawForComposeScreen selects a variant that shortens and capitalizes the title and leaves out
 * the badge and count. drawNumbers fills the count from the stored playlist of that title and,
 * when it is positive, records in shared preferences that a playlist exists. Text sizes come from
 * setAdaptiveTextSize, which estimates the screen diagonal.
 */
package app.music.playback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.AppUtils;

import avatar.RecordingEntry;

public class SongRowView extends LinearLayout {

	/**
	 * Instance initializers run after super(context), so getResources() already has a context
	 * here.
	 */
	Resources resources=getResources();

	public SongRowView(Context context, RecordingEntry entry, boolean drawNumbers,boolean drawForComposeScreen) {
		super(context);

		String title = entry.getFileName();
		if(title == null) title = "";

		setOrientation(HORIZONTAL);
		// This padding and every margin below are raw pixels, not dp.
		setPadding(0, 0, 0,19);
		setBackgroundColor(Color.WHITE);
		// The selectable background replaces the white colour set just above and gives press
		// feedback.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// selectable list item background, only on API 11 and above
			TypedValue outValue = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
			setBackgroundResource(outValue.resourceId);
		}

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		LinearLayout titleAndArtistLayout = new LinearLayout(context);
		titleAndArtistLayout.setOrientation(VERTICAL);
		titleAndArtistLayout.setGravity(Gravity.BOTTOM);
		titleAndArtistLayout.setBackgroundColor(Color.WHITE);


		Typeface tf = Typeface.DEFAULT;
		TextView songTitleView = new TextView(context);
		setAdaptiveTextSize(songTitleView,true);
		songTitleView.setTextColor(resources.getColor(R.color.textColor));
		songTitleView.setTypeface(tf, Typeface.BOLD);

		// Example: a 150-character title becomes its first 100 characters plus "...", 103 in all.
		if(drawForComposeScreen) {
			if (title.length() > 100) {
				title = title.substring(0, 100) + "...";
			}
			title = AppUtils.capitalizeFirst(title);
		}

		songTitleView.setText(drawNumbers ? (title): title);

		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Titles containing these hint phrases get 50-pixel top and bottom margins instead of 13
		// and 0, making the row taller.
		if(title.contains("Add tracks to") || title.contains("Add any website")){
			layoutParams1.setMargins(24,50,20,50);
		}else {
			layoutParams1.setMargins(24, 13, 20, 0);
		}
		titleAndArtistLayout.addView(songTitleView, layoutParams1);

		// The badge appears only when the title is a known code and the app is locked. It is added
		// to the row before the text column, so it sits at the row's left.
		if(!drawForComposeScreen){
			if(AppUtils.isKnownCode(title)){
				if(AppUtils.isAppLocked(context)) {
					LinearLayout.LayoutParams proLp = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					ImageView pro = new ImageView(context);
					if(AppUtils.isTablet(context)){
						pro.setImageResource(R.drawable.pro_big);
					}else {
						pro.setImageResource(R.drawable.pro);
					}
					proLp.setMargins(10,10,20,20);
					addView(pro, proLp);
				}
			}
		}

		TextView songDetailsLabel = new TextView(context);
		setAdaptiveTextSize(songDetailsLabel,false);
		songDetailsLabel.setTextColor(resources.getColor(R.color.black));

		// Blank or whitespace-only details hide the line, leaving only the title.
		if(entry.getDetails().trim().equals("")){
			songDetailsLabel.setVisibility(GONE);
		}else {
			songDetailsLabel.setText(entry.getDetails());
		}
		try {
			if (entry.getDetails().equals("")) {
				songDetailsLabel.setVisibility(GONE);
			} else {
				songDetailsLabel.setText(entry.getDetails());
			}
		}catch (Exception e){
			songDetailsLabel.setText(entry.getDetails());
		}

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(24, 0, 0, 8);
		titleAndArtistLayout.addView(songDetailsLabel, layoutParams);

		// Change background color if clicked
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// selectable list item background, only on API 11 and above
			TypedValue value = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
			titleAndArtistLayout.setBackgroundResource(value.resourceId);
		}

		addView(titleAndArtistLayout,lp);

		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(HORIZONTAL);
		ll.setGravity(Gravity.RIGHT);


		// The MATCH_PARENT width lets the count container fill the rest of the row, where its
		// RIGHT gravity pushes the count to the far end.
		FrameLayout.LayoutParams layoutParams2= new FrameLayout
				.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		layoutParams2.setMargins(0, 20, 33, 0);
		layoutParams2.gravity = Gravity.RIGHT;

		if(!drawForComposeScreen) {

			TextView num_songs_label = new TextView(context);
			num_songs_label.setTextColor(resources.getColor(R.color.black));
			num_songs_label.setTextSize(15);

			if (drawNumbers) {

				try {
					// The count is looked up by the row's title, so the title must equal the
					// playlist name. Any failure leaves the label empty.
					int num = AppUtils.getPlaylistSongCount(context,title);
					num_songs_label.setText(String.valueOf(num));
					if(num>0){
						// commit writes synchronously. The second key is the playlist title
						// itself, marking that this playlist has tracks.
						PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("prefHasPlaylist",true).commit();
						PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(title, true).commit();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			ll.addView(num_songs_label);
		}




		addView(ll,layoutParams2);

	}

	/**
	 * Estimates the diagonal in inches from pixels divided by 160 × density, then picks 24/19,
	 * 19/14 or 18/13 sp for title/details when it is above 8, above 6, or otherwise. Example: 1080
	 * × 2340 at density 2.75 gives 2.45 by 5.32, a 5.86 diagonal, so 18 and 13. 1600 × 2560 at
	 * density 2 gives 5 by 8, a 9.43 diagonal, so 24 and 19.
	 */
	private void setAdaptiveTextSize(TextView songTitleView,boolean theTitleView) {
		try {
			DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
			double x = Math.pow(displayMetrics.widthPixels / (double) (160 * displayMetrics.density), 2);
			double y = Math.pow(displayMetrics.heightPixels / (double) (160 * displayMetrics.density), 2);
			double screenInches = Math.sqrt(x + y);
			double THRESH_S1_S2 = 8.0;
			double THRESH_S2_S3 = 6.0;

			if (screenInches > THRESH_S1_S2) {
				if (theTitleView) {
					songTitleView.setTextSize(24);
				} else {
					songTitleView.setTextSize(19);
				}
			} else if (screenInches > THRESH_S2_S3) {
				if (theTitleView) {
					songTitleView.setTextSize(19);
				} else {
					songTitleView.setTextSize(14);
				}
			} else {
				if (theTitleView) {
					songTitleView.setTextSize(18);
				} else {
					songTitleView.setTextSize(13);
				}
			}
		}catch (Exception e){
			// Any failure falls back to the smallest pair, 18 and 13.
			if (theTitleView) {
				songTitleView.setTextSize(18);
			} else {
				songTitleView.setTextSize(13);
			}
		}

	}

}
