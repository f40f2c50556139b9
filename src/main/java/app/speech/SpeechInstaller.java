/*
 * Downloads 260 chapter recordings, one file per chapter, into a folder the caller names, while
 * showing a progress dialog and refreshing a shared preference summary. installSpeechData builds
 * one AsyncTask whose callbacks share the static dialog and folder fields. onPreExecute shows the
 * dialog, doInBackground walks indices 0..259 through tableUrl and fetches each file not yet
 * present, onProgressUpdate and onCancelled refresh the display, and onPostExecute closes the
 * dialog. computeProgressPercent turns the number of files in the folder into the percentage shown
 * in the summary, and fanteAudioUrl reuses the same table to map a chapter key to its recording
 * URL.
 */
package app.speech;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.widget.Toast;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.twibible.AudioPrefs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * All members are static, so the dialog, the folder and the task reference each hold one value at
 * a time, which is the value set by the most recent install.
 */
public class SpeechInstaller {

    /**
     * The running install task, overwritten by every call to installSpeechData. It is public so
     * code elsewhere can reach it, for example to cancel it or check its status. Overwriting the
     * field leaves an earlier task untouched.
     */
    public static AsyncTask<String, Integer, String> currentTask;
    /**
     * Created in onPreExecute and used by onProgressUpdate and onPostExecute on the main thread.
     * Because it is static, a second install started before the first ends makes both tasks update
     * and dismiss the newer dialog.
     */
    static ProgressDialog progressDialog;
    /**
     * Set by doInBackground to the target folder before the first download and read by
     * computeProgressPercent. It stays null until an install has run, and computeProgressPercent
     * answers that case with 0.
     */
    static File audioDir;

