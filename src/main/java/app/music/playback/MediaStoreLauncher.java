/*
 * Turns a song, artist, album, genre or playlist name into playback by querying the device's
 * MediaStore audio tables and starting the MusicPlayer activity with intent extras. The query
 * methods return open cursors. The play methods hand a cursor to playFirstFromCursor, which starts
 * the first row's file, and then close it themselves. playRequest tries a stored-playlist lookup
 * and then the four queries; when an artist, album or genre matches, it copies the rows into
 * ChatDao and opens the player on that playlist name. The context given to the constructor is cast
 * to Activity for permission requests and transitions.
 */
package app.music.playback;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.MusicPlayer;

import app.database.ChatDao;

public class MediaStoreLauncher {
    private ContentResolver resolver;
    /**
     * Cast to Activity by ensureAudioPermission, playFirstFromCursor and openPlaylist, so it must
     * be an Activity on those paths.
     */
    private Context context;

    public MediaStoreLauncher(Context c) {
        resolver = c.getContentResolver();
        context = c;
    }



    /**
     * Only Android 13 and later with READ_MEDIA_AUDIO not yet granted trigger a request, under
     * request code 1. The user's answer reaches the Activity's onRequestPermissionsResult later,
     * so a caller that gets true stops and must be called again once access is granted.
     */
    private boolean ensureAudioPermission(Context c) {
        Activity activity = (Activity)c;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                &&
                c.checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO},
                    1);
            return true; //we requested permission, now we await user response
        }
        return false;//permission granted or not needed on this version
    }

    /**
     * Starts MusicPlayer on the file path in the DATA column of the cursor's first row only. The
     * title extra carries the search key, not the row's TITLE column. The cursor stays open for
     * the caller to close, and a null or empty cursor starts nothing.
     */
    private void playFirstFromCursor(Cursor cur, String key)  {
        try {

            // Checked again here because playAlbum, playArtist, playGenre and playTitle reach this
            // method without checking first.
            if (ensureAudioPermission(context)) return;

            Activity activity = (Activity) context;
            if (cur != null) {
                if (cur.moveToFirst()) {
                    int dataCol = cur.getColumnIndex(MediaStore.Audio.Media.DATA);
                    String file = cur.getString(dataCol);

                    Intent mSong = new Intent(context, MusicPlayer.class);
                    mSong.putExtra("isGPTSingle", true);
                
                    mSong.putExtra("title", key);
                    mSong.putExtra("path", file);
                    context.startActivity(mSong);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        } catch (Exception e) {
            // Any exception from the lookup or the activity start is only printed, so callers get
            // no sign that nothing started.
            e.printStackTrace();
        }
    }

    /**
     * Plays what the user asked for in the chat, e.g. "Play Adele" or "Bɔ me highlife nnwom": the
     * words around the name are dropped, then the name is tried as a stored playlist, a track
     * title, an artist, an album and a genre, in that order. An artist's, album's or genre's tracks
     * are kept as a playlist under the name (in MediaStore order), so the player moves through them
     * with next and previous. Returns false when nothing matches. The context must be an Activity.
     */
    public boolean playRequest(String request) {
        if (request == null) return false;
        // Example: "Play me highlife tracks" loses "Play me " at the start and " tracks" at the
        // end, leaving "highlife"; "Bɔ me highlife nnwom" gives the same. Both patterns ignore
        // case, and each removes at most one prefix and one suffix.
        String name = request.trim()
                .replaceFirst("(?i)^(play|bɔ)\\s+((me|gimme)\\s+)?", "")
                .replaceFirst("(?i)\\s+(tracks|songs|playlist|nnwom)$", "").trim();
        if (name.isEmpty()) return false;

        // Tried before the permission check, so a name with stored tracks opens without media
        // access. The savePlaylist call below is therefore reached only for names whose count here
        // was zero.
        if (AppUtils.getPlaylistSongCount(context, name) > 0) {
            openPlaylist(name);
            return true;
        }
        // True here only means the permission prompt was shown; nothing plays, and the request
        // must be repeated once access is granted.
        if (ensureAudioPermission(context)) return true;

        // An exact title match plays its first row as a single track, without saving a playlist.
        Cursor cur = queryTitle(name);
        if (cur != null && cur.getCount() > 0) {
            playFirstFromCursor(cur, name);
            cur.close();
            return true;
        }
        if (cur != null) cur.close();
        // Kinds 0, 1 and 2 try artist, album and genre in turn. The first kind with rows wins, and
        // later kinds are not queried.
        for (int kind = 0; kind < 3; kind++) {
            cur = kind == 0 ? queryArtist(name) : kind == 1 ? queryAlbum(name) : queryGenre(name);
            if (cur == null) continue;
            // Read before close, since the cursor is unusable afterwards. getCount leaves the
            // position before the first row, which savePlaylist relies on.
            boolean found = cur.getCount() > 0;
            if (found) savePlaylist(name, cur);
            cur.close();
            if (found) {
                openPlaylist(name);
                return true;
            }
        }
        return false;
    }

    /**
     * Appends one ChatDao playlist row per cursor row under name. It steps with moveToNext from
     * the cursor's starting position, so the first row is included.
     */
    private void savePlaylist(String name, Cursor cur) {
        ChatDao dao = new ChatDao(context);
        while (cur.moveToNext()) {
            dao.insertPlaylist(name, "", column(cur, MediaStore.Audio.Media.TITLE), column(cur, MediaStore.Audio.Media.DATA),
                    column(cur, MediaStore.Audio.Media.ARTIST), column(cur, MediaStore.Audio.Media.ALBUM),
                    column(cur, MediaStore.Audio.Media.DURATION));
        }
    }

    /**
     * Returns "" both when the cursor lacks the column (index -1) and when the value is SQL NULL,
     * so stored fields are never null.
     */
    private static String column(Cursor cur, String name) {
        int i = cur.getColumnIndex(name);
        return i < 0 || cur.isNull(i) ? "" : cur.getString(i);
    }

    /**
     * Opens MusicPlayer on the saved playlist at its first track, position 0, with shuffle off.
     */
    private void openPlaylist(String name) {
        Intent list = new Intent(context, MusicPlayer.class);
        list.putExtra("playlistName", name);
        list.putExtra("playlistPos", 0);
        list.putExtra("isShuffleTrack", false);
        context.startActivity(list);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Plays the first track whose ALBUM equals album. The cursor is closed here because
     * playFirstFromCursor never closes it.
     */
    public void playAlbum(String album) {
        Cursor cur = queryAlbum(album);
        playFirstFromCursor(cur, album);
        if (cur != null) cur.close();
    }


    public void playArtist(String artist) {
        Cursor cur = queryArtist(artist);
        playFirstFromCursor(cur,artist);
        if (cur != null) cur.close();
    }


    public void playGenre(String genre) {
        Cursor cur = queryGenre(genre);
        playFirstFromCursor(cur,genre);
        if (cur != null) cur.close();
    }


    public void playTitle(String title) {
        Cursor cur = queryTitle(title);
        playFirstFromCursor(cur,title);
        if (cur != null) cur.close();
    }


    /**
     * The ? argument binds album as a value rather than splicing it into SQL. The null projection
     * returns every column, which playFirstFromCursor and savePlaylist need for DATA, TITLE and
     * the rest.
     */
    public Cursor queryAlbum(String album) {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selectCriteria = MediaStore.Audio.Media.ALBUM + "=?";
        String[] selectArgs = new String[]{album};
        return resolver.query(uri, null, selectCriteria, selectArgs, null);
    }


    public Cursor queryArtist(String artist) {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selectCriteria = MediaStore.Audio.Media.ARTIST + "=?";
        String[] selectArgs = new String[]{artist};
        return resolver.query(uri, null, selectCriteria, selectArgs, null);
    }


    /**
     * Genre tracks take two queries: the first finds the _ID of the genre whose NAME matches, the
     * second lists that genre's members. Only the first matching genre is used. Null comes back
     * when no genre matches, which every caller treats as no result.
     */
    public Cursor queryGenre(String genre) {
        Uri uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
        String selectCriteria = MediaStore.Audio.Genres.NAME + "=?";
        String[] selectArgs = new String[]{genre};
        String[] projection = new String[]{MediaStore.Audio.Genres._ID};
        Cursor cursor = resolver.query(uri, projection, selectCriteria, selectArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            final String _id = cursor.getString(0);
            cursor.close();
            // The ID string is parsed back to a long because getContentUri takes the numeric genre
            // ID.
            final Uri members_uri = MediaStore.Audio.Genres.Members
                    .getContentUri("external", Long.parseLong(_id));
            return resolver.query(members_uri, null, null, null, null);
        }
        if (cursor != null) cursor.close();
        return null;
    }

    public Cursor queryTitle(String title) {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selectCriteria = MediaStore.Audio.Media.TITLE + "=?";
        String[] selectArgs = new String[]{title};
        return resolver.query(uri, null, selectCriteria, selectArgs, null);
    }
}
