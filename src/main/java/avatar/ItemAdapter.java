/*
 * Adapts a list of RecordingEntry items for an Android list view. Count and items come straight
 * from the stored list, and getView builds an animated RecordingRowView for each requested
 * position.
 */
package avatar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import com.melvetia.abena.R;

import java.util.List;

public class ItemAdapter extends BaseAdapter
{
	/**
	 * Position of the most recently built row. Starting at -1 makes position 0 count as moving
	 * downward.
	 */
	int lastPosition;
	private Context context;
	private List<RecordingEntry> items;
	
	public ItemAdapter(final Context context, final List<RecordingEntry> itemList) {
		this.lastPosition = -1;
		this.context = context;
		this.items = itemList;
	}
	
	public int getCount() {
		return this.items.size();
	}
	
	public Object getItem(final int position) {
		return this.items.get(position);
	}
	
	public long getItemId(final int position) {
		return position;
	}
	
	/**
	 * Builds a new row on every call without using convertView, then compares with the previous
	 * call to pick the animation: positions 3 then 4 slide up, while 4 then 2 slide in from the
	 * left.
	 */
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final RecordingEntry fileItem = this.items.get(position);
		final RecordingRowView listItem = new RecordingRowView(this.context, fileItem);
		// Rows scrolled into view from below slide up; others slide in from the left
		final Animation animation = AnimationUtils.loadAnimation(this.context, (position > this.lastPosition) ? R.anim.up_from_bottom : R.anim.slide_in_left);
		listItem.startAnimation(animation);
		this.lastPosition = position;
		return listItem;
	}
}
