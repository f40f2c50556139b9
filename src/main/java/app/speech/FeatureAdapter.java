package app.speech;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter that builds an InfoRowView per item.
 */
public class FeatureAdapter extends BaseAdapter{
	
	private Context context;
	  private List<InfoItem> items;

	  public FeatureAdapter(Context context, List<InfoItem> items) {
	    this.context = context;
	    this.items = items;
	  }

	  /**
	   * @return The number of items in the list
	   */
	  public int getCount() {
	    return items.size();
	  }

	  public Object getItem(int position) {
	    return items.get(position);
	  }

	  public long getItemId(int position) {
	    return position;
	  }

	  /**
	   * convertView is never reused, so every call creates a fresh row.
	   */
	  public View getView(int position, View convertView, ViewGroup parent) {
	    InfoItem request = items.get(position);

	    // create a new row view for each item referenced by the Adapter
	    InfoRowView row = new InfoRowView(context, request);
	    
	    return row;
	  }

}
