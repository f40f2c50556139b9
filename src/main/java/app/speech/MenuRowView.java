package app.speech;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetia.abena.R;
import com.melvetia.twibible.utils.BookmarkNoteStore;

/**
 * Menu row: an icon chosen from the title, the bold title, and for My Notes or Bookmarks a red
 * unread count.
 */
public class MenuRowView extends LinearLayout {
	
	String notesCount = "0";
	String bookmarksCount = "0";
	
	public MenuRowView(Context context, InfoItem item) {
		super(context);
		// Counts load before any view is built because the count block at the end reads them. On
		// failure they stay "0".
		loadCounts(context);

		this.setOrientation(LinearLayout.HORIZONTAL);

			// These exact section titles get 50 px top padding instead of 20.
			if (item.getTitle().equals("New Testament") || item.getTitle().equals("Old Testament") || item.getTitle().equals("Books"))
				this.setPadding(0, 50, 0, 19);
			else
				this.setPadding(0, 20, 0, 19);

		this.setBackgroundColor(Color.WHITE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			TypedValue outValue = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
			        outValue, true);
			this.setBackgroundResource(outValue.resourceId);
		}

		ImageView icon = new ImageView(context);
		
		// Matching uses contains and the first match wins, so order matters. "Go to.. (Open
		// quickly)" is checked before "Search", and "Remove Ads (Go Pro)" matches "Go Pro". A
		// title with no match hides the icon with GONE, though it is still added.
		if (item.getTitle().contains("New Testament")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.abc_ab_bottom_solid_light_holo));
		} else if (item.getTitle().contains("Old Testament") || item.getTitle().contains("Books")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.abc_list_divider_holo_light));
		} else if (item.getTitle().contains("Games")) {
			icon.setColorFilter(Color.argb(255, 80, 80, 80));
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_game));
		} else if (item.getTitle().contains("Go to.. (Open quickly)")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.abc_ic_commit_search_api_holo_light));
		} else if (item.getTitle().contains("Search")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.abc_ic_search_api_holo_light));
		} else if (item.getTitle().contains("Recordings")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_play));
		} else if (item.getTitle().contains("History")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_menu_recent_history));
		} else if (item.getTitle().contains("My Notes")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_menu_notes));
		} else if (item.getTitle().contains("Bookmarks")) {
			icon.setColorFilter(Color.argb(255, 80, 80, 80));
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_favorite));
		} else if (item.getTitle().contains("Donate")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_money));
		} else if (item.getTitle().contains("Share")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_share));
		} else if (item.getTitle().contains("Settings")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_menu_settings));
		} else if (item.getTitle().contains("Rate App")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_rating_important));
		} else if (item.getTitle().contains("Go Pro")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_cloud_done));
		} else if (item.getTitle().contains("More Apps")) {
			icon.setImageDrawable(context.getResources().getDrawable(android.R.drawable.ic_menu_more));
		} else if (item.getTitle().contains("About and help")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_help));
		} else if (item.getTitle().contains("Like us")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.abc_ic_menu_share_mtrl_alpha));
		} else if (item.getTitle().contains("Follow us")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_stat_notify_chat));
		}
		else if (item.getTitle().contains("Download complete offline")) {
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_download));
		} else
			icon.setVisibility(GONE);

		LinearLayout.LayoutParams params_icon = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams paramsa = params_icon;
		setMarginsDyna(paramsa);
		this.addView(icon, paramsa);

		LinearLayout.LayoutParams params_ver = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout top = new LinearLayout(context);
		top.setOrientation(LinearLayout.VERTICAL);
		top.setGravity(Gravity.BOTTOM);
		top.setBackgroundColor(Color.WHITE);
		/** Add a TextView to the new layout for display */
		TextView title = new TextView(context);
		setNameTextSize(title, true,item);
		// "Remove Ads (Go Pro)" is drawn in red; every other title is dark grey.
		if(item.getTitle().contains("Remove Ads (Go Pro)")){
			title.setTextColor(Color.RED);
		}else{
		title.setTextColor(Color.parseColor("#474646"));
		}
		title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);		
		title.setText(item.getTitle());
		LinearLayout.LayoutParams params_title_ver = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams params_title = params_title_ver;
		// Pixel margins; 24 px on the left separates the title from the icon.
		params_title.setMargins(24, 20, 0, 20);

		top.addView(title, params_title);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			TypedValue outValue = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
			        outValue, true);
			top.setBackgroundResource(outValue.resourceId);
		}

		this.addView(top, params_ver);
		
		// The count block is added to both My Notes and Bookmarks when either count is nonzero. A
		// row whose own count is "0" then gets a label with no text.
		if((item.getTitle().equals("My Notes")||
				item.getTitle().equals("Bookmarks"))
				&&(!notesCount.equals("0")||
						!bookmarksCount.equals("0"))				
				){
			LinearLayout forCount = new LinearLayout(context);
			forCount.setOrientation(LinearLayout.HORIZONTAL);
			forCount.setGravity(Gravity.RIGHT);
			FrameLayout.LayoutParams params_ver_count = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params_ver_count.setMargins(10, 0, 30, 0);
			params_ver_count.gravity = Gravity.RIGHT;

			/** Add a TextView with the count to the new layout for display */
			TextView name = new TextView(context);
			setLabelTextSize(name, item);
			name.setTextColor(Color.RED);
			name.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

			if (item.getTitle().equals("My Notes")&&!notesCount.equals("0")) {
				name.setText(notesCount);
			} else if (item.getTitle().equals("Bookmarks")&&!bookmarksCount.equals("0")) 
			{
				name.setText(bookmarksCount);						
			}
			forCount.addView(name);
			this.addView(forCount, params_ver_count);
		}		
	}

