/*
 * Downloads a fixed set of chapter audio files, one MP3 per chapter, into a folder on the device,
 * and reports progress in a dialog and in an optional preference summary. install builds and
 * starts one background task. onPreExecute shows the dialog, doInBackground walks books 1 to 27
 * chapter by chapter, skipping files already on disk and streaming the rest through downloadFile,
 * and onPostExecute dismisses the dialog. Each copied chunk publishes the current file's
 * percentage, and the UI-thread update also works out the overall share of 260 expected files from
 * the folder listing. The static fields installTask, audioDir and progressDialog carry state
 * between the task and percentInstalled, and each new install run overwrites them.
 */
package audio;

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

import app.speech.HostSetting;

/**
 * Holds no instance state; everything goes through static members, so only the latest install's
 * task, folder and dialog can be reached through the class.
 */
public class BibleAudioInstaller {
    /**
     * The most recently created task; each install call replaces it without touching the earlier
     * one, so an earlier task keeps running but is no longer referenced here.
     */
    public static AsyncTask<String, Integer, String> installTask;
    /**
     * Set by doInBackground to the destination folder and read by percentInstalled; until a task
     * has reached that point it is null and the percentage reads 0.
     */
    static File audioDir;
    /**
     * Created afresh in every onPreExecute, so it always points at the dialog of whichever install
     * ran last; the task keeps its own copy in dialog for that reason.
     */
    static ProgressDialog progressDialog;

