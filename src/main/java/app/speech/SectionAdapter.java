/*
 * RecyclerView adapter that shows one row per RecordingEntry, titled with its file name. Binding
 * picks an icon and a circle colour from substring matches on that name, then wires both the row
 * and its icon button to pass the name to the listener. The listener is the Context itself, cast
 * in the constructor, so the context must implement OnSectionChosenListener. Each bind also plays
 * an entry animation chosen by whether the position is past the one bound before it.
 */
package app.speech;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import avatar.RecordingEntry;

import com.melvetia.abena.R;

import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionHolder>
{
	// Last item animation lock.
	int lastPosition = -1;
	// Context reference.
	private final Context context;
	/**
	 * Assigned once in the constructor from the context cast; the click handlers call it without a
	 * null check.
	 */
	OnSectionChosenListener listener;
	
	/**
	 * The clicked view is not forwarded, so the listener cannot tell a title click from an icon
	 * click.
	 */
	private void onTitleClick(String content, View view)
	{
		listener.onSectionChosen(content); 
	}
	
	private void onLogoClick(String content, View view)
	{
		listener.onSectionChosen(content); 
	}

	// Listener on list item click.
	public interface OnSectionChosenListener { public void onSectionChosen(String option); }
	// Adapter's data source.
    private final List<RecordingEntry> items;
    
    /**
     * Throws ClassCastException if the context does not implement OnSectionChosenListener.
     */
    public SectionAdapter(Context context, List<RecordingEntry> recordings)
    {
        this.context = context;
        items = recordings;
        listener = (OnSectionChosenListener) this.context;
    }
	
	// Load variables for each adapter item.
    public static class SectionHolder extends RecyclerView.ViewHolder
    {
        public final TextView titleView;
		ImageButton logoButton;
        /**
         * Views are found by id in the section_item layout; the binding code assumes both exist.
         */
        public SectionHolder(View view) 
        {
        	super(view); 
        	titleView = (TextView) view.findViewById(R.id.title); 
        	logoButton = (ImageButton) view.findViewById(R.id.logo);	

        }
    }
	 
	// Inflate variables.
	@Override
	public SectionHolder onCreateViewHolder(ViewGroup parent, int i) 
	{
  		// attachToRoot is false because RecyclerView attaches the view itself; parent is passed
  		// only to get its layout params.
  		View view = LayoutInflater.from(context).inflate(R.layout.section_item, parent, false);
        SectionHolder viewHolder = new SectionHolder(view);
        // The Calibri asset is loaded every time a holder is created and applied bold to the
        // title.
        Typeface tb = Typeface.createFromAsset(context.getAssets(),"Calibri.ttf");
		TextView tvHead = (TextView) view.findViewById(R.id.title);
		tvHead.setTypeface(tb, Typeface.BOLD); 
        return viewHolder;
	}
	
	// Bind variables data to ui. 
	@Override
    public void onBindViewHolder(SectionHolder holder, int item)
    {
		// Load data for this item. 
		final String data = items.get(item).getFileName();  
		// Style up button by category. 
		Resources r = context.getResources();
		ImageButton bt = holder.logoButton; 
		// Holders are recycled, so the tint and image are cleared first; otherwise a name matching
		// no rule would show the previous row's icon.
		bt.clearColorFilter();
		bt.setImageDrawable(null);
		// The first matching substring wins and a name matching nothing gets no image. The icon
		// and colour chains are separate, so a name can hit a rule in one and not the other.
		if(data.contains("Convert Text to Audio"))
		{
			// The drawable is loaded by raw numeric id and then tinted white; R.drawable entries
			// are used elsewhere.
			bt.setImageDrawable(r.getDrawable(2131231178));
			bt.setColorFilter(Color.WHITE);
		}
		else if(data.contains("Localize")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_video));
		else if(data.contains("Check Credit/Data")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_phone_credit));
		else if(data.contains("Check MOMO")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_momo_balance));
		else if(data.contains("Buy Credit/Airtime") || data.contains("Text to Speech")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_credit_self));
		else if(data.contains("Send Credit")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_send_credit));
		else if(data.contains("Buy Data") || data.contains("Send Data")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_data_off));
		else if(data.contains("Send Money")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_send_momo));
		else if(data.contains("Trends & News")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_news));
		else if(data.contains("Check Weather")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_weather));
		else if(data.contains("Set Reminder")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_calendar));
		else if(data.contains("Open Reminders")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_reminders));
		else if(data.contains("Set Alarm")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_add_alarm));
		else if(data.contains("Open Alarms")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_alarms));
		else if(data.contains("Set Timer")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_timer));
		else if(data.contains("Smart Lights")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_light));
		else if(data.contains("Record Voice Note")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_record));
		else if(data.contains("Open Voice Notes")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_recordings));
		else if(data.contains("More(Pro)")) bt.setImageDrawable(r.getDrawable(R.drawable.pro));
		else if(data.contains("Open Music Tracks") || data.contains("Open Playlists") || data.contains("Play Music")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_music_tracks));
		else if(data.contains("Translate Twi/English")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_swap));
		else if(data.contains("Phone Calls")) 
		{
			// Like the text-to-audio icon: loaded by raw id and tinted white.
			bt.setImageDrawable(r.getDrawable(2131231123));
			bt.setColorFilter(Color.WHITE);
		}
        else if(data.contains("Quiz Twi Bible")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_action_game));
		else if(data.contains("Twi & English Bible") || data.contains("Fante & English Bible")) bt.setImageDrawable(r.getDrawable(R.drawable.ic_book));
		else if(data.contains("\u0190b\u025b Akansie (7,000 Twi Proverbs)") || data.contains("Tooli o Tooli (Jokes)") || data.contains("Anwens\u025bm (Powerful Twi Poems)"))
			bt.setImageDrawable(r.getDrawable(R.drawable.ic_action_game));
		// The background is reset to circle_shape on each bind and cast to GradientDrawable so it
		// can be recoloured. The cast needs that resource to inflate as a shape drawable. Names
		// matching no colour rule keep the drawable's own colour.
		bt.setBackgroundResource(R.drawable.circle_shape);
		GradientDrawable bgShape = (GradientDrawable)bt.getBackground();
		// The colour chain is also first-match. "Smart Light" here also matches "Smart Lights",
		// and "Open Playlists" gets blue from this first rule.
		if(data.contains("Check Credit/Data") || data.contains("Open Playlists")|| data.contains("Localize")) bgShape.setColor(Color.parseColor("#0b9bfe"));
		else if(data.contains("Check MOMO") || data.contains("Convert Text to Audio")) bgShape.setColor(Color.parseColor("#119144"));
		else if(data.contains("Buy Credit/Airtime")) bgShape.setColor(Color.parseColor("#aa66cc"));
		else if(data.contains("Send Credit") || data.contains("Text to Speech")) bgShape.setColor(Color.parseColor("#de8e01"));
		else if(data.contains("Buy Data") || data.contains("Open Alarms") || data.contains("Translate Twi/English")) bgShape.setColor(Color.parseColor("#d4498a"));
		else if(data.contains("Send Data") ) bgShape.setColor(Color.parseColor("#00c1a9"));
		else if(data.contains("Set Reminder") || data.contains("Play Music") || data.contains("Quiz Twi Bible")) bgShape.setColor(Color.parseColor("#669900"));
		else if(data.contains("Send Money") || data.contains("Set Timer") || data.contains("Open Music Tracks") || data.contains("Twi & English Bible")) bgShape.setColor(Color.parseColor("#cc0000"));
		else if(data.contains("Trends & News") || data.contains("More(Pro)")) bgShape.setColor(Color.parseColor("#ff8800"));
		else if(data.contains("Check Weather") || data.contains("Smart Light")) bgShape.setColor(Color.parseColor("#fadb20"));
		else if(data.contains("Open Reminders")||data.contains("Phone Calls") || data.contains("\u0190b\u025b Akansie (7,000 Twi Proverbs)")) bgShape.setColor(Color.parseColor("#9933cc"));
		else if(data.contains("Set Alarm") || data.contains("Anwens\u025bm (Powerful Twi Poems)")) bgShape.setColor(Color.parseColor("#0099cc"));
		else if(data.contains("Open Voice Notes") || data.contains("Tooli o Tooli (Jokes)")) bgShape.setColor(Color.parseColor("#d9bb01"));
		else if(data.contains("Record Voice Note") || data.contains("Fante & English Bible")) bgShape.setColor(Color.parseColor("#ffbb33"));

		// Set ui. 
		holder.titleView.setText(data);
		// Both listeners are replaced on every bind and capture the final data, so a recycled
		// holder reports its current name rather than an earlier one.
		holder.itemView.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
		   		onTitleClick(data, v); 
			}
		});
		
		holder.logoButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
		   		onLogoClick(data, v); 
			}
		});
		// Animate. 
		 Animation animation = AnimationUtils.loadAnimation(context, item > lastPosition ? R.anim.up_from_bottom : R.anim.bottom_from_up);
		 holder.itemView.startAnimation(animation);
		 lastPosition = item;
    }
	  	
	/**
	 * One row per RecordingEntry in the list passed to the constructor.
	 */
	@Override
	public int getItemCount() 
	{
		return items.size();
	}
}
