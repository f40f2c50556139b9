/*
 * Builds one contact or speed-dial row in code: an optional photo on the left, a vertical column
 * with the name and number, and a right-aligned holder for trailing content. Photo rows start with
 * a placeholder drawable and, unless the row shows the pro badge, start a ContactPhotoLoader
 * thread that may replace it later. Category rows from SpeedContacts get no photo and are centered
 * with an icon under the name. Text sizes come from setAdaptiveTextSize, which buckets the screen
 * diagonal.
 */
package app.contacts.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.USSDService;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.speeddial.SpeedContacts;

import avatar.RecordingEntry;

public class ContactRowView extends LinearLayout {
    Resources resources;
    /**
     * Row title taken from entry.getFileName(); the layout branches below test substrings of it.
     */
    String label = "";

    public ContactRowView(Context context, RecordingEntry entry, boolean speedDial) {
        super(context);

        resources = getResources();
        setOrientation(HORIZONTAL);
        // Padding and margins in this class are raw pixels, not dp.
        setPadding(0, 0, 0, 19);
        setBackgroundColor(resources.getColor(R.color.chatBgColor));

        label = entry.getFileName();

        // Set Ripple Effect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            // On API 11 and up this replaces the plain color background set above with the theme's
            // pressable selection drawable.
            setBackgroundResource(outValue.resourceId);
        }

        // The photo is shown for ordinary contacts unless the title contains "Add contact", and
        // for speed-dial rows unless the title is a category.
        if ((!speedDial && !label.contains("Add contact"))
                || (speedDial && !SpeedContacts.isCategory(label))) {

            /*CONTACT IMAGE*/
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            ImageView contactImage = new ImageView(context);

            // Speed-dial person names get the pro badge only for pro users, and that branch never
            // starts a photo load.
            if (speedDial && AppUtils.isPersonName(label)
                    && AppUtils.isProUser(context)) {
                if (AppUtils.isTablet(context)) {
                    contactImage.setImageResource(R.drawable.pro_big);
                } else {
                    contactImage.setImageResource(R.drawable.pro);
                }
            } else {
                if (AppUtils.isTablet(context)) {
                    contactImage.setImageResource(R.drawable.contact_big);
                } else {
                    contactImage.setImageResource(R.drawable.contact);
                }

                // Runs after the placeholder is set, so the placeholder shows until, and unless,
                // the loader posts a bitmap.
                loadContactPhoto(context, label, entry.getDetails(), contactImage, speedDial);
            }

            imageLayoutParams.setMargins(10, 10, 20, 20);

            addView(contactImage, imageLayoutParams);
        }

        LayoutParams allContentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout contactNameAndNumberLayout = new LinearLayout(context);
        contactNameAndNumberLayout.setOrientation(LinearLayout.VERTICAL);
        contactNameAndNumberLayout.setGravity(Gravity.BOTTOM);
        contactNameAndNumberLayout.setBackgroundColor(resources.getColor(R.color.chatBgColor));

        /*CONTACT NAME*/
        TextView name = new TextView(context);
        setAdaptiveTextSize(name, true);
        name.setTextColor(resources.getColor(R.color.textColor));
        name.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        name.setText(entry.getFileName());

        LayoutParams nameLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Titles containing "Add Number to" get tall 50px top and bottom margins; other names sit
        // 13px below the top.
        if (label.contains("Add Number to")) {
            nameLayoutParams.setMargins(20, 50, 20, 50);
        } else {
            nameLayoutParams.setMargins(20, 13, 20, 0);
        }