    /**
     * Returns as soon as the task is started; the downloads themselves run off the calling thread.
     * destDirPath is both the folder that gets created and the prefix of every saved file name,
     * and context supplies the dialog and the string resource used in the summary.
     */
    public static void install(final String destDirPath, final Context context) {
        // Type parameters: the String params are ignored, Integer carries a 0 to 100 percentage
        // for the file being copied, and the String result is null on every path.
        installTask = new AsyncTask<String, Integer, String>() {
            // Name of the chapter file being handled. It is set before the existence check so that
            // downloadFile writes to that name and onProgressUpdate shows it in the dialog
            // message.
            String currentFile = "";
            // The dialog this task shows, so a later install call cannot redirect its updates.
            ProgressDialog dialog;

            @Override
            protected String doInBackground(String... strings) {

                File root;
                // mkdirs also creates missing parent folders, and its boolean result is not used.
                // If the folder still does not exist, the FileOutputStream in downloadFile fails
                // for each chapter and that chapter is skipped.
                root = new File(destDirPath);

                if (!root.exists())
                    root.mkdirs();

                // Assigned on the background thread and read on the UI thread by percentInstalled
                // during progress updates and on cancellation.
                audioDir = root;

                // Books are handled strictly in order, one chapter at a time. Values 28 to 66
                // reach the default branch and fetch nothing, so the work is the 260 files named
                // in cases 1 to 27.
                for (int i = 1; i <= 66; i++)
                    switch (i) {
                        // Case 1 sets the pattern that every case repeats with its own book name
                        // and chapter count: build the URL from the name plus the chapter number,
                        // take its last path segment as the file name, skip it if that file
                        // exists, and download it otherwise. With 28 chapters, a folder holding
                        // nothing else reaches 28 of 260 files, 10%, when this book is done.
                        case 1: {
                            try {
                                for (int j = 1; j <= 28; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Matthew" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    // For j = 5 the last segment is "Matthew5.mp3", so the saved
                                    // file has the same name as the one on the server.
                                    currentFile = uri.getLastPathSegment();

                                    // This check lets a rerun resume: finished chapters are kept
                                    // and only missing ones are fetched. A file gets this name
                                    // only when downloadFile renames it after a full copy, so
                                    // half-written data from an earlier run does not count as
                                    // done.
                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    // downloadFile catches its own errors, so one failed chapter
                                    // does not stop the loop. That chapter stays missing until a
                                    // later run fetches it.
                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                // Failed downloads never reach this catch because downloadFile
                                // absorbs them, so anything here comes from building the URL or
                                // the file name. Returning null ends the whole task and leaves
                                // later books unfetched, and onPostExecute still runs and
                                // dismisses the dialog.
                                e.printStackTrace();
                                return null;
                            }
                            // Without this break the switch would fall through into case 2 and
                            // handle that book's chapters in the same iteration.
                            break;
                        }
                        // 16 chapters; once they are done the folder holds 44 of 260 files, 16%.
                        case 2: {
                            try {
                                for (int j = 1; j <= 16; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Mark" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 24 chapters; 68 of 260 afterwards, 26%.
                        case 3: {
                            try {
                                for (int j = 1; j <= 24; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Luke" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 21 chapters; 89 of 260 afterwards, 34%.
                        case 4: {
                            try {
                                for (int j = 1; j <= 21; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/John" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                                // Here the break sits inside the try rather than after it. It
                                // still leaves the switch once the loop completes, and the catch
                                // returns before it could be reached.
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                        }
                        // 28 chapters; 117 of 260 afterwards, 45%.
                        case 5: {
                            try {
                                for (int j = 1; j <= 28; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Acts" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 16 chapters; 133 of 260 afterwards, 51%.
                        case 6: {
                            try {
                                for (int j = 1; j <= 16; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Romans" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 16 chapters; 149 of 260 afterwards, 57%.
                        case 7: {
                            try {
                                for (int j = 1; j <= 16; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/1Corinthians" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 13 chapters; 162 of 260 afterwards, 62%.
                        case 8: {
                            try {
                                for (int j = 1; j <= 13; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/2Corinthians" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 6 chapters; 168 of 260 afterwards, 64%.
                        case 9: {
                            try {
                                for (int j = 1; j <= 6; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Galatians" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 6 chapters; 174 of 260 afterwards, 66%.
                        case 10: {
                            try {
                                for (int j = 1; j <= 6; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Ephesians" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 4 chapters; 178 of 260 afterwards, 68%.
                        case 11: {
                            try {
                                for (int j = 1; j <= 4; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Philippians" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 4 chapters; 182 of 260 afterwards, 70%.
                        case 12: {
                            try {
                                for (int j = 1; j <= 4; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Colossians" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 5 chapters; 187 of 260 afterwards, 71%.
                        case 13: {
                            try {
                                for (int j = 1; j <= 5; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/1Thessalonians" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 3 chapters; 190 of 260 afterwards, 73%.
                        case 14: {
                            try {
                                for (int j = 1; j <= 3; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/2Thessalonians" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 6 chapters; 196 of 260 afterwards, 75%.
                        case 15: {
                            try {
                                for (int j = 1; j <= 6; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/1Timothy" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 4 chapters; 200 of 260 afterwards, 76%.
                        case 16: {
                            try {
                                for (int j = 1; j <= 4; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/2Timothy" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 3 chapters; 203 of 260 afterwards, 78%.
                        case 17: {
                            try {
                                for (int j = 1; j <= 3; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Titus" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // A single chapter: the loop runs once with j = 1, so this file also gets
                        // the 1 suffix. Afterwards 204 of 260, still 78% after integer division.
                        case 18: {
                            try {
                                for (int j = 1; j <= 1; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Philemon" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 13 chapters; 217 of 260 afterwards, 83%.
                        case 19: {
                            try {
                                for (int j = 1; j <= 13; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Hebrews" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 5 chapters; 222 of 260 afterwards, 85%.
                        case 20: {
                            try {
                                for (int j = 1; j <= 5; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/James" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 5 chapters; 227 of 260 afterwards, 87%.
                        case 21: {
                            try {
                                for (int j = 1; j <= 5; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/1Peter" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 3 chapters; 230 of 260 afterwards, 88%.
                        case 22: {
                            try {
                                for (int j = 1; j <= 3; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/2Peter" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 5 chapters; 235 of 260 afterwards, 90%.
                        case 23: {
                            try {
                                for (int j = 1; j <= 5; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/1John" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // A single chapter, saved with the 1 suffix; 236 of 260 afterwards, 90%.
                        case 24: {
                            try {
                                for (int j = 1; j <= 1; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/2John" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // A single chapter; 237 of 260 afterwards, 91%.
                        case 25: {
                            try {
                                for (int j = 1; j <= 1; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/3John" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // A single chapter; 238 of 260 afterwards, 91%.
                        case 26: {
                            try {
                                for (int j = 1; j <= 1; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Jude" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // 22 chapters, the last book fetched. Once it completes the folder reaches
                        // 260 files and percentInstalled reports 100%.
                        case 27: {
                            try {
                                for (int j = 1; j <= 22; j++) {
                                    String url = "https://bible-audio.example/fanteBible/faithcomesbyhearing/Revelation" + j + ".mp3";
                                    Uri uri = Uri.parse(url);
                                    currentFile = uri.getLastPathSegment();

                                    if (new File(destDirPath + "/" + currentFile).exists())
                                        continue;

                                    downloadFile(url, destDirPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            break;
                        }
                        // Reached for i from 28 to 66, which have no download loop, so those
                        // iterations do nothing.
                        default: {
                        break;
                    }
                    }

                // Completion and early failure both return null, so the result does not tell them
                // apart; only the files on disk show how far the task got.
                return null;
            }

            // Streams one URL into a temporary file that is renamed to destDirPath + "/" +
            // currentFile once complete. Any exception is printed and swallowed, so the chapter
            // loop moves on to the next file.
            private void downloadFile(String sourceFileUrl, String destDirPath) {
                InputStream input = null;
                OutputStream output = null;
                // The target name comes from the task's currentFile, not from sourceFileUrl, so
                // currentFile must already hold the matching name when this is called.
                File dest = new File(destDirPath + "/" + currentFile);
                // Bytes go to this sibling with ".part" appended, so the final name never points
                // at a half-written file and the existence check in doInBackground only sees
                // finished chapters.
                File part = new File(dest.getPath() + ".part");
                try {
                    // The address is passed through HostSetting.resolve before the URL is built. A
                    // malformed result throws MalformedURLException, which the catch below absorbs
                    // like any other failure.
                    URL url = new URL(HostSetting.resolve(sourceFileUrl));

                    URLConnection connection = url.openConnection();
                    // The length below is read from this connection. When the server sends no
                    // length, getContentLength gives -1, and the filesize check then skips
                    // progress for this file.
                    connection.connect();
                    // this will be useful so that you can show a typical 0-100% progress bar
                    int filesize = connection.getContentLength();

                    // The bytes are read through url.openStream, which opens a connection separate
                    // from the one queried for the length.
                    input = new BufferedInputStream(url.openStream());

                    output = new FileOutputStream(part);

                    // 1024-byte buffer. read may return fewer bytes, so count, not the array
                    // length, decides how much is written and added to total.
                    byte data[] = new byte[1024];
                    // A long keeps total * 100 from overflowing; as an int that product would
                    // overflow once a file passed about 21 MB.
                    long total = 0;

                    int count;
                    // Progress is per file. For example, 512000 of 1024000 bytes read publishes
                    // 512000 * 100 / 1024000 = 50, and the bar starts again from low values with
                    // the next chapter.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (filesize > 0)
                            publishProgress((int) (total * 100 / filesize));
                        output.write(data, 0, count);
                    }

                    // Flushing and closing the output before the rename puts every byte in the
                    // .part file first. Both streams are then set to null so the finally block
                    // does not get them a second time.
                    output.flush();
                    output.close();
                    output = null;
                    input.close();
                    input = null;
                    // The boolean from renameTo is ignored. When it succeeds, the .part name no
                    // longer exists on disk.
                    part.renameTo(dest);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // After a normal finish these calls receive null. After an exception they
                    // receive whichever streams were still open when the copy stopped.
                    AppUtils.closeQuietly(output);
                    AppUtils.closeQuietly(input);
                    // After a successful rename there is nothing left under the .part name, so
                    // this deletes nothing. After a failure it removes the partial data, and the
                    // chapter counts as missing on the next run.
                    part.delete();
                }
            }

            @Override
            protected void onPreExecute() {

                // Runs on the UI thread before doInBackground, so the dialog is showing before the
                // first download starts.
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Installing audio. Just a moment...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Back can dismiss the dialog but touching outside it cannot. Nothing here ties a
                // dismissal to cancelling the task.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);

                progressDialog.show();
                dialog = progressDialog;
            }

            @Override
            protected void onPostExecute(String res) {
                super.onPostExecute(res);
                // Dismisses the task's own dialog, so the right one closes even if a later install
                // has already replaced progressDialog.
                dialog.dismiss();
            }

            @Override
            protected void onProgressUpdate(final Integer... values) {
                // values[0] is the current file's percentage from downloadFile, 0 to 100, which
                // matches the default maximum of 100 of a horizontal ProgressDialog.
                dialog.setProgress(values[0]);

                // currentFile is read here on the UI thread while the background thread keeps
                // moving it forward, so the name shown may already belong to the next chapter.
                dialog.setMessage("Installing " + currentFile + "... Just a moment...");

                // The summary shows overall progress from the folder listing, not the per-file
                // value. It is skipped when AudioPrefs.audioInstallPreference is null.
                EditTextPreference p;

                if ((p = AudioPrefs.audioInstallPreference) != null)
                    p.setSummary(percentInstalled() + "% " + context.getResources().getString(R.string.completed));
            }

            @Override
            protected void onCancelled() {
                // Runs on the UI thread after the task is cancelled and refreshes the summary with
                // the share already on disk.
                super.onCancelled();

                EditTextPreference p;
                if ((p = AudioPrefs.audioInstallPreference) != null)
                    p.setSummary(percentInstalled() + "% " + context.getResources().getString(R.string.completed));
            }
        };
        // From API 11 on, THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks
        // instead of queueing on the default serial executor. Older releases call execute, which
        // already ran tasks in parallel there. In both branches the argument is ignored by
        // doInBackground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            installTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        else
            installTask.execute("");
    }

    /**
     * Builds the same address pattern as the download loops, so a reference such as "Mark3" points
     * at the chapter that install saves as Mark3.mp3.
     */
    public static String buildAudioUrl(String reference) {
        return "https://bible-audio.example/fanteBible/faithcomesbyhearing/" + reference + ".mp3";
    }

    /**
     * Counts every entry in audioDir against the 260 chapters the task fetches (the 27 books of the
     * New Testament). Integer division rounds down, so 65 files give 25% and 259 files give 99%.
     */
    private static int percentInstalled() {
        // Stays 0 when audioDir has not been set yet or the folder no longer exists.
        int percent = 0;

        if (audioDir != null && audioDir.exists()) {
            int total = 260; // total number of files
            // Counts every entry in the folder, not just finished chapters. An in-progress .part
            // file or any unrelated file raises the figure, so 259 chapters plus one other entry
            // reads 100%.
            int installed = audioDir.listFiles().length;

            percent = (installed * 100) / total;
        }

        // A folder with more than 260 entries would compute above 100, for example 280 entries
        // give 107. The clamp keeps the summary at 100.
        if (percent > 100)
            percent = 100;

        return percent;
    }
}
