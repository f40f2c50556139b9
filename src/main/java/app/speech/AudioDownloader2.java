/*
 * Downloads every chapter's audio for 66 books into one folder on a background AsyncTask, showing
 * a progress dialog and updating a settings summary as it goes. downloadAllAudio builds the task,
 * stores it in currentTask and starts it. doInBackground walks the books in a fixed order, builds
 * each chapter's URL with getAudioUrl, and calls downloadFile only for chapters whose file is not
 * yet in the folder. downloadFile streams the bytes and publishes a per-file percentage, which
 * onProgressUpdate shows in the dialog, while getDownloadPercent turns the number of files in
 * audioDir into overall progress. The static fields are shared by every run, and the task field
 * fileName must be set before each downloadFile call because that method writes to that name.
 */
package app.speech;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.EditTextPreference;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.twibible.AudioPrefs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Has only static members, so the running task, its dialog and its folder belong to the process
 * rather than to any instance.
 */
public class AudioDownloader2 {
        /**
         * Public so other code can cancel the download in progress; each call that starts a run
         * replaces it, and the guard in downloadAllAudio reads its status.
         */
        public static AsyncTask<String,Integer,String> currentTask;
        /**
         * Static so the task's main-thread callbacks share the one dialog that onPreExecute
         * creates; a new run replaces it.
         */
        static ProgressDialog progressDialog;
        /**
         * Assigned on the worker thread once a run's background work starts; until then it is null
         * and getDownloadPercent reports 0.
         */
        static File audioDir;