        // Category rows center the row, the column and the name and draw an icon below the text;
        // the first matching substring picks the icon, and a category matching none gets no icon.
        if (SpeedContacts.isCategory(label)) {
            setGravity(Gravity.CENTER_HORIZONTAL);
            name.setGravity(Gravity.CENTER);
            name.setCompoundDrawablePadding(20);
            if (label.contains("Family")) {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.family);
            } else if (label.contains("Day Names")) {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.day_names);
            } else if (label.contains("Nicknames") || label.contains("Profession")) {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.nicknames);
            } else if (label.contains("Grandparents")) {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.grandparents);
            } else if (label.contains("Relationship")) {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.relationship);
            }
            nameLayoutParams.gravity = Gravity.CENTER;
            contactNameAndNumberLayout.setGravity(Gravity.CENTER);
            allContentParams.gravity = Gravity.CENTER;
        }
        contactNameAndNumberLayout.addView(name, nameLayoutParams);

        /*CONTACT NUMBER*/
        TextView phoneNumber = new TextView(context);
        // Speed-dial numbers use the smaller secondary size; contact numbers match the name's
        // primary size.
        if (speedDial) {
            setAdaptiveTextSize(phoneNumber, false);
        } else {
            setAdaptiveTextSize(phoneNumber, true);
        }
        phoneNumber.setTextColor(resources.getColor(R.color.textColor));

        // A blank number hides the view with GONE, so it takes no space in the column.
        if (entry.getDetails().trim().equals("")) {
            phoneNumber.setVisibility(GONE);
        } else {
            phoneNumber.setText(entry.getDetails());
        }

        // For contacts, the first three digits of the normalized number pick one of three logo
        // drawables, drawn at the right end of the text.
        if (!speedDial) {
            try {
                phoneNumber.setCompoundDrawablePadding(20);
                String prefix = AppUtils.normalizePhoneNumber(entry.getDetails());
                if (prefix.startsWith("024") || prefix.startsWith("054") || prefix.startsWith("055")
                        || prefix.startsWith("059") || prefix.startsWith("025")) {
                    phoneNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mtn_logo_small, 0);
                } else if (prefix.startsWith("027") || prefix.startsWith("057") || prefix.startsWith("026") || prefix.startsWith("056")) {
                    phoneNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.airtel_tigo_small, 0);
                } else if (prefix.startsWith("020") || prefix.startsWith("050")) {
                    phoneNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vodafone_gh_small, 0);
                } else if (ChatActivity.networkName.equals("mtn")) {
                    USSDService.network = USSDService.Network.MTNMerchant;
                }
            } catch (Exception e) {
                phoneNumber.setText(entry.getDetails());
            }
        }

        LayoutParams phoneNumberParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        phoneNumberParams.setMargins(10, 0, 0, 8);
        contactNameAndNumberLayout.addView(phoneNumber, phoneNumberParams);

        // Set Ripple Effect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            // Gives the text column the same pressable background as the row.
            contactNameAndNumberLayout.setBackgroundResource(outValue.resourceId);
        }

        addView(contactNameAndNumberLayout, allContentParams);

        LinearLayout onOffLayout = new LinearLayout(context);
        onOffLayout.setOrientation(LinearLayout.HORIZONTAL);
        onOffLayout.setGravity(Gravity.RIGHT);

        // Fills the remaining width, 20px from the top and 33px from the right edge.
        FrameLayout.LayoutParams switchParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        switchParams.setMargins(0, 20, 33, 0);
        switchParams.gravity = Gravity.RIGHT;

        // No text is set here; the view only occupies the right-hand layout.
        TextView fillToGetOnOffSwitch = new TextView(context);
        fillToGetOnOffSwitch.setTextColor(resources.getColor(R.color.textColor));
        fillToGetOnOffSwitch.setTextSize(15);

        onOffLayout.addView(fillToGetOnOffSwitch);

        addView(onOffLayout, switchParams);
    }

    /**
     * Does nothing without READ_CONTACTS, leaving the placeholder in place; otherwise it starts
     * one new thread per call.
     */
    private void loadContactPhoto(Context context, final String name, final String number, final ImageView imageView, final boolean speedDial) {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
            return;

        // The context must be an Activity here, since the loader posts its result through
        // runOnUiThread; any other context throws ClassCastException.
        final Activity activity = (Activity) context;

        new Thread(new ContactPhotoLoader(this, context, speedDial, name, number, activity, imageView)).start();
    }

    /**
     * Picks a text size in sp from three screen-diagonal buckets: over 8 inches gives 24/18
     * (primary/secondary), over 6 gives 19/13, otherwise 18/12; any exception falls back to 18/12.
     */
    private void setAdaptiveTextSize(TextView textView, boolean isPrimary) {
        try {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Density times 160 approximates dots per inch. Example: 1080x1920 px at density 3.0
            // gives 480 dpi, 2.25 by 4 inches, and a diagonal of about 4.59, so the primary size
            // is 18.
            double dpi = displayMetrics.density * 160;
            double x = Math.pow(displayMetrics.widthPixels / dpi, 2);
            double y = Math.pow(displayMetrics.heightPixels / dpi, 2);
            double screenInches = Math.sqrt(x + y);
            if (screenInches > 8) {
                if (isPrimary) {
                    textView.setTextSize(24);
                } else {
                    textView.setTextSize(18);
                }
            } else if (screenInches > 6) {
                if (isPrimary) {
                    textView.setTextSize(19);
                } else {
                    textView.setTextSize(13);
                }
            } else {
                if (isPrimary) {
                    textView.setTextSize(18);
                } else {
                    textView.setTextSize(12);
                }
            }
        } catch (Exception e) {
            if (isPrimary) {
                textView.setTextSize(18);
            } else {
                textView.setTextSize(12);
            }
        }
    }

}
