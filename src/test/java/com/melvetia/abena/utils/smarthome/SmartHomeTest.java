package com.melvetia.abena.utils.smarthome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.hue.HueLightController;
import hue.HueBridgeStandIn;
import io.github.zeroone3010.yahueapi.Color;
import io.github.zeroone3010.yahueapi.Hue;
import io.github.zeroone3010.yahueapi.State;

@RunWith(RobolectricTestRunner.class)
public class SmartHomeTest {
    private static final String COLOR_LAMP = "Hue color lamp 1", WHITE_LAMP = "Hue white lamp 1", STRIP = "Hue lightstrip plus 1";

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private HueBridgeStandIn bridge, other;

    @Before
    public void startBridge() throws Exception {
        bridge = HueBridgeStandIn.startDefault();
        System.setProperty(HueBridgeStandIn.SETTING, bridge.address());
    }

    @After
    public void stopBridges() {
        System.clearProperty(HueBridgeStandIn.SETTING);
        bridge.stop();
        if (other != null) other.stop();
    }

    /** Runs the main looper until the bridge's threads have done what is awaited. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private void onWifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    private String pairedKey() throws Exception {
        bridge.pressLinkButton();
        String key = Hue.hueBridgeConnectionBuilder(bridge.address()).initializeApiConnection("test").get(40, TimeUnit.SECONDS);
        prefs.edit().putString("bridgeIp1", bridge.address()).putString("bridgeKey1", key).commit();
        return key;
    }

    /** Searches, finds the bridge the setting names and pairs once its link button is pressed. */
    private SmartHomeOnBoard pair(HueBridgeStandIn target) throws InterruptedException {
        target.pressLinkButton();
        SmartHomeOnBoard onBoard = Robolectric.buildActivity(SmartHomeOnBoard.class).setup().get();
        onBoard.findViewById(R.id.setup).performClick();
        onBoard.findViewById(R.id.setup).performClick();
        await(() -> !target.users().isEmpty());
        TextView info = onBoard.findViewById(R.id.info);
        await(() -> info.getText().toString().startsWith("Success!"));
        return onBoard;
    }

    @Test
    public void pairingStoresTheBridgeInTheFirstFreeSlotAndAFourthIsRefused() throws Exception {
        prefs.edit().putString("bridgeIp1", "hall-bridge.lan").putString("bridgeKey1", "hallkey").putString("bridgeName1", "Hall").commit();

        pair(bridge);
        assertEquals("Hall", prefs.getString("bridgeName1", ""));
        assertEquals("hallkey", prefs.getString("bridgeKey1", ""));
        assertEquals(bridge.address(), prefs.getString("bridgeIp2", ""));
        assertEquals("Philips hue", prefs.getString("bridgeName2", ""));
        assertTrue(bridge.users().contains(prefs.getString("bridgeKey2", "")));
        assertEquals("", prefs.getString("bridgeIp3", ""));

        prefs.edit().putString("bridgeIp3", "attic-bridge.lan").putString("bridgeKey3", "attickey").putString("bridgeName3", "Attic").commit();
        other = HueBridgeStandIn.startDefault();
        System.setProperty(HueBridgeStandIn.SETTING, other.address());
        pair(other);
        for (int slot = 1; slot <= 3; slot++) {
            assertFalse(prefs.getString("bridgeIp" + slot, "").equals(other.address()));
            assertFalse(other.users().contains(prefs.getString("bridgeKey" + slot, "")));
        }
        assertEquals("Attic", prefs.getString("bridgeName3", ""));
    }

    @Test
    public void listShowsTheBridgesLightsAndItsSwitchAndSliderDriveThem() throws Exception {
        pairedKey();
        prefs.edit().putInt(WHITE_LAMP + "Brightness", 7).commit();
        onWifi(true);
        SmartHome screen = Robolectric.buildActivity(SmartHome.class).setup().get();
        await(() -> screen.lightAdapter != null && screen.lightsList.getChildCount() > 0);

        Set<String> titles = new HashSet<>();
        LightListAdapter.LightViewHolder white = null;
        for (int i = 0; i < screen.lightAdapter.getItemCount(); i++) {
            screen.lightsList.scrollToPosition(i);
            final int position = i;
            await(() -> screen.lightsList.findViewHolderForAdapterPosition(position) != null);
            LightListAdapter.LightViewHolder row = (LightListAdapter.LightViewHolder) screen.lightsList.findViewHolderForAdapterPosition(i);
            titles.add(row.titleView.getText().toString());
            if (row.titleView.getText().toString().equals(WHITE_LAMP)) white = row;
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(COLOR_LAMP, WHITE_LAMP, STRIP)), titles);
        assertEquals(3, prefs.getInt("currentBridgeLights", 0));

