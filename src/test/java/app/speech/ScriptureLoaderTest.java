package app.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.widget.EditText;
import android.widget.ListView;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.twibible.AudioPrefs;
import com.melvetia.twibible.BooksActivity;
import com.melvetia.twibible.ContentActivity;
import com.melvetia.twibible.utils.BookmarkNoteStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import audio.BibleAudioInstaller;
import files.FileHostServer;

@RunWith(RobolectricTestRunner.class)
public class ScriptureLoaderTest {

    FileHostServer host;

    @Before
    public void startHost() throws Exception {
        host = FileHostServer.start();
        ChatActivity.isPidgin = false;
        ChatActivity.nextVerse = -1;
    }

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    public void missingPackIsAskedForThenDownloadedAndPassagesAreRead() throws Exception {
        Activity activity = Robolectric.buildActivity(BooksActivity.class).setup().get();
        String dir = ScriptureLoader.scripturesDir(activity) + "akuapemscrips/";

        // Not installed: the request asks for the pack.
        assertEquals("", ScriptureLoader.readPassage(activity, "Kenkan John 3 16"));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(ask);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The download runs on its own thread; its last step opens the books screen.
        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(BooksActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(66, new File(dir).listFiles().length);
        assertTrue(ScriptureLoader.isAkuapemDownloaded(dir));
        assertFalse(new File(ScriptureLoader.scripturesDir(activity) + "akuapemscrips.zip").exists());

        // English and Twi book names find the verse; a chapter request returns the chapter.
        String john = ScriptureLoader.readPassage(activity, "John 3:16");
        assertTrue(john, john.contains("Onyankopɔn dɔɔ wiase"));
        assertFalse(john, john.contains("ansoma ne Ba"));
        String corinthians = ScriptureLoader.readPassage(activity, "korintofo nwoma edikan 13 4");
        assertEquals("1 Corinthians", ScriptureLoader.getBookName());
        assertTrue(corinthians, corinthians.contains("ɔdɔ wɔ abodwokyɛre"));
        String psalm = ScriptureLoader.readPassage(activity, "Kenkan Psalms 23");
        assertTrue(psalm, psalm.startsWith("<b><big>Psalms (Nnwom) 23"));
        assertTrue(psalm, psalm.contains("hwee renhia me") && psalm.contains("ɔma meda sare"));
        assertNull(ScriptureLoader.readPassage(activity, "what is the time"));
        // A book without a chapter names no passage.
        assertNull(ScriptureLoader.readPassage(activity, "Kenkan John"));

        // The books screen lists the pack's books under Bookmarks and My Notes.
        BooksActivity books = Robolectric.buildActivity(BooksActivity.class).setup().get();
        assertEquals(2 + 66, ((ListView) books.findViewById(R.id.books_list)).getAdapter().getCount());
    }

    @Test
    public void aFailedPackDownloadClosesItsDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(BooksActivity.class).setup().get();
        // A file stands where the pack's folder should go, so the zip cannot be written.
        File notADir = new File(ScriptureLoader.scripturesDir(activity), "notADir");
        notADir.getParentFile().mkdirs();
        assertTrue(notADir.createNewFile());
        ScriptureLoader.downloadKjvScriptures(activity, notADir.getPath() + "/kjvscrips/", false);
        ProgressDialog dialog = ScriptureLoader.progressDialog;
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEnglishVerseEndsWithItsOwnText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The KJV pack from the file host, unzipped as its download does.
        String zip = ScriptureLoader.scripturesDir(activity) + "kjvscrips.zip";
        try (InputStream in = new URL(HostSetting.resolve("https://files.example/kjvscrips.zip")).openStream()) {
            Files.copy(in, Paths.get(zip));
        }
        ScriptureLoader.unzipFile(zip, ScriptureLoader.scripturesDir(activity), activity);
        ChatActivity.isPidgin = true;
        String john = ScriptureLoader.readPassage(activity, "John 3:16");
        assertTrue(john, john.endsWith("have everlasting life."));
        // A verse numbered like its chapter starts at its tag, without the reference's colon.
        String genesis = ScriptureLoader.readPassage(activity, "Genesis 1:1");
        assertTrue(genesis, genesis.startsWith("<b>Genesis 1:1</b><br>") && genesis.endsWith("and the earth."));
        // The books screen finds the English files by the reader's names: Genesis keeps its English one.
        BooksActivity books = Robolectric.buildActivity(BooksActivity.class).setup().get();
        assertEquals("Genesis", ((InfoItem) ((ListView) books.findViewById(R.id.books_list)).getAdapter().getItem(2)).getTitle());
    }

    @Test
    public void chapterAudioUrlForEachVoiceSource() throws Exception {
        String[] expected = {
                "https://media.example/twiBible/akuapem_reader/John3.mp3",
                "https://audio.example/twiBible/asante_grace/John3.mp3",
                "https://audio.example/B04___03_John________AK2ASAN2DA.mp3?dl=1",
                "B04___03_John", "B04___03_John________ENGKJVN2DA", "B04___03_John",
                "https://audio.example/fanteBible/original/John3.mp3"};
        for (int source = 0; source <= 6; source++) {
            String name = ScriptureLoader.getAudioFileName("John", 3, source);
            String url = ScriptureLoader.getAudioUrl();
            assertTrue(source + ": " + url, url.startsWith("https://") && url.contains(expected[source]));
            assertTrue(source + ": " + name, name.equals("John3.mp3") || url.contains("/" + name + "?"));
        }
        // Numbered books use the table keys ("1Thess4"); a chapter a table lacks gives "".
        ScriptureLoader.getAudioFileName("1 Thessalonians", 4, 4);
        assertTrue(ScriptureLoader.getAudioUrl().contains("B13___04_1Thess"));
        ScriptureLoader.getAudioFileName("Mark", 11, 2);
        assertTrue(ScriptureLoader.getAudioUrl().contains("B02___11_Mark"));
        ScriptureLoader.getAudioFileName("Genesis", 1, 4);
        assertTrue(ScriptureLoader.getAudioUrl().contains("A01___01_Genesis"));
        ScriptureLoader.getAudioFileName("Genesis", 1, 2);
        assertEquals("", ScriptureLoader.getAudioUrl());

        // The setting points a table URL at the file host, which answers with audio.
        ScriptureLoader.getAudioFileName("John", 3, 5);
        HttpURLConnection c = (HttpURLConnection) new URL(HostSetting.resolve(ScriptureLoader.getAudioUrl())).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("audio/mpeg", c.getContentType());
        c.disconnect();
    }

