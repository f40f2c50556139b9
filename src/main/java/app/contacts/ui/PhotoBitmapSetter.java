/*
 * Runs on the UI thread, posted by ContactPhotoLoader, and puts the decoded bitmap into the
 * loader's image view.
 */
package app.contacts.ui;

import android.graphics.Bitmap;

import com.melvetia.abena.R;

class PhotoBitmapSetter implements Runnable {
    final ContactPhotoLoader loader;
    final Bitmap bitmap;

    PhotoBitmapSetter(ContactPhotoLoader loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // A null bitmap, as a failed decode returns, restores the default contact drawable.
        if (this.bitmap != null && !this.bitmap.equals("")) {
            loader.imageView.setImageBitmap(this.bitmap);
        } else {
            loader.imageView.setImageResource(R.drawable.contact);
        }

    }
}
