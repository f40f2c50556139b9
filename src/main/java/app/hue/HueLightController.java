/*
 * Drives Hue lights through the yahueapi client from an Android context. Each public method starts
 * a background thread (toggleLights only when Wi-Fi is connected). That thread opens a bridge at
 * light_ip with light_username and loads all lights. It then acts on every light when room is
 * "all", or on the bulbs whose names are stored in SharedPreferences under room plus a slot index
 * from 0 to ChatActivity.maxBulbCount-1. A per-bulb level on a 0-10 scale under bulbName +
 * "Brightness" is read by applyBrightness and written by it and by applyColor. Thread exceptions
 * only print a stack trace, and toggleLights returns its status without waiting for its thread.
 */
package app.hue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;

import avatar.AppSettings;

import io.github.zeroone3010.yahueapi.Color;
import io.github.zeroone3010.yahueapi.Hue;
import io.github.zeroone3010.yahueapi.Light;
import io.github.zeroone3010.yahueapi.State;

import java.util.Collection;

public class HueLightController {

    /**
     * Last requested color and brightness, kept as shared static state.
     */
    static String color;
    /**
     * Written after each brightness change on the 0-254 scale; it becomes the result when
     * brightnessval matches a rule that assigns nothing.
     */
    static int brightness;

    /**
     * Sets brightness for the bulbs stored under room plus a slot index, or for "all".
     * brightnessval is matched by substring, either as an absolute percent or as a step up
     * ("hyeren") or down ("nkofam") from the stored level. That level is kept on a 0-10 scale
     * under the bulb name plus "Brightness".
     */
    public static void applyBrightness(final Context context, final String room, final String light_ip, final String light_username, final String brightnessval) {

        // Fetched on the caller's thread and captured as a final local by the worker Runnable.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Set before the thread starts, so it reflects the request even when the bridge work later
        // fails.
        AppSettings.selectedBulb = room;

        // All bridge and preference work runs here; the method returns at once and the caller
        // learns neither the result nor an error.
        Thread task = new Thread(new Runnable() {
            public void run() {
                try {

                    // Slots 0 to maxBulbCount-1 are read from keys like room + "0", room
                    // + "1".
                    for (int i = 0; i < ChatActivity.maxBulbCount; i++) {

                        // Stays empty for "all": lights then match through the room test instead
                        // of by name, and the slot loop ends after one pass.
                        String bulbName = "";


                            if (room.equals("all")) {
                            } else {
                                bulbName = prefs.getString(room + i, "");
                            }

                        // Defaults to 10 (full) when no level is saved; for "all" the key is just
                        // "Brightness".
                        int storedLevel = prefs.getInt(bulbName + "Brightness", 10);
                        // A new bridge client and a fresh light list are built on every slot
                        // iteration.
                        Hue bridge = new Hue(light_ip, light_username);
                        Collection<Light> lights = bridge.getAllLights().getLights();
                        // A null or empty list returns from run(), so later slots are skipped too,
                        // not just this one.
                        if (lights == null || lights.size() == 0) {
                            return;
                        }
                        int newBrightness = 0;
                        for (Light light : lights) {
                            if (light.getName().equals(bulbName) || room.equals("all")) {
                                light.turnOn();
                                int brightness = HueLightController.brightness;
                                // Stored app brightness (0-10) scaled to the Hue range (0-254)
                                newBrightness = (int) Math.ceil(storedLevel * 254.0 / 10.0);
                                // The first matching substring wins, and each percent maps to
                                // ceil(254 times the fraction). Example: "30%" gives 77 and "5%"
                                // gives 13. The scaled stored level is ceil(storedLevel * 25.4),
                                // e.g. 7 gives 178.
                                if (brightnessval.contains("5%")) {
                                    brightness = (int) Math.ceil(254.0 * 0.05f);
                                } else if (brightnessval.contains("10%")) {
                                    brightness = (int) Math.ceil(254.0 * 0.1f);
                                } else if (brightnessval.contains("20%")) {
                                    brightness = (int) Math.ceil(254.0 * 0.2f);
                                } else if (brightnessval.contains("30%")) {
                                    brightness = (int) Math.ceil(254.0 * 0.3f);
                                } else if (brightnessval.contains("40%")) {
                                    brightness = (int) Math.ceil(254.0 * 0.4f);
                                } else if (brightnessval.contains("50%")) {
                                    // Integer arithmetic: 254 * 50 / 100 is exactly 127, so the
                                    // ceil on the next line changes nothing.
                                    brightness = 254 * 50 / 100;
                                    brightness = (int) Math.ceil(brightness);
                                } else if (brightnessval.contains("60%")) {
                                    brightness = (int) Math.ceil(254.0 * 0.6f);
                                } else if (brightnessval.contains("70%")) {
                                    brightness = (int) Math.ceil(254.0 * 0.7f);
                                } else if (brightnessval.contains("80%")) {
                                    brightness = (int) Math.ceil(254.0 * 0.8f);
                                } else if (brightnessval.contains("90%")) {
                                    brightness = (int) Math.ceil(254.0 * 0.9f);
                                } else if (brightnessval.contains("100%")) {
                                    brightness = 254;
                                } else if (brightnessval.contains("kakra")) {
                                    // When neither direction word is present, brightness keeps the
                                    // value copied from the static field.
                                    if (brightnessval.contains("hyeren")) {
                                        brightness = newBrightness + 20;
                                        if (brightness > 254) {
                                            brightness = 254;
                                        }
                                    } else if (brightnessval.contains("nkofam")) {
                                        // Example: stored level 1 gives 26, and minus 20 leaves 6;
                                        // at level 0 the result of -20 is clamped to 0.
                                        brightness = newBrightness - 20;
                                        if (brightness < 0) {
                                            brightness = 0;
                                        }
                                    }
                                } else if (brightnessval.contains("bebereee")) {
                                    if (brightnessval.contains("hyeren")) {
                                        brightness = newBrightness + 60;
                                        if (brightness > 254) {
                                            brightness = 254;
                                        }
                                    } else if (brightnessval.contains("nkofam")) {
                                        brightness = newBrightness - 60;
                                        if (brightness < 0) {
                                            brightness = 0;
                                        }
                                    }
                                } else {
                                    // Example: stored level 3 gives 77, and "nkofam" lowers it by
                                    // 50 to 27.
                                    if (brightnessval.contains("hyeren")) {
                                        brightness = newBrightness + 50;
                                        if (brightness > 254) {
                                            brightness = 254;
                                        }
                                    } else if (brightnessval.contains("nkofam")) {
                                        brightness = newBrightness - 50;
                                        if (brightness < 0) {
                                            brightness = 0;
                                        }
                                    }
                                }
                                // Rounds up back to the 0-10 scale, e.g. 77 gives ceil(3.03) = 4,
                                // so any nonzero brightness saves at least 1.
                                int brightness_app = (int) Math.ceil(brightness * 10.0 / 254.0);
                                // commit() writes synchronously on this worker thread, so the
                                // level is saved before the bridge is told.
                                prefs.edit().putInt(bulbName + "Brightness", brightness_app).commit();
                                // If this bridge call throws, the preference already holds the new
                                // level.
                                light.setBrightness(brightness);
                                // Kept as the fallback result for a later request that matches no
                                // rule.
                                HueLightController.brightness = brightness;
                                // For a named bulb only the first light with a matching name is
                                // changed.
                                if (!room.equals("all")) {
                                    break;
                                }
                            }
                        }
                        // For "all", one pass over the lights has already covered every bulb, so
                        // further slots would only repeat it.
                        if (room.equals("all")) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the whole task; lights not yet reached stay unchanged.
                    e.printStackTrace();
                }
            }
        });

        task.start();
    }

    /**
     * Sets one color, falling back to "#0000FF" when hex is null. For "all" it only turns lights
     * on and colors them. For named bulbs it also sets brightness to 254, saves level 10 and
     * stores the red, green and blue parts under bulbName + "ColorR", "ColorG" and "ColorB".
     */
    public static void applyColor(final Context context,final String room, String hex, final String light_ip, final String light_username) {

        // After the null check below, the static color always equals colorValue.
        color = hex;

        if (hex == null) {
            color = "#0000FF";
        }
        // The value the worker uses, with the same default as the static field.
        final String colorValue = hex == null ? "#0000FF" : hex;

        AppSettings.selectedBulb = room;

        Thread task = new Thread(new Runnable() {
            public void run() {
                try {
                    Hue bridge = new Hue(light_ip, light_username);
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    Collection<Light> lights = bridge.getAllLights().getLights();
                    // With no lights, nothing is changed and no preference is written.
                    if (lights == null || lights.size() == 0) {
                        return;
                    }

                    // Every light is switched on first, then colored with keepCurrentState; this
                    // branch sets no brightness and writes no preferences.
                    if (room.equals("all")) {
                        for (Light light : lights) {
                            light.turnOn();
                        }
                        for (Light light : lights) {
                            State state = State.builder()
                                    .color(Color.of(colorValue))
                                    .keepCurrentState();
                            light.setState(state);
                        }
                    } else {
                        for (int i = 0; i < ChatActivity.maxBulbCount; i++) {

                            String bulbName = prefs.getString(room + i, "");

                            for (Light light : lights) {
                                // Only the first light with this name is changed, because of the
                                // break after the preferences are saved.
                                if (light.getName().equals(bulbName)) {
                                    light.turnOn();

                                    State state = State.builder()
                                            .color(Color.of(colorValue))
                                            .keepCurrentState();
                                    light.setState(state);
                                    // A named bulb is forced to full brightness, and the saved
                                    // level is set to the matching 10.
                                    light.setBrightness(254);

                                    prefs.edit().putInt(bulbName + "Brightness", 10).commit();
                                    // If parseColor throws on the string, the catch below runs
                                    // after the light has been changed and level 10 saved;
                                    // "#0000FF" gives r 0, g 0, b 255.
                                    int parsedColor = android.graphics.Color.parseColor(colorValue);
                                    int r = android.graphics.Color.red(parsedColor);
                                    int g = android.graphics.Color.green(parsedColor);
                                    int b = android.graphics.Color.blue(parsedColor);
                                    // The three color components go into one editor and are saved
                                    // together by a single commit.
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                    editor.putInt(bulbName+"ColorR",r);
                                    editor.putInt(bulbName+"ColorG", g);
                                    editor.putInt(bulbName+"ColorB", b);
                                    editor.commit();
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        task.start();

    }

    /**
     * Returns a status text at once: a Wi-Fi hint when not connected, otherwise an acknowledgement
     * while a thread does the switching. The wording depends on ChatActivity.isTwi and isPidgin.
     * With neither flag set the result is empty, except when turning off, which always returns "Ok
     * i off am".
     */
    public static String toggleLights(final Context context, boolean enable, final String room, final String light_ip, final String light_username) {

        // Checked on the calling thread; when false, no thread starts and AppSettings.selectedBulb
        // is left as it was.
        boolean connected = AppUtils.isWifiConnected(context);

        String status = "";
        if (!connected) {
            if(ChatActivity.isTwi) status = "Ma wo phone ne wo Hue Hub no nwɔ Wi-Fi network korɔ na so";
            else if(ChatActivity.isPidgin) status = "Make your phone then hue hub dey the wifi network top den on am";
        } else {

            AppSettings.selectedBulb = room;
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (enable) {

            if(ChatActivity.isTwi) status = "Yoo, ma sɔ";
            else if(ChatActivity.isPidgin) status = "Ok i on am";

            Thread task = new Thread(new Runnable() {
                public void run() {
                    try {
                        Hue bridge = new Hue(light_ip, light_username);
                        Collection<Light> lights = bridge.getAllLights().getLights();
                        // A null or empty list ends the task without switching anything.
                        if (lights == null || lights.size() == 0) {
                            return;
                        }

                        if (room.equals("all")) {
                            for (Light light : lights) {

                                light.turnOn();

                            }
                        } else {

                            for (int i = 0; i < ChatActivity.maxBulbCount; i++) {

                                String bulbName = prefs.getString(room + i, "");
                                int brightness = prefs.getInt(bulbName + "Brightness", 10);

                                for (Light light : lights) {

                                    // Only the first light with the slot's name is turned on;
                                    // later lights with the same name are left as they are.
                                    if (light.getName().equals(bulbName)) {

                                        light.turnOn();
                                        break;
                                    }

                                }

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            task.start();

        } else {

            Thread task = new Thread(new Runnable() {
                public void run() {
                    try {
                        Hue bridge = new Hue(light_ip, light_username);
                        Collection<Light> lights = bridge.getAllLights().getLights();

                        // For "all" every light is turned off; otherwise each slot's first light
                        // with a matching name.
                        if (room.equals("all")) {
                            for (Light light : lights) {

                                light.turnOff();

                            }
                        } else {

                            for (int i = 0; i < ChatActivity.maxBulbCount; i++) {

                                String bulbName = prefs.getString(room + i, "");

                                for (Light light : lights) {

                                    if (light.getName().equals(bulbName)) {
                                        light.turnOff();
                                        break;
                                    }

                                }

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            task.start();

            // Assigned after start() and without a language check, so this text is returned
            // whatever the flags are.
            status="Ok i off am";

        }
     }

       // Returned without waiting for any thread, so it describes the request, not its outcome.
       return  status;

    }
}
