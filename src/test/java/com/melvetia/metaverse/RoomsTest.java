package com.melvetia.metaverse;

import static game.GameTest.comment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.postdetail.AbenaVersePostDetailActivity;
import com.melvetia.twiproverbs.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.theatre.ActorInfo;
import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void playingAPostListsItsSeatsInRoomsOfFourAndJoinOpensTheRoomScreen() throws Exception {
        ApiServer server = ApiServer.shared();
        System.setProperty("abena.apiBaseUrl", server.baseUrl());
        server.social.addUser("rm-host", "Host", "");
        int post = server.social.addPost("rm-host", "Live room", "seats", "piano", "Piano");
        // Five in room 1 (the newest four stay), two in room 2, one standing and one plain comment.
        for (int i = 1; i <= 5; i++) {
            server.social.addUser("rm-a" + i, "A" + i, "");
            comment(server, post, "rm-a" + i, "#seat" + i + "#room1");
        }
        server.social.addUser("rm-b1", "Bea", "");
        server.social.addUser("rm-b2", "Ben", "");
        server.social.addUser("rm-s", "Sam", "");
        comment(server, post, "rm-b1", "#seat1#room2");
        comment(server, post, "rm-s", "#seatstand#room2");
        comment(server, post, "rm-b2", "#seat2#room2");
        comment(server, post, "rm-s", "nice room");
        FirebaseAuth.signInForRun("me", "ama@example.com", "Ama");
        // The post is played from its page, as a notification opens it.
        AbenaVersePostDetailActivity detail = Robolectric.buildActivity(AbenaVersePostDetailActivity.class, new Intent()
                .putExtra("shouldLoadFromApi", true).putExtra("postId", "" + post)).setup().get();
        TextView recording = detail.findViewById(R.id.post);
        waitFor(() -> "Live room".contentEquals(recording.getText()));
        recording.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(RoomsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra("social"));
        assertEquals("" + post, AndroidLauncher.currentPostId);
        assertEquals("rm-host", AndroidLauncher.postId);
        RoomsActivity rooms = Robolectric.buildActivity(RoomsActivity.class, intent).setup().get();
        RecyclerView list = rooms.findViewById(R.id.recyclerViewRooms);
        waitFor(() -> list.getAdapter().getItemCount() == 3); // two rooms and the "new room" row
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);

        Map<String, RecyclerView.ViewHolder> byCount = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            byCount.put(((TextView) row.itemView.findViewById(R.id.tvRoomCount)).getText().toString(), row);
        }
        assertEquals(byCount.keySet().toString(), 2, byCount.size());
        TextView full = byCount.get("4/4").itemView.findViewById(R.id.tvFull);
        assertEquals(rooms.getString(R.string.full), full.getText().toString());
        assertEquals("A5", ((TextView) byCount.get("4/4").itemView.findViewById(R.id.name_one)).getText().toString());

        byCount.get("2/4").itemView.findViewById(R.id.tvFull).performClick();
        waitFor(() -> shadowOf(rooms).peekNextStartedActivity() != null);
        Intent started = shadowOf(rooms).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("screen", 0));
        assertEquals("online", started.getStringExtra("frmTooliMenu"));
        assertTrue(AndroidLauncher.joiningRoom);
        List<String> members = new ArrayList<>();
        for (ActorInfo actor : AndroidLauncher.roomActors) {
            members.add(actor.description);
        }
        // Newest first, as the server lists them; the standing comment is no member.
        assertEquals("[Ben, Bea]", members.toString());
        assertTrue(rooms.isFinishing());
        // The list stops polling there: no later answer empties the room handed over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AndroidLauncher.roomActors.size());
    }
}
