/*
 * Adapter that gives a list widget one freshly built BookRowView per NoteEntry; the row's id is
 * its position, the list is used as passed in (not copied) and convertView is never reused.
 */
package app.speech;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class NoteListAdapter extends BaseAdapter {
	private List<NoteEntry> items;
	private Context context;
	public NoteListAdapter(Context context, List<NoteEntry> items) {
			this.context = context;
			this.items = items;
	}
		
	public int getCount() {
			return items.size();
	}

	public Object getItem(int position) {
			return items.get(position);
	}
	
	public long getItemId(int position) {
			return position;
	}
		
	public View getView(int position, View convertView, ViewGroup parent) {
			NoteEntry entry = items.get(position);
			return new BookRowView(context, entry);
	}
}