    /** Idles the main looper until done holds, for up to a minute. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    @Test
    public void aBibleAudioDownloadRunsOnceAndStopsWhenCancelled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = new File(activity.getFilesDir(), "bibleaudio");
        AudioDownloader2.downloadAllAudio(dir.getPath(), activity);
        AsyncTask<String, Integer, String> task = AudioDownloader2.currentTask;
        // Asked again while it runs, the download goes on as the one task.
        AudioDownloader2.downloadAllAudio(dir.getPath(), activity);
        assertSame(task, AudioDownloader2.currentTask);
        waitFor(() -> dir.list() != null && dir.list().length > 0);
        // Cancelled, it finishes the chapter under way at most.
        int atCancel = dir.list().length;
        task.cancel(true);
        waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(dir.list().length + " files", dir.list().length <= atCancel + 1);
    }

    @Test
    public void fanteAudioInstallShowsItsShareOfTheNewTestament() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = new File(activity.getFilesDir(), "fanteaudio");
        dir.mkdirs();
        // Every chapter but the last one, Revelation 22, is in place already.
        for (String book : ("Matthew28 Mark16 Luke24 John21 Acts28 Romans16 1Corinthians16 2Corinthians13 Galatians6 "
                + "Ephesians6 Philippians4 Colossians4 1Thessalonians5 2Thessalonians3 1Timothy6 2Timothy4 Titus3 Philemon1 "
                + "Hebrews13 James5 1Peter5 2Peter3 1John5 2John1 3John1 Jude1 Revelation21").split(" ")) {
            String name = book.replaceAll("\\d+$", "");
            for (int chapter = 1; chapter <= Integer.parseInt(book.substring(name.length())); chapter++)
                assertTrue(new File(dir, name + chapter + ".mp3").createNewFile());
        }
        AudioPrefs.audioInstallPreference = new EditTextPreference(activity);
        BibleAudioInstaller.install(dir.getPath(), activity);
        waitFor(() -> BibleAudioInstaller.installTask.getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(host.requests().contains("GET /fanteBible/faithcomesbyhearing/Revelation22.mp3"));
        assertEquals("100% completed", AudioPrefs.audioInstallPreference.getSummary().toString());
        AudioPrefs.audioInstallPreference = null;
    }

    @Test
    public void bookmarkAndNoteAreStoredListedAndMarkedRead() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("book", "John").putExtra("chapter", 3).putExtra("pack", "akuapemscrips");
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        content.findViewById(R.id.bookmark).performClick();
        ((EditText) content.findViewById(R.id.note_text)).setText("God so loved the world");
        content.findViewById(R.id.save_note).performClick();

        BookmarkNoteStore store = new BookmarkNoteStore(content);
        store.openDatabase();
        Cursor bookmarks = store.queryUnreadBookmarks();
        assertEquals(1, bookmarks.getCount());
        bookmarks.moveToFirst();
        assertEquals("John 3", bookmarks.getString(1));
        assertEquals("Yohane", bookmarks.getString(6));
        bookmarks.close();
        Cursor notes = store.queryUnreadNotes();
        assertEquals(1, notes.getCount());
        notes.moveToFirst();
        assertEquals("God so loved the world", notes.getString(1));
        assertEquals("John 3", notes.getString(3));
        notes.close();
        store.close();

        // Listed on the books screen; tapping the bookmark marks it read and opens its chapter.
        BooksActivity books = Robolectric.buildActivity(BooksActivity.class).setup().get();
        ListView list = books.findViewById(R.id.books_list);
        list.performItemClick(null, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("John 3", ((InfoItem) list.getAdapter().getItem(0)).getTitle());
        list.performItemClick(null, 0, 0);
        store.openDatabase();
        Cursor unread = store.queryUnreadBookmarks();
        assertEquals(0, unread.getCount());
        unread.close();
        store.close();
    }

    @Test
    public void aLongPressRemovesABookmarkAndANote() {
        BookmarkNoteStore store = new BookmarkNoteStore(RuntimeEnvironment.getApplication());
        store.insertBookmark("John 3", "2024-01-01 08:00", "Yohane", "3", "true", "Yohane", "John", "kjvscrips");
        store.insertNote("God so loved the world", "2024-01-01 08:00", "John 3", "3", "true");
        BooksActivity books = Robolectric.buildActivity(BooksActivity.class).setup().get();
        ListView list = books.findViewById(R.id.books_list);
        for (int row = 0; row < 2; row++) {
            // Bookmarks, then My Notes: the saved entry asks before it goes.
            list.performItemClick(null, row, 0);
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(row == 0 ? "No bookmarks yet" : "No notes yet", ((InfoItem) list.getAdapter().getItem(0)).getTitle());
            books.onBackPressed();
        }
        store.openDatabase();
        assertEquals(0, store.queryBookmarks().getCount() + store.queryNotes().getCount());
        store.close();
    }
}