    /**
     * dir is the folder path to fill, and c is the Context used for the dialog, the toast and the
     * string resources. Call it on the main thread: AsyncTask runs onPreExecute on the calling
     * thread, and the dialog is built and shown there.
     */
    public static void installSpeechData(final String dir, final Context c) {

        // The task takes no real parameters. Its String argument is ignored, and the folder and
        // Context come from the enclosing method's final variables. Its result is null on success
        // and non-null when the loop stopped on an exception.
        currentTask = new AsyncTask<String, Integer, String>() {
            // Index of the chapter being fetched. It is written by the worker thread and read by
            // onProgressUpdate on the main thread, and volatile makes each write visible there. By
            // the time an update is drawn the loop may already be on a later chapter, so the
            // message can run ahead of the bar.
            volatile int chapterIndex = 0;
            // URL of the current chapter as returned by tableUrl. Only doInBackground reads or
            // writes it.
            String selectedUrl;
            // Display name of the current chapter, shared across threads like chapterIndex, hence
            // volatile. It starts as "" so that updates before the first title is parsed take the
            // shorter message.
            volatile String bookTitle = "";

            // AsyncTask calls this on the main thread only when the task was not cancelled. A
            // cancelled task goes to onCancelled instead, so neither the dismissal nor the toast
            // below happens on that path.
            @Override
            protected void onPostExecute(String s) {
                // Dismiss is wrapped because it can throw if the dialog's window is already gone,
                // for example when the Context it was built from has finished. A non-null s tells
                // that the install stopped on an error.
                super.onPostExecute(s);
                try {
                    progressDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A successful run shows no message. The preference summary is not refreshed here;
                // only onProgressUpdate and onCancelled set it.
                if (s != null)
                    Toast.makeText(c, "Speech data could not be fully installed. Please try again.", Toast.LENGTH_LONG).show();
            }

            // Runs on the main thread for each publishProgress call. That call happens once per
            // read of at most 1024 bytes, so a 512000-byte file gives at least 500 updates.
            // values[0] is the percentage of the current file only, not of the whole install.
            @Override
            protected void onProgressUpdate(Integer... values) {

                // The maximum of ProgressDialog defaults to 100 and nothing here changes it, so
                // the percentage fills the bar directly. The bar starts again from 0 with each
                // chapter.
                progressDialog.setProgress(values[0]);
                // The count shown is chapterIndex + 1, so index 0 reads as 1 of 260 and index 259
                // reads as 260 of 260.
                if (!bookTitle.equals("")) {
                    // Html.fromHtml renders the b tags, so the parsed title appears in bold. For
                    // example, when chapterIndex is 28 the bold title is followed by ", which is
                    // 29 of 260 chapters".
                    progressDialog.setMessage(Html.fromHtml("Installing " + "<b>" + bookTitle + "</b>" + ", which is " + (chapterIndex + 1) + " of " + 260 + " chapters. Just a moment..."));
                } else {
                    progressDialog.setMessage("Installing " + (chapterIndex + 1) + " of " + 260 + " chapters. Just a moment...");
                }

                // The summary is set only when AudioPrefs.progressPreference is non-null. It
                // reflects whole files in the folder through computeProgressPercent, unlike the
                // bar, which tracks the bytes of one file.
                if (AudioPrefs.progressPreference != null) {
                    // computeProgressPercent lists the folder on the main thread at every update.
                    // The count therefore includes the .part file being written at that moment.
                    AudioPrefs.progressPreference.setSummary(computeProgressPercent() + "% " +
                            c.getResources().getString(R.string.completed)
                    );
                }
            }

            // Runs on the worker thread. It visits all 260 indices in order and downloads only
            // those whose final file is missing, so a run after a failure or a cancel fetches just
            // the chapters still absent.
            @Override
            protected String doInBackground(String... params) {

                // Declared outside the loop, so one buffer serves all 260 titles.
                StringBuffer titleBuilder = new StringBuffer();
                // If mkdirs fails, the folder stays missing and the first FileOutputStream below
                // throws. The outer catch turns that into the "failed" result.
                File f = new File(dir);
                if (!f.exists()) {
                    f.mkdirs();
                }

                // Published before any download starts, so computeProgressPercent can count files
                // from the very first progress update.
                audioDir = f;

                try {
                    // Using the volatile field as the loop counter makes each new index visible to
                    // onProgressUpdate. The bound 260 matches the table size in tableUrl, the
                    // range check in fanteAudioUrl and the divisor in computeProgressPercent, so
                    // they change together.
                    for (chapterIndex = 0; chapterIndex < 260; chapterIndex++) {

                        // tableUrl returns null for indices outside 0..259, and the loop bounds
                        // keep every call inside that range.
                        selectedUrl = tableUrl(chapterIndex);

                        // Starts one past the first "/B" and stops before "?". For index 0,
                        // .../B01___01_Matthew_____AK2ASAN2DA.mp3?dl=1 gives
                        // B01___01_Matthew_____AK2ASAN2DA.mp3 and drops the "?dl=1" query. This
                        // line is outside the inner try, so a URL without "?" gives an end index
                        // of -1 and the throw ends the whole run.
                        String fileName = selectedUrl.substring(selectedUrl.indexOf("/B") + 1, selectedUrl.indexOf("?"));

                        // Title parsing has its own try, so a bad title affects only the dialog
                        // message and the chapter is still downloaded.
                        try {
                            // Starts three characters past the first "___" and stops at the "AK2A"
                            // marker. For index 0 that gives "01_Matthew_____": the chapter
                            // number, then the name padded with underscores.
                            bookTitle = selectedUrl.substring(
                                    selectedUrl.indexOf("___") + 3,
                                    selectedUrl.indexOf("AK2A")
                            );

                            // split("_") drops trailing empty strings, so "01_Matthew_____"
                            // becomes ["01","Matthew"]. "01_1Corinthians", which has no padding,
                            // also gives two parts.
                            String[] parsedName = bookTitle.split("_");
                            // The joined title follows whatever order ScriptureLoader.reverseArray
                            // returns.
                            parsedName = ScriptureLoader.reverseArray(parsedName);
                            // Clears the text of the previous chapter. Without this, each title
                            // would be appended to all the earlier ones.
                            titleBuilder.setLength(0);
                            for (String n : parsedName) {
                                // Each part is followed by a space, and trim below removes the
                                // final one, so two parts join as "part part" with a single space
                                // between them.
                                titleBuilder.append(n).append(" ");
                            }
                            // If split or reverseArray throws, bookTitle keeps the raw form such
                            // as "01_Matthew_____". If the substring itself throws, bookTitle
                            // keeps the previous chapter's title, or "" on the first chapter.
                            bookTitle = titleBuilder.toString().trim();

                        } catch (Exception ex) {
                            // The download below still runs with whatever bookTitle holds at this
                            // point.
                            ex.printStackTrace();
                        }

                        // A chapter whose final file exists is skipped without any network call,
                        // and that is what lets a later run resume where an earlier one stopped.
                        if (!new File(dir + "/" + fileName).exists()) {
                            // The request goes to whatever HostSetting.resolve returns for the
                            // table URL. fileName above comes from the table URL itself, so the
                            // stored name does not depend on the host in use.
                            URL url = new URL(HostSetting.resolve(selectedUrl));
                            // conexion is used to connect and to read the content length. The
                            // bytes are read through url.openStream(), a separate call on the same
                            // URL object.
                            URLConnection conexion = url.openConnection();
                            InputStream input = null;
                            OutputStream output = null;
                            // The name is fileName plus ".part", for example
                            // B01___01_Matthew_____AK2ASAN2DA.mp3.part. It sits in the same folder
                            // as the final file, so the rename below stays within one directory.
                            File partFile = new File(dir + "/" + fileName + ".part");
                            try {
                                // A failure to connect throws here. The finally block runs first,
                                // then the outer catch ends the run.
                                conexion.connect();
                                // getContentLength returns -1 when the server sends no length, and
                                // also when the length exceeds the int range. The fallback to 0 in
                                // publishProgress covers both cases.
                                int lenghtOfFile = conexion.getContentLength();
                                // Output goes to a temporary name and is renamed to the final name
                                // only when complete. Only whether that name exists decides if the
                                // chapter is fetched in later runs.
                                input = new BufferedInputStream(url.openStream());
                                // FileOutputStream creates the .part file or truncates it, so a
                                // leftover .part from an earlier run is overwritten.
                                output = new FileOutputStream(partFile);
                                // A 1024-byte buffer. Each read may fill only part of it, and
                                // count holds how many bytes arrived.
                                byte data[] = new byte[1024];
                                long total = 0;
                                int count;
                                // read returns -1 at the end of the stream, which ends the copy.
                                while ((count = input.read(data)) != -1) {
                                    // total is a long so that total * 100 cannot overflow. For
                                    // example, a 30,000,000-byte file at its end gives
                                    // 3,000,000,000, which is beyond the int range.
                                    total += count;
                                    // With lenghtOfFile 512000, after 256000 bytes the value is
                                    // 256000 * 100 / 512000 = 50. With lenghtOfFile -1 the bar
                                    // stays at 0 for the whole file.
                                    publishProgress(lenghtOfFile > 0 ? (int) ((total * 100) / lenghtOfFile) : 0);
                                    // Progress is published before the bytes are written, so an
                                    // update can be up to one buffer ahead of the file on disk.
                                    output.write(data, 0, count);
                                }

                                // The output is flushed and closed before the input. On any
                                // exception the finally block closes the streams and removes the
                                // partial file.
                                output.flush();
                                output.close();
                                // Nulling output means the finally block hands null to
                                // closeQuietly rather than the stream already closed above.
                                output = null;
                                // The final name appears only after the whole body has been
                                // written and closed. That name is exactly what the existence
                                // check above looks for on later runs.
                                partFile.renameTo(new File(dir + "/" + fileName));
                            } finally {
                                // Output is closed before input, matching the order of the normal
                                // path. After a successful copy, output is already null here.
                                AppUtils.closeQuietly(output);
                                AppUtils.closeQuietly(input);
                                // Only HTTP connections are disconnected. HttpsURLConnection
                                // extends HttpURLConnection, so the https table URLs pass this
                                // test.
                                if (conexion instanceof HttpURLConnection) {
                                    ((HttpURLConnection) conexion).disconnect();
                                }
                                // After a successful rename the .part path no longer exists, so
                                // this removes nothing. After a failure it removes the partial
                                // download, so the next run starts that chapter afresh.
                                partFile.delete();
                            }

                        }
                    }

                } catch (Exception ex) {
                    // Network and file errors end the run. onPostExecute closes the dialog and tells
                    // the user, and the chapters not yet reached are left for a later run.
                    ex.printStackTrace();
                    // "failed" serves only as a non-null marker: onPostExecute tests s against
                    // null and never reads the text.
                    return "failed";
                }
                // Reached only after all 260 indices, whether each was downloaded or skipped. null
                // tells onPostExecute that no error occurred.
                return null;
            }

            // Runs on the main thread in place of onPostExecute once the task has been cancelled.
            // Only the preference summary is refreshed here; the dialog dismissal and the toast
            // belong to onPostExecute.
            @Override
            protected void onCancelled() {
                super.onCancelled();
                // Uses the same summary text as onProgressUpdate, so the percentage counts the
                // files present when the cancel arrived.
                if (AudioPrefs.progressPreference != null) {
                    AudioPrefs.progressPreference.setSummary(computeProgressPercent() + "% " +
                            c.getResources().getString(R.string.completed)
                    );
                }
            }

            // Runs on the calling thread before doInBackground. It builds a fresh dialog for each
            // install and stores it in the static field that the other callbacks read.
            @Override
            protected void onPreExecute() {
                progressDialog = new ProgressDialog(c);
                // This first text is replaced by the first progress update, which carries the
                // chapter count.
                progressDialog.setMessage("Installing speech data. Just a moment...");
                // The horizontal style shows a bar over the default range 0..100, fed by values[0]
                // in onProgressUpdate.
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Back closes the dialog, while a touch outside it, set on the next line, does
                // not.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

            }

        };

        // From Honeycomb on, plain execute() runs AsyncTasks one after another on a serial
        // executor. THREAD_POOL_EXECUTOR lets this long download run beside other tasks.
        // executeOnExecutor exists only from that version, so older systems take the execute
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // The "" argument arrives as params in doInBackground and is never read.
            currentTask.execute("");
        }

    }


