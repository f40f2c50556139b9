package com.melvetia.abena.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.SeekBar;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.Apps;
import com.melvetia.abena.utils.ChatMiniActionsDialog;
import com.melvetia.abena.utils.Volume;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.database.ChatDao;
import avatar.ChatItemView;
import translate.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void onboarded() {
        prefs.edit().putBoolean("prefOnBoard", false).putInt("prefLang", 0).commit();
    }

    @After
    public void noHost() {
        System.clearProperty("abena.translateHost");
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.send).performClick();
    }

    private static List<String> shown(ChatActivity chat) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chat.chatList.getAdapter().getCount(); i++) {
            texts.add(((ChatItemView) chat.chatList.getAdapter().getItem(i)).getTitle());
        }
        return texts;
    }

    private List<String> stored() {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        Cursor cursor = dao.getAllChats();
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) rows.add(cursor.getString(2));
        cursor.close();
        dao.close();
        return rows;
    }

    /** Runs the main looper until the chat shows a message containing text. */
    private static String awaitMessage(ChatActivity chat, String text) throws InterruptedException {
        // Idles often: the task's "Translating..." placeholder must reach the screen before the
        // answer does, as it does on a device whose main thread runs on its own.
        for (int i = 0; i < 20000; i++) {
            ShadowLooper.idleMainLooper();
            for (String shown : shown(chat)) if (shown.contains(text)) return shown;
            Thread.sleep(1);
        }
        throw new AssertionError("not shown: " + text + " in " + shown(chat));
    }

    @Test
    public void typedMessageIsStoredAndShownAfterARestart() {
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class).setup();
        send(first.get(), "Me ho yε");
        assertEquals("Me ho yε", stored().get(0));
        assertEquals(2, stored().size()); // with Abena's reply
        first.pause().stop().destroy();

        ChatActivity again = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertEquals(stored(), shown(again));
        assertEquals("Me ho yε", shown(again).get(0));
    }

    @Test
    public void appsPickArrivesAsARequestAndCancelReturnsTheColour() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        chat.findViewById(R.id.apps_button).performClick();
        Intent toApps = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Apps.class.getName(), toApps.getComponent().getClassName());

        // Created without a layout pass: the panel's grid needs the Calibri.ttf asset to draw.
        Apps apps = Robolectric.buildActivity(Apps.class, toApps).create().get();
        apps.onSectionChosen("Translate Twi/English");
        shadowOf(chat).receiveResult(toApps, Activity.RESULT_OK, shadowOf(apps).getResultIntent());
        assertEquals("Translate Twi/English", stored().get(0));
        assertTrue(chat.translateMode);

        Apps cancelled = Robolectric.buildActivity(Apps.class, new Intent(context, Apps.class)).create().get();
        cancelled.findViewById(R.id.cancel).performClick();
        assertEquals("yellow", shadowOf(cancelled).getResultIntent().getStringExtra("color"));
        assertFalse(shadowOf(cancelled).getResultIntent().hasExtra("appAction"));
    }

    @Test
    public void translationShowsTheServersAnswerCountsAndLocksPastTheFreeLimit() throws Exception {
        System.setProperty("abena.translateHost", TranslateServer.start());
        // The request carries the app's signing certificate, which an installed app always has.
        SigningInfo signing = new SigningInfo();
        ShadowSigningInfo shadowSigning = Shadow.extract(signing);
        shadowSigning.setSignatures(new Signature[]{new Signature("3082")});
        shadowSigning.setPastSigningCertificates(new Signature[]{new Signature("3082")});
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signingInfo = signing;
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        chat.setTranslateMode(true);
        send(chat, "Good morning my friend");
        // The main thread is busy until the answer is in; the answer still shows.
        for (int i = 0; i < 100 && prefs.getInt("freeTranslateCounter", 0) == 0; i++) Thread.sleep(20);
        assertTrue(awaitMessage(chat, "Twi:").contains("Papa anɔpa me adamfo"));
        assertEquals(1, prefs.getInt("freeTranslateCounter", 0));

        // At 50 the next success still shows, then locks.
        prefs.edit().putInt("freeTranslateCounter", 50).commit();
        send(chat, "water");
        for (int i = 0; i < 400 && !prefs.getBoolean("isLockTranslate", false); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(prefs.getBoolean("isLockTranslate", false));

        chat.findViewById(R.id.swap_direction).performClick();
        send(chat, "nsuo");
        awaitMessage(chat, "used all your free translations");
        assertFalse(shown(chat).toString().contains("English:"));
    }

    private Intent miniAction(ChatActivity chat, int position, int buttonId) {
        chat.openMiniActions(position);
        Intent toDialog = shadowOf(chat).getNextStartedActivityForResult().intent;
        ChatMiniActionsDialog dialog = Robolectric.buildActivity(ChatMiniActionsDialog.class, toDialog).setup().get();
        dialog.findViewById(buttonId).performClick();
        shadowOf(chat).receiveResult(toDialog, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        return shadowOf(chat).getNextStartedActivity();
    }

    @Test
    public void miniDialogActionsWorkOnAStoredMessage() {
        ChatDao dao = new ChatDao(context);
        dao.insertChat("me", "Ɛkɔm de me", "2024-01-02 08:00:00", "text", null);
        dao.insertChat("Abena", "Bɔkɔɔ", "2024-01-02 08:00:01", "text", null);
        dao.insertChat("me", "Daabi", "2024-01-02 08:00:02", "text", null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();

        miniAction(chat, 0, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Ɛkɔm de me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Intent share = miniAction(chat, 0, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        Intent report = miniAction(chat, 1, R.id.report);
        Intent mail = report.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Bɔkɔɔ"));

        miniAction(chat, 1, R.id.download);
        File saved = new File(com.melvetia.abena.utils.AppUtils.getStorageDirectory(chat, "Abena/Downloads"), "abena-20240102080001.txt");
        assertTrue(saved.isFile());

        miniAction(chat, 1, R.id.delete);
        assertEquals("[Ɛkɔm de me, Daabi]", stored().toString());
        assertEquals(stored(), shown(chat));

        miniAction(chat, 0, R.id.clear_chat);
        assertTrue(stored().isEmpty());
        assertTrue(shown(chat).isEmpty());
    }

    @Test
    public void volumeIsStored() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        chat.findViewById(R.id.volume_button).performClick();
        Intent toVolume = shadowOf(chat).getNextStartedActivity();
        Volume volume = Robolectric.buildActivity(Volume.class, toVolume).setup().get();
        ((SeekBar) volume.findViewById(R.id.seek_bar)).setProgress(7);
        volume.findViewById(R.id.ok).performClick();
        assertEquals(0.7f, prefs.getFloat("volume", 0f), 0.001f);
    }

    @Test
    public void notificationExtrasRunTheTimerAndSnoozeCode() {
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(ChatActivity.class,
                new Intent(context, ChatActivity.class).putExtra("addMinTimer", "")).setup();
        assertTrue(prefs.getLong("timer", -1) >= before + 60 * 1000);

        Robolectric.buildActivity(ChatActivity.class,
                new Intent(context, ChatActivity.class).putExtra("dismissTimer", "")).setup();
        assertEquals(-1, prefs.getLong("timer", 0));

        ActivityController<ChatActivity> snoozed = Robolectric.buildActivity(ChatActivity.class,
                new Intent(context, ChatActivity.class).putExtra("snoozeAlarm", "")).setup();
        assertTrue(prefs.getLong("alarmSnoozeTimer", -1) >= before + 5 * 60 * 1000);
        assertNotNull(shadowOf((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // Turning the phone recreates the chat without snoozing again.
        snoozed.recreate();
        assertEquals(1, java.util.Collections.frequency(stored(), "Alarm snoozed for 5 minutes"));
    }
}
