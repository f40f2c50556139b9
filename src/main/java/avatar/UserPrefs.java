/*
 * Reads and writes string values in the private "user:name" SharedPreferences file. getPref also
 * stores a random UUID as device_id the first time it finds none.
 */
package avatar;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UserPrefs
{
	public static void savePref(final Context context, final String key, final String val) {
		final SharedPreferences.Editor editor = context.getSharedPreferences("user:name", Context.MODE_PRIVATE).edit();
		editor.putString(key, val);
		editor.apply();
	}
	
	public static String getPref(final Context context, final String key) {
		final SharedPreferences userPrefs = context.getSharedPreferences("user:name", Context.MODE_PRIVATE);
		final String deviceID = userPrefs.getString("device_id", "N/A");
		// Generate a device id on first access
		if (deviceID.equals("N/A")) {
			userPrefs.edit().putString("device_id", UUID.randomUUID().toString()).apply();
		}
		// apply updates the in-memory copy at once, so the very first getPref call for "device_id"
		// already returns the new id.
		return userPrefs.getString(key, "");
	}
}
