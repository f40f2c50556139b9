package app.speech;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain row of a title over its subtitle, animated in by AnimatedListAdapter.
 */
public class AnimatedRowView extends LinearLayout {

    /**
     * The parts ColorDotView.buildKey joins. They are not in the tree, so none is set.
     */
    public static String keyPrefix;
    public static String keyBody;
    public static String keySuffix;

    public AnimatedRowView(Context context, InfoItem item) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(24, 20, 24, 19);
        setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        title.setText(item.getTitle());
        addView(title);

        if (item.getSubtitle() != null && !item.getSubtitle().trim().equals("")) {
            TextView subtitle = new TextView(context);
            subtitle.setTextColor(Color.parseColor("#474646"));
            subtitle.setText(item.getSubtitle());
            addView(subtitle);
        }
    }
}
