/*
 * Lists the lights on the chosen bridge and switches them all on or off together. onCreate
 * resolves the bridge through two preference lookups, then loadLights and syncSwitchState each
 * query the bridge on their own thread and post view changes back with runOnUiThread. Up to three
 * bridges are stored as slot-suffixed keys (bridgeName1, bridgeIp1, bridgeKey1, and so on). The
 * menu dialogs add, switch or delete slots, and end in recreate, the onboarding activity or a list
 * refresh. allSwitch, lightCount and ignoreToggle are static fields, not per instance.
 */
package com.melvetia.abena.utils.smarthome;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hue.BridgeSession;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;

import io.github.zeroone3010.yahueapi.Hue;
import io.github.zeroone3010.yahueapi.Light;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SmartHome extends AppCompatActivity {
    TextView subTitle;
    public static Switch allSwitch;
    RecyclerView lightsList;
    ScrollView scrollView;

    /**
     * Reset on the calling thread before syncSwitchState starts its worker; the worker sets it,
     * and the UI runnable reads it.
     */
    boolean anyLightOff;

    String bridgeIp;
    String bridgeKey;

    /**
     * Stays null until loadLights finds at least one light; the master-switch handlers then
     * refresh it.
     */
    LightListAdapter lightAdapter;

    /**
     * loadLights appends one BridgeSession per light from its worker thread and does not clear the
     * list first.
     */
    List<BridgeSession> lights = new ArrayList<>();

    SharedPreferences prefs;

    /**
     * The dialog only explains; nothing is added here. The positive button opens a web link
     * through ACTION_VIEW, and setCancelable(false) means the dialog cannot be dismissed by
     * tapping outside it.
     */
    private void showAddLightDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SmartHome.this, R.style.MyDialogTheme);
        builder.setTitle("To Add a new light");
        builder.setMessage("Just use the official Philips hue app." +
                " Tap \"Add lights\" in the Hue app, add your new light, then restart Abena");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok, Use Hue App to add light",
                new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri
                                .parse("https://play.google.com/store/apps/details?id=com.philips.lighting.hue2")));
                    }
                });

        builder.show();
    }

    /**
     * Swaps the list for the help text and disables the master switch, so no toggle is sent while
     * Wi-Fi is missing.
     */
    private void showConnectionError() {
        lightsList.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        allSwitch.setEnabled(false);
        subTitle.setText(Html.fromHtml("Connect to the same Wi-Fi network as your Hue Hub and retry"));
    }

    /**
     * The Wi-Fi check runs on the calling thread. The bridge request runs on a new thread because
     * Android throws NetworkOnMainThreadException for network calls on the main thread.
     */
    private void loadLights() {
        if (!AppUtils.isWifiConnected(this)) {
            showConnectionError();
            return;
        }

        scrollView.setVisibility(View.VISIBLE);

        new Thread(new Runnable() {
            public void run() {
                try {

                    final Hue hue = new Hue(bridgeIp, bridgeKey);
                    Collection<Light> lights = hue.getAllLights().getLights();
                    // Writes the static count from the worker thread and saves it under
                    // "currentBridgeLights", even when it is 0.
                    lightCount = lights.size();

                    PreferenceManager.getDefaultSharedPreferences(SmartHome.this).edit()
                            .putInt("currentBridgeLights",
                                    lightCount).commit();

                    // With zero lights the UI runnable never runs, so the scroller stays visible,
                    // the switch keeps its state and lightAdapter stays null.
                    if(lightCount == 0){
                        return;
                    }

                    Iterator lightIterator = lights.iterator();

                    //add each light to the list
                    while(lightIterator.hasNext()){
                        Light light = (Light) lightIterator.next();
                        SmartHome.this.lights.add(new BridgeSession(light.getId(), light.getName(), light.isOn()));
                    }

                    // View changes must happen on the UI thread, so the adapter is built and
                    // attached there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            allSwitch.setEnabled(true);
                            lightAdapter = new LightListAdapter(SmartHome.this, SmartHome.this.lights);
                            scrollView.setVisibility(View.GONE);
                            lightsList.setAdapter(lightAdapter);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    // Only unreachable-host failures, detected by text in the exception message,
                    // replace the help text. Any other exception is only printed, and the scroller
                    // stays shown.
                    if (e.getMessage() != null && (e.getMessage().contains("NoRouteToHostException") || e.getMessage().contains("Host unreachable"))) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lightsList.setVisibility(View.GONE);
                                scrollView.setVisibility(View.VISIBLE);
                                allSwitch.setEnabled(false);
                                subTitle.setText(Html.fromHtml("Your Hue Bridge must be powered on, plugged into your router via ethernet cable, and connected to the same Wi-Fi network as your mobile device. All <font color=\"#FFFFFF\"><b>three blue lights</b> on the Hue Bridge should be on."));
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * slot is the 0-based index picked in showDeleteBridgeMenu, and 0..2 map to suffixes 1..3.
     * Name, IP and key are cleared, so the next bridge paired takes the same slot for all three.
     * Any other slot clears nothing.
     */
    private void confirmDeleteBridge(int slot) {
        // The editor is created before the dialog opens. Each commit below writes synchronously,
        // so prefs already sees the cleared values when the check after the deletion runs.
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setTitle("Delete Bridge");
        builder.setMessage("Are you sure you want to remove this bridge?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes, Remove",
                new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialog, int which) {

                        if (slot == 0) {
                            editor.putString("bridgeName1", "").commit();
                            editor.putString("bridgeIp1", "").commit();
                            editor.putString("bridgeKey1", "").commit();
                        } else if (slot == 1) {
                            editor.putString("bridgeName2", "").commit();
                            editor.putString("bridgeIp2", "").commit();
                            editor.putString("bridgeKey2", "").commit();
                        } else if (slot == 2) {
                            editor.putString("bridgeName3", "").commit();
                            editor.putString("bridgeIp3", "").commit();
                            editor.putString("bridgeKey3", "").commit();
                        }

                        // Only slot 1 is checked. For example, deleting slot index 0 while slots 2
                        // and 3 are still set still sends the user to onboarding and finishes this
                        // screen.
                        if (prefs.getString("bridgeIp1", "").isEmpty()) {
                            startActivity(new Intent(SmartHome.this, SmartHomeOnBoardVideo.class));
                            finish();
                        } else {
                            // The deletion does not touch the adapter's light list, so this call
                            // only redraws the existing rows.
                            if(lightAdapter != null)lightAdapter.notifyDataSetChanged();
                        }

                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    /**
     * The switch ends up checked only if every light is on. For example, lights on, on, off set
     * anyLightOff, and the switch is unchecked.
     */
    private void syncSwitchState() {
        anyLightOff = false;
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final Hue hue = new Hue(bridgeIp, bridgeKey);
                        Collection<Light> lights = hue.getAllLights().getLights();

                        // A null or an empty collection both return early, leaving the switch as
                        // it was.
                        if (lights == null) {
                            return;
                        } else if (lights.size() == 0) {
                            return;
                        }

                        Iterator lightIterator = lights.iterator();

                        //check if all lights are on
                        while (lightIterator.hasNext()) {
                            if (!((Light) lightIterator.next()).isOn()) {
                                anyLightOff = true;
                            }
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!anyLightOff) {
                                    // setChecked fires the listener set in onCreate whenever the
                                    // state changes. With ignoreToggle false, that sends the same
                                    // on or off state to every light again.
                                    allSwitch.setChecked(true);
                                } else {
                                    allSwitch.setChecked(false);
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each label is the saved name plus its slot digit, so "Home" in slot 2 shows as "Home2". The
     * tapped index goes straight to confirmDeleteBridge as the slot.
     */
    private void showDeleteBridgeMenu() {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Select Bridge to delete");

        String ziot = prefs.getString("bridgeName1", "");
        if (!ziot.isEmpty()) ziot += "1";

        String diot = prefs.getString("bridgeName2", "");
        if (!diot.isEmpty()) diot += "2";

        String biot = prefs.getString("bridgeName3", "");
        if (!biot.isEmpty()) biot += "3";

        CharSequence[] items = null;

        // How many items are listed depends only on slots 2 and 3. If slot 2 is empty, only slot 1
        // is listed, even when slot 3 holds a bridge.
        if (diot.isEmpty()) {
            items = new CharSequence[]{ziot};
        } else if (!diot.isEmpty() && biot.isEmpty()) {
            items = new CharSequence[]{ziot, diot};
        } else if (!diot.isEmpty() && !biot.isEmpty()) {
            items = new CharSequence[]{ziot, diot, biot};
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                confirmDeleteBridge(item);
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Builds the same slot list as the delete menu. The choice is saved as key names, not values,
     * and recreate reruns onCreate, which resolves them.
     */
    private void showSwitchBridgeMenu() {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Select Bridge to switch to");

        String ziot = prefs.getString("bridgeName1", "");
        if (!ziot.isEmpty()) ziot += "1";

        String diot = prefs.getString("bridgeName2", "");
        if (!diot.isEmpty()) diot += "2";

        String biot = prefs.getString("bridgeName3", "");
        if (!biot.isEmpty()) biot += "3";

        CharSequence[] items = null;

        if (diot.isEmpty()) {
            items = new CharSequence[]{ziot};
        } else if (!diot.isEmpty() && biot.isEmpty()) {
            items = new CharSequence[]{ziot, diot};
        } else if (!diot.isEmpty() && !biot.isEmpty()) {
            items = new CharSequence[]{ziot, diot, biot};
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SmartHome.this).edit();
                // Turns the 0-based index into the 1-based key suffix. For example, item 1 becomes
                // "bridgeIp2" and "bridgeKey2".
                item++;
                editor.putString("chosenBridgeIp", "bridgeIp" + item).commit();
                editor.putString("chosenBridgeKey", "bridgeKey" + item).commit();
                recreate();
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The order of the item array fixes the index each branch tests: 0 add light, 1 add bridge, 2
     * switch bridges, 3 remove bridge.
     */
    private void showMainMenu() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Menu");
        builder.setItems(new CharSequence[]{
                "Add new light", "Add New Bridge", "Switch Bridges", "Remove Bridge"
        }, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                if (item == 1) {
                    startActivity(new Intent(SmartHome.this, SmartHomeOnBoardVideo.class));

                } else if (item == 3) {
                    showDeleteBridgeMenu();
                } else if (item == 0) {
                    showAddLightDialog();
                } else if (item == 2) {
                    showSwitchBridgeMenu();
                }
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Holds the count last set by loadLights. The switch-on handler uses a local variable of the
     * same name, so it leaves this field unchanged.
     */
    public static int lightCount;

    /**
     * Opens ChatActivity explicitly and finishes, instead of relying on the back stack.
     */
    private void goBack(){
        Intent intent = new Intent(this, ChatActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * While true, the switch listener returns at once, so setChecked moves the switch without
     * sending commands. Every onCreate resets it to false.
     */
    static boolean ignoreToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getResources();

        ignoreToggle = false;


        setContentView(R.layout.smart_home);

        ImageButton menu = (ImageButton) findViewById(R.id.menu);
        menu.setOnClickListener(view -> {
            showMainMenu();
        });

        findViewById(R.id.back).setOnClickListener(view -> {
            goBack();
        });

        // The retry lambda reads scrollView and lightsList only when clicked, and by then the
        // lookups below have assigned them.
        findViewById(R.id.retry).setOnClickListener(view -> {

            if (!AppUtils.isWifiConnected(this)) {
                Toast.makeText(this, "Connect to the same Wi-Fi network as your Hue Hub", Toast.LENGTH_LONG).show();
                return;
            }

            scrollView.setVisibility(View.GONE);
            lightsList.setVisibility(View.VISIBLE);
            loadLights();
        });

        scrollView = (ScrollView) findViewById(R.id.scroller);
        subTitle = findViewById(R.id.sub_title);

        subTitle.setText(Html.fromHtml("Connect to the same Wi-Fi network as your Hue Hub"));
        lightsList = (RecyclerView) findViewById(R.id.lights_recyv);
        lightsList.setLayoutManager(new LinearLayoutManager(this));

        allSwitch = (Switch) findViewById(R.id.all_switches);

        // Each change starts a thread that fetches the full light list again and commands every
        // light, then mirrors the new state into the BridgeSession entries.
        allSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (ignoreToggle) return;

                if (isChecked) {
                    //turn ON all lights
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                final Hue hue = new Hue(bridgeIp, bridgeKey);
                                Collection<Light> lights = hue.getAllLights().getLights();
                                int lightCount = lights.size();

                                // With zero lights this branch returns before saving
                                // "currentBridgeLights", unlike loadLights, which saves 0.
                                if(lightCount == 0){
                                    return;
                                }

                                PreferenceManager.getDefaultSharedPreferences(SmartHome.this).edit()
                                        .putInt("currentBridgeLights",
                                                lightCount).commit();

                                Iterator lightIterator = lights.iterator();
                                while(lightIterator.hasNext()){
                                    ((Light) lightIterator.next()).turnOn();
                                }

                                // Mirroring the state into the sessions lets the adapter show it
                                // without another bridge query.
                                Iterator bridgeIt = SmartHome.this.lights.iterator();
                                while(bridgeIt.hasNext()){
                                    ((BridgeSession) bridgeIt.next()).setEnabled(true);
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        lightAdapter.notifyDataSetChanged();
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                } else {
                    //turn OFF all lights
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final Hue hue = new Hue(bridgeIp, bridgeKey);
                                Collection<Light> lights = hue.getAllLights().getLights();

                                // Unlike the on branch, this branch checks for null and does not
                                // save "currentBridgeLights".
                                if(lights == null){
                                    return;
                                } else if (lights.size() == 0) {
                                    return;
                                }

                                Iterator lightIterator = lights.iterator();
                                while(lightIterator.hasNext()){
                                    ((Light) lightIterator.next()).turnOff();
                                }

                                Iterator bridgeIt = SmartHome.this.lights.iterator();
                                while(bridgeIt.hasNext()){
                                    ((BridgeSession) bridgeIt.next()).setEnabled(false);
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        lightAdapter.notifyDataSetChanged();
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        });

        // prefs is assigned here, before any menu can open, because the dialogs and
        // confirmDeleteBridge read it later.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The first lookup yields a key name and the second yields the value stored under it. For
        // example, "chosenBridgeIp" set to "bridgeIp2" reads the IP from "bridgeIp2". Without a
        // choice, "bridgeIp1" is used, and a missing value gives "".
        bridgeIp = prefs.getString(prefs.getString("chosenBridgeIp", "bridgeIp1"), "");
        bridgeKey = prefs.getString(prefs.getString("chosenBridgeKey", "bridgeKey1"), "");

        // Both methods use the bridgeIp and bridgeKey resolved just above. Each runs its own
        // request, so which one finishes first is not fixed.
        loadLights();
        syncSwitchState();

        // The screen is kept on unless "prefKeepScreenOn" has been saved as false.
        if (prefs.getBoolean("prefKeepScreenOn", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens ChatActivity and finishes, and the key event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }

        return super.onKeyDown(keyCode, event);
    }
}
