package com.melvetia.abena.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.ban.BanActivity;
import com.melvetia.abena.social.feature.homepage.MainActivity;
import com.melvetia.abena.social.feature.homepage.friends.AbenaVerseFriendsActivity;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.utils.ManageUsername;
import com.melvetia.abena.utils.nkra.MsgDetailDialog;
import com.melvetia.abena.utils.nkra.NkraInbox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SocialProfileTest {

    // The repositories keep the first API service they get, so one stand-in serves every test.
    static ApiServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = ApiServer.shared();
            server.social.addUser("me", "Ama", "");
            server.social.addUser("kofi", "Kofi", "");
            server.social.addUser("yaw", "Yaw", "");
            server.social.addUser("efua", "Efua", "");
        }
        System.setProperty("abena.apiBaseUrl", server.baseUrl());
        FirebaseAuth.signInForRun("me", "ama@example.com", "Ama");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void signInOpensOwnProfileAndSignOutReturnsToLogin() throws Exception {
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("not an email");
        ((EditText) login.findViewById(R.id.name)).setText("Esi");
        login.findViewById(R.id.sign_in_button).performClick();
        assertNull(FirebaseAuth.getInstance().getUid());

        ((EditText) login.findViewById(R.id.email)).setText("esi@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.sign_in_button).performClick();
        waitFor(login::isFinishing);
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("Esi", server.profiles.nameOf(uid));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        waitFor(() -> text(profile, R.id.name).equals("Esi"));
        profile.findViewById(R.id.sign_out).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // From the Nkra onboarding the screen hands back to it instead of opening the profile.
        LoginActivity nkra = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("nkra", "")).setup().get();
        ((EditText) nkra.findViewById(R.id.email)).setText("esi@example.com");
        ((EditText) nkra.findViewById(R.id.name)).setText("Esi");
        // The account's password is asked for; a wrong one leaves nobody signed in.
        ((EditText) nkra.findViewById(R.id.password)).setText("wrong12");
        nkra.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> str(R.string.sign_in_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(FirebaseAuth.getInstance().getUid());
        ((EditText) nkra.findViewById(R.id.password)).setText("secret1");
        nkra.findViewById(R.id.sign_in_button).performClick();
        waitFor(nkra::isFinishing);
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        assertNull(shadowOf(nkra).getNextStartedActivity());
    }

    @Test
    public void ownProfileShowsAndEditsBio() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> text(profile, R.id.name).startsWith("Ama"));
        assertEquals(str(R.string.no_bio), text(profile, R.id.bio));

        profile.findViewById(R.id.edit_bio).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText bio = findEditText(dialog.getWindow().getDecorView());
        bio.setText("I sing in the choir");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(profile, R.id.bio).equals("I sing in the choir"));
        assertEquals("I sing in the choir", server.profiles.profileField("me", "bio"));

        // Another user's profile shows the stored bio and can't be edited.
        FirebaseAuth.signInForRun("kofi", "kofi@example.com", "Kofi");
        Intent toMe = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("uid", "me");
        ProfileActivity other = Robolectric.buildActivity(ProfileActivity.class, toMe).setup().get();
        waitFor(() -> text(other, R.id.bio).equals("I sing in the choir"));
        assertEquals(View.GONE, other.findViewById(R.id.edit_bio).getVisibility());
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void friendRequestIsSentAcceptedAndListed() throws Exception {
        Intent toKofi = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("uid", "kofi");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, toKofi).setup().get();
        waitFor(() -> text(profile, R.id.action_button).equals(str(R.string.send_request)));
        profile.findViewById(R.id.action_button).performClick();
        waitFor(() -> text(profile, R.id.action_button).equals(str(R.string.cancel_request)));
        assertTrue(server.profiles.hasRequest("me", "kofi"));

        FirebaseAuth.signInForRun("kofi", "kofi@example.com", "Kofi");
        AbenaVerseFriendsActivity friends = Robolectric.buildActivity(AbenaVerseFriendsActivity.class).setup().get();
        RecyclerView requests = friends.findViewById(R.id.friend_request_recyv);
        waitFor(() -> requests.getAdapter().getItemCount() == 1);
        requests.measure(0, 0);
        requests.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder row = requests.findViewHolderForAdapterPosition(0);
        assertTrue(((TextView) row.itemView.findViewById(R.id.user_name)).getText().toString().startsWith("Ama"));
        row.itemView.findViewById(R.id.accept).performClick();
        waitFor(() -> server.profiles.areFriends("kofi", "me"));
        waitFor(() -> requests.getAdapter().getItemCount() == 0);

        AbenaVerseFriendsActivity again = Robolectric.buildActivity(AbenaVerseFriendsActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.friends_recyv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(str(R.string.friends) + " (1)", text(again, R.id.friend_title));
    }

    /** The first row of the social home's notification list, laid out. */
    private static View firstNotification(MainActivity home) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.notification_social_recyv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void notificationsListUnreadInBoldAndAreReadOnceShown() throws Exception {
        FirebaseAuth.signInForRun("efua", "efua@example.com", "Efua");
        Intent toMe = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("uid", "me");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, toMe).setup().get();
        waitFor(() -> text(profile, R.id.action_button).equals(str(R.string.send_request)));
        profile.findViewById(R.id.action_button).performClick();
        waitFor(() -> server.profiles.hasRequest("efua", "me"));

        FirebaseAuth.signInForRun("me", "ama@example.com", "Ama");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = firstNotification(home);
        TextView message = row.findViewById(R.id.notification_msg);
        assertEquals("Efua has sent you a friend request", message.getText().toString());
        assertEquals(Typeface.BOLD, message.getTypeface().getStyle());
        row.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("efua", open.getStringExtra("uid"));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Typeface read = ((TextView) firstNotification(again).findViewById(R.id.notification_msg)).getTypeface();
        assertTrue(read == null || read.getStyle() == Typeface.NORMAL);
    }

    @Test
    public void refusedNotificationsOfferRetryThatAsksAgain() throws Exception {
        // Signed out as the screen comes up: the server refuses both lists, and each offers retry.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create();
        FirebaseAuth.getInstance().signOut();
        MainActivity home = c.start().resume().visible().get();
        View retry = home.findViewById(R.id.retry);
        View progress = home.findViewById(R.id.progress_bar);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.piano).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Signed in again, retry asks for the AbenaVerse list once more and shows it.
        FirebaseAuth.signInForRun("me", "ama@example.com", "Ama");
        retry.performClick();
        RecyclerView list = home.findViewById(R.id.notification_recyv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void reportAndBanReachTheServerWithTheirReasons() throws Exception {
        Intent report = new Intent(RuntimeEnvironment.getApplication(), BanActivity.class)
                .putExtra("uid", "yaw").putExtra("isReport", true);
        BanActivity reporting = Robolectric.buildActivity(BanActivity.class, report).setup().get();
        reporting.findViewById(R.id.spam).performClick();
        reporting.findViewById(R.id.submit).performClick();
        waitFor(reporting::isFinishing);
        String[] last = server.profiles.reports.get(server.profiles.reports.size() - 1);
        assertEquals("yaw", last[0]);
        assertEquals("me", last[1]);
        assertEquals("Spam or misleading", last[2]);

        Intent ban = new Intent(RuntimeEnvironment.getApplication(), BanActivity.class).putExtra("uid", "yaw");
        BanActivity banning = Robolectric.buildActivity(BanActivity.class, ban).setup().get();
        ((EditText) banning.findViewById(R.id.description)).setText("Threatened other users");
        banning.findViewById(R.id.submit).performClick();
        waitFor(banning::isFinishing);
        assertEquals("Threatened other users", server.profiles.bans.get("yaw"));
    }

    @Test
    public void displayNameIsValidatedThenSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageUsername.class).putExtra("currentName", "Ama");
        ManageUsername screen = Robolectric.buildActivity(ManageUsername.class, intent).setup().get();
        EditText name = screen.findViewById(R.id.username);
        name.setText("1x");
        screen.findViewById(R.id.ok).performClick();
        assertEquals(str(R.string.enter_valid_name), ShadowToast.getTextOfLatestToast());
        assertEquals("Ama", server.profiles.nameOf("me"));

        // A name another user has is refused by the server; the screen stays open with that notice
        // and the name it had, and the name does not count as changed.
        name.setText("Kofi");
        screen.findViewById(R.id.ok).performClick();
        waitFor(() -> str(R.string.name_taken).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Ama", server.profiles.nameOf("me"));
        assertEquals("Ama", name.getText().toString());
        assertFalse(screen.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("isUpdatedUsername", false));

        name.setText("Ama Serwaa");
        screen.findViewById(R.id.ok).performClick();
        waitFor(screen::isFinishing);
        assertEquals("Ama Serwaa", server.profiles.nameOf("me"));
        assertEquals(str(R.string.success_name_changed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageFromPushShowsAndReplyOpensInbox() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgDetailDialog.class)
                .putExtra("isMsgNotification", "").putExtra("uid", "kofi").putExtra("name", "Kofi")
                .putExtra("msg", "Are you coming tonight?").putExtra("date", "2026-12-16 20:00:00");
        MsgDetailDialog dialog = Robolectric.buildActivity(MsgDetailDialog.class, intent).setup().get();
        assertEquals("Kofi", text(dialog, R.id.name));
        assertEquals("Are you coming tonight?", text(dialog, R.id.msg));
        dialog.findViewById(R.id.reply).performClick();
        assertEquals(NkraInbox.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }
}
