/*
 * Downloads a fixed catalogue of per-chapter MP3 files, 66 books in all, into a local directory on
 * a background AsyncTask while a horizontal ProgressDialog is shown. install builds the task:
 * onPreExecute creates the shared static dialog on the main thread, and doInBackground walks books
 * 1 to 66. For each chapter it derives a file name from the URL and calls downloadFile only when
 * that file is not already in the directory; downloadFile streams one file and publishes its
 * percentage to onProgressUpdate. The fileName field is written by the worker and read by the
 * progress callback to label the dialog, and onPostExecute dismisses the dialog when the loop
 * returns. buildUrl separately gives either the remote URL for a chapter stem or a NameMapper
 * result.
 */
package audio;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import app.speech.HostSetting;
import app.speech.NameMapper;
import com.melvetia.abena.utils.AppUtils;

/**
 * Holds only static members, so there is one dialog and one task reference for the whole process,
 * and each install call replaces both.
 */
public class AudioInstaller {
    /**
     * Assigned in onPreExecute and used by onProgressUpdate and onPostExecute, all of which
     * AsyncTask runs on the main thread; a second install that starts before the first finishes
     * reassigns it, so the earlier task's later callbacks act on the newer dialog.
     */
    static ProgressDialog progressDialog;
    /**
     * Reachable from outside the class after install returns; each install call overwrites it with
     * a fresh task, and the reference to any earlier task is dropped.
     */
    public static AsyncTask<String, Integer, String> downloadTask;

    /**
     * Returns as soon as the task is started; all downloading happens later on a worker thread.
     * AsyncTask expects execute to be called from the main thread, and onPreExecute builds a
     * ProgressDialog from context, so context has to be one that can show a dialog, such as an
     * Activity. directory is used both as the folder to create and as the prefix of every saved
     * path, joined with a slash.
     */
    public static void install(final String directory, final Context context) {
        downloadTask = new AsyncTask<String, Integer, String>() {
            // Shared between the worker thread, which sets it to the current chapter's file name
            // before each download, and onProgressUpdate, which reads it for the dialog message;
            // it stays empty only until the first chapter is reached.
            String fileName = "";
            // Streams one URL into directory/fileName, so the caller must set fileName first. It
            // catches every Exception itself, so a failed chapter does not stop the loop in
            // doInBackground; progress for this one file is sent through publishProgress as a
            // percentage.
            private void downloadFile(String downloadUrl, String directory) {

                int count;
                InputStream input = null;
                OutputStream output = null;
                try {
                    // The literal URL is passed through HostSetting.resolve before use, so the
                    // address actually contacted is whatever that call returns, not necessarily
                    // the string built in doInBackground.
                    URL url = new URL(HostSetting.resolve(downloadUrl));
                    // This connection reads the content length and also supplies the bytes, which
                    // are read from its input stream below.
                    URLConnection conexion = url.openConnection();
                    conexion.connect();

                    // getContentLength returns -1 when the server sends no length, in which case
                    // the check below skips progress updates and the bar keeps its last value.
                    int lengthOfFile = conexion.getContentLength();

                    // Buffering the socket stream cuts down on small reads; reads below still take
                    // at most the 1024 bytes that fit in data.
                    input = new BufferedInputStream(conexion.getInputStream());
                    // The target is directory + "/" + fileName, for example
                    // directory/Matthew5.mp3, the same path doInBackground checked with exists()
                    // before calling here, so the file is normally new.
                    output = new FileOutputStream(directory+"/"+fileName);

                    // A 1024-byte buffer means a 2,048,000-byte file takes at least 2000 loop
                    // passes, each publishing a progress value.
                    byte data[] = new byte[1024];
                    // Kept as long so total * 100 is computed in 64-bit arithmetic; with int, a
                    // file above about 21 MB would make the product overflow before the division.
                    long total = 0;

                    // read returns -1 at end of stream and otherwise the number of bytes filled,
                    // which can be fewer than 1024, so only count bytes are written and added.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (lengthOfFile > 0) {
                            // The percentage is for the current file only, so the bar restarts
                            // near 0 for each chapter. Example: lengthOfFile 2,048,000 and total
                            // 1,024,000 gives 1,024,000 * 100 / 2,048,000 = 50.
                            publishProgress((int) (total * 100 / lengthOfFile));
                        }
                        // Writing after publishing means the reported percentage can run one
                        // buffer ahead of what is on disk; only the display is affected.
                        output.write(data, 0, count);
                    }

                    // On the normal path the streams are flushed and closed here; the finally
                    // block below also hands them to closeQuietly, which covers paths where an
                    // exception skipped these lines.
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    // The stack trace is the only record of which chapter failed; nothing is
                    // reported to the caller or the dialog.
                    e.printStackTrace();
                    // Removing the partly written file means the exists() check in doInBackground
                    // will not count a truncated chapter as installed, so a later install run
                    // downloads it again. If the failure came before the file was created, delete
                    // just returns false.
                    new File(directory+"/"+fileName).delete();
                } finally {
                    // Runs on success and failure alike; on success the streams were already
                    // closed above, and the variables are still null if the exception came before
                    // they were opened.
                    AppUtils.closeQuietly(output);
                    AppUtils.closeQuietly(input);
                }
            }

