/*
 * Builds a list row with a title and an optional bold subtitle stacked in a grey vertical panel,
 * sizing text and margins from the screen's physical diagonal. The constructor sets the title's
 * text size through setTitleTextSize when compact is set and through setSubtitleTextSize
 * otherwise, then applies setResponsiveMargins to both TextViews. Each helper computes the
 * diagonal in inches and sorts it into four bands (up to 4, over 4 to 6, over 6 to 8, over 8). If
 * anything in that calculation throws, it falls back to fixed values.
 */
package app.speech;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitledRowView extends LinearLayout {

  public TitledRowView(Context context, InfoItem item,boolean compact) {
    super(context);

    this.setOrientation(LinearLayout.HORIZONTAL);
    this.setPadding(0, 0, 0, 19);
    this.setBackgroundColor(Color.WHITE);
    // On API 11 and up, the theme's selectableItemBackground replaces the white fill set just
    // above and gives the row touch feedback.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
		        outValue, true);
		this.setBackgroundResource(outValue.resourceId);
	}
    /** Create a new layout to display the views */
    LinearLayout.LayoutParams titleparams_ver = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    LinearLayout top = new LinearLayout(context);
    top.setOrientation(LinearLayout.VERTICAL);
	top.setGravity(Gravity.BOTTOM);
	top.setBackgroundColor(Color.WHITE);
    titleparams_ver.setMargins(1, 0, 1, 0);
    /** Add a TextView to the new layout for display */
    TextView title = new TextView(context);
    // Compact rows use the slightly smaller title sizes from setTitleTextSize; both calls pass
    // isTitle true, so only the title branches apply.
    if(compact) setTitleTextSize(title,true, item);
    else setSubtitleTextSize(title,true, item);
    title.setTextColor(Color.BLACK);
    title.setText(item.getTitle());
    LinearLayout.LayoutParams titleparams_vert = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // params1 is the same object as titleparams_vert, so the margins set next land on the layout
    // params the title is added with.
    LinearLayout.LayoutParams params1 = titleparams_vert;    
    
    setResponsiveMargins(params1,true);
    top.addView(title, params1);

    /** Display the subtitle if it is not empty */    
    TextView subtitle = new TextView(context);
    setSubtitleTextSize(subtitle,false, item);
    subtitle.setTextColor(Color.parseColor("#616161"));
    subtitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD); 
    
    // A blank or whitespace-only subtitle is hidden with GONE so it takes no space in the panel;
    // the check after this one repeats the test on the untrimmed text.
    if(item.getSubtitle().trim().equals("")){
    	subtitle.setVisibility(View.GONE);
    }else{
   	subtitle.setText(item.getSubtitle());
    }
    
    if(item.getSubtitle().equals("")){
    	subtitle.setVisibility(View.GONE);
    }else{
    	subtitle.setText(item.getSubtitle());  
    }
    LinearLayout.LayoutParams subtitleparams_vert = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    LinearLayout.LayoutParams params_2 = subtitleparams_vert;  
    setResponsiveMargins(params_2, false);
    top.addView(subtitle, params_2);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
		        outValue, true);
		top.setBackgroundResource(outValue.resourceId);
	}
    // This solid grey fill is applied last, so it replaces both the white color and the selectable
    // background given to the panel above.
    top.setBackgroundColor(Color.parseColor("#ecebeb"));
	   
    addView(top, titleparams_ver);   
    
  }