        /**
         * Starts the download of every chapter of all 66 books into dir and returns at once. Files
         * already present in dir are skipped, so calling this again resumes where an earlier run
         * stopped; while a run is going, a call does nothing. The context is used for the dialog
         * and for string resources, so it must be able to show a dialog.
         */
        public static void downloadAllAudio(final String dir, final Context context){
            // A run already going is left to finish; a second one would fetch the same files.
            if (currentTask != null && currentTask.getStatus() == AsyncTask.Status.RUNNING) return;

            // doInBackground runs on a worker thread, while onPreExecute, onProgressUpdate,
            // onPostExecute and onCancelled run on the main thread. The String parameter and
            // result types carry nothing this code reads.
            AsyncTask<String,Integer,String> task = new AsyncTask<String, Integer, String>() {
                // Name of the chapter file being handled. doInBackground sets it before each
                // downloadFile call, downloadFile writes to that name, and onProgressUpdate shows
                // it. It starts empty, so the name is blank until the first chapter is reached.
                String fileName = "";

                @Override
                protected String doInBackground(String... params) {

                    // dir is captured from the outer call; the same string is joined with each
                    // file name below, so it must match the path this File points at.
                    File saveDir = new File(dir);

                    // If the folder already exists, nothing is created and the files from earlier
                    // runs stay, which is what lets a later call resume.
                    if (!saveDir.exists()) {
                        // mkdirs also creates any missing parent folders of the target.
                        saveDir.mkdirs();

                    }

                    // Publishing the folder here lets getDownloadPercent count its files while the
                    // run is still going.
                    audioDir = saveDir;


                    // Books are numbered 1 to 66. Numbers 1 to 27 are the New Testament from
                    // Matthew to Revelation and 28 to 66 the Old Testament from Genesis to
                    // Malachi, so each pass of this loop reaches exactly one case and the numbers
                    // set the download order.
                    for (int i = 1; i <= 66; i++) {

                        // Each case holds one book name and that book's chapter count; all 66
                        // bodies repeat the same skip-or-download steps, so a change to that logic
                        // has to be made in every case.
                        switch (i) {

                            // Book 1 opens the New Testament, which this switch fetches before the
                            // Old Testament that starts at case 28.
                            case 1:
                                // The try wraps the whole book. downloadFile swallows its own
                                // exceptions, so only an exception raised here in the loop itself
                                // reaches the catch, and that ends the whole run rather than just
                                // this book.
                                try {
                                    // Chapter numbers run from 1, not 0, and the bound is the
                                    // book's chapter count: x = 1 gives the name Matthew1, and x =
                                    // 28 gives Matthew28.
                                    for (int x = 1; x <= 28; x++) {
                                        // getAudioUrl puts the chapter number straight after the
                                        // book name with no separator, so chapter 5 yields a URL
                                        // ending in Matthew5.mp3.
                                        String audioUrl = getAudioUrl("Matthew" + x);
                                        // The last path segment of that URL, Matthew5.mp3 for
                                        // chapter 5, becomes the file name; it is stored in the
                                        // task field because downloadFile and onProgressUpdate
                                        // read it from there rather than from their arguments.
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        // dir, a slash and the name give exactly the path
                                        // downloadFile writes to, so this existence test sees the
                                        // files an earlier run saved.
                                        File file = new File(dir + "/" + fileName);

                                        // Any existing file counts as done, whatever its size;
                                        // downloadFile deletes its own output when it fails, which
                                        // keeps this test from accepting a partial file.
                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    // The stack trace goes to standard error; no message reaches
                                    // the user.
                                    e.printStackTrace();
                                    // Returning null ends doInBackground and leads to
                                    // onPostExecute, which closes the dialog; files already saved
                                    // stay, and the next call resumes after them.
                                    return null;
                                }
                                // Without the break, control would fall into case 2 and fetch Mark
                                // during the pass for book 1.
                                break;

                            // 16 chapters, Mark1.mp3 to Mark16.mp3; with Matthew's 28 the folder
                            // should now hold 44 files, which getDownloadPercent reports as 4400 /
                            // 1188 = 3 percent if nothing else is in it.
                            case 2:
                                try {
                                    for (int x = 1; x <= 16; x++) {
                                        String audioUrl = getAudioUrl("Mark" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);
                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 24 chapters; a chapter already present from an earlier run is
                            // skipped without any network request.
                            case 3:
                                try {
                                    for (int x = 1; x <= 24; x++) {
                                        String audioUrl = getAudioUrl("Luke" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);
                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 21 chapters; after John the four gospels add up to 89 files, shown
                            // as 8900 / 1188 = 7 percent.
                            case 4:
                                try {
                                    for (int x = 1; x <= 21; x++) {
                                        String audioUrl = getAudioUrl("John" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);
                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 28 chapters; after Acts the count is 117 files, or 11700 / 1188 = 9
                            // percent, since integer division drops the fraction.
                            case 5:
                                try {
                                    for (int x = 1; x <= 28; x++) {
                                        String audioUrl = getAudioUrl("Acts" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);
                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 16 chapters, bringing the count to 133.
                            case 6:
                                try {
                                    for (int x = 1; x <= 16; x++) {
                                        String audioUrl = getAudioUrl("Romans" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);
                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // The leading digit belongs to the book name, so chapter 3 gives
                            // 1Corinthians3.mp3, and the name stays distinct from the 2Corinthians
                            // files that follow.
                            case 7:


                                try {

                                    for (int x = 1; x <= 16; x++) {

                                        String audioUrl = getAudioUrl("1Corinthians" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);
                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 13 chapters, from 2Corinthians1.mp3 to 2Corinthians13.mp3; the count
                            // reaches 162, shown as 13 percent.
                            case 8:


                                try {

                                    for (int x = 1; x <= 13; x++) {

                                        String audioUrl = getAudioUrl("2Corinthians" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 6 chapters; a failed chapter is left absent by downloadFile, and the
                            // loop moves on to the next chapter within this same pass.
                            case 9:


                                try {

                                    for (int x = 1; x <= 6; x++) {

                                        String audioUrl = getAudioUrl("Galatians" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 6 chapters, bringing the count to 174.
                            case 10:


                                try {

                                    for (int x = 1; x <= 6; x++) {

                                        String audioUrl = getAudioUrl("Ephesians" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;

                            // 4 chapters, Philippians1.mp3 to Philippians4.mp3.
                            case 11:
                                try {

                                    for (int x = 1; x <= 4; x++) {

                                        String audioUrl = getAudioUrl("Philippians" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 4 chapters; the count reaches 182.
                            case 12:

                                try {

                                    for (int x = 1; x <= 4; x++) {

                                        String audioUrl = getAudioUrl("Colossians" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 5 chapters, named 1Thessalonians1.mp3 to 1Thessalonians5.mp3.
                            case 13:

                                try {

                                    for (int x = 1; x <= 5; x++) {

                                        String audioUrl = getAudioUrl("1Thessalonians" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 3 chapters, bringing the count to 190.
                            case 14:


                                try {

                                    for (int x = 1; x <= 3; x++) {

                                        String audioUrl = getAudioUrl("2Thessalonians" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 6 chapters; a cancel made while one of them is streaming lets that
                            // file finish, and the next downloadFile call returns at once.
                            case 15:


                                try {

                                    for (int x = 1; x <= 6; x++) {

                                        String audioUrl = getAudioUrl("1Timothy" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 4 chapters; the count reaches 200.
                            case 16:

                                try {

                                    for (int x = 1; x <= 4; x++) {

                                        String audioUrl = getAudioUrl("2Timothy" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 3 chapters, Titus1.mp3 to Titus3.mp3.
                            case 17:


                                try {

                                    for (int x = 1; x <= 3; x++) {

                                        String audioUrl = getAudioUrl("Titus" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;

                            // A single-chapter book: the loop runs once with x = 1, so the file is
                            // Philemon1.mp3, keeping the chapter suffix rather than a bare book
                            // name. The count reaches 204, shown as 17 percent.
                            case 18:


                                try {

                                    for (int x = 1; x <= 1; x++) {

                                        String audioUrl = getAudioUrl("Philemon" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;

                            // 13 chapters, bringing the count to 217.
                            case 19:

                                try {

                                    for (int x = 1; x <= 13; x++) {

                                        String audioUrl = getAudioUrl("Hebrews" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;

                            // 5 chapters, James1.mp3 to James5.mp3.
                            case 20:


                                try {

                                    for (int x = 1; x <= 5; x++) {

                                        String audioUrl = getAudioUrl("James" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;
                            // 5 chapters; the count reaches 227.
                            case 21:


                                try {

                                    for (int x = 1; x <= 5; x++) {

                                        String audioUrl = getAudioUrl("1Peter" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;
                            // 3 chapters, 2Peter1.mp3 to 2Peter3.mp3.
                            case 22:


                                try {

                                    for (int x = 1; x <= 3; x++) {

                                        String audioUrl = getAudioUrl("2Peter" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;
                            // 5 chapters; the book digit and the chapter digit sit on either side
                            // of the name, as in 1John5.mp3.
                            case 23:


                                try {

                                    for (int x = 1; x <= 5; x++) {

                                        String audioUrl = getAudioUrl("1John" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;
                            // Single chapter: the loop runs once and fetches only 2John1.mp3.
                            case 24:


                                try {

                                    for (int x = 1; x <= 1; x++) {

                                        String audioUrl = getAudioUrl("2John" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;
                            // Single chapter: only 3John1.mp3, the 237th file in order.
                            case 25:


                                try {

                                    for (int x = 1; x <= 1; x++) {

                                        String audioUrl = getAudioUrl("3John" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;
                            // Single chapter: only Jude1.mp3.
                            case 26:

                                try {
                                    for (int x = 1; x <= 1; x++) {

                                        String audioUrl = getAudioUrl("Jude" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;
                            // 22 chapters, ending the New Testament at 260 files, which
                            // getDownloadPercent shows as 26000 / 1188 = 21 percent.
                            case 27:

                                try {
                                    for (int x = 1; x <= 22; x++) {

                                        String audioUrl = getAudioUrl("Revelation" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;
                            // The Old Testament starts here with 50 chapters; Genesis1.mp3 to
                            // Genesis50.mp3 bring the count to 310, shown as 26 percent.
                            case 28:
                                try {
                                    for (int x = 1; x <= 50; x++) {

                                        String audioUrl = getAudioUrl("Genesis" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;
                            // 40 chapters; the count reaches 350, or 29 percent.
                            case 29:


                                try {

                                    for (int x = 1; x <= 40; x++) {

                                        String audioUrl = getAudioUrl("Exodus" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }

                                break;
                            // 27 chapters, Leviticus1.mp3 to Leviticus27.mp3.
                            case 30:
                                try {
                                    for (int x = 1; x <= 27; x++) {

                                        String audioUrl = getAudioUrl("Leviticus" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 36 chapters, bringing the count to 413.
                            case 31:
                                try {
                                    for (int x = 1; x <= 36; x++) {

                                        String audioUrl = getAudioUrl("Numbers" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 34 chapters; the count reaches 447, shown as 37 percent.
                            case 32:
                                try {
                                    for (int x = 1; x <= 34; x++) {

                                        String audioUrl = getAudioUrl("Deuteronomy" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 24 chapters, Joshua1.mp3 to Joshua24.mp3.
                            case 33:
                                try {
                                    for (int x = 1; x <= 24; x++) {

                                        String audioUrl = getAudioUrl("Joshua" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 21 chapters, bringing the count to 492.
                            case 34:
                                try {
                                    for (int x = 1; x <= 21; x++) {

                                        String audioUrl = getAudioUrl("Judges" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 4 chapters, Ruth1.mp3 to Ruth4.mp3.
                            case 35:
                                try {
                                    for (int x = 1; x <= 4; x++) {

                                        String audioUrl = getAudioUrl("Ruth" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 31 chapters; as with the letters, the leading digit is part of the
                            // name, giving 1Samuel1.mp3 to 1Samuel31.mp3.
                            case 36:
                                try {
                                    for (int x = 1; x <= 31; x++) {

                                        String audioUrl = getAudioUrl("1Samuel" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 24 chapters, bringing the count to 551.
                            case 37:
                                try {
                                    for (int x = 1; x <= 24; x++) {

                                        String audioUrl = getAudioUrl("2Samuel" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 22 chapters, 1Kings1.mp3 to 1Kings22.mp3.
                            case 38:
                                try {
                                    for (int x = 1; x <= 22; x++) {

                                        String audioUrl = getAudioUrl("1Kings" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 25 chapters; the count reaches 598, shown as 59800 / 1188 = 50
                            // percent.
                            case 39:
                                try {
                                    for (int x = 1; x <= 25; x++) {

                                        String audioUrl = getAudioUrl("2Kings" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 29 chapters, 1Chronicles1.mp3 to 1Chronicles29.mp3.
                            case 40:
                                try {
                                    for (int x = 1; x <= 29; x++) {

                                        String audioUrl = getAudioUrl("1Chronicles" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 36 chapters, bringing the count to 663.
                            case 41:
                                try {
                                    for (int x = 1; x <= 36; x++) {

                                        String audioUrl = getAudioUrl("2Chronicles" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 10 chapters, Ezra1.mp3 to Ezra10.mp3.
                            case 42:
                                try {
                                    for (int x = 1; x <= 10; x++) {

                                        String audioUrl = getAudioUrl("Ezra" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 13 chapters; the count reaches 686.
                            case 43:


                                try {

                                    for (int x = 1; x <= 13; x++) {

                                        String audioUrl = getAudioUrl("Nehemiah" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                            // 10 chapters, Esther1.mp3 to Esther10.mp3.
                            case 44:


                                try {

                                    for (int x = 1; x <= 10; x++) {

                                        String audioUrl = getAudioUrl("Esther" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 42 chapters; the count reaches 738, shown as 62 percent.
                            case 45:


                                try {

                                    for (int x = 1; x <= 42; x++) {

                                        String audioUrl = getAudioUrl("Job" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // The longest loop at 150 chapters, from Psalms1.mp3 to Psalms150.mp3;
                            // it brings the count to 888, or 74 percent, so a run stopped here
                            // resumes at the first missing psalm.
                            case 46:
                                try {
                                    for (int x = 1; x <= 150; x++) {

                                        String audioUrl = getAudioUrl("Psalms" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 31 chapters, bringing the count to 919.
                            case 47:


                                try {

                                    for (int x = 1; x <= 31; x++) {

                                        String audioUrl = getAudioUrl("Proverbs" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 12 chapters, Ecclesiastes1.mp3 to Ecclesiastes12.mp3.
                            case 48:


                                try {

                                    for (int x = 1; x <= 12; x++) {

                                        String audioUrl = getAudioUrl("Ecclesiastes" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 8 chapters; the name is used exactly as written, so the files are
                            // SongsofSolomon1.mp3 to SongsofSolomon8.mp3, and the count reaches
                            // 939, or 79 percent.
                            case 49:


                                try {

                                    for (int x = 1; x <= 8; x++) {

                                        String audioUrl = getAudioUrl("SongsofSolomon" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 66 chapters, Isaiah1.mp3 to Isaiah66.mp3; the bound is the chapter
                            // count and has nothing to do with the 66 of the outer loop.
                            case 50:


                                try {

                                    for (int x = 1; x <= 66; x++) {

                                        String audioUrl = getAudioUrl("Isaiah" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 52 chapters; the count reaches 1057, shown as 88 percent.
                            case 51:


                                try {

                                    for (int x = 1; x <= 52; x++) {

                                        String audioUrl = getAudioUrl("Jeremiah" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 5 chapters, Lamentations1.mp3 to Lamentations5.mp3.
                            case 52:


                                try {

                                    for (int x = 1; x <= 5; x++) {

                                        String audioUrl = getAudioUrl("Lamentations" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 48 chapters, bringing the count to 1110.
                            case 53:


                                try {

                                    for (int x = 1; x <= 48; x++) {

                                        String audioUrl = getAudioUrl("Ezekiel" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 12 chapters; the count reaches 1122, shown as 112200 / 1188 = 94
                            // percent.
                            case 54:


                                try {

                                    for (int x = 1; x <= 12; x++) {

                                        String audioUrl = getAudioUrl("Daniel" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);

                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 14 chapters, Hosea1.mp3 to Hosea14.mp3.
                            case 55:


                                try {

                                    for (int x = 1; x <= 14; x++) {

                                        String audioUrl = getAudioUrl("Hosea" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 3 chapters, Joel1.mp3 to Joel3.mp3.
                            case 56:


                                try {

                                    for (int x = 1; x <= 3; x++) {

                                        String audioUrl = getAudioUrl("Joel" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 9 chapters, Amos1.mp3 to Amos9.mp3.
                            case 57:


                                try {

                                    for (int x = 1; x <= 9; x++) {

                                        String audioUrl = getAudioUrl("Amos" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // Single chapter: the loop runs once, so only Obadiah1.mp3 is fetched.
                            case 58:


                                try {

                                    for (int x = 1; x <= 1; x++) {

                                        String audioUrl = getAudioUrl("Obadiah" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 4 chapters, Jonah1.mp3 to Jonah4.mp3.
                            case 59:


                                try {

                                    for (int x = 1; x <= 4; x++) {

                                        String audioUrl = getAudioUrl("Jonah" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 7 chapters, Micah1.mp3 to Micah7.mp3.
                            case 60:


                                try {

                                    for (int x = 1; x <= 7; x++) {

                                        String audioUrl = getAudioUrl("Micah" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 3 chapters, Nahum1.mp3 to Nahum3.mp3.
                            case 61:


                                try {

                                    for (int x = 1; x <= 3; x++) {

                                        String audioUrl = getAudioUrl("Nahum" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 3 chapters, Habakkuk1.mp3 to Habakkuk3.mp3.
                            case 62:


                                try {

                                    for (int x = 1; x <= 3; x++) {

                                        String audioUrl = getAudioUrl("Habakkuk" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 3 chapters, Zephaniah1.mp3 to Zephaniah3.mp3.
                            case 63:


                                try {

                                    for (int x = 1; x <= 3; x++) {

                                        String audioUrl = getAudioUrl("Zephaniah" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 2 chapters, Haggai1.mp3 and Haggai2.mp3.
                            case 64:


                                try {

                                    for (int x = 1; x <= 2; x++) {

                                        String audioUrl = getAudioUrl("Haggai" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // 14 chapters, Zechariah1.mp3 to Zechariah14.mp3.
                            case 65:


                                try {

                                    for (int x = 1; x <= 14; x++) {

                                        String audioUrl = getAudioUrl("Zechariah" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;
                            // The last book in the order: 4 chapters, after which the outer loop
                            // ends.
                            case 66:


                                try {

                                    for (int x = 1; x <= 4; x++) {

                                        String audioUrl = getAudioUrl("Malachi" + x);
                                        fileName = Uri.parse(audioUrl).getLastPathSegment();
                                        File file = new File(dir + "/" + fileName);


                                        if (!file.exists()) {
                                            downloadFile(audioUrl, dir);
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    return null;
                                }
                                break;

                        }

                    }


                    // The same null is returned after a full pass and after an early stop, so the
                    // result does not tell completion from failure; only the file count does.
                    return null;
                }

                // Streams fileURL to directory + "/" + fileName, where fileName is the task field
                // and not derived from fileURL. Any exception is printed and swallowed, so the
                // caller carries on with the next chapter. A file written only partly before the
                // exception is removed, so a later run fetches it again.
                private void downloadFile(String fileURL, String directory){
                    // Once the task is cancelled, the chapters still to come are skipped.
                    if (isCancelled()) return;

                    // Declared outside the try so the catch can close whichever stream was opened
                    // before the failure.
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                    // The built URL passes through HostSetting.resolve before it is opened; a
                    // string that does not parse as a URL throws here and is handled by the catch.
                    URL url = new URL(HostSetting.resolve(fileURL));
                    // The connection is opened only to read the content length reported for the
                    // file.
                    URLConnection conection = url.openConnection();
                    // A network failure here reaches the catch before any output file exists, so
                    // the delete there has nothing to remove.
                    conection.connect();

                        // getting file length
                        int lenghtOfFile = conection.getContentLength();

                        // input stream to read file
                        input = new BufferedInputStream(url.openStream());

                        // Output stream to write file
                        output = new FileOutputStream(directory + "/" + fileName);

                        // Buffer of 1024 bytes; each read fills it partly or fully, and progress
                        // is published once per read.
                        byte data[] = new byte[1024];

                        // Kept as a long so total * 100 does not overflow: as an int it would pass
                        // the int limit once a file exceeded about 21,474,836 bytes.
                        long total = 0;
                        int count;

                        // read returns -1 at the end of the stream; a count below 1024 is normal
                        // and only that many bytes are written.
                        while ((count = input.read(data)) != -1) {
                            total += count;

                            // publishing the progress....
                            // After this onProgressUpdate will be called
                            publishProgress((int) ((total * 100) / lenghtOfFile));

                            // writing data to file
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();

                        // closing streams
                        output.close();
                        // Closed after the output, so the file is complete on disk before the loop
                        // checks the next chapter.
                        input.close();

                    } catch (Exception e) {
                        // Swallowing the exception lets doInBackground carry on with the next
                        // chapter instead of ending the run.
                        e.printStackTrace();
                        // closeQuietly keeps an exception from close out of this handler, so the
                        // delete below still runs.
                        AppUtils.closeQuietly(output);
                        // Either stream may still be null here, depending on how far the try got.
                        AppUtils.closeQuietly(input);
                        // Removing the partial file makes the exists test in doInBackground fetch
                        // this chapter again on the next run instead of treating it as done.
                        new File(directory + "/" + fileName).delete();
                    }


                }

                // Runs on the main thread before doInBackground starts, which is why the dialog
                // exists before any progress is published.
                @Override
                protected void onPreExecute() {

                    // A dialog can only be shown from a context that can display windows, which is
                    // the requirement stated for downloadAllAudio.
                    progressDialog = new ProgressDialog(context);

                    progressDialog.setMessage("Installing audio. Just a moment...");
                    // Horizontal style shows a bar from 0 to 100, matching the per-file percentage
                    // that downloadFile publishes.
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // The back key closes the dialog; stopping the downloads goes through cancel
                    // on currentTask, which downloadFile checks before each chapter.
                    progressDialog.setCancelable(true);
                    // Touches outside the dialog do not close it.
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                }

                // Called on the main thread after each publishProgress from downloadFile, once for
                // every buffer read.
                @Override
                protected void onProgressUpdate(Integer... values) {
                    // The bar shows progress within the current file and starts again near 0 with
                    // each new chapter: for a 2,000,000-byte file, 500,000 bytes read gives 25.
                    progressDialog.setProgress(values[0]);
                    // fileName is the name set in doInBackground for the chapter being streamed.
                    progressDialog.setMessage("Installing " + fileName + "... Just a moment...");
                    // The preference is read at each update, so a settings screen opened during
                    // the run starts showing progress as soon as this is non-null.
                    EditTextPreference preference = AudioPrefs.downloadProgressPreference;
                    if (preference != null) {
                        // Overall progress comes from the file count rather than from the bar: 594
                        // files in the folder gives 59400 / 1188 = 50, shown as 50% followed by
                        // the completed string.
                        preference.setSummary(getDownloadPercent() + "% " + context.getResources().getString(R.string.completed));
                    }
                }

                // AsyncTask calls this only when doInBackground returns without the task having
                // been cancelled, both after a full pass and after an early return null.
                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);

                    // The dialog is the static field, so it is the one created by this run's
                    // onPreExecute unless a later run has replaced it.
                    progressDialog.dismiss();


                }

                // Called instead of onPostExecute once the task has been cancelled, after
                // doInBackground returns.
                @Override
                protected void onCancelled() {
                    super.onCancelled();


                    // The summary is refreshed so it shows how many files were saved before the
                    // stop.
                    EditTextPreference preference = AudioPrefs.downloadProgressPreference;
                    if (preference != null) {
                        preference.setSummary(getDownloadPercent() + "% " + context.getResources().getString(R.string.completed));
                    }
                }
            };


            // Stored before starting so the status check at the top of downloadAllAudio sees this
            // run from the next call onward.
            currentTask = task;

            // From Honeycomb on, plain execute runs AsyncTasks one at a time on a single thread;
            // the thread pool lets this long run proceed alongside other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // doInBackground reads no parameters, so an empty array is passed.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } else {
                // Before Honeycomb, execute already used a pool; the empty string is ignored like
                // the array above.
                task.execute("");
            }

        }

        /**
         * Public and static, so other code can build the same URL for a single chapter: passing
         * Psalms119 gives the base address followed by Psalms119.mp3. The name is appended as
         * given, with no encoding.
         */
        public static String getAudioUrl(String book){
            String baseAudioUrl = "https://audio.example/twiBible/asante_grace/";
            return baseAudioUrl + book+".mp3";
        }

        // share of the expected 1188 audio files already in the folder, capped at 100
        private static int getDownloadPercent() {
            // listFiles counts every entry in the folder, not just the chapter files. Integer
            // division rounds down: 297 entries give 29700 / 1188 = 25, and 1187 entries give 99.
            int percent = (audioDir != null && audioDir.exists()) ? (audioDir.listFiles().length * 100 / 1188) : 0;
            // More than 1188 entries would give a value above 100, which is clamped so the summary
            // never exceeds 100%.
            return (percent <= 100) ? percent : 100;
        }
}
