/*
 * Builds one row of a tips list from a RecordingEntry, taking the entry's file name as the tip
 * title and its details as body text, and wires the clicks that expand example phrases or open
 * other screens. The constructor stacks a title TextView, a details TextView and optional images
 * in a vertical inner layout. Substring tests on the title decide which of these parts appear and
 * how they look. The title kept in tipText is shared with the click handlers: a "View More" click
 * uses it as the key into the Twi or Pidgin example tables, chosen by ChatActivity flags, and a
 * "View Less" click puts the collapsed link back. Banner titles swap the text for an image whose
 * tag picks what a click opens.
 */
package avatar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.AbenaOnBoard;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.smarthome.SmartHomeLightsAd;

import java.util.Random;

/**
 * A custom linear layout for a single entry of the tips list
 * 
 */
public class TipView extends LinearLayout {
	/**
	 * Field initializers run after the LinearLayout super constructor, so getResources already has
	 * a context behind it; every later colour, drawable and display-metric lookup in this class
	 * goes through this field.
	 */
	Resources resources = this.getResources();
	/**
	 * Holds the entry's file name for the life of the view; isBannerTip, both click handlers and
	 * the example lookup all match against it, mostly by substring and in the example tables by
	 * exact equality.
	 */
	String tipText = "";
	/**
	 * Filled by casting the constructor's context, so that context must be an Activity or
	 * construction fails with a ClassCastException; only openOnboarding uses it.
	 */
	Activity activity;
	/**
	 * Filled only for "View More" tips, with the full title such as "View More (Weather)", so a
	 * later collapse can put that exact key back into tipText.
	 */
	String originalText = "";
	/**
	 * Used only to pick between the two music banner images; nextInt(3) == 0 matches one value out
	 * of three, so the alternate image shows about one time in three.
	 */
	Random random = new Random();

	/**
	 * Builds the whole row in one pass and never rebuilds it; afterwards only the click handlers
	 * change anything, and they do so by rewriting the title TextView's text and colour in place.
	 */
	public TipView(Context context, RecordingEntry entry) {
		super(context);
		activity = (Activity) context;
		setOrientation(LinearLayout.HORIZONTAL);
		// Raw pixels, not dp: 19 pixels of bottom padding separate this row from the next, so the
		// visual gap differs with screen density.
		this.setPadding(0, 0, 0, 19);
		tipText = entry.getFileName();
		// Resolving selectableItemBackground from the current theme yields a drawable resource id
		// that gives the row the theme's pressed-state feedback; the version check limits the
		// lookup to API 11 and up.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			TypedValue value = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
			setBackgroundResource(value.resourceId);
		}

		TextView textView1;
		TextView textView2;
		LinearLayout.LayoutParams parms;
		// Sizes the inner column inside this horizontal row; parms is created anew for each child
		// below, so margins set for one child never carry over to the next.
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout lin = new LinearLayout(context);
		lin.setOrientation(LinearLayout.VERTICAL);
		// Bottom gravity pushes the column's children toward its lower edge whenever the column is
		// taller than they are.
		lin.setGravity(Gravity.BOTTOM);
		lin.setBackgroundColor(Color.WHITE);
		textView1 = new TextView(context);
		// The title size depends on the screen diagonal; the details line is sized by the same
		// method with primary set to false, so it is always a little smaller.
		setTipTextSize(textView1, true, entry);
		// "View More" titles get a link-like blue; the dark-mode test that follows runs
		// afterwards, so in dark mode every title starts out white whatever was picked here.
		if (tipText.contains("View More"))
			textView1.setTextColor(Color.parseColor("#306fa8"));
		else
			textView1.setTextColor(resources.getColor(R.color.textColor));
		if (ChatActivity.isDarkMode) {
			textView1.setTextColor(Color.WHITE);
		}
		// A title containing any of these phrases is a section heading. This test runs before the
		// "View More" test, so a title that matches both keeps its full text and is never
		// collapsed to the underlined link.
		if (tipText.contains("trending on Twitter(X)") ||
				tipText.contains("Checking My Credit or Airtime balance") ||
				tipText.contains("Weather :") ||
				tipText.contains("What can I ask Abena?") ||
				tipText.contains("Buying Credit or Airtime") ||
				tipText.contains("Transferring Credit or Airtime") ||
				tipText.contains("Checking My MOMO balance (MTN MOMO, Telecel Cash, AirtelTigo Money)") ||
				tipText.contains("Transferring Money to someone") ||
				tipText.contains("Buying Internet Data") ||

				tipText.contains("Transferring Internet Data") ||
				tipText.contains("Checking My Internet Data") ||
				tipText.contains("Checking Reminders I have") ||
				tipText.contains("Reminders: Remind me to do something") ||
				tipText.contains("What are my reminders") ||
				tipText.contains("Set Alarm") ||
				tipText.contains("What are my alarms") ||
				tipText.contains("Set Timer") ||


				tipText.contains("Turn On/Off Lights") ||
				tipText.contains("Controlling Light") ||
				tipText.contains("Changing Light Colors") ||

				tipText.contains("Playing Music") ||
				tipText.contains("What are my recordings?") ||
				tipText.contains("Record Voice Notes") ||
				tipText.contains("What are my music tracks") ||
				tipText.contains("My Music Playlists") ||
				tipText.contains("Music Controls") ||


				tipText.contains("Other Useful Features") ||
				tipText.contains("Phone Calls") ||

				tipText.contains("Chit Chat") ||
				tipText.contains("Greetings & Chit-chat") ||
				tipText.contains("was trained on") ||
				tipText.contains("Insults :") ||
				tipText.contains("Etc. etc. etc.") ||


				tipText.contains("Open Apps on your device") ||
				tipText.contains("Abena Onboarding Video") ||
				tipText.contains("to close app") ||
				tipText.contains("Calls - Voice Speed Dial") ||
				tipText.contains("Twi Bible -Asante, Akuapem") ||
				tipText.contains("-Games")

        )
		{
			// Headings are set bold-italic and wrapped in <big> through Html.fromHtml, which draws
			// them larger than the size setTipTextSize gave the view.
			textView1.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
			// The raw file name goes through Html.fromHtml, so any markup characters inside it are
			// interpreted rather than shown as typed.
			textView1.setText(Html.fromHtml("<big>" + entry.getFileName() + "</big>"));
		} else {
			textView1.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			// For a collapsed tip the visible text becomes only the underlined "View More";
			// onTextClicked later tests the displayed text for that phrase, while the full title
			// survives in originalText and tipText.
			if (tipText.contains("View More")){
				originalText = tipText;
				textView1.setText(Html.fromHtml("<b><u>View More</u></b>"));
			}
			else
				textView1.setText(entry.getFileName());
		}

