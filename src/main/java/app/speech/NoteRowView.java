/*
 * Builds a note or bookmark row: a round coloured badge with the title's first letter, then a
 * block with the title (at most two lines) and the details minus any "Color:" tail. The details
 * string drives both the badge colour, through keyword matching, and the title's weight. When the
 * details contain "(", the title is bold only if BookmarkNoteStore marks it as bookmarked or
 * noted, and each of those checks opens and closes its own store. Text sizes step with the
 * physical screen diagonal.
 */
package app.speech;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetia.abena.R;
import com.melvetia.twibible.utils.BookmarkNoteStore;

public class NoteRowView extends LinearLayout{

	@SuppressWarnings("deprecation")
	public NoteRowView(Context context, NoteEntry entry) {
		super(context);
		this.setOrientation(HORIZONTAL);
		this.setPadding(0, 0, 0, 19);

		this.setBackgroundColor(Color.WHITE);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			TypedValue outValue = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
			this.setBackgroundResource(outValue.resourceId);
		}
		LayoutParams contentLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		contentLayoutParams.setMargins(10, 10, 10, 0);

		TextView tvNotes = new TextView(context);
		
		tvNotes.setTextColor(Color.WHITE);
		
		// The title must not be empty: substring(0,1) throws StringIndexOutOfBoundsException on
		// "".
		tvNotes.setText(entry.getTitle().substring(0,1)); 
		tvNotes.setPadding(10, 10, 10, 10);
		tvNotes.setBackgroundResource(R.drawable.round_solid);
		// The details must not be null here, because applyHighlightColor calls contains on them.
		applyHighlightColor(tvNotes, entry.getDetails());
		// Screens over 8 inches get a 34 sp letter, all others 24 sp.
		if(isLargeScreen())
			tvNotes.setTextSize(34);
		else
			tvNotes.setTextSize(24);
		tvNotes.setGravity(Gravity.CENTER); 
		if(entry.getDetails()!=null)
			addView(tvNotes, contentLayoutParams);
		
		LayoutParams contentLayoutParams1 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LinearLayout rl = new LinearLayout (context);
		rl.setOrientation(LinearLayout.VERTICAL);
		rl.setGravity(Gravity.BOTTOM);
		rl.setBackgroundColor(Color.WHITE);
 
		TextView tvBible = new TextView(context);

		applyNoteTextSize(tvBible, true, entry);

		tvBible.setMaxLines(2);
		tvBible.setTextColor(Color.parseColor("#474646"));
		// With "(" in the details, nothing is set unless a store lookup succeeds, so the title
		// keeps its default weight. Without "(" the rule matches BookRowView: the no-note or
		// no-bookmark text is normal and all else is bold.
		if(entry.getDetails().contains("(")){
		if(isBookmarked(context, entry.getTitle())||isNoted(context, entry.getTitle()))
			tvBible.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		}else{
			if(entry.getTitle().contains(context.getResources().getString(R.string.no_note))||
					entry.getTitle().contains(context.getResources().getString(R.string.no_bookmark)))
				tvBible.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			else
				tvBible.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		}
		
		tvBible.setText(entry.getTitle());
		LayoutParams contentLayoutParams2 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contentLayoutParams2.setMargins(24, 13, 0, 0);
		rl.addView(tvBible, contentLayoutParams2);

		TextView tvNoted = new TextView(context);
		
		// applyNoteTextSize runs later on the same view and sets the size again, so the final
		// details size comes from that call.
		applySubtitleSize(tvNoted, false, entry);
		tvNoted.setTextColor(Color.BLACK);
		// Whitespace-only details hide the view with GONE so it takes no space; its text is left
		// unset.
		if(entry.getDetails().trim().equals(""))
		   tvNoted.setVisibility(View.GONE);
		else
		   tvNoted.setText(stripColorSuffix(entry.getDetails()));
		applyNoteTextSize(tvNoted, false, entry);
		LayoutParams contentLayoutParams3 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contentLayoutParams3.setMargins(24, 7, 0, 8);
		rl.addView(tvNoted, contentLayoutParams3);

