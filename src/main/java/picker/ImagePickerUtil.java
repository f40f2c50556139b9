package picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import com.melvetia.twiproverbs.AndroidLauncher;

import media.PickedImage;

/** Reads the answer of the picker ImagePicker opened. */
public class ImagePickerUtil {
    public static final int REQUEST_CODE = 5301;
    /**
     * Set by ImagePicker.launch; used to copy a picked content Uri into the cache. When the process
     * was killed while the picker was open, it is the launcher's that the result comes back to.
     */
    static Context context;

    public static boolean isPickResult(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null
                && (data.getData() != null || (data.getClipData() != null && data.getClipData().getItemCount() > 0));
    }

    /** The first picked image as a file; a content Uri is copied into the cache first. */
    public static PickedImage getFirstImage(Intent data) {
        Uri uri = data.getData() != null ? data.getData() : data.getClipData().getItemAt(0).getUri();
        if ("file".equals(uri.getScheme())) return new PickedImage(uri.getPath());
        if (context == null) context = AndroidLauncher.appContext.getApplicationContext();
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            out.delete();
            return null;
        }
        return new PickedImage(out.getPath());
    }
}
