package com.melvetia.abena.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.music.MusicService;

import java.util.ArrayList;
import java.util.List;

import app.database.ChatDao;
import app.music.playback.TrackListAdapter;
import avatar.RecordingEntry;

/**
 * The player screen. Started with either one file (extras isGPTSingle, title, path) or a stored
 * playlist (playlistName, playlistPos, isShuffleTrack); it starts MusicService with the same
 * extras, binds to it, plays, and shows the playing title, the track list and the controls.
 */
public class MusicPlayer extends AppCompatActivity {

    MusicService musicService;
    TextView titleView;
    Button playPause;
    List<RecordingEntry> tracks = new ArrayList<>();
    boolean single;
    String playlistName;
    boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (!(binder instanceof MusicService.LocalBinder)) return;
            musicService = ((MusicService.LocalBinder) binder).getService();
            Intent intent = getIntent();
            if (!single && playlistName == null) {
                // Opened from the notification: the service keeps playing what it plays.
            } else if (single) {
                // A single track is a queue of one.
                MusicService.playlistPosition = 0;
                musicService.playSingle(intent.getStringExtra("path"), intent.getStringExtra("title"), "Abena AI");
            } else {
                MusicService.playlistPosition = intent.getIntExtra("playlistPos", 0);
                musicService.playPlaylist(playlistName);
            }
            refresh();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    /** MusicService sends "MusicPlayer" when a track ends and the next begins, on a control and on a call. */
    private final BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_player);
        titleView = (TextView) findViewById(R.id.track_title);
        playPause = (Button) findViewById(R.id.play_pause);
        ListView trackList = (ListView) findViewById(R.id.track_list);

        Intent intent = getIntent();
        single = intent.hasExtra("isGPTSingle");
        playlistName = intent.getStringExtra("playlistName");
        if (single) {
            tracks.add(new RecordingEntry(intent.getStringExtra("title"), ""));
        } else if (playlistName != null) {
            loadTracks();
        }
        trackList.setAdapter(new TrackListAdapter(this, tracks, false, false));
        trackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (musicService == null || single) return;
                // playNext moves one on from the position before the tapped one.
                MusicService.playlistPosition = position - 1;
                musicService.next();
                refresh();
            }
        });

        findViewById(R.id.previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicService == null) return;
                musicService.previous();
                refresh();
            }
        });
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicService == null) return;
                musicService.next();
                refresh();
            }
        });
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicService == null) return;
                if (musicService.isPlaying()) musicService.stopPlayback();
                else musicService.play();
                refresh();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(playerReceiver, new IntentFilter("MusicPlayer"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(playerReceiver, new IntentFilter("MusicPlayer"));
        }

        // Opened from the notification there are no extras: bind to the running service only.
        if (single || playlistName != null) {
            Intent service = new Intent(this, MusicService.class).putExtras(intent);
            ContextCompat.startForegroundService(this, service);
            bindService(service, connection, BIND_AUTO_CREATE);
        } else {
            // Flag 0: binds only if the service is already running.
            bindService(new Intent(this, MusicService.class), connection, 0);
        }
        bound = true;
        refresh();
    }

    private void loadTracks() {
        ChatDao dao = new ChatDao(this);
        dao.openWritableDatabase();
        Cursor c = dao.getPlaylistByName(playlistName);
        while (c.moveToNext()) {
            // track (title) and artist
            tracks.add(new RecordingEntry(c.getString(3), c.getString(5) == null ? "" : c.getString(5)));
        }
        c.close();
        dao.close();
    }

    void refresh() {
        titleView.setText(musicService == null ? getString(R.string.music_not_playing) : MusicService.currentTitle);
        playPause.setText(musicService != null && musicService.isPlaying() ? R.string.music_pause : R.string.music_play);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(playerReceiver);
        } catch (Exception e) {}
        if (bound) {
            try {
                unbindService(connection);
            } catch (Exception e) {}
        }
    }
}
