/*
 * Backs a list with InfoItem entries, building a new AnimatedRowView for every position and
 * animating it in as it appears. getView compares each position with the one built just before it,
 * so rows reached while moving down rise from the bottom and rows reached while moving back slide
 * in from the left.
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

public class AnimatedListAdapter extends BaseAdapter {
	
	private Context context;
	private List<InfoItem> items;
	/**
	 * Position of the row built most recently; it starts at -1 so that position 0 counts as moving
	 * forward.
	 */
	int lastPosition = -1;
	
	public AnimatedListAdapter(Context context, List<InfoItem> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
    public int getCount() {
        return items.size();
    }
     
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
     
    @Override
    public long getItemId(int position) {
        return position;
    }
     
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoItem request = items.get(position);
        
        View row = new AnimatedRowView(context, request);
        
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ?  R.anim.up_from_bottom : R.anim.slide_in_left);
        row.startAnimation(animation);
        
        lastPosition = position;
        
        return row;
    }

}
