package app.speech;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter that builds one TitledRowView per item. The compact flag is handed to every row and
 * decides which title text size method it uses.
 */
public class TitledRowAdapter extends BaseAdapter{
	
	  private Context context;
	  private List<InfoItem> items;
	  private boolean compact;

	  public TitledRowAdapter(Context context, List<InfoItem> items,boolean compact) {
	    this.context = context;
	    this.items = items;
	    this.compact = compact;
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
	   * convertView is ignored, so every call builds a new row and no view is recycled.
	   */
	  public View getView(int position, View convertView, ViewGroup parent) {
	    InfoItem request = items.get(position);

	    // create a new row view for each item referenced by the Adapter
	    TitledRowView row = new TitledRowView(context, request,compact);
	    
	    return row;
	  }

}
