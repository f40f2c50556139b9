/*
 * Builds one list row for a RecordingEntry: a horizontal layout holding a vertical column with a
 * bold file-name title and a details line. For names containing .3gp, .mp4 or .amr, the details
 * line is replaced by the size of the matching file under RecordingsActivity.recordingsPath.
 * Otherwise the row shows the entry's details, or hides the line when they are empty. Text sizes
 * come from the screen diagonal in inches, through applyTextSize or the smaller
 * applyCompactTextSize.
 */
package avatar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetia.abena.utils.RecordingsActivity;

import java.io.File;
import java.text.DecimalFormat;

public class RecordingRowView extends LinearLayout {

	/**
	 * Set by the field initialiser, which runs after the LinearLayout constructor, so getResources
	 * already has a context; applyCompactTextSize reads this field.
	 */
	Resources resources = getResources();
	
	public RecordingRowView(Context context, RecordingEntry _recordingItem) {
		super(context);

        this.setOrientation(LinearLayout.HORIZONTAL);
        // setPadding and setMargins take raw pixels, so these gaps change physical size with
        // screen density.
        this.setPadding(0,0,0,19);
        this.setBackgroundColor(Color.WHITE);
        
        // From API 11, the theme's selectableItemBackground replaces the white set just above,
        // giving touch feedback; older versions keep plain white.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground,typedValue,true);
            setBackgroundResource(typedValue.resourceId);
        }
        
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.BOTTOM);
        ll.setBackgroundColor(Color.WHITE);
		
        TextView recordingTitle = new TextView(context);
        // hasImage set to true selects the larger title sizes.
        applyTextSize(recordingTitle, true, _recordingItem);
        recordingTitle.setTextColor(Color.parseColor("#474646"));
        recordingTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        recordingTitle.setText(_recordingItem.getFileName());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(24, 13, 0, 0);
        ll.addView(recordingTitle, layoutParams);


        TextView recordingDetails = new TextView(context);
        // Details containing "Reading progress - Yoruba" get the compact sizes, which are two
        // points smaller for a details line.
        if(_recordingItem.getDetails().contains("Reading progress - Yoruba"))
        	applyCompactTextSize(recordingDetails, false, _recordingItem);
        else
            applyTextSize(recordingDetails, false, _recordingItem);
        recordingDetails.setTextColor(Color.BLACK);
        recordingDetails.setText(_recordingItem.getDetails());
        
        try {
            // The extension test matches anywhere in the name, so "a.mp4.txt" also qualifies;
            // recordingsPath must also be non-empty.
            if(!RecordingsActivity.recordingsPath.equals("") && (_recordingItem.getFileName().contains(".3gp") ||
                    _recordingItem.getFileName().contains(".mp4") || _recordingItem.getFileName().contains(".amr"))) {
                // File.length returns 0 for a missing file, which would show "0.00kb".
                File file = new File(RecordingsActivity.recordingsPath+"/"+_recordingItem.getFileName());
                // Below 1,000,000 bytes the size is shown in units of 1024 bytes, otherwise in
                // units of 1,000,000: 512,000 bytes gives "500.00kb" and 2,500,000 gives "2.50mb".
                if(file.length() < 1000000)
                    recordingDetails.setText("File size: "+new DecimalFormat("####0.00").format(file.length()/1024.0)+"kb");
                else
                    recordingDetails.setText("File size: "+new DecimalFormat("####0.00").format(file.length()/1000000.0)+"mb");

                recordingDetails.setVisibility(VISIBLE);
            } else if(_recordingItem.getDetails().equals("")) {
                recordingDetails.setVisibility(GONE);
            } else
                recordingDetails.setText(_recordingItem.getDetails());
        } catch(Exception exx) {
            // Any exception during the size lookup, such as a null recordingsPath or file name,
            // falls back to the entry's details text.
            recordingDetails.setText(_recordingItem.getDetails());
        }
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.setMargins(24, 7, 0, 8);
        ll.addView(recordingDetails, lp2);


        // Gives the inner column the same theme background, replacing its white as well.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground,typedValue,true);
            ll.setBackgroundResource(typedValue.resourceId);
        }
		
		
		// Add the text layout to the parent layout
        
		this.addView(ll, lp);
	}
	
	/**
	 * Estimates the diagonal as the root of (width/dpi)² + (height/dpi)², with dpi = density ×
	 * 160, then picks a size by band: above 8 inches, above 6, or smaller. For 1080×1920 at
	 * density 3, dpi is 480, the sides are 2.25 and 4 inches, and the diagonal is about 4.59, so
	 * the small band gives 19 for a title and 16 otherwise.
	 */
	private void applyTextSize(TextView recordingTitle, boolean hasImage, RecordingEntry listRowDetails) {
        try {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            double dpi = dm.density * 160.0F;
            double x = Math.pow(dm.widthPixels / dpi, 2);
            double y = Math.pow(dm.heightPixels / dpi, 2);
            double  screenInches = Math.sqrt(x + y);

            if(screenInches > 8.0){
                //big screen devices
                if (hasImage)
                    recordingTitle.setTextSize(25);
                else {
                    recordingTitle.setTextSize(22);
                }
            } else if (screenInches > 6.0){
                //medium screen devices
                if (hasImage)
                    recordingTitle.setTextSize(20);
                else {
                    recordingTitle.setTextSize(17);
                }
            } else {
                //small screen devices
                if (hasImage)
                    recordingTitle.setTextSize(19);
                else {
                    recordingTitle.setTextSize(16);
                }
            }
        } catch(Exception ex) {
            // On any exception, the small-screen sizes are used.
            if (hasImage)
                recordingTitle.setTextSize(19);
            else {
                recordingTitle.setTextSize(16);
            }
        }
        
	}

	/**
	 * Uses the same bands as applyTextSize, but each size is one smaller when hasImage is true and
	 * two smaller otherwise; for example, the medium band gives 15 instead of 17.
	 */
	private void applyCompactTextSize(TextView recordingTitle, boolean hasImage, RecordingEntry listRowDetails) {
        try {
            DisplayMetrics dm = resources.getDisplayMetrics();
            double dpi = dm.density * 160.0F;
            double x = Math.pow(dm.widthPixels / dpi, 2);
            double y = Math.pow(dm.heightPixels / dpi, 2);
            double  screenInches = Math.sqrt(x + y);

            if(screenInches > 8.0){
                //big screen devices
                if (hasImage)
                    recordingTitle.setTextSize(24);
                else {
                    recordingTitle.setTextSize(20);
                }
            } else if (screenInches > 6.0){
                //medium screen devices
                if (hasImage)
                    recordingTitle.setTextSize(19);
                else {
                    recordingTitle.setTextSize(15);
                }
            } else {
                //small screen devices
                if (hasImage)
                    recordingTitle.setTextSize(18);
                else {
                    recordingTitle.setTextSize(14);
                }
            }
        } catch(Exception ex) {
            // On any exception, the small-screen compact sizes are used.
            if (hasImage)
                recordingTitle.setTextSize(18);
            else {
                recordingTitle.setTextSize(14);
            }
        }
        
	}
}
