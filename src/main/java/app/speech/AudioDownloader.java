/*
 * Downloads a fixed list of chapter audio files into one directory on a background AsyncTask, and
 * separately maps chapter keys such as "Romans1" to the same URLs. startInstall builds the task,
 * stores it in currentTask and starts it; onPreExecute creates the shared progress dialog that
 * onProgressUpdate and onPostExecute then use. doInBackground walks the indexes, takes a URL for
 * each, derives a local file name and a display book name from it, and streams each missing file
 * through a .part file. audioDir, set by that loop, lets percentComplete count the files on disk
 * for the readings preference summary.
 */
package app.speech;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.EditTextPreference;
import android.text.Html;
import android.widget.Toast;

import com.melvetia.abena.R;
import com.melvetia.twibible.AudioPrefs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads audio files.
 */
public class AudioDownloader {
    /**
     * Shared by every task this class starts. Each task's onPreExecute assigns a new dialog here,
     * and that task's onProgressUpdate and onPostExecute read this field rather than holding their
     * own reference, so they act on whatever dialog was created last.
     */
    static ProgressDialog progressDialog;
    /**
     * Holds the task most recently started by startInstall. It is assigned before execution
     * begins, so it already refers to the new task when onPreExecute runs. Because it is public
     * and typed as AsyncTask, callers can query or cancel the running install through the standard
     * AsyncTask API.
     */
    public static AsyncTask<String, Integer, String> currentTask;
    /**
     * Directory the latest task writes into, assigned at the start of doInBackground. It stays
     * null until a task reaches that point, and percentComplete returns 0 while it is null, so a
     * summary refreshed before any install shows 0%.
     */
    static File audioDir;

