package com.melvetia.abena.utils.nkra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.provider.FirebaseInitProvider;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.homepage.friends.AbenaVerseFriendsActivity;
import com.melvetia.abena.utils.SendMessageActivity;
import com.melvetia.abena.utils.model.ContactModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import api.ApiServer;
import api.MessageRoutes;
import avatar.ChatItemView;
import avatar.RecordingEntry;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    // The repositories keep the first API service they get, so one stand-in serves every test.
    static ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = ApiServer.shared();
            server.messages.addUser("me", "ama", "+233 24 111 2222");
            server.messages.addUser("kofi", "kofi", "0241234567");
        }
        System.setProperty("abena.apiBaseUrl", server.baseUrl());
        FirebaseAuth.signInForRun("me", "ama@example.com", "Ama", "+233241112222");
        ChatActivity.isActive = false;
        // Android starts the app's FirebaseInitProvider before anything else runs; Robolectric doesn't.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melvetia.abena.firebaseinitprovider");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void onboardingStoresTheHandleAndOpensTheFriendsScreen() throws Exception {
        NkraOnBoard onBoard = Robolectric.buildActivity(NkraOnBoard.class).setup().get();
        onBoard.findViewById(R.id.btn_get_started).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Ama Serwaa");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(onBoard).peekNextStartedActivity() != null);

        assertEquals("amaserwaa", prefs.getString("handle", null));
        assertEquals(false, prefs.getBoolean("isOnBoardNkra", true));
        assertEquals("amaserwaa", server.messages.handleOf("me"));
        Intent next = shadowOf(onBoard).getNextStartedActivity();
        assertEquals(AbenaVerseFriendsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isNkra", false));
    }

    /** Opens the message screen for a contact. */
    private SendMessageActivity messageScreen(String name, String number) {
        ContactModel contact = new ContactModel();
        contact.setName(name);
        contact.setNumber(number);
        return Robolectric.buildActivity(SendMessageActivity.class,
                new Intent(context, SendMessageActivity.class).putExtra("contact", contact)).setup().get();
    }

    /** Opens the message screen for a contact; the signed-in user logs in at once. */
    private SendMessageActivity signedInMessageScreen(String name, String number) throws Exception {
        SendMessageActivity screen = messageScreen(name, number);
        waitFor(() -> "me".equals(prefs.getString("user:id", null)));
        assertEquals("+233241112222", prefs.getString("phone", null));
        return screen;
    }

    @Test
    public void aMessageToAUserLandsInTheirInbox() throws Exception {
        SendMessageActivity screen = signedInMessageScreen("Kofi", "024 123 4567");
        int before = server.messages.inboxOf("kofi").size();
        screen.findViewById(R.id.send_button).performClick();
        waitFor(() -> "Message sent!".equals(ShadowToast.getTextOfLatestToast()));

        List<Map<String, Object>> inbox = server.messages.inboxOf("kofi");
        assertEquals(before + 1, inbox.size());
        assertEquals("me", inbox.get(0).get("notificationFrom"));
        assertEquals("message", inbox.get(0).get("message"));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        // The outbox lists it.
        ListView outbox = Robolectric.buildActivity(NkraOutbox.class).setup().get().findViewById(R.id.nkra_list);
        assertEquals(1, outbox.getAdapter().getCount());
        assertEquals("Kofi: message", ((RecordingEntry) outbox.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void aSendWithNobodySignedInAsksForTheSignIn() {
        FirebaseAuth.signInForRun(null, null, null);
        SendMessageActivity screen = messageScreen("Kofi", "024 123 4567");
        ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(666, signIn.requestCode);
    }

    @Test
    public void aContactWhoIsNoUserGetsTheSmsInvite() throws Exception {
        SendMessageActivity screen = signedInMessageScreen("Yaw", "0205551234");
        screen.findViewById(R.id.send_button).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent invite = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, invite.getAction());
        assertEquals("smsto:0205551234", invite.getData().toString());
        assertTrue(invite.getStringExtra("sms_body").contains("play.google.com"));
    }

    @Test
    public void signInWithoutAPhoneNumberFails() throws Exception {
        FirebaseAuth.signInForRun("me", "ama@example.com", "Ama", null);
        SendMessageActivity screen = Robolectric.buildActivity(SendMessageActivity.class).setup().get();
        waitFor(screen::isFinishing);
        assertEquals("Sign  in failed", ShadowToast.getTextOfLatestToast());
    }

    /** The phone's contacts: Kofi (a user), Yaw (not one) and the user's own number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, "Ama", "+233 24 111 2222"});
            cursor.addRow(new Object[]{2, "Kofi", "024-123 4567"});
            cursor.addRow(new Object[]{3, "Yaw", "020 555 1234"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theContactSyncTellsEachJoinedNumberOnce() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        for (int run = 0; run < 2; run++) {
            Robolectric.buildService(BgNotifyJoinedDownContactService.class).create().startCommand(0, run + 1);
            waitFor(() -> prefs.getStringSet("notifiedContacts", null) != null);
            Thread.sleep(300);
        }
        assertEquals(1, server.messages.joinedNotices("me", "kofi"));
        assertEquals(0, server.messages.joinedNotices("me", "me"));
        assertEquals(Set.of("241234567"), prefs.getStringSet("notifiedContacts", null));
        // Kofi is stored as a Nkra contact, shown in the inbox.
        NkraInbox inbox = Robolectric.buildActivity(NkraInbox.class).setup().get();
        ListView list = inbox.findViewById(R.id.nkra_list);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        Intent open = shadowOf(inbox).getNextStartedActivity();
        assertEquals(SendMessageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Kofi", ((ContactModel) open.getParcelableExtra("contact")).getName());
    }

    private ChatActivity chat(int lang) {
        prefs.edit().putBoolean("prefOnBoard", false).putInt("prefLang", lang).commit();
        return Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    private String ask(ChatActivity chat, String text) throws InterruptedException {
        ListView list = chat.findViewById(R.id.chat_list);
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.send).performClick();
        String[] reply = new String[1];
        waitFor(() -> {
            ChatItemView last = (ChatItemView) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
            reply[0] = last.getTitle();
            return reply[0] != null && reply[0].contains("OpenWeatherApi");
        });
        return reply[0];
    }

    @Test
    public void aWeatherRequestForTodayGivesTodaysWeather() throws Exception {
        String reply = ask(chat(0), "Abena, ɛndɛ nsuo bɛ tɔ?");
        String today = MessageRoutes.condition(5.6037, -0.1870, LocalDate.now(ZoneOffset.UTC));
        String todayPart = reply.substring(0, reply.indexOf("Ɔkyena (Tomorrow)"));
        assertTrue(reply, todayPart.contains(today.contains("Rain") ? "<b>Nsu bɛtɔ</b>" : "<b>Nsu rentɔ</b>"));
    }

    @Test
    public void aWeatherRequestForTomorrowGivesTomorrowsWeather() throws Exception {
        String reply = ask(chat(1), "Morrow ego rain?");
        String tomorrow = MessageRoutes.condition(5.6037, -0.1870, LocalDate.now(ZoneOffset.UTC).plusDays(1));
        String tomorrowPart = reply.substring(reply.indexOf("--- Tomorrow ---"));
        assertTrue(reply, tomorrowPart.contains(tomorrow.contains("Rain") ? "<b>Moro</b> ego rain" : "<b>Moro</b> eno go rain"));
    }
}
