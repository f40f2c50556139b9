package com.melvetia.abena.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amrdeveloper.reactbutton.ReactButton;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.comments.AbenaVerseCommentRepliesBottomsheet;
import com.melvetia.abena.social.feature.comments.AbenaVersePostCommentRepliesBottomsheet;
import com.melvetia.abena.social.feature.homepage.AbenaVersePartyMainActivity;
import com.melvetia.abena.social.feature.homepage.newsfeed.AbenaVerseNewsFeedFragment;
import com.melvetia.abena.social.feature.postdetail.AbenaVersePostDetailActivity;
import com.melvetia.abena.social.model.postrec.PostsRecItem;
import com.melvetia.abena.social.utils.AgoDateParse;
import com.melvetia.abena.social.utils.adapter.AbenaVersePostAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SocialFeedTest {

    // The repositories keep the first API service they get, so one stand-in serves every test.
    static ApiServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = ApiServer.shared();
            server.social.addUser("kofi", "Kofi", "");
            server.social.addUser("me", "Ama", "");
            for (int i = 1; i <= 12; i++) {
                server.social.addPost("kofi", "Song " + i, "my recording " + i, "piano", "Piano");
            }
        }
        System.setProperty("abena.apiBaseUrl", server.baseUrl());
        FirebaseAuth.signInForRun("me", "ama@example.com", "Ama");
        AbenaVersePartyMainActivity.RecType = "all";
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private AbenaVersePartyMainActivity openFeed() throws InterruptedException {
        AbenaVersePartyMainActivity feed = Robolectric.buildActivity(AbenaVersePartyMainActivity.class).setup().get();
        RecyclerView list = feed.findViewById(R.id.recyv_newsfeed);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        return feed;
    }

    @SuppressWarnings("unchecked")
    private static List<PostsRecItem> items(AbenaVersePostAdapter adapter) throws Exception {
        Field f = AbenaVersePostAdapter.class.getDeclaredField("postItems");
        f.setAccessible(true);
        return (List<PostsRecItem>) f.get(adapter);
    }

    /** The API stand-in's posts, which a test that adds to them clears again. */
    private static List<?> serverPosts() throws Exception {
        Field posts = server.social.getClass().getDeclaredField("posts");
        posts.setAccessible(true);
        return (List<?>) posts.get(server.social);
    }

    private static <T extends AppCompatActivity> T openDetail(Intent intent) {
        ActivityController<AbenaVersePostDetailActivity> c = Robolectric.buildActivity(AbenaVersePostDetailActivity.class, intent);
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return (T) c.setup().get();
    }

    @Test
    public void feedPagesByTenAndPullRefreshReloads() throws Exception {
        AbenaVersePartyMainActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.recyv_newsfeed);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Song 12", items((AbenaVersePostAdapter) list.getAdapter()).get(0).getRecName());

        // Scrolling to the last row asks for the next page: the 2 posts left.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // A new post, then a pull to refresh: the list starts again from the newest.
        server.social.addPost("kofi", "Fresh song", "just posted", "piano", "Piano");
        SwipeRefreshLayout swipe = feed.findViewById(R.id.swipe);
        swipe.setRefreshing(true);
        ((AbenaVerseNewsFeedFragment) feed.getCurrentFragment()).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // The emptied list also reaches its end, so the next page follows: every post once.
        AbenaVersePostAdapter adapter = (AbenaVersePostAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 13);
        java.util.Set<String> names = new java.util.HashSet<>();
        for (PostsRecItem p : items(adapter)) {
            names.add(p.getRecName());
        }
        assertEquals(13, names.size());
        assertTrue(names.contains("Fresh song"));
    }

    @Test
    public void postOpensWithCommentsAndACommentRaisesTheCount() throws Exception {
        AbenaVersePartyMainActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.recyv_newsfeed);
        PostsRecItem first = items((AbenaVersePostAdapter) list.getAdapter()).get(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(feed).getNextStartedActivity();
        assertEquals(AbenaVersePostDetailActivity.class.getName(), opened.getComponent().getClassName());

        AbenaVersePostDetailActivity detail = openDetail(opened);
        assertEquals(first.getRecName(), ((TextView) detail.findViewById(R.id.post)).getText().toString());
        assertEquals("0 Comments", ((TextView) detail.findViewById(R.id.comment_txt)).getText().toString());

        detail.findViewById(R.id.commentSection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("commentFragment");
        RecyclerView comments = sheet.getDialog().findViewById(R.id.comment_recyv);
        waitFor(() -> comments.getAdapter() != null);
        assertEquals(0, comments.getAdapter().getItemCount());

        ((EditText) sheet.getDialog().findViewById(R.id.comment_edittext)).setText("Nice tune");
        sheet.getDialog().findViewById(R.id.wrapper_comment_send).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("1 comment", ((TextView) sheet.getDialog().findViewById(R.id.comments_counter)).getText().toString());
        assertEquals("1 comment", ((TextView) detail.findViewById(R.id.comment_txt)).getText().toString());

        // Opened again, the post shows its comment, by its writer.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), AbenaVersePostDetailActivity.class)
                .putExtra("shouldLoadFromApi", true).putExtra("postId", "" + first.getId());
        AbenaVersePostDetailActivity reopened = openDetail(again);
        TextView count = reopened.findViewById(R.id.comment_txt);
        waitFor(() -> count.getText().toString().startsWith("1 "));
    }

    @Test
    public void aCommentSentAfterAFailedLoadIsKeptThenListed() throws Exception {
        AbenaVersePartyMainActivity feed = openFeed();
        // The other tests read the feed as setUp made it: the posts added here go again at the end.
        List<?> all = serverPosts();
        int kept = all.size();
        try {
            int next = server.social.addPost("kofi", "Later", "soon", "piano", "Piano") + 1;
            Bundle args = new Bundle();
            args.putString("postId", "" + next);
            args.putString("postUserId", "kofi");
            args.putString("commentOn", "post");
            args.putString("commentUserId", "-1");
            args.putString("parentId", "-1");
            AbenaVersePostCommentRepliesBottomsheet sheet = new AbenaVersePostCommentRepliesBottomsheet();
            sheet.setArguments(args);
            sheet.show(feed.getSupportFragmentManager(), "commentFragment");
            shadowOf(Looper.getMainLooper()).idle();
            // The post is not there yet: its comments don't load, and a comment sent to it comes back.
            View bar = sheet.getDialog().findViewById(R.id.progress_bar);
            waitFor(() -> bar.getVisibility() == View.GONE);
            EditText input = sheet.getDialog().findViewById(R.id.comment_edittext);
            input.setText("Nice tune");
            sheet.getDialog().findViewById(R.id.wrapper_comment_send).performClick();
            waitFor(() -> "post not found".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Nice tune", input.getText().toString());

            // Once it is there, the comment goes and is listed.
            assertEquals(next, server.social.addPost("kofi", "Now", "here", "piano", "Piano"));
            sheet.getDialog().findViewById(R.id.wrapper_comment_send).performClick();
            RecyclerView comments = sheet.getDialog().findViewById(R.id.comment_recyv);
            waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        } finally {
            all.subList(kept, all.size()).clear();
        }
    }

    @Test
    public void repliesSheetComesBackWhenTheFeedIsRecreated() throws Exception {
        ActivityController<AbenaVersePartyMainActivity> c = Robolectric.buildActivity(AbenaVersePartyMainActivity.class).setup();
        Bundle args = new Bundle();
        args.putString("postId", "1");
        args.putString("postUserId", "kofi");
        args.putString("commentOn", "comment");
        args.putString("commentUserId", "kofi");
        args.putString("parentId", "1");
        AbenaVerseCommentRepliesBottomsheet sheet = new AbenaVerseCommentRepliesBottomsheet((position, item) -> { });
        sheet.setArguments(args);
        sheet.show(c.get().getSupportFragmentManager(), "commentRepliesFragment");
        shadowOf(Looper.getMainLooper()).idle();

        // A rotation re-creates the feed, and the system re-creates the sheet on it.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment again = (DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("commentRepliesFragment");
        assertTrue(again.getDialog().isShowing());
    }

    @Test
    public void reactionChangesCountAndTypeAndWhoReactedShowsIt() throws Exception {
        AbenaVersePartyMainActivity feed = openFeed();
        RecyclerView list = feed.findViewById(R.id.recyv_newsfeed);
        AbenaVersePostAdapter adapter = (AbenaVersePostAdapter) list.getAdapter();
        PostsRecItem post = items(adapter).get(1);
        assertEquals("default", post.getReactionType());

        // A tap on the row's react button gives a like; the row takes the server's counts.
        ReactButton react = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.reaction);
        react.performClick();
        waitFor(() -> "like".equals(post.getReactionType()));
        assertEquals(1, post.getLikeCount());

        // On the post's page the like is changed to love from the picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbenaVersePostDetailActivity.class)
                .putExtra("shouldLoadFromApi", true).putExtra("postId", "" + post.getId());
        AbenaVersePostDetailActivity detail = openDetail(intent);
        TextView counter = detail.findViewById(R.id.reactionCounter);
        waitFor(() -> counter.getText().toString().equals("1 "));
        ReactButton detailReact = detail.findViewById(R.id.reaction);
        assertEquals("like", detailReact.getCurrentReaction().getReactType());
        detailReact.performLongClick();
        android.view.ViewGroup picker = (android.view.ViewGroup) detailReact.getPicker().getContentView();
        picker.getChildAt(1).performClick(); // Love
        waitFor(() -> detail.findViewById(R.id.heart).getVisibility() == View.VISIBLE);
        assertEquals("1 ", counter.getText().toString());
        assertEquals("love", detailReact.getCurrentReaction().getReactType());

        // Who reacted: Ama, with love.
        detail.findViewById(R.id.reactions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("reactionsFragment");
        RecyclerView people = sheet.getDialog().findViewById(R.id.comment_recyv);
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 1);
        people.measure(0, 0);
        people.layout(0, 0, 600, 600);
        assertEquals("Ama", ((TextView) people.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_name)).getText().toString());
        assertEquals("1 reaction", ((TextView) sheet.getDialog().findViewById(R.id.comments_counter)).getText().toString());
    }

    @Test
    public void failingAnswerOffersRetry() throws Exception {
        List<?> all = serverPosts();
        int kept = all.size();
        try {
            int next = server.social.addPost("kofi", "Later", "soon", "piano", "Piano") + 1;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbenaVersePostDetailActivity.class)
                    .putExtra("shouldLoadFromApi", true).putExtra("postId", "" + next);
            AbenaVersePostDetailActivity detail = openDetail(intent);
            View retry = detail.findViewById(R.id.retry);
            waitFor(() -> retry.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, detail.findViewById(R.id.scrollview).getVisibility());

            // Once the post is there, retry shows it, and as it is Kofi's the menu offers Report.
            server.social.addPost("kofi", "Now", "here", "piano", "Piano");
            retry.performClick();
            Toolbar toolbar = detail.findViewById(R.id.toolbar);
            waitFor(() -> toolbar.getMenu().findItem(AbenaVersePostDetailActivity.REPORT_USER) != null);
        } finally {
            all.subList(kept, all.size()).clear();
        }
    }

    @Test
    public void agoDateParseTimes() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        assertEquals("just now", AgoDateParse.getTimeAgo(f.format(new Date(now - 5_000))));
        assertEquals("5 min ago", AgoDateParse.getTimeAgo(f.format(new Date(now - 5 * 60_000 - 1_000))));
        assertEquals("yesterday", AgoDateParse.getTimeAgo(f.format(new Date(now - 30 * 3_600_000L))));
        assertEquals("3 days ago", AgoDateParse.getTimeAgo(f.format(new Date(now - 3 * 86_400_000L - 60_000))));
        assertEquals("2 months ago", AgoDateParse.getTimeAgo(f.format(new Date(now - 65 * 86_400_000L))));
        assertEquals("", AgoDateParse.getTimeAgo(f.format(new Date(now + 3_600_000L))));
        try {
            AgoDateParse.getTimeAgo("yesterday at noon");
            throw new AssertionError("a bad date must not parse");
        } catch (ParseException expected) {
        }
    }
}
