package wardrobe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The clothing list of the look picker: one row per cloth with its tier label, the selected one
 * highlighted. A tap goes to the host as {@link ClothAdapterListener.ProverbListener#onClothSelected}.
 */
public class ClothAdapter extends BaseAdapter {

    /** True while the host is still filling the list. */
    public boolean loading = true;
    /** Set by the host once the user has scrolled the list. */
    public boolean userScrolled;

    private final Context context;
    private final List<ClothItem> items;

    public ClothAdapter(Context context, List<ClothItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ClothItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final ClothItem item = items.get(position);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        String label = item.getName().replace('_', ' ');
        if (item.getTier() != null && !item.getTier().isEmpty())
            label += " (" + item.getTier() + ")";
        row.setText(label);
        row.setTextColor(item.isSelected() ? Color.YELLOW : Color.WHITE);
        row.setTypeface(null, item.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
        row.setOnClickListener(v -> {
            if (context instanceof ClothAdapterListener.ProverbListener)
                ((ClothAdapterListener.ProverbListener) context).onClothSelected(item);
        });
        return row;
    }
}
