/*
 * Supplies InfoItem rows to a list view, building a new NoteRowView for every requested row and
 * starting an entrance animation on it. lastPosition carries the index of the previously drawn row
 * between calls, so each row's animation depends on whether its index is higher or lower than the
 * last one shown.
 */
package app.speech;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import com.melvetia.abena.R;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {

    private Context context;
    private List<InfoItem> items;
    /**
     * Starts at -1 so the first row drawn, index 0, counts as a higher index and gets the upward
     * animation.
     */
    int lastPosition = -1;

    public ItemListAdapter(Context context, List<InfoItem> itemList) {
        this.context = context;
        this.items = itemList;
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
    public View getView(int i, View convertView, ViewGroup parent) {
        InfoItem item = items.get(i);
        NoteRowView noteRowView;

        // convertView is ignored, so every call builds a fresh view rather than recycling one.
        noteRowView = new NoteRowView(context, item);

        // A higher index than the last row drawn uses up_from_bottom, and an equal or lower one
        // uses slide_in_left; after row 5, row 6 rises from the bottom while row 4 slides in from
        // the left.
        Animation animation = AnimationUtils.loadAnimation(context,(i > lastPosition) ?
                R.anim.up_from_bottom : R.anim.slide_in_left);
        noteRowView.startAnimation(animation);
        lastPosition = i;

        return noteRowView;
    }
}