    /**
     * The recording URL of install index chapterIndex (0..259, the New Testament in order), null
     * for any other index.
     */
    static String tableUrl(int chapterIndex) {
        // Stays null for any index without a case.
        String selectedUrl = null;
                        // One case per chapter, numbered without gaps from 0. The install loop
                        // relies on the shape of each URL: "/B" before the file name, "___" before
                        // the chapter number, "AK2A" right after the padded name, and "?" before
                        // the query.
                        switch (chapterIndex) {

                            // Indices 0..27 are the 28 chapters of Matthew. Index i here is
                            // chapter i + 1, so case 0 carries 01 and case 27 carries 28, and the
                            // book number B01 is the same for all of them.
                            case 0:
                                selectedUrl = "https://audio.example/B01___01_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 1:
                                selectedUrl = "https://audio.example/B01___02_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 2:
                                selectedUrl = "https://audio.example/B01___03_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 3:
                                selectedUrl = "https://audio.example/B01___04_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 4:
                                selectedUrl = "https://audio.example/B01___05_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 5:
                                selectedUrl = "https://audio.example/B01___06_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 6:
                                selectedUrl = "https://audio.example/B01___07_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 7:
                                selectedUrl = "https://audio.example/B01___08_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 8:
                                selectedUrl = "https://audio.example/B01___09_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 9:
                                selectedUrl = "https://audio.example/B01___10_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 10:
                                selectedUrl = "https://audio.example/B01___11_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 11:
                                selectedUrl = "https://audio.example/B01___12_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 12:
                                selectedUrl = "https://audio.example/B01___13_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 13:
                                selectedUrl = "https://audio.example/B01___14_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 14:
                                selectedUrl = "https://audio.example/B01___15_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 15:
                                selectedUrl = "https://audio.example/B01___16_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 16:
                                selectedUrl = "https://audio.example/B01___17_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 17:
                                selectedUrl = "https://audio.example/B01___18_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 18:
                                selectedUrl = "https://audio.example/B01___19_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 19:
                                selectedUrl = "https://audio.example/B01___20_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 20:
                                selectedUrl = "https://audio.example/B01___21_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 21:
                                selectedUrl = "https://audio.example/B01___22_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 22:
                                selectedUrl = "https://audio.example/B01___23_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 23:
                                selectedUrl = "https://audio.example/B01___24_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 24:
                                selectedUrl = "https://audio.example/B01___25_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 25:
                                selectedUrl = "https://audio.example/B01___26_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 26:
                                selectedUrl = "https://audio.example/B01___27_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 27:
                                selectedUrl = "https://audio.example/B01___28_Matthew_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Mark begins at 28 because Matthew filled 0..27. Its 16 chapters take
                            // 28..43, so chapter n of Mark is at 27 + n, for example chapter 16 at
                            // 43. "Mark" is padded with eight underscores to the same twelve
                            // characters as "Matthew_____".
                            case 28:
                                selectedUrl = "https://audio.example/B02___01_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 29:
                                selectedUrl = "https://audio.example/B02___02_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 30:
                                selectedUrl = "https://audio.example/B02___03_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 31:
                                selectedUrl = "https://audio.example/B02___04_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 32:
                                selectedUrl = "https://audio.example/B02___05_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 33:
                                selectedUrl = "https://audio.example/B02___06_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 34:
                                selectedUrl = "https://audio.example/B02___07_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 35:
                                selectedUrl = "https://audio.example/B02___08_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 36:
                                selectedUrl = "https://audio.example/B02___09_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 37:
                                selectedUrl = "https://audio.example/B02___10_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 38:
                                selectedUrl = "https://audio.example/B02___11_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 39:
                                selectedUrl = "https://audio.example/B02___12_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 40:
                                selectedUrl = "https://audio.example/B02___13_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 41:
                                selectedUrl = "https://audio.example/B02___14_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 42:
                                selectedUrl = "https://audio.example/B02___15_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 43:
                                selectedUrl = "https://audio.example/B02___16_Mark________AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Luke starts at 44 = 28 + 16 and fills 44..67 with 24 chapters, so
                            // chapter n is at 43 + n.
                            case 44:
                                selectedUrl = "https://audio.example/B03___01_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 45:
                                selectedUrl = "https://audio.example/B03___02_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 46:
                                selectedUrl = "https://audio.example/B03___03_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 47:
                                selectedUrl = "https://audio.example/B03___04_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 48:
                                selectedUrl = "https://audio.example/B03___05_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 49:
                                selectedUrl = "https://audio.example/B03___06_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 50:
                                selectedUrl = "https://audio.example/B03___07_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 51:
                                selectedUrl = "https://audio.example/B03___08_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 52:
                                selectedUrl = "https://audio.example/B03___09_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 53:
                                selectedUrl = "https://audio.example/B03___10_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 54:
                                selectedUrl = "https://audio.example/B03___11_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 55:
                                selectedUrl = "https://audio.example/B03___12_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 56:
                                selectedUrl = "https://audio.example/B03___13_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 57:
                                selectedUrl = "https://audio.example/B03___14_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 58:
                                selectedUrl = "https://audio.example/B03___15_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 59:
                                selectedUrl = "https://audio.example/B03___16_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 60:
                                selectedUrl = "https://audio.example/B03___17_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 61:
                                selectedUrl = "https://audio.example/B03___18_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 62:
                                selectedUrl = "https://audio.example/B03___19_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 63:
                                selectedUrl = "https://audio.example/B03___20_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 64:
                                selectedUrl = "https://audio.example/B03___21_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 65:
                                selectedUrl = "https://audio.example/B03___22_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 66:
                                selectedUrl = "https://audio.example/B03___23_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 67:
                                selectedUrl = "https://audio.example/B03___24_Luke________AK2ASAN2DA.mp3?dl=1";
                                break;
                            // John follows at 68 = 44 + 24 and takes 21 indices, 68..88.
                            case 68:
                                selectedUrl = "https://audio.example/B04___01_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 69:
                                selectedUrl = "https://audio.example/B04___02_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 70:
                                selectedUrl = "https://audio.example/B04___03_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 71:
                                selectedUrl = "https://audio.example/B04___04_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 72:
                                selectedUrl = "https://audio.example/B04___05_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 73:
                                selectedUrl = "https://audio.example/B04___06_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 74:
                                selectedUrl = "https://audio.example/B04___07_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 75:
                                selectedUrl = "https://audio.example/B04___08_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 76:
                                selectedUrl = "https://audio.example/B04___09_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 77:
                                selectedUrl = "https://audio.example/B04___10_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 78:
                                selectedUrl = "https://audio.example/B04___11_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 79:
                                selectedUrl = "https://audio.example/B04___12_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 80:
                                selectedUrl = "https://audio.example/B04___13_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 81:
                                selectedUrl = "https://audio.example/B04___14_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 82:
                                selectedUrl = "https://audio.example/B04___15_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 83:
                                selectedUrl = "https://audio.example/B04___16_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 84:
                                selectedUrl = "https://audio.example/B04___17_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 85:
                                selectedUrl = "https://audio.example/B04___18_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 86:
                                selectedUrl = "https://audio.example/B04___19_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 87:
                                selectedUrl = "https://audio.example/B04___20_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 88:
                                selectedUrl = "https://audio.example/B04___21_John________AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Acts starts at 89 = 68 + 21, and its 28 chapters end at 116.
                            case 89:
                                selectedUrl = "https://audio.example/B05___01_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 90:
                                selectedUrl = "https://audio.example/B05___02_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 91:
                                selectedUrl = "https://audio.example/B05___03_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 92:
                                selectedUrl = "https://audio.example/B05___04_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 93:
                                selectedUrl = "https://audio.example/B05___05_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 94:
                                selectedUrl = "https://audio.example/B05___06_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 95:
                                selectedUrl = "https://audio.example/B05___07_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 96:
                                selectedUrl = "https://audio.example/B05___08_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 97:
                                selectedUrl = "https://audio.example/B05___09_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 98:
                                selectedUrl = "https://audio.example/B05___10_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 99:
                                selectedUrl = "https://audio.example/B05___11_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 100:
                                selectedUrl = "https://audio.example/B05___12_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 101:
                                selectedUrl = "https://audio.example/B05___13_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 102:
                                selectedUrl = "https://audio.example/B05___14_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 103:
                                selectedUrl = "https://audio.example/B05___15_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 104:
                                selectedUrl = "https://audio.example/B05___16_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 105:
                                selectedUrl = "https://audio.example/B05___17_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 106:
                                selectedUrl = "https://audio.example/B05___18_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 107:
                                selectedUrl = "https://audio.example/B05___19_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 108:
                                selectedUrl = "https://audio.example/B05___20_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 109:
                                selectedUrl = "https://audio.example/B05___21_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 110:
                                selectedUrl = "https://audio.example/B05___22_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 111:
                                selectedUrl = "https://audio.example/B05___23_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 112:
                                selectedUrl = "https://audio.example/B05___24_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 113:
                                selectedUrl = "https://audio.example/B05___25_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 114:
                                selectedUrl = "https://audio.example/B05___26_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 115:
                                selectedUrl = "https://audio.example/B05___27_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 116:
                                selectedUrl = "https://audio.example/B05___28_Acts________AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Romans starts at 117 = 89 + 28, with 16 chapters through 132. Here
                            // doInBackground parses "01_Romans______" into the two parts "01" and
                            // "Romans".
                            case 117:
                                selectedUrl = "https://audio.example/B06___01_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 118:
                                selectedUrl = "https://audio.example/B06___02_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 119:
                                selectedUrl = "https://audio.example/B06___03_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 120:
                                selectedUrl = "https://audio.example/B06___04_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 121:
                                selectedUrl = "https://audio.example/B06___05_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 122:
                                selectedUrl = "https://audio.example/B06___06_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 123:
                                selectedUrl = "https://audio.example/B06___07_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 124:
                                selectedUrl = "https://audio.example/B06___08_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 125:
                                selectedUrl = "https://audio.example/B06___09_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 126:
                                selectedUrl = "https://audio.example/B06___10_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 127:
                                selectedUrl = "https://audio.example/B06___11_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 128:
                                selectedUrl = "https://audio.example/B06___12_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 129:
                                selectedUrl = "https://audio.example/B06___13_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 130:
                                selectedUrl = "https://audio.example/B06___14_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 131:
                                selectedUrl = "https://audio.example/B06___15_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 132:
                                selectedUrl = "https://audio.example/B06___16_Romans______AK2ASAN2DA.mp3?dl=1";
                                break;
                            // 1Corinthians fills 133..148. Its name is already twelve characters
                            // long, so no underscore stands before "AK2A". The title substring
                            // ends exactly at the name, and split drops nothing.
                            case 133:
                                selectedUrl = "https://audio.example/B07___01_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 134:
                                selectedUrl = "https://audio.example/B07___02_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 135:
                                selectedUrl = "https://audio.example/B07___03_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 136:
                                selectedUrl = "https://audio.example/B07___04_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 137:
                                selectedUrl = "https://audio.example/B07___05_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 138:
                                selectedUrl = "https://audio.example/B07___06_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 139:
                                selectedUrl = "https://audio.example/B07___07_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 140:
                                selectedUrl = "https://audio.example/B07___08_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 141:
                                selectedUrl = "https://audio.example/B07___09_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 142:
                                selectedUrl = "https://audio.example/B07___10_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 143:
                                selectedUrl = "https://audio.example/B07___11_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 144:
                                selectedUrl = "https://audio.example/B07___12_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 145:
                                selectedUrl = "https://audio.example/B07___13_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 146:
                                selectedUrl = "https://audio.example/B07___14_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 147:
                                selectedUrl = "https://audio.example/B07___15_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 148:
                                selectedUrl = "https://audio.example/B07___16_1CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            // 2Corinthians starts at 149 = 133 + 16 and runs 13 chapters to 161.
                            case 149:
                                selectedUrl = "https://audio.example/B08___01_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 150:
                                selectedUrl = "https://audio.example/B08___02_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 151:
                                selectedUrl = "https://audio.example/B08___03_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 152:
                                selectedUrl = "https://audio.example/B08___04_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 153:
                                selectedUrl = "https://audio.example/B08___05_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 154:
                                selectedUrl = "https://audio.example/B08___06_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 155:
                                selectedUrl = "https://audio.example/B08___07_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 156:
                                selectedUrl = "https://audio.example/B08___08_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 157:
                                selectedUrl = "https://audio.example/B08___09_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 158:
                                selectedUrl = "https://audio.example/B08___10_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 159:
                                selectedUrl = "https://audio.example/B08___11_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 160:
                                selectedUrl = "https://audio.example/B08___12_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            case 161:
                                selectedUrl = "https://audio.example/B08___13_2CorinthiansAK2ASAN2DA.mp3?dl=1";
                                break;
                            // Galatians takes 162..167, six chapters, since 162 = 149 + 13.
                            case 162:
                                selectedUrl = "https://audio.example/B09___01_Galatians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 163:
                                selectedUrl = "https://audio.example/B09___02_Galatians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 164:
                                selectedUrl = "https://audio.example/B09___03_Galatians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 165:
                                selectedUrl = "https://audio.example/B09___04_Galatians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 166:
                                selectedUrl = "https://audio.example/B09___05_Galatians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 167:
                                selectedUrl = "https://audio.example/B09___06_Galatians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Ephesians takes 168..173, six chapters.
                            case 168:
                                selectedUrl = "https://audio.example/B10___01_Ephesians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 169:
                                selectedUrl = "https://audio.example/B10___02_Ephesians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 170:
                                selectedUrl = "https://audio.example/B10___03_Ephesians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 171:
                                selectedUrl = "https://audio.example/B10___04_Ephesians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 172:
                                selectedUrl = "https://audio.example/B10___05_Ephesians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 173:
                                selectedUrl = "https://audio.example/B10___06_Ephesians___AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Philippians takes 174..177. Its name has one padding underscore
                            // before the marker.
                            case 174:
                                selectedUrl = "https://audio.example/B11___01_Philippians_AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 175:
                                selectedUrl = "https://audio.example/B11___02_Philippians_AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 176:
                                selectedUrl = "https://audio.example/B11___03_Philippians_AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 177:
                                selectedUrl = "https://audio.example/B11___04_Philippians_AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Colossians takes 178..181.
                            case 178:
                                selectedUrl = "https://audio.example/B12___01_Colossians__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 179:
                                selectedUrl = "https://audio.example/B12___02_Colossians__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 180:
                                selectedUrl = "https://audio.example/B12___03_Colossians__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 181:
                                selectedUrl = "https://audio.example/B12___04_Colossians__AK2ASAN2DA.mp3?dl=1";
                                break;
                            // 1Thess takes 182..186, five chapters. The short form "1Thess" is
                            // what appears in the parsed title, since the parsing only splits and
                            // rejoins the text.
                            case 182:
                                selectedUrl = "https://audio.example/B13___01_1Thess______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 183:
                                selectedUrl = "https://audio.example/B13___02_1Thess______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 184:
                                selectedUrl = "https://audio.example/B13___03_1Thess______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 185:
                                selectedUrl = "https://audio.example/B13___04_1Thess______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 186:
                                selectedUrl = "https://audio.example/B13___05_1Thess______AK2ASAN2DA.mp3?dl=1";
                                break;
                            // 2Thess takes 187..189.
                            case 187:
                                selectedUrl = "https://audio.example/B14___01_2Thess______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 188:
                                selectedUrl = "https://audio.example/B14___02_2Thess______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 189:
                                selectedUrl = "https://audio.example/B14___03_2Thess______AK2ASAN2DA.mp3?dl=1";
                                break;
                            // 1Timothy takes 190..195.
                            case 190:
                                selectedUrl = "https://audio.example/B15___01_1Timothy____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 191:
                                selectedUrl = "https://audio.example/B15___02_1Timothy____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 192:
                                selectedUrl = "https://audio.example/B15___03_1Timothy____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 193:
                                selectedUrl = "https://audio.example/B15___04_1Timothy____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 194:
                                selectedUrl = "https://audio.example/B15___05_1Timothy____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 195:
                                selectedUrl = "https://audio.example/B15___06_1Timothy____AK2ASAN2DA.mp3?dl=1";
                                break;
                            // 2Timothy takes 196..199.
                            case 196:
                                selectedUrl = "https://audio.example/B16___01_2Timothy____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 197:
                                selectedUrl = "https://audio.example/B16___02_2Timothy____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 198:
                                selectedUrl = "https://audio.example/B16___03_2Timothy____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 199:
                                selectedUrl = "https://audio.example/B16___04_2Timothy____AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Titus takes 200..202.
                            case 200:
                                selectedUrl = "https://audio.example/B17___01_Titus_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 201:
                                selectedUrl = "https://audio.example/B17___02_Titus_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 202:
                                selectedUrl = "https://audio.example/B17___03_Titus_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Philemon has one chapter and so a single index, 203. Its file name
                            // is B18___01_Philemon____AK2ASAN2DA.mp3.
                            case 203:
                                selectedUrl = "https://audio.example/B18___01_Philemon____AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Hebrews takes 204..216, 13 chapters. The book number rises by one
                            // per book, so B19 here follows B18.
                            case 204:
                                selectedUrl = "https://audio.example/B19___01_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 205:
                                selectedUrl = "https://audio.example/B19___02_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 206:
                                selectedUrl = "https://audio.example/B19___03_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 207:
                                selectedUrl = "https://audio.example/B19___04_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 208:
                                selectedUrl = "https://audio.example/B19___05_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 209:
                                selectedUrl = "https://audio.example/B19___06_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 210:
                                selectedUrl = "https://audio.example/B19___07_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 211:
                                selectedUrl = "https://audio.example/B19___08_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 212:
                                selectedUrl = "https://audio.example/B19___09_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 213:
                                selectedUrl = "https://audio.example/B19___10_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 214:
                                selectedUrl = "https://audio.example/B19___11_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 215:
                                selectedUrl = "https://audio.example/B19___12_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 216:
                                selectedUrl = "https://audio.example/B19___13_Hebrews_____AK2ASAN2DA.mp3?dl=1";
                                break;
                            // James takes 217..221.
                            case 217:
                                selectedUrl = "https://audio.example/B20___01_James_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 218:
                                selectedUrl = "https://audio.example/B20___02_James_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 219:
                                selectedUrl = "https://audio.example/B20___03_James_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 220:
                                selectedUrl = "https://audio.example/B20___04_James_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 221:
                                selectedUrl = "https://audio.example/B20___05_James_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            // 1Peter takes 222..226.
                            case 222:
                                selectedUrl = "https://audio.example/B21___01_1Peter______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 223:
                                selectedUrl = "https://audio.example/B21___02_1Peter______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 224:
                                selectedUrl = "https://audio.example/B21___03_1Peter______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 225:
                                selectedUrl = "https://audio.example/B21___04_1Peter______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 226:
                                selectedUrl = "https://audio.example/B21___05_1Peter______AK2ASAN2DA.mp3?dl=1";
                                break;
                            // 2Peter takes 227..229.
                            case 227:
                                selectedUrl = "https://audio.example/B22___01_2Peter______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 228:
                                selectedUrl = "https://audio.example/B22___02_2Peter______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 229:
                                selectedUrl = "https://audio.example/B22___03_2Peter______AK2ASAN2DA.mp3?dl=1";
                                break;
                            // 1John takes 230..234.
                            case 230:
                                selectedUrl = "https://audio.example/B23___01_1John_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 231:
                                selectedUrl = "https://audio.example/B23___02_1John_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 232:
                                selectedUrl = "https://audio.example/B23___03_1John_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 233:
                                selectedUrl = "https://audio.example/B23___04_1John_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 234:
                                selectedUrl = "https://audio.example/B23___05_1John_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            // 2John and the next two books have one chapter each, at 235, 236 and
                            // 237.
                            case 235:
                                selectedUrl = "https://audio.example/B24___01_2John_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            // 3John is at 236, with B25.
                            case 236:
                                selectedUrl = "https://audio.example/B25___01_3John_______AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Jude is at 237, with B26.
                            case 237:
                                selectedUrl = "https://audio.example/B26___01_Jude________AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Revelation fills the last 22 indices, 238..259. Since 238 + 22 =
                            // 260, the table ends exactly at the bound used by the install loop,
                            // fanteAudioUrl and computeProgressPercent.
                            case 238:
                                selectedUrl = "https://audio.example/B27___01_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 239:
                                selectedUrl = "https://audio.example/B27___02_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 240:
                                selectedUrl = "https://audio.example/B27___03_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 241:
                                selectedUrl = "https://audio.example/B27___04_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 242:
                                selectedUrl = "https://audio.example/B27___05_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 243:
                                selectedUrl = "https://audio.example/B27___06_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 244:
                                selectedUrl = "https://audio.example/B27___07_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 245:
                                selectedUrl = "https://audio.example/B27___08_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 246:
                                selectedUrl = "https://audio.example/B27___09_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 247:
                                selectedUrl = "https://audio.example/B27___10_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 248:
                                selectedUrl = "https://audio.example/B27___11_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 249:
                                selectedUrl = "https://audio.example/B27___12_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 250:
                                selectedUrl = "https://audio.example/B27___13_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 251:
                                selectedUrl = "https://audio.example/B27___14_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 252:
                                selectedUrl = "https://audio.example/B27___15_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 253:
                                selectedUrl = "https://audio.example/B27___16_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 254:
                                selectedUrl = "https://audio.example/B27___17_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 255:
                                selectedUrl = "https://audio.example/B27___18_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 256:
                                selectedUrl = "https://audio.example/B27___19_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 257:
                                selectedUrl = "https://audio.example/B27___20_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 258:
                                selectedUrl = "https://audio.example/B27___21_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            case 259:
                                selectedUrl = "https://audio.example/B27___22_Revelation__AK2ASAN2DA.mp3?dl=1";
                                break;
                            // Not reached while the loop runs 0..259. An index with no case would
                            // leave selectedUrl null, and the substring calls in the install loop
                            // would then throw.
                            default:
                                break;

                        }
        // Returns null for an index outside 0..259, as no case matches it.
        return selectedUrl;
    }