            // Called on the main thread after doInBackground returns; s is always null because
            // doInBackground returns null.
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    // dismiss can throw IllegalArgumentException when the dialog's window is no
                    // longer attached, for example after the activity that owned context has gone
                    // away; catching it keeps the end of a long install from crashing the app.
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            // Runs on the main thread for each publishProgress call in downloadFile.
            @Override
            protected void onProgressUpdate(Integer... values) {
                // values[0] is the 0 to 100 percentage from downloadFile; the dialog's maximum is
                // never changed, so it stays at the ProgressDialog default of 100 and the value
                // maps straight onto the bar.
                progressDialog.setProgress(values[0]);
                // fileName is read here on the main thread while the worker may already have moved
                // it to the next chapter, so the label can briefly name a later file than the one
                // the percentage belongs to.
                progressDialog.setMessage("Installing "+fileName+"... Just a moment...");
            }

            // Adds nothing beyond the superclass call, and no code here tells doInBackground to
            // stop early.
            @Override
            protected void onCancelled() {
                super.onCancelled();
            }

            // Runs on the main thread before doInBackground starts, so progressDialog is set
            // before any progress update can arrive.
            @Override
            protected void onPreExecute() {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Installing audio. Just a moment...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // setCancelable(true) lets the back key close the dialog, and
                // setCanceledOnTouchOutside(false) keeps a stray tap from doing so; no listener
                // here connects closing the dialog to downloadTask.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                // The generic message shown here is replaced by a per-file message on the first
                // progress update.
                progressDialog.show();
            }

