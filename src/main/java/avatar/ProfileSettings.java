/*
 * Keeps the player profile and sound settings. Static fields carry the player name, chosen
 * character, level, track and voice choices shared across screens. Each instance loads the libGDX
 * preferences and a fixed set of sound effects, and its play and loop helpers act only while
 * soundEnabled is true. Static helpers turn "#seat" anchor strings into seat names, zero-based
 * indexes and screen coordinates, and map numbers to words. Gdx.app, Gdx.audio and Gdx.files must
 * be initialised before an instance is constructed.
 */
package avatar;

import com.badlogic.gdx.Gdx;

public class ProfileSettings
{
	public static String playerName;
	public static String character;
	com.badlogic.gdx.Preferences prefs;
	/**
	 * Read once from the "playSound" preference (default true) in the constructor. Changing it
	 * afterwards switches playSound and loopSound on or off for this instance only.
	 */
	public boolean soundEnabled;
	public com.badlogic.gdx.audio.Sound tapSound;
	public com.badlogic.gdx.audio.Sound clapSound;
	public com.badlogic.gdx.audio.Sound trashSound;
	public com.badlogic.gdx.audio.Sound startSound;
	public com.badlogic.gdx.audio.Sound msgSentSound;
	public com.badlogic.gdx.audio.Sound cameraSound;
	public static int counter;
	public static int gameLevel;
	/** Index of the phrase or track the launcher is on; the launcher's steps set it. */
	public static int trackIndex;
	/** Voice pack of the proverbs (asare, dede, henry, poems, yaw); "" is the default voice. */
	public static String narrator = "";
	/** Owner of the tooli pack to fetch (tomas, yaw, osei, lumo, poems); "" fetches none. */
	public static String tooliOwner = "";
	/** Folder of the numbered sounds under the avatar's asset folder. */
	public static String soundDir = "";
	/** Track the theatre room plays. */
	public static int theatreTrack;
	
	static {
		// playerName stays null until it is set, character defaults to "kofi" and gameLevel to 1.
		// counter, trackIndex and theatreTrack start at 0.
		ProfileSettings.playerName = null;
		ProfileSettings.character = "kofi";
		ProfileSettings.gameLevel = 1;
	}
	
	public ProfileSettings() {
		// Every construction opens the preferences and creates six new Sound objects. The tap and
		// message-sent sounds load from the asset root, and the rest load from data/.
		this.prefs = Gdx.app.getPreferences("com.melvetia.abena.settings.prefs");
		this.soundEnabled = this.prefs.getBoolean("playSound", true);
		this.tapSound = Gdx.audio.newSound(Gdx.files.internal("tap.ogg"));
		this.clapSound = Gdx.audio.newSound(Gdx.files.internal("data/clap.ogg"));
		this.trashSound = Gdx.audio.newSound(Gdx.files.internal("data/trash.ogg"));
		this.startSound = Gdx.audio.newSound(Gdx.files.internal("data/start.ogg"));
		this.msgSentSound = Gdx.audio.newSound(Gdx.files.internal("msg_sent.ogg"));
		this.cameraSound = Gdx.audio.newSound(Gdx.files.internal("data/camera.ogg"));
	}
	
	public void playSound(final com.badlogic.gdx.audio.Sound sound, final float volume) {
		if (this.soundEnabled) {
			sound.play(volume);
		}
	}
	
	public void loopSound(final com.badlogic.gdx.audio.Sound sound) {
		if (this.soundEnabled) {
			sound.loop();
		}
	}
	
	public void stopSound(final com.badlogic.gdx.audio.Sound sound) {
		// Unlike playSound and loopSound, this stops any non-null sound even while sound is
		// disabled, so a loop started earlier can still be stopped.
		if (this.soundEnabled || sound != null) {
			sound.stop();
		}
	}
	
