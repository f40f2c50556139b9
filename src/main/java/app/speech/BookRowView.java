/*
 * Builds one list row: a white horizontal layout holding a vertical card with the entry's title
 * above its italic details. The title is grey when it exactly equals one of the book names in
 * BOOK_NAMES and primary-dark otherwise. It is bold or normal depending on the details and the
 * no-note/no-bookmark strings. Both text sizes step up with the screen's physical diagonal, worked
 * out from the display metrics. NoteListAdapter creates one of these for each list position.
 */
package app.speech;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetia.abena.R;

public class BookRowView extends LinearLayout{
	/**
	 * Compared exactly and case-sensitively by isBookName; these are the 39 books from Genesis to
	 * Malachi in order.
	 */
	static final String[] BOOK_NAMES = new String[] { "Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth", "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles",
		"2 Chronicles", "Ezra", "Nehemiah", "Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes", "Song of Solomon", "Isaiah", "Jeremiah", "Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos", "Obadiah" ,"Jonah","Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah", "Malachi" };

	@SuppressWarnings("deprecation")
	public BookRowView(Context context, NoteEntry entry) {
		super(context);
		this.setOrientation(HORIZONTAL);
		// The 19 px bottom padding is the gap between consecutive rows.
		this.setPadding(0, 0, 0, 19);

		this.setBackgroundColor(Color.WHITE);
		// On API 11 and later the plain white background just set is replaced by the theme's
		// selectable background, which gives press feedback; older versions keep plain white.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			TypedValue outValue = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
			this.setBackgroundResource(outValue.resourceId);
		}
		// Full width and wrapped height; used when the card is added to this row at the end.
		LayoutParams contentLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		LinearLayout rl = new LinearLayout (context);
		rl.setOrientation(LinearLayout.VERTICAL);
		rl.setGravity(Gravity.BOTTOM);
		rl.setBackgroundColor(Color.WHITE);
 
		TextView tvBible = new TextView(context);
		
        // Whole-string match only: "1 Samuel" is a book name, "1 Samuel 3" is not.
        boolean isTitle = isBookName(entry.getTitle());
        
		if(isTitle)
			tvBible.setTextColor(Color.parseColor("#474646"));	
		else
			tvBible.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
		// Bold or normal is chosen only when the details contain no "("; otherwise the default
		// typeface stays. Titles containing the no-note or no-bookmark text are normal and all
		// others are bold.
		if(!entry.getDetails().contains("(")){
			if(entry.getTitle().contains(context.getResources().getString(R.string.no_note))||
					entry.getTitle().contains(context.getResources().getString(R.string.no_bookmark)))
				tvBible.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			else
				tvBible.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		}
		tvBible.setText(entry.getTitle());
		LayoutParams contentLayoutParams2 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contentLayoutParams2.setMargins(24, 7, 0, 0);
		rl.addView(tvBible, contentLayoutParams2);

		TextView tvNoted = new TextView(context);
		
		tvNoted.setTextColor(Color.BLACK);
		
		setBooksTextNoSize(tvNoted);	
		setBooksTextNameSize(tvBible);	
		tvNoted.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC), Typeface.ITALIC);
		tvNoted.setText(entry.getDetails());
		LayoutParams contentLayoutParams3 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contentLayoutParams3.setMargins(24, 5, 0, 5);
		rl.addView(tvNoted, contentLayoutParams3);

		// The card drawable set right after this replaces the selectable background on every API
		// level.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			TypedValue outValue = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
			rl.setBackgroundResource(outValue.resourceId);
		}
		rl.setBackgroundResource(R.drawable.card);

		this.addView(rl, contentLayoutParams);	
	}
	
	/**
	 * Linear scan that returns true at the first equal name; a null name matches nothing, because
	 * equals(null) is false.
	 */
	public static boolean isBookName(String name){
		boolean bookFound = false;
        for(int i=0; i<BOOK_NAMES.length; i++){
		if(BOOK_NAMES[i].equals(name))
			return true;
        }
		return bookFound;
	}

	/**
	 * dm.density * 160 gives dots per inch, the pixel sizes divided by it give inches, and the
	 * diagonal comes from Pythagoras. For example, 1080x1920 at density 3 gives 480 dpi, 2.25 by 4
	 * inches and a diagonal of about 4.59, so the size is 18 sp.
	 */
	private void setBooksTextNameSize(TextView text){
		try {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			double dpi = dm.density*160;
			double x = Math.pow(dm.widthPixels/dpi, 2);
			double y = Math.pow(dm.heightPixels/dpi, 2);
			double diagonalInches = Math.sqrt(x + y);
			
			if(diagonalInches>8)
				text.setTextSize(24);
			else if(diagonalInches>6)
				text.setTextSize(19);
			else
				text.setTextSize(18);
		} catch (Exception e) {
			text.setTextSize(18);
		}
	}
	
	/**
	 * Same diagonal bands as the title sizing but smaller sizes for the details line: 20, 15 or 14
	 * sp.
	 */
	private void setBooksTextNoSize(TextView text){
		try {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			double dpi = dm.density*160;
			double x = Math.pow(dm.widthPixels/dpi, 2);
			double y = Math.pow(dm.heightPixels/dpi, 2);
			double diagonalInches = Math.sqrt(x + y);
			
			if(diagonalInches>8)
				text.setTextSize(20);
			else if(diagonalInches>6)
				text.setTextSize(15);
			else
				text.setTextSize(14);
		} catch (Exception e) {
			text.setTextSize(14);
		}
	}
}