            // params is not read; the target folder comes from the captured directory argument.
            // The loop visits every book in a fixed order, and each case counts chapters from 1 up
            // to that book's last chapter.
            @Override
            protected String doInBackground(String... params) {
                // directory is used as given; a relative path would resolve against the process
                // working directory, not app storage.
                File file = new File(directory);

                if (!file.exists()) {
                    // mkdirs also creates missing parents, and its result is not checked; if the
                    // folder still cannot be made, each FileOutputStream fails inside
                    // downloadFile, which catches it and moves on.
                    file.mkdirs();
                }

                // The switch has a case for every value from 1 to 66, so every iteration downloads
                // one book; across all cases the chapter loops cover 1189 files.
                for(int book = 1; book<=66;book++){
                    // One try wraps the whole switch for a book, so an exception that escapes it
                    // ends the outer loop rather than just that chapter.
                    try{
                        switch(book) {
                            // Book 1 has 28 chapters, Matthew1.mp3 through Matthew28.mp3, making
                            // 28 files checked so far; book numbers here run Matthew to Revelation
                            // as 1 to 27 before Genesis.
                            case 1:
                                for (int chapter = 1; chapter <= 28; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Matthew" + chapter + ".mp3";
                                    // Uri.parse on the full URL lets getLastPathSegment return the
                                    // part after the final slash, for example chapter 5 gives
                                    // Matthew5.mp3, which becomes both the local name and the
                                    // dialog label.
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    // This presence check lets install be run again: chapters
                                    // saved by an earlier run are skipped, and only missing ones
                                    // are fetched. A file removed by downloadFile after a failure
                                    // is fetched again.
                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 2 has 16 chapters; running total 28 + 16 = 44 files.
                            case 2:
                                for (int chapter = 1; chapter <= 16; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Mark" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 3 has 24 chapters; running total 44 + 24 = 68 files.
                            case 3:
                                for (int chapter = 1; chapter <= 24; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Luke" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 4 has 21 chapters; running total 68 + 21 = 89 files.
                            case 4:
                                for (int chapter = 1; chapter <= 21; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/John" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 5 has 28 chapters; running total 89 + 28 = 117 files.
                            case 5:
                                for (int chapter = 1; chapter <= 28; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Acts" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 6 has 16 chapters; running total 117 + 16 = 133 files.
                            case 6:
                                for (int chapter = 1; chapter <= 16; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Romans" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 7 has 16 chapters; the stem starts with a digit, so chapter 3
                            // gives 1Corinthians3.mp3 with the chapter number appended straight
                            // after the name. Running total 133 + 16 = 149.
                            case 7:
                                for (int chapter = 1; chapter <= 16; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/1Corinthians" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 8 has 13 chapters, 2Corinthians1.mp3 to 2Corinthians13.mp3;
                            // running total 149 + 13 = 162.
                            case 8:
                                for (int chapter = 1; chapter <= 13; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/2Corinthians" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 9 has 6 chapters; running total 162 + 6 = 168 files.
                            case 9:
                                for (int chapter = 1; chapter <= 6; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Galatians" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 10 has 6 chapters; running total 168 + 6 = 174 files.
                            case 10:
                                for (int chapter = 1; chapter <= 6; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Ephesians" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 11 has 4 chapters; running total 174 + 4 = 178 files.
                            case 11:
                                for (int chapter = 1; chapter <= 4; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Philippians" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 12 has 4 chapters; running total 178 + 4 = 182 files.
                            case 12:
                                for (int chapter = 1; chapter <= 4; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Colossians" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 13 has 5 chapters, 1Thessalonians1.mp3 to 1Thessalonians5.mp3;
                            // running total 182 + 5 = 187.
                            case 13:
                                for (int chapter = 1; chapter <= 5; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/1Thessalonians" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 14 has 3 chapters; running total 187 + 3 = 190 files.
                            case 14:
                                for (int chapter = 1; chapter <= 3; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/2Thessalonians" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 15 has 6 chapters, 1Timothy1.mp3 to 1Timothy6.mp3; running
                            // total 190 + 6 = 196.
                            case 15:
                                for (int chapter = 1; chapter <= 6; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/1Timothy" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 16 has 4 chapters; running total 196 + 4 = 200 files.
                            case 16:
                                for (int chapter = 1; chapter <= 4; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/2Timothy" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 17 has 3 chapters; running total 200 + 3 = 203 files.
                            case 17:
                                for (int chapter = 1; chapter <= 3; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Titus" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 18 has a single chapter, but the loop form is kept, so the file
                            // is still named with a chapter suffix, Philemon1.mp3, matching the
                            // other books; running total 204.
                            case 18:
                                for (int chapter = 1; chapter <= 1; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Philemon" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 19 has 13 chapters; running total 204 + 13 = 217 files.
                            case 19:
                                for (int chapter = 1; chapter <= 13; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Hebrews" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 20 has 5 chapters; running total 217 + 5 = 222 files.
                            case 20:
                                for (int chapter = 1; chapter <= 5; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/James" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 21 has 5 chapters, 1Peter1.mp3 to 1Peter5.mp3; running total
                            // 222 + 5 = 227.
                            case 21:
                                for (int chapter = 1; chapter <= 5; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/1Peter" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 22 has 3 chapters; running total 227 + 3 = 230 files.
                            case 22:
                                for (int chapter = 1; chapter <= 3; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/2Peter" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 23 has 5 chapters; 1John1.mp3 is a different file from
                            // John1.mp3 in book 4, so both coexist in directory. Running total 230
                            // + 5 = 235.
                            case 23:
                                for (int chapter = 1; chapter <= 5; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/1John" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 24 is a single chapter, saved as 2John1.mp3; running total 236.
                            case 24:
                                for (int chapter = 1; chapter <= 1; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/2John" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 25 is a single chapter, saved as 3John1.mp3; running total 237.
                            case 25:
                                for (int chapter = 1; chapter <= 1; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/3John" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 26 is a single chapter, saved as Jude1.mp3; running total 238.
                            case 26:
                                for (int chapter = 1; chapter <= 1; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Jude" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 27 has 22 chapters and closes the first group of cases; running
                            // total 238 + 22 = 260 files from cases 1 to 27.
                            case 27:
                                for (int chapter = 1; chapter <= 22; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Revelation" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 28 has 50 chapters and starts the second group, Genesis through
                            // Malachi as 28 to 66; running total 260 + 50 = 310.
                            case 28:
                                for (int chapter = 1; chapter <= 50; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Genesis" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 29 has 40 chapters; running total 310 + 40 = 350 files.
                            case 29:
                                for (int chapter = 1; chapter <= 40; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Exodus" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 30 has 27 chapters; running total 350 + 27 = 377 files.
                            case 30:
                                for (int chapter = 1; chapter <= 27; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Leviticus" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 31 has 36 chapters; running total 377 + 36 = 413 files.
                            case 31:
                                for (int chapter = 1; chapter <= 36; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Numbers" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 32 has 34 chapters; running total 413 + 34 = 447 files.
                            case 32:
                                for (int chapter = 1; chapter <= 34; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Deuteronomy" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 33 has 24 chapters; running total 447 + 24 = 471 files.
                            case 33:
                                for (int chapter = 1; chapter <= 24; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Joshua" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 34 has 21 chapters; running total 471 + 21 = 492 files.
                            case 34:
                                for (int chapter = 1; chapter <= 21; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Judges" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 35 has 4 chapters; running total 492 + 4 = 496 files.
                            case 35:
                                for (int chapter = 1; chapter <= 4; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Ruth" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 36 has 31 chapters, 1Samuel1.mp3 to 1Samuel31.mp3; running
                            // total 496 + 31 = 527.
                            case 36:
                                for (int chapter = 1; chapter <= 31; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/1Samuel" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 37 has 24 chapters; running total 527 + 24 = 551 files.
                            case 37:
                                for (int chapter = 1; chapter <= 24; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/2Samuel" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 38 has 22 chapters, 1Kings1.mp3 to 1Kings22.mp3; running total
                            // 551 + 22 = 573.
                            case 38:
                                for (int chapter = 1; chapter <= 22; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/1Kings" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 39 has 25 chapters; running total 573 + 25 = 598 files.
                            case 39:
                                for (int chapter = 1; chapter <= 25; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/2Kings" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 40 has 29 chapters; running total 598 + 29 = 627 files.
                            case 40:
                                for (int chapter = 1; chapter <= 29; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/1Chronicles" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 41 has 36 chapters; running total 627 + 36 = 663 files.
                            case 41:
                                for (int chapter = 1; chapter <= 36; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/2Chronicles" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 42 has 10 chapters; running total 663 + 10 = 673 files.
                            case 42:
                                for (int chapter = 1; chapter <= 10; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Ezra" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 43 has 13 chapters; running total 673 + 13 = 686 files.
                            case 43:
                                for (int chapter = 1; chapter <= 13; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Nehemiah" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 44 has 10 chapters; running total 686 + 10 = 696 files.
                            case 44:
                                for (int chapter = 1; chapter <= 10; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Esther" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 45 has 42 chapters; running total 696 + 42 = 738 files.
                            case 45:
                                for (int chapter = 1; chapter <= 42; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Job" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 46 is the longest loop at 150 chapters; numbers are not
                            // zero-padded, so Psalms5.mp3, Psalms50.mp3 and Psalms150.mp3 are
                            // three distinct names. Running total 738 + 150 = 888.
                            case 46:
                                for (int chapter = 1; chapter <= 150; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Psalms" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 47 has 31 chapters; running total 888 + 31 = 919 files.
                            case 47:
                                for (int chapter = 1; chapter <= 31; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Proverbs" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 48 has 12 chapters; running total 919 + 12 = 931 files.
                            case 48:
                                for (int chapter = 1; chapter <= 12; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Ecclesiastes" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 49 has 8 chapters, with the name written as one stem,
                            // SongofSolomon1.mp3 to SongofSolomon8.mp3; running total 931 + 8 =
                            // 939.
                            case 49:
                                for (int chapter = 1; chapter <= 8; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/SongofSolomon" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 50 has 66 chapters; running total 939 + 66 = 1005 files.
                            case 50:
                                for (int chapter = 1; chapter <= 66; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Isaiah" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 51 has 52 chapters; running total 1005 + 52 = 1057 files.
                            case 51:
                                for (int chapter = 1; chapter <= 52; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Jeremiah" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 52 has 5 chapters; running total 1057 + 5 = 1062 files.
                            case 52:
                                for (int chapter = 1; chapter <= 5; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Lamentations" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 53 has 48 chapters; running total 1062 + 48 = 1110 files.
                            case 53:
                                for (int chapter = 1; chapter <= 48; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Ezekiel" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 54 has 12 chapters; running total 1110 + 12 = 1122 files.
                            case 54:
                                for (int chapter = 1; chapter <= 12; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Daniel" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 55 has 14 chapters; running total 1122 + 14 = 1136 files.
                            case 55:
                                for (int chapter = 1; chapter <= 14; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Hosea" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 56 has 3 chapters; running total 1136 + 3 = 1139 files.
                            case 56:
                                for (int chapter = 1; chapter <= 3; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Joel" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 57 has 9 chapters; running total 1139 + 9 = 1148 files.
                            case 57:
                                for (int chapter = 1; chapter <= 9; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Amos" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 58 is a single chapter, saved as Obadiah1.mp3; running total
                            // 1149.
                            case 58:
                                for (int chapter = 1; chapter <= 1; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Obadiah" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 59 has 4 chapters; running total 1149 + 4 = 1153 files.
                            case 59:
                                for (int chapter = 1; chapter <= 4; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Jonah" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 60 has 7 chapters; running total 1153 + 7 = 1160 files.
                            case 60:
                                for (int chapter = 1; chapter <= 7; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Micah" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 61 has 3 chapters; running total 1160 + 3 = 1163 files.
                            case 61:
                                for (int chapter = 1; chapter <= 3; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Nahum" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 62 has 3 chapters; running total 1163 + 3 = 1166 files.
                            case 62:
                                for (int chapter = 1; chapter <= 3; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Habakkuk" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 63 has 3 chapters; running total 1166 + 3 = 1169 files.
                            case 63:
                                for (int chapter = 1; chapter <= 3; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Zephaniah" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 64 has 2 chapters; running total 1169 + 2 = 1171 files.
                            case 64:
                                for (int chapter = 1; chapter <= 2; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Haggai" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 65 has 14 chapters; running total 1171 + 14 = 1185 files.
                            case 65:
                                for (int chapter = 1; chapter <= 14; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Zechariah" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                            // Book 66 is the last case; its 4 chapters bring the total to 1185 + 4
                            // = 1189 files, after which the outer loop ends.
                            case 66:
                                for (int chapter = 1; chapter <= 4; chapter++) {
                                    String downloadurl = "https://audio.example/fanteBible/original/Malachi" + chapter + ".mp3";
                                    Uri uri = Uri.parse(downloadurl);
                                    fileName = uri.getLastPathSegment();

                                    if (!new File(directory + "/" + fileName).exists()) {
                                        downloadFile(downloadurl, directory);
                                    }
                                }
                                break;
                        }
                    } catch (Exception e) {
                        // downloadFile catches its own exceptions, so this catch only sees ones
                        // raised in the case code itself, such as from Uri.parse or the File
                        // checks.
                        e.printStackTrace();
                        // Leaves the book loop entirely, so no later book is tried in this run;
                        // files already saved stay, and a later install resumes through the
                        // exists() checks.
                        break;
                    }
                }
                // The result is not used; onPostExecute only dismisses the dialog.
                return null;
            }
        };

        // From HONEYCOMB (API 11) on, plain execute runs AsyncTasks one at a time on a shared
        // serial executor, so THREAD_POOL_EXECUTOR is chosen to keep this long install from
        // holding up other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Before API 11 executeOnExecutor does not exist, and execute there already uses a
            // thread pool; the single empty-string argument is ignored by doInBackground.
            downloadTask.execute("");
        }
    }
    /**
     * Returns a remote URL when online is true; otherwise it returns whatever NameMapper.mapName gives
     * for chapter. Passing the stem install uses, for example "Matthew5", yields the same URL
     * install downloads from.
     */
    public static String buildUrl(String chapter, boolean online) {
        // Both branches below overwrite this, so the empty initial value is never returned.
        String url = "";
        if(online){
            // chapter is used as given, so "Psalms23" gives a path ending in Psalms23.mp3; this
            // matches the string install builds before it passes it to HostSetting.resolve, and no
            // resolve call is made here.
            url = "https://audio.example/fanteBible/original/"+chapter+".mp3";
        }
        else{
            // The offline result is entirely whatever NameMapper.mapName returns for the same
            // stem.
            url = NameMapper.mapName(chapter);
        }
        return url;
    }
}
