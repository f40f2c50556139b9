/*
 * Builds a row for a chosen RecordingEntry in code: an optional remove icon on the left, then a
 * vertical text block with the file name and, when present, the details. Text sizes follow the
 * screen diagonal computed in applyTextSize, on a slightly larger scale than ContactItemView.
 * Colors come from the chatBgColor and textColor resources.
 */
package app.invite;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetia.abena.R;

import avatar.RecordingEntry;

public class SelectedContactView extends LinearLayout {

    /**
     * Initialized after super(c), so the resources belong to the view's context and are ready for
     * the constructor.
     */
    Resources resources = getResources();

    public SelectedContactView(Context c, RecordingEntry song) {
        super(c);
        setOrientation(LinearLayout.HORIZONTAL);
        this.setPadding(0, 0, 0, 19);

        // On API 11 and above the selectable-item background set just below replaces this color.
        setBackgroundColor(resources.getColor(R.color.chatBgColor));

        String title = song.getFileName();
        String values = song.getDetails();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue resourceValue = new TypedValue();
            c.getTheme().resolveAttribute(
                    android.R.attr.selectableItemBackground, resourceValue, true);
            setBackgroundResource(resourceValue.resourceId);
        }

        LinearLayout.LayoutParams songParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout songView = new LinearLayout(c);
        songView.setOrientation(LinearLayout.VERTICAL);
        songView.setGravity(Gravity.BOTTOM);

        TextView songTitleView = new TextView(c);
        applyTextSize(songTitleView, true);
        songTitleView.setTextColor(resources.getColor(R.color.textColor));
        songTitleView.setText(title);
        LinearLayout.LayoutParams songTitleParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        songTitleParams.setMargins(20, 13, 20, 0);
        songView.addView(songTitleView, songTitleParams);

        // A null details value skips the second line entirely, while an empty string still adds a
        // blank TextView.
        if (values != null) {
            TextView songArtistView = new TextView(c);
            applyTextSize(songArtistView, false);
            songArtistView.setTextColor(resources.getColor(R.color.textColor));
            songArtistView.setText(values);

            LinearLayout.LayoutParams songArtistParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            songArtistParams.setMargins(10, 0, 0, 8);
            songView.addView(songArtistView, songArtistParams);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue resourceValue = new TypedValue();
            c.getTheme().resolveAttribute(
                    android.R.attr.selectableItemBackground, resourceValue, true);
            songView.setBackgroundResource(resourceValue.resourceId);
        }

        // A non-empty title adds the remove icon. The icon is built after songView but added to
        // the row first, so it sits to the left of the text.
        if (!title.isEmpty()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            ImageView imageView = new ImageView(c);
            imageView.setImageResource(R.drawable.ic_action_remove);
            layoutParams.setMargins(10, 10, 20, 20);
            this.addView(imageView, layoutParams);
        }

        // MATCH_PARENT width lets the text block fill whatever width the icon leaves.
        this.addView(songView, songParams);
    }


    /**
     * Sets the size in sp. Screens over 8 inches diagonal get 24 for titles and 18 for other text,
     * over 6 inches get 19/13, and smaller screens get 18/12. An exception falls back to 18/12.
     * For example, a phone with a 4.6-inch diagonal gets 18 for the title and 12 for details.
     */
    private void applyTextSize(TextView tv, boolean title) {

        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Screen diagonal in inches decides the text size
            double dpi = metrics.density * 160.0F;
            double screenInches = Math.sqrt(Math.pow(metrics.widthPixels / dpi, 2)
                    + Math.pow(metrics.heightPixels / dpi, 2));

            if (screenInches > 8.0) {
                if (title)
                    tv.setTextSize((float) 24.0);
                else
                    tv.setTextSize((float) 18.0);

            } else if (screenInches > 6.0) {
                if (title)
                    tv.setTextSize((float) 19.0);
                else
                    tv.setTextSize((float) 13.0);

            } else {
                if (title)
                    tv.setTextSize((float) 18.0);
                else
                    tv.setTextSize((float) 12.0);

            }
        } catch (Exception e) {
            if (title)
                tv.setTextSize(18);
            else
                tv.setTextSize(12);

        }
    }
}
