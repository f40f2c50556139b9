/*
 * Downloads, unpacks and reads Bible text packs, and derives local audio file names. Each download
 * method streams a zip on a worker thread into baseDirectory while posting progress to a shared
 * ProgressDialog. It then calls unzipFile, which deletes the zip only after the last entry, so a
 * zip left behind marks failure. parseBookName turns free text into the static bookName that
 * readPassage hands to the chapter and verse readers. These scan a per-book text file from a
 * '<book> <chapter>' heading to an 'X-X-X' line and build HTML. The verse readers advance
 * ChatActivity.nextVerse, so a new passage first resets it to -1, as readPassage does.
 */
package app.speech;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import audio.AudioInstaller;

import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.fantebible.FanteContentActivity;
import com.melvetia.twibible.BooksActivity;
import com.melvetia.twibible.ContentActivity;
import com.melvetia.twibible.PreferencesMenu;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Every member is static except getPercent and scaleValue, so only those two need an instance.
 */
public class ScriptureLoader {

    /**
     * Holds the last book matched by parseBookName, either a BookNames.names entry or one of the
     * literal John names; a failed parse leaves the previous value in place.
     */
    public static String bookName;
    /**
     * Set as a side effect of getAudioFileName for whichSpeech 0 to 6 and read back through
     * getAudioUrl; any other whichSpeech leaves the previous URL.
     */
    public static String audioUrl;
    /**
     * One dialog is shared by every download method. Each call replaces it, and the worker threads
     * and downloadFailed use whichever dialog is current when they run.
     */
    static ProgressDialog progressDialog;
    /**
     * Written by a worker thread and read inside runnables posted to the UI thread; volatile makes
     * each read see the latest count, so an update may show a later count than the chunk that
     * posted it.
     */
    static volatile long downloadedBytes = 0;
    /**
     * Parent folder of the pack folder, ending with a separator, e.g. '/x/files/' for onlyDir
     * '/x/files/kjvscrips/'. Worker threads read this static field when they run, not a copy taken
     * at call time.
     */
    static String baseDirectory;