        screen.lightsList.scrollToPosition(white.getAdapterPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // On: the saved level 7 (of 10) goes to the bridge as ceil(7 * 254 / 10) = 178.
        white.lightSwitch.performClick();
        await(() -> bridge.isOn(WHITE_LAMP) && bridge.brightness(WHITE_LAMP) == 178);
        assertFalse(bridge.isOn(COLOR_LAMP));

        // The row shown again for the off colour lamp, then for the white lamp: neither light is
        // switched by the other's listener, and the white lamp's slider shows again.
        int whitePosition = white.getAdapterPosition(), colorPosition = 0;
        while (!screen.lightAdapter.lights.get(colorPosition).getApiKey().equals(COLOR_LAMP)) colorPosition++;
        screen.lightAdapter.onBindViewHolder(white, colorPosition);
        screen.lightAdapter.onBindViewHolder(white, whitePosition);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(bridge.isOn(WHITE_LAMP));
        assertFalse(bridge.isOn(COLOR_LAMP));
        assertEquals(android.view.View.VISIBLE, white.brightnessBar.getVisibility());

        // The slider's 0..10 spans the bridge's 0..254.
        SeekBar bar = white.brightnessBar;
        SeekBar.OnSeekBarChangeListener slider = shadowOf(bar).getOnSeekBarChangeListener();
        bar.setProgress(10);
        slider.onStopTrackingTouch(bar);
        await(() -> bridge.brightness(WHITE_LAMP) == 254);
        bar.setProgress(0);
        slider.onStopTrackingTouch(bar);
        await(() -> bridge.brightness(WHITE_LAMP) == 0);
        assertEquals(0, prefs.getInt(WHITE_LAMP + "Brightness", -1));

        white.lightSwitch.performClick();
        await(() -> !bridge.isOn(WHITE_LAMP));
    }

    @Test
    public void roomCommandsReachOnlyThatRoomsLights() throws Exception {
        String key = pairedKey();
        prefs.edit().putString("Kitchen0", COLOR_LAMP).putString("Bedroom1", WHITE_LAMP).commit();
        ChatActivity.maxBulbCount = 3;
        ChatActivity.isTwi = false;
        ChatActivity.isPidgin = true;

        // Without Wi-Fi nothing is sent and the reply says why.
        onWifi(false);
        assertEquals("Make your phone then hue hub dey the wifi network top den on am",
                HueLightController.toggleLights(app, true, "Kitchen", bridge.address(), key));

        onWifi(true);
        assertEquals("Ok i on am", HueLightController.toggleLights(app, true, "Kitchen", bridge.address(), key));
        await(() -> bridge.isOn(COLOR_LAMP));
        Thread.sleep(300);
        assertFalse(bridge.isOn(WHITE_LAMP));
        assertFalse(bridge.isOn(STRIP));

        HueLightController.applyBrightness(app, "Kitchen", bridge.address(), key, "ma kanea no nhyerɛn 50%");
        await(() -> bridge.brightness(COLOR_LAMP) == 127);
        assertEquals(5, prefs.getInt(COLOR_LAMP + "Brightness", -1));
        assertEquals(254, bridge.brightness(WHITE_LAMP));

        assertEquals("Ok i off am", HueLightController.toggleLights(app, false, "Kitchen", bridge.address(), key));
        await(() -> !bridge.isOn(COLOR_LAMP));

        // "all" reaches every light, not only the first.
        ChatActivity.maxBulbCount = 1;
        HueLightController.applyBrightness(app, "all", bridge.address(), key, "ma kanea no nhyerɛn 20%");
        await(() -> bridge.brightness(COLOR_LAMP) == 51 && bridge.brightness(WHITE_LAMP) == 51 && bridge.brightness(STRIP) == 51);
    }

    @Test
    public void colourCommandSetsTheColourAndStoresItForTheList() throws Exception {
        String key = pairedKey();
        prefs.edit().putString("Living Room0", STRIP).commit();
        ChatActivity.maxBulbCount = 3;
        State red = State.builder().color(Color.of("#FF0000")).keepCurrentState();
        float[] expected = {red.getXy().get(0), red.getXy().get(1)};

        HueLightController.applyColor(app, "Living Room", "#FF0000", bridge.address(), key);
        await(() -> prefs.getInt(STRIP + "ColorR", -1) == 255);
        assertTrue(bridge.isOn(STRIP));
        assertArrayEquals(expected, bridge.xy(STRIP), 0.001f);
        assertEquals(254, bridge.brightness(STRIP));
        assertEquals(0, prefs.getInt(STRIP + "ColorG", -1));
        assertEquals(0, prefs.getInt(STRIP + "ColorB", -1));
        assertEquals(10, prefs.getInt(STRIP + "Brightness", -1));
        assertFalse(bridge.isOn(COLOR_LAMP));
    }
}
