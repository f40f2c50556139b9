/*
 * Binds each BridgeSession to a row that switches a bridge light, sets its brightness and color,
 * and assigns it to a room whose voice commands appear as help text. The constructor reads the
 * chosen bridge address and key from preferences. Each bridge call opens a new Hue connection on
 * its own thread and finds the light by the session's getApiKey value, which is also the row's
 * shown name and the prefix of its preference keys. Binding restores the saved room, brightness
 * and color and wires listeners that write to preferences and the bridge. View changes that follow
 * bridge calls are posted to the Activity's UI thread.
 */
package com.melvetia.abena.utils.smarthome;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetia.abena.R;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import io.github.zeroone3010.yahueapi.Color;
import io.github.zeroone3010.yahueapi.Hue;
import io.github.zeroone3010.yahueapi.Light;
import io.github.zeroone3010.yahueapi.State;

import java.util.List;
import java.util.Optional;

import app.hue.BridgeSession;

public class LightListAdapter extends RecyclerView.Adapter<LightListAdapter.LightViewHolder> {
    /**
     * One session per row, in display order; getItemCount and every bind read this list directly.
     */
    List<BridgeSession> lights;
    Context context;
    Activity activity;
    /**
     * Pixel width of the default display, read once in the constructor; the floating brightness
     * label is kept inside it.
     */
    int screenWidth;
    /**
     * Last brightness step, where 10 means 100%, written by whichever row or worker thread set it
     * most recently; there is one value for the whole adapter, not one per light.
     */
    int brightness;

    /**
     * Default preferences hold per light, keyed by its name plus a suffix, the room index (UIPos),
     * the brightness step (Brightness) and the color channels (ColorR, ColorG, ColorB), plus room
     * slots keyed by room label plus a number.
     */
    SharedPreferences prefs;

    /**
     * Address and key that every Hue connection is opened with; they are read once and not
     * refreshed for the adapter's lifetime.
     */
    String bridgeIp;
    String bridgeKey;

    /**
     * Room labels in spinner order. A saved UIPos is an index into this array, so reordering it
     * changes which room stored rows show. Index 0 is a placeholder, and 'Current Room' gets its
     * own help text.
     */
    String[] rooms = {"Select Room", "Living Room", "Current Room", "Kitchen", "Dining", "Bedroom", "Kids bedroom", "Bathroom", "Office", "Guest room", "Toilet", "Staircase", "Hallway/Corridor", "Downstairs", "Upstairs", "Home", "Storage", "Closet", "Garage", "Library", "Studio", "TV", "Outside"};
    /**
     * One ArrayAdapter is shared by all row spinners.
     */
    ArrayAdapter<String> roomAdapter;


