/*
 * Loads a contact's photo off the UI thread: it opens ChatDao, queries speed-dial rows by name or
 * by number, decodes the photo each row points to, and posts each bitmap to the activity's UI
 * thread in a PhotoBitmapSetter. ContactRowView builds one per photo row and starts it on a new
 * thread.
 */
package app.contacts.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import app.database.ChatDao;

class ContactPhotoLoader implements Runnable {
    final Context context;
    /**
     * Chooses the lookup: true queries by name, false by number, so only one of name and number is
     * used per run.
     */
    final boolean speedDial;
    final String name;
    final String number;
    final Activity activity;
    final ImageView imageView;

    ContactPhotoLoader(ContactRowView rowView, Context context, boolean speedDial, String name, String number, Activity activity, ImageView imageView) {
        this.context = context;
        this.speedDial = speedDial;
        this.name = name;
        this.number = number;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        ChatDao chatDao = new ChatDao(this.context);
        chatDao.openWritableDatabase();
        Cursor cursor;
        if (this.speedDial) {
            cursor = chatDao.getSpeedDialByName(this.name);
        } else {
            cursor = chatDao.getSpeedDialByNumber(this.number);
        }

        while (cursor.moveToNext()) {
            // Column index 5 is read as a photo URI string; rows where it is null or empty are
            // skipped, so the placeholder stays.
            String photoUri = cursor.getString(5);
            if (photoUri != null && !photoUri.equals("")) {
                Uri imageUri = Uri.parse(photoUri);
                final InputStream ins = ContactsContract.Contacts.openContactPhotoInputStream(this.context.getContentResolver(), imageUri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                final Bitmap bitmap = BitmapFactory.decodeStream(ins, null, options);
                if (ins != null) {
                    try {
                        ins.close();
                    } catch (IOException ignored) {
                    }
                }
                // Each usable row posts its own setter, so with several matching rows the later
                // bitmaps overwrite the earlier ones.
                this.activity.runOnUiThread(new PhotoBitmapSetter(this, bitmap));
            }
        }

        cursor.close();
        chatDao.close();
    }
}
