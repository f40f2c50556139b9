package app.music.playback;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Puts the short clips of src/test/resources/music into Robolectric's MediaStore for a test or a
 * run: Robolectric has no media provider, so a small SQLite one is registered for the "media"
 * authority (audio rows, filtered by the selection the app passes), the clips are copied to the
 * app's files and inserted through the ContentResolver, and Robolectric's MediaPlayer is told each
 * clip lasts one second. Artist "Ama Serwaa" has three tracks (Morning Sun, Evening Tide, Night
 * Road, in that order); "Kofi Mensah" has Harbour Lights.
 */
public class MusicClips {
    public static final String[][] CLIPS = {
            {"morning_sun", "Morning Sun", "Ama Serwaa", "Sunrise"},
            {"evening_tide", "Evening Tide", "Ama Serwaa", "Sunrise"},
            {"night_road", "Night Road", "Ama Serwaa", "Roads"},
            {"harbour_lights", "Harbour Lights", "Kofi Mensah", "Harbour"},
    };

    /** Returns the stored clip paths, in CLIPS order. */
    public static String[] install(Application app) throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_PHONE_STATE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        File dir = new File(app.getFilesDir(), "Music");
        dir.mkdirs();
        String[] paths = new String[CLIPS.length];
        for (int i = 0; i < CLIPS.length; i++) {
            File f = new File(dir, CLIPS[i][0] + ".ogg");
            try (InputStream in = MusicClips.class.getResourceAsStream("/music/" + CLIPS[i][0] + ".ogg");
                 OutputStream out = new FileOutputStream(f)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            ContentValues v = new ContentValues();
            v.put(MediaStore.Audio.Media.DATA, f.getAbsolutePath());
            v.put(MediaStore.Audio.Media.TITLE, CLIPS[i][1]);
            v.put(MediaStore.Audio.Media.ARTIST, CLIPS[i][2]);
            v.put(MediaStore.Audio.Media.ALBUM, CLIPS[i][3]);
            v.put(MediaStore.Audio.Media.DURATION, "1000");
            app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
            paths[i] = f.getAbsolutePath();
        }
        return paths;
    }

    /**
     * The audio table of MediaStore, and the videos and pictures saved to it (their files in the
     * shared folder they name); other media URIs answer nothing.
     */
    public static class MediaProvider extends ContentProvider {
        SQLiteDatabase db;
        public final java.util.List<File> videos = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table audio (_id integer primary key autoincrement, _data text, title text, artist text, album text, duration text)");
            return true;
        }

        private static boolean isAudio(Uri uri) {
            return uri.getPath() != null && uri.getPath().endsWith("/audio/media");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (!isAudio(uri)) return null;
            return db.query("audio", projection, selection, args, null, null, sortOrder == null ? "_id" : sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.getPath() != null && (uri.getPath().endsWith("/video/media") || uri.getPath().endsWith("/images/media"))) {
                File dir = android.os.Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.Video.Media.RELATIVE_PATH));
                dir.mkdirs();
                videos.add(new File(dir, values.getAsString(MediaStore.Video.Media.DISPLAY_NAME)));
                return ContentUris.withAppendedId(uri, videos.size());
            }
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(videos.get((int) ContentUris.parseId(uri) - 1),
                    android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("audio", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // A saved video has no row to change (it shows once written)
            return isAudio(uri) ? db.update("audio", values, selection, args) : 0;
        }
    }
}