    /**
     * The context must be an Activity: it is cast to read the display size and later used to post
     * view updates to the UI thread.
     */
    public LightListAdapter(Context context, List<BridgeSession> lights) {
        this.context = context;
        this.lights = lights;
        roomAdapter = new ArrayAdapter<>(context, R.layout.room_spinner_entry, rooms);
        roomAdapter.setDropDownViewResource(R.layout.room_spinner_entry);

        context.getResources();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Two-step lookup: chosenBridgeIp names the preference that holds the address (bridgeIp1
        // when unset), and that preference holds the address itself, empty when missing. The key
        // is read the same way.
        String prefsIp = prefs.getString("chosenBridgeIp", "bridgeIp1");
        bridgeIp = prefs.getString(prefsIp, "");

        String prefsKey = prefs.getString("chosenBridgeKey", "bridgeKey1");
        bridgeKey = prefs.getString(prefsKey, "");

        activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        screenWidth = size.x;
    }


    @Override
    public LightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, because RecyclerView adds them
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_lights, parent, false);
        return new LightViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final LightViewHolder holder, final int position) {
        // position is captured by the room listener, so the room slot saved there uses the index
        // this row had when it was bound.
        final BridgeSession session = lights.get(position);

        // The row title is the getApiKey value, the same string the bridge calls match against
        // light names.
        holder.titleView.setText(session.getApiKey());

        // A recycled row still holds the listener of the light it showed before; it is dropped so
        // that setChecked below does not switch that light.
        holder.lightSwitch.setOnCheckedChangeListener(null);
        // Image and switch follow the session's enabled flag, which togglePower and PowerOnTask
        // set only after their bridge call returns.
        if (session.getEnabled()) {
            holder.lampImage.setImageResource(R.drawable.bulb_on);
            holder.lightSwitch.setChecked(true);
        } else {
            holder.lampImage.setImageResource(R.drawable.bulb_off);
            holder.lightSwitch.setChecked(false);
        }

        //INITIAL  BRIGHTNESS VALUE
        restoreBrightness(holder.brightnessBar, session);


        //APPLY SAVED COLOR TO THE BULB. Only trigger for color bulbs.
        if (session.getApiKey().toLowerCase().contains("color") || session.getApiKey().toLowerCase().contains("strip")) {

            // Every bind of a light whose name contains color or strip, in any case, resends its
            // saved color to the bridge. The picker starts hidden on every bind, including
            // recycled rows.
            applyColorWheel(session);
            holder.colorWheelButton.setVisibility(View.VISIBLE);
        } else {
            holder.colorWheelButton.setVisibility(View.GONE);
        }
        holder.colorPickerView.setVisibility(View.GONE);


        //ROOM DROP DOWN
        holder.roomSpinner.setAdapter(roomAdapter);

        // The listener is attached before setSelection below, so the restored selection is handled
        // the same way as a user's choice.
        holder.roomSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                //HELP TEXT
                String room = rooms[pos];

                // 'Current Room' gets phrases without a room name. Any other entry, including the
                // placeholder, is translated first, and the placeholder falls to translateRoom's
                // default word.
                if (room.equals("Current Room")) {
                    showCurrentRoomHelp(holder.commandsText, pos);
                } else {
                    String translatedRoom = translateRoom(room);
                    showVoiceHelp(holder.commandsText, translatedRoom);
                }

                //SAVE ROOM TO PREFERENCE
                SharedPreferences.Editor editor = prefs.edit();
                // The spinner index is saved so that the next bind can restore the selection.
                editor.putInt(session.getApiKey() + "UIPos", pos);

                //REMOVE FROM PREVIOUS ROOM
                for (String r : rooms) {
                    // Clears every slot room+i, for each room and each i below
                    // SmartHome.lightCount, that currently names this light, so a light is listed
                    // under one room at a time. With 3 lights this is 23 × 3 preference reads.
                    for (int i = 0; i < SmartHome.lightCount; i++) {
                        String lightId = prefs.getString(r + i, "");
                        if (session.getApiKey().equals(lightId)) {
                            editor.putString(r + i, "");
                        }
                    }
                }

                // The new slot is keyed by room label plus row position; for example, a light at
                // position 2 moved to Kitchen is stored as Kitchen2 holding its name. Clearing and
                // writing share one editor, so they are committed together.
                editor.putString(room + position, session.getApiKey());

                // commit writes synchronously on the UI thread before the listener returns.
                editor.commit();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //SELECT ROOM DROP DOWN FROM PREFERENCE
        int sav = prefs.getInt(session.getApiKey() + "UIPos", 0);
        holder.roomSpinner.setSelection(sav);


        //MORE COMMANDS TEXT BUTTON
        holder.moreButton.setOnClickListener(v -> {
            //GET CURRENT HELP TEXT
            String currentText = Html.toHtml(holder.commandsText.getEditableText()).toString();

            //IF VIEW LESS IS NOT DISPLAY, DISPLAY HELP TEXT.
            if (holder.moreButton.getText().toString().contains("View More")) {
                // The button's label doubles as the toggle state. Expanding appends the room's
                // extra phrases to the short text already shown, which is read back through
                // getEditableText.
                holder.moreButton.setText("View Less");

                // The spinner's current label picks the phrasing; other rooms are translated as in
                // the selection listener.
                if (holder.roomSpinner.getSelectedItem().toString().contains("Current Room")) {
                    String sourceString = currentText + buildHelpText("Current Room", session.getApiKey());
                    holder.commandsText.setText(Html.fromHtml(sourceString));
                } else {
                    String translatedRoom = translateRoom(holder.roomSpinner.getSelectedItem().toString());
                    String sourceString = currentText + buildHelpText(translatedRoom, session.getApiKey());
                    holder.commandsText.setText(Html.fromHtml(sourceString));
                }
            } else {  //TRUNCATE TEXT
                holder.moreButton.setText("View More");
                // The short text from showCurrentRoomHelp and showVoiceHelp ends with '...', so
                // cutting just after the first '...' drops everything buildHelpText appended; for
                // example 'A...B' becomes 'A...'.
                String sourceString = currentText.substring(0, currentText.indexOf("...") + 3);
                holder.commandsText.setText(Html.fromHtml(sourceString));
            }
        });


        //TOGGLE ON/OFF LIGHT
        holder.lightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Runs for user taps and for any setChecked call made after this listener is set.
                togglePower(isChecked, holder.lampImage, session, holder.brightnessBar);
            }
        });


        //ADJUST BRIGHTNESS FROM USER INPUT
        holder.brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The step is kept in the shared field so that onStopTrackingTouch can send it.
                brightness = progress;
                // Progress is shown in tens of percent, so step 7 reads 70%.
                holder.brightnessLabel.setText("Brightness : " + brightness * 10 + "%");

                // Track width without thumb padding. Example: width 1000, thumb offset 20, max 10,
                // progress 5 and a 100-wide label give scale 960, centerX 430 and right edge 530;
                // on a 1080-wide screen the label goes to 446.
                int scale = seekBar.getWidth() - 2 * seekBar.getThumbOffset();
                int centerX = (scale * progress / seekBar.getMax()) - holder.brightnessLabel.getWidth() / 2;
                int adjustedEdge = centerX + holder.brightnessLabel.getWidth();
                // Near the right end the label is pinned 16 pixels inside the screen width; a
                // negative position is moved to 16.
                if (adjustedEdge > screenWidth)
                    adjustedEdge = screenWidth - holder.brightnessLabel.getWidth() - 16;
                else
                    adjustedEdge = centerX + 16;

                if (adjustedEdge < 0)
                    adjustedEdge = 16;

                holder.brightnessLabel.setX(adjustedEdge);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                holder.brightnessLabel.setVisibility(View.VISIBLE);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the step to the bridge scale of 0 to 254 with integer division: step 7
                // gives 1778 / 10 = 177.
                int bridgeBrightness = brightness * 254 / 10;
                // The step, not the bridge value, is saved; restoreBrightness, setBridgeColor and
                // PowerOnTask convert it again.
                prefs.edit().putInt(session.getApiKey() + "Brightness", brightness).commit();
                setBridgeBrightness(session.getApiKey(), bridgeBrightness);
                holder.brightnessLabel.setVisibility(View.GONE);
            }
        });


        //TOGGLE COLOR WHEEL
        holder.colorWheelButton.setOnClickListener(v -> {
            if (holder.colorPickerView.getVisibility() == View.GONE) {
                // The picker only opens for a light marked on; closing it works either way.
                if (!session.getEnabled()) {
                    Toast.makeText(context, "Turn on light first then change color", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    holder.colorPickerView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.colorPickerView.setVisibility(View.GONE);
            }
        });


        //CHANGING COLOR COLOR PICKER
        holder.colorPickerView.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                // fromUser filters out callbacks the picker raises by itself, so only user picks
                // made while the light is on reach the bridge.
                if(session.getEnabled() && fromUser) {
                    // getArgb gives alpha, red, green and blue, and setBridgeColor uses indices 1
                    // to 3.
                    setBridgeColor(session,envelope.getArgb());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return lights.size();
    }


    /**
     * Hides the bar for an off light without touching the bridge. For an on light it shows the
     * saved step (default 10) and sends it rounded up: step 7 gives ceil(177.8) = 178, and step 10
     * gives 254. This runs on every bind, so scrolling resends brightness.
     */
    private void restoreBrightness(SeekBar brightnessBar, BridgeSession session) {
        if (!session.getEnabled()) {
            brightnessBar.setVisibility(View.GONE);
            return;
        }
        brightnessBar.setVisibility(View.VISIBLE);

        brightness = prefs.getInt(session.getApiKey() + "Brightness", 10);
        brightnessBar.setProgress(brightness);
        int bridgeBrightness = (int) Math.ceil(((double) 254 * brightness) / 10);
        setBridgeBrightness(session.getApiKey(), bridgeBrightness);
    }


    /**
     * Resends one light's saved color on a worker thread; a light with no saved color gets 0, 0,
     * 0. The channels are read on the calling thread before the thread starts.
     */
    private void applyColorWheel(BridgeSession session) {
        int red = prefs.getInt(session.getApiKey() + "ColorR", 0);
        int green = prefs.getInt(session.getApiKey() + "ColorG", 0);
        int blue = prefs.getInt(session.getApiKey() + "ColorB", 0);

        // The outer catch covers creating and starting the thread; failures in the bridge call are
        // caught and printed inside run.
        try {
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    try {
                        Hue hue = new Hue(bridgeIp, bridgeKey);
                        // From API 24 the Optional lookup is used; if no light has this name, get
                        // throws and the catch prints it, so nothing is sent. Older versions loop
                        // over all lights and update every one whose name matches. The other
                        // bridge calls below follow the same pattern.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Optional<Light> light = hue.getAllLights().getLightByName(session.getApiKey());
                            light.get().setState(State.builder().color(Color.of(red, green, blue)).keepCurrentState());
                        } else {
                            for (Light aLight : hue.getAllLights().getLights()) {
                                if (aLight.getName().equals(session.getApiKey())) {
                                    aLight.setState(State.builder().color(Color.of(red, green, blue)).keepCurrentState());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the extended help appended by View More: brightness, switching off and light-count
     * phrases, plus color phrases when the name contains color or strip in lowercase.
     */
    private String buildHelpText(String roomName, String lightName) {
        String helpMsg;

        // 'Current Room' phrases name no room. Any other roomName is spliced into each phrase as
        // given, so callers pass the translated word.
        if (roomName.equals("Current Room")) {
            helpMsg = "Abena, Ma kanea no nkɔ soro 50%<br>" +
                    "Abena, Ma kanea no nkɔ fam 50%<br><br>" +
                    "<b>Turning off Lights:</b><br>" +
                    "Abena, Dum kanea no<br>" +
                    "Abena, Dum kanea no ma me<br>" +
                    "Abena, Dum kanea no nyina<br><br>" +
                    "<b>Check number of Lights:</b><br>" +
                    "Abena, Mewo kanea sɛn<br>" +
                    "Abena, Kanea sɛn na mewo<br><br>";

            if (lightName.contains("color") || lightName.contains("strip")) {
                helpMsg = helpMsg +
                        "<b>Changing Colors:</b><br>" +
                        "Abena, Ma kanea no nyɛ blue<br>" +
                        "Abena, Sesa kanea no kɔ blue<br>" +
                        "Abena, Seti kanea no blue";
            }

            return helpMsg;
        }

        helpMsg = "Abena, Ma " + roomName + " kanea no nkɔ soro 50%<br>" +
                "Abena, Ma kanea no a ɛwɔ " + roomName + " nkɔ fam 50%<br><br>" +
                "<b>Turning off Lights:</b><br>" +
                "Abena, Dum " + roomName + " kanea<br>" +
                "Abena, Dum " + roomName + " kanea no ma me<br>" +
                "Abena, Dum kanea no a ɛwɔ " + roomName + "<br>" +
                "Abena, Dum " + roomName + " kanea nyina<br><br>" +
                "<b>Check number of Lights:</b><br>" +
                "Abena, Mewo kanea sɛn<br>" +
                "Abena, Kanea sɛn na mewo<br><br>";

        if (lightName.contains("color") || lightName.contains("strip")) {
            helpMsg = helpMsg +
                    "<b>Changing Colors:</b><br>" +
                    "Abena, Ma " + roomName + " kanea nyɛ blue<br>" +
                    "Abena, Sesa " + roomName + " kanea no kɔ blue<br>" +
                    "Abena, Ma kanea no a ɛwɔ " + roomName + " nyɛ blue<br>" +
                    "Abena, Seti " + roomName + " kanea no blue";
        }

        return helpMsg;
    }


    /**
     * Maps an English room label to the word used in the voice phrases. A label with no branch,
     * such as Select Room, returns the starting value, the same word as Living Room.
     */
    private String translateRoom(String roomName) {
        String translatedRoom = "asa so";

        if (roomName.equals("Living Room")) {
            translatedRoom = "asa so";
        } else if (roomName.equals("Kitchen")) {
            translatedRoom = "gyaade";
        } else if (roomName.equals("Dining")) {
            translatedRoom = "adidibea";
        } else if (roomName.equals("Bedroom")) {
            translatedRoom = "piam";
        } else if (roomName.equals("Kids bedroom")) {
            translatedRoom = "mmɔfra piam";
        } else if (roomName.equals("Bathroom")) {
            translatedRoom = "adwareɛ";
        } else if (roomName.equals("Office")) {
            translatedRoom = "office";
        } else if (roomName.equals("Guest room")) {
            translatedRoom = "ahɔhodan";
        } else if (roomName.equals("Nursery")) {
            translatedRoom = "nursery";
        } else if (roomName.equals("Toilet")) {
            translatedRoom = "agyanan bia";
        } else if (roomName.equals("Staircase")) {
            translatedRoom = "afrosane";
        } else if (roomName.equals("Hallway/Corridor")) {
            translatedRoom = "abrannaa";
        } else if (roomName.equals("Downstairs")) {
            translatedRoom = "aseɛ hɔ";
        } else if (roomName.equals("Upstairs")) {
            translatedRoom = "soro";
        } else if (roomName.equals("Top floor")) {
            translatedRoom = "soro paa";
        } else if (roomName.equals("Home")) {
            translatedRoom = "fie";
        } else if (roomName.equals("Storage")) {
            translatedRoom = "adekoradan";
        } else if (roomName.equals("Closet")) {
            translatedRoom = "closet";
        } else if (roomName.equals("Garage")) {
            translatedRoom = "garage";
        } else if (roomName.equals("Library")) {
            translatedRoom = "akenkan bea";
        } else if (roomName.equals("Studio")) {
            translatedRoom = "studio";
        } else if (roomName.equals("TV")) {
            translatedRoom = "TV no akyi";
        } else if (roomName.equals("Outside")) {
            translatedRoom = "abɔntene";
        }

        return translatedRoom;
    }


    /**
     * Short help for 'Current Room'. The text is set as EDITABLE so that the View More handler can
     * read it back with getEditableText, and it ends with '...', where that handler cuts it when
     * collapsing.
     */
    private void showCurrentRoomHelp(final TextView helpText, int pos) {
        String text = "<b>You can say:</b> <br>" +
                "<br><b>Turning on Lights:</b><br>" +
                "Abena, Sɔ kanea<br>" +
                "Abena, Sɔ kanea no ma me<br>" +
                "Abena, Sɔ kanea nyina" +
                "<br><br><b>Control Brightness:</b><br>" +
                "Abena, Ma kanea no nhyerɛn 50%<br>" +
                "...";

        helpText.setText(Html.fromHtml(text), TextView.BufferType.EDITABLE);
    }


    /**
     * Same short help with the translated room spliced into each phrase; the EDITABLE buffer and
     * the trailing '...' serve the View More handler in the same way.
     */
    private void showVoiceHelp(final TextView helpText, String room) {
        String text = "<b>You can say:</b> <br>" +
                "<br><b>Turning on Lights:</b><br>" +
                "Abena, Sɔ " + room + " kanea<br>" +
                "Abena, Sɔ " + room + " kanea no ma me<br>" +
                "Abena, Sɔ kanea no a ɛwɔ " + room + "<br>" +
                "Abena, Sɔ " + room + " kanea nyina" +
                "<br><br><b>Control Brightness:</b><br>" +
                "Abena, Ma " + room + " kanea no nhyerɛn 50%<br>" +
                "Abena, Ma " + room + " kanea no nkɔ fam 50%<br>" +
                "...";
        helpText.setText(Html.fromHtml(text), TextView.BufferType.EDITABLE);
    }


    /**
     * Sends a bridge-scale brightness, which callers compute from the step, to the light named id
     * on a new thread. Failures, including a missing light, are printed and otherwise ignored. The
     * method is package-private so that PowerOnTask can call it.
     */
    final void setBridgeBrightness(final String id, final int brightness) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    Hue hue = new Hue(bridgeIp, bridgeKey);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Optional<Light> light = hue.getAllLights().getLightByName(id);
                        light.get().setBrightness(brightness);
                    } else {
                        for (Light aLight : hue.getAllLights().getLights()) {
                            if (aLight.getName().equals(id)) {
                                aLight.setBrightness(brightness);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        thread.start();
    }


    /**
     * Sends a picked color, then resends the saved step truncated to the bridge scale (step 7
     * gives 177, where restoreBrightness gives 178). Only then are the channels saved, so a color
     * is stored only if sending it did not throw.
     */
    private void setBridgeColor(final BridgeSession session, final int[] color) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    Hue hue = new Hue(bridgeIp, bridgeKey);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Optional<Light> light = hue.getAllLights().getLightByName(session.getApiKey());
                        light.get().setState(State.builder().color(Color.of(color[1], color[2], color[3])).keepCurrentState());
                    } else {
                        for (Light aLight : hue.getAllLights().getLights()) {
                            if (aLight.getName().equals(session.getApiKey())){
                                aLight.setState(State.builder().color(Color.of(color[1], color[2], color[3])).keepCurrentState());
                            }
                        }
                    }

                    // This runs on the worker thread and overwrites the adapter-wide brightness
                    // field.
                    brightness = prefs.getInt(session.getApiKey() + "Brightness", 10);
                    int bridgeBrightness = (int) (((double) 254 * (double) brightness) / 10);
                    // setBridgeBrightness starts a further thread, so this call returns before the
                    // brightness is sent.
                    setBridgeBrightness(session.getApiKey(), bridgeBrightness);

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(session.getApiKey() + "ColorR", color[1]);
                    editor.putInt(session.getApiKey() + "ColorG", color[2]);
                    editor.putInt(session.getApiKey() + "ColorB", color[3]);
                    // The saved channels are what applyColorWheel replays on the next bind.
                    editor.commit();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        thread.start();

    }


    /**
     * Switching on is delegated to PowerOnTask, and switching off is handled inline. In both cases
     * the session flag, image and bar change only after the bridge call returns without throwing;
     * if it throws, the switch stays moved and the rest stays as before.
     */
    private void togglePower(boolean checked, ImageView lampImage, BridgeSession session, SeekBar brightnessBar) {
        if (checked) {
            Thread thread = new Thread(new PowerOnTask(this, session, lampImage, brightnessBar));
            thread.start();
            return;
        }

        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    //TURN OFF BRIDGE LIGHT
                    Hue hue = new Hue(bridgeIp, bridgeKey);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Optional<Light> light = hue.getAllLights().getLightByName(session.getApiKey());
                        light.get().turnOff();
                    } else {
                        for (Light aLight : hue.getAllLights().getLights()) {
                            if (aLight.getName().equals(session.getApiKey())) {
                                aLight.turnOff();
                            }
                        }
                    }

                    session.setEnabled(false);

                    // View changes must happen on the UI thread, so they are posted to the
                    // Activity.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            lampImage.setImageResource(R.drawable.bulb_off);
                            brightnessBar.setVisibility(View.GONE);

                            // ignoreToggle is true only while SmartHome.allSwitch is unchecked
                            // here, which marks that change as coming from a single light going
                            // off.
                            SmartHome.ignoreToggle = true;
                            if (SmartHome.allSwitch != null)
                                SmartHome.allSwitch.setChecked(false);
                            SmartHome.ignoreToggle = false;
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();

    }


    /**
     * Looks up each row's views once, when the row is inflated, so that binding reuses them. As an
     * inner class, each holder keeps a reference to its adapter.
     */
    public class LightViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView lampImage;
        TextView commandsText;
        TextView moreButton;
        Switch lightSwitch;
        Spinner roomSpinner;
        SeekBar brightnessBar;
        TextView brightnessLabel;
        ImageButton colorWheelButton;
        ColorPickerView colorPickerView;

        public LightViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            lampImage = (ImageView) view.findViewById(R.id.lamp_image);
            commandsText = (TextView) view.findViewById(R.id.commands);
            moreButton = (TextView) view.findViewById(R.id.more_commands);
            lightSwitch = (Switch) view.findViewById(R.id.light_switch);
            roomSpinner = (Spinner) view.findViewById(R.id.roomSpinner);
            brightnessBar = (SeekBar) view.findViewById(R.id.seek_bar);
            brightnessLabel = (TextView) view.findViewById(R.id.brightness_progress);
            colorWheelButton = (ImageButton) view.findViewById(R.id.color_wheel);
            colorPickerView = (ColorPickerView) view.findViewById(R.id.colorPickerView);
        }
    }

}