		// On older APIs the card keeps the plain white set when it was created.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			TypedValue outValue = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
			rl.setBackgroundResource(outValue.resourceId);
		}

		this.addView(rl, contentLayoutParams1);	
	}
	
	/**
	 * Cuts everything from the first "Color:" onward and appends ")". For example, "x (y
	 * Color:pink)" becomes "x (y )". Text without "Color:" is returned unchanged.
	 */
	private String stripColorSuffix(String detailText){
		if(detailText.contains("Color:")){
				detailText = detailText.substring(0, detailText.indexOf("Color:"));
				detailText +=")";
		}
		return detailText;
	}

	/**
	 * Looks up bookmarks by the title text and reads column 5 of the first row. The result is true
	 * only when that value is exactly "true". An exception is printed and counts as false; the
	 * cursor and store are closed in finally either way.
	 */
	private boolean isBookmarked(Context context, String note){
		BookmarkNoteStore db = null;
		Cursor p = null;
		String favo = "";
		try {
			db = new BookmarkNoteStore(context); 
			db.openDatabase(); 
			p = db.queryBookmarksByContent(note);
			if(p.getCount()>0){
			 p.moveToFirst();
			 favo = p.getString(5);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(p!=null)
				p.close();
			if(db!=null)
				db.close();
		}
		if(favo.equals("true"))
			return true;
		else
			return false;
	}	
	
	/**
	 * Same diagonal formula as the sizing methods; only a diagonal over 8 inches counts as large,
	 * and errors count as not large.
	 */
	private boolean isLargeScreen(){
		try {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			double dpi = dm.density*160;
			double x = Math.pow(dm.widthPixels/dpi, 2);
			double y = Math.pow(dm.heightPixels/dpi, 2);
			double diagonalInches = Math.sqrt(x + y);
			if(diagonalInches>8)
				return true;
			else
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Mirrors isBookmarked against the notes query, but has no catch, so a query failure
	 * propagates to the constructor after the cursor and store are closed.
	 */
	private boolean isNoted(Context context, String note){
		String favo="";
		BookmarkNoteStore db = new BookmarkNoteStore(context); 
		db.openDatabase(); 
		Cursor p = null;
		try {
		p = db.queryNotesByContent(note);
		if(p.getCount()>0){
		 p.moveToFirst();
		 favo = p.getString(5);
		}
		} finally {
		if(p!=null)
			p.close();
		db.close();
		}
		if(favo.equals("true"))
			return true;
		else
			return false;
	}
	
	/**
	 * Four diagonal bands give title/details sizes of 24/22 (over 8 inches), 20/18 (over 6), 17/15
	 * (over 4) and 14/12 otherwise. The fallback is 20/18. A 4.59-inch phone therefore gets 17 for
	 * the title and 15 for the details.
	 */
	private void applyNoteTextSize(TextView text, boolean isTitle, NoteEntry entry){
		try {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			double dpi = dm.density*160;
			double x = Math.pow(dm.widthPixels/dpi, 2);
			double y = Math.pow(dm.heightPixels/dpi, 2);
			double diagonalInches = Math.sqrt(x + y);
			if(diagonalInches>8)
				if(isTitle)
					text.setTextSize(24);
				else
					text.setTextSize(22);
			else if(diagonalInches>6)
				if(isTitle)
					text.setTextSize(20);
				else
					text.setTextSize(18);
			else if(diagonalInches>4)
				if(isTitle)
					text.setTextSize(17);
				else
					text.setTextSize(15);
			else
				if(isTitle)
					text.setTextSize(14);
				else
					text.setTextSize(12);
		} catch (Exception e) {
			if(isTitle)
				text.setTextSize(20);
			else
				text.setTextSize(18);
		}
	}
	
	/**
	 * Keywords are tested in the order written and the first substring found wins. Matching is
	 * case-sensitive, so "lightViolet" does not also match "violet". If nothing matches, the named
	 * colour "yellow" remains, which Color.parseColor accepts.
	 */
	private void applyHighlightColor(TextView note, String color){
		String highlightColor = "yellow";
		if(color.contains("purple")){
		  highlightColor="#33b5e5";
		}else if(color.contains("lightViolet")){
		 highlightColor="#aa66cc"; 
		}else if(color.contains("lime")){
		 highlightColor="#99cc00";
		}else if(color.contains("lightOrange")){
		 highlightColor="#ffbb33";
		}else if(color.contains("pink"))
		 highlightColor="#ff4444";
		else if(color.contains("red"))
		   highlightColor="#cc0000";
		else if(color.contains("orange"))
		   highlightColor="#ff8800";
		else if(color.contains("green"))
		   highlightColor="#669900";
		else if(color.contains("violet"))
		   highlightColor="#9933cc";
		else if(color.contains("blue"))
		   highlightColor="#0099cc";
		else if(color.contains("grey"))
		   highlightColor="#eeeeee";
		else if(color.contains("ash"))
		   highlightColor="#cccccc";
		
		// SRC_OVER paints the chosen colour over the round_solid background behind the letter.
		note.getBackground().setColorFilter(Color.parseColor(highlightColor), PorterDuff.Mode.SRC_OVER);
		// Only the yellow default changes the letter from white to #93936c.
		if(highlightColor.equals("yellow"))
			note.setTextColor(Color.parseColor("#93936c"));
	}
	
	/**
	 * Bands are 25/22 over 8 inches, 20/17 over 6 and 19/16 otherwise, with 19/16 on failure.
	 */
	private void applySubtitleSize(TextView text, boolean isTitle, NoteEntry entry){
		try {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			double dpi = dm.density*160;
			double x = Math.pow(dm.widthPixels/dpi, 2);
			double y = Math.pow(dm.heightPixels/dpi, 2);
			double diagonalInches = Math.sqrt(x + y);
		    if(diagonalInches>8)
				if(isTitle)
					text.setTextSize(25);
				else
					text.setTextSize(22);
			else if(diagonalInches>6)
				if(isTitle)
					text.setTextSize(20);
				else
					text.setTextSize(17);
			else
				if(isTitle)
					text.setTextSize(19);
				else
					text.setTextSize(16);
		} catch (Exception e) {
			if(isTitle)
				text.setTextSize(19);
			else
				text.setTextSize(16);
		}
	}
	
	/**
	 * Same bands as BookRowView's version, one point smaller at each step: 23, 18 or 17 sp.
	 */
	private void setBooksTextNameSize(TextView text){
		try {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			double dpi = dm.density*160;
			double x = Math.pow(dm.widthPixels/dpi, 2);
			double y = Math.pow(dm.heightPixels/dpi, 2);
			double diagonalInches = Math.sqrt(x + y);
			
			if(diagonalInches>8)
				text.setTextSize(23);
			else if(diagonalInches>6)
				text.setTextSize(18);
			else
				text.setTextSize(17);
		} catch (Exception e) {
			text.setTextSize(17);
		}
	}
	
	/**
	 * One point smaller than BookRowView's details sizing: 19, 14 or 13 sp.
	 */
	private void setBooksTextNoSize(TextView text){
		try {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			double dpi = dm.density*160;
			double x = Math.pow(dm.widthPixels/dpi, 2);
			double y = Math.pow(dm.heightPixels/dpi, 2);
			double diagonalInches = Math.sqrt(x + y);
			
			if(diagonalInches>8)
				text.setTextSize(19);
			else if(diagonalInches>6)
				text.setTextSize(14);
			else
				text.setTextSize(13);
		} catch (Exception e) {
			text.setTextSize(13);
		}
	}
}