	public static String getCharacterName() {
		// Falls back to "Bra Charles" both for "charles" and for any value not listed. "poems"
		// shares Kwame Brenya's name, and a null character makes the equals call throw.
		String name = "Bra Charles";
		if (!ProfileSettings.character.equals("charles")) {
			if (ProfileSettings.character.equals("kofi")) {
				name = "Kofi Nti";
			}
			else if (ProfileSettings.character.equals("brenya") || ProfileSettings.character.equals("poems")) {
				name = "Kwame Brenya";
			}
			else if (ProfileSettings.character.equals("olito")) {
				name = "Olito";
			}
		}
		return name;
	}
	
	// Maps a "#seat..." anchor to its base seat; anything else yields "".
	public static String parseSeat(final String seat) {
		String resolved;
		if (seat.startsWith("#seat")) {
			// The replaceAll removes every "#clap", "#dance" and "#room" plus digits marker, and
			// substring(1) drops the leading '#': "#seat2_3#clap" becomes "seat2_3". The checks
			// run in seat order and also accept a "_N" suffix, so that example resolves to
			// "seat3", with the suffix winning over the seat2 prefix.
			final String anchor = seat.replaceAll("#(clap|dance|room\\d+)", "").substring(1);
			if (anchor.equals("seat1") || anchor.endsWith("_1")) {
				resolved = "seat1";
			}
			else if (anchor.equals("seat2") || anchor.endsWith("_2")) {
				resolved = "seat2";
			}
			else if (anchor.equals("seat3") || anchor.endsWith("_3")) {
				resolved = "seat3";
			}
			else if (anchor.equals("seat4") || anchor.endsWith("_4")) {
				resolved = "seat4";
			}
			else if (anchor.equals("seat5") || anchor.endsWith("_5")) {
				resolved = "seat5";
			}
			else {
				resolved = anchor;
			}
		}
		else {
			resolved = "";
		}
		return resolved;
	}
	
	/**
	 * Splits on literal dots and keeps the first two pieces: "a.b.c" gives {"a","b"} and ".b"
	 * gives {"","b"}. "a." gives {"",""} because String.split drops the trailing empty piece.
	 * Null, empty or dot-free text also yields two empty strings.
	 */
	public static String[] splitPair(final String text) {
		String[] values = { "", "" };
		if (text != null && !text.isEmpty() && text.contains(".")) {
			final String[] parts = text.split("\\.");
			if (parts.length >= 2) {
				values[0] = parts[0];
				values[1] = parts[1];
			}
		}
		return values;
	}
	
	public static String parseSeatVariant(final String seat) {
		String resolved;
		if (seat.startsWith("#seat")) {
			// Strips markers the same way parseSeat does but keeps the full anchor. Every listed
			// name maps to itself and anything else returns the stripped anchor too, so
			// "#seat2_3#dance" gives "seat2_3".
			final String anchor = seat.replaceAll("#(clap|dance|room\\d+)", "").substring(1);
			if (anchor.equals("seat1")) {
				resolved = "seat1";
			}
			else if (anchor.equals("seat2")) {
				resolved = "seat2";
			}
			else if (anchor.equals("seat3")) {
				resolved = "seat3";
			}
			else if (anchor.equals("seat4")) {
				resolved = "seat4";
			}
			else if (anchor.equals("seat5")) {
				resolved = "seat5";
			}
			else if (anchor.equals("seat1_2")) {
				resolved = "seat1_2";
			}
			else if (anchor.equals("seat1_3")) {
				resolved = "seat1_3";
			}
			else if (anchor.equals("seat1_4")) {
				resolved = "seat1_4";
			}
			else if (anchor.equals("seat1_5")) {
				resolved = "seat1_5";
			}
			else if (anchor.equals("seat2_1")) {
				resolved = "seat2_1";
			}
			else if (anchor.equals("seat2_3")) {
				resolved = "seat2_3";
			}
			else if (anchor.equals("seat2_4")) {
				resolved = "seat2_4";
			}
			else if (anchor.equals("seat2_5")) {
				resolved = "seat2_5";
			}
			else if (anchor.equals("seat3_1")) {
				resolved = "seat3_1";
			}
			else if (anchor.equals("seat3_2")) {
				resolved = "seat3_2";
			}
			else if (anchor.equals("seat3_4")) {
				resolved = "seat3_4";
			}
			else if (anchor.equals("seat3_5")) {
				resolved = "seat3_5";
			}
			else if (anchor.equals("seat4_1")) {
				resolved = "seat4_1";
			}
			else if (anchor.equals("seat4_2")) {
				resolved = "seat4_2";
			}
			else if (anchor.equals("seat4_3")) {
				resolved = "seat4_3";
			}
			else if (anchor.equals("seat4_5")) {
				resolved = "seat4_5";
			}
			else if (anchor.equals("seat5_1")) {
				resolved = "seat5_1";
			}
			else if (anchor.equals("seat5_2")) {
				resolved = "seat5_2";
			}
			else if (anchor.equals("seat5_3")) {
				resolved = "seat5_3";
			}
			else if (anchor.equals("seat5_4")) {
				resolved = "seat5_4";
			}
			else {
				resolved = anchor;
			}
		}
		else {
			resolved = "";
		}
		return resolved;
	}
	