private void setTitleTextSize(TextView subtitle,boolean isTitle,InfoItem item) {
   try
   {	
	DisplayMetrics metrics            = getResources().getDisplayMetrics();
	double x=0, y=0;
	// 160 times density gives dots per inch, so dividing pixel sizes by it yields inches. For
	// example, 1080x1920 at density 3 gives 2.25 by 4.0 inches and a diagonal of about 4.59, which
	// falls in the over-4-to-6 band and sets a title size of 14 sp.
	double mDensity = 160.0f*metrics.density;
	x = Math.pow(metrics.widthPixels/mDensity, 2);
    y = Math.pow(metrics.heightPixels/mDensity, 2);
    double screenInches = Math.sqrt(x+y); 
		if(!(screenInches>8)){
			if (screenInches>6) {
				if(isTitle)subtitle.setTextSize(13);
				else subtitle.setTextSize(29);
				
			} else {
				if(screenInches>4){
					if(isTitle)
						subtitle.setTextSize(14);
					else {
						subtitle.setTextSize(31);
						
					}					
				}					
				else{
					if(isTitle)subtitle.setTextSize(12);
					else{
					// On the smallest screens, a subtitle longer than two characters gets 18; a
					// shorter one gets 23.
					if(item.getSubtitle().length()>2)
						subtitle.setTextSize(18);
					else subtitle.setTextSize(23);
					}
					
				}
			}			
		}else{
			if(isTitle)	subtitle.setTextSize(18);
			else  subtitle.setTextSize(34);								
		}
	   
    } catch (Exception e) {
		// If reading the metrics fails, fixed sizes of 11 for titles and 26 otherwise are used.
		if(isTitle)
			subtitle.setTextSize(11);
		else {
			subtitle.setTextSize(26);
			
		}
	}    
}
  
  /**
   * Sets pixel margins on params using the same diagonal bands. The over-4-to-6 band gets wider
   * side margins (30 for titles, a left margin of 60 for subtitles); every other band and the
   * error path use 15 and 40.
   */
  private void setResponsiveMargins(LayoutParams params, boolean isTitle) {
			
	    try
	    {		    		
			DisplayMetrics metrics            = getResources().getDisplayMetrics();
			double x=0, y=0;
			double mDensity = 160.0f*metrics.density;
			x = Math.pow(metrics.widthPixels/mDensity, 2);
	        y = Math.pow(metrics.heightPixels/mDensity, 2);
	        double screenInches = Math.sqrt(x+y);    
			
	        if(!(screenInches>8)){
                if(screenInches>6){
                    if(isTitle)    params.setMargins(15, 13, 15, 0);//fist int para-left margin
                    // 2nd base para-top,right,bttom                
                    else params.setMargins(40, 7,20 , 8);
                }else{
                    if(screenInches>4){
                        if(isTitle)
                            params.setMargins(30, 13, 30, 0);//fist int para-left margin
                            // 2nd base para-top,right,bttom                
                        else params.setMargins(60, 7,30 , 8);
                    }else{
                        if(isTitle)
                            params.setMargins(15, 13, 15, 0);//fist int para-left margin
                            // 2nd base para-top,right,bttom                
                        else params.setMargins(40, 7,20 , 8);
                    }
                }
	            
	        }else{
	        	if(isTitle)
		            params.setMargins(15, 13, 15, 0);//fist int para-left margin
		            // 2nd base para-top,right,bttom                
	        	else params.setMargins(40, 7,20 , 8);
	        }
	    } catch (Exception e) {
	    	if(isTitle)
	            params.setMargins(15, 13, 15, 0);//fist int para-left margin
	            // 2nd base para-top,right,bttom                
        	else params.setMargins(40, 7,20 , 8);
		}    	
	}


/**
 * Uses the same bands as setTitleTextSize, but titles are two sp larger in every band (14, 16, 15,
 * 20), with a fallback of 16 instead of 11. Subtitle sizes, including the fallback of 26, are
 * identical.
 */
private void setSubtitleTextSize(TextView subtitle,boolean isTitle,InfoItem item) {
		
	    try
	    {		    		
			DisplayMetrics metrics            = getResources().getDisplayMetrics();
			double x=0, y=0;
			double mDensity = 160.0f*metrics.density;
			x = Math.pow(metrics.widthPixels/mDensity, 2);
	        y = Math.pow(metrics.heightPixels/mDensity, 2);
	        double screenInches = Math.sqrt(x+y);  
			
	        
	        
	        if(!(screenInches>8)){
				if (screenInches>6) {
					if(isTitle)subtitle.setTextSize(15);
					else subtitle.setTextSize(29);
					
				} else {
					if(screenInches>4){
						if(isTitle)
							subtitle.setTextSize(16);
						else {
							subtitle.setTextSize(31);
							
						}					
					}					
					else{
						if(isTitle)subtitle.setTextSize(14);
						else{
						if(item.getSubtitle().length()>2)
							subtitle.setTextSize(18);
						else subtitle.setTextSize(23);
						}
						
					}
				}			
	        }else{
	        	if(isTitle)	subtitle.setTextSize(20);
				else  subtitle.setTextSize(34);	
	        }
	       

	    } catch (Exception e) {
			if(isTitle)
				subtitle.setTextSize(16);
			else {
				subtitle.setTextSize(26);
				
			}
		}    	
	}
 

}
