/*
 * Supplies a list of RecordingEntry objects to a list view, drawing each as a SongRowView with the
 * two flags passed through unchanged.
 */
package app.music.playback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import avatar.RecordingEntry;

import java.util.List;

public class TrackListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so changes to the caller's list show once the adapter is told to refresh.
     */
    private List<RecordingEntry>  tracks;
    private boolean showPlaylistCount;
    private boolean compactMode;

    public  TrackListAdapter(Context context,List<RecordingEntry>  tracks, boolean showNum, boolean compact){
        this.context = context;
this.tracks = tracks;
        this.showPlaylistCount = showNum;
        this.compactMode = compact;
    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    @Override
    public Object getItem(int position) {
        return tracks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an item's id changes when entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call builds a fresh SongRowView, so the playlist-count lookup in its constructor
        // runs again whenever a row is shown.
        RecordingEntry r = tracks.get(position);
        return new SongRowView(this.context, r,showPlaylistCount,compactMode);
    }


}
