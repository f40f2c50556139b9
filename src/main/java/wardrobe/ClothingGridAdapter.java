package wardrobe;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The look grid of the look picker: one cell per avatar look. On the first load the saved
 * "avatar" is shown as selected; after a pick, the items' own selected flags. A tap goes to the
 * host as {@link ClothTabPanel.ProverbActionListener#onAvatarSelected}.
 */
public class ClothingGridAdapter extends BaseAdapter {

    /** True until the user has picked a look; the saved look is highlighted meanwhile. */
    public boolean isFirstLoad = true;
    /** Set by the host once the user has scrolled the grid. */
    public boolean userScrolled;

    private final Context context;
    private final List<ClothItem> items;
    private final SharedPreferences prefs;

    public ClothingGridAdapter(Context context, List<ClothItem> items) {
        this.context = context;
        this.items = items;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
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
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final ClothItem item = items.get(position);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        cell.setPadding(pad, pad, pad, pad);
        cell.setGravity(Gravity.CENTER);
        cell.setText(item.getName().replace('_', ' '));
        boolean selected = isFirstLoad
                ? item.getName().equals(prefs.getString("avatar", "black_in_cloth"))
                : item.isSelected();
        cell.setTextColor(selected ? Color.YELLOW : Color.WHITE);
        cell.setOnClickListener(v -> {
            if (context instanceof ClothTabPanel.ProverbActionListener)
                ((ClothTabPanel.ProverbActionListener) context).onAvatarSelected(item);
        });
        return cell;
    }
}