    /**
     * The recording URL of a chapter key such as "Romans8" or "1Thess4", from the install table.
     * The table holds the New Testament only, so any other key gives "".
     */
    public static String fanteAudioUrl(String chapterKey) {
        // The result of BookNames.tableIndex is used only when it lies in 0..259. A negative value
        // or one past the table gives "" rather than the null that tableUrl would return.
        int index = BookNames.tableIndex(chapterKey);
        if (index < 0 || index >= 260)
            return "";
        // Inside the range every index has a case, so the returned value is not null. It is the
        // table URL as written, without the HostSetting.resolve step that downloads go through.
        return tableUrl(index);
    }

    /**
     * Share of the 260 chapters present in the audio folder, as a percentage capped at 100; 0
     * before an install has set the folder.
     */
    static int computeProgressPercent() {
        // The exists check runs only when audioDir is set, so a missing folder, or no install yet,
        // gives 0 instead of a listing.
        if (audioDir == null || !audioDir.exists()) return 0;
        // Counts every entry in the folder, including a .part file mid-download and any other
        // files. Integer division rounds down: 130 entries give 13000 / 260 = 50, 3 entries give
        // 300 / 260 = 1, and a single entry gives 0.
        int percent = (audioDir.listFiles().length * 100) / 260;
        // Extra entries can push the count past 260. For example, 270 entries give 27000 / 260 =
        // 103, which is shown as 100.
        return (percent > 100) ? 100 : percent;
    }
}
