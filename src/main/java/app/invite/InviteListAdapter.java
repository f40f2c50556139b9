/*
 * Supplies list rows for a List of RecordingEntry, choosing the compact or the full contact view
 * from the constructor flag.
 */
package app.invite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import avatar.RecordingEntry;

import java.util.List;

public class InviteListAdapter extends BaseAdapter {
    private Context context;
    private List<RecordingEntry> items;
    private boolean compact;

    public InviteListAdapter(Context c, List<RecordingEntry> songs, boolean compact) {
        this.context = c;
        this.items = songs;
        this.compact = compact;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is built on each call and the recycled view argument is ignored, so every
        // scroll creates new row objects.
        RecordingEntry song = items.get(i);
        if (compact) {
            return new CompactContactView(context, song);
        } else {
            return new ContactItemView(context, song);
        }
    }
}
