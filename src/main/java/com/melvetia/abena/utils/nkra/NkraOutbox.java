package com.melvetia.abena.utils.nkra;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvetia.abena.R;

import java.util.ArrayList;
import java.util.List;

import app.database.ChatDao;
import app.invite.InviteListAdapter;
import avatar.RecordingEntry;

/**
 * The Nkra outbox: the messages sent, oldest first.
 */
public class NkraOutbox extends AppCompatActivity {

    final List<RecordingEntry> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkra_messages);
        setTitle(R.string.nkra_outbox);
        ChatDao dao = new ChatDao(this);
        dao.openWritableDatabase();
        // nkrasent: uid, name, number, photopath, msg, date
        Cursor cursor = dao.getNkraSentMessages();
        while (cursor.moveToNext()) {
            rows.add(new RecordingEntry(cursor.getString(cursor.getColumnIndex("name")) + ": " + cursor.getString(cursor.getColumnIndex("msg")),
                    cursor.getString(cursor.getColumnIndex("number")), cursor.getString(cursor.getColumnIndex("photopath")), cursor.getString(cursor.getColumnIndex("uid"))));
        }
        cursor.close();
        dao.close();
        ListView list = findViewById(R.id.nkra_list);
        list.setAdapter(new InviteListAdapter(this, rows, true));
    }
}
