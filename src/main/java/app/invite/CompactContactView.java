package app.invite;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import avatar.RecordingEntry;

/**
 * Compact contact row: the name (title) in bold over the number (artist), without a picture.
 */
public class CompactContactView extends LinearLayout {

    public CompactContactView(Context c, RecordingEntry song) {
        super(c);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(20, 10, 20, 10);
        setBackgroundColor(Color.WHITE);

        TextView nameView = new TextView(c);
        nameView.setTextColor(Color.parseColor("#474646"));
        nameView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        nameView.setText(song.getTitle() == null ? "" : song.getTitle());
        addView(nameView);

        TextView numberView = new TextView(c);
        numberView.setTextColor(Color.parseColor("#6b767f"));
        numberView.setText(song.getArtist() == null ? "" : song.getArtist());
        addView(numberView);
    }
}
