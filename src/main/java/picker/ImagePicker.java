package picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system picker for one image. The result comes back to the activity's
 * onActivityResult under ImagePickerUtil.REQUEST_CODE; ImagePickerUtil reads it.
 */
public class ImagePicker {
    private final Activity activity;
    private boolean countable;
    private boolean showPreview;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker from(Activity activity) {
        return new ImagePicker(activity);
    }

    /** Images only. */
    public ImagePicker chooseMedia() {
        return this;
    }

    public ImagePicker countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public ImagePicker showPreview(boolean showPreview) {
        this.showPreview = showPreview;
        return this;
    }

    public void launch() {
        ImagePickerUtil.context = activity.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, countable);
        activity.startActivityForResult(Intent.createChooser(intent, null), ImagePickerUtil.REQUEST_CODE);
    }
}