	public static int seatIndex(final String seat) {
		// Zero-based index taken from the seat number or the "_N" suffix, checked in seat order:
		// "seat2_4" gives 3 and "seat3_1" gives 0. Unrecognised names give 0, and so does a raw
		// anchor such as "#seat2", which matches neither pattern.
		int idx = 0;
		if (seat.equals("seat1") || seat.endsWith("_1")) {
			idx = 0;
		}
		else if (seat.equals("seat2") || seat.endsWith("_2")) {
			idx = 1;
		}
		else if (seat.equals("seat3") || seat.endsWith("_3")) {
			idx = 2;
		}
		else if (seat.equals("seat4") || seat.endsWith("_4")) {
			idx = 3;
		}
		else if (seat.equals("seat5") || seat.endsWith("_5")) {
			idx = 4;
		}
		return idx;
	}
	
	// Returns the {x, y} screen position for a seat.
	public static int[] seatPosition(final String room, final String seat, final boolean single, final int idx) {
		// The default {0, 200} is kept when single is set and idx is outside 0 to 4, when seat
		// lacks the "#seat" prefix, or when room is not "local_theatre".
		int[] pos = { 0, 200 };
		// In single mode only idx chooses the x value, and room and seat are ignored.
		if (single) {
			switch (idx) {
			case 0: {
				pos = new int[] { 40, 200 };
				break;
			}
			case 1: {
				pos = new int[] { 297, 200 };
				break;
			}
			case 2: {
				pos = new int[] { 437, 200 };
				break;
			}
			case 3: {
				pos = new int[] { 592, 200 };
				break;
			}
			case 4: {
				pos = new int[] { 797, 200 };
				break;
			}
			}
		}
		else if (seat.startsWith("#seat")) {
			// The theatre uses the same stripping and suffix rules as parseSeat. Its x values sit
			// 7 to 17 pixels left of the single-mode ones for seats 2 to 5, and y is 200 for every
			// seat.
			final String anchor = seat.replaceAll("#(clap|dance|room\\d+)", "").substring(1);
			if (room.equals("local_theatre")) {
				if (anchor.equals("seat1") || anchor.endsWith("_1")) {
					pos = new int[] { 40, 200 };
				}
				else if (anchor.equals("seat2") || anchor.endsWith("_2")) {
					pos = new int[] { 290, 200 };
				}
				else if (anchor.equals("seat3") || anchor.endsWith("_3")) {
					pos = new int[] { 430, 200 };
				}
				else if (anchor.equals("seat4") || anchor.endsWith("_4")) {
					pos = new int[] { 585, 200 };
				}
				else if (anchor.equals("seat5") || anchor.endsWith("_5")) {
					pos = new int[] { 780, 200 };
				}
				else {
					pos = new int[] { 0, 200 };
				}
			}
		}
		return pos;
	}
	
	public static String numberWord(final int value) {
		// Indexes a 28-entry table, so valid values run from 0 to 27; compound numbers have no
		// hyphen, as in "twentyone". Any other value throws ArrayIndexOutOfBoundsException, and
		// the array is rebuilt on each call.
		return new String[] { "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen", "twenty", "twentyone", "twentytwo", "twentythree", "twentyfour", "twentyfive", "twentysix", "twentyseven" }[value];
	}
}
