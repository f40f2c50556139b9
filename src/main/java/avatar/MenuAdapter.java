/*
 * Feeds a list of RecordingEntry items to a list view, using each item's list position as its id.
 */
package avatar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

    private Context context;
    private List<RecordingEntry> items;

    public MenuAdapter(Context context, List<RecordingEntry> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        RecordingEntry item = items.get(i);
        // A new MenuItemView is built on every call; convertView is never reused.
        return new MenuItemView(context, item);

    }

}
