/*
 * Holds the state of one chat list entry: title and subtitle text, a tag and label, selected and
 * active flags, and references to its row layout and two image buttons. The getters and setters
 * read and write each field directly with no checks, and activate and deactivate only flip the
 * active flag.
 */
package avatar;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatItemView
{
	private String title;
	private String subtitle;
	public LinearLayout container;
	public ImageButton button;
	public ImageButton secondaryButton;
	private String tag;
	private boolean selected;
	private boolean active;
	public String label;
	
	/**
	 * Title and subtitle start as empty strings, so their getters return non-null until a setter
	 * stores null. Every other field stays null or false until it is set.
	 */
	public ChatItemView() {
		this.title = "";
		this.subtitle = "";
	}
	
	public ImageButton getSecondaryButton() {
		return this.secondaryButton;
	}
	
	public String getSubtitle() {
		return this.subtitle;
	}
	
	public ImageButton getButton() {
		return this.button;
	}
	
	public String getLabel() {
		return this.label;
	}
	
	public boolean isActive() {
		return this.active;
	}
	
	public boolean isSelected() {
		return this.selected;
	}
	
	public LinearLayout getContainer() {
		return this.container;
	}
	
	public String getTag() {
		return this.tag;
	}
	
	public void setSecondaryButton(final ImageButton value) {
		this.secondaryButton = value;
	}
	
	public void setSubtitle(final String value) {
		this.subtitle = value;
	}
	
	public void setButton(final ImageButton button) {
		this.button = button;
	}
	
	public void setLabel(final String label) {
		this.label = label;
	}
	
	public void applyTextStyle(final TextView item) {
	}
	
	public void deactivate() {
		this.active = false;
	}
	
	public void activate() {
		this.active = true;
	}
	
	public void setContainer(final LinearLayout layout) {
		this.container = layout;
	}
	
	public void setSelected(final boolean selected) {
		this.selected = selected;
	}
	
	public void setTag(final String tag) {
		this.tag = tag;
	}
	
	public String getTitle() {
		return this.title;
	}
	
	public void setTitle(final String title) {
		this.title = title;
	}
}
