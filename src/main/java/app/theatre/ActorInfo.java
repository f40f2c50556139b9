/*
 * Plain data holder for one character entry: display text, asset paths, its scene actor, display
 * flags, status and a world position, all read and written directly through public fields.
 */
package app.theatre;

import com.melvetia.abena.CharacterActor;

import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.graphics.g3d.decals.Decal;

public class ActorInfo {
	public String label;
	public String title;
	public String subtitle;
	public String description;
	public String fallbackDescription;
	public String iconPath;
	public String soundPath;
	public CharacterActor scene;
	public boolean enabled;
	public boolean visible;
	public Decal animation;
	public String status;
	public boolean paused = false;
	public String spritePath;
	public String texturePath;
	public String portraitPath;
	public String tooltip;
	public boolean locked;
	/** Room sync (SeatGameScreen): joined since the last sync; costume download already asked for. */
	public boolean isNew, downloadRequested;
	public String hint;
	
	/**
	 * Each instance gets its own Vector3, so positions are never shared.
	 */
	public Vector3 position = new Vector3();
	
	/**
	 * Only text and asset paths are set here; description is copied into fallbackDescription so
	 * the first text stays available after description is changed, and hint starts as an empty
	 * string. label, scene, animation and status stay null, and enabled, visible, isNew and
	 * downloadRequested stay false.
	 */
	public ActorInfo(String title, String description, String icon, String sfx, String spritePath, String texture, String portrait, String tooltip) {
		this.title = title;
		this.description = description;
		this.fallbackDescription = description;
		this.iconPath = icon;
		this.soundPath = sfx;
		this.spritePath = spritePath;
		this.portraitPath = portrait;
		this.tooltip = tooltip;
		this.subtitle = null;
		this.texturePath = texture;
		this.locked = false;
		this.hint = "";
	}
}
