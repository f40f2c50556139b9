/*
 * Builds one list row from a RecordingEntry entirely in code: an optional leading picture or
 * "INVITE" label, then a vertical block with the bold title and the phone line beneath it. The
 * entry's title and artist serve as name and phone, and its album value is treated as a picture
 * path. Picture paths without a host get ApiClient.GetBaseUrl() prepended, and Glide loads them
 * with a tablet-sized or phone-sized placeholder. Text sizes come from the screen diagonal
 * computed by the two private helpers. Rows whose name matches one of three string resources get a
 * centered heading style instead.
 */
package app.invite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.utils.AppUtils;

import avatar.RecordingEntry;

public class ContactItemView extends LinearLayout {
    /**
     * name and phone hold the entry's title and artist. Both are reset to "" when null, so the
     * isEmpty, trim and equals checks below never see null.
     */
    String name = "";
    String phone;
    /**
     * Field initializers run after super(c), so getResources() already has the view's context
     * here.
     */
    Resources resources = getResources();

    public ContactItemView(Context c, RecordingEntry song) {
        super(c);
        setOrientation(LinearLayout.HORIZONTAL);
        this.setPadding(0, 0, 0, 19);

        setBackgroundColor(Color.WHITE);

        name = song.getTitle();
        phone = song.getArtist();
        String album_art = song.getAlbum();
        String AlbumID = song.getGenre();

        if (name == null)
            name = "";
        if (phone == null)
            phone = "";

        // On API 11 and above this replaces the white background set above with the theme's
        // selectable-item drawable, which gives touch feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue resourceValue = new TypedValue();
            c.getTheme().resolveAttribute(
                    android.R.attr.selectableItemBackground, resourceValue, true);
            setBackgroundResource(resourceValue.resourceId);
        }

        // The leading view has three cases. With a phone and a picture it shows the image. With a
        // phone and no picture it shows the INVITE label. With no phone it shows the image only
        // when a picture exists. With neither, the row starts straight with the text block. Only
        // isEmpty is tested here, so a phone made of spaces still takes this branch.
        if (!phone.isEmpty()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            ImageView imageView = new ImageView(c);
            if(null != album_art && (!album_art.isEmpty())) {
                // Relative paths are served by the API host
                if(Uri.parse(album_art).getAuthority() == null){
                    // For example "img/p1.jpg" has no authority, so it becomes the base URL
                    // followed by that path; a value with a scheme and host is kept as it is.
                    album_art = ApiClient.GetBaseUrl()+album_art;
                }
                // AppUtils.isTablet picks the larger placeholder, which is shown while Glide loads
                // the image.
                if (AppUtils.isTablet(c))
                    Glide.with(c).load(album_art).placeholder(R.drawable.contact_big).into(imageView);
                else
                    Glide.with(c).load(album_art).placeholder(R.drawable.contact).into(imageView);
                layoutParams.setMargins(10, 10, 20, 20);
                this.addView(imageView, layoutParams);
            } else {
                TextView textView = new TextView(c);
                // The label reuses the heading size helper, so it scales with the screen like a
                // title.
                setTitleTextSize(textView);
                textView.setTextColor(Color.parseColor("#4a7c6b"));
                textView.setText("INVITE");
                textView.setGravity(Gravity.CENTER);

                LinearLayout.LayoutParams textParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.gravity = Gravity.CENTER_VERTICAL;
                textParams.setMargins(30, 50, 50, 50);
                this.addView(textView, textParams);
            }
        }else if (album_art != null && !album_art.isEmpty()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ImageView imageView = new ImageView(c);
            if (Uri.parse(album_art).getAuthority() == null) {
                album_art = ApiClient.GetBaseUrl() + album_art;
            }
            if (AppUtils.isTablet(c))
                Glide.with(c).load(album_art).placeholder(R.drawable.contact_big).into(imageView);
            else
                Glide.with(c).load(album_art).placeholder(R.drawable.contact).into(imageView);
            layoutParams.setMargins(10, 10, 20, 20);
            this.addView(imageView, layoutParams);

        }

        LinearLayout.LayoutParams songParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout songView = new LinearLayout(c);
        songView.setOrientation(LinearLayout.VERTICAL);
        songView.setGravity(Gravity.BOTTOM);
        songView.setBackgroundColor(Color.WHITE);

