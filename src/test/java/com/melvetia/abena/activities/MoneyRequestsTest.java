package com.melvetia.abena.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.USSDService;
import com.melvetia.abena.utils.speeddial.SpeedContacts;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import avatar.ChatItemView;
import avatar.RecordingEntry;

@RunWith(RobolectricTestRunner.class)
public class MoneyRequestsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private USSDService service;
    private ChatActivity chat;

    /** The phone's contacts: one phone row, Kwesi Mensah. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection != null ? projection : new String[]{Phone.NUMBER, Phone.DISPLAY_NAME, Phone.PHOTO_URI, Phone.CONTACT_ID};
            Map<String, Object> kwesi = new HashMap<>();
            kwesi.put(Phone.NUMBER, "024 412 3456");
            kwesi.put(Phone.DISPLAY_NAME, "Kwesi Mensah");
            kwesi.put(Phone.CONTACT_ID, "7");
            MatrixCursor c = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = kwesi.get(columns[i]);
            c.addRow(row);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        prefs.edit().putBoolean("prefOnBoard", false).putInt("prefLang", 1).commit();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS);
        ussdPhone(app);
        MoneyRequests.reset();
        // The chat speaks its replies: every clip plays for 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        service = Robolectric.setupService(USSDService.class);
        chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertEquals(chat, USSDService.callback);
    }

    private void send(String text) {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.send).performClick();
    }

    private String last() {
        int n = chat.chatList.getAdapter().getCount();
        return ((ChatItemView) chat.chatList.getAdapter().getItem(n - 1)).getTitle();
    }

    private String shownSince(int from) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < chat.chatList.getAdapter().getCount(); i++) {
            sb.append(((ChatItemView) chat.chatList.getAdapter().getItem(i)).getTitle()).append('\n');
        }
        return sb.toString();
    }

    private String dialled() {
        Intent i = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, i.getAction());
        return i.getDataString();
    }

    /** A phone with a ready GSM SIM and the app's USSD service switched on in its accessibility settings. */
    public static void ussdPhone(Context app) {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.melvetia.abena/com.melvetia.abena.utils.USSDService");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
    }

    private void reply(String text) {
        reply(service, text);
    }

    /** A closing dialog of the carrier, as the phone app hands it to the service: text and an OK button. */
    public static void reply(USSDService service, String text) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.phone");
        event.setClassName("android.app.AlertDialog");
        event.getText().add(text);
        event.getText().add("OK");
        service.onAccessibilityEvent(event);
    }

    /** A carrier dialog with an input field and Send; returns what the service typed, or null. */
    private String prompt(String text) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setClassName("android.app.AlertDialog");
        AccessibilityNodeInfo message = AccessibilityNodeInfo.obtain();
        message.setClassName("android.widget.TextView");
        message.setText(text);
        AccessibilityNodeInfo input = AccessibilityNodeInfo.obtain();
        input.setClassName("android.widget.EditText");
        input.setEditable(true);
        AccessibilityNodeInfo sendButton = AccessibilityNodeInfo.obtain();
        sendButton.setClassName("android.widget.Button");
        sendButton.setText("Send");
        sendButton.setClickable(true);
        ShadowAccessibilityNodeInfo shadowRoot = Shadow.extract(root);
        shadowRoot.addChild(message);
        shadowRoot.addChild(input);
        shadowRoot.addChild(sendButton);
        // Nodes handed to a service are sealed, as on a device.
        for (AccessibilityNodeInfo node : new AccessibilityNodeInfo[]{root, message, input, sendButton}) {
            ReflectionHelpers.callInstanceMethod(node, "setSealed", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.phone");
        event.setClassName("android.app.AlertDialog");
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(message);
        service.onAccessibilityEvent(event);
        for (Pair<Integer, Bundle> action : ((ShadowAccessibilityNodeInfo) Shadow.extract(input)).getPerformedActionsWithArgs()) {
            if (action.first == AccessibilityNodeInfo.ACTION_SET_TEXT) {
                assertTrue(((ShadowAccessibilityNodeInfo) Shadow.extract(sendButton)).getPerformedActions()
                        .contains(AccessibilityNodeInfo.ACTION_CLICK));
                return action.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString();
            }
        }
        return null;
    }

    @Test
    public void balanceRequestReadsEachCarriersReply() {
        send("Check ma credit");
        assertEquals("tel:*124%23", dialled());
        reply("Your A/C is GHS 12.50. Internet Bundle: 850MB");
        assertEquals("Your MTN credit be <b>GH\u00a2 12.50</b> and your internet data wey remain be <b>850MB</b>", last());
        assertEquals("mtn", prefs.getString("sim", null));

        send("How muchey credit aget?");
        assertEquals("tel:*124%23", dialled());
        reply("Main AC: GHC 5.20. Data: 2GB 300MB");
        assertTrue(last().contains("Telecel credit be <b>GH\u00a2 5.20</b>") && last().contains("<b>2GB 300MB</b>"));
        assertEquals("telecel", prefs.getString("sim", null));

        send("Check ma credit gimme");
        assertEquals("tel:*124%23", dialled());
        reply("Your balance is GHS 3.05");
        assertEquals("Your AirtelTigo(AT) credit be <b>GH\u00a2 3.05</b>", last());
        assertEquals("airtelTigo", prefs.getString("sim", null));
        // AirtelTigo's data balance has its own code.
        send("Check ma data");
        assertEquals("tel:*504%23", dialled());
    }

    private void buyAirtime() {
        send("Buy credit gimme");
        assertEquals("Abeg how muchee credit you wan buy?", last());
        send("five cedis fifty pesewas");
        assertTrue(last().contains("GH\u00a2 5.50"));
        assertNull("nothing is dialled before the yes", shadowOf(chat).getNextStartedActivity());
        send("yes");
        assertEquals("tel:*170%23", dialled());
        assertEquals("3", prompt("MTN MoMo\n1) Transfer Money\n2) MoMoPay & Pay Bill\n3) Airtime & Bundles\n4) Allow Cash Out"));
        assertEquals("1", prompt("Airtime & Bundles\n1) Airtime\n2) Internet Bundles"));
        assertEquals("1", prompt("Buy for\n1) Self\n2) Other Number"));
        assertEquals("5.50", prompt("Enter amount"));
        // The PIN is the user's to type: the dialog is shown in the chat.
        assertNull(prompt("Enter MM PIN to buy GHS 5.50 airtime"));
        assertEquals("Enter MM PIN to buy GHS 5.50 airtime", last());
    }

    @Test
    public void airtimeForASpokenAmountWalksTheMtnMenu() {
        prefs.edit().putString("sim", "mtn").commit();
        buyAirtime();
        int from = chat.chatList.getAdapter().getCount();
        reply("You have bought GHS 5.50 airtime. Transaction ID: 1234");
        assertTrue(shownSince(from).startsWith("Ebi done! \nYou have bought GHS 5.50 airtime"));
        assertNull(USSDService.currentAction);

        buyAirtime();
        reply("Transaction failed. Insufficient funds in your wallet");
        assertEquals("Your money no reach for this one. Top up and try again", last());
    }

    @Test
    public void transferCollectsANumberSaidDigitByDigitAndConfirmsIt() {
        prefs.edit().putString("sim", "mtn").commit();
        send("Send MOMO");
        assertTrue(last().contains("say the number"));
        assertEquals(ChatActivity.MentionState.mentionNumbers, ChatActivity.mentionState);
        send("zero two four four one two");
        assertEquals("<b>024412</b>... carry on", last());
        send("three four five six");
        assertNull(ChatActivity.mentionState);
        assertEquals("0244123456", ChatActivity.phoneNumber);
        assertEquals(USSDService.Network.MTN, USSDService.network);
        assertEquals("How muche money you want transfer?", last());
        send("ten cedis");
        assertEquals("Make I send <b>GH\u00a2 10.00</b> go <b>0244123456 (MTN)</b>? Say yes or no", last());
        assertNull("nothing is dialled before the yes", shadowOf(chat).getNextStartedActivity());
        send("yes");
        assertEquals("tel:*170%23", dialled());
        assertEquals("1", prompt("1) Transfer Money\n2) MoMoPay & Pay Bill\n3) Airtime & Bundles"));
        assertEquals("1", prompt("1) MoMo User\n2) Non MoMo User\n5) Other Networks"));
        assertEquals("0244123456", prompt("Enter mobile number"));
        assertEquals("10.00", prompt("Enter amount"));
        assertEquals("Abena", prompt("Enter reference"));
        int from = chat.chatList.getAdapter().getCount();
        reply("Payment made for GHS 10.00 to KWESI MENSAH. Current Balance: GHS 40.00");
        assertTrue(shownSince(from).contains("Ebi done!") && last().startsWith("Payment made for GHS 10.00"));

        // A wrong number is said again; "no" at the question sends nothing.
        send("Send MOMO");
        send("one two three four five six seven eight nine zero");
        assertTrue(last().contains("no be Ghana phone number"));
        send("0201234567");
        send("5");
        send("no");
        assertEquals("Okay, I no go do am", last());
        assertNull(shadowOf(chat).getNextStartedActivity());

        // A number in the request is no amount, and "ok" inside a word is no yes.
        send("Send MOMO to 0244123456");
        send("0244123456");
        assertEquals("How muche money you want transfer?", last());
        send("ten cedis");
        send("let me look first");
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void speedDialIsSavedAndCallByNameDialsIt() {
        send("call Kwesi");
        assertEquals("Before you go fit make call, you for add your contacts", last());
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(SpeedContacts.class.getName(), open.getComponent().getClassName());

        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        SpeedContacts speed = Robolectric.buildActivity(SpeedContacts.class, open).setup().get();
        ListView list = speed.findViewById(R.id.speed_list);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Call Kwesi".equals(((RecordingEntry) list.getAdapter().getItem(i)).getFileName())) row = i;
        }
        list.performItemClick(null, row, row);
        Intent pick = shadowOf(speed).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(speed).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1")));
        assertEquals("0244123456", ((RecordingEntry) list.getAdapter().getItem(row)).getDetails());
        assertTrue(prefs.getBoolean("prefHasSpeedDial", false));

        send("call Kwesi");
        assertEquals("Adey Call Kwesi", last());
        assertEquals("tel:0244123456", dialled());

        // Names with no number get the code's answer, and nothing is dialled.
        send("call Yaw");
        assertEquals("Yaw no get any number, add ein contact number make i call am give you", last());
        send("call Zorro");
        assertEquals("Zorro no get any number, add ein contact number make i call am give you", last());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }
}
