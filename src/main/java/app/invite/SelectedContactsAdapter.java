/*
 * Adapts a list of RecordingEntry to SelectedContactView rows, with plain positions as item ids.
 */
package app.invite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import avatar.RecordingEntry;

import java.util.List;

public class SelectedContactsAdapter extends BaseAdapter {
    private List<RecordingEntry> items;
    private Context invitecontext;

    public SelectedContactsAdapter(Context c, List<RecordingEntry> songs){
        invitecontext=c;
        items=songs;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Creates a new SelectedContactView on every call; the recycled view argument is never
        // reused.
        RecordingEntry song = items.get(i);
        return new SelectedContactView(invitecontext, song);
    }
}
