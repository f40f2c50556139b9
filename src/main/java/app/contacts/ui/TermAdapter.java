/*
 * Feeds a list of RecordingEntry items to an Android list view, producing one ContactRowView per
 * row with the same flag applied to every row.
 */
package app.contacts.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import avatar.RecordingEntry;

import java.util.List;

public class TermAdapter extends BaseAdapter {

    private Context context;
    private List<RecordingEntry> terms;
    private boolean flag;



    public TermAdapter(Context context, List<RecordingEntry> terms, boolean flag) {
        this.context = context;
        this.terms = terms;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return terms.size();
    }

    @Override
    public Object getItem(int i) {
        return terms.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row ID, so an entry's ID changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        RecordingEntry recording = terms.get(i);

        // A new row view is built on each call, and the view passed in is not reused.
        return new ContactRowView(context, recording,flag);
    }



}