    /**
     * Creates path and any missing parents; a null path or an existing folder is left alone, and
     * the boolean mkdirs returns is not checked.
     */
    private static void ensureDirectory(String path) {
        if (path == null) return;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** A pack download failed: its dialog closes and the user is told. */
    private static void downloadFailed(final Activity activity) {
        // Callers are worker threads, while dismiss and Toast must run on the UI thread, hence
        // runOnUiThread; with no dialog or no activity nothing is shown.
        if (progressDialog != null && activity != null)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "Download failed. Please try again.", Toast.LENGTH_LONG).show();
                }
            });
    }

    /**
     * Tells whether path resolves to location itself or somewhere below it. Canonical paths fold
     * '..' and symbolic links, so an entry named '../x' resolves outside and returns false. The
     * separator is appended before the prefix test so that '/a/bc' does not count as inside
     * '/a/b'. Canonicalising can throw IOException, which unzipFile's catch handles.
     */
    private static boolean isInsideDirectory(String location, String path) throws IOException {
        String base = new File(location).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /**
     * Computes audioUrl for the page from the source picked by whichSpeech, then derives the local
     * file name. The list check uses the name before spaces are stripped. The lookup key is the
     * stripped name, with 'Thessalonians' shortened to 'Thess' and the page appended, so '1
     * Thessalonians' page 4 gives '1Thess4'. Sources 0, 1 and 6 name the file '1Thess4.mp3'. A
     * whichSpeech outside 0 to 6 returns '' and leaves audioUrl unchanged.
     */
    public static String getAudioFileName(String bookName, int pageNumber, int whichSpeech) {
        boolean bookNameInList = isInSelectedBookList(bookName);
        String audioFileName = "";
        bookName = bookName.replaceAll("\\s+", "");
        if (bookName.contains("Thessalonians"))
            bookName = bookName.replace("Thessalonians", "Thess");
        if (whichSpeech == 0) {
            audioUrl = AudioUrls.audioUrl(bookName + pageNumber, true);
        }  else if (whichSpeech == 1) {
            audioUrl = AudioDownloader2.getAudioUrl(bookName + pageNumber);
        }  else if (whichSpeech == 2) {
            audioUrl = SpeechInstaller.fanteAudioUrl(bookName + pageNumber);
        }  else if (whichSpeech == 3) {
            audioUrl = AudioUrls.audioUrl(bookName + pageNumber, false);
        }  else if (whichSpeech == 4) {
            audioUrl = SpeechDataInstaller.akuapemAudioUrl(bookName + pageNumber);
        }  else if (whichSpeech == 5) {
            audioUrl = AudioDownloader.audioUrlFor(bookName + pageNumber);
        }
        else if (whichSpeech == 6){
            audioUrl = AudioInstaller.buildUrl(bookName + pageNumber, true);
        }
        if (whichSpeech == 0) {
            audioFileName = bookName + pageNumber + ".mp3";
        } else if (whichSpeech == 1) {
            audioFileName = bookName + pageNumber + ".mp3";
        } else if (whichSpeech == 2) {
            // Sources 2 to 5 take the name from the URL, from the character after the '/' of the
            // first '/B' (or '/A') up to the first '?'. For '.../Bk4.mp3?d=1' that is 'Bk4.mp3'.
            // If a marker is missing the result stays ''.
            if (!bookNameInList) {
                if (audioUrl.contains("/B") && audioUrl.contains("?"))
                    audioFileName = audioUrl.substring(audioUrl.indexOf("/B") + 1, audioUrl.indexOf("?"));
            } else {
                // For a listed book the cut starts at 'com/s' and every slash is then dropped, so
                // '.../x.com/s/ab/k.mp3?d' gives 'comsabk.mp3'.
                if (audioUrl.contains(".com/s")) {
                    audioFileName = audioUrl.substring(audioUrl.indexOf(".com/s") + 1, audioUrl.indexOf("?"));
                    if (audioFileName.contains("/"))
                        audioFileName = audioFileName.replaceAll("/", "");
                }
            }
        } else if (whichSpeech == 3) {
            if (!bookNameInList) {
                if (audioUrl.contains("/B") && audioUrl.contains("?"))
                    audioFileName = audioUrl.substring(audioUrl.indexOf("/B") + 1, audioUrl.indexOf("?"));
            } else {
                if (audioUrl.contains("/A") && audioUrl.contains("?"))
                    audioFileName = audioUrl.substring(audioUrl.indexOf("/A") + 1, audioUrl.indexOf("?"));
            }
        } else if (whichSpeech == 4) {
            if (!bookNameInList) {
                if (audioUrl.contains("/B") && audioUrl.contains("?"))
                    audioFileName = audioUrl.substring(audioUrl.indexOf("/B") + 1, audioUrl.indexOf("?"));
            } else {
                if (audioUrl.contains("/A") && audioUrl.contains("?"))
                    audioFileName = audioUrl.substring(audioUrl.indexOf("/A") + 1, audioUrl.indexOf("?"));
            }
        }
        else if (whichSpeech == 5) {
            // For source 5 only books outside the selected list get a name; a listed book returns
            // ''.
            if (!bookNameInList) {
                if (audioUrl.contains("/B") && audioUrl.contains("?"))
                    audioFileName = audioUrl.substring(audioUrl.indexOf("/B") + 1, audioUrl.indexOf("?"));
            }
        }
        else if (whichSpeech == 6) {

            // Source 6 builds the name from the key, like sources 0 and 1, not from the URL.
            audioFileName = bookName + pageNumber + ".mp3";

        }
        return audioFileName;
    }

    /**
     * Returns the URL left by the latest getAudioFileName call.
     */
    public static String getAudioUrl() {
        return audioUrl;
    }

    /**
     * Recognises a book in free text, stores its display name in bookName and returns true; false
     * leaves bookName untouched. The text is lowercased and trimmed, and each Twi ordinal phrase
     * is rewritten as 'first...', 'second...' or 'third...'. The John letters are settled
     * directly. Then 'first', 'second' and 'third' become '1 ', '2 ' and '3 ', and the first
     * matching list entry wins. E.g. 'korintofo nwoma edikan 13 4' becomes 'firstcorinthians 13
     * 4', then '1 corinthians 13 4'.
     */
    public static boolean parseBookName(String bookNameToParse) {

        bookNameToParse = bookNameToParse.toLowerCase().trim();

        // Phrases are matched anywhere in the text, so words around the book name, such as
        // 'Kenkan' or the chapter numbers, do not stop the rewrite.
        if (bookNameToParse.contains("samuel nwoma edikan")) {
            bookNameToParse = bookNameToParse.replace("samuel nwoma edikan", "firstsamuel");
        }
        if (bookNameToParse.contains("samuel nwoma etoso mmienu")) {
            bookNameToParse = bookNameToParse.replace("samuel nwoma etoso mmienu", "secondsamuel");
        }
        if (bookNameToParse.contains("ahemfo nwoma edikan")) {
            bookNameToParse = bookNameToParse.replace("ahemfo nwoma edikan", "firstkings");
        }
        if (bookNameToParse.contains("ahemfo nwoma etoso mmienu")) {
            bookNameToParse = bookNameToParse.replace("ahemfo nwoma etoso mmienu", "secondkings");
        }
        if (bookNameToParse.contains("beresosem nwoma edikan")) {
            bookNameToParse = bookNameToParse.replace("beresosem nwoma edikan", "firstchronicles");
        }
        if (bookNameToParse.contains("beresosem nwoma etoso mmienu")) {
            bookNameToParse = bookNameToParse.replace("beresosem nwoma etoso mmienu", "secondchronicles");
        }
        if (bookNameToParse.contains("korintofo nwoma edikan")) {
            bookNameToParse = bookNameToParse.replace("korintofo nwoma edikan", "firstcorinthians");
        }
        if (bookNameToParse.contains("korintofo nwoma etoso mmienu")) {
            bookNameToParse = bookNameToParse.replace("korintofo nwoma etoso mmienu", "secondcorinthians");
        }
        if (bookNameToParse.contains("tesalonikafo nwoma edikan")) {
            bookNameToParse = bookNameToParse.replace("tesalonikafo nwoma edikan", "firstthessalonians");
        }
        if (bookNameToParse.contains("tesalonikafo nwoma etoso mmienu")) {
            bookNameToParse = bookNameToParse.replace("tesalonikafo nwoma etoso mmienu", "secondthessalonians");
        }
        if (bookNameToParse.contains("timoteo nwoma edikan")) {
            bookNameToParse = bookNameToParse.replace("timoteo nwoma edikan", "firsttimothy");
        }
        if (bookNameToParse.contains("timoteo nwoma etoso mmienu")) {
            bookNameToParse = bookNameToParse.replace("timoteo nwoma etoso mmienu", "secondtimothy");
        }
        if (bookNameToParse.contains("petro nwoma edikan")) {
            bookNameToParse = bookNameToParse.replace("petro nwoma edikan", "firstpeter");
        }
        if (bookNameToParse.contains("petro nwoma etoso mmienu")) {
            bookNameToParse = bookNameToParse.replace("petro nwoma etoso mmienu", "secondpeter");
        }
        if (bookNameToParse.contains("john nwoma edikan")) {
            bookNameToParse = bookNameToParse.replace("john nwoma edikan", "firstjohn");
        }
        if (bookNameToParse.contains("john nwoma etoso mmienu")) {
            bookNameToParse = bookNameToParse.replace("john nwoma etoso mmienu", "secondjohn");
        }
        if (bookNameToParse.contains("john nwoma etoso mmiensa")) {
            bookNameToParse = bookNameToParse.replace("john nwoma etoso mmiensa", "thirdjohn");
        }
        // Both spellings become 'song of solomon' before the list scan, so the text no longer
        // holds 'psalms' for the scan to match.
        if (bookNameToParse.contains("psalms mu psalms")) {
            bookNameToParse = bookNameToParse.replace("psalms mu psalms", "song of solomon");
        }
        if (bookNameToParse.contains("psalms psalms")) {
            bookNameToParse = bookNameToParse.replace("psalms psalms", "song of solomon");
        }

        // The John letters return here, before the ordinal words become digits and before the list
        // scan, so the scan never sees them. The result is the literal '1 John', '2 John' or '3
        // John'.
        if ((bookNameToParse.contains("firstjohn"))) {
            bookName = "1 John";
            return true;
        }
        else if ((bookNameToParse.contains("secondjohn"))) {
            bookName = "2 John";
            return true;
        }
        else if ((bookNameToParse.contains("thirdjohn"))) {
            bookName = "3 John";
            return true;
        }
        // The replacement inserts the digit and a space, so 'firstcorinthians' becomes '1
        // corinthians' and can match a list entry written with a digit and a space.
        if (bookNameToParse.contains("first")) {
            bookNameToParse = bookNameToParse.replace("first", "1 ");
        }
        if (bookNameToParse.contains("second")) {
            bookNameToParse = bookNameToParse.replace("second", "2 ");
        }
        if (bookNameToParse.contains("third")) {
            bookNameToParse = bookNameToParse.replace("third", "3 ");
        }

        // Order of BookNames.names decides ties: the first entry whose lowercase form appears
        // anywhere in the text is taken, even inside a longer word.
        for (int i = 0; i < BookNames.names.length; i++) {
            if ((bookNameToParse.contains(BookNames.names[i].toLowerCase()))) {
                bookName = BookNames.names[i];
                return true;
            }
        }

        return false;
    }

    /**
     * Looks up the normalized name in ContentActivity.firstBookList and returns true when its
     * index is 38 or less. indexOf gives -1 for a name not in the list, which also passes this
     * test.
     */
    private static boolean isInFirstBookList(String bookName) {
        int index = Arrays.asList(ContentActivity.firstBookList).indexOf(ContentActivity.normalizeBookName(bookName));
        return (index <= 38);
    }

    /**
     * Same test against ContentActivity.secondBookList.
     */
    private static boolean isInSecondBookList(String bookName) {
        int index = Arrays.asList(ContentActivity.secondBookList).indexOf(ContentActivity.normalizeBookName(bookName));
        return (index <= 38);
    }

    /**
     * Shows a non-cancellable horizontal progress dialog and downloads the Fante zip on a new
     * thread; the call itself returns right away. onlyDir must contain 'fantescrips/', and
     * everything before it becomes baseDirectory. Without it, substring throws before the dialog
     * appears, and the outer catch only prints the trace.
     */
    public static void downloadFanteScriptures(final Context context, String onlyDir, boolean runInBackground) {
        // The context must be an Activity; this cast sits outside the try, so any other context
        // makes the ClassCastException reach the caller.
        final Activity activity = (Activity) context;
        try {
            final String fileUrl = "https://files.example/fantescrips.zip";
            baseDirectory = onlyDir.substring(0, onlyDir.indexOf("fantescrips/"));
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Initializing Fante Scriptures. Just a moment...\n\nDo not cancel!");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        ensureDirectory(baseDirectory);
                        URL url = new URL(HostSetting.resolve(fileUrl));
                        URLConnection connection = url.openConnection();
                        connection.connect();
                        // The size comes from this connection's Content-Length header, while the
                        // bytes are read from a second connection that url.openStream opens below.
                        final int fileSize = connection.getContentLength();

                        input = new BufferedInputStream(url.openStream());
                        // baseDirectory already ends with '/', so this path and the one given to
                        // unzipFile name the same file.
                        output = new FileOutputStream(baseDirectory + "/" + "fantescrips.zip");
                        downloadedBytes = 0;

                        byte data[] = new byte[1024];
                        int count;
                        // Each 1 KB chunk posts one progress update. Progress is downloadedBytes *
                        // 100 / fileSize, computed in long, so 512000 of 2048000 bytes shows 25
                        // and large files do not overflow the product.
                        while ((count = input.read(data)) != -1) {
                            downloadedBytes += count;
                            if (progressDialog != null && activity != null)
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.setProgress((int) ((downloadedBytes * 100) / fileSize));
                                    }
                                });
                            output.write(data, 0, count);
                        }
                        // The streams are closed before unzipping so the zip is complete on disk;
                        // the finally block closes them again quietly in case an exception skipped
                        // these lines.
                        output.flush();
                        output.close();
                        input.close();
                        if (progressDialog != null && activity != null)
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setMessage("Unzipping... Will take a minute...\n\nDo not cancel!");
                                }
                            });
                        // unzipFile handles its own errors and deletes the zip only after the last
                        // entry, so a zip still present here means extraction stopped. The
                        // IOException routes that case into downloadFailed.
                        unzipFile(baseDirectory + "fantescrips.zip", baseDirectory, context);
                        if (new File(baseDirectory + "fantescrips.zip").exists())
                            throw new IOException("Unzipping did not finish");
                        if (progressDialog != null && activity != null)
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setMessage("Done...");
                                    progressDialog.dismiss();
                                    Toast.makeText(context, "Success! Tap to open", Toast.LENGTH_LONG).show();
                                    // On success the current activity finishes and BooksActivity
                                    // starts, except inside ChatActivity, which stays open.
                                    if (!(activity instanceof ChatActivity)) {
                                        activity.finish();
                                        Intent intent = new Intent(context, BooksActivity.class);
                                        activity.startActivity(intent);
                                    }
                                }
                            });
                    } catch (Exception e) {
                        // Any failure, from connecting to unzipping, closes the dialog with a
                        // failure toast; files already written stay on disk.
                        e.printStackTrace();
                        downloadFailed(activity);
                    } finally {
                        AppUtils.closeQuietly(output);
                        AppUtils.closeQuietly(input);
                    }
                }
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as downloadFanteScriptures for the KJV pack. onlyDir must contain 'kjvscrips/'.
     * shouldUseFante only picks which zip is fetched; either one is saved and unzipped as
     * kjvscrips.zip.
     */
    public static void downloadKjvScriptures(final Context context, String onlyDir, final boolean shouldUseFante) {
        final Activity activity = (Activity) context;
        try {
            baseDirectory = onlyDir.substring(0, onlyDir.indexOf("kjvscrips/"));
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Initializing KJV Scriptures. Just a moment...\n\nDo not cancel!");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            final String fileUrl;
            if (shouldUseFante)
                fileUrl = "https://files.example/fantekjvscrips.zip";
            else
                fileUrl = "https://files.example/kjvscrips.zip";
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        ensureDirectory(baseDirectory);
                        URL url = new URL(HostSetting.resolve(fileUrl));
                        URLConnection connection = url.openConnection();
                        connection.connect();
                        final int fileSize = connection.getContentLength();

                        input = new BufferedInputStream(url.openStream());
                        output = new FileOutputStream(baseDirectory + "/" + "kjvscrips.zip");
                        downloadedBytes = 0;

                        byte data[] = new byte[1024];
                        int count;
                        while ((count = input.read(data)) != -1) {
                            downloadedBytes += count;
                            if (progressDialog != null && activity != null)
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.setProgress((int) ((downloadedBytes * 100) / fileSize));
                                    }
                                });
                            output.write(data, 0, count);
                        }
                        output.flush();
                        output.close();
                        input.close();
                        if (progressDialog != null && activity != null)
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setMessage("Unzipping... Will take a minute...\n\nDo not cancel!");
                                }
                            });
                        unzipFile(baseDirectory + "kjvscrips.zip", baseDirectory, context);
                        // The leftover check uses the same fixed name the download wrote,
                        // whichever zip was fetched.
                        if (new File(baseDirectory + "kjvscrips.zip").exists())
                            throw new IOException("Unzipping did not finish");
                        if (progressDialog != null && activity != null)
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setMessage("Done...");
                                    progressDialog.dismiss();
                                    Toast.makeText(context, "Success! Tap to open", Toast.LENGTH_LONG).show();
                                    if (!(activity instanceof ChatActivity)) {
                                        activity.finish();
                                        Intent intent = new Intent(context, BooksActivity.class);
                                        activity.startActivity(intent);
                                    }
                                }
                            });
                    } catch (Exception e) {
                        e.printStackTrace();
                        downloadFailed(activity);
                    } finally {
                        AppUtils.closeQuietly(output);
                        AppUtils.closeQuietly(input);
                    }
                }
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for the Asante or Akuapem pack. shouldUseAsante picks three things: the folder
     * marker that must appear in onlyDir ('asantescrips/' or 'akuapemscrips/'), the dialog text,
     * and the zip name.
     */
    public static void downloadAsanteOrAkuapemScriptures(final Context context, String onlyDir, final boolean shouldUseAsante) {
        final Activity activity = (Activity) context;
        try {
            if (shouldUseAsante)
                baseDirectory = onlyDir.substring(0, onlyDir.indexOf("asantescrips/"));
            else
                baseDirectory = onlyDir.substring(0, onlyDir.indexOf("akuapemscrips/"));
            progressDialog = new ProgressDialog(context);
            if (shouldUseAsante)
                progressDialog.setMessage("Initializing Asante Scriptures. Just a moment...\n\nDo not cancel!");
            else
                progressDialog.setMessage("Initializing Akuapem Scriptures. Just a moment...\n\nDo not cancel!");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            final String fileUrl;
            final String fileName;
            if (shouldUseAsante) {
                fileName = "asantescrips.zip";
                fileUrl = "https://files.example/asantescrips.zip";
            }
            else {
                fileName = "akuapemscrips.zip";
                fileUrl = "https://files.example/akuapemscrips.zip";
            }

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        ensureDirectory(baseDirectory);
                        URL url = new URL(HostSetting.resolve(fileUrl));
                        URLConnection connection = url.openConnection();
                        connection.connect();
                        final int fileSize = connection.getContentLength();

                        input = new BufferedInputStream(url.openStream());
                        output = new FileOutputStream(baseDirectory + "/" + fileName);
                        downloadedBytes = 0;

                        byte data[] = new byte[1024];
                        int count;
                        while ((count = input.read(data)) != -1) {
                            downloadedBytes += count;
                            if (progressDialog != null && activity != null)
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.setProgress((int) ((downloadedBytes * 100) / fileSize));
                                    }
                                });
                            output.write(data, 0, count);
                        }
                        output.flush();
                        output.close();
                        input.close();
                        if (progressDialog != null && activity != null)
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setMessage("Unzipping... Will take a minute...\n\nDo not cancel!");
                                }
                            });
                        unzipFile(baseDirectory + fileName, baseDirectory, context);
                        // fileName, chosen once above, names the download, the unzip source and
                        // this leftover check, so all three refer to one file.
                        if (new File(baseDirectory + fileName).exists())
                            throw new IOException("Unzipping did not finish");
                        if (progressDialog != null && activity != null)
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setMessage("Done...");
                                    progressDialog.dismiss();
                                    Toast.makeText(context, "Success! Tap to open", Toast.LENGTH_LONG).show();
                                    if (!(activity instanceof ChatActivity)) {
                                        activity.finish();
                                        Intent intent = new Intent(context, BooksActivity.class);
                                        activity.startActivity(intent);
                                    }
                                }
                            });
                    } catch (Exception e) {
                        e.printStackTrace();
                        downloadFailed(activity);
                    } finally {
                        AppUtils.closeQuietly(output);
                        AppUtils.closeQuietly(input);
                    }
                }
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits out the digit runs of input. "Jn3:16" becomes "  3 16", collapses to " 3 16", trims
     * to "3 16" and splits to {"3", "16"}. Empty input returns null. A single run, such as the
     * "23" of "Psalms 23", returns a one-element array.
     */
    public static String[] extractNumbers(String input) {
        // An empty string returns null here; a null input throws NullPointerException on isEmpty.
        if (input.isEmpty())
            return null;
        String extractNumber = input.replaceAll("[^0-9]", " ");
        extractNumber = extractNumber.replaceAll(" +", " ");
        if (extractNumber.equals(""))
            return null;
        extractNumber = extractNumber.trim();
        // Input without digits, such as 'John', becomes blanks, then one space, then '' after
        // trim, and returns null.
        if (extractNumber.isEmpty())
            return null;
        String[] extractedNumbers = null;
        if (extractNumber.contains(" "))
            extractedNumbers = extractNumber.split("\\s+");
        else
            extractedNumbers = new String[]{extractNumber};
        return extractedNumbers;
    }

    /**
     * The folder the text packs are unzipped into: the app's external files folder (its internal
     * one when there is no external storage), ending with a separator.
     */
    public static String scripturesDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback.
        // Packs then sit in e.g. '<dir>/kjvscrips/', and the download methods cut that folder name
        // back off to get their base folder.
        File dir = context.getExternalFilesDir(null);
        if (dir == null)
            dir = context.getFilesDir();
        return dir.getPath() + "/";
    }

    /**
     * The chat's way in. Reads the passage a request names, such as "John 3:16", "Kenkan John 3
     * 16", "korintofo nwoma edikan 13 4" or "Psalms 23" (a whole chapter), and returns it as HTML.
     * Pidgin users read the KJV pack, Twi users the Akuapem pack. Returns null when the text names
     * no book or no chapter. When the pack is not installed it asks to download it and returns "".
     * A range "Matthew 5 verse 6 to 8" is read verse by verse.
     */
    public static String readPassage(final Context context, String request) {
        // parseBookName stores its match in the static bookName, which is read on the next line; a
        // request naming no known book returns null.
        if (request == null || request.trim().isEmpty() || !parseBookName(request))
            return null;
        String book = bookName;
        // The book's own digit ("1 Corinthians") is not a chapter.
        String[] numbers = extractNumbers(request.toLowerCase().replace(book.toLowerCase(), " "));
        // For 'Kenkan John 3 16' the book text is blanked first, leaving {'3', '16'}; a request
        // such as 'John' alone has no digits left and returns null.
        if (numbers == null)
            return null;
        final boolean english = ChatActivity.isPidgin;
        // isPidgin picks the pack: true reads the English files in kjvscrips/, false the Twi files
        // in akuapemscrips/.
        final String dir = scripturesDir(context) + (english ? "kjvscrips/" : "akuapemscrips/");
        // A missing pack shows the download prompt and returns '', which a caller can tell apart
        // from the null of an unreadable request.
        if (!(english ? isKjvDownloaded(dir) : isAkuapemDownloaded(dir))) {
            askForPack(context, dir, english);
            return "";
        }
        // Integer.parseInt throws NumberFormatException for a digit run beyond int range, such as
        // '99999999999', and nothing here catches it.
        int chapter = Integer.parseInt(numbers[0]);
        // One number means a whole chapter. For the Twi pack, loadChapterText gets the same folder
        // for both paths and applyVerse true, so its UTF-16 branch reads the file.
        if (numbers.length == 1) {
            return english ? loadEnglishChapterText(book, chapter, dir, true)
                    : loadChapterText(book, chapter, true, dir, dir);
        }
        // 'Matthew 5 verse 6 to 8' gives {'5','6','8'}: chapter 5, verses 6 to 8, heading 'Matthew
        // 5:6-8'. Digits past the third run are ignored, and a reversed range such as 16 then 2
        // shrinks to verse 16 alone.
        int from = Integer.parseInt(numbers[1]);
        int to = numbers.length > 2 ? Integer.parseInt(numbers[2]) : from;
        if (to < from)
            to = from;
        // A new request starts the verse counter again.
        ChatActivity.nextVerse = -1;
        StringBuilder passage = new StringBuilder("<b>" + book + " " + chapter + ":" + from
                + (to > from ? "-" + to : "") + "</b>");
        // Each verse reader advances ChatActivity.nextVerse by one. After the reset above, the
        // call for verse 6 sets it to 7 and the call for 7 sets it to 8, so nextVerse stays one
        // past the verse being read.
        for (int verse = from; verse <= to; verse++) {
            passage.append(english ? loadEnglishVerseText(book, chapter, verse, dir)
                    : loadVerseText(false, book, chapter, verse, true, dir, dir));
        }
        return passage.toString();
    }

    /**
     * Asks whether to download the pack a passage needs; Download starts it into dir.
     */
    static void askForPack(final Context context, final String dir, final boolean english) {
        new AlertDialog.Builder(context)
                .setTitle(english ? "English Bible (KJV)" : "Twi Bible (Akuapem)")
                .setMessage("This Bible is not on your phone yet. Download it now?")
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dir is the full pack folder and holds the 'kjvscrips/' or
                        // 'akuapemscrips/' marker the download method cuts at; false selects the
                        // plain KJV zip or the Akuapem pack.
                        if (english)
                            downloadKjvScriptures(context, dir, false);
                        else
                            downloadAsanteOrAkuapemScriptures(context, dir, false);
                    }
                })
                .setNegativeButton("Not now", null)
                .show();
    }

    /**
     * Returns the name stored by the last successful parseBookName.
     */
    public static String getBookName() {
        return bookName;
    }

    /**
     * Returns the passage of a Fante chapter that starts at verse progress. chapter is the
     * number used in the "<book> <n>" heading line. The file is "<Fante file name>.txt", read as
     * UTF-8. Also sets ChatActivity.currentBook. Read errors are printed, and whatever was
     * collected is used.
     */
    public static String loadFanteVerseText(String book, int chapter, int progress, String filePath){
        String chapterText = "";
        // nextVerse carries on from the previous call unless it was reset to -1, in which case it
        // starts one past progress: progress 5 on a fresh call gives 6.
        if (ChatActivity.nextVerse != -1)
            ChatActivity.nextVerse = ChatActivity.nextVerse + 1;
        else
            ChatActivity.nextVerse = progress + 1;
        ChatActivity.currentBook = FanteContentActivity.toFanteFileName(book);
        StringBuffer stringBuffer = new StringBuffer();
        int countStrongs = 0;
        try{
            // currentBook, just set from the Fante file name, names both the file and the heading
            // searched for.
            File getText = new File(filePath + "/" + ChatActivity.currentBook + ".txt");
            FileInputStream fIn = new FileInputStream(getText);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fIn, "UTF-8"));
            String aDataRow = "";
            while ((aDataRow = reader.readLine()) != null) {
                stringBuffer.append(aDataRow);
                stringBuffer.append("\n");
            }
            String text = stringBuffer.toString();
            stringBuffer.setLength(0);
            reader.close();

            text = PreferencesMenu.cleanText(text);
            text = PreferencesMenu.cleanText(text);
            text = PreferencesMenu.cleanText(text);
            BufferedReader loadText = new BufferedReader(new StringReader(text));
            boolean isChap = false;
            boolean isFound = false;
            while ((text = loadText.readLine()) != null) {

                // Lines before the '<book> <chapter>' heading are skipped, and X-X-X after it ends
                // the chapter.
                if(text.contains(ChatActivity.currentBook + " " + chapter))
                    isFound = true;

                if(!isFound)
                    continue;

                if(text.contains("X-X-X"))
                    break;

                if (text.trim().length() == 0)
                    continue;

                // The first non-heading line that holds progress and a '.' opens the passage. Text
                // before the number is dropped, and the number is bolded and italicised. isChap
                // then stays true for the rest of the scan.
                if(text.contains(progress + "")){
                    if(text.contains(".")){
                        if(!text.contains(ChatActivity.currentBook + " " + chapter)){
                            text = text.substring(text.indexOf(progress + ""));
                            text = text.replace(progress + "", "<strong><em>" + progress + "</em></strong>");
                            isChap = true;
                        }
                    }
                }

                if(!isChap)
                    continue;

                // The passage ends before nextVerse + 1, not nextVerse. With progress 5 on a fresh
                // call nextVerse is 6, so the cut falls at '7' and verses 5 and 6 both come back.
                if(text.contains((ChatActivity.nextVerse + 1) + "")){
                    if(text.contains(".")){
                        text = text.substring(0, text.indexOf((ChatActivity.nextVerse + 1) + ""));
                        stringBuffer.append(text);
                        break;
                    }
                }

                // A line that starts with a digit and holds a '.' counts as numbered: it gets a
                // spacer and an opening <strong>, and every '.' in it is followed by </strong>.
                if (text.matches(".*\\d.*") && Character.isDigit(text.trim().charAt(0)) && text.contains(".")) {
                    text = "<div>&nbsp;&nbsp;</div><br><br><strong>" + text;
                    text = text.replace(".", ".</strong>");
                }

                if (text.contains("<strong>"))
                    countStrongs += 1;

                if (text.contains("X-X-X"))
                    break;

                stringBuffer.append(text);

            }
            loadText.close();
        } catch(Exception ex){
            ex.printStackTrace();
        }

        chapterText = stringBuffer.toString();

        // Runs only when more than one <strong> line was kept. Reversing the text lets
        // replaceFirst hit the last '<br><br><strong>', whose reversed form is the pattern. The
        // marker '043' reads '340' once reversed back, and substring keeps everything before it,
        // so 'A<br><br><strong>B<br><br><strong>C' becomes 'A<br><br><strong>B'.
        if (countStrongs > 1){
            try {
                // Cut the text at the last "<br><br><strong>" heading
                StringBuffer stringBuffer1 = new StringBuffer(chapterText);
                stringBuffer1 = stringBuffer1.reverse();
                chapterText = stringBuffer1.toString();
                chapterText = chapterText.replaceFirst(">gnorts<>rb<>rb<", "043");
                StringBuffer stringBuffer2 = new StringBuffer(chapterText);
                stringBuffer2 = stringBuffer2.reverse();
                chapterText = stringBuffer2.toString();
                chapterText = chapterText.substring(0, chapterText.indexOf("340"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        chapterText = chapterText.replaceAll("<p>","");
        chapterText = chapterText.replaceAll("</p>","");
        // Letters x and q in the finished text become ɛ and ɔ; this runs after the HTML is built,
        // and none of the tags added here contains either letter.
        chapterText = chapterText.replaceAll("x", "ɛ");
        chapterText = chapterText.replaceAll("q", "ɔ");
        return chapterText;
    }

    public static String loadFanteChapterText(String book, int chapter, String filePath){

        String chapterText = "";
        ChatActivity.currentBook = FanteContentActivity.toFanteFileName(book);
        StringBuffer stringBuffer = new StringBuffer();
        try {
            File getText = new File(filePath + "/" + ChatActivity.currentBook + ".txt");
            FileInputStream fIn = new FileInputStream(getText);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fIn, "UTF-8"));
            String aDataRow = "";
            while ((aDataRow = reader.readLine()) != null) {
                stringBuffer.append(aDataRow);
                stringBuffer.append("\n");
            }
            String text = stringBuffer.toString();
            stringBuffer.setLength(0);
            reader.close();
            text = PreferencesMenu.cleanText(text);
            text = PreferencesMenu.cleanText(text);
            text = PreferencesMenu.cleanText(text);

            BufferedReader loadText = new BufferedReader(new StringReader(text));
            boolean isChap = false;
            while ((text = loadText.readLine()) != null) {
                if (text.trim().length() == 0)
                    continue;

                if (text.matches(".*\\d.*") && Character.isDigit(text.trim().charAt(0)) && text.contains(".")) {
                    text = "<div>&nbsp;&nbsp;</div><br><br><strong>" + text;
                    text = text.replace(".", ".</strong>");
                }

                // The heading line itself is kept; the <p> wrap added here is stripped again after
                // the loop.
                if (text.contains(ChatActivity.currentBook + " " + chapter)) {
                    text = text.replace(ChatActivity.currentBook + " " + chapter, "<p>" + ChatActivity.currentBook + " " + chapter + "</p>");
                    isChap = true;
                }

                if (isChap) {
                    if (text.contains("X-X-X"))
                        break;
                    stringBuffer.append(text);
                }
            }
            loadText.close();
        } catch(Exception ex){

        }
        chapterText = stringBuffer.toString();
        chapterText = chapterText.replaceAll("<p>","");
        chapterText = chapterText.replaceAll("</p>","");
        chapterText = chapterText.replaceAll("x", "ɛ");
        chapterText = chapterText.replaceAll("q", "ɔ");

        // The underscored file name of Song of Solomon is made readable wherever it appears in the
        // text.
        if (chapterText.contains("Nnwom_mu_dwom"))
            chapterText = chapterText.replace("Nnwom_mu_dwom", "Nnwom mu Dwom");

        // The title shows the Fante file name in brackets when it differs from book, e.g. '<book>
        // (<Fante name>) 3'.
        if(book.equals(ChatActivity.currentBook))
            chapterText = "<b><big>" + book + " " + chapter + "</b></big> <br><br>" + chapterText;
        else
            chapterText = "<b><big>" + book + " (" + ChatActivity.currentBook + ") " + chapter + "</b></big> <br><br>" + chapterText;

        return chapterText;
    }

    /**
     * Returns one English verse from progress onward, read from the UTF-16 file
     * '(English)<name>.txt'. Like loadFanteVerseText it advances ChatActivity.nextVerse and sets
     * currentBook. Here the cut falls at nextVerse itself, so a fresh call yields a single verse.
     * Errors are printed, and whatever was gathered is returned.
     */
    public static String loadEnglishVerseText(String book, int chapter, int progress, String filePath) {

        String chapterText = "";
        ChatActivity.currentBook = ContentActivity.normalizeBookName(book);

        String newBookName = "(English)" + ChatActivity.currentBook;

        // These four books use their English name for both the file and the heading, and Song of
        // Solomon uses 'Nnwom_mu_dwom'. Every other book goes through
        // ContentActivity.normalizeBookName.
        if (book.equals("Genesis") || book.equals("Exodus") || book.equals("Daniel") || book.equals("Amos")) {
            newBookName = "(English)" + book;
            ChatActivity.currentBook = book;
        } else if (book.equals("Song of Solomon")) {
            newBookName = "(English)" + "Nnwom_mu_dwom";
            ChatActivity.currentBook = "Nnwom_mu_dwom";
        } else
            ChatActivity.currentBook = ContentActivity.normalizeBookName(book);

        if (ChatActivity.nextVerse != -1)
            ChatActivity.nextVerse = ChatActivity.nextVerse + 1;
        else
            ChatActivity.nextVerse = progress + 1;
        StringBuffer stringBuffer = new StringBuffer();
        int countStrongs = 0;
        try {
            File getText = new File(filePath + "/" + newBookName + ".txt");
            FileInputStream fIn = new FileInputStream(getText);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fIn, "UTF-16"));

            String aDataRow = "";
            while ((aDataRow = reader.readLine()) != null) {
                stringBuffer.append(aDataRow);
                stringBuffer.append("\n");
            }

            String text = stringBuffer.toString();
            stringBuffer.setLength(0);
            reader.close();

            BufferedReader loadText = new BufferedReader(new StringReader(text));

            boolean isVerse = false;
            boolean isChap = false;
            while ((text = loadText.readLine()) != null) {
                // The heading is matched on currentBook, without the '(English)' prefix that the
                // file name carries.
                if (text.contains(ChatActivity.currentBook + " " + chapter)) {
                    isVerse = true;
                }

                if (isVerse) {
                    if (text.contains("X-X-X"))
                        break;
                    if (text.trim().length() == 0)
                        continue;
                    if (text.contains(progress + "") && !text.contains(ChatActivity.currentBook + " " + chapter)) {
                        // When the verse number equals the chapter number, a bare number would
                        // first match the chapter reference. So only the
                        // ':<strong><em>n</em></strong>' form counts, and the cut begins just
                        // after the colon. For chapter 3 verse 3 the text starts at
                        // '<strong><em>3</em></strong>'.
                        if (chapter == progress) {
                            if (text.trim().contains(":<strong><em>" + progress + "</em></strong>")) {
                                text = text.substring(text.indexOf(":<strong><em>" + progress + "</em></strong>") + 1);
                                isChap = true;
                            }

                        } else {
                            // Otherwise the text is cut at the first occurrence of the number, and
                            // every occurrence left in the line is wrapped in <strong><em>.
                            text = text.substring(text.indexOf(progress + ""));
                            text = text.replace(progress + "", "<strong><em>" + progress + "</em>");
                            isChap = true;
                        }
                    }

                    if (isChap) {
                        // Unlike the Fante reader, this stops at appContext itself. With progress
                        // 5 on a first call, appContext is 6, so only verse 5 comes back, cut
                        // before the "6" and the chapter reference ("3:") that leads it.
                        if (text.contains(ChatActivity.nextVerse + "")) {
                            text = text.substring(0, text.indexOf(ChatActivity.nextVerse + "")).replace(chapter + ":<strong><em>", "");
                            stringBuffer.append(text);
                            break;
                        }
                        // Bold lines without digits are treated as section headings and get blank
                        // lines on both sides; bold lines with digits get a single break before.
                        if (!text.matches(".*\\d.*") && text.contains("<strong>")) {
                            text = text.replace("<strong>", "<br><br><strong>");
                            text = text.replace("</strong>", "</strong><br><br>");
                        }
                        if (text.matches(".*\\d.*") && text.contains("<strong>")) {
                            text = text.replace("<strong>", "<br><strong>");
                        }

                        if (text.contains("<strong>"))
                            countStrongs += 1;
                        if (text.contains("X-X-X"))
                            break;
                        stringBuffer.append(ContentActivity.removeLineDividers(text));
                    }
                }
            }

            loadText.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        chapterText = stringBuffer.toString();
        if (countStrongs > 1) {
            try {
                // Cut the text at the last "<br><br><strong>" heading
                StringBuffer stringBuffer1 = new StringBuffer(chapterText);
                stringBuffer1 = stringBuffer1.reverse();
                chapterText = stringBuffer1.toString();
                chapterText = chapterText.replaceFirst(">gnorts<>rb<>rb<", "043");
                StringBuffer stringBuffer2 = new StringBuffer(chapterText);
                stringBuffer2 = stringBuffer2.reverse();
                chapterText = stringBuffer2.toString();
                chapterText = chapterText.substring(0, chapterText.indexOf("340"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // English text keeps its x and q; only the <p> tags are removed.
        chapterText = chapterText.replaceAll("<p>","");
        chapterText = chapterText.replaceAll("</p>","");
        return chapterText;
    }


    /**
     * Returns a whole English chapter as HTML from '(English)<name>.txt', read as UTF-16. The
     * heading searched for carries the '(English)' prefix, unlike in the verse reader, and
     * ChatActivity state is not touched. With applyVerseChange false the file is still read but
     * null is returned. Errors are swallowed.
     */
    public static String loadEnglishChapterText(String book, int chapter, String filePath, boolean applyVerseChange) {

        String chapterText = "";
        String normalizedBook = ContentActivity.normalizeBookName(book);

        String newBookName = "(English)" + normalizedBook;

        if (book.equals("Genesis") || book.equals("Exodus") || book.equals("Daniel") || book.equals("Amos"))
            newBookName = "(English)" + book;
        else if (book.equals("Song of Solomon")) {
            newBookName = "(English)" + "Nnwom_mu_dwom";
        }

        StringBuffer stringBuffer = new StringBuffer();
        try {
            File getText = new File(filePath + "/" + newBookName + ".txt");
            FileInputStream fIn = new FileInputStream(getText);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fIn, "UTF-16"));

            String aDataRow = "";
            while ((aDataRow = reader.readLine()) != null) {
                stringBuffer.append(aDataRow);
                stringBuffer.append("\n");
            }

            String text = stringBuffer.toString();
            stringBuffer.setLength(0);
            reader.close();
            BufferedReader loadText = new BufferedReader(new StringReader(text));

            boolean isChap = false;
            while ((text = loadText.readLine()) != null) {
                if (text.trim().length() == 0)
                    continue;

                // Formatting runs on every line, and only the append waits for isChap, so lines
                // before the heading are formatted but not kept.
                if (!text.matches(".*\\d.*") && text.contains("<strong>")) {
                    text = text.replace("<strong>", "<br><br><strong>");
                    text = text.replace("</strong>", "</strong><br><br>");
                }
                if (text.matches(".*\\d.*") && text.contains("<strong>")) {
                    text = text.replace("<strong>", "<br><br><strong>");
                }

                if (text.contains(newBookName + " " + chapter)) {
                    isChap = true;
                }

                if (isChap && text.contains("X-X-X"))
                    break;
                text = ContentActivity.removeLineDividers(text);
                if (isChap)
                    stringBuffer.append(text);
            }

            loadText.close();
        } catch (Exception e) {
        }

        chapterText = stringBuffer.toString();
        chapterText = chapterText.replaceAll("<p>","");
        chapterText = chapterText.replaceAll("</p>","");

        // The bracketed part is the normalized name, shown only when
        // ContentActivity.normalizeBookName changed book.
        if(applyVerseChange){
            if(book.equals(normalizedBook))
                chapterText = "<b><big>" + book + " " + chapter + "</b></big> <br><br>" + chapterText;
            else
                chapterText = "<b><big>" + book + " (" + normalizedBook + ") " + chapter + "</b></big> <br><br>" + chapterText;
        }
        else {
            chapterText = null;
        }

        return chapterText;
    }

    /**
     * Returns a size label such as '(0.3MB)' chosen at random, not derived from any file.
     * nextInt(9) gives 0 to 8: 0 and 5 give 0.3, 1 and 6 give 0.4, 3 and 8 give 0.2, 4 gives 0.5,
     * and 2 and 7 fall through to 0.1.
     */
    public static String randomSizeLabel(){
        int ending = new Random().nextInt(9);
        double size = 0;
        if(ending == 0 || ending == 5)
            size = 0.3;
        else if(ending == 1 || ending == 6)
            size = 0.4;
        else if(ending == 3 || ending == 8)
            size = 0.2;
        else if(ending == 4)
            size = 0.5;
        else
            size = 0.1;
        return "(" + size + "MB)";
    }

    /**
     * Returns the Twi passage starting at verse progress. With applyVerseChange true it reads
     * filePath as UTF-16 and cuts before nextVerse. With false it reads filePathDefault in the
     * platform charset, runs PreferencesMenu.cleanText and cuts before nextVerse + 1, as the Fante
     * reader does. skipCheck only selects which VerseOffsets tables feed the two ChatActivity
     * verse counts.
     */
    public static String loadVerseText(boolean skipCheck, String book, int chapter, int progress, boolean applyVerseChange, String filePath, String filePathDefault) {

        if (ChatActivity.nextVerse != -1)
            ChatActivity.nextVerse = ChatActivity.nextVerse + 1;
        else
            ChatActivity.nextVerse = progress + 1;
        // verseCountOrDefault is the table entry for progress, and verseCount the one for the
        // updated nextVerse; with progress 5 on a fresh call these are array entries 4 and 5.
        ChatActivity.verseCountOrDefault = getVerseCountOrDefault(skipCheck, book, chapter, progress);
        ChatActivity.verseCount = getVerseCount(skipCheck, book, chapter, ChatActivity.nextVerse);
        String chapterText = "";
        ChatActivity.currentBook = ContentActivity.normalizeBookName(book);
        StringBuffer stringBuffer = new StringBuffer();
        int countStrongs = 0;
        try {

            if (applyVerseChange) {
                File getText = new File(filePath + "/" + ChatActivity.currentBook + ".txt");
                FileInputStream fIn = new FileInputStream(getText);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fIn, "UTF-16"));

                String aDataRow = "";
                while ((aDataRow = reader.readLine()) != null) {
                    stringBuffer.append(aDataRow);
                    stringBuffer.append("\n");
                }

                String text = stringBuffer.toString();
                stringBuffer.setLength(0);
                reader.close();

                BufferedReader loadText = new BufferedReader(new StringReader(text));

                boolean isVerse = false;
                boolean isChap = false;
                while ((text = loadText.readLine()) != null) {
                    if (text.contains(ChatActivity.currentBook + " " + chapter)) {
                        isVerse = true;
                    }

                    if (isVerse) {
                        if (text.contains("X-X-X"))
                            break;
                        if (text.trim().length() == 0)
                            continue;
                        // In this branch any non-heading line holding the number starts the
                        // passage; the default-file branch below also requires a '.' on the line.
                        if (text.contains(progress + "") && !text.contains(ChatActivity.currentBook + " " + chapter)) {
                            text = text.substring(text.indexOf(progress + ""));
                            text = text.replace(progress + "", "<strong><em>" + progress + "</em>");
                            isChap = true;
                        }

                        if (isChap) {
                            // A fresh call with progress 5 sets nextVerse to 6, so this branch
                            // returns verse 5 alone, cut before '6'.
                            if (text.contains(ChatActivity.nextVerse + "")) {
                                text = text.substring(0, text.indexOf(ChatActivity.nextVerse + ""));
                                stringBuffer.append(text);
                                break;
                            }
                            if (!text.matches(".*\\d.*") && text.contains("<strong>")) {
                                text = text.replace("<strong>", "<br><br><strong>");
                                text = text.replace("</strong>", "</strong><br><br>");
                            }
                            if (text.matches(".*\\d.*") && text.contains("<strong>")) {
                                text = text.replace("<strong>", "<br><strong>");
                            }
                            if (text.contains("<strong>"))
                                countStrongs += 1;
                            if (text.contains("X-X-X"))
                                break;
                            stringBuffer.append(text);
                        }
                    }
                }

                loadText.close();
            } else {

                File getText = new File(filePathDefault + "/" + ChatActivity.currentBook + ".txt");
                FileInputStream fIn = new FileInputStream(getText);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fIn));

                String aDataRow = "";
                while ((aDataRow = reader.readLine()) != null) {
                    stringBuffer.append(aDataRow);
                    stringBuffer.append("\n");
                }

                String text = stringBuffer.toString();
                stringBuffer.setLength(0);
                reader.close();

                text = PreferencesMenu.cleanText(text);
                text = PreferencesMenu.cleanText(text);
                text = PreferencesMenu.cleanText(text);

                BufferedReader loadText = new BufferedReader(new StringReader(text));

                boolean isVerse = false;
                boolean isChap = false;
                while ((text = loadText.readLine()) != null) {
                    if (text.contains(ChatActivity.currentBook + " " + chapter)) {
                        isVerse = true;
                    }

                    if (isVerse) {
                        if (text.contains("X-X-X"))
                            break;
                        if (text.trim().length() == 0)
                            continue;

                        if (text.contains(progress + "") && text.contains(".") && !text.contains(ChatActivity.currentBook + " " + chapter)) {
                            text = text.substring(text.indexOf(progress + ""));
                            text = text.replace(progress + "", "<strong><em>" + progress + "</em></strong>");
                            isChap = true;
                        }

                        if (isChap) {
                            // This branch cuts at nextVerse + 1, so the same fresh call with
                            // progress 5 returns verses 5 and 6.
                            if (text.contains((ChatActivity.nextVerse + 1) + "") && text.contains(".")) {
                                text = text.substring(0, text.indexOf((ChatActivity.nextVerse + 1) + ""));
                                stringBuffer.append(text);
                                break;
                            }
                            if (text.matches(".*\\d.*") && Character.isDigit(text.trim().charAt(0)) && text.contains(".")) {
                                text = "<div>&nbsp;&nbsp;</div><br><br><strong>" + text;
                                text = text.replace(".", ".</strong>");
                            }

                            if (!text.matches(".*\\d.*") && text.contains("<strong>")) {
                                text = text.replace("<strong>", "<br><br><strong>");
                            }

                            if (text.contains("<strong>"))
                                countStrongs += 1;
                            if (text.contains("X-X-X"))
                                break;
                            stringBuffer.append(text);
                        }
                    }
                }

                loadText.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        chapterText = stringBuffer.toString();
        if (countStrongs > 1) {
            try {
                // Cut the text at the last "<br><br><strong>" heading
                StringBuffer stringBuffer1 = new StringBuffer(chapterText);
                stringBuffer1 = stringBuffer1.reverse();
                chapterText = stringBuffer1.toString();
                chapterText = chapterText.replaceFirst(">gnorts<>rb<>rb<", "043");
                StringBuffer stringBuffer2 = new StringBuffer(chapterText);
                stringBuffer2 = stringBuffer2.reverse();
                chapterText = stringBuffer2.toString();
                chapterText = chapterText.substring(0, chapterText.indexOf("340"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        chapterText = chapterText.replaceAll("<p>", "");
        chapterText = chapterText.replaceAll("</p>", "");

        chapterText = chapterText.replaceAll("x", "ɛ");
        chapterText = chapterText.replaceAll("q", "ɔ");

        return chapterText;
    }

    /**
     * Returns a whole Twi chapter as HTML under a '<b><big>' title. With applyVerse true it reads
     * filePath in UTF-16 and only spaces bold headings. With false it reads filePathDefault in the
     * platform charset, runs PreferencesMenu.cleanText and also bolds numbered lines, as the Fante
     * reader does. Errors are swallowed, leaving only the title.
     */
    public static String loadChapterText(String book, int chapter, boolean applyVerse, String filePath, String filePathDefault) {

        String chapterText = "";
        ChatActivity.currentBook = ContentActivity.normalizeBookName(book);
        StringBuffer stringBuffer = new StringBuffer();
        try {
            if (applyVerse) {
                File getText = new File(filePath + "/" + ChatActivity.currentBook + ".txt");
                FileInputStream fIn = new FileInputStream(getText);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fIn, "UTF-16"));

                String aDataRow = "";
                while ((aDataRow = reader.readLine()) != null) {
                    stringBuffer.append(aDataRow);
                    stringBuffer.append("\n");
                }

                String text = stringBuffer.toString();
                stringBuffer.setLength(0);
                reader.close();

                BufferedReader loadText = new BufferedReader(new StringReader(text));

                boolean isChap = false;
                while ((text = loadText.readLine()) != null) {
                    if (text.trim().length() == 0)
                        continue;

                    if (!text.matches(".*\\d.*") && text.contains("<strong>")) {
                        text = text.replace("<strong>", "<br><br><strong>");
                        text = text.replace("</strong>", "</strong><br><br>");
                    }

                    if (text.matches(".*\\d.*") && text.contains("<strong>")) {
                        text = text.replace("<strong>", "<br><br><strong>");
                    }

                    // The chapter starts at the first line holding '<name> <chapter>' and runs
                    // until X-X-X.
                    if (text.contains(ChatActivity.currentBook + " " + chapter)) {
                        isChap = true;
                    }

                    if (isChap) {
                        if (text.contains("X-X-X"))
                            break;

                        stringBuffer.append(text);
                    }
                }

                loadText.close();
            } else {
                File getText = new File(filePathDefault + "/" + ChatActivity.currentBook + ".txt");
                FileInputStream fIn = new FileInputStream(getText);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fIn));

                String aDataRow = "";
                while ((aDataRow = reader.readLine()) != null) {
                    stringBuffer.append(aDataRow);
                    stringBuffer.append("\n");
                }

                String text = stringBuffer.toString();
                stringBuffer.setLength(0);
                reader.close();

                text = PreferencesMenu.cleanText(text);
                text = PreferencesMenu.cleanText(text);
                text = PreferencesMenu.cleanText(text);

                BufferedReader loadText = new BufferedReader(new StringReader(text));

                boolean isChap = false;
                while ((text = loadText.readLine()) != null) {
                    if (text.trim().length() == 0)
                        continue;

                    if (!text.matches(".*\\d.*") && text.contains("<strong>")) {
                        text = text.replace("<strong>", "<br><br><strong>");
                        text = text.replace("</strong>", "</strong><br><br>");
                    }
                    if (text.matches(".*\\d.*") && Character.isDigit(text.trim().charAt(0)) && text.contains(".")) {
                        text = "<div>&nbsp;&nbsp;</div><br><br><strong>" + text;
                        text = text.replace(".", ".</strong>");
                    }
                    if (!text.matches(".*\\d.*") && text.contains("<strong>")) {
                        text = text.replace("<strong>", "<br><br><strong>");
                    }

                    if (text.contains(ChatActivity.currentBook + " " + chapter)) {
                        text = text.replace(ChatActivity.currentBook + " " + chapter, "<p>" + ChatActivity.currentBook + " " + chapter + "</p>");
                        isChap = true;
                    }

                    if (isChap) {
                        if (text.contains("X-X-X"))
                            break;

                        stringBuffer.append(text);
                    }
                }

                loadText.close();
            }
        } catch (Exception e) {

        }

        chapterText = stringBuffer.toString();
        chapterText = chapterText.replaceAll("<p>", "");
        chapterText = chapterText.replaceAll("</p>", "");
        // The x to ɛ and q to ɔ mapping applies to text from either branch.
        chapterText = chapterText.replaceAll("x", "ɛ");
        chapterText = chapterText.replaceAll("q", "ɔ");

        if (chapterText.contains("Nnwom_mu_dwom"))
            chapterText = chapterText.replace("Nnwom_mu_dwom", "Nnwom mu Dwom");

        if(book.equals(ChatActivity.currentBook))
            chapterText = "<b><big>" + book + " " + chapter + "</b></big> <br><br>" + chapterText;
        else
            chapterText = "<b><big>" + book + " (" + ChatActivity.currentBook + ") " + chapter + "</b></big> <br><br>" + chapterText;

        return chapterText;
    }

    /**
     * Looks up the offset table for key bookName + chapter, e.g. "Genesis1", trying the tables
     * in order until one is not null. It returns entry upperVerse - 1, so upperVerse counts from
     * 1. If no table is found, or the index is out of range and caught below, the result is 1.
     */
    public static int getVerseCountOrDefault(boolean skipCheck, String bookName, int chapter, int upperVerse) {

        int verseCount = 1;
        try {

            int[] offsets;
            // With skipCheck true four tables are tried in order, and with false only two; the
            // first non-null array is indexed.
            if (skipCheck) {
                offsets = VerseOffsets.getChapterOffsets2(bookName + chapter);
                if (offsets == null) {
                    offsets = VerseOffsets.getVerseOffsets2(bookName + chapter);
                }
                if (offsets == null) {
                    offsets = VerseOffsets.findVerseOffsets(bookName + chapter);
                }
                if (offsets == null) {
                    offsets = VerseOffsets.verseOffsets(bookName + chapter);
                }
            } else {
                offsets = VerseOffsets.getChapterOffsets(bookName + chapter);
                if (offsets == null) {
                    offsets = VerseOffsets.getVerseOffsets(bookName + chapter);
                }
            }

            if (offsets != null) {
                verseCount = offsets[upperVerse - 1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return verseCount;
    }

    /**
     * Same lookup as getVerseCountOrDefault, but a missing table or an out-of-range index leaves 0
     * instead of 1. An upperVerse of 0 or less indexes below the array and is caught the same way.
     */
    public static int getVerseCount(boolean skipCheck, String bookName, int chapter, int upperVerse) {

        int verseCount = 0;
        try {
            int[] offsets;
            if (skipCheck) {
                offsets = VerseOffsets.getChapterOffsets2(bookName + chapter);
                if (offsets == null) {
                    offsets = VerseOffsets.getVerseOffsets2(bookName + chapter);
                }
                if (offsets == null) {
                    offsets = VerseOffsets.findVerseOffsets(bookName + chapter);
                }
                if (offsets == null) {
                    offsets = VerseOffsets.verseOffsets(bookName + chapter);
                }
            } else {
                offsets = VerseOffsets.getChapterOffsets(bookName + chapter);
                if (offsets == null) {
                    offsets = VerseOffsets.getVerseOffsets(bookName + chapter);
                }
            }
            if (offsets != null) {
                verseCount = offsets[upperVerse - 1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return verseCount;
    }

    /**
     * A pack counts as installed when its folder holds more than 9,200,000 bytes in all and at
     * least 66 direct entries. A missing folder has size 0, so the && stops before listFiles,
     * which would return null, is called.
     */
    public static boolean isFanteDownloaded(String fanteFilePath) {
        File fanteDirectory = new File(fanteFilePath);
        if(getFolderSize(fanteDirectory) > 9200000 && fanteDirectory.listFiles().length >= 66)
            return true;
        else
            return false;
    }

    /**
     * Akuapem and Asante use a 9,700,000-byte floor and KJV uses 13,000,000; the entry-count rule
     * is the same for all four.
     */
    public static boolean isAkuapemDownloaded(String akuapemFilePath) {
        File akuapemDirectory = new File(akuapemFilePath);
        if(getFolderSize(akuapemDirectory) > 9700000 && akuapemDirectory.listFiles().length >= 66)
            return true;
        else
            return false;
    }

    public static boolean isAsanteDownloaded(String asanteFilePath) {
        File asanteDirectory = new File(asanteFilePath);
        if(getFolderSize(asanteDirectory) > 9700000 && asanteDirectory.listFiles().length >= 66)
            return true;
        else
            return false;
    }

    public static boolean isKjvDownloaded(String kjvFilePath) {
        File kjvDirectory = new File(kjvFilePath);
        if(getFolderSize(kjvDirectory) > 13000000 && kjvDirectory.listFiles().length >= 66)
            return true;
        else
            return false;
    }

    /**
     * BooksActivity.useSecondList decides which ContentActivity list the index test runs against.
     */
    public static boolean isInSelectedBookList(String bookName){
        if (BooksActivity.useSecondList) {
            return ScriptureLoader.isInSecondBookList(bookName);
        }
        return ScriptureLoader.isInFirstBookList(bookName);
    }


    /**
     * Maps one lowercase token to its Twi label. Tokens match exactly and case-sensitively, and
     * anything unlisted comes back unchanged. Every key is lowercase and every result starts with
     * a capital, so at most one mapping applies to a token.
     */
    public static String translateBookName(String bookName) {
        if (bookName.equals("vs"))
            bookName = "Nkyekyemu"; //(verse = nkyekyemu)
        if (bookName.equals("chap"))
            bookName = "Ti"; //chapter
        if (bookName.equals("to"))
            bookName = "Kosi"; //to
        if (bookName.equals("osofopeter"))
            bookName = "Ɔsɔfo Peter"; //St Peter
        if (bookName.equals("acts"))
            bookName = "Asomafo (Acts)"; //Acts
        if (bookName.equals("colossians"))
            bookName = "Kolosefo (Colossians)"; //Book of Colossians
        if (bookName.equals("ecclesiastes"))
            bookName = "Ɔsenkafo (Ecclesiastes)"; //Book of Ecclesiastes
        if (bookName.equals("ephesians"))
            bookName = "Efesofo (Ephesians)"; //Book of Ephesians
        if (bookName.equals("exodus"))
            bookName = "Eksodos"; //Book of Exodus
        if (bookName.equals("firstchronicles"))
            bookName = "Berɛsosɛm nwoma edi kan (1 Chronicles)"; //Book of 1Chronicles
        if (bookName.equals("firstcorinthians"))
            bookName = "Korintofo nwoma edi kan (1 Corinthians)"; //Book of 1Corinthians
        if (bookName.equals("firstjohn"))
            bookName = "Yohane nwoma edi kan (1 John)"; //Book of 1John
        if (bookName.equals("firstkings"))
            bookName = "Ahemfo nwoma edi kan (1 Kings)"; //Book of 1Kings
        if (bookName.equals("firstpeter"))
            bookName = "Petro nwoma edi kan (1 Peter)"; //Book of 1Peter
        if (bookName.equals("firstsamuel"))
            bookName = "Samuel nwoma edi kan (1 Samuel)"; //Book of 1Samuel
        if (bookName.equals("firsttimothy"))
            bookName = "Timoteo nwoma edi kan (1 Timothy)"; //Book of 1Timothy
        if (bookName.equals("hebrews"))
            bookName = "Hebrifo (Hebrews)"; //Book of Hebrews
        if (bookName.equals("isaiah"))
            bookName = "Yesaia (Isaiah)"; //Book of Isaiah
        if (bookName.equals("james"))
            bookName = "Yakobo (James)"; //Book of James
        if (bookName.equals("jeremiah"))
            bookName = "Yeremia (Jeremiah)"; //Book of Jeremiah
        if (bookName.equals("job"))
            bookName = "Hiob (Job)"; //Book of Job
        if (bookName.equals("joel"))
            bookName = "Joel (Yoel)"; //Book of Joel
        if (bookName.equals("john"))
            bookName = "Yohane (John)"; //Book of John
        if (bookName.equals("jonah"))
            bookName = "Yona (Jonah)"; //Book of Jonah
        if (bookName.equals("joshua"))
            bookName = "Yosua (Joshua)"; //Book of Joshua
        if (bookName.equals("jude"))
            bookName = "Yuda (Jude)"; //Book of Jude
        if (bookName.equals("judges"))
            bookName = "Atemmufoɔ (Judges)"; //Book of Judges
        if (bookName.equals("lamentations"))
            bookName = "Kwadwom (Lamentations)"; //Book of Lamentations
        if (bookName.equals("leviticus"))
            bookName = "Lewitikos (Leviticus)"; //Book of Leviticus
        if (bookName.equals("matthew"))
            bookName = "Mateo Asɛmpa (Matthew)"; //Book of Matthew
        if (bookName.equals("philippians"))
            bookName = "Filipifo (Philippians)"; //Books of Philippians
        if (bookName.equals("proverbs"))
            bookName = "Mmebusɛm (Proverbs)"; //Book of Proverbs
        if (bookName.equals("psalms"))
            bookName = "Nnwom (Psalms)"; //Book of Psalms
        if (bookName.equals("revelation"))
            bookName = "Adiyisɛm (Revelations)"; //Book of Revelations
        if (bookName.equals("romans"))
            bookName = "Romafo (Romans)"; //Book of Romans
        if (bookName.equals("secondchronicles"))
            bookName = "Berɛsosɛm nwoma ɛtɔ so mmienu (2 Chronicles)"; //Book of 2Chronicles
        if (bookName.equals("secondcorinthians"))
            bookName = "Korintofo nwoma ɛtɔ so mmienu (2 Corinthians)"; //Book of 2Corinthians
        if (bookName.equals("secondjohn"))
            bookName = "Yohane nwoma ɛtɔ so mmienu (2 John)"; //Book of 2John
        if (bookName.equals("secondkings"))
            bookName = "Ahemfo nwoma ɛtɔ so mmienu (2 Kings)"; //Book of 2Kings
        if (bookName.equals("secondpeter"))
            bookName = "Petro nwoma ɛtɔ so mmienu (2 Peter)"; //Book of 2Peter
        if (bookName.equals("secondsamuel"))
            bookName = "Samuel nwoma ɛtɔ so mmienu (2 Samuel)"; //Book of 2Samuel
        if (bookName.equals("secondtimothy"))
            bookName = "Timoteo nwoma ɛtɔ so mmienu (2 Timothy)"; //Book of 2Timothy
        if (bookName.equals("song of solomon"))
            bookName = "Nnwom mu dwom (Song of Solomon)"; //Song of Solomon
        if (bookName.equals("thirdjohn"))
            bookName = "Yohane nwoma ɛto so mmiɛnsa (3 John)"; //Book of 3John
        if (bookName.equals("titus"))
            bookName = "Tito (Titus)"; //Book of Titus
        if (bookName.equals("zechariah"))
            bookName = "Sakaria (Zechariah)"; //Book of Zechariah
        if (bookName.equals("zephaniah"))
            bookName = "Sefania (Zephaniah)"; //Book of Zephaniah

        return bookName;
    }

    /**
     * Splits the trimmed text on runs of whitespace, translates each token and joins them with
     * single spaces, so 'vs 3 to 5' becomes 'Nkyekyemu 3 Kosi 5'. A multi-word key such as 'song
     * of solomon' is split apart first, so it matches only through translateBookName directly.
     * Empty text returns ''.
     */
    public static String translateBookNames(String inputText) {
        StringBuilder sb = new StringBuilder();
        String bookNames[] = inputText.trim().split("\\s+");
        for (String bookName : bookNames) {
            bookName = translateBookName(bookName);
            sb.append(bookName).append(" ");
        }
        return sb.toString().trim();
    }

    /**
     * Arrays.asList is a view over the array, so Collections.reverse reverses arrayToReverse
     * itself, and the returned array holds that same reversed order.
     */
    public static String[] reverseArray(String[] arrayToReverse) {
        List<String> wordList = Arrays.asList(arrayToReverse);
        Collections.reverse(wordList);
        String[] reversedArray = (String[]) Arrays.asList(arrayToReverse).toArray();
        return reversedArray;
    }

    /**
     * Extracts zipFile into location, which must end with a separator because entry names are
     * appended directly. A missing zip returns at once. Entries whose names contain '_MACOSX' or
     * that resolve outside location are skipped. A file entry's parent folder must already exist,
     * for example from an earlier directory entry. The zip is deleted only after the last entry;
     * any exception is printed and leaves the zip in place, which the download methods test.
     */
    public static void unzipFile(String zipFile, String location, Context context) {
        if (!(new File(zipFile).exists()))
            return;
        ensureDirectory(location);
        ZipInputStream zin = null;
        BufferedOutputStream bufout = null;
        try {
            FileInputStream fin = new FileInputStream(zipFile);
            zin = new ZipInputStream(fin);
            ZipEntry ze = null;
            while ((ze = zin.getNextEntry()) != null) {
                if (ze.getName().contains("_MACOSX"))
                    continue;
                if (!isInsideDirectory(location, location + ze.getName()))
                    continue;
                if (ze.isDirectory()) {
                    ensureDirectory(location + ze.getName() + "/");
                } else {
                    // Each file entry is read until -1, the end of that entry, and its stream is
                    // then closed; bufout keeps the latest stream so finally can close it if a
                    // write fails.
                    FileOutputStream file = new FileOutputStream(location + ze.getName());
                    bufout = new BufferedOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int readingSize = 0;
                    while ((readingSize = zin.read(buffer)) != -1) {
                        bufout.write(buffer, 0, readingSize);
                    }
                    zin.closeEntry();
                    bufout.flush();
                    bufout.close();
                    file.close();
                }
            }
            zin.close();
            File file = new File(zipFile);
            if (file.exists())
                file.delete(); // delete the old zip file
        } catch (Exception e) {
            System.out.println(e);
        } finally {
            AppUtils.closeQuietly(bufout);
            AppUtils.closeQuietly(zin);
        }
    }

    /**
     * Percentage of x in y, computed in thousands: 500000 of 2000000 becomes 500 of 2000, giving
     * 25. A y under 1000 becomes 0, and the double division then gives Infinity or NaN, which
     * intValue turns into Integer.MAX_VALUE or 0.
     */
    public int getPercent(long x, long y) {
        x = (int) (x / 1000);
        y = (int) (y / 1000);
        double ratio = (double) x / y * 100;
        return Double.valueOf(ratio).intValue();
    }

    /**
     * Scales length percent of max to a multiple of 1000, rounded down. For length 50 and max
     * 123456, the divisor is 123 and 0.5 * 123 = 61.5, which truncates to 61, so the result is
     * 61000.
     */
    public int scaleValue(int length, int max) {
        int divisor = max / 1000;
        double percent = length / 100d;
        return (int) (percent * divisor) * 1000;
    }

    /**
     * Returns true for any context; the context is not read.
     */
    public static boolean isSupported(Context context) {
        return true;
    }

    /**
     * Sums the sizes under f breadth-first: folders are queued, and each listed entry adds
     * file.length(), folders included. A plain file returns its own length, and null or missing
     * returns 0. Unreadable or empty folders add nothing.
     */
    public static long getFolderSize(File f) {
        long size = 0;
        if (f == null || !f.exists())
            return size;
        if (!f.isDirectory()) {
            return f.length();
        }
        List<File> directories = new LinkedList<>();
        directories.add(f);
        while (!directories.isEmpty()) {
            f = directories.remove(0);
            if (!f.exists()) {
                continue;
            }
            File[] files = f.listFiles();
            if (files == null || files.length == 0)
                continue;
            for (File file : files) {
                size += file.length();
                if (file.isDirectory())
                    directories.add(file);
            }
        }
        return size;
    }
}
