package media;

/** One image the picker returned, as a file path. */
public class PickedImage {
    private final String path;

    public PickedImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