    /**
     * Starts one background install into pathToWrite and returns at once. The context is used for
     * the dialog, the toast and the completed-string resource. AsyncTask runs onPreExecute on the
     * calling thread, and that is where the dialog is built and shown, so the call belongs on the
     * UI thread. Calling it again starts a second task that writes into the same shared static
     * fields.
     */
    public static void startInstall(final String pathToWrite, final Context context) {

        // Type arguments are input String, progress Integer and result String. The task takes its
        // target path and context from the enclosing method's final parameters, captured by this
        // anonymous class, not from the params array passed to execute.
        AsyncTask<String, Integer, String> asyncTask = new AsyncTask<String, Integer, String>() {
            // Display name parsed from the current URL. It is empty until the first parse
            // succeeds, and while it is empty onProgressUpdate uses its plain message. When a
            // later parse throws, it keeps either the previous name or the raw substring taken
            // before the failure.
            String bookName = "";
            // The background loop counter is kept here as a field rather than a local, so
            // onProgressUpdate on the UI thread can show which index is running. The message adds
            // 1, so index 0 is shown as chapter 1 and index 259 as chapter 260.
            int chapterIndex = 0;

            // Runs on the UI thread after doInBackground returns. That includes the case where an
            // exception ended the loop, because doInBackground catches everything and returns
            // a message, which is shown here. If the task was cancelled, onCancelled runs instead
            // of this.
            @Override
            protected void onPostExecute(String s) {
                // The base call runs before the dialog is dismissed. progressDialog is the static
                // field, so this closes the dialog most recently created by any task's
                // onPreExecute. A null result means the failure counter stayed at zero, so no
                // toast appears.
                super.onPostExecute(s);
                progressDialog.dismiss();
                if (s != null) Toast.makeText(context, s, Toast.LENGTH_LONG).show();
            }

            // Runs on the calling thread before the background work starts, so the dialog exists
            // before any onProgressUpdate or onPostExecute touches it. The horizontal style uses
            // the default maximum of 100, which matches the 0 to 100 percentages doInBackground
            // publishes for each file.
            @Override
            protected void onPreExecute() {
                // Each task builds its own dialog and overwrites the shared reference, so the
                // other callbacks of this task reach it through the static field.
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Installing speech data. Just a moment...");
                // The horizontal style is what makes setProgress in onProgressUpdate draw a bar. A
                // spinner style would ignore the value.
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The back key may dismiss the dialog. No cancel listener is attached here, so
                // dismissing the dialog by itself has no effect on the task.
                progressDialog.setCancelable(true);
                // Taps outside the dialog are ignored, so a stray touch does not close it in the
                // middle of a download.
                progressDialog.setCanceledOnTouchOutside(false);
                // show() must come last, after the style and message are set, so the first frame
                // already shows the horizontal bar and the starting text.
                progressDialog.show();
            }

            // Runs on the UI thread once for each publishProgress call, which happens after every
            // read of up to 1024 bytes. values[0] is the percentage of the current file. The
            // message is rebuilt from chapterIndex and bookName, which the background loop keeps
            // updating between calls.
            @Override
            protected void onProgressUpdate(Integer... values) {
                // The value covers only the file being fetched. For example, after 300 of 1200
                // bytes have been read it is 25, and the bar starts again near 0 for the next
                // file.
                progressDialog.setProgress(values[0]);
                // An empty name, as before any URL has been parsed, selects the plain message that
                // has no bold book name.
                if (!bookName.equals("")) {
                    // Html.fromHtml renders the b tag, so the book name appears in bold. With
                    // chapterIndex 117 the text reads "which is 118 of 260 chapters", whatever
                    // name was parsed.
                    progressDialog.setMessage(Html.fromHtml("Installing <b>" + bookName
                            + "</b>, which is " + (chapterIndex + 1)
                            + " of 260 chapters. Just a moment..."));
                } else {
                    // Same count as the branch above, without a book name.
                    progressDialog.setMessage("Installing " + (chapterIndex + 1)
                            + " of 260 chapters. Just a moment...");
                }
                // Mirrors on-disk progress into AudioPrefs.readingsProgressPreference when it holds a
                // preference; null means there is nothing to update. This percentage counts files in audioDir,
                // unlike the dialog bar, which tracks only the current file.
                EditTextPreference preference = AudioPrefs.readingsProgressPreference;
                if (preference != null) {
                    // percentComplete lists audioDir here on the UI thread at every progress
                    // update. The summary is that number, "% ", and the localized
                    // R.string.completed text.
                    preference.setSummary(percentComplete() + "% " +
                            context.getResources().getString(R.string.completed));
                }
            }

            // Runs on a worker thread. For each index it picks a URL, derives the file and book
            // names, and skips the index when the file already exists or the URL repeats the
            // previous one. Otherwise it downloads to a .part file and renames it. It returns null
            // when nothing failed and otherwise a short message, which onPostExecute shows.
            @Override
            protected String doInBackground(String... params) {

                // One buffer is reused for every book-name join, and setLength(0) empties it
                // before each use, so no text carries over from one index to the next.
                StringBuffer sb = new StringBuffer();
                // Number of chapters that could not be installed in this run.
                int failed = 0;
                // mkdirs also creates any missing parent directories, so the target directory
                // exists before the first file is opened under it.
                File dir = new File(pathToWrite);
                if (!dir.exists()) dir.mkdirs();
                // Published to the static field for percentComplete, which the UI callbacks call
                // while this loop runs and after it ends.
                audioDir = dir;

                // This outer try wraps the whole loop. An exception that is not caught inside an
                // index ends the loop early and is counted once by the catch at the bottom.
                try {
                    // Starts empty so the first URL never counts as a repeat. It is updated at the
                    // end of every index, whether that index downloaded, skipped or failed.
                    String previousUrl = "";
                    // Runs 1189 indexes. Only 0 to 259 have their own cases in the table. From 260
                    // onward each index takes the default branch and therefore skips the download
                    // block without any network call.
                    for (chapterIndex = 0; chapterIndex < 1189; chapterIndex++) {

                        // This fallback stays in place for indexes whose case assigns nothing.
                        // Indexes 224 and 225 reach a bare break and so use this value.
                        String url = "https://www.dropbox.com/s/6jjrbc5vt5398r7/B21___04_1Peter______AK1UBSN1DA.mp3?dl=1";

                        // Indexes map in order onto the chapter files, book after book. The book
                        // number and chapter number inside each file name are what the name
                        // parsing below works from.
                        switch (chapterIndex) {
                            // Indexes 0 to 27 cover the 28 Matthew files, B01 chapters 01 to 28.
                            // They match the "Matthew1" to "Matthew28" keys in audioUrlFor.
                            case 0:
                                url = "https://www.dropbox.com/s/15rduc2xxefnds1/B01___01_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 1:
                                url = "https://www.dropbox.com/s/41l2a9vtqp2l776/B01___02_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 2:
                                url = "https://www.dropbox.com/s/ur46njp52pkv577/B01___03_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 3:
                                url = "https://www.dropbox.com/s/wzx62o1ossmxx8p/B01___04_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 4:
                                url = "https://www.dropbox.com/s/qnt8qi3yvqlfaxo/B01___05_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 5:
                                url = "https://www.dropbox.com/s/al3qh9yf9o8vcd9/B01___06_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 6:
                                url = "https://www.dropbox.com/s/3j62o6rwaoyfrbj/B01___07_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 7:
                                url = "https://www.dropbox.com/s/eyk02dsfp2ndgoh/B01___08_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 8:
                                url = "https://www.dropbox.com/s/auqw0qo2dc78u7b/B01___09_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 9:
                                url = "https://www.dropbox.com/s/0ewkraafzwxb6e5/B01___10_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 10:
                                url = "https://www.dropbox.com/s/ll2cimfwkt6w8bp/B01___11_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 11:
                                url = "https://www.dropbox.com/s/goibwcf22a0e4g6/B01___12_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 12:
                                url = "https://www.dropbox.com/s/a24dh74c83l128i/B01___13_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 13:
                                url = "https://www.dropbox.com/s/qnkh2kyzfps8drk/B01___14_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 14:
                                url = "https://www.dropbox.com/s/qrjg2sj6samz2tb/B01___15_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 15:
                                url = "https://www.dropbox.com/s/v3s835k5lg8m932/B01___16_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 16:
                                url = "https://www.dropbox.com/s/gw94f1k98u71i5x/B01___17_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 17:
                                url = "https://www.dropbox.com/s/h276r9wr276itkn/B01___18_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 18:
                                url = "https://www.dropbox.com/s/nrulmyflgys8wuv/B01___19_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 19:
                                url = "https://www.dropbox.com/s/i7msvqg8wsevf0n/B01___20_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 20:
                                url = "https://www.dropbox.com/s/lag1crbhtzrke9f/B01___21_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 21:
                                url = "https://www.dropbox.com/s/zqdnuqh5qt8jgyy/B01___22_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 22:
                                url = "https://www.dropbox.com/s/kkdprn9q9dk9sn0/B01___23_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 23:
                                url = "https://www.dropbox.com/s/6n5ivmhtfl4p13c/B01___24_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 24:
                                url = "https://www.dropbox.com/s/6ioz7mz7p27wbf9/B01___25_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 25:
                                url = "https://www.dropbox.com/s/x8eroun51s1ns6e/B01___26_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 26:
                                url = "https://www.dropbox.com/s/jjbz1uxkppvp2xh/B01___27_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 27:
                                url = "https://www.dropbox.com/s/6nc53kijwfxw5am/B01___28_Matthew_____AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 28 to 43 cover the 16 Mark files, B02 chapters 01 to 16.
                            case 28:
                                url = "https://www.dropbox.com/s/swdcox7zi1zmu7e/B02___01_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 29:
                                url = "https://www.dropbox.com/s/9scdqo9h28ak2y9/B02___02_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 30:
                                url = "https://www.dropbox.com/s/9zflgol5ppzn1wh/B02___03_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 31:
                                url = "https://www.dropbox.com/s/zc2j0ckjydq6ga7/B02___04_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 32:
                                url = "https://www.dropbox.com/s/fi5gjzq11vx4rje/B02___05_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 33:
                                url = "https://www.dropbox.com/s/4ddop0h6ijb0izn/B02___06_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 34:
                                url = "https://www.dropbox.com/s/93k7ykm0nmgj1rs/B02___07_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 35:
                                url = "https://www.dropbox.com/s/r4s3ittfwjoknrl/B02___08_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 36:
                                url = "https://www.dropbox.com/s/1zlqntjnvnnoylt/B02___09_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 37:
                                url = "https://www.dropbox.com/s/sz70992c26lpirp/B02___10_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 38:
                                url = "https://www.dropbox.com/s/e9fuxn95uj9njj4/B02___11_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 39:
                                url = "https://www.dropbox.com/s/k7t18n178w3tffy/B02___12_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 40:
                                url = "https://www.dropbox.com/s/cphuc00wzv5e25z/B02___13_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 41:
                                url = "https://www.dropbox.com/s/ltg16xvu2musheq/B02___14_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 42:
                                url = "https://www.dropbox.com/s/4by2s0yvrjio9oh/B02___15_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 43:
                                url = "https://www.dropbox.com/s/wub39qyfa911veg/B02___16_Mark________AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 44 to 67 cover the 24 Luke files, B03 chapters 01 to 24.
                            case 44:
                                url = "https://www.dropbox.com/s/c3p51i0sye6q4yd/B03___01_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 45:
                                url = "https://www.dropbox.com/s/bsftwa7qq9ye0ug/B03___02_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 46:
                                url = "https://www.dropbox.com/s/mgux2tczoj4z9do/B03___03_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 47:
                                url = "https://www.dropbox.com/s/s4egzhqkkny61dg/B03___04_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 48:
                                url = "https://www.dropbox.com/s/bvww2j08smp0dm3/B03___05_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 49:
                                url = "https://www.dropbox.com/s/ziqgcg79o7tvw6v/B03___06_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 50:
                                url = "https://www.dropbox.com/s/q7mxid97n78vz55/B03___07_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 51:
                                url = "https://www.dropbox.com/s/4vzpieohc4aggs8/B03___08_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 52:
                                url = "https://www.dropbox.com/s/spcyf5o3m91sm9s/B03___09_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 53:
                                url = "https://www.dropbox.com/s/d75ujppx9p0v5tk/B03___10_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 54:
                                url = "https://www.dropbox.com/s/s2jf4ali5fhxdju/B03___11_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 55:
                                url = "https://www.dropbox.com/s/cun25tljixjkc64/B03___12_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 56:
                                url = "https://www.dropbox.com/s/zjrig1mxznwmdby/B03___13_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 57:
                                url = "https://www.dropbox.com/s/wips5fy3pqxat9j/B03___14_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 58:
                                url = "https://www.dropbox.com/s/1vh7ivdk8xqvilj/B03___15_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 59:
                                url = "https://www.dropbox.com/s/klqx5t2rkwaceli/B03___16_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 60:
                                url = "https://www.dropbox.com/s/hqut8k21c28bunx/B03___17_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 61:
                                url = "https://www.dropbox.com/s/zzmmi06pehd7n7g/B03___18_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 62:
                                url = "https://www.dropbox.com/s/e8lb3xqnwuwn01y/B03___19_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 63:
                                url = "https://www.dropbox.com/s/z8dybzv9bbxv04q/B03___20_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 64:
                                url = "https://www.dropbox.com/s/dylpl546h70xkle/B03___21_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 65:
                                url = "https://www.dropbox.com/s/gz28lh77hujdemn/B03___22_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 66:
                                url = "https://www.dropbox.com/s/517614fperftvlw/B03___23_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 67:
                                url = "https://www.dropbox.com/s/az07a9bny2ouszr/B03___24_Luke________AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 68 to 88 cover the 21 John files, B04 chapters 01 to 21.
                            case 68:
                                url = "https://www.dropbox.com/s/ygyrnrsr7nt9ed8/B04___01_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 69:
                                url = "https://www.dropbox.com/s/kaoyebymdmb1xsb/B04___02_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 70:
                                url = "https://www.dropbox.com/s/h660dttkkiuvmax/B04___03_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 71:
                                url = "https://www.dropbox.com/s/tqgvtv5l1walzdo/B04___04_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 72:
                                url = "https://www.dropbox.com/s/3a3wlw20u5rta9d/B04___05_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 73:
                                url = "https://www.dropbox.com/s/8kntxxrm4oro8kf/B04___06_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 74:
                                url = "https://www.dropbox.com/s/snw2sg2n4ano6ka/B04___07_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 75:
                                url = "https://www.dropbox.com/s/xjbng36hilwj0wi/B04___08_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 76:
                                url = "https://www.dropbox.com/s/9a1k59kmbzz61fa/B04___09_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 77:
                                url = "https://www.dropbox.com/s/c0mryjrsm19a1hb/B04___10_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 78:
                                url = "https://www.dropbox.com/s/94dezgz2pw66ip6/B04___11_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 79:
                                url = "https://www.dropbox.com/s/hxqxdunyngckytc/B04___12_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 80:
                                url = "https://www.dropbox.com/s/uz0n0esuxcdlnd0/B04___13_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 81:
                                url = "https://www.dropbox.com/s/7o35fa0zh9tvw1w/B04___14_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 82:
                                url = "https://www.dropbox.com/s/c4viht7b2wqk0z8/B04___15_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 83:
                                url = "https://www.dropbox.com/s/bq6co38mq74j3x8/B04___16_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 84:
                                url = "https://www.dropbox.com/s/dt6i0ovoay93wao/B04___17_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 85:
                                url = "https://www.dropbox.com/s/4im10s7fyp15z4x/B04___18_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 86:
                                url = "https://www.dropbox.com/s/156gql2126qi809/B04___19_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 87:
                                url = "https://www.dropbox.com/s/uzea9yi8cnop0jk/B04___20_John________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 88:
                                url = "https://www.dropbox.com/s/mtqdh4igktwfguy/B04___21_John________AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 89 to 116 are the Acts block, B05. Its 28 indexes fetch 27
                            // distinct files because two indexes share one URL.
                            case 89:
                                url = "https://www.dropbox.com/s/d3uiiq1elqylbth/B05___01_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 90:
                                url = "https://www.dropbox.com/s/4amakfw9g6dirnc/B05___02_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 91:
                                url = "https://www.dropbox.com/s/w33ilo3hp7uf99n/B05___03_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 92:
                                url = "https://www.dropbox.com/s/pdl7aq9d46dril7/B05___04_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 93:
                                url = "https://www.dropbox.com/s/6919u7rl8a6y9al/B05___05_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 94:
                                url = "https://www.dropbox.com/s/6astvwujsnajf51/B05___06_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 95:
                                url = "https://www.dropbox.com/s/9n6pj1k5epqvsa9/B05___07_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 96:
                                url = "https://www.dropbox.com/s/yg6eievm4ipndt2/B05___08_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 97:
                                url = "https://www.dropbox.com/s/lln0amnegr6tkuo/B05___09_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 98:
                                url = "https://www.dropbox.com/s/kddv5usdeg18xsr/B05___10_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 99:
                                url = "https://www.dropbox.com/s/np1qmes5et91aev/B05___11_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 100:
                                url = "https://www.dropbox.com/s/hpkbyxbn6upgumh/B05___12_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 101:
                                url = "https://www.dropbox.com/s/kokaczbl9fa2ol1/B05___13_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 102:
                                url = "https://www.dropbox.com/s/i9smgnww05tkh3d/B05___14_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 103:
                                url = "https://www.dropbox.com/s/w7s6t3fqp81gjhq/B05___15_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 104:
                                url = "https://www.dropbox.com/s/7jjoh7szjm7jqfo/B05___16_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 105:
                                url = "https://www.dropbox.com/s/2eddf1lu9bp1k1r/B05___17_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 106:
                                url = "https://www.dropbox.com/s/crzsm8jdr40wzxj/B05___18_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 107:
                                url = "https://www.dropbox.com/s/1popevdwgjeqg1e/B05___19_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 108:
                                url = "https://www.dropbox.com/s/p5u11kk0qgrkvin/B05___20_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 109:
                                url = "https://www.dropbox.com/s/lh5rnxh2axs7ymp/B05___21_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 110:
                                url = "https://www.dropbox.com/s/44mhzkygenatgz1/B05___22_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 111:
                                url = "https://www.dropbox.com/s/9hq3mlib0c6tcle/B05___23_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 112:
                                url = "https://www.dropbox.com/s/81ojnvcnirnr4kw/B05___24_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            // Indexes 113 and 114 share one URL. At 114 that URL equals
                            // previousUrl, so no second request is made and no second file is
                            // written.
                            case 113:
                            case 114:
                                url = "https://www.dropbox.com/s/5gqn1uo0i1a6cl5/B05___25_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            // Index 115 fetches the file numbered 26 and index 116 the file
                            // numbered 28, which ends the Acts block at index 116.
                            case 115:
                                url = "https://www.dropbox.com/s/qgjyeomef3e5sci/B05___26_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 116:
                                url = "https://www.dropbox.com/s/h73qodgtfu8xt81/B05___28_Acts________AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 117 to 132 cover the 16 Romans files. These are the same
                            // URLs that audioUrlFor returns for "Romans1" to "Romans16".
                            case 117:
                                url = "https://www.dropbox.com/s/zrf5noo5d55zbsr/B06___01_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 118:
                                url = "https://www.dropbox.com/s/3berghcm16ms7il/B06___02_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 119:
                                url = "https://www.dropbox.com/s/g302jze5ba1dkzi/B06___03_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 120:
                                url = "https://www.dropbox.com/s/tfolua3vqzet323/B06___04_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 121:
                                url = "https://www.dropbox.com/s/f8db2027ax0msl7/B06___05_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 122:
                                url = "https://www.dropbox.com/s/8oene4fe6jrw2wq/B06___06_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 123:
                                url = "https://www.dropbox.com/s/jyp8vrk2qtblqjo/B06___07_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 124:
                                url = "https://www.dropbox.com/s/nlqnja65vnpf4ez/B06___08_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 125:
                                url = "https://www.dropbox.com/s/i28clqi14xpjhei/B06___09_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 126:
                                url = "https://www.dropbox.com/s/wavll5cock5a5va/B06___10_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 127:
                                url = "https://www.dropbox.com/s/jmc3h62mteanaoq/B06___11_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 128:
                                url = "https://www.dropbox.com/s/8n4misnf3529tbx/B06___12_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 129:
                                url = "https://www.dropbox.com/s/iqyomej3uxsycpu/B06___13_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 130:
                                url = "https://www.dropbox.com/s/mk4g5axizzlxtmb/B06___14_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 131:
                                url = "https://www.dropbox.com/s/wk9egjmfhaf7coz/B06___15_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 132:
                                url = "https://www.dropbox.com/s/tj73j9wdkatxz7r/B06___16_Romans______AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 133 to 148 cover the 16 1Corinthians files. The book name
                            // runs straight into the suffix in these file names, which the parsing
                            // below handles.
                            case 133:
                                url = "https://www.dropbox.com/s/kl7cjuaq4xgnncd/B07___01_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 134:
                                url = "https://www.dropbox.com/s/sym58gseze0ma9c/B07___02_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 135:
                                url = "https://www.dropbox.com/s/wqiqeblg11a1tyc/B07___03_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 136:
                                url = "https://www.dropbox.com/s/t6hpg6emuceh037/B07___04_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 137:
                                url = "https://www.dropbox.com/s/465ddbowz3ls3w8/B07___05_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 138:
                                url = "https://www.dropbox.com/s/tc7gtrt1wins2m7/B07___06_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 139:
                                url = "https://www.dropbox.com/s/ededgj8j8dd8h8j/B07___07_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 140:
                                url = "https://www.dropbox.com/s/84pv535mt9ctwwd/B07___08_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 141:
                                url = "https://www.dropbox.com/s/zcvb1id3zqeb71h/B07___09_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 142:
                                url = "https://www.dropbox.com/s/1myldtr1hq02e38/B07___10_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 143:
                                url = "https://www.dropbox.com/s/ox4bd2rerl24cjl/B07___11_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 144:
                                url = "https://www.dropbox.com/s/9sggnxsolxy25ad/B07___12_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 145:
                                url = "https://www.dropbox.com/s/826n9eox5lhgaz1/B07___13_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 146:
                                url = "https://www.dropbox.com/s/bu9ecp1q2f23uxu/B07___14_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 147:
                                url = "https://www.dropbox.com/s/7li8yphxo1psew4/B07___15_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 148:
                                url = "https://www.dropbox.com/s/is12lmqcjqxt6tp/B07___16_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 149 to 161 cover the 13 2Corinthians files, B08.
                            case 149:
                                url = "https://www.dropbox.com/s/v08hv35ye9oj15y/B08___01_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 150:
                                url = "https://www.dropbox.com/s/hihuy9vhy0pqz0c/B08___02_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 151:
                                url = "https://www.dropbox.com/s/nn4asvclkkovis6/B08___03_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 152:
                                url = "https://www.dropbox.com/s/5vha2cl1sdpt9eh/B08___04_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 153:
                                url = "https://www.dropbox.com/s/6ifr7yrswn0pudc/B08___05_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 154:
                                url = "https://www.dropbox.com/s/oh7aeukh6wllswi/B08___06_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 155:
                                url = "https://www.dropbox.com/s/4fiytfqhnqjb9xl/B08___07_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 156:
                                url = "https://www.dropbox.com/s/cwo3b46sks4irvy/B08___08_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 157:
                                url = "https://www.dropbox.com/s/qewswn2t0m1cg6s/B08___09_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 158:
                                url = "https://www.dropbox.com/s/0wsnysufvukjexq/B08___10_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 159:
                                url = "https://www.dropbox.com/s/u0ddpy2cv7tt1sp/B08___11_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 160:
                                url = "https://www.dropbox.com/s/wl5csz2c0gisqwl/B08___12_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;
                            case 161:
                                url = "https://www.dropbox.com/s/td4m6fnriuo1ga8/B08___13_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 162 to 167 cover the 6 Galatians files, B09.
                            case 162:
                                url = "https://www.dropbox.com/s/7pgvz8b1ytvp9t2/B09___01_Galatians___AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 163:
                                url = "https://www.dropbox.com/s/vx6g9w28oks8t3b/B09___02_Galatians___AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 164:
                                url = "https://www.dropbox.com/s/lkk4wz4jjo28toe/B09___03_Galatians___AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 165:
                                url = "https://www.dropbox.com/s/u36q9lqfsxlnarb/B09___04_Galatians___AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 166:
                                url = "https://www.dropbox.com/s/93zvfsrpbo0w3ft/B09___05_Galatians___AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 167:
                                url = "https://www.dropbox.com/s/f3x9zair4wbbiqf/B09___06_Galatians___AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 168 to 173 are the Ephesians block, B10. Inside it, two
                            // indexes share a URL and one index uses a file name that also appears
                            // later in the Philippians block.
                            case 168:
                                url = "https://www.dropbox.com/s/hgvgka296377qo2/B10___01_Ephesians___AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 169:
                                url = "https://www.dropbox.com/s/80mj11ydjc31xjq/B10___02_Ephesians___AK1UBSN1DA.mp3?dl=1";
                                break;
                            // Indexes 170 and 173 share a URL. At 173 previousUrl holds index
                            // 172's URL, so the repeat check passes, but when 170 succeeded its
                            // file already exists and the exists check skips the download.
                            case 170:
                            case 173:
                                url = "https://www.dropbox.com/s/pjspydxqndp2mn7/B10___06_Ephesians___AK1UBSN1DA.mp3?dl=1";
                                break;
                            // Index 171's URL yields the same file name as index 177's URL, though
                            // the two URLs differ. When 171 succeeds, index 177 finds that name on
                            // disk and is skipped.
                            case 171:
                                url = "https://www.dropbox.com/s/obqpw79avc7mbnn/B11___04_Philippians_AK1UBSN1DA.mp3?dl=1";
                                break;
                            // Index 172 fetches the B10 chapter 05 file, which is why the block
                            // above lists 173 together with 170.
                            case 172:
                                url = "https://www.dropbox.com/s/kpfmwz18agg2nf1/B10___05_Ephesians___AK1UBSN1DA.mp3?dl=1";
                                break;
                            // Indexes 174 to 177 cover the Philippians files, B11 chapters 01 to
                            // 04.
                            case 174:
                                url = "https://www.dropbox.com/s/83z2085vr4el489/B11___01_Philippians_AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 175:
                                url = "https://www.dropbox.com/s/5ta883y5hwvae20/B11___02_Philippians_AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 176:
                                url = "https://www.dropbox.com/s/0ornvr6bnzaz8e9/B11___03_Philippians_AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 177:
                                url = "https://www.dropbox.com/s/1yooz6waykqnos8/B11___04_Philippians_AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 178 to 181 cover the 4 Colossians files, B12.
                            case 178:
                                url = "https://www.dropbox.com/s/ku51qrslhny8arc/B12___01_Colossians__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 179:
                                url = "https://www.dropbox.com/s/ba1objff51hbgcj/B12___02_Colossians__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 180:
                                url = "https://www.dropbox.com/s/5t9ebbh3untwxhp/B12___03_Colossians__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 181:
                                url = "https://www.dropbox.com/s/dyw8k1459biy701/B12___04_Colossians__AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 182 to 186 cover the 5 1Thess files, B13. Their file names
                            // use the short book form "1Thess", and the parsed book name does too.
                            case 182:
                                url = "https://www.dropbox.com/s/4im04m11spwbh10/B13___01_1Thess______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 183:
                                url = "https://www.dropbox.com/s/uontqws57uipy5n/B13___02_1Thess______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 184:
                                url = "https://www.dropbox.com/s/gy9c0jqo2xh1lo8/B13___03_1Thess______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 185:
                                url = "https://www.dropbox.com/s/60ng1rjmizcluyf/B13___04_1Thess______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 186:
                                url = "https://www.dropbox.com/s/e89tld4y2neh9e7/B13___05_1Thess______AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 187 to 189 cover the 3 2Thess files, B14.
                            case 187:
                                url = "https://www.dropbox.com/s/ton0ia47dem2mfj/B14___01_2Thess______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 188:
                                url = "https://www.dropbox.com/s/ig8kystxefzihei/B14___02_2Thess______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 189:
                                url = "https://www.dropbox.com/s/86g6xd2a92pszvb/B14___03_2Thess______AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 190 to 195 cover the 6 1Timothy files, B15.
                            case 190:
                                url = "https://www.dropbox.com/s/qs1bibmd00pmyye/B15___01_1Timothy____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 191:
                                url = "https://www.dropbox.com/s/axvri4z94vftikq/B15___02_1Timothy____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 192:
                                url = "https://www.dropbox.com/s/9i9fpkn2ovradc3/B15___03_1Timothy____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 193:
                                url = "https://www.dropbox.com/s/7086unuqh6g11k9/B15___04_1Timothy____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 194:
                                url = "https://www.dropbox.com/s/c51qj9sm1eo8792/B15___05_1Timothy____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 195:
                                url = "https://www.dropbox.com/s/o8lm9rbfpsgv29z/B15___06_1Timothy____AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 196 to 199 cover the 4 2Timothy files, B16.
                            case 196:
                                url = "https://www.dropbox.com/s/w200hgjomgcai1z/B16___01_2Timothy____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 197:
                                url = "https://www.dropbox.com/s/ts91d86soexue44/B16___02_2Timothy____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 198:
                                url = "https://www.dropbox.com/s/nc2rjjkvoasj8ke/B16___03_2Timothy____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 199:
                                url = "https://www.dropbox.com/s/aiwtgz4fo29epy9/B16___04_2Timothy____AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 200 to 202 cover the 3 Titus files, B17.
                            case 200:
                                url = "https://www.dropbox.com/s/288e1h1s3ine6ov/B17___01_Titus_______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 201:
                                url = "https://www.dropbox.com/s/fh0i4whujkv5g4o/B17___02_Titus_______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 202:
                                url = "https://www.dropbox.com/s/cnfdly7i8t8f4ma/B17___03_Titus_______AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Index 203 is the only Philemon file, B18 chapter 01.
                            case 203:
                                url = "https://www.dropbox.com/s/deh1jnnsrtur2fk/B18___01_Philemon____AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 204 to 216 cover the 13 Hebrews files, B19.
                            case 204:
                                url = "https://www.dropbox.com/s/7ddw8pxfubgeo5f/B19___01_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 205:
                                url = "https://www.dropbox.com/s/qovq49rr9ahqt2z/B19___02_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 206:
                                url = "https://www.dropbox.com/s/liubkyo139h8zek/B19___03_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 207:
                                url = "https://www.dropbox.com/s/0wb1ixssroug0lo/B19___04_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 208:
                                url = "https://www.dropbox.com/s/p7x1v9tofhn6l1s/B19___05_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 209:
                                url = "https://www.dropbox.com/s/wlij3i0p5zwge5q/B19___06_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 210:
                                url = "https://www.dropbox.com/s/1ovdqbli32hq4th/B19___07_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 211:
                                url = "https://www.dropbox.com/s/f1qm3tp4gtu2se9/B19___08_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 212:
                                url = "https://www.dropbox.com/s/ahdz8cx14f9hsa0/B19___09_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 213:
                                url = "https://www.dropbox.com/s/aplgelfj6dwos1a/B19___10_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 214:
                                url = "https://www.dropbox.com/s/zjt51sk2vt4vvjp/B19___11_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 215:
                                url = "https://www.dropbox.com/s/br792u5rqqpjt5c/B19___12_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 216:
                                url = "https://www.dropbox.com/s/hpcmnx4l8f8xt3a/B19___13_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 217 to 221 cover the 5 James files, B20.
                            case 217:
                                url = "https://www.dropbox.com/s/f0kffz80i3jjh8s/B20___01_James_______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 218:
                                url = "https://www.dropbox.com/s/is14fgw6uk8ljwy/B20___02_James_______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 219:
                                url = "https://www.dropbox.com/s/owe9j04p80q973z/B20___03_James_______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 220:
                                url = "https://www.dropbox.com/s/e2ul74hd382yhvl/B20___04_James_______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 221:
                                url = "https://www.dropbox.com/s/lw6usyxtv4vp4r0/B20___05_James_______AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 222 to 226 are the 1Peter block, B21. Index 226 fetches the
                            // chapter 05 file.
                            case 222:
                                url = "https://www.dropbox.com/s/78cjm5j8qv9pe3e/B21___01_1Peter______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 223:
                                url = "https://www.dropbox.com/s/yqy9zmu7hhsb2ty/B21___02_1Peter______AK1UBSN1DA.mp3?dl=1";
                                break;
                            // Indexes 224 and 225 assign nothing and keep the fallback set before
                            // the switch. Index 224 downloads it. At 225 the URL equals
                            // previousUrl, so that index is skipped.
                            case 224:
                            case 225:
                                break;
                            case 226:
                                url = "https://www.dropbox.com/s/51dhogx002swgoj/B21___05_1Peter______AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 227 to 229 cover the 3 2Peter files, B22.
                            case 227:
                                url = "https://www.dropbox.com/s/2uktvtubz59ch16/B22___01_2Peter______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 228:
                                url = "https://www.dropbox.com/s/8ntmpki0hjt24zl/B22___02_2Peter______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 229:
                                url = "https://www.dropbox.com/s/ws6bphd5vdkwho0/B22___03_2Peter______AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 230 to 234 cover the 5 1John files, B23. The numeral prefix
                            // keeps their file names apart from the B04 John files.
                            case 230:
                                url = "https://www.dropbox.com/s/p33f50f3e27lpjq/B23___01_1John_______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 231:
                                url = "https://www.dropbox.com/s/z0plyilbnpy0q75/B23___02_1John_______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 232:
                                url = "https://www.dropbox.com/s/lcteuaex82ugc0r/B23___03_1John_______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 233:
                                url = "https://www.dropbox.com/s/9zkf3jcolxddnay/B23___04_1John_______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 234:
                                url = "https://www.dropbox.com/s/rx6mrkyse58yume/B23___05_1John_______AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 235 and 236 are the single files of books B24 and B25.
                            case 235:
                                url = "https://www.dropbox.com/s/erpj5v7xcb74zbs/B24___01_2John_______AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 236:
                                url = "https://www.dropbox.com/s/is42wxbys0tmce1/B25___01_3John_______AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Index 237 is the single Jude file, B26.
                            case 237:
                                url = "https://www.dropbox.com/s/tq9lo4wjob5u7rp/B26___01_Jude________AK1UBSN1DA.mp3?dl=1";
                                break;

                            // Indexes 238 to 259 cover the 22 Revelation files, B27. Index 259 is
                            // the last index with its own case.
                            case 238:
                                url = "https://www.dropbox.com/s/eb8em1b5dxfpb28/B27___01_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 239:
                                url = "https://www.dropbox.com/s/c8jmkigqisovppr/B27___02_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 240:
                                url = "https://www.dropbox.com/s/6nu1al0rtlc921x/B27___03_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 241:
                                url = "https://www.dropbox.com/s/gsy6qcmy57k0npn/B27___04_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 242:
                                url = "https://www.dropbox.com/s/7ai9mf7c0vxfaip/B27___05_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 243:
                                url = "https://www.dropbox.com/s/vohi90n10f24hk5/B27___06_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 244:
                                url = "https://www.dropbox.com/s/0ebh6gdpnikgsqz/B27___07_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 245:
                                url = "https://www.dropbox.com/s/6dmkpr47m3qxqx8/B27___08_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 246:
                                url = "https://www.dropbox.com/s/5qnyhzbo86yd2u3/B27___09_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 247:
                                url = "https://www.dropbox.com/s/1bprdl4cni6paso/B27___10_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 248:
                                url = "https://www.dropbox.com/s/c45oioue8h5x9md/B27___11_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 249:
                                url = "https://www.dropbox.com/s/765v1q91f6y9dak/B27___12_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 250:
                                url = "https://www.dropbox.com/s/j8p7pxcw8jzk2wt/B27___13_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 251:
                                url = "https://www.dropbox.com/s/ou5c6ru4519nx8t/B27___14_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 252:
                                url = "https://www.dropbox.com/s/ohdr309f8d1mjlg/B27___15_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 253:
                                url = "https://www.dropbox.com/s/p9wtilg6ky73e43/B27___16_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 254:
                                url = "https://www.dropbox.com/s/sbwur97p9foymlf/B27___17_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 255:
                                url = "https://www.dropbox.com/s/49lqeavp5atjwzy/B27___18_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 256:
                                url = "https://www.dropbox.com/s/16x6xqzhn4k8rpj/B27___19_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 257:
                                url = "https://www.dropbox.com/s/yh0fgf1sq5pb41l/B27___20_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 258:
                                url = "https://www.dropbox.com/s/qpfdje96pcsm1j1/B27___21_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            case 259:
                                url = "https://www.dropbox.com/s/djdeln05efe7o32/B27___22_Revelation__AK1UBSN1DA.mp3?dl=1";
                                break;
                            // At index 260 this copies index 259's URL, which previousUrl also
                            // holds, so the download block is skipped. Every later index up to
                            // 1188 repeats the same value and is skipped the same way.
                            default:
                                // indexes past the table reuse the previous URL
                                url = previousUrl;
                                break;
                        }

                        // Local file name under pathToWrite. The two branches below fill it from
                        // the URL, and it names both the final file and its .part companion.
                        String downloadFile = "";
                        // Every URL in the table contains both markers and takes this branch. The
                        // second branch handles URLs that have a ".com/s" segment but no "/B".
                        if (url.contains("/B") && url.contains("?")) {
                            // Takes the text from the B after the first "/B" up to the query. For
                            // a URL ending in "/B06___01_Romans______AK1UBSN1DA.mp3?dl=1" the name
                            // is "B06___01_Romans______AK1UBSN1DA.mp3".
                            downloadFile = url.substring(url.indexOf("/B") + 1, url.indexOf("?"));
                            try {
                                // Takes the part between the first "___" and "AK1U". The Romans
                                // example gives "01_Romans______". A 1Corinthians file gives
                                // "01_1Corinthians", because there the book name runs straight
                                // into the suffix.
                                bookName = url.substring(url.indexOf("___") + 3, url.indexOf("AK1U"));
                                // split drops trailing empty strings, so "01_Romans______" yields
                                // just "01" and "Romans". ScriptureLoader.reverseArray then orders
                                // those pieces before they are joined.
                                String[] bookArray = ScriptureLoader.reverseArray(bookName.split("_"));
                                // Clears the text left by the previous index before the new pieces
                                // are appended.
                                sb.setLength(0);
                                for (String s : bookArray) {
                                    sb.append(s);
                                    sb.append(" ");
                                }
                                // Each piece was followed by one space, so trim removes only the
                                // final one, and the result uses single spaces between pieces.
                                bookName = sb.toString().trim();
                            } catch (Exception e) {
                                // Parse failures are only printed. The download still goes ahead
                                // with the file name already derived, and the dialog keeps the
                                // name it had.
                                e.printStackTrace();
                            }
                        } else if (url.contains(".com/s")) {
                            // Fallback naming takes the text from "com/s" up to the query and
                            // removes every "/", so the result is a single file name directly
                            // inside pathToWrite.
                            downloadFile = url.substring(url.indexOf(".com/s") + 1, url.indexOf("?"));
                            // replaceAll takes a regular expression, and "/" has no special
                            // meaning there, so every literal slash is removed.
                            if (downloadFile.contains("/"))
                                downloadFile = downloadFile.replaceAll("/", "");
                            try {
                                // The book name starts 23 characters past the ".com/s" match and
                                // ends before ".mp3". Its underscores then become the spaces
                                // between words.
                                bookName = url.substring(url.indexOf(".com/s") + 23, url.indexOf(".mp3"));
                                // Unlike the first branch, the pieces here are joined in URL
                                // order, with no call to reverseArray.
                                String[] bookArray = bookName.split("_");
                                sb.setLength(0);
                                for (String s : bookArray) {
                                    sb.append(s);
                                    sb.append(" ");
                                }
                                // As in the first branch, trim drops the space appended after the
                                // last piece.
                                bookName = sb.toString().trim();
                            } catch (Exception e) {
                                // Failures are printed only. The file name from the line above
                                // still drives the download.
                                e.printStackTrace();
                            }
                        }

                        // The same name is used for the exists check and as the target of the
                        // final rename, so a file written by an earlier run is not fetched again.
                        File mp3 = new File(pathToWrite + "/" + downloadFile);
                        // Written under a temporary name and renamed when complete, so an
                        // interrupted download never sits under the final name.
                        File part = new File(pathToWrite + "/" + downloadFile + ".part");
                        // A URL just tried (the default branch repeats it) is not asked for again.
                        if (!mp3.exists() && !url.equals(previousUrl)) {
                            // This try covers a single index. Any failure inside it is handled by
                            // the catch below, and the loop continues with the next index.
                            try {
                                // download the file
                                URL srcURL = new URL(HostSetting.resolve(url));
                                // openConnection does no network I/O itself. connect opens the
                                // link, and only after that can the response headers, such as the
                                // content length, be read.
                                URLConnection conn = srcURL.openConnection();
                                conn.connect();
                                // Size in bytes as reported by the server, or -1 when it reports
                                // none. It is the divisor of the percentage published in the read
                                // loop.
                                int fileLength = conn.getContentLength();
                                // try-with-resources closes both streams on success and on
                                // failure, so the .part file is closed before the rename below or
                                // the delete in the catch.
                                try (InputStream in = new BufferedInputStream(conn.getInputStream());
                                     OutputStream out = new FileOutputStream(part)) {
                                    // Each read returns at most 1024 bytes, so a 1,048,576-byte
                                    // file gives at least 1024 progress updates.
                                    byte data[] = new byte[1024];
                                    // Kept as a long so that total * 100 cannot overflow. With an
                                    // int that product would overflow past 21,474,836 bytes, about
                                    // 21 MB.
                                    long total = 0;
                                    int count;

                                    // read bytes from the input stream and write to the output stream
                                    while ((count = in.read(data)) != -1) {
                                        // count is the number of bytes actually returned by this
                                        // read, which may be less than the buffer size.
                                        total += count;
                                        // The percentage is published before the bytes are
                                        // written. For example, 524,288 of 1,048,576 bytes gives
                                        // 50. The division happens in long arithmetic, and the
                                        // cast to int comes after it.
                                        publishProgress((int) (total * 100 / fileLength));
                                        // Only the count bytes just read are written, not the
                                        // whole buffer, since the last read of a file is usually
                                        // short.
                                        out.write(data, 0, count);
                                    }
                                    // Pushes any buffered bytes into the .part file before the
                                    // streams close and the rename is attempted.
                                    out.flush();
                                }
                                // renameTo moves the finished file to its final name, which the
                                // exists check of a later run looks for. A false result becomes an
                                // IOException, so the catch treats it like a failed download.
                                if (!part.renameTo(mp3))
                                    throw new IOException("Could not rename " + part);
                            } catch (Exception e) {
                                // A failed chapter is counted and the loop goes on to the next.
                                e.printStackTrace();
                                // Removing the partial file leaves no stale .part entry behind.
                                // Because the final name is still absent, the next run tries this
                                // chapter again.
                                part.delete();
                                failed++;
                            }
                        }
                        // Updated after every index, whatever happened to it. This is what lets
                        // the default branch and back-to-back shared URLs skip without a request.
                        previousUrl = url;
                    }

                } catch (Exception e) {
                    // The error is printed and counted, so onPostExecute reports it when it
                    // closes the dialog.
                    e.printStackTrace();
                    // A single increment here stands for the whole aborted loop, and the indexes
                    // after the one that threw are not attempted in this run.
                    failed++;
                }
                // Any failure, whether from one chapter or from the outer catch, produces the same
                // message. Zero failures return null, so onPostExecute shows no toast.
                return failed > 0 ? "Some chapters could not be installed." : null;
            }

            // AsyncTask calls this on the UI thread instead of onPostExecute once a cancelled
            // task's doInBackground returns. It refreshes the preference summary from the files on
            // disk, so the percentage shown reflects what was written before the stop.
            @Override
            protected void onCancelled() {
                super.onCancelled();
                // Same null check and summary text as in onProgressUpdate. A null preference means
                // there is no summary to refresh.
                EditTextPreference preference = AudioPrefs.readingsProgressPreference;
                if (preference != null) {
                    preference.setSummary(percentComplete() + "% " +
                            context.getResources().getString(R.string.completed));
                }
            }
        };
        // Stored before execution starts, so currentTask already refers to this task by the time
        // onPreExecute runs.
        currentTask = asyncTask;
        // From Honeycomb on, a plain execute() runs tasks one at a time on a single background
        // thread. executeOnExecutor with THREAD_POOL_EXECUTOR lets this long install run alongside
        // other AsyncTasks instead of holding them up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Older platforms already run execute() on a thread pool. The single empty argument is
            // never read by doInBackground.
            asyncTask.execute("");
        }
    }

    /**
     * Percentage from the number of entries in audioDir over 256, the number of distinct files in
     * the install table, capped at 100. It counts every entry in the directory, not only mp3
     * files. Examples: 128 entries give 50; 2 entries give 0 through integer division; 300
     * entries give 117, returned as 100.
     */
    private static int percentComplete() {
        // Returns 0 before any task has set audioDir, and also when that directory no longer
        // exists.
        if (audioDir == null || !audioDir.exists()) return 0;
        // A download in progress adds its .part entry to this count. Multiplying before dividing
        // keeps precision: 50 entries give 5000 / 256, which is 19.
        int percent = ((audioDir.listFiles().length * 100) / 256);
        return (percent > 100) ? 100 : percent;
    }

    /**
     * Maps a chapter key to its download URL. A key is the book name as written in the file names
     * followed by the chapter number with no space, such as "1Thess3". An unlisted key returns an
     * empty string, and a null key throws NullPointerException from the string switch. Each listed
     * key returns the URL the install loop uses for that chapter, so a name derived from it the
     * way doInBackground does matches a file that loop writes.
     */
    public static String audioUrlFor(String chapter) {
        String url = "https://www.dropbox.com/s/6jjrbc5vt5398r7/" +
                "B21___04_1Peter______AK1UBSN1DA.mp3?dl=1";
        // The string switch compares with equals after a hash lookup, so matching is exact and
        // case-sensitive: "romans1" and "Romans 1" both fall to the default.
        switch (chapter) {
            // "Romans1" to "Romans16" return the URLs of install indexes 117 to 132. Two-digit
            // chapters follow the same pattern, for example "Romans10".
            case "Romans1":     //zrf5noo5d55zbsr
                url = "https://www.dropbox.com/s/zrf5noo5d55zbsr/B06___01_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans2":     //3berghcm16ms7il
                url = "https://www.dropbox.com/s/3berghcm16ms7il/B06___02_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans3":     //g302jze5ba1dkzi
                url = "https://www.dropbox.com/s/g302jze5ba1dkzi/B06___03_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans4":     //tfolua3vqzet323
                url = "https://www.dropbox.com/s/tfolua3vqzet323/B06___04_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans5":     //f8db2027ax0msl7
                url = "https://www.dropbox.com/s/f8db2027ax0msl7/B06___05_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans6":     //8oene4fe6jrw2wq
                url = "https://www.dropbox.com/s/8oene4fe6jrw2wq/B06___06_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans7":     //jyp8vrk2qtblqjo
                url = "https://www.dropbox.com/s/jyp8vrk2qtblqjo/B06___07_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans8":     //nlqnja65vnpf4ez
                url = "https://www.dropbox.com/s/nlqnja65vnpf4ez/B06___08_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans9":     //i28clqi14xpjhei
                url = "https://www.dropbox.com/s/i28clqi14xpjhei/B06___09_Romans______AK1UBSN1DA.mp3?dl=1";
                break;

            case "Romans10":    //wavll5cock5a5va
                url = "https://www.dropbox.com/s/wavll5cock5a5va/B06___10_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans11":    //jmc3h62mteanaoq
                url = "https://www.dropbox.com/s/jmc3h62mteanaoq/B06___11_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans12":    //8n4misnf3529tbx
                url = "https://www.dropbox.com/s/8n4misnf3529tbx/B06___12_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans13":    //iqyomej3uxsycpu
                url = "https://www.dropbox.com/s/iqyomej3uxsycpu/B06___13_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans14":    //mk4g5axizzlxtmb
                url = "https://www.dropbox.com/s/mk4g5axizzlxtmb/B06___14_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans15":    //wk9egjmfhaf7coz
                url = "https://www.dropbox.com/s/wk9egjmfhaf7coz/B06___15_Romans______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Romans16":    //tj73j9wdkatxz7r
                url = "https://www.dropbox.com/s/tj73j9wdkatxz7r/B06___16_Romans______AK1UBSN1DA.mp3?dl=1";
                break;

            // "1Corinthians1" to "1Corinthians16" return the URLs of install indexes 133 to 148.
            case "1Corinthians1":   //kl7cjuaq4xgnncd
                url = "https://www.dropbox.com/s/kl7cjuaq4xgnncd/B07___01_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians2":   //sym58gseze0ma9c
                url = "https://www.dropbox.com/s/sym58gseze0ma9c/B07___02_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians3":   //wqiqeblg11a1tyc
                url = "https://www.dropbox.com/s/wqiqeblg11a1tyc/B07___03_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians4":   //t6hpg6emuceh037
                url = "https://www.dropbox.com/s/t6hpg6emuceh037/B07___04_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians5":   //465ddbowz3ls3w8
                url = "https://www.dropbox.com/s/465ddbowz3ls3w8/B07___05_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians6":   //tc7gtrt1wins2m7
                url = "https://www.dropbox.com/s/tc7gtrt1wins2m7/B07___06_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians7":   //ededgj8j8dd8h8j
                url = "https://www.dropbox.com/s/ededgj8j8dd8h8j/B07___07_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians8":   //84pv535mt9ctwwd
                url = "https://www.dropbox.com/s/84pv535mt9ctwwd/B07___08_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians9":   //zcvb1id3zqeb71h
                url = "https://www.dropbox.com/s/zcvb1id3zqeb71h/B07___09_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians10":  //1myldtr1hq02e38
                url = "https://www.dropbox.com/s/1myldtr1hq02e38/B07___10_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;

            case "1Corinthians11":  //ox4bd2rerl24cjl
                url = "https://www.dropbox.com/s/ox4bd2rerl24cjl/B07___11_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians12":  //9sggnxsolxy25ad
                url = "https://www.dropbox.com/s/9sggnxsolxy25ad/B07___12_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians13":  //826n9eox5lhgaz1
                url = "https://www.dropbox.com/s/826n9eox5lhgaz1/B07___13_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians14":  //bu9ecp1q2f23uxu
                url = "https://www.dropbox.com/s/bu9ecp1q2f23uxu/B07___14_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians15":  //7li8yphxo1psew4
                url = "https://www.dropbox.com/s/7li8yphxo1psew4/B07___15_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "1Corinthians16":  //is12lmqcjqxt6tp
                url = "https://www.dropbox.com/s/is12lmqcjqxt6tp/B07___16_1CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;

            // "2Corinthians1" to "2Corinthians13" return the URLs of install indexes 149 to 161.
            case "2Corinthians1":   //v08hv35ye9oj15y
                url = "https://www.dropbox.com/s/v08hv35ye9oj15y/B08___01_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "2Corinthians2":   //hihuy9vhy0pqz0c
                url = "https://www.dropbox.com/s/hihuy9vhy0pqz0c/B08___02_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "2Corinthians3":   //nn4asvclkkovis6
                url = "https://www.dropbox.com/s/nn4asvclkkovis6/B08___03_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "2Corinthians4":   //5vha2cl1sdpt9eh
                url = "https://www.dropbox.com/s/5vha2cl1sdpt9eh/B08___04_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "2Corinthians5":   //6ifr7yrswn0pudc
                url = "https://www.dropbox.com/s/6ifr7yrswn0pudc/B08___05_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "2Corinthians6":   //oh7aeukh6wllswi
                url = "https://www.dropbox.com/s/oh7aeukh6wllswi/B08___06_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "2Corinthians7":   //4fiytfqhnqjb9xl
                url = "https://www.dropbox.com/s/4fiytfqhnqjb9xl/B08___07_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "2Corinthians8":   //cwo3b46sks4irvy
                url = "https://www.dropbox.com/s/cwo3b46sks4irvy/B08___08_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "2Corinthians9":   //qewswn2t0m1cg6s
                url = "https://www.dropbox.com/s/qewswn2t0m1cg6s/B08___09_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;

            case "2Corinthians10":  //0wsnysufvukjexq
                url = "https://www.dropbox.com/s/0wsnysufvukjexq/B08___10_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "2Corinthians11":  //u0ddpy2cv7tt1sp
                url = "https://www.dropbox.com/s/u0ddpy2cv7tt1sp/B08___11_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "2Corinthians12":  //wl5csz2c0gisqwl
                url = "https://www.dropbox.com/s/wl5csz2c0gisqwl/B08___12_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;
            case "2Corinthians13":  //td4m6fnriuo1ga8
                url = "https://www.dropbox.com/s/td4m6fnriuo1ga8/B08___13_2CorinthiansAK1UBSN1DA.mp3?dl=1";
                break;

            // "Galatians1" to "Galatians6" return the URLs of install indexes 162 to 167.
            case "Galatians1":  //7pgvz8b1ytvp9t2
                url = "https://www.dropbox.com/s/7pgvz8b1ytvp9t2/B09___01_Galatians___AK1UBSN1DA.mp3?dl=1";
                break;
            case "Galatians2":  //vx6g9w28oks8t3b
                url = "https://www.dropbox.com/s/vx6g9w28oks8t3b/B09___02_Galatians___AK1UBSN1DA.mp3?dl=1";
                break;
            case "Galatians3":  //lkk4wz4jjo28toe
                url = "https://www.dropbox.com/s/lkk4wz4jjo28toe/B09___03_Galatians___AK1UBSN1DA.mp3?dl=1";
                break;
            case "Galatians4":  //u36q9lqfsxlnarb
                url = "https://www.dropbox.com/s/u36q9lqfsxlnarb/B09___04_Galatians___AK1UBSN1DA.mp3?dl=1";
                break;
            case "Galatians5":  //93zvfsrpbo0w3ft
                url = "https://www.dropbox.com/s/93zvfsrpbo0w3ft/B09___05_Galatians___AK1UBSN1DA.mp3?dl=1";
                break;
            case "Galatians6":  //f3x9zair4wbbiqf
                url = "https://www.dropbox.com/s/f3x9zair4wbbiqf/B09___06_Galatians___AK1UBSN1DA.mp3?dl=1";
                break;

            // "Ephesians1" and "Ephesians2" return the URLs of install indexes 168 and 169.
            case "Ephesians1":  //hgvgka296377qo2
                url = "https://www.dropbox.com/s/hgvgka296377qo2/B10___01_Ephesians___AK1UBSN1DA.mp3?dl=1";
                break;
            case "Ephesians2":  //80mj11ydjc31xjq
                url = "https://www.dropbox.com/s/80mj11ydjc31xjq/B10___02_Ephesians___AK1UBSN1DA.mp3?dl=1";
                break;
            // "Ephesians3" falls through to "Ephesians6", so both keys return the single URL used
            // by install indexes 170 and 173.
            case "Ephesians3":
            case "Ephesians6":  //pjspydxqndp2mn7
                url = "https://www.dropbox.com/s/pjspydxqndp2mn7/B10___06_Ephesians___AK1UBSN1DA.mp3?dl=1";
                break;
            // "Ephesians4" returns install index 171's URL. Its file name is the same as the one
            // for "Philippians4" and index 177.
            case "Ephesians4":  //obqpw79avc7mbnn
                url = "https://www.dropbox.com/s/obqpw79avc7mbnn/B11___04_Philippians_AK1UBSN1DA.mp3?dl=1";
                break;
            // "Ephesians5" returns the URL of install index 172.
            case "Ephesians5":  //kpfmwz18agg2nf1
                url = "https://www.dropbox.com/s/kpfmwz18agg2nf1/B10___05_Ephesians___AK1UBSN1DA.mp3?dl=1";
                break;

            // "Philippians1" to "Philippians4" return the URLs of install indexes 174 to 177.
            case "Philippians1":    //83z2085vr4el489
                url = "https://www.dropbox.com/s/83z2085vr4el489/B11___01_Philippians_AK1UBSN1DA.mp3?dl=1";
                break;
            case "Philippians2":    //5ta883y5hwvae20
                url = "https://www.dropbox.com/s/5ta883y5hwvae20/B11___02_Philippians_AK1UBSN1DA.mp3?dl=1";
                break;
            case "Philippians3":    //0ornvr6bnzaz8e9
                url = "https://www.dropbox.com/s/0ornvr6bnzaz8e9/B11___03_Philippians_AK1UBSN1DA.mp3?dl=1";
                break;
            case "Philippians4":    //1yooz6waykqnos8
                url = "https://www.dropbox.com/s/1yooz6waykqnos8/B11___04_Philippians_AK1UBSN1DA.mp3?dl=1";
                break;

            // "Colossians1" to "Colossians4" return the URLs of install indexes 178 to 181.
            case "Colossians1": //ku51qrslhny8arc
                url = "https://www.dropbox.com/s/ku51qrslhny8arc/B12___01_Colossians__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Colossians2": //ba1objff51hbgcj
                url = "https://www.dropbox.com/s/ba1objff51hbgcj/B12___02_Colossians__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Colossians3": //5t9ebbh3untwxhp
                url = "https://www.dropbox.com/s/5t9ebbh3untwxhp/B12___03_Colossians__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Colossians4": //dyw8k1459biy701
                url = "https://www.dropbox.com/s/dyw8k1459biy701/B12___04_Colossians__AK1UBSN1DA.mp3?dl=1";
                break;

            // These keys use the short book form "1Thess", as the file names do. They return the
            // URLs of install indexes 182 to 186.
            case "1Thess1": //4im04m11spwbh10
                url = "https://www.dropbox.com/s/4im04m11spwbh10/B13___01_1Thess______AK1UBSN1DA.mp3?dl=1";
                break;
            case "1Thess2": //uontqws57uipy5n
                url = "https://www.dropbox.com/s/uontqws57uipy5n/B13___02_1Thess______AK1UBSN1DA.mp3?dl=1";
                break;
            case "1Thess3": //gy9c0jqo2xh1lo8
                url = "https://www.dropbox.com/s/gy9c0jqo2xh1lo8/B13___03_1Thess______AK1UBSN1DA.mp3?dl=1";
                break;
            case "1Thess4": //60ng1rjmizcluyf
                url = "https://www.dropbox.com/s/60ng1rjmizcluyf/B13___04_1Thess______AK1UBSN1DA.mp3?dl=1";
                break;
            case "1Thess5": //e89tld4y2neh9e7
                url = "https://www.dropbox.com/s/e89tld4y2neh9e7/B13___05_1Thess______AK1UBSN1DA.mp3?dl=1";
                break;

            // "2Thess1" to "2Thess3" return the URLs of install indexes 187 to 189.
            case "2Thess1": //ton0ia47dem2mfj
                url = "https://www.dropbox.com/s/ton0ia47dem2mfj/B14___01_2Thess______AK1UBSN1DA.mp3?dl=1";
                break;
            case "2Thess2": //ig8kystxefzihei
                url = "https://www.dropbox.com/s/ig8kystxefzihei/B14___02_2Thess______AK1UBSN1DA.mp3?dl=1";
                break;
            case "2Thess3": //86g6xd2a92pszvb
                url = "https://www.dropbox.com/s/86g6xd2a92pszvb/B14___03_2Thess______AK1UBSN1DA.mp3?dl=1";
                break;

            // "1Timothy1" to "1Timothy6" return the URLs of install indexes 190 to 195.
            case "1Timothy1":   //qs1bibmd00pmyye
                url = "https://www.dropbox.com/s/qs1bibmd00pmyye/B15___01_1Timothy____AK1UBSN1DA.mp3?dl=1";
                break;
            case "1Timothy2":   //axvri4z94vftikq
                url = "https://www.dropbox.com/s/axvri4z94vftikq/B15___02_1Timothy____AK1UBSN1DA.mp3?dl=1";
                break;
            case "1Timothy3":   //9i9fpkn2ovradc3
                url = "https://www.dropbox.com/s/9i9fpkn2ovradc3/B15___03_1Timothy____AK1UBSN1DA.mp3?dl=1";
                break;
            case "1Timothy4":   //7086unuqh6g11k9
                url = "https://www.dropbox.com/s/7086unuqh6g11k9/B15___04_1Timothy____AK1UBSN1DA.mp3?dl=1";
                break;
            case "1Timothy5":   //c51qj9sm1eo8792
                url = "https://www.dropbox.com/s/c51qj9sm1eo8792/B15___05_1Timothy____AK1UBSN1DA.mp3?dl=1";
                break;
            case "1Timothy6":   //o8lm9rbfpsgv29z
                url = "https://www.dropbox.com/s/o8lm9rbfpsgv29z/B15___06_1Timothy____AK1UBSN1DA.mp3?dl=1";
                break;

            // "2Timothy1" to "2Timothy4" return the URLs of install indexes 196 to 199.
            case "2Timothy1":   //w200hgjomgcai1z
                url = "https://www.dropbox.com/s/w200hgjomgcai1z/B16___01_2Timothy____AK1UBSN1DA.mp3?dl=1";
                break;
            case "2Timothy2":   //ts91d86soexue44
                url = "https://www.dropbox.com/s/ts91d86soexue44/B16___02_2Timothy____AK1UBSN1DA.mp3?dl=1";
                break;
            case "2Timothy3":   //nc2rjjkvoasj8ke
                url = "https://www.dropbox.com/s/nc2rjjkvoasj8ke/B16___03_2Timothy____AK1UBSN1DA.mp3?dl=1";
                break;
            case "2Timothy4":   //aiwtgz4fo29epy9
                url = "https://www.dropbox.com/s/aiwtgz4fo29epy9/B16___04_2Timothy____AK1UBSN1DA.mp3?dl=1";
                break;

            // "Titus1" to "Titus3" return the URLs of install indexes 200 to 202.
            case "Titus1":  //288e1h1s3ine6ov
                url = "https://www.dropbox.com/s/288e1h1s3ine6ov/B17___01_Titus_______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Titus2":  //fh0i4whujkv5g4o
                url = "https://www.dropbox.com/s/fh0i4whujkv5g4o/B17___02_Titus_______AK1UBSN1DA.mp3?dl=1";
                break;
            case "Titus3":  //cnfdly7i8t8f4ma
                url = "https://www.dropbox.com/s/cnfdly7i8t8f4ma/B17___03_Titus_______AK1UBSN1DA.mp3?dl=1";
                break;

            // Single-chapter books still take the chapter number in the key, so only "Philemon1"
            // matches. It returns install index 203's URL.
            case "Philemon1":   //deh1jnnsrtur2fk
                url = "https://www.dropbox.com/s/deh1jnnsrtur2fk/B18___01_Philemon____AK1UBSN1DA.mp3?dl=1";
                break;

            // "Hebrews1" to "Hebrews13" return the URLs of install indexes 204 to 216.
            case "Hebrews1":    //7ddw8pxfubgeo5f
                url = "https://www.dropbox.com/s/7ddw8pxfubgeo5f/B19___01_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Hebrews2":    //qovq49rr9ahqt2z
                url = "https://www.dropbox.com/s/qovq49rr9ahqt2z/B19___02_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Hebrews3":    //liubkyo139h8zek
                url = "https://www.dropbox.com/s/liubkyo139h8zek/B19___03_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Hebrews4":    //0wb1ixssroug0lo
                url = "https://www.dropbox.com/s/0wb1ixssroug0lo/B19___04_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Hebrews5":    //p7x1v9tofhn6l1s
                url = "https://www.dropbox.com/s/p7x1v9tofhn6l1s/B19___05_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Hebrews6":    //wlij3i0p5zwge5q
                url = "https://www.dropbox.com/s/wlij3i0p5zwge5q/B19___06_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Hebrews7":    //1ovdqbli32hq4th
                url = "https://www.dropbox.com/s/1ovdqbli32hq4th/B19___07_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Hebrews8":    //f1qm3tp4gtu2se9
                url = "https://www.dropbox.com/s/f1qm3tp4gtu2se9/B19___08_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Hebrews9":    //ahdz8cx14f9hsa0
                url = "https://www.dropbox.com/s/ahdz8cx14f9hsa0/B19___09_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;

            case "Hebrews10":   //aplgelfj6dwos1a
                url = "https://www.dropbox.com/s/aplgelfj6dwos1a/B19___10_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Hebrews11":   //zjt51sk2vt4vvjp
                url = "https://www.dropbox.com/s/zjt51sk2vt4vvjp/B19___11_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Hebrews12":   //br792u5rqqpjt5c
                url = "https://www.dropbox.com/s/br792u5rqqpjt5c/B19___12_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Hebrews13":   //hpcmnx4l8f8xt3a
                url = "https://www.dropbox.com/s/hpcmnx4l8f8xt3a/B19___13_Hebrews_____AK1UBSN1DA.mp3?dl=1";
                break;

            // "James1" to "James5" return the URLs of install indexes 217 to 221.
            case "James1": //f0kffz80i3jjh8s
                url = "https://www.dropbox.com/s/f0kffz80i3jjh8s/B20___01_James_______AK1UBSN1DA.mp3?dl=1";
                break;
            case "James2": //is14fgw6uk8ljwy
                url = "https://www.dropbox.com/s/is14fgw6uk8ljwy/B20___02_James_______AK1UBSN1DA.mp3?dl=1";
                break;
            case "James3": //owe9j04p80q973z
                url = "https://www.dropbox.com/s/owe9j04p80q973z/B20___03_James_______AK1UBSN1DA.mp3?dl=1";
                break;
            case "James4": //e2ul74hd382yhvl
                url = "https://www.dropbox.com/s/e2ul74hd382yhvl/B20___04_James_______AK1UBSN1DA.mp3?dl=1";
                break;
            case "James5": //lw6usyxtv4vp4r0
                url = "https://www.dropbox.com/s/lw6usyxtv4vp4r0/B20___05_James_______AK1UBSN1DA.mp3?dl=1";
                break;

            // "1Peter1" and "1Peter2" return the URLs of install indexes 222 and 223.
            case "1Peter1": //78cjm5j8qv9pe3e
                url = "https://www.dropbox.com/s/78cjm5j8qv9pe3e/B21___01_1Peter______AK1UBSN1DA.mp3?dl=1";
                break;
            case "1Peter2": //yqy9zmu7hhsb2ty
                url = "https://www.dropbox.com/s/yqy9zmu7hhsb2ty/B21___02_1Peter______AK1UBSN1DA.mp3?dl=1";
                break;
            // "1Peter3" falls through to "1Peter4". Both return the fallback URL that install
            // indexes 224 and 225 keep.
            case "1Peter3":
            case "1Peter4": //6jjrbc5vt5398r7 - 3&4
                url = "https://www.dropbox.com/s/6jjrbc5vt5398r7/B21___04_1Peter______AK1UBSN1DA.mp3?dl=1";
                break;
            // "1Peter5" returns the URL of install index 226.
            case "1Peter5": //51dhogx002swgoj
                url = "https://www.dropbox.com/s/51dhogx002swgoj/B21___05_1Peter______AK1UBSN1DA.mp3?dl=1";
                break;

            // "2Peter1" to "2Peter3" return the URLs of install indexes 227 to 229.
            case "2Peter1": //2uktvtubz59ch16
                url = "https://www.dropbox.com/s/2uktvtubz59ch16/B22___01_2Peter______AK1UBSN1DA.mp3?dl=1";
                break;
            case "2Peter2": //8ntmpki0hjt24zl
                url = "https://www.dropbox.com/s/8ntmpki0hjt24zl/B22___02_2Peter______AK1UBSN1DA.mp3?dl=1";
                break;
            case "2Peter3": //ws6bphd5vdkwho0
                url = "https://www.dropbox.com/s/ws6bphd5vdkwho0/B22___03_2Peter______AK1UBSN1DA.mp3?dl=1";
                break;

            // "1John1" to "1John5" return the URLs of install indexes 230 to 234. These are
            // separate keys from "John1" and onward further down.
            case "1John1":  //p33f50f3e27lpjq
                url = "https://www.dropbox.com/s/p33f50f3e27lpjq/B23___01_1John_______AK1UBSN1DA.mp3?dl=1";
                break;
            case "1John2":  //z0plyilbnpy0q75
                url = "https://www.dropbox.com/s/z0plyilbnpy0q75/B23___02_1John_______AK1UBSN1DA.mp3?dl=1";
                break;
            case "1John3":  //lcteuaex82ugc0r
                url = "https://www.dropbox.com/s/lcteuaex82ugc0r/B23___03_1John_______AK1UBSN1DA.mp3?dl=1";
                break;
            case "1John4":  //9zkf3jcolxddnay
                url = "https://www.dropbox.com/s/9zkf3jcolxddnay/B23___04_1John_______AK1UBSN1DA.mp3?dl=1";
                break;
            case "1John5":  //rx6mrkyse58yume
                url = "https://www.dropbox.com/s/rx6mrkyse58yume/B23___05_1John_______AK1UBSN1DA.mp3?dl=1";
                break;

            // "2John1" returns install index 235's URL.
            case "2John1":  //erpj5v7xcb74zbs
                url = "https://www.dropbox.com/s/erpj5v7xcb74zbs/B24___01_2John_______AK1UBSN1DA.mp3?dl=1";
                break;

            // "3John1" returns install index 236's URL.
            case "3John1":  //is42wxbys0tmce1
                url = "https://www.dropbox.com/s/is42wxbys0tmce1/B25___01_3John_______AK1UBSN1DA.mp3?dl=1";
                break;

            // "Jude1" returns install index 237's URL.
            case "Jude1":   //tq9lo4wjob5u7rp
                url = "https://www.dropbox.com/s/tq9lo4wjob5u7rp/B26___01_Jude________AK1UBSN1DA.mp3?dl=1";
                break;

            // "Revelation1" to "Revelation22" return the URLs of install indexes 238 to 259.
            case "Revelation1": //eb8em1b5dxfpb28
                url = "https://www.dropbox.com/s/eb8em1b5dxfpb28/B27___01_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation2": //c8jmkigqisovppr
                url = "https://www.dropbox.com/s/c8jmkigqisovppr/B27___02_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation3": //6nu1al0rtlc921x
                url = "https://www.dropbox.com/s/6nu1al0rtlc921x/B27___03_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation4": //gsy6qcmy57k0npn
                url = "https://www.dropbox.com/s/gsy6qcmy57k0npn/B27___04_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation5": //7ai9mf7c0vxfaip
                url = "https://www.dropbox.com/s/7ai9mf7c0vxfaip/B27___05_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation6": //vohi90n10f24hk5
                url = "https://www.dropbox.com/s/vohi90n10f24hk5/B27___06_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation7": //0ebh6gdpnikgsqz
                url = "https://www.dropbox.com/s/0ebh6gdpnikgsqz/B27___07_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation8": //6dmkpr47m3qxqx8
                url = "https://www.dropbox.com/s/6dmkpr47m3qxqx8/B27___08_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation9": //5qnyhzbo86yd2u3
                url = "https://www.dropbox.com/s/5qnyhzbo86yd2u3/B27___09_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation10":    //1bprdl4cni6paso
                url = "https://www.dropbox.com/s/1bprdl4cni6paso/B27___10_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;

            case "Revelation11":    //c45oioue8h5x9md
                url = "https://www.dropbox.com/s/c45oioue8h5x9md/B27___11_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation12":    //765v1q91f6y9dak
                url = "https://www.dropbox.com/s/765v1q91f6y9dak/B27___12_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation13":    //j8p7pxcw8jzk2wt
                url = "https://www.dropbox.com/s/j8p7pxcw8jzk2wt/B27___13_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation14":    //ou5c6ru4519nx8t
                url = "https://www.dropbox.com/s/ou5c6ru4519nx8t/B27___14_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation15":    //ohdr309f8d1mjlg
                url = "https://www.dropbox.com/s/ohdr309f8d1mjlg/B27___15_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation16":    //p9wtilg6ky73e43
                url = "https://www.dropbox.com/s/p9wtilg6ky73e43/B27___16_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation17":    //sbwur97p9foymlf
                url = "https://www.dropbox.com/s/sbwur97p9foymlf/B27___17_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation18":    //49lqeavp5atjwzy
                url = "https://www.dropbox.com/s/49lqeavp5atjwzy/B27___18_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation19":    //16x6xqzhn4k8rpj
                url = "https://www.dropbox.com/s/16x6xqzhn4k8rpj/B27___19_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation20":    //yh0fgf1sq5pb41l
                url = "https://www.dropbox.com/s/yh0fgf1sq5pb41l/B27___20_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation21":    //qpfdje96pcsm1j1
                url = "https://www.dropbox.com/s/qpfdje96pcsm1j1/B27___21_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;
            case "Revelation22":    //djdeln05efe7o32
                url = "https://www.dropbox.com/s/djdeln05efe7o32/B27___22_Revelation__AK1UBSN1DA.mp3?dl=1";
                break;

            // "Matthew1" to "Matthew28" return the URLs of install indexes 0 to 27. Case order in
            // a string switch does not affect matching, so these books can follow Revelation.
            case "Matthew1":
                url = "https://www.dropbox.com/s/15rduc2xxefnds1/B01___01_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew2":
                url = "https://www.dropbox.com/s/41l2a9vtqp2l776/B01___02_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew3":
                url = "https://www.dropbox.com/s/ur46njp52pkv577/B01___03_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew4":
                url = "https://www.dropbox.com/s/wzx62o1ossmxx8p/B01___04_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew5":
                url = "https://www.dropbox.com/s/qnt8qi3yvqlfaxo/B01___05_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew6":
                url = "https://www.dropbox.com/s/al3qh9yf9o8vcd9/B01___06_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew7":
                url = "https://www.dropbox.com/s/3j62o6rwaoyfrbj/B01___07_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew8":
                url = "https://www.dropbox.com/s/eyk02dsfp2ndgoh/B01___08_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew9":
                url = "https://www.dropbox.com/s/auqw0qo2dc78u7b/B01___09_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew10":
                url = "https://www.dropbox.com/s/0ewkraafzwxb6e5/B01___10_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew11":
                url = "https://www.dropbox.com/s/ll2cimfwkt6w8bp/B01___11_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew12":
                url = "https://www.dropbox.com/s/goibwcf22a0e4g6/B01___12_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew13":
                url = "https://www.dropbox.com/s/a24dh74c83l128i/B01___13_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew14":
                url = "https://www.dropbox.com/s/qnkh2kyzfps8drk/B01___14_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew15":
                url = "https://www.dropbox.com/s/qrjg2sj6samz2tb/B01___15_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew16":
                url = "https://www.dropbox.com/s/v3s835k5lg8m932/B01___16_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew17":
                url = "https://www.dropbox.com/s/gw94f1k98u71i5x/B01___17_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew18":
                url = "https://www.dropbox.com/s/h276r9wr276itkn/B01___18_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew19":
                url = "https://www.dropbox.com/s/nrulmyflgys8wuv/B01___19_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew20":
                url = "https://www.dropbox.com/s/i7msvqg8wsevf0n/B01___20_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew21":
                url = "https://www.dropbox.com/s/lag1crbhtzrke9f/B01___21_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew22":
                url = "https://www.dropbox.com/s/zqdnuqh5qt8jgyy/B01___22_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew23":
                url = "https://www.dropbox.com/s/kkdprn9q9dk9sn0/B01___23_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew24":
                url = "https://www.dropbox.com/s/6n5ivmhtfl4p13c/B01___24_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew25":
                url = "https://www.dropbox.com/s/6ioz7mz7p27wbf9/B01___25_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew26":
                url = "https://www.dropbox.com/s/x8eroun51s1ns6e/B01___26_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew27":
                url = "https://www.dropbox.com/s/jjbz1uxkppvp2xh/B01___27_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;
            case "Matthew28":
                url = "https://www.dropbox.com/s/6nc53kijwfxw5am/B01___28_Matthew_____AK1UBSN1DA.mp3?dl=1";
                break;

            // "Mark1" to "Mark16" return the URLs of install indexes 28 to 43.
            case "Mark1":
                url = "https://www.dropbox.com/s/swdcox7zi1zmu7e/B02___01_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark2":
                url = "https://www.dropbox.com/s/9scdqo9h28ak2y9/B02___02_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark3":
                url = "https://www.dropbox.com/s/9zflgol5ppzn1wh/B02___03_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark4":
                url = "https://www.dropbox.com/s/zc2j0ckjydq6ga7/B02___04_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark5":
                url = "https://www.dropbox.com/s/fi5gjzq11vx4rje/B02___05_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark6":
                url = "https://www.dropbox.com/s/4ddop0h6ijb0izn/B02___06_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark7":
                url = "https://www.dropbox.com/s/93k7ykm0nmgj1rs/B02___07_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark8":
                url = "https://www.dropbox.com/s/r4s3ittfwjoknrl/B02___08_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark9":
                url = "https://www.dropbox.com/s/1zlqntjnvnnoylt/B02___09_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark10":
                url = "https://www.dropbox.com/s/sz70992c26lpirp/B02___10_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark11":
                url = "https://www.dropbox.com/s/e9fuxn95uj9njj4/B02___11_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark12":
                url = "https://www.dropbox.com/s/k7t18n178w3tffy/B02___12_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark13":
                url = "https://www.dropbox.com/s/cphuc00wzv5e25z/B02___13_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark14":
                url = "https://www.dropbox.com/s/ltg16xvu2musheq/B02___14_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark15":
                url = "https://www.dropbox.com/s/4by2s0yvrjio9oh/B02___15_Mark________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Mark16":
                url = "https://www.dropbox.com/s/wub39qyfa911veg/B02___16_Mark________AK1UBSN1DA.mp3?dl=1";
                break;

            // "Luke1" to "Luke24" return the URLs of install indexes 44 to 67.
            case "Luke1":
                url = "https://www.dropbox.com/s/c3p51i0sye6q4yd/B03___01_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke2":
                url = "https://www.dropbox.com/s/bsftwa7qq9ye0ug/B03___02_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke3":
                url = "https://www.dropbox.com/s/mgux2tczoj4z9do/B03___03_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke4":
                url = "https://www.dropbox.com/s/s4egzhqkkny61dg/B03___04_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke5":
                url = "https://www.dropbox.com/s/bvww2j08smp0dm3/B03___05_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke6":
                url = "https://www.dropbox.com/s/ziqgcg79o7tvw6v/B03___06_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke7":
                url = "https://www.dropbox.com/s/q7mxid97n78vz55/B03___07_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke8":
                url = "https://www.dropbox.com/s/4vzpieohc4aggs8/B03___08_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke9":
                url = "https://www.dropbox.com/s/spcyf5o3m91sm9s/B03___09_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke10":
                url = "https://www.dropbox.com/s/d75ujppx9p0v5tk/B03___10_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke11":
                url = "https://www.dropbox.com/s/s2jf4ali5fhxdju/B03___11_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke12":
                url = "https://www.dropbox.com/s/cun25tljixjkc64/B03___12_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke13":
                url = "https://www.dropbox.com/s/zjrig1mxznwmdby/B03___13_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke14":
                url = "https://www.dropbox.com/s/wips5fy3pqxat9j/B03___14_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke15":
                url = "https://www.dropbox.com/s/1vh7ivdk8xqvilj/B03___15_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke16":
                url = "https://www.dropbox.com/s/klqx5t2rkwaceli/B03___16_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke17":
                url = "https://www.dropbox.com/s/hqut8k21c28bunx/B03___17_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke18":
                url = "https://www.dropbox.com/s/zzmmi06pehd7n7g/B03___18_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke19":
                url = "https://www.dropbox.com/s/e8lb3xqnwuwn01y/B03___19_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke20":
                url = "https://www.dropbox.com/s/z8dybzv9bbxv04q/B03___20_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke21":
                url = "https://www.dropbox.com/s/dylpl546h70xkle/B03___21_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke22":
                url = "https://www.dropbox.com/s/gz28lh77hujdemn/B03___22_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke23":
                url = "https://www.dropbox.com/s/517614fperftvlw/B03___23_Luke________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Luke24":
                url = "https://www.dropbox.com/s/az07a9bny2ouszr/B03___24_Luke________AK1UBSN1DA.mp3?dl=1";
                break;

            // "John1" to "John21" return the URLs of install indexes 68 to 88. With no numeral
            // prefix, they never collide with the 1John keys.
            case "John1":
                url = "https://www.dropbox.com/s/ygyrnrsr7nt9ed8/B04___01_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John2":
                url = "https://www.dropbox.com/s/kaoyebymdmb1xsb/B04___02_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John3":
                url = "https://www.dropbox.com/s/h660dttkkiuvmax/B04___03_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John4":
                url = "https://www.dropbox.com/s/tqgvtv5l1walzdo/B04___04_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John5":
                url = "https://www.dropbox.com/s/3a3wlw20u5rta9d/B04___05_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John6":
                url = "https://www.dropbox.com/s/8kntxxrm4oro8kf/B04___06_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John7":
                url = "https://www.dropbox.com/s/snw2sg2n4ano6ka/B04___07_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John8":
                url = "https://www.dropbox.com/s/xjbng36hilwj0wi/B04___08_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John9":
                url = "https://www.dropbox.com/s/9a1k59kmbzz61fa/B04___09_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John10":
                url = "https://www.dropbox.com/s/c0mryjrsm19a1hb/B04___10_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John11":
                url = "https://www.dropbox.com/s/94dezgz2pw66ip6/B04___11_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John12":
                url = "https://www.dropbox.com/s/hxqxdunyngckytc/B04___12_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John13":
                url = "https://www.dropbox.com/s/uz0n0esuxcdlnd0/B04___13_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John14":
                url = "https://www.dropbox.com/s/7o35fa0zh9tvw1w/B04___14_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John15":
                url = "https://www.dropbox.com/s/c4viht7b2wqk0z8/B04___15_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John16":
                url = "https://www.dropbox.com/s/bq6co38mq74j3x8/B04___16_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John17":
                url = "https://www.dropbox.com/s/dt6i0ovoay93wao/B04___17_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John18":
                url = "https://www.dropbox.com/s/4im10s7fyp15z4x/B04___18_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John19":
                url = "https://www.dropbox.com/s/156gql2126qi809/B04___19_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John20":
                url = "https://www.dropbox.com/s/uzea9yi8cnop0jk/B04___20_John________AK1UBSN1DA.mp3?dl=1";
                break;
            case "John21":
                url = "https://www.dropbox.com/s/mtqdh4igktwfguy/B04___21_John________AK1UBSN1DA.mp3?dl=1";
                break;

            // "Acts1" to "Acts24" return the URLs of install indexes 89 to 112.
            case "Acts1":
                url = "https://www.dropbox.com/s/d3uiiq1elqylbth/B05___01_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts2":
                url = "https://www.dropbox.com/s/4amakfw9g6dirnc/B05___02_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts3":
                url = "https://www.dropbox.com/s/w33ilo3hp7uf99n/B05___03_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts4":
                url = "https://www.dropbox.com/s/pdl7aq9d46dril7/B05___04_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts5":
                url = "https://www.dropbox.com/s/6919u7rl8a6y9al/B05___05_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts6":
                url = "https://www.dropbox.com/s/6astvwujsnajf51/B05___06_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts7":
                url = "https://www.dropbox.com/s/9n6pj1k5epqvsa9/B05___07_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts8":
                url = "https://www.dropbox.com/s/yg6eievm4ipndt2/B05___08_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts9":
                url = "https://www.dropbox.com/s/lln0amnegr6tkuo/B05___09_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts10":
                url = "https://www.dropbox.com/s/kddv5usdeg18xsr/B05___10_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts11":
                url = "https://www.dropbox.com/s/np1qmes5et91aev/B05___11_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts12":
                url = "https://www.dropbox.com/s/hpkbyxbn6upgumh/B05___12_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts13":
                url = "https://www.dropbox.com/s/kokaczbl9fa2ol1/B05___13_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts14":
                url = "https://www.dropbox.com/s/i9smgnww05tkh3d/B05___14_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts15":
                url = "https://www.dropbox.com/s/w7s6t3fqp81gjhq/B05___15_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts16":
                url = "https://www.dropbox.com/s/7jjoh7szjm7jqfo/B05___16_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts17":
                url = "https://www.dropbox.com/s/2eddf1lu9bp1k1r/B05___17_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts18":
                url = "https://www.dropbox.com/s/crzsm8jdr40wzxj/B05___18_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts19":
                url = "https://www.dropbox.com/s/1popevdwgjeqg1e/B05___19_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts20":
                url = "https://www.dropbox.com/s/p5u11kk0qgrkvin/B05___20_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts21":
                url = "https://www.dropbox.com/s/lh5rnxh2axs7ymp/B05___21_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts22":
                url = "https://www.dropbox.com/s/44mhzkygenatgz1/B05___22_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts23":
                url = "https://www.dropbox.com/s/9hq3mlib0c6tcle/B05___23_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts24":
                url = "https://www.dropbox.com/s/81ojnvcnirnr4kw/B05___24_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            // "Acts25" falls through to "Acts26". Both return the one URL shared by install
            // indexes 113 and 114.
            case "Acts25":
            case "Acts26":
                url = "https://www.dropbox.com/s/5gqn1uo0i1a6cl5/B05___25_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            // "Acts27" returns install index 115's URL, whose file is numbered 26. "Acts28"
            // returns index 116's URL.
            case "Acts27":
                url = "https://www.dropbox.com/s/qgjyeomef3e5sci/B05___26_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            case "Acts28":
                url = "https://www.dropbox.com/s/h73qodgtfu8xt81/B05___28_Acts________AK1UBSN1DA.mp3?dl=1";
                break;
            // Any unlisted key, including ones with a space or different letter case, returns an
            // empty string rather than null.
            default:
                url = "";
                break;
        }
        return url;
    }
}
