package avatar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetia.abena.R;

/**
 * One menu row holds an optional icon, a bold title over italic details, and a red badge for some
 * rows. Icon, padding, colour and badge are all chosen by substring matches on the entry's file
 * name.
 */
public class MenuItemView extends LinearLayout {

	String newsCount="0";
	String remindersCount="0";
	String nkraCount="0";
		
	public MenuItemView(Context context, RecordingEntry item) {
		super(context);

		setOrientation(HORIZONTAL);
		// Brief rows get 50 top padding instead of 20.
		if (item.getFileName().contains("Brief")){
			setPadding(0,50,0,19);
		}
		else{
			setPadding(0,20,0,19);
		}
		setBackgroundColor(Color.WHITE);
		
		// This replaces the white background set just above with the theme's selectable
		// background.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
	    TypedValue outValue = new TypedValue();
	    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
	    setBackgroundResource(outValue.resourceId);
		}
			
		LinearLayout.LayoutParams params;
			ImageView icon = new ImageView(context); 
			

			// Checks run in order and the first match wins. "Remove Ads (Go Pro)" matches "Go Pro"
			// and gets ic_go_pro, and any name containing "Brief" takes the alarms icon first. A
			// name with no match still adds the icon, but as GONE, so it takes no space.
			if (item.getFileName().contains("Brief")){
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_alarms));	
			} else
			if (item.getFileName().contains("Get PRO Version")){
				icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_pro));	
			}else
			if (item.getFileName().contains("Games")){
				icon.setColorFilter(Color.argb(255, 80, 80,80));
				icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_game));	
			}else
			if (item.getFileName().contains("Use Abena in Background") || item.getFileName().contains("Text to Speech")){
				icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_speaker));	
			}else	
			if (item.getFileName().contains("Draw over other apps")){
				icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_shortcut));	
			}else
				if (item.getFileName().contains("News")){
					icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_newspaper));	
				}else	
				if (item.getFileName().contains("Share Abena") || item.getFileName().contains("Share your Video")){
					icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sharing));	
				}else
			if (item.getFileName().contains("Join Abena")){
				icon.setImageDrawable(context.getResources().getDrawable(R.drawable.whatsapp));	
			}else
					if (item.getFileName().contains("MoMo &")){
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_pro));	
					}else
					if (item.getFileName().contains("Reminders &")){
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_reminder));	
					}else
					if (item.getFileName().contains("Weather")){
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_weather));	
					}else
					if (item.getFileName().contains("Settings")){
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_settings));	
					}else
					if (item.getFileName().contains("Go Pro")){
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_go_pro));	
					}else
					if (item.getFileName().contains("Contact & Feedback")){
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_email_black));	
					}else
					if (item.getFileName().contains("About & Help")){
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_about));	
					}else
					if (item.getFileName().contains("Download complete offline")){
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_download));	
					}else
					if (item.getFileName().contains("Follow on Twitter(X)")){
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.twitter_logx));	
					}else
					if (item.getFileName().contains("Like us on Facebook")){
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_facebook_box));	
					}else
						if (item.getFileName().contains("Voice Commands")){
								icon.setColorFilter(Color.argb(255, 0,0,0));
								icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_help));	
						}else
						if (item.getFileName().contains("Subscribe to Abena Youtube")){
							icon.setImageDrawable(context.getResources().getDrawable(R.drawable.youtube));	
						}else
							if (item.getFileName().contains("Donate")){
								icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_pro));	
							}else
								if (item.getFileName().contains("Become a VIP")|| item.getFileName().contains("VIP User")){
									icon.setImageDrawable(context.getResources().getDrawable(R.drawable.vip_medium));	
						}else
						if (item.getFileName().contains("Switch to")){
							icon.setColorFilter(Color.argb(255, 80, 80,80));
							icon.setImageDrawable(context.getResources().getDrawable(R.drawable.night_mode));	
				}else

			{
				icon.setVisibility(View.GONE);
			}
			
			
							
	        
		    params =  new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		    // Icon margins depend on the screen-size bucket below.
		    setMarginsDyna(params);
			addView(icon, params);	  
		
		LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// TwoTv stacks the title above the details line.
		LinearLayout TwoTv= new LinearLayout(context); 
		TwoTv.setOrientation(LinearLayout.VERTICAL);
		TwoTv.setGravity(Gravity.BOTTOM);
		TwoTv.setBackgroundColor(Color.WHITE);
		
		
		//  first text view starts
	    TextView textView = new TextView(context); 
	    setTextSizeDyna(textView);
	    // The "Remove Ads (Go Pro)" row draws both lines in red.
	    if (item.getFileName().contains("Remove Ads (Go Pro)")){
	    textView.setTextColor(Color.RED);
	    }
	    else{
		    textView.setTextColor(Color.parseColor("#474646"));	
	    }
	    textView.setTypeface(Typeface.DEFAULT,
	             Typeface.BOLD);
	    textView.setText(item.getFileName());	  
	    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
	    		LayoutParams.WRAP_CONTENT, 
	    		LayoutParams.WRAP_CONTENT);
	    
	    linearParams.setMargins(24, 20, 0, 0);
	    
		TwoTv.addView(textView, linearParams);
		// first text view ends
		
		// second text view starts
        TextView textViewTwo;
        textViewTwo= new TextView(context);  
        setTwiTextSizeDyna(textViewTwo);
	    if (item.getFileName().contains("Remove Ads (Go Pro)")){
	    	textViewTwo.setTextColor(Color.RED);
	    }
	    else{
	    	textViewTwo.setTextColor(Color.BLACK);	
	    }
	    
	    textViewTwo.setTypeface(Typeface.DEFAULT,
	             Typeface.ITALIC);
	    // Blank or whitespace-only details hide the second line. getDetails must not return null
	    // here.
	    if (item.getDetails().trim().equals("")){
	    	textViewTwo.setVisibility(View.GONE);
	    }else{

	    textViewTwo.setText(item.getDetails());	  
	    }
	    LinearLayout.LayoutParams linearParamsTwo = new LinearLayout.LayoutParams(
	    		LayoutParams.WRAP_CONTENT, 
	    		LayoutParams.WRAP_CONTENT);
	    
	    linearParamsTwo.setMargins(24, 0, 0, 0);
	    
		TwoTv.addView(textViewTwo, linearParamsTwo);
		// second text view ends
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			TypedValue outValue = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
			TwoTv.setBackgroundResource(outValue.resourceId);
		}
		addView(TwoTv, relativeParams);
		
		getNewsUnread();
		getNkraUnread();
		getRemindersUnread();
		
		// Only rows whose name contains News, Communicate or Reminders can get a badge.
		if (item.getFileName().contains("News") || item.getFileName().contains("Communicate") ||  item.getFileName().contains("Reminders")){

			if (!newsCount.equals("0") || !nkraCount.equals("0")|| !remindersCount.equals("0") ) {

				LinearLayout badgeLr = new LinearLayout(context);
				badgeLr.setOrientation(LinearLayout.HORIZONTAL);
				badgeLr.setGravity(Gravity.RIGHT);

				FrameLayout.LayoutParams relativeParamsls = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				relativeParamsls.setMargins(10, 0, 30, 0);
				relativeParamsls.gravity = Gravity.RIGHT;

				TextView badgeTv = new TextView(context);
				// The badge is sized only when details are empty. Otherwise it keeps the default
				// size.
				setBadgeTextSize(badgeTv, item);
				badgeTv.setTextColor(Color.RED);
				badgeTv.setTypeface(Typeface.DEFAULT,
						Typeface.BOLD);
				badgeLr.addView(badgeTv);

				addView(badgeLr, relativeParamsls);
			}
				
				
			}
			
		}

		private void setBadgeTextSize(TextView textView,RecordingEntry item) {
			try{
				DisplayMetrics dm = getResources().getDisplayMetrics(); 
				// The diagonal in inches is pixels divided by 160 * density. For example,
				// 1080x1920 at density 3 gives about 2203 / 480, which is 4.6. The other sizing
				// methods use the same formula.
				double diagonalPixels = Math.sqrt(Math.pow(dm.widthPixels,2) + Math.pow(dm.heightPixels,2));
				double screenSize = diagonalPixels / (160 * dm.density);

				// This uses equals("") rather than the trim used for the details line, so
				// whitespace-only details leave the badge at its default size.
				if (item.getDetails().equals("")){
					if(screenSize > 8){
						textView.setTextSize(21);
					}else if(screenSize > 6){
						textView.setTextSize(19);
					}else{
						textView.setTextSize(17);
					}
				}


			}catch (Exception e){
				// If the metrics lookup fails, the badge falls back to size 20.
				textView.setTextSize(20);
			}

		}

		private void getNewsUnread() {
			newsCount="3";
		}

		private void getNkraUnread() {
			nkraCount= "2";
	
		}
		
		private void getRemindersUnread() {
			remindersCount="5";


		}
		
		
		
		/**
		 * Margins are raw pixels, not dp, so the same values look smaller on denser screens.
		 * Screens over 5 inches get 70 and 30.
		 */
		private void setMarginsDyna(LayoutParams params) {
			try{
				DisplayMetrics dm = getResources().getDisplayMetrics(); 
				double diagonalPixels = Math.sqrt(Math.pow(dm.widthPixels,2) + Math.pow(dm.heightPixels,2));
				double screenSize = diagonalPixels / (160 * dm.density);

				if(screenSize > 5){
					params.setMargins(70,30,70,30);
				}else if(screenSize > 4){
					params.setMargins(60,20,60,20);
				}else{
					params.setMargins(20, 5, 15, 5);
				}

			}catch (Exception e){
				params.setMargins(30, 10, 40, 10);
			}

			}
			
			/**
			 * setTextSize(float) is in sp. The title thresholds are 4, 6 and 8 inches.
			 */
			private void setTextSizeDyna(TextView textView) {
				try{
					DisplayMetrics dm = getResources().getDisplayMetrics(); 
					double diagonalPixels = Math.sqrt(Math.pow(dm.widthPixels,2) + Math.pow(dm.heightPixels,2));
					double screenSize = diagonalPixels / (160 * dm.density);

					if(screenSize > 8){
						textView.setTextSize(24);
					}else if(screenSize > 6){
						textView.setTextSize(18);
					}else if(screenSize > 4){
						textView.setTextSize(17);
					}else{
						textView.setTextSize(15);
					}

				}catch (Exception e){
					e.printStackTrace();
					textView.setTextSize(15);
				}
			}
			
			/**
			 * Details text stays smaller than the title in every bucket: 20/14/13/11 against
			 * 24/18/17/15.
			 */
			private void setTwiTextSizeDyna(TextView textView) {
				try{
					DisplayMetrics dm = getResources().getDisplayMetrics(); 
					double diagonalPixels = Math.sqrt(Math.pow(dm.widthPixels,2) + Math.pow(dm.heightPixels,2));
					double screenSize = diagonalPixels / (160 * dm.density);

					// Determinate device size
					if(screenSize > 8){
						textView.setTextSize(20);
					}else if(screenSize > 6){
						textView.setTextSize(14);
					}else if(screenSize > 4){
						textView.setTextSize(13);
					}else{
						textView.setTextSize(11);
					}

				}catch (Exception e){
					e.printStackTrace();
					textView.setTextSize(11);
				}



			}

}