		// Runs after the typeface and colour choices above, so for this tip the button look
		// replaces them: the gradient drawable plus 50 pixels of padding on every side make the
		// title read as a button, with white text on top.
		if (tipText.contains("Follow the developer")) {
			textView1.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
			textView1.setBackgroundResource(R.drawable.button_shape_blue_grad);
			textView1.setPadding(50, 50, 50, 50);
			textView1.setTextColor(Color.WHITE);
		}
		// GONE, not INVISIBLE, so a hidden title takes no space and the banner image sits where
		// the title would have been.
		if (isBannerTip())
			textView1.setVisibility(GONE);
		else
			textView1.setVisibility(VISIBLE);
		// The first matching test wins, so a title holding two of these phrases gets only the
		// earlier icon. The argument position sets where the icon sits: left for most, top for
		// weather, right for speed dial. This test needs "Calls - Voice Speed Dial :" with the
		// colon, while the heading test above matched the phrase without it.
		if (entry.getFileName().contains("trending on Twitter(X)"))
			textView1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.twitter, 0, 0, 0);
		else if (entry.getFileName().contains("Weather :"))
			textView1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.weather_top, 0, 0);
		else if (entry.getFileName().contains("Calls - Voice Speed Dial :"))
			textView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.calls, 0);
		else if (entry.getFileName().contains("Reminders:") ||
				entry.getFileName().contains("Set Alarm") ||
				entry.getFileName().contains("Set Timer")
		)
			textView1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reminder, 0, 0, 0);
		else if (entry.getFileName().contains("Turn On/Off Lights") ||
				entry.getFileName().contains("Changing Light Colors")

		)
			textView1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.smart_home, 0, 0, 0);
		else if (entry.getFileName().contains("Record Voice Notes") ||
				entry.getFileName().contains("What are my recordings?")

		)
			textView1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rec_noti, 0, 0, 0);
		else if (
				entry.getFileName().contains("Follow the developer")

		)
			textView1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.twitter, 0, 0, 0);
		// The listener captures textView1 so the handler can rewrite this same view's text in
		// place; the view argument v is passed along as well.
		textView1.setOnClickListener(v -> {
			onTextClicked(textView1, context, v);

		});
		parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Raw-pixel margins: 50 on the left and 13 on top set the title in from the column's edge.
		parms.setMargins(50, 13, 0, 0);
		lin.addView(textView1, parms);

		textView2 = new TextView(context);

		setTipTextSize(textView2, false, entry);
		// Details default to black, while the title uses the themed textColor resource; dark mode
		// turns both white.
		textView2.setTextColor(Color.BLACK);
		if (ChatActivity.isDarkMode) {
			textView2.setTextColor(Color.WHITE);
		}
		// Details that are empty or only whitespace hide the second line entirely, so a
		// heading-only entry shows a single line.
		if (entry.getDetails().trim().equals(""))
			textView2.setVisibility(GONE);
		else {
			// VISIBLE is set explicitly instead of relying on the default, so both branches state
			// the visibility outright.
			textView2.setVisibility(VISIBLE);
			textView2.setText(entry.getDetails());
		}
		parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 24 pixels on the left indents the details less than the 50-pixel title; 4 on top and 8
		// on the bottom space it from the title and the row's end.
		parms.setMargins(24, 4, 0, 8);
		lin.addView(textView2, parms);

		// Uses the same isBannerTip test that hid the title, so the image appears exactly when the
		// title is gone and the row never shows both.
		if (isBannerTip())

		{
			// Centres the inner column horizontally inside this row, so the banner image sits in
			// the middle of the list entry.
			setGravity(Gravity.CENTER_HORIZONTAL);
			parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ImageView iv = new ImageView(context);
			// Each key in this chain matches one in isBannerTip, in the same order, so every
			// banner tip gets both an image and a tag; the tag string set here is what
			// onBannerClicked dispatches on.
			if (tipText.contains("Start your day")) {
				iv.setImageDrawable(resources.getDrawable(R.drawable.begin_day));
				iv.setTag("news");
			} else if (tipText.contains("Wim Tebea")) {
				iv.setImageDrawable(resources.getDrawable(R.drawable.weather));
				iv.setTag("weather");
			} else if (tipText.contains("Momo Nie")) {
				iv.setImageDrawable(resources.getDrawable(R.drawable.momo_banner));
				iv.setTag("momo");
			} else if (tipText.contains("Reminders Nie")) {
				iv.setImageDrawable(resources.getDrawable(R.drawable.reminder_banner));
				iv.setTag("reminder");
			} else if (tipText.contains("Timers Nie")) {
				iv.setImageDrawable(resources.getDrawable(R.drawable.timer_banner));
				iv.setTag("timer");
			} else if (tipText.contains("Smart Home Nie")) {
				iv.setImageDrawable(resources.getDrawable(R.drawable.smarthome_banner));
				iv.setTag("light");
			} else if (tipText.contains("Light Colors Nie")) {
				iv.setImageDrawable(resources.getDrawable(R.drawable.smarthome_banner_two));
				iv.setTag("controlLight");
			} else if (tipText.contains("Music Nie")) {
				// The music banner's tag stays "music" whichever image is picked, so the click
				// target is the same for both.
				if(random.nextInt(3) == 0)
					iv.setImageDrawable(resources.getDrawable(R.drawable.music_banner_two));
				else
				iv.setImageDrawable(resources.getDrawable(R.drawable.music_banner));
				iv.setTag("music");
			} else if (tipText.contains("Chit Chat Nie")) {
				iv.setImageDrawable(resources.getDrawable(R.drawable.chitchat_banner));
				iv.setTag("chitchat");
			} else if (tipText.contains("Other Features Nie")) {
				iv.setImageDrawable(resources.getDrawable(R.drawable.other_features_banner));
				iv.setTag("otherFeatures");
			} else if (tipText.contains("Apps Nie")) {
				iv.setImageDrawable(resources.getDrawable(R.drawable.useful_apps));
				iv.setTag("apps");
			} else if (tipText.contains("Bible Nie")) {
				iv.setImageDrawable(resources.getDrawable(R.drawable.twi_bible));
				iv.setTag("bible");
			} else if (tipText.contains("Games Nie")) {
				// nextInt(5) returns 0 to 4: 1 to 4 each pick a portrait image and 0 falls through
				// to the final else, so each of the five images has a one-in-five chance. This
				// draws from a fresh Random, not the field.
				int r = new Random().nextInt(5);

				if (r == 1)
					iv.setImageDrawable(resources.getDrawable(R.drawable.tooli));
				else if (r == 2)
					iv.setImageDrawable(resources.getDrawable(R.drawable.olu));
				else if (r == 3)
					iv.setImageDrawable(resources.getDrawable(R.drawable.charles));
				else if (r == 4)
					iv.setImageDrawable(resources.getDrawable(R.drawable.kofi));
				else
					iv.setImageDrawable(resources.getDrawable(R.drawable.twi_proverbs));
				iv.setTag("games");
			}
			// Read out by screen readers (and found by the start runner) as the tip it stands for.
			iv.setContentDescription(tipText.trim());
			// The handler reads the tag back from the image, not from tipText, so the click target
			// is fixed by whichever branch above tagged it.
			iv.setOnClickListener(v -> {
				onBannerClicked(iv, context, v);
			});
			// A 10-pixel top and 5-pixel bottom margin separate the banner from the hidden title's
			// slot and from the row's end.
			parms.topMargin = 10;
			parms.bottomMargin = 5;
			lin.addView(iv, parms);
		}

		// Independent of the banner test, so for this tip the video image is added after the title
		// and details already in the column.
		if(tipText.contains("Abena Onboarding Video"))
		{
			ImageView iv = new ImageView(context);
			parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			iv.setImageDrawable(resources.getDrawable(R.drawable.video));
			// The method reference fits OnClickListener because openOnboarding takes a single
			// View.
			iv.setOnClickListener(this::openOnboarding);
			lin.addView(iv, parms);
		}
		// Gives the inner column the same pressed-state drawable as the row; setBackgroundResource
		// replaces the white colour set on the column earlier, so the theme drawable is what
		// shows.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			TypedValue value = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
			lin.setBackgroundResource(value.resourceId);
		}
		// The inner column is the row's only child; everything the constructor built sits inside
		// it.
		addView(lin, lparams);
	}

	/**
	 * Replaces the title text with a block of Twi example phrases chosen by the full title. The
	 * switch compares whole strings, so the file name must be exactly, for example, "View More
	 * (Weather)". Every block ends with "View Less", which is what makes the next click collapse
	 * it. A title with no case leaves content empty.
	 */
	private void showTwiExamples(TextView tv, String title) {
		String content = "";
		switch (title) {
			case "View More (Start Day)":
				// Phrases are quoted and separated by blank lines because content is set as plain
				// text, so the line breaks show as written.
				content =
						"\"Kyerɛ me nsɛm a ɛtrendi wɔ twitter?\" \n\n" +
								"\"Nsɛm bɛn na ɛkɔ so wɔ twitter?\"\n\n" +
								"\"Kyerɛ me nneɛma a ɛkɔ so wɔ twitter?\"\n\n" +
								"\"Nneɛma bɛn na ɛkɔ so wɔ twitter?\"\n\n" +
								"\"Kenkan nsɛm a ɛwɔ twitter?\"\n\n" +
								"\"Kenkan nsɛm a ɛtrendi wɔ twitter?\"\n\n" +
								"\"Kenkan nsɛm a ɛkɔ so wɔ twitter?\"\n\n" +
								"\"Abena, Dɛn na ɛkɔ so wɔ Ghana news?\" \n\n" +
								"\"Abena, Kenkan Ghana news?\" \n\n" +
								"\"Dɛn na ɛtrendi wɔ Ghana news?\" \n\n" +
								"\"Kyerɛ me nia ɛkɔ so wɔ Ghana news?\" \n\n" +
								"\"Kyerɛ me nsɛm a ɛkɔ so wɔ Ghana news?\" \n\n" +
								"\"Kyerɛ me nsɛm a ɛtrendi wɔ Ghana news?\" \n\n" +
								"\"Nsɛm bɛn na ɛkɔ so wɔ Ghana news?\"\n\n" +
								"\"Kyerɛ me nneɛma a ɛkɔ so wɔ Ghana news?\"\n\n" +
								"\"Nneɛma bɛn na ɛkɔ so wɔ Ghana news?\"\n\n" +
								"\"Kenkan nsɛm a ɛwɔ Ghana news?\"\n\n" +
								"\"Kenkan nsɛm a ɛtrendi wɔ Ghana news?\"\n\n" +
								"\"Kenkan nsɛm a ɛkɔ so wɔ Ghana news?\"\n\n" +


								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Weather)":
				content =
						"\"Kyerɛ me ewiem tebea\" \n\n" +
								"\"Wobetumi a kyerɛ me ewiem tebea\" \n\n" +
								"\"Ma me ewiem tebea mu nsɛm\" \n\n" +
								"\"Checki weather no ma me\" \n\n" +
								"\"Checki ewiem tebea ma me\" \n\n" +
								"\"Checki ewiem tebea mu nsɛm\" \n\n" +
								"\"Kyerɛ me ewiem tebea mu nsɛm\" \n\n" +
								"\"Mepɛ sɛ mehu ewiem tebea mu nsɛm\" \n\n" +
								"\"ɔkyena ewia bɛ bɔ?\" \n\n" +
								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Check Credit)":
				content =
						"\"Hwɛ me credit ma me\" \n\n" +
								"\"Hwɛ me MTN/Telecel/airtelTigo(AT) credit ma me\"\n\n" +
								"\"Checki credit a mewɔ\"\n\n" +
								"\"Checki airtime a mewɔ\"\n\n" +
								"\"Checki MTN/Telecel/airtelTigo(AT) credit a mewɔ\"\n\n" +
								"\"Checki me credit a aka\"\n\n" +
								"\"Checki me MTN/Telecel/airtelTigo(AT) credit a aka\"\n\n" +
								"\"Checki sɛ mewɔ credit a\"\n\n" +
								"\"Checki sɛ mewɔ MTN/Telecel/airtelTigo(AT) credit\"\n\n" +
								"\"Hwɛ sɛ mewɔ credit anaa\"\n\n" +
								"\"Hwɛ sɛ mewɔ MTN/Telecel/airtelTigo(AT) credit anaa\"\n\n" +
								"\"Me credit sɛn na aka?\"\n\n" +
								"\"Me MTN/Telecel/airtelTigo(AT) credit sɛn na aka?\"\n\n" +
								"\"Me credit a aka yɛ sɛn?\"\n\n" +
								"\"Me airtime a aka yɛ sɛn?\"\n\n" +
								"\"Me MTN/Telecel/airtelTigo(AT) credit a aka yɛ sɛn?\"\n\n" +
								"\"Me credit a mewɔ yɛ sɛn?\"\n\n" +
								"\"Me airtime a mewɔ yɛ sɛn?\"\n\n" +
								"\"Sɛ mepɛ sɛ me checki me credit a menka dɛn?\"\n\n" +
								"\"Sɛ mepɛ sɛ me checki me airtime a menka dɛn?\"\n\n" +
								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (My Reminders)":
				content =
						"\"Kenkan me nkae\" \n\n" +
								"\"Mepɛ sɛ wo bue nkae\"\n\n" +
								"\"Mepɛ sɛ wo bue nkae a mewɔ\"\n\n" +
								"\"Mepɛ sɛ wo bue me nkae a mewɔ\"\n\n" +
								"\"Nkae a mewɔ yɛ sɛn?\"\n\n" +
								"\"Bue nkae\"\n\n" +
								"\"Bue me nkae a mewɔ\"\n\n" +
								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Reminders)":
				content =
						"\"Mepɛ sɛ me sɛti nkae\" \n\n" +
								"\"Mepɛ sɛ wo sɛti nkae\"\n\n" +
								"\"Mepɛ sɛ wo sɛti nkae ma me\"\n\n" +
								"\"Wobɛtumi a sɛti nkae anaa\"\n\n" +
								"\"Wobɛtumi a sɛti nkae a ma me\"\n\n" +
								"\"Mepɛ sɛ me sɛti reminder\"\n\n" +
								"\"Mepɛ sɛ wo sɛti reminder\"\n\n" +
								"\"Mepɛ sɛ wo sɛti reminder ma me\"\n\n" +
								"\"Wobɛtumi a sɛti reminder\"\n\n" +
								"\"Wobɛtumi a sɛti reminder a ma me anaa\"\n\n" +
								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Alarm)":
				content =
						"\"Sesa alarm\" \n\n" +
								"\"Sesa alarm no\"\n\n" +
								"\"Sesa me alarm\"\n\n" +
								"\"Sesa me alarm no\"\n\n" +
								"\"Mepɛ alarm\"\n\n" +
								"\"Ma me alarm\"\n\n" +
								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Music)":
				content =
						"\"Bɔ nnwom foforo\"\n\n" +
								"\"Bɔ nnwom foforo ma me\"\n\n" +
								"\"Bɔ me nnwom foforo\"\n\n" +
								"\"Mepɛ nnwom foforo\"\n\n" +
								"\"Bɔ nnwom a aba so\"\n\n" +
								"\"Bɔ nnwom a mentii da\"\n\n" +
								"\"Bɔ me nnwom a agye din\"\n\n" +
								"\"Bɔ nnwom a medi bɛsa\"\n\n" +
								"\"Bɔ nnwom a ɛka akoma\"\n\n" +
								"\"Mepɛ nnwom a aba so\"\n\n" +
								"\"Bɔ nnwom a ahiti\"\n\n" +
								"\"Bɔ me nnwom pa\"\n\n" +
								"\"Mepɛ sɛ wo bɔ nnwom dɛ\"\n\n" +
								"\"Wobɛtumi abɔ nnwom dɛ\"\n\n" +
								"\"Sɛ mepɛ sɛ me bɔ nnwom foforo a menka dɛn?\"\n\n" +
								"\"Bɔ nnwom no bio\"\n\n" +
								"\"Sesa nnwom no\"\n\n" +
								"\"Mepɛ sɛ metie nnwom pa\"\n\n" +
								"\"Bɔ me nnwom a ɛyɛ dɛ\"\n\n" +
								"\"Bɔ nnwom a ɛyɛ dɛ wai\"\n\n" +
								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Transfer Money)":
				content =
						"\"Mepɛ sɛ wo mane MOMO ma me\"\n\n" +
								"\"Mepɛ sɛ me transfer sika/MOMO kɔma obi\"\n\n" +
								"\"Mepɛ sɛ wo transfer sika kɔma obi\"\n\n" +
								"\"Mɛ transfer sika ama obi\"\n\n" +
								"\"Mepɛ sɛ wo sɛndi sika\"\n\n" +
								"\"Mepɛ sɛ wo sɛndi sika kɔma obi\"\n\n" +
								"\"Mepɛ sɛ wo transfer sika ma me\"\n\n" +
								"\"Mepɛ sɛ wo sɛndi MTN MOMO/Telecel Cash/airtelTigo Money\"\n\n" +
								"\"Mepɛ sɛ medi sika mane obi\"\n\n" +
								"\"Transfer sika\"\n\n" +
								"\"Transfer sika ma me\"\n\n" +
								"\"Transfer MTN MOMO/Telecel Cash/airtelTigo Money\"\n\n" +
								"\"Transfer sika kɔma obi\"\n\n" +
								"\"Transfer sika kɔma obi ma me\"\n\n" +
								"\"Wobetumi a transfer sika akɔma obi\"\n\n" +
								"\"Sɛ mepɛ sɛ me sɛndi sika a dɛn na menka?\"\n\n" +
								"\"Sɛ mepɛ sɛ me transfer sika a dɛn na menka?\"\n\n" +
								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Check MOMO)":
				content =
						"\"Hwɛ me sika ma me\" \n\n" +
								"\"Hwɛ me MTN MOMO/Telecel Cash/airtelTigo Money ma me\"\n\n" +
								"\"Checki sika a mewɔ\"\n\n" +
								"\"Checki MOMO a mewɔ\"\n\n" +
								"\"Checki MTN MOMO/Telecel Cash/airtelTigo Money a mewɔ\"\n\n" +
								"\"Checki me sika a aka\"\n\n" +
								"\"Checki me MTN MOMO/Telecel Cash/airtelTigo Money a aka\"\n\n" +
								"\"Checki sɛ mewɔ sika a\"\n\n" +
								"\"Checki sɛ mewɔ MTN MOMO/Telecel Cash/airtelTigo Money\"\n\n" +
								"\"Hwɛ sɛ mewɔ sika anaa\"\n\n" +
								"\"Hwɛ sɛ mewɔ MTN MOMO/Telecel Cash/airtelTigo Money anaa\"\n\n" +
								"\"Me sika sɛn na aka?\"\n\n" +
								"\"Me MTN MOMO/Telecel Cash/airtelTigo Money sɛn na aka?\"\n\n" +
								"\"Me sika a aka yɛ sɛn?\"\n\n" +
								"\"Me MOMO a aka yɛ sɛn?\"\n\n" +
								"\"Me MTN MOMO/Telecel Cash/airtelTigo Money a aka yɛ sɛn?\"\n\n" +
								"\"Me sika a mewɔ yɛ sɛn?\"\n\n" +
								"\"Me MOMO a mewɔ yɛ sɛn?\"\n\n" +
								"\"Sɛ mepɛ sɛ me checki me sika a menka dɛn?\"\n\n" +
								"\"Sɛ mepɛ sɛ me checki me MOMO a menka dɛn?\"\n\n" +
								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Transfer Credit)":
				content =
						"\"Mepɛ sɛ wo mane credit ma me\"\n\n" +
								"\"Mepɛ sɛ me transfer credit kɔma obi\"\n\n" +
								"\"Mepɛ sɛ wo transfer credit kɔma obi\"\n\n" +
								"\"Mɛ transfer credit ama obi\"\n\n" +
								"\"Mepɛ sɛ wo sɛndi credit\"\n\n" +
								"\"Mepɛ sɛ wo sɛndi credit kɔma obi\"\n\n" +
								"\"Mepɛ sɛ wo transfer credit ma me\"\n\n" +
								"\"Mepɛ sɛ wo sɛndi MTN/Telecel/airtelTigo(AT) credit\"\n\n" +
								"\"Mepɛ sɛ medi credit mane obi\"\n\n" +
								"\"Transfer credit\"\n\n" +
								"\"Transfer credit ma me\"\n\n" +
								"\"Transfer MTN/Telecel/airtelTigo(AT) credit\"\n\n" +
								"\"Transfer credit kɔma obi\"\n\n" +
								"\"Transfer credit kɔma obi ma me\"\n\n" +
								"\"Wobetumi a transfer credit akɔma obi\"\n\n" +
								"\"Sɛ mepɛ sɛ me sɛndi credit a dɛn na menka?\"\n\n" +
								"\"Sɛ mepɛ sɛ me transfer credit a dɛn na menka?\"\n\n" +
								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Check Data)":
				content =
						"\"Hwɛ me data ma me\" \n\n" +
								"\"Hwɛ me MTN/Telecel/airtelTigo(AT) data ma me\"\n\n" +
								"\"Checki data a mewɔ\"\n\n" +
								"\"Checki MTN/Telecel/airtelTigo(AT) data a mewɔ\"\n\n" +
								"\"Checki me data a aka\"\n\n" +
								"\"Checki me MTN/Telecel/airtelTigo(AT) data a aka\"\n\n" +
								"\"Checki sɛ mewɔ data a\"\n\n" +
								"\"Checki sɛ mewɔ MTN/Telecel/airtelTigo(AT) data\"\n\n" +
								"\"Hwɛ sɛ mewɔ data anaa\"\n\n" +
								"\"Hwɛ sɛ mewɔ MTN/Telecel/airtelTigo(AT) data anaa\"\n\n" +
								"\"Me data sɛn na aka?\"\n\n" +
								"\"Me MTN/Telecel/airtelTigo(AT) data sɛn na aka?\"\n\n" +
								"\"Me data a aka yɛ sɛn?\"\n\n" +
								"\"Me MTN/Telecel/airtelTigo(AT) data a aka yɛ sɛn?\"\n\n" +
								"\"Me data a mewɔ yɛ sɛn?\"\n\n" +
								"\"Sɛ mepɛ sɛ me checki me data a menka dɛn?\"\n\n" +
								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Transfer Data)":
				content =
						"\"Mepɛ sɛ wo mane data ma me\"\n\n" +
								"\"Mepɛ sɛ me transfer data kɔma obi\"\n\n" +
								"\"Mepɛ sɛ wo transfer data kɔma obi\"\n\n" +
								"\"Mɛ transfer data ama obi\"\n\n" +
								"\"Mepɛ sɛ wo sɛndi data\"\n\n" +
								"\"Mepɛ sɛ wo sɛndi data kɔma obi\"\n\n" +
								"\"Mepɛ sɛ wo transfer data ma me\"\n\n" +
								"\"Mepɛ sɛ wo sɛndi MTN/Telecel/airtelTigo(AT) data\"\n\n" +
								"\"Mepɛ sɛ medi data mane obi\"\n\n" +
								"\"Transfer data\"\n\n" +
								"\"Transfer data ma me\"\n\n" +
								"\"Transfer MTN/Telecel/airtelTigo(AT) data\"\n\n" +
								"\"Transfer data kɔma obi\"\n\n" +
								"\"Transfer data kɔma obi ma me\"\n\n" +
								"\"Wobetumi a transfer data akɔma obi\"\n\n" +
								"\"Sɛ mepɛ sɛ me sɛndi data a dɛn na menka?\"\n\n" +
								"\"Sɛ mepɛ sɛ me transfer data a dɛn na menka?\"\n\n" +
								"\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
		}
		// Plain setText, not Html.fromHtml, so quotes and newlines appear literally and the "View
		// Less" line is matched by onTextClicked as ordinary text.
		tv.setText(content);
		// Swaps the collapsed link blue for the normal text colour; dark mode again forces white.
		tv.setTextColor(resources.getColor(R.color.textColor));
		if (ChatActivity.isDarkMode)
			tv.setTextColor(Color.WHITE);
	}

	/**
	 * Pidgin counterpart of showTwiExamples with the same title keys; a key added to one table has
	 * to be added to the other as well, or that tip expands in one language only.
	 */
	private void showPidginExamples(TextView tv, String title) {
		String content = "";
		switch (title) {

			case "View More (Start Day)":
				content =
						"\"Show me things edey trend for twitter?\" \n\n" +
								"\"Wey matter dey go on for twitter?\"\n\n" +
								"\"Awan know what dey go on for twitter?\"\n\n" +
								"\"Wey things dey go on for twitter?\"\n\n" +
								"\"Read things edey twitter?\"\n\n" +
								"\"Read what dey trend for twitter?\"\n\n" +
								"\"Read what dey go on for twitter?\"\n\n" +
								"\"What dey go on for Ghana news?\" \n\n" +
								"\"Read Ghana news?\" \n\n" +
								"\"What edey trend for Ghana news?\" \n\n" +
								"\"Show me what dey go on for Ghana news\" \n\n" +
								"\"Show me things edey go on for Ghana news\" \n\n" +
								"\"Show me things edey trend for Ghana news\" \n\n" +
								"\"Wey matter dey go on for Ghana news?\"\n\n" +
								"\"Awan know what dey go on for Ghana news?\"\n\n" +
								"\"Wey things dey go on for Ghana news?\"\n\n" +
								"\"Read things edey Ghana news?\"\n\n" +
								"\"Read what dey trend for Ghana news?\"\n\n" +
								"\"Read what dey go on for Ghana news?\"\n\n" +


								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Weather)":
				content =
						"\"Show me de weather condition\" \n\n" +
								"\"You go fit show me weather condition\" \n\n" +
								"\"Gimme weather condition\" \n\n" +
								"\"Check de weather gimme\" \n\n" +
								"\"Check de weather condition gimme\" \n\n" +
								"\"Check de weather condition\" \n\n" +
								"\"What be de weather condition\" \n\n" +
								"\"Awan see de weather condition\" \n\n" +
								"\"Morrow de sun go shine?\" \n\n" +
								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Check Credit)":
				content =
						"\"Monitor ma credit gimme\" \n\n" +
								"\"Monitor ma MTN/Telecel/airtelTigo(AT) credit gimme\"\n\n" +
								"\"Check de credit aget\"\n\n" +
								"\"Check de airtime aget\"\n\n" +
								"\"Check de MTN/Telecel/airtelTigo(AT) credit aget\"\n\n" +
								"\"Check ma credit elef\"\n\n" +
								"\"Check ma MTN/Telecel/airtelTigo(AT) credit elef\"\n\n" +
								"\"Check say aget credit\"\n\n" +
								"\"Check say aget MTN/Telecel/airtelTigo(AT) credit\"\n\n" +
								"\"See say aget credit a\"\n\n" +
								"\"See say aget MTN/Telecel/airtelTigo(AT) credit a\"\n\n" +
								"\"Ma credit lef how muchey?\"\n\n" +
								"\"Ma MTN/Telecel/airtelTigo(AT) credit lef how muchey?\"\n\n" +
								"\"Ma credit elef be how muchey?\"\n\n" +
								"\"Ma airtime elef be how muchey?\"\n\n" +
								"\"Ma MTN/Telecel/airtelTigo(AT) credit elef be how muchey?\"\n\n" +
								"\"Ma credit aget be how muchey?\"\n\n" +
								"\"Ma airtime aget be how muchey?\"\n\n" +
								"\"If adey wan check ma credit what make atalk?\"\n\n" +
								"\"If adey wan check ma airtime what make atalk?\"\n\n" +
								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (My Reminders)":
				content =
						"\"Read ma reminders\" \n\n" +
								"\"Awan make you open ma reminders\"\n\n" +
								"\"Awan make you gbele reminders aget\"\n\n" +
								"\"Awan make you gbele ma reminders aget\"\n\n" +
								"\"Reminders aget be how muchey?\"\n\n" +
								"\"Gbele reminders\"\n\n" +
								"\"Open ma reminders aget\"\n\n" +
								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Reminders)":
				content =
						"\"Awan set reminder\" \n\n" +
								"\"Awan make you set reminder\"\n\n" +
								"\"Awan make you set reminder gimme\"\n\n" +
								"\"You fit set reminder anaa\"\n\n" +
								"\"You fit set reminder gimme\"\n\n" +
								"\"Awan set reminder\"\n\n" +
								"\"Awan make you set reminder\"\n\n" +
								"\"Awan make you set reminder gimme\"\n\n" +
								"\"You fit set reminder\"\n\n" +
								"\"You fit set reminder gimme anaa\"\n\n" +
								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Alarm)":
				content =
						"\"Change alarm\" \n\n" +
								"\"Change de alarm\"\n\n" +
								"\"Change ma alarm\"\n\n" +
								"\"Awan alarm\"\n\n" +
								"\"Gimme alarm\"\n\n" +
								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Music)":
				content =
						"\"Play different track\"\n\n" +
								"\"Play different track gimme\"\n\n" +
								"\"Play me different track\"\n\n" +
								"\"Awan different track\"\n\n" +
								"\"Play tracks ecome top\"\n\n" +
								"\"Play tracks ano hear before\"\n\n" +
								"\"Play me tracks wey dey trend\"\n\n" +
								"\"Play song ago take boogie\"\n\n" +
								"\"Play songs wey dey touch heart\"\n\n" +
								"\"Awan songs edey top\"\n\n" +
								"\"Play hit songs\"\n\n" +
								"\"Play me nnwom pa\"\n\n" +
								"\"Awan make you play nice songs\"\n\n" +
								"\"You fit play good music\"\n\n" +
								"\"If awan play different track what make atalk?\"\n\n" +
								"\"Play de track again\"\n\n" +
								"\"Change de song\"\n\n" +
								"\"Awan listen to good music\"\n\n" +
								"\"Play me good songs\"\n\n" +
								"\"Play song edey bii\"\n\n" +
								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Transfer Money)":
				content =
						"\"Awan make you transfer MOMO gimme\"\n\n" +
								"\"Awan transfer money/MOMO go give somebro\"\n\n" +
								"\"Awan make you transfer money go give somebro\"\n\n" +
								"\"Ago transfer money go give somebro\"\n\n" +
								"\"Awan make you send money\"\n\n" +
								"\"Awan make you send money go give somebro\"\n\n" +
								"\"Awan make you transfer money gimme\"\n\n" +
								"\"Awan make you send MTN MOMO/Telecel Cash/airtelTigo Money\"\n\n" +
								"\"Awan take money give somebro\"\n\n" +
								"\"Transfer money\"\n\n" +
								"\"Transfer money gimme\"\n\n" +
								"\"Transfer MTN MOMO/Telecel Cash/airtelTigo Money\"\n\n" +
								"\"Transfer money go give somebro\"\n\n" +
								"\"Transfer money go give somebro gimme\"\n\n" +
								"\"You fit transfer money go give somebro\"\n\n" +
								"\"If awan send money what make atalk?\"\n\n" +
								"\"If awan transfer money what make atalk?\"\n\n" +
								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Check MOMO)":
				content =
						"\"Monitor ma money gimme\" \n\n" +
								"\"Monitor ma MTN MOMO/Telecel Cash/airtelTigo Money gimme\"\n\n" +
								"\"Check de money aget\"\n\n" +
								"\"Check de MOMO aget\"\n\n" +
								"\"Check de MTN MOMO/Telecel Cash/airtelTigo Money aget\"\n\n" +
								"\"Check ma money elef\"\n\n" +
								"\"Check ma MTN MOMO/Telecel Cash/airtelTigo Money elef\"\n\n" +
								"\"Check say aget money a\"\n\n" +
								"\"Check say aget MTN MOMO/Telecel Cash/airtelTigo Money\"\n\n" +
								"\"See say aget money anaa\"\n\n" +
								"\"See say aget MTN MOMO/Telecel Cash/airtelTigo Money anaa\"\n\n" +
								"\"Ma money lef how muchey?\"\n\n" +
								"\"Ma MTN MOMO/Telecel Cash/airtelTigo Money lef how muchey?\"\n\n" +
								"\"Ma money elef be how muchey?\"\n\n" +
								"\"Ma MOMO elef be how muchey?\"\n\n" +
								"\"Ma MTN MOMO/Telecel Cash/airtelTigo Money elef be how muchey?\"\n\n" +
								"\"Ma money aget be how muchey?\"\n\n" +
								"\"Ma MOMO aget be how muchey?\"\n\n" +
								"\"If adey wan check ma money a what make atalk?\"\n\n" +
								"\"If adey wan check ma MOMO a what make atalk?\"\n\n" +
								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Transfer Credit)":
				content =
						"\"Awan make you transfer credit gimme\"\n\n" +
								"\"Transfer credit go give somebro\"\n\n" +
								"\"Awan make you transfer credit go give somebro\"\n\n" +
								"\"Ago transfer credit go give somebro\"\n\n" +
								"\"Awan make you send credit\"\n\n" +
								"\"Awan make you send credit go give somebro\"\n\n" +
								"\"Awan make you transfer credit gimme\"\n\n" +
								"\"Awan make you send MTN/Telecel/airtelTigo(AT) credit\"\n\n" +
								"\"Awan take credit give somebro\"\n\n" +
								"\"Transfer credit\"\n\n" +
								"\"Transfer credit gimme\"\n\n" +
								"\"Transfer MTN/Telecel/airtelTigo(AT) credit\"\n\n" +
								"\"Transfer credit go give somebro\"\n\n" +
								"\"Transfer credit go give somebro gimme\"\n\n" +
								"\"You fit transfer credit go give somebro\"\n\n" +
								"\"If awan send credit what make atalk?\"\n\n" +
								"\"If awan transfer credit what make atalk?\"\n\n" +
								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Check Data)":
				content =
						"\"Monitor ma data gimme\" \n\n" +
								"\"Monitor ma MTN/Telecel/airtelTigo(AT) data gimme\"\n\n" +
								"\"Check de data aget\"\n\n" +
								"\"Check de MTN/Telecel/airtelTigo(AT) data aget\"\n\n" +
								"\"Check ma data elef\"\n\n" +
								"\"Check ma MTN/Telecel/airtelTigo(AT) data elef\"\n\n" +
								"\"Check say aget data a\"\n\n" +
								"\"Check say aget MTN/Telecel/airtelTigo(AT) data\"\n\n" +
								"\"See say aget data anaa\"\n\n" +
								"\"See say aget MTN/Telecel/airtelTigo(AT) data anaa\"\n\n" +
								"\"Ma data lef how muchey?\"\n\n" +
								"\"Ma MTN/Telecel/airtelTigo(AT) data lef how muchey?\"\n\n" +
								"\"Ma data elef be how muchey?\"\n\n" +
								"\"Ma MTN/Telecel/airtelTigo(AT) data elef be how muchey?\"\n\n" +
								"\"Ma data aget be how muchey?\"\n\n" +
								"\"If adey wan check ma data a what make atalk?\"\n\n" +
								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
			case "View More (Transfer Data)":
				content =
						"\"Awan make you transfer data gimme\"\n\n" +
								"\"Awan transfer data go give somebro\"\n\n" +
								"\"Awan make you transfer data go give somebro\"\n\n" +
								"\"Ago transfer data go give somebro\"\n\n" +
								"\"Awan make you send data\"\n\n" +
								"\"Awan make you send data go give somebro\"\n\n" +
								"\"Awan make you transfer data gimme\"\n\n" +
								"\"Awan make you send MTN/Telecel/airtelTigo(AT) data\"\n\n" +
								"\"Awan take data give somebro\"\n\n" +
								"\"Transfer data\"\n\n" +
								"\"Transfer data gimme\"\n\n" +
								"\"Transfer MTN/Telecel/airtelTigo(AT) data\"\n\n" +
								"\"Transfer data go give somebro\"\n\n" +
								"\"Transfer data go give somebro gimme\"\n\n" +
								"\"You fit transfer data go give somebro\"\n\n" +
								"\"If awan send data what make atalk?\"\n\n" +
								"\"If awan transfer data what make atalk?\"\n\n" +
								"\"OR Talk am anyhow you want (Say it however way you want)\"\n\n" +
								"View Less\n\n";
				break;
		}
		// Same rendering as the Twi version: plain text, themed colour, and white in dark mode.
		tv.setText(content);
		tv.setTextColor(resources.getColor(R.color.textColor));
		if (ChatActivity.isDarkMode)
			tv.setTextColor(Color.WHITE);
	}

	/**
	 * Recomputed from tipText on each call; true when the title contains any one of the thirteen
	 * banner markers. The constructor calls it twice, and both calls agree because tipText does
	 * not change between them.
	 */
	private boolean isBannerTip()
	{
		return (tipText.contains("Start your day")) ||
				(tipText.contains("Wim Tebea")) ||
				(tipText.contains("Momo Nie")) ||
				(tipText.contains("Reminders Nie")) ||
				(tipText.contains("Timers Nie")) ||
				(tipText.contains("Smart Home Nie")) ||
				(tipText.contains("Light Colors Nie")) ||

				(tipText.contains("Music Nie")) ||

				(tipText.contains("Chit Chat Nie")) ||

				(tipText.contains("Other Features Nie")) ||

				(tipText.contains("Apps Nie")) ||
				(tipText.contains("Bible Nie")) ||
				(tipText.contains("Games Nie"))
				;
	}

	/**
	 * Tests the text currently shown, not tipText, so the TextView itself carries the state:
	 * collapsed shows "View More", expanded ends with "View Less". Expansion uses Twi when
	 * ChatActivity.isTwi is set, otherwise Pidgin when isPidgin is set; with neither flag the
	 * click does nothing, and isTwi wins if both are set. A title showing neither marker opens the
	 * developer profile page only if it contains "Follow the developer".
	 */
	private void onTextClicked(TextView textView1, Context context, View v) {
		if (textView1.getText().toString().contains("View More")) {
			// tipText still holds the full title here, and it is that title, not the displayed
			// "View More", that picks the example block.
			if (ChatActivity.isTwi)
				showTwiExamples(textView1, tipText);
			else if (ChatActivity.isPidgin)
				showPidginExamples(textView1, tipText);
		}
		else if (textView1.getText().toString().contains("View Less")) {
			// Puts the saved full title back so the next expand looks up the same case, then shows
			// the underlined link again in the collapsed blue.
			tipText = originalText;
			textView1.setTextColor(Color.parseColor("#306fa8"));
			textView1.setText(Html.fromHtml("<b><u>View More</u></b>"));
		}
		else if (tipText.contains("Follow the developer"))
			context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://twitter.com/exampleuser")));
	}

	/**
	 * Dispatches on the tag set in the constructor, and the null check skips images that have
	 * none. Both light tags open the options dialog, "games" calls AppUtils.openHomeScreen, and
	 * each other tag starts a VIEW intent for a video page. The action string
	 * "android.intent.action.VIEW" is the value of Intent.ACTION_VIEW.
	 */
	private void onBannerClicked(ImageView iv, Context context, View v) {
		if (iv.getTag() != null) {
			// The tag is a String, so equals compares it with the literal; the two smart-home
			// banners share one dialog.
			if (iv.getTag().equals("light") || iv.getTag().equals("controlLight")) {
				showOptionsDialog(context);
			} else if (iv.getTag().equals("news")) {
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
			}
			else if (iv.getTag().equals("weather"))
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
			else if (iv.getTag().equals("momo"))
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=EXAMPLE_VIDEO_1")));
			else if (iv.getTag().equals("reminder"))
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
			else if (iv.getTag().equals("timer"))
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));

			else if (iv.getTag().equals("music"))
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));

			else if (iv.getTag().equals("chitchat"))
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));

			else if (iv.getTag().equals("otherFeatures"))
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
			else if (iv.getTag().equals("apps"))
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
			else if (iv.getTag().equals("bible"))
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=EXAMPLE_VIDEO_2")));
			else if (iv.getTag().equals("games"))
				AppUtils.openHomeScreen(context);
		}
	}

	/**
	 * Starts the onboarding screen from the stored Activity, adding the frmTips extra;
	 * overridePendingTransition has to follow startActivity directly so the two slide animations
	 * apply to this transition.
	 */
	private void openOnboarding(View view) {
		activity.startActivity(new Intent(activity, AbenaOnBoard.class).putExtra("frmTips", ""));
		activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * Picks a text size in sp from the screen diagonal. Pixel width and height are divided by
	 * density times 160 to get inches, and the diagonal follows from Pythagoras. Example:
	 * 1080x1920 at density 3 gives 480, then 2.25 and 4.0 inches, and sqrt(5.0625 + 16) ≈ 4.59, so
	 * the last branch sets 17 for a title and 14 for details.
	 */
	private void setTipTextSize(TextView textView, boolean primary, RecordingEntry entry) {
		try {
			DisplayMetrics dm = resources.getDisplayMetrics();
			// density times 160 approximates dots per inch from the density bucket rather than the
			// measured xdpi and ydpi, so the inch figure is an estimate.
			double dpi = dm.density * 160.0F;
			double x = Math.pow(dm.widthPixels / dpi, 2);
			double y = Math.pow(dm.heightPixels / dpi, 2);
			// Screen size in inches
			double screenInches = Math.sqrt(x + y);
			// Over 8 inches gives 23 and 21, over 6 gives 18 and 15, and anything else 17 and 14;
			// a diagonal of exactly 8 falls into the middle band because the tests are strict.
			if (screenInches > 8) {
				if (primary)
					textView.setTextSize(23);
				else
					textView.setTextSize(21);
			} else if (screenInches > 6) {
				if (primary)
					textView.setTextSize(18);
				else
					textView.setTextSize(15);
			} else {
				if (primary)
					textView.setTextSize(17);
				else
					textView.setTextSize(14);
			}
		} catch (Exception e) {
			// If anything in the calculation throws, the fallback uses the small-screen sizes, so
			// a row always gets a readable size.
			if (primary)
				textView.setTextSize(17);
			else
				textView.setTextSize(14);
		}
	}

	/**
	 * Shows a three-item list. The index passed to onClick is the position in items, so reordering
	 * the labels means reordering the cases to match.
	 */
	private void showOptionsDialog(Context context) {
		// Options shown in the dialog
		final CharSequence[] items = {"Buy from us, if you're in Ghana", "Buy from Amazon", "Watch Video"};

		// Creating and Building the Dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Choose Options");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int item) {
				// Index 0 opens SmartHomeLightsAd with the frmHelp extra, 1 opens a web search
				// page and 2 a video page; an index outside 0 to 2 matches no case and does
				// nothing.
				switch (item) {
					case 0:
						context.startActivity(new Intent(context, SmartHomeLightsAd.class).putExtra("frmHelp", ""));
						break;
					case 1:
						context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.amazon.com/s?k=philips+hue+light+and+hub")));
						break;
					case 2:
						context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
						break;
				}
			}
		});
		// create builds the dialog from the given context, which must be able to host a window, as
		// an Activity can; show then displays it at once.
		AlertDialog alert = builder.create();
		alert.show();
	}
}