        TextView songTitleView = new TextView(c);
        // true selects the larger title sizes in applyTextSize.
        applyTextSize(songTitleView, true);
        songTitleView.setTextColor(Color.parseColor("#474646"));
        songTitleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        songTitleView.setText(song.getTitle());

        LinearLayout.LayoutParams songTitleParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        songTitleParams.setMargins(20, 13, 20, 0);
        // A name equal to any of the three string resources marks a heading row. The whole row
        // centers horizontally, and the title gets wider margins and a muted color. It also gets
        // the setTitleTextSize size, which overrides the size applyTextSize set above.
        if(name.equals(resources.getString(R.string.contacts_nkra)) ||
                name.equals(resources.getString(R.string.invite_nkra))||
                name.equals(resources.getString(R.string.invite_nkra_net))){
            setGravity(Gravity.CENTER_HORIZONTAL);
            songTitleParams.setMargins(50, 20, 20, 20);
            songTitleView.setTextColor(Color.parseColor("#6b767f"));
            setTitleTextSize(songTitleView);
            songTitleView.setGravity(Gravity.CENTER);
            songTitleView.setCompoundDrawablePadding(20);
        }
        songView.addView(songTitleView, songTitleParams);

        TextView songArtistView = new TextView(c);
        applyTextSize(songArtistView, false);
        songArtistView.setTextColor(Color.parseColor("#474646"));

        // trim() hides the phone line for blank values such as "  ", and GONE makes it take no
        // space at all.
        if(phone.trim().equals(""))
            songArtistView.setVisibility(GONE);
        else
            songArtistView.setText(phone);

        LinearLayout.LayoutParams songArtistParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        songArtistParams.setMargins(10, 0, 0, 8);
        songView.addView(songArtistView, songArtistParams);

        // songView's white background is likewise replaced by the selectable drawable on API 11
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue resourceValue = new TypedValue();
            c.getTheme().resolveAttribute(
                    android.R.attr.selectableItemBackground, resourceValue, true);
            songView.setBackgroundResource(resourceValue.resourceId);
        }

        // songView is added last with MATCH_PARENT width, so it fills the space left after any
        // leading image or label.
        this.addView(songView, songParams);
    }


    /**
     * Sets tv's size in sp from the screen diagonal. Over 8 inches gives 23 for titles and 16 for
     * other text, over 6 inches gives 18/11, and anything smaller gives 17/10. Any exception falls
     * back to 16/10.
     */
    private void applyTextSize(TextView tv, boolean title) {

        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Screen diagonal in inches decides the text size
            double dpi = metrics.density * 160.0F;
            // density * 160 approximates the dpi. For 1080x1920 at density 3.0: dpi is 480, the
            // sides are 2.25 and 4.0 inches, the diagonal is about 4.59, so titles get 17. For
            // 1600x2560 at density 2.0 the diagonal is about 9.43, so titles get 23.
            double screenInches = Math.sqrt(Math.pow(metrics.widthPixels / dpi, 2)
                    + Math.pow(metrics.heightPixels / dpi, 2));

            if (screenInches > 8.0) {
                if (title)
                    tv.setTextSize((float) 23.0);
                else
                    tv.setTextSize((float) 16.0);

            } else if (screenInches > 6.0) {
                if (title)
                    tv.setTextSize((float) 18.0);
                else
                    tv.setTextSize((float) 11.0);

            } else {
                if (title)
                    tv.setTextSize((float) 17.0);
                else
                    tv.setTextSize((float) 10.0);

            }
        } catch (Exception e) {
            if (title)
                tv.setTextSize(16);
            else
                tv.setTextSize(10);

        }
    }

    /**
     * Heading-size variant with one size per screen class: 21, 16 or 15 sp using the same 8- and
     * 6-inch thresholds, and 15 sp if the metrics cannot be read. It sizes the INVITE label and
     * the titles of heading rows.
     */
    private void setTitleTextSize(TextView tv) {

        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            double dpi = metrics.density * 160.0F;
            double screenInches = Math.sqrt(Math.pow(metrics.widthPixels / dpi, 2)
                    + Math.pow(metrics.heightPixels / dpi, 2));

            if (screenInches > 8.0) {
                tv.setTextSize((float) 21.0);
            } else if (screenInches > 6.0) {
                tv.setTextSize((float) 16.0);
            } else {
                tv.setTextSize((float) 15.0);
            }
        } catch (Exception e) {
            tv.setTextSize(15);
        }
    }

}
