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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetia.twibible.utils.BookmarkNoteStore;

/**
 * Row with one vertical column holding a bold title over a subtitle. Text sizes follow the
 * physical screen diagonal.
 */
public class InfoRowView extends LinearLayout {

    public InfoRowView(Context context, InfoItem info) {
        super(context);
        loadCounts(context);
        setOrientation(HORIZONTAL);
        // Padding and the margins below are raw pixels, not dp, so they look smaller on denser
        // screens.
        setPadding(0, 20, 0, 19);
        setBackgroundColor(Color.WHITE);

        // selectableItemBackground exists only from API 11. Where it is available it replaces the
        // white fill set above, so a touch shows feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            setBackgroundResource(outValue.resourceId);
        }


        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // This holds the title and subtitle
        LinearLayout textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        textContainer.setGravity(Gravity.BOTTOM);
        textContainer.setBackgroundColor(Color.WHITE);

        // title
        TextView title = new TextView(context);
        applyTextSize(title, true, info);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        title.setText(info.getTitle());
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        titleLayoutParams.setMargins(24, 20, 0, 20);

        // subtitle
        TextView subtitle = new TextView(context);
        applyTextSize(subtitle, false, info);
        subtitle.setTextColor(Color.BLACK);
        subtitle.setText(info.getSubtitle());
        LinearLayout.LayoutParams subTitleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        subTitleLayoutParams.setMargins(24, 7, 0, 8);

        // add everything
        textContainer.addView(title, titleLayoutParams);
        textContainer.addView(subtitle, subTitleLayoutParams);
        // The inner column needs its own selectable background because its white fill would
        // otherwise cover the row's touch feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            textContainer.setBackgroundResource(outValue.resourceId);
        }
        addView(textContainer,layoutParams);
    }


    // Reads the unread counts; the results are not stored anywhere
    private void loadCounts(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context);


        BookmarkNoteStore db = new BookmarkNoteStore(context);
        db.openDatabase();
        Cursor results = db.queryUnreadBookmarks();

        String unreadBookmarks = results.getCount() + "";

        Cursor resultsNotes = db.queryUnreadNotes();
        String unreadNotes = resultsNotes.getCount() + "";
        resultsNotes.close();
        db.close();
    }


    /**
     * Picks a title or subtitle size in sp from the diagonal. Example: 1080x1920 at density 3.0
     * gives 480 dpi, which is 2.25 by 4.0 inches, a diagonal of sqrt(21.06), about 4.59. That
     * falls in the band above 4.0, so the title is 18 and the subtitle 16. Band bounds are
     * exclusive, so exactly 6.0 gets the 4 to 6 sizes.
     */
    private void applyTextSize(TextView tv, boolean isTitle, InfoItem item) {
        try {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            double dpi = dm.density * 160f;
            double x = Math.pow(dm.widthPixels / dpi, 2);
            double y = Math.pow(dm.heightPixels / dpi, 2);
            double screenInches = Math.sqrt(x+y);

            if(screenInches > 8.0 ) {

                if(isTitle)
                    tv.setTextSize(25);
                else
                    tv.setTextSize(23);

            } else if (screenInches > 6.0) {

                if(isTitle)
                    tv.setTextSize(19);
                else
                    tv.setTextSize(17);

            } else if(screenInches > 4.0) {

                if(isTitle)
                    tv.setTextSize(18);
                else
                    tv.setTextSize(16);

            }
            else {

                if(isTitle)
                    tv.setTextSize(16);
                else
                    tv.setTextSize(14);

            }

        } catch (Exception ex) {

            if (isTitle)
                tv.setTextSize(21);
            else
                tv.setTextSize(19);

        }



    }

    /**
     * Uses the same diagonal estimate as applyTextSize but bands at 5 and 4 inches. The margins
     * are in pixels.
     */
    private void setMarginsDyna(LinearLayout.LayoutParams llParams) {
        try {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            double dpi = dm.density * 160f;
            double x = Math.pow(dm.widthPixels / dpi, 2);
            double y = Math.pow(dm.heightPixels / dpi, 2);
            double screenInches = Math.sqrt(x+y);



            if(screenInches > 5.0 ) {

                llParams.setMargins(70,30,140,30);

            } else if(screenInches > 4.0) {

                llParams.setMargins(60,20,120,20);

            }
            else {

                llParams.setMargins(20,5,30,5);

            }

        } catch (Exception ex) {

            llParams.setMargins(30,10,80,10);

        }



    }

}
