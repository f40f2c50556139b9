/*
 * Adapts a list of RecordingEntry objects for an Android list widget, building a new TipView from
 * the entry at each position.
 */
package avatar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class RecordingAdapter extends BaseAdapter {
	private Context context;
    private List<RecordingEntry> entries;
	
	public RecordingAdapter(Context context, List<RecordingEntry> entries)
	{
		this.context = context;		
		this.entries = entries;
	}

	public int getCount() {
		return entries.size();
	}

	public Object getItem(int position) {
		return entries.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the row id, so ids hold only while the list order is unchanged.
		return position;
	}


	public View getView(int position, View convertView, ViewGroup parent)
	{
		RecordingEntry entry = entries.get(position);

		return new TipView(context, entry);
		
	}
}
