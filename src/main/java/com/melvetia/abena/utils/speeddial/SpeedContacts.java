package com.melvetia.abena.utils.speeddial;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.contacts.ui.TermAdapter;
import app.contacts.ui.TermTable;
import app.database.ChatDao;
import avatar.RecordingEntry;

/**
 * The voice speed dial: the call terms of TermTable ("Call Kwesi", "Frɛ me Papa", ...) in the chat's
 * language, each with the number stored for it. Tapping a term picks a phone contact for it, which
 * is stored in the speeddial table under the term, so "call Kwesi" in the chat dials it; a long
 * press removes the term's number. Category headers ("Family", "Day Names", ...) are not terms.
 */
public class SpeedContacts extends Activity {

    /** Permission request for reading the contacts, and the contact pick. */
    static final int REQUEST_CONTACTS = 3, PICK_CONTACT = 4;
    /** The headers of TermTable, the same in both languages. */
    static final String[] CATEGORIES = {"Family", "Day Names", "Friends/Nicknames", "Grandparents",
            "Relationship", "Profession"};

    final List<RecordingEntry> terms = new ArrayList<>();
    TermAdapter adapter;
    /** The term a contact is being picked for. */
    String pickingTerm;

    /** True for a TermTable category header, which has no number of its own. */
    public static boolean isCategory(String label) {
        for (String category : CATEGORIES) {
            if (category.equals(label)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_contacts);
        ListView list = (ListView) findViewById(R.id.speed_list);
        adapter = new TermAdapter(this, terms, true);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String term = terms.get(position).getFileName();
            if (isCategory(term)) {
                return;
            }
            pickingTerm = term;
            pickContact();
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            String number = terms.get(position).getDetails();
            if (number.isEmpty()) {
                return false;
            }
            // AppUtils.insertEntry removes the speed-dial rows of a number.
            AppUtils.insertEntry(this, number);
            loadTerms();
            return true;
        });
        loadTerms();
    }

    /** The terms with the number stored for each ("" when none). */
    void loadTerms() {
        terms.clear();
        int count = TermTable.twiTerms.length;
        for (int i = 0; i < count; i++) {
            String term = TermTable.getTerm(i);
            if (term.isEmpty()) {
                continue;
            }
            boolean saved = !isCategory(term) && AppUtils.countMatches(this, term) > 0;
            terms.add(new RecordingEntry(term, saved ? AppUtils.getCachedValue(this, term) : ""));
        }
        adapter.notifyDataSetChanged();
    }

    /** Reading the contacts needs READ_CONTACTS; the pick goes on once it is granted. */
    void pickContact() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
            return;
        }
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                PICK_CONTACT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && pickingTerm != null) {
            pickContact();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_CONTACT || resultCode != RESULT_OK || data == null || data.getData() == null
                || pickingTerm == null) {
            return;
        }
        saveContact(pickingTerm, data.getData());
    }

    /** Stores the picked phone row under the term and marks that a speed dial exists. */
    void saveContact(String term, Uri contact) {
        String[] columns = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
        try (Cursor cursor = getContentResolver().query(contact, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst() || cursor.getString(0) == null) {
                Toast.makeText(this, R.string.speed_dial_no_number, Toast.LENGTH_SHORT).show();
                return;
            }
            String number = AppUtils.normalizePhoneNumber(cursor.getString(0));
            new ChatDao(this).insertSpeedDial(term, cursor.getString(1), "", number, cursor.getString(2),
                    cursor.getString(3));
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("prefHasSpeedDial", true).commit();
            Toast.makeText(this, getString(R.string.speed_dial_saved, term), Toast.LENGTH_SHORT).show();
        }
        loadTerms();
    }
}
