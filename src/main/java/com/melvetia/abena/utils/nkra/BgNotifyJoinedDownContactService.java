/*
 * Runs as a started service that matches the device's phone contacts against the server and copies
 * the user's notifications into local invite records. onStartCommand starts syncContacts on a
 * worker thread. That method reads and normalizes every phone number into the parallel contacts
 * and rawNumbers lists, then calls notifyAllContacts, which sends one searchPhoneNumber request
 * per contact. Each match may add an invite record, start audio downloads for the contact's name,
 * and send a joined notice once, remembered in the notifiedContacts preference set.
 * fetchNotifications runs alongside it, and whenever ChatActivity.isActive is true the search
 * stage stops and cancels the calls held in pendingCalls.
 */
package com.melvetia.abena.utils.nkra;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.data.remote.ApiService;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.notification.NotificationResponse;
import com.melvetia.abena.social.model.notification.NotificationsItem;
import com.melvetia.abena.social.model.searchuser.SearchResponse;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.model.ContactModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.invite.InviteUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BgNotifyJoinedDownContactService extends Service {

    /**
     * Normalized contacts kept in the same order as rawNumbers, so index i in both lists describes
     * the same phone row; notifyAllContacts relies on this pairing.
     */
    ArrayList<ContactModel> contacts;
    /**
     * Unmodified numbers as read from the contacts provider, used as the key for InviteUtils
     * lookups and inserts.
     */
    ArrayList<String> rawNumbers;
    private ApiService apiService;
    SharedPreferences prefs;
    /**
     * Replaced on every successful fetchNotifications response, so it only holds the latest server
     * list.
     */
    List<NotificationsItem> notifications = new ArrayList<>();
    /**
     * Scratch state of the worker thread in syncContacts; lastNumber holds the previous cleaned
     * number so a row repeating the number just before it (rows are sorted by name) is skipped.
     */
    String normalizedNumber, lastNumber;
    /**
     * Every search call enqueued by searchContactOnServer, so all of them can be cancelled once
     * ChatActivity becomes active.
     */
    List<Call> pendingCalls = new ArrayList<>();


    /**
     * Columns requested from the phone data table; only the display name and number are read back,
     * by column index.
     */
    private static final String[] contactProjection = new String[]{
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
    };


    /**
     * Sets up the lists, the Retrofit ApiService and the default preferences before onStartCommand
     * runs, since every later step uses them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        contacts = new ArrayList<>();
        rawNumbers = new ArrayList<>();
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Cancels each recorded call so its callback reports a failure instead of acting; does nothing
     * when no call was recorded.
     */
    private void cancelPendingCalls() {
        if (pendingCalls == null || pendingCalls.size() == 0) {
            return;
        }
        try {
            for (Call call : pendingCalls) {
                call.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onStart(Intent intent, int startId) {
    }

    /**
     * Lowercases and trims the name, then downloads the full name and each whitespace-separated
     * part, e.g. "First Last" requests "first last", "first" and "last"; a single word gives one
     * request.
     */
    private void searchUsernameParts(String senderName) {
        senderName = senderName.trim().toLowerCase();
        if (senderName.contains(" ")) {
            //split the name and download each part separately
            downloadUsernameImage(senderName);
            String names[] = senderName.split("\\s+");
            for (String name : names) {
                downloadUsernameImage(name);
            }
        } else {
            downloadUsernameImage(senderName);
        }
    }

    /**
     * Both steps only start asynchronous work (a thread and an enqueued call), so the catch only
     * covers errors while starting them; START_STICKY asks the system to recreate the service if
     * it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            syncContacts();
            fetchNotifications();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Runs on a new thread because the contacts query can be slow and must not block the main
     * thread that runs onStartCommand.
     */
    private void syncContacts() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                try {

                    // Sorting by display name keeps rows for the same contact together, which the
                    // lastNumber check depends on.
                    cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contactProjection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

                    int colName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int colNumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                    int size = cursor.getCount();
                    String name;
                    String rawNumber;
                    String number;

                    // An empty cursor skips both the loop and notifyAllContacts.
                    if (size > 0) {
                        while (cursor.moveToNext()) {
                            name = cursor.getString(colName);
                            rawNumber = cursor.getString(colNumber);
                            if (rawNumber == null)
                                continue;
                            // Strips spaces, dashes and slashes, e.g. "+233 24-123-4567" becomes
                            // "+233241234567".
                            number = rawNumber.replace(" ", "");
                            if (number.contains("-"))
                                number = number.replaceAll("-", "");
                            if (number.contains("/"))
                                number = number.replace("/", "");
                            number = number.replaceAll("\\s+", "");

                            // Empty numbers and a repeat of the previous row's number are skipped;
                            // numbers shorter than nine characters are dropped, and so is any raw
                            // number that already has an invite record (count other than 0).
                            if (number != null && !number.isEmpty() && !number.equals(lastNumber)) {
                                //remember the last number
                                lastNumber = number;
                                //ignore short numbers
                                if (number.length() >= 9) {
                                    int count = InviteUtils.countInvitesByName(BgNotifyJoinedDownContactService.this, rawNumber);
                                    if (count == 0) {
                                        normalizedNumber = number;
                                        // Numbers starting 233, +233 or 00233 are brought to the
                                        // 00233 form and then have that prefix removed:
                                        // "+233241234567" becomes "00233241234567" and then
                                        // "241234567".
                                        if (normalizedNumber.startsWith("00233") || normalizedNumber.startsWith("233") || number.startsWith("+233")) {
                                            if (number.startsWith("233")) {
                                                normalizedNumber = "00" + number;
                                            } else if (number.startsWith("+233")) {
                                                normalizedNumber = "00" + number.replace("+", "");
                                            }

                                            if (normalizedNumber.contains("00233")) {
                                                normalizedNumber = normalizedNumber.replace("00233", "");
                                            }
                                        }
                                        // One leading 0 (but not 00) is dropped, so "0241234567"
                                        // also becomes "241234567" and both forms give the same
                                        // key.
                                        if (normalizedNumber.startsWith("0") && !normalizedNumber.startsWith("00")) {
                                            normalizedNumber = normalizedNumber.replaceFirst("0", "");
                                        }
                                        // Any other + prefix becomes 00 and the 00 is then
                                        // stripped, e.g. "+447911123456" becomes "447911123456".
                                        if (normalizedNumber.startsWith("+")) {
                                            normalizedNumber = normalizedNumber.replace("+", "00");
                                        }
                                        if (normalizedNumber.startsWith("00")) {
                                            normalizedNumber = normalizedNumber.replaceFirst("00", "");
                                        }
                                        // The normalized number is stored in contacts and the raw
                                        // number in rawNumbers in the same step, keeping the two
                                        // lists aligned.
                                        ContactModel contact = new ContactModel();
                                        contact.setName(name);
                                        contact.setNumber(normalizedNumber);
                                        lastNumber = number;
                                        contacts.add(contact);
                                        rawNumbers.add(rawNumber);
                                    }
                                }
                            }
                        }
                        // Called once, after the whole cursor has been read, so every collected
                        // contact is searched in one pass.
                        notifyAllContacts();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    AppUtils.closeQuietly(cursor);
                }
            }
        }).start();
    }

    /**
     * Sends a performAction request with action code "5" from the current user to the matched
     * user; onResponse fires for any HTTP reply, so the number is recorded even on an error
     * status, while a network failure records nothing.
     */
    private void notifyContactJoined(String recipientTokenId, String phoneNumber) {
        ProfileActivity.PerformAction performAction = new ProfileActivity.PerformAction("5", FirebaseAuth.getInstance().getUid(), recipientTokenId, null, null, null);
        apiService.performAction(performAction).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                //store the notified number in prefs so as to avoid notifying it again
                SharedPreferences.Editor editor = prefs.edit();
                // Reads the set of numbers already notified, or starts a new one when the key is
                // absent.
                Set<String> notifiedContacts = prefs.getStringSet("notifiedContacts", null);
                if (notifiedContacts == null) {
                    notifiedContacts = new HashSet<>();
                } else {
                    // the set returned by the prefs must not be modified in place
                    notifiedContacts = new HashSet<>(notifiedContacts);
                }

                notifiedContacts.add(phoneNumber);
                editor.putStringSet("notifiedContacts", notifiedContacts);
                // commit writes synchronously, so a later search in the same run sees the updated
                // set.
                editor.commit();
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Stops before sending anything while ChatActivity is active; otherwise pairs each contact
     * with its raw number by index and searches it.
     */
    private void notifyAllContacts() {
        if (ChatActivity.isActive) {
            return;
        }
        for (int i = 0; i < contacts.size(); i++) {
            String phoneNumber = contacts.get(i).getNumber();
            String rawNumber = rawNumbers.get(i);
            String name = contacts.get(i).getName();
            searchContactOnServer(phoneNumber, rawNumber, name);
        }
    }

    /**
     * Repeats the active-chat check per contact and skips normalized numbers shorter than nine
     * characters, which the normalization can produce from longer raw numbers.
     */
    private void searchContactOnServer(String phoneNumber, String rawNumber, String name) {
        if (ChatActivity.isActive) {
            return;
        }
        if (phoneNumber.length() < 9)
            return;

        Map<String, String> data = new HashMap<>();
        data.put("keyword", phoneNumber);
        // The normalized number is sent as the search keyword, so matching depends on the server
        // storing numbers in the same form.
        retrofit2.Call<SearchResponse> noteCall = apiService.searchPhoneNumber(data);
        // Recorded before enqueueing so cancelPendingCalls can reach it even before it completes.
        pendingCalls.add(noteCall);

        noteCall.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(retrofit2.Call<SearchResponse> call, Response<SearchResponse> response) {
                // If the user entered a chat meanwhile, this reply is dropped and every
                // outstanding search is cancelled.
                if (ChatActivity.isActive) {
                    cancelPendingCalls();
                    return;
                }
                // Only the first returned user is used.
                if (response.isSuccessful() && response.body().getUser().size() != 0) {
                    try {
                        String recipientId = response.body().getUser().get(0).getUid();

                        // An invite record is inserted only when the match is not the current user
                        // and the raw number has none yet; the name-part downloads below then
                        // start for every match, including the current user.
                        if (!FirebaseAuth.getInstance().getUid().equals(recipientId)
                                && InviteUtils.countInvitesByName(BgNotifyJoinedDownContactService.this, rawNumber) == 0) {
                            InviteUtils.insertRecord(BgNotifyJoinedDownContactService.this, response.body().getUser().get(0).getUid(), name, rawNumber, response.body().getUser().get(0).getProfileUrl());
                        }

                        //download friends image
                        searchUsernameParts(name);


                        // Matching the current user's own number never sends a notice.
                        if (FirebaseAuth.getInstance().getUid().equals(recipientId)) {
                            return;
                        }

                        // Compares against the normalized number, the same value
                        // notifyContactJoined stores, so each number is notified at most once
                        // across runs.
                        Set<String> notifiedContacts = prefs.getStringSet("notifiedContacts", null);
                        boolean isNotified = false;
                        if (notifiedContacts != null) {
                            for (String number : notifiedContacts) {
                                if (number.equals(phoneNumber)) {
                                    isNotified = true;
                                    break;
                                }
                            }
                        }
                        if (isNotified)
                            return;

                        notifyContactJoined(recipientId, phoneNumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<SearchResponse> call, Throwable t) {
            }
        });

    }

    /**
     * Skips names already cached per AppUtils.hasOggFile; otherwise asks the server for the file
     * URL for this name and passes it to AppUtils.downloadAudioFile saved under the same name.
     */
    public void downloadUsernameImage(String name) {
        boolean isCached = AppUtils.hasOggFile(BgNotifyJoinedDownContactService.this, name);
        if (isCached) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("username", name);
        retrofit2.Call<GeneralResponse> call = apiService.getUsernameUrl(data);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(retrofit2.Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    String imageUrl = response.body().getUrl();
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        // Share links containing "?dl=0" are switched to "?dl=1" so the URL points
                        // to the file itself rather than a preview page.
                        if (imageUrl.contains("dropbox")) {
                            if (imageUrl.contains("?dl=0")) {
                                imageUrl = imageUrl.replace("?dl=0", "?dl=1");
                            }
                        }
                        //Since usernames can have spaces, remove those spaces to be able to load the url
                        if (imageUrl.contains(" ")) {
                            imageUrl = imageUrl.replaceAll("\\s+", "");
                        }

                        // Uses the application context so the download does not hold on to the
                        // service.
                        Context context = getApplicationContext();
                        AppUtils.downloadAudioFile(context, imageUrl, name);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GeneralResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Gets the current user's notifications and, for each whose sender name matches an invite
     * record with a phone number, calls InviteUtils.updateInvite when
     * InviteUtils.countInvitesByEmail returns 0 for the sender id.
     */
    public void fetchNotifications() {
        Call<NotificationResponse> noteCall = apiService.getNkras(FirebaseAuth.getInstance().getUid());
        noteCall.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, retrofit2.Response<NotificationResponse> response) {
                if (response.isSuccessful()) {
                    // The list is cleared before filling, so items from an earlier reply never mix
                    // with the new ones.
                    notifications.clear();
                    notifications.addAll(response.body().getNotifications());
                    if (notifications.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < notifications.size(); i++) {
                        String senderId = notifications.get(i).getNid();
                        String unreadCount = notifications.get(i).getUnread();
                        String senderName = notifications.get(i).getNotificationFrom();
                        // The same sender-name lookup returns the stored number when the flag is
                        // true and the avatar field when it is false.
                        String senderNumber = InviteUtils.getInviteField(BgNotifyJoinedDownContactService.this, senderName, true);
                        String senderAvi = InviteUtils.getInviteField(BgNotifyJoinedDownContactService.this, senderName, false);
                        String profileUrl = notifications.get(i).getProfileUrl();
                        String message = notifications.get(i).getMessage();
                        String time = notifications.get(i).getNotificationTime();
                        // A missing or empty message is replaced by the fixed joined text before
                        // it is stored.
                        if (message == null || message.isEmpty()) {
                            message = "has joined Nkra!\nWobetumi de nkra ak\u0254ma no";
                        }

                        // Notifications from senders with no matching invite record (null number)
                        // are ignored.
                        if (senderNumber != null) {
                            int count = InviteUtils.countInvitesByEmail(BgNotifyJoinedDownContactService.this, senderId);
                            if (count == 0) {
                                InviteUtils.updateInvite(BgNotifyJoinedDownContactService.this, senderId, senderName, senderNumber, senderAvi, profileUrl, message, time, unreadCount);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
            }
        });
    }
}
