/*
 * Holds one shared AppConfig and a static SharedPreferences taken from the default preferences of
 * the Context passed to the first getInstance call that finds it null; once it is set, later
 * contexts are ignored.
 */
package app.speech;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melvetia.twibible.utils.AudioFileUtils;

public class AppConfig{
	
	public static SharedPreferences preferences = null;
	public static final AppConfig instance = new AppConfig();

	public static String getConfigValue() {
		return AudioFileUtils.buildConfigString();
	}
		
	public static AppConfig getInstance(Context context) {
		if (AppConfig.preferences == null) {
			AppConfig.preferences = PreferenceManager
					.getDefaultSharedPreferences(context);
		}
		return AppConfig.instance;
	}

}
