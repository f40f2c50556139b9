/*
 * Builds a single list row that shows an item's title inside a circle drawable whose fill color is
 * chosen from the title text. The constructor places the TextView in a vertical, bottom-aligned
 * layout nested inside this horizontal row. buildKey is a separate static helper that assembles a
 * string from three AnimatedRowView fields.
 */
package app.speech;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetia.abena.R;

public class ColorDotView extends LinearLayout {

  public ColorDotView(Context context, InfoItem item) {
    super(context);

    this.setOrientation(LinearLayout.HORIZONTAL);
    this.setPadding(0, 0, 0, 19);
    this.setBackgroundColor(Color.WHITE);

    /** Create a new layout to display the views */
    LinearLayout.LayoutParams titleparams_ver = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    LinearLayout top = new LinearLayout(context);
    top.setOrientation(LinearLayout.VERTICAL);
	top.setGravity(Gravity.BOTTOM);
    titleparams_ver.setMargins(0, 0, 0, 0);
    /** Add a TextView to the new layout for display */
    TextView title = new TextView(context);
    title.setText(item.getTitle());
    title.setTextColor(Color.BLACK);
    title.setBackgroundResource(R.drawable.circle_shape);
    // mutate() gives this TextView its own copy of the drawable's state, so setting the fill here
    // does not recolor circles in other rows built from the same resource.
    GradientDrawable bgShape = (GradientDrawable)title.getBackground().mutate();
    
    // Titles "1" through "13" each map to a fixed fill; any other title, including one with
    // surrounding spaces, keeps the color defined in circle_shape.
    if(item.getTitle().equals("1"))
		   bgShape.setColor(Color.YELLOW);
	   else if(item.getTitle().equals("2"))
		   bgShape.setColor(Color.parseColor("#33b5e5"));
	   else if(item.getTitle().equals("3"))
		   bgShape.setColor(Color.parseColor("#aa66cc"));
	   else if(item.getTitle().equals("4"))
		   bgShape.setColor(Color.parseColor("#99cc00"));
	   else if(item.getTitle().equals("5"))
		   bgShape.setColor(Color.parseColor("#ffbb33"));
	   else if(item.getTitle().equals("6"))
		   bgShape.setColor(Color.parseColor("#ff4444"));
   	 else if(item.getTitle().equals("7"))
		   bgShape.setColor(Color.parseColor("#cc0000"));
	   else if(item.getTitle().equals("8"))
		   bgShape.setColor(Color.parseColor("#ff8800"));
	   else if(item.getTitle().equals("9"))
		   bgShape.setColor(Color.parseColor("#669900"));
	   else if(item.getTitle().equals("10"))
		   bgShape.setColor(Color.parseColor("#9933cc"));
	   else if(item.getTitle().equals("11"))
		   bgShape.setColor(Color.parseColor("#0099cc"));
	   else if(item.getTitle().equals("12"))
		   bgShape.setColor(Color.parseColor("#eeeeee"));
	   else if(item.getTitle().equals("13"))
		   bgShape.setColor(Color.parseColor("#cccccc"));
    
    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
    		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params1.setMargins(5, 0, 0, 0);
    
    top.addView(title, params1);
    
    addView(top, titleparams_ver);   
    
  }
  
  public static String buildKey()
  {	  
	  // Joins prefix, body and suffix, then removes every occurrence of the prefix, so the result
	  // is body plus suffix unless either of them also contains the prefix text.
	  String key = AnimatedRowView.keyPrefix.concat(AnimatedRowView.keyBody).concat(AnimatedRowView.keySuffix);
	  key=key.replace(AnimatedRowView.keyPrefix, "");
	  return key;
  }

}
