package com.melvetia.abena.utils.nkra;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.SendMessageActivity;
import com.melvetia.abena.utils.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

import app.database.ChatDao;
import app.invite.InviteListAdapter;
import app.invite.InviteUtils;
import avatar.RecordingEntry;

/**
 * The Nkra inbox: the contacts who use the app (found by the contact sync), then the messages
 * received. Tapping a contact opens SendMessageActivity for it; opening the inbox marks the
 * messages read.
 */
public class NkraInbox extends AppCompatActivity {

    /** Rows shown: title name, artist number, album picture, genre the contact's uid or the message's nid. */
    final List<RecordingEntry> rows = new ArrayList<>();
    /** For each row, the contact it opens, or null for headings and messages. */
    final List<ContactModel> contacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkra_messages);
        setTitle(R.string.nkra_inbox);
        // The contact sync finds which contacts use the app; what it stores shows on the next open.
        startService(new Intent(this, BgNotifyJoinedDownContactService.class));
        ChatDao dao = new ChatDao(this);
        dao.openWritableDatabase();
        add(new RecordingEntry(getString(R.string.contacts_nkra), "", "", ""), null);
        Cursor cursor = dao.getNkraContacts();
        while (cursor.moveToNext()) {
            ContactModel contact = new ContactModel();
            contact.setName(cursor.getString(2));
            contact.setNumber(cursor.getString(3));
            add(new RecordingEntry(cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(1)), contact);
        }
        cursor.close();
        // nkramsgs: _id, nid, uid, name, number, photopath, msg, date, unread
        cursor = dao.getNkraMessages();
        List<String> read = new ArrayList<>();
        while (cursor.moveToNext()) {
            add(new RecordingEntry(cursor.getString(3) + ": " + cursor.getString(6), cursor.getString(7), cursor.getString(5), cursor.getString(1)), null);
            read.add(cursor.getString(1));
        }
        cursor.close();
        dao.close();
        for (String nid : read)
            InviteUtils.unflagInvite(this, nid);
        ListView list = findViewById(R.id.nkra_list);
        list.setAdapter(new InviteListAdapter(this, rows, false));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ContactModel contact = contacts.get(position);
            if (contact != null)
                startActivity(new Intent(this, SendMessageActivity.class).putExtra("contact", contact));
        });
    }

    private void add(RecordingEntry row, ContactModel contact) {
        rows.add(row);
        contacts.add(contact);
    }
}