/**
 * Opens the bookmark store, reads the unread bookmark and note counts as strings, then closes the
 * store. Any exception leaves a count at its earlier value, which is "0" unless that query had
 * already finished.
 */
private void loadCounts(Context context) {
	try
	{
		PreferenceManager.getDefaultSharedPreferences(context);		  		   
		  BookmarkNoteStore bookmarking = new BookmarkNoteStore(context);
		  bookmarking.openDatabase();
		  Cursor cursor = bookmarking.queryUnreadBookmarks();
		  bookmarksCount = cursor.getCount()+"";
		  cursor = bookmarking.queryUnreadNotes();	     
		  notesCount = cursor.getCount()+"";		  
		  cursor.close();
		  bookmarking.close();
	}catch (Exception e) {
		e.printStackTrace();
	}
}

	/**
	 * 
	 * THIS METHOD FOR SETTING COUNT LABEL TEXT SIZE,ACCORDING TO DEVICE SIZE
	 */
	private void setLabelTextSize(TextView name, InfoItem item) {
		
	    try
	    {
	    	 DisplayMetrics metrics            = getResources().getDisplayMetrics();
				double x=0, y=0;
				double mDensity = 160.0f*metrics.density;
				x = Math.pow(metrics.widthPixels/mDensity, 2);
		        y = Math.pow(metrics.heightPixels/mDensity, 2);
		        double screenInches = Math.sqrt(x+y);
	        
	        if(item.getSubtitle().equals("")){
					if(screenInches>8){
						 name.setTextSize(21);
					}else{
					if(screenInches>6){
						 name.setTextSize(19);
					}else{								
						 name.setTextSize(17);								
								
					}		
				}
	        }
	
	} catch (Exception e) {
		 name.setTextSize(20);
	}
		
	}

	
	
	/**
	 * Like setLabelTextSize, this applies only when the subtitle is empty. isName is read only in
	 * the fallback: 21 sp for a name, 19 sp otherwise.
	 */
	private void setNameTextSize(TextView name,boolean isName,InfoItem item) {
		
	    try
	    {
	        DisplayMetrics metrics            = getResources().getDisplayMetrics();
			double x=0, y=0;
			double mDensity = 160.0f*metrics.density;
			x = Math.pow(metrics.widthPixels/mDensity, 2);
	        y = Math.pow(metrics.heightPixels/mDensity, 2);
	        double screenInches = Math.sqrt(x+y);
	        if(item.getSubtitle().equals("")){
				if(screenInches>8){					
		        	name.setTextSize(25);
			        
				}else{
				if(screenInches>6){					
					
					name.setTextSize(19);
				}else{
					if(screenInches>4){				
							name.setTextSize(18);
					}else{								
							name.setTextSize(16);								
					}								
				}		
	        }
	        }
	
	} catch (Exception e) {
		if(isName)
			name.setTextSize(21);
		else{
			name.setTextSize(19);
		
		}
	}
		
}
	/**
	 * Icon margins in pixels, banded at 5 and 4 in. The right margin is twice the left. Example: a
	 * 4.59 in diagonal gives 60, 20, 120, 20.
	 */
	private void setMarginsDyna(LayoutParams paramsa) {
			
		    try
		    {
		        DisplayMetrics metrics            = getResources().getDisplayMetrics();
				double x=0, y=0;
				double mDensity = 160.0f*metrics.density;
				x = Math.pow(metrics.widthPixels/mDensity, 2);
		        y = Math.pow(metrics.heightPixels/mDensity, 2);
		        double screenInches = Math.sqrt(x+y);
		        if(screenInches>5){					
		        	paramsa.setMargins(70, 30, 140, 30);
				}else{
					if(screenInches>4){				
						paramsa.setMargins(60, 20, 120, 20);
					}else{								
						paramsa.setMargins(20, 5, 30, 5);
					}								
				}		
		        
		
		} catch (Exception e) {
			paramsa.setMargins(30, 10, 80, 10);
		}
			
	}



}
