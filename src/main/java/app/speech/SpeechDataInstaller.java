/*
 * Downloads all 1,189 chapter recordings into one local folder on a background task and shows
 * progress while it runs. install builds an AsyncTask whose onPreExecute opens a horizontal
 * progress dialog. Its doInBackground walks install indices 0 to 1188, asks tableUrl for each
 * index's URL, cuts a local file name and a display name out of it, and streams any file not yet
 * on disk. onProgressUpdate and onCancelled refresh the dialog and a preference summary,
 * onPostExecute closes the dialog, and progressPercent counts the files in dataDir;
 * akuapemAudioUrl reads one chapter from the same table.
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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Every member is static, so all callers share one install state: a second install call replaces
 * task and progressDialog, and dataDir keeps the folder of the most recent run for progressPercent
 * to count.
 */
public class SpeechDataInstaller {
    /**
     * Most recent task built by install. install assigns it before starting it, so from the first
     * install call on it is non-null and points at the newest run, whether still running, finished
     * or cancelled.
     */
    public static AsyncTask<String, Integer, String> task;
    /**
     * Dialog made by onPreExecute of the newest task. The callbacks read this static field when
     * they run rather than a reference captured when their task was built, so they act on whatever
     * dialog the latest install created.
     */
    static ProgressDialog progressDialog;
    /**
     * Folder the recordings are written to, set inside doInBackground once the folder has been
     * created. progressPercent reads it from the UI thread and treats null as no install yet,
     * returning 0.
     */
    static File dataDir;

	/**
	 * Starts the download of every table entry into dir; context is used for the dialog, the
	 * failure toast and the string resource in the preference summary. The call returns at once
	 * and the work happens on a worker thread, with results coming back through the callbacks. dir
	 * is not checked up front: the folder is created in doInBackground, and a path that cannot be
	 * written shows up as an exception when the first file is opened, which ends the run with the
	 * failure toast.
	 */
	public static void install(final String dir, final Context context){		
		// Type arguments: String params, which doInBackground never reads; Integer progress
		// values, each a percentage of the file being copied; String result, null on success and
		// "failed" otherwise. chapterIndex and bookName, declared further down, are fields of this
		// anonymous task: written on the worker thread by doInBackground and read on the UI thread
		// by onProgressUpdate.
		task = new AsyncTask<String, Integer, String>(){

			// Runs on the UI thread before doInBackground starts, so the dialog exists by the time
			// the first publishProgress reaches onProgressUpdate and calls setProgress on it.
			@Override
			protected void onPreExecute(){
				// A fresh dialog per install, kept in the static field so onProgressUpdate and
				// onPostExecute can reach it without holding their own reference.
				progressDialog = new ProgressDialog(context);
	            progressDialog.setMessage("Installing speech data. Just a moment...");
	            // Horizontal style shows a bar that onProgressUpdate moves with setProgress. The
	            // dialog's maximum is left at its default of 100, so the per-file percentage
	            // published in doInBackground maps straight onto the bar.
	            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	            // The back key may close the dialog. No cancel listener is set here, so closing it
	            // does not call cancel on task and doInBackground keeps going.
	            progressDialog.setCancelable(true);
	            // Touches outside the dialog leave it open, so apart from the back key the dialog
	            // goes away only through dismiss in onPostExecute.
	            progressDialog.setCanceledOnTouchOutside(false);
	            progressDialog.show();
			}
			
			// Runs on the UI thread once doInBackground returns. AsyncTask does not call it for a
			// task that has been cancelled; that path goes to onCancelled instead. res is exactly
			// the value doInBackground returned.
			@Override
			protected void onPostExecute(String res){
				super.onPostExecute(res);
				// Closed whether the run succeeded or failed, before the toast decision below.
				progressDialog.dismiss();
				// doInBackground returns null only after the loop has passed index 1188 and
				// "failed" when an exception escaped, so a non-null res means the loop stopped
				// early. Files written before the failure stay in the folder, and the next install
				// skips them through its existence check, so retrying resumes at the chapter that
				// failed.
				if(res != null)
					Toast.makeText(context, "Speech data could not be fully installed. Please try again.", Toast.LENGTH_LONG).show();
			}
			
			// Called on the UI thread for every publishProgress in doInBackground, that is once
			// per read of up to 1,024 bytes from a file whose length the server reported.
			// progress[0] is the share of the current file only; the share of the whole install
			// goes into the preference summary through progressPercent.
			@Override
			protected void onProgressUpdate(Integer... progress) {
				// Example: after 1,536,000 of 3,072,000 bytes doInBackground publishes 50 and the
				// bar sits halfway; when the next file starts the values begin again near 0.
				progressDialog.setProgress(progress[0]);
				// bookName is "" until a table URL has been parsed, and it keeps the last
				// successfully parsed name when a later parse throws; the empty case falls to the
				// plain count message. chapterIndex + 1 turns the 0-based index into a 1-based
				// count: index 0 shows "1 of 1,189", index 1188 shows "1189 of 1,189".
				// Html.fromHtml renders the b tag, so the name appears in bold inside the message.
				if(!bookName.equals(""))
				progressDialog.setMessage(Html.fromHtml("Installing <b>"+bookName+"</b>, "
						+ "which is "+(chapterIndex+1)+" of 1,189 chapters. Just a moment..."));
				else
				progressDialog.setMessage("Installing "+(chapterIndex+1)+" of 1,189 chapters. Just a moment...");
				 //Update Progress Percent in Preferences
				EditTextPreference preference = AudioPrefs.englishBibleProgressPreference;
		        // The preference is a static field of AudioPrefs and may be null, in which case
		        // only the dialog changes. progressPercent lists the folder on every progress
		        // call, so the summary follows the files on disk: with 595 files present it reads
		        // 50, a percent sign, a space and the completed string.
		        if(preference != null)
		        preference.setSummary(progressPercent()+"% "+context.getResources().getString(R.string.completed));

			}

			// Current install index. doInBackground uses it directly as its loop counter and
			// onProgressUpdate prints it, so both see the same number. After a loop that ran to
			// the end it holds 1189; after a failure it holds the index that failed.
			int chapterIndex = 0;
			// Display name of the book being fetched, built in doInBackground from the table URL.
			// Starts as "" so onProgressUpdate shows the plain count until the first name has been
			// parsed.
			String bookName = "";

			// Runs on the UI thread in place of onPostExecute once cancel has been called on task.
			// It refreshes only the preference summary with the share of files already on disk;
			// the dialog is not touched here.
			@Override
			protected void onCancelled (){
				super.onCancelled();
				// Same null-guarded update as in onProgressUpdate, so the summary keeps the
				// on-disk share at the moment of cancelling, for example 62 with 738 files in the
				// folder (73800 / 1189 = 62 in integer division).
				EditTextPreference preference = AudioPrefs.englishBibleProgressPreference;
				if(preference != null)
				preference.setSummary(progressPercent()+"% "+context.getResources().getString(R.string.completed));
			}

			// Runs on a worker thread. It walks indices 0 to 1188 in order, takes the URL from
			// tableUrl, cuts out the local file name and the display name, and downloads the file
			// unless it already exists. params is never read, so execute("") and executeOnExecutor
			// with no arguments behave the same. The outer catch turns the first exception that
			// escapes a download into the "failed" result; later indices are then not tried in
			// this run.
			@Override
			protected String doInBackground(String... params) {
				// Bytes returned by the latest read; declared once outside the loop and reused for
				// every file.
				int count;
				// One buffer reused for every chapter's display name; it is cleared before each
				// name is built.
				StringBuffer bufferName = new StringBuffer();
				File root = new File(dir);
				// mkdirs also creates missing parent folders. Its result is not checked, so a
				// folder that cannot be made shows up only later, as an exception when the first
				// file is opened for writing.
				if(!root.exists())
					root.mkdirs();
				// Set before the loop so that progressPercent, called from onProgressUpdate,
				// counts files in this folder from the very first progress update.
				dataDir = root;
				try {
					// 1189 is the number of table entries, indices 0 to 1188. The same total is
					// written into the dialog text and into progressPercent, so all three have to
					// change together if the table grows or shrinks.
					for(chapterIndex = 0; chapterIndex < 1189; chapterIndex++){
						String url = "";
						// An index with no case in tableUrl gives "". That leaves mp3 as "", so
						// the existence check below tests dir itself, which exists, and nothing is
						// downloaded for that index.
						url = tableUrl(chapterIndex);

						String mp3 = "";
						// The local name is the text between the "/" that opens the file-name part
						// and the "?" before the query. Example: for index 28 the URL ends in
						// "/B02___01_Mark________ENGKJVN2DA.mp3?dl=1", so mp3 becomes
						// "B02___01_Mark________ENGKJVN2DA.mp3". indexOf takes the first "/B" in
						// the whole URL, so the match depends on the share path in front holding
						// no "/B".
						if(url.contains("/B") && url.contains("?")){
							mp3= url.substring(url.indexOf("/B")+1, url.indexOf("?"));
						}else if(url.contains("/A") && url.contains("?")){
							// Entries from index 260 on have names starting with "A" and land
							// here. The "/B" test runs first, so a URL containing both patterns is
							// cut at its "/B".
							mp3 = url.substring(url.indexOf("/A")+1, url.indexOf("?"));
						}
						// Name parsing has its own catch, so a URL that does not fit the pattern
						// only loses its display name; the download below still runs with whatever
						// mp3 holds.
						try{
							// Takes the text after the first "___" up to "ENGK"; for the Mark
							// example that is "01_Mark________". For "" or a URL without these
							// markers, indexOf returns -1, substring throws, and bookName keeps
							// the previous chapter's value because the assignment never happens.
							bookName = url.substring(url.indexOf("___")+3, url.indexOf("ENGK"));
							// String.split drops trailing empty strings, so the padding
							// underscores before ENGK vanish: "01_Mark________" gives the two
							// pieces "01" and "Mark", and "01_1Corinthians", whose name runs
							// straight into ENGK, gives "01" and "1Corinthians".
							String[] n = bookName.split("_");
							// The pieces pass through ScriptureLoader.reverseArray before being
							// joined, so the word order in the dialog is the order that method
							// returns.
							n = ScriptureLoader.reverseArray(n);
							// Cleared for every chapter; without this the names of all earlier
							// chapters would pile up into one growing message.
							bufferName.setLength(0);
							for(String s : n){
								bufferName.append(s);
								bufferName.append(" ");
							}
							// Every piece was followed by a space, so trim removes the last one:
							// pieces "X" and "Y" join to "X Y" rather than "X Y ".
							bookName = bufferName.toString().trim();
						}catch(Exception e){
							// A parse failure is only logged to standard error; the install
							// carries on with the download.
							e.printStackTrace();
						}
						// This check is what lets a re-run resume: finished files are skipped
						// without any network call, and the finally block below deletes a file
						// whose copy did not finish. Two indices that resolve to the same file
						// name fetch it once; the later one finds it present.
						if(!new File(dir+"/"+mp3).exists()){
							// The table URL goes through HostSetting.resolve before it is opened,
							// while mp3 and bookName were cut from the unresolved table string, so
							// the local file name does not depend on what resolve returns.
							URL url1 = new URL(HostSetting.resolve(url));
							// This first connection is used only for the content length; the bytes
							// themselves are read from a second stream opened with
							// url1.openStream() inside the try.
							URLConnection conection = url1.openConnection();
							conection.connect();
							// getContentLength returns -1 when the length is unknown or larger
							// than an int can hold. In that case no progress is published for this
							// file and the bar keeps its last value until the next file.
							int lenghtOfFile = conection.getContentLength();

							// Both streams start as null and are declared outside the try so the
							// finally block can close whichever one was actually opened.
							InputStream input = null;
							OutputStream output = null;
							// Set only after flush and close have succeeded; the finally block
							// uses it to tell a complete copy from one cut short by an exception.
							boolean done = false;
							try {
							// BufferedInputStream wraps the stream, so the 1,024-byte reads below
							// are served from its internal buffer.
							input = new BufferedInputStream(url1.openStream());
							// FileOutputStream creates or truncates the file, so a zero-length
							// file exists from this point on; if the copy then fails, the finally
							// block removes it, which keeps the existence check above from taking
							// it for a finished chapter.
							output = new FileOutputStream(dir+"/"+mp3);

							// 1,024 bytes per read; every read that returns data can trigger one
							// progress update.
							byte data[] = new byte[1024];
							// A long so that total * 100 cannot overflow: with an int, any file
							// over 21,474,836 bytes would wrap around in the multiplication.
							long total = 0;

							// read returns -1 at end of stream and otherwise between 1 and 1,024
							// bytes here. It can return fewer than 1,024 before the end, which is
							// why only count bytes are written and added to total.
							while ((count = input.read(data)) != -1) {
								total += count;
								// Example: a 2,048,000-byte file after 512,000 bytes gives (512000
								// * 100) / 2048000 = 25. The > 0 test also keeps a reported length
								// of 0 from dividing by zero.
								if(lenghtOfFile > 0)
								publishProgress((int)((total*100)/lenghtOfFile));
								// publishProgress only posts a message to the UI thread, so
								// writing after it does not delay the write or change what ends up
								// in the file.
								output.write(data, 0, count);
							}
							// flush and close run before done is set, so a failure while closing
							// still counts as an unfinished copy and the file is deleted.
							output.flush();
							output.close();
							// Marks the copy complete; from here the finally block leaves the file
							// in place and does not close output a second time.
							done = true;
							} finally {
								// A partly written file is removed so the next run fetches it again.
								if(!done && output != null)
									try { output.close(); } catch (Exception e) { }
								// The input stream is closed on both paths. Close errors are
								// swallowed so they cannot replace an exception already on its way
								// to the outer catch.
								if(input != null)
									try { input.close(); } catch (Exception e) { }
								// Runs before any exception reaches the outer catch, so the
								// partial file is gone by the time "failed" is returned.
								if(!done)
									new File(dir+"/"+mp3).delete();
							}
						}
					}
				} catch (Exception e) {
					// The trace goes only to standard error; the user sees just the toast that
					// onPostExecute shows for a non-null result.
					e.printStackTrace();
					// Any exception from building the URL, connecting, reading or writing ends up
					// here, so one failing chapter stops the whole loop and the remaining chapters
					// wait for the next install.
					return "failed";
				}
				// null is the success value that onPostExecute tests for; reaching this line means
				// every index from 0 to 1188 was either present already or downloaded.
				return null;
			}


		};

		// From Honeycomb on, execute runs tasks one after another on a shared serial executor;
		// THREAD_POOL_EXECUTOR lets this long download run beside other AsyncTasks instead of
		// holding them up. executeOnExecutor exists only from Honeycomb on, so older releases use
		// execute, and its "" argument is ignored by doInBackground.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			task.execute("");
	}

    /**
     * The recording URL of install index chapterIndex (0..259 the New Testament, 260..1188 the
     * Old Testament), "" for an index with no entry.
     */
    static String tableUrl(int chapterIndex) {
        // Starts as "" and the switch has no default, so any index without a case, including
        // negative numbers and everything above 1188, comes back as "".
        String url = "";
						// Each case joins a share path and a file name with +. The file-name part
						// is what doInBackground saves under, and its first letter picks the mp3
						// branch there: "B" names fill indices 0 to 259 and "A" names fill 260 to
						// 1188.
						switch(chapterIndex){

						// Index 0 is the first one doInBackground asks for. Its local file becomes
						// "B01___01_Matthew_____ENGKJVN2DA.mp3", the display substring is
						// "01_Matthew_____", and the dialog reads "which is 1 of 1,189 chapters"
						// while it downloads.
						case 0:
							url = "https://www.dropbox.com/s/d51er0u1scj1fcd/"+"B01___01_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 1:
							url = "https://www.dropbox.com/s/dwmng2ski2mdbfp/"+"B01___02_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 2:
							url = "https://www.dropbox.com/s/bt2plx5orl2l8lp/"+"B01___03_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 3:
							url = "https://www.dropbox.com/s/nc5046v1xs6m9cd/"+"B01___04_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 4:
							url = "https://www.dropbox.com/s/d6m7biqh6hwa4ay/"+"B01___05_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 5:
							url = "https://www.dropbox.com/s/u2rv2tblm6t5s1k/"+"B01___06_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 6:
							url = "https://www.dropbox.com/s/ucbqqzwk1x8lbx9/"+"B01___07_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 7:
							url = "https://www.dropbox.com/s/yvphthik9mklip1/"+"B01___08_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 8:
							url = "https://www.dropbox.com/s/ap2odke4ln6i81w/"+"B01___09_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 9:case 10:
							url = "https://www.dropbox.com/s/2cq9c62ymzoackz/"+"B01___11_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 11:
							url = "https://www.dropbox.com/s/1dgn45r626bynpk/"+"B01___12_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 12:
							url = "https://www.dropbox.com/s/pp9zb06c5xuzi12/"+"B01___13_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 13:
							url = "https://www.dropbox.com/s/787iy5zitd66xxf/"+"B01___14_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 14:
							url = "https://www.dropbox.com/s/4bzqyh1qm599p7x/"+"B01___15_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 15:
							url = "https://www.dropbox.com/s/6g2r3lyd2atbx3z/"+"B01___16_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 16:
							url = "https://www.dropbox.com/s/94ae796qhos79w7/"+"B01___17_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 17:
							url = "https://www.dropbox.com/s/vffq2ugo1xumqb8/"+"B01___18_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 18:
							url = "https://www.dropbox.com/s/674vjq28h1kmg1v/"+"B01___19_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 19:
							url = "https://www.dropbox.com/s/s5m643rnzhltzkk/"+"B01___20_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 20:
							url = "https://www.dropbox.com/s/fau854qmtcp697p/"+"B01___21_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 21:
							url = "https://www.dropbox.com/s/7pkl9vbptpm3y1y/"+"B01___22_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 22:
							url = "https://www.dropbox.com/s/c5u84rl9nl1iboa/"+"B01___23_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 23:
							url = "https://www.dropbox.com/s/dnqi9o5e6szamdk/"+"B01___24_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 24:
							url = "https://www.dropbox.com/s/sycyjtwa0zzvp25/"+"B01___25_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 25:
							url = "https://www.dropbox.com/s/jj783d9mzhgwb7q/"+"B01___26_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 26:
							url = "https://www.dropbox.com/s/lic77flhreq6gwk/"+"B01___27_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 27:
							url = "https://www.dropbox.com/s/3qwipuxey186vvn/"+"B01___28_Matthew_____ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 28 to 43 are the 16 Mark entries, chapter number in the name =
						// index minus 27, so index 43 names chapter 16. While index 28 downloads
						// the dialog counts "29 of 1,189"; a folder already holding 28 files gives
						// 2800 / 1189 = 2 percent in the summary.
						case 28:
							url = "https://www.dropbox.com/s/7w4q1a32oje8joj/"+"B02___01_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 29:
							url = "https://www.dropbox.com/s/or4w693zx19qlnj/"+"B02___02_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 30:
							url = "https://www.dropbox.com/s/khwtbhfscozrxs2/"+"B02___03_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 31:
							url = "https://www.dropbox.com/s/lpuye23l2n7o615/"+"B02___04_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 32:
							url = "https://www.dropbox.com/s/nskrnpj5b3egrc2/"+"B02___05_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 33:
							url = "https://www.dropbox.com/s/rpnuaueg2cspeum/"+"B02___06_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 34:
							url = "https://www.dropbox.com/s/f0mr8y1btil5tl2/"+"B02___07_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 35:
							url = "https://www.dropbox.com/s/y98v3iasmhygmty/"+"B02___08_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 36:
							url = "https://www.dropbox.com/s/qvn0m00jrjddbz5/"+"B02___09_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 37:
							url = "https://www.dropbox.com/s/vuwgwwcc3h03cv8/"+"B02___10_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 38:
							url = "https://www.dropbox.com/s/5u74zln1fj6m45u/"+"B02___11_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 39:
							url = "https://www.dropbox.com/s/wwag3oi2sbxvygu/"+"B02___12_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 40:
							url = "https://www.dropbox.com/s/t6ufeozfbipeliw/"+"B02___13_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 41:
							url = "https://www.dropbox.com/s/0b2lka1fzeb2xdc/"+"B02___14_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 42:
							url = "https://www.dropbox.com/s/wu6jsj5dotqs7q8/"+"B02___15_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						case 43:
							url = "https://www.dropbox.com/s/uqvl77qpia2tdko/"+"B02___16_Mark________ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 44 to 67 hold the 24 Luke entries, chapter number = index minus
						// 43. The name is followed by a run of padding underscores before ENGK,
						// which split in doInBackground drops as trailing empties, leaving "01"
						// and "Luke". With 44 files in the folder progressPercent gives 4400 /
						// 1189 = 3.
						case 44:
							url = "https://www.dropbox.com/s/ulzoidxwon8yowt/"+"B03___01_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 45:
							url = "https://www.dropbox.com/s/mpl2846m4yxcw5w/"+"B03___02_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 46:
							url = "https://www.dropbox.com/s/pyks16xxcbbslzf/"+"B03___03_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 47:
							url = "https://www.dropbox.com/s/ni8s78qld8y9kf2/"+"B03___04_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 48:
							url = "https://www.dropbox.com/s/mc73775g134u50e/"+"B03___05_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 49:
							url = "https://www.dropbox.com/s/wk0ucapbht4bm45/"+"B03___06_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 50:
							url = "https://www.dropbox.com/s/h50kjtkevvtneu8/"+"B03___07_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 51:
							url = "https://www.dropbox.com/s/mb6uv565imvdens/"+"B03___08_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 52:
							url = "https://www.dropbox.com/s/8pyvcx4wgwzzy4w/"+"B03___09_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 53:
							url = "https://www.dropbox.com/s/lpgzl9bhp1mnjhs/"+"B03___10_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 54:
							url = "https://www.dropbox.com/s/axrr7c9x54ji08g/"+"B03___11_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 55:
							url = "https://www.dropbox.com/s/8kdqooo35jl8suj/"+"B03___12_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 56:
							url = "https://www.dropbox.com/s/wvcmsaqh16fob2b/"+"B03___13_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 57:
							url = "https://www.dropbox.com/s/us6v2ke2pe6iko4/"+"B03___14_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 58:
							url = "https://www.dropbox.com/s/6se789y1s009r4y/"+"B03___15_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 59:
							url = "https://www.dropbox.com/s/tyvdlu4y6cqxws1/"+"B03___16_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 60:
							url = "https://www.dropbox.com/s/xn6rc7t6gg79zke/"+"B03___17_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 61:
							url = "https://www.dropbox.com/s/s6n9i31m7q6ws3o/"+"B03___18_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 62:
							url = "https://www.dropbox.com/s/73kk2aopd8tgfxc/"+"B03___19_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 63:
							url = "https://www.dropbox.com/s/8zy7wlsu1z22pij/"+"B03___20_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 64:
							url = "https://www.dropbox.com/s/klik5lt0edovq1i/"+"B03___21_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 65:
							url = "https://www.dropbox.com/s/5t5cvxv08m3dpvw/"+"B03___22_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 66:
							url = "https://www.dropbox.com/s/lmsuigniq0qlz05/"+"B03___23_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						case 67:
							url = "https://www.dropbox.com/s/4n3m8npf2o6w9i3/"+"B03___24_Luke________ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 68 to 88 hold 21 John entries, chapter number = index minus 67.
						// Only the part after the last "/" and before "?" is saved, so the share
						// path in front can change without renaming local files, while a change to
						// the file-name part makes a re-run fetch that chapter again under the new
						// name.
						case 68:
							url = "https://www.dropbox.com/s/8qmng6gpueqm30k/"+"B04___01_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 69:
							url = "https://www.dropbox.com/s/zapaq6g1l1lnq5u/"+"B04___02_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 70:
							url = "https://www.dropbox.com/s/ecz9seif15lona6/"+"B04___03_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 71:
							url = "https://www.dropbox.com/s/gxubxrtuxlr9gze/"+"B04___04_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 72:
							url = "https://www.dropbox.com/s/oeoec3r59pfyn18/"+"B04___05_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 73:
							url = "https://www.dropbox.com/s/yh3wtoivjy174gj/"+"B04___06_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 74:
							url = "https://www.dropbox.com/s/snb4izvtrq5trna/"+"B04___07_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 75:
							url = "https://www.dropbox.com/s/2lagjcr2anlpwwt/"+"B04___08_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 76:
							url = "https://www.dropbox.com/s/rh0fpiajl9zhtjh/"+"B04___09_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 77:
							url = "https://www.dropbox.com/s/n2jk3x03vcbjq0h/"+"B04___10_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 78:
							url = "https://www.dropbox.com/s/ppwzjs3r4pk0ga1/"+"B04___11_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 79:
							url = "https://www.dropbox.com/s/qarclee8fu583rt/"+"B04___12_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 80:
							url = "https://www.dropbox.com/s/274db7g6s6v3ke6/"+"B04___13_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 81:
							url = "https://www.dropbox.com/s/b2jqpwc7t4al5se/"+"B04___14_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 82:
							url = "https://www.dropbox.com/s/36h6adj3msjgavw/"+"B04___15_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 83:
							url = "https://www.dropbox.com/s/r9kderkhddyqqj3/"+"B04___16_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 84:
							url = "https://www.dropbox.com/s/siksnhhunot6v5m/"+"B04___17_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 85:
							url = "https://www.dropbox.com/s/27kuf3dovljniet/"+"B04___18_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 86:
							url = "https://www.dropbox.com/s/6p8xk5jkv16m1hr/"+"B04___19_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 87:
							url = "https://www.dropbox.com/s/91pkx35ijmd7jzs/"+"B04___20_John________ENGKJVN2DA.mp3?dl=1";
						break;
						case 88:
							url = "https://www.dropbox.com/s/lrwaln2wsdv6igo/"+"B04___21_John________ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 89 to 116 hold the 28 Acts entries, chapter number = index minus
						// 88. The dialog shows "90 of 1,189" for the first of them, and 89 files
						// in the folder give 8900 / 1189 = 7 percent.
						case 89:
							url = "https://www.dropbox.com/s/gtubfd7tx6r1gnh/"+"B05___01_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 90:
							url = "https://www.dropbox.com/s/gepmj7okejtnzq6/"+"B05___02_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 91:
							url = "https://www.dropbox.com/s/pxbb96xrjuxv087/"+"B05___03_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 92:
							url = "https://www.dropbox.com/s/rgtt8znmrp9zs2c/"+"B05___04_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 93:
							url = "https://www.dropbox.com/s/pep0th6941hvks2/"+"B05___05_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 94:
							url = "https://www.dropbox.com/s/n0csf2ffyq8kwlr/"+"B05___06_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 95:
							url = "https://www.dropbox.com/s/sk2pzeldf9qt5fl/"+"B05___07_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 96:
							url = "https://www.dropbox.com/s/xesoo9f8297mnzx/"+"B05___08_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 97:
							url = "https://www.dropbox.com/s/vrqrrlogn8gdntr/"+"B05___09_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 98:
							url = "https://www.dropbox.com/s/juu9c9jsraygapp/"+"B05___10_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 99:
							url = "https://www.dropbox.com/s/245p2mo739j6izy/"+"B05___11_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 100:
							url = "https://www.dropbox.com/s/zmx1tx3uz5so3qw/"+"B05___12_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 101:
							url = "https://www.dropbox.com/s/gxvcfzj85c7cpjo/"+"B05___13_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 102:
							url = "https://www.dropbox.com/s/psdk3kavvwjvgye/"+"B05___14_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 103:
							url = "https://www.dropbox.com/s/4md0m060jylxe9s/"+"B05___15_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 104:
							url = "https://www.dropbox.com/s/mel8o5p7w93ti4r/"+"B05___16_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 105:
							url = "https://www.dropbox.com/s/j4w0jaajtb75i6u/"+"B05___17_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 106:
							url = "https://www.dropbox.com/s/gqxrb1krc08vb49/"+"B05___18_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 107:
							url = "https://www.dropbox.com/s/5oi1bwy1mpxpb14/"+"B05___19_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 108:
							url = "https://www.dropbox.com/s/qtwoxhhu1qu4bo5/"+"B05___20_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 109:
							url = "https://www.dropbox.com/s/nghk6nza4wcpeoj/"+"B05___21_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 110:
							url = "https://www.dropbox.com/s/1lwii95qwkns776/"+"B05___22_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 111:
							url = "https://www.dropbox.com/s/tceu1zh32xhxbvq/"+"B05___23_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 112:
							url = "https://www.dropbox.com/s/xkd95kwps3d6xa8/"+"B05___24_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 113:
							url = "https://www.dropbox.com/s/zje1c0s0cf47yb0/"+"B05___25_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 114:
							url = "https://www.dropbox.com/s/yjtiia5met2pya1/"+"B05___26_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 115:
							url = "https://www.dropbox.com/s/svz8g7annzsi8gf/"+"B05___27_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						case 116:
							url = "https://www.dropbox.com/s/kkeffhcgzqs7g6t/"+"B05___28_Acts________ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 117 to 132 hold 16 Romans entries, chapter number = index minus
						// 116. The substring taken in doInBackground is "01_Romans______", and
						// split keeps only "01" and "Romans"; 117 files in the folder give 11700 /
						// 1189 = 9 percent.
						case 117:
							url = "https://www.dropbox.com/s/lt77j3enatlk2y6/"+"B06___01_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 118:
							url = "https://www.dropbox.com/s/6x9ipy6uyvqu7tu/"+"B06___02_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 119:
							url = "https://www.dropbox.com/s/3ub3953wzk2rni1/"+"B06___03_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 120:
							url = "https://www.dropbox.com/s/ahrsdfb13iex5mr/"+"B06___04_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 121:
							url = "https://www.dropbox.com/s/d2y8galwcw0avyv/"+"B06___05_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 122:
							url = "https://www.dropbox.com/s/e7exd93d3qq3t8a/"+"B06___06_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 123:
							url = "https://www.dropbox.com/s/xg1k1fxenziiguu/"+"B06___07_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 124:
							url = "https://www.dropbox.com/s/45217mxjul8gol4/"+"B06___08_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 125:
							url = "https://www.dropbox.com/s/qv5wkv9gcq3c70p/"+"B06___09_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 126:
							url = "https://www.dropbox.com/s/wwopsa0vi1u7co5/"+"B06___10_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 127:
							url = "https://www.dropbox.com/s/5013merecsagycf/"+"B06___11_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 128:
							url = "https://www.dropbox.com/s/jp95po2j2h67h9y/"+"B06___12_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 129:
							url = "https://www.dropbox.com/s/35ycn3m7w3nocu3/"+"B06___13_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 130:
							url = "https://www.dropbox.com/s/ohwa454iv7eyaw6/"+"B06___14_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 131:
							url = "https://www.dropbox.com/s/7hvhysuga2adxmn/"+"B06___15_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						case 132:
							url = "https://www.dropbox.com/s/bwzmgdsuslf794h/"+"B06___16_Romans______ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 133 to 147 hold 15 entries for 1Corinthians, chapter number =
						// index minus 132. The name fills its field and runs straight into ENGK
						// without padding, so the substring is "01_1Corinthians"; the leading
						// digit stays part of the name piece because split breaks only on
						// underscores. 133 files give 13300 / 1189 = 11 percent.
						case 133:
							url = "https://www.dropbox.com/s/m55ndxnxpczyp5n/"+"B07___01_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 134:
							url = "https://www.dropbox.com/s/0im1ld8dfznl36b/"+"B07___02_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 135:
							url = "https://www.dropbox.com/s/wrokleo5tl73eo2/"+"B07___03_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 136:
							url = "https://www.dropbox.com/s/s8nr2zts8k47alg/"+"B07___04_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 137:
							url = "https://www.dropbox.com/s/jbbv7941heul8ig/"+"B07___05_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 138:
							url = "https://www.dropbox.com/s/f71nz1ghqpfjxyx/"+"B07___06_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 139:
							url = "https://www.dropbox.com/s/0hc52xfvh4eo1ev/"+"B07___07_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 140:
							url = "https://www.dropbox.com/s/19jtjhvp8hnmgt4/"+"B07___08_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 141:
							url = "https://www.dropbox.com/s/32tzwoob4jni5b1/"+"B07___09_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 142:
							url = "https://www.dropbox.com/s/huxwx3zt75jyty5/"+"B07___10_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 143:
							url = "https://www.dropbox.com/s/x864tz9h69s522x/"+"B07___11_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 144:
							url = "https://www.dropbox.com/s/1s4ndx7tr2qa3hp/"+"B07___12_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 145:
							url = "https://www.dropbox.com/s/hrjlktgvqb4700n/"+"B07___13_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 146:
							url = "https://www.dropbox.com/s/itwttv9y53gqunw/"+"B07___14_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 147:
							url = "https://www.dropbox.com/s/xob55odmbqmse5y/"+"B07___15_1CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 148:
							url = "https://www.dropbox.com/s/nu3ljbqllndmvgk/"+"B08___01_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 149:case 150:
							url = "https://www.dropbox.com/s/rg6kvy4v1pcrmec/"+"B08___02_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 151:
							url = "https://www.dropbox.com/s/u5nigroxj1h74mr/"+"B08___03_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 152:
							url = "https://www.dropbox.com/s/esh1ngrruqpz1i7/"+"B08___04_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 153:
							url = "https://www.dropbox.com/s/427x6u2i3y7g8v9/"+"B08___05_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 154:
							url = "https://www.dropbox.com/s/h4f49dow8wi76t5/"+"B08___06_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 155:
							url = "https://www.dropbox.com/s/ha3klvn8lorn43b/"+"B08___07_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 156:
							url = "https://www.dropbox.com/s/re60wa1g0h3iq2s/"+"B08___08_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 157:
							url = "https://www.dropbox.com/s/e5cqzw7t4vblg7k/"+"B08___09_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 158:
							url = "https://www.dropbox.com/s/qj98wpsp560lmnp/"+"B08___10_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 159:
							url = "https://www.dropbox.com/s/vqvmsxhii4yte93/"+"B08___11_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 160:
							url = "https://www.dropbox.com/s/7d2egf87nxcguxe/"+"B08___12_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						case 161:
							url = "https://www.dropbox.com/s/1ergfg1167wfrsi/"+"B08___13_2CorinthiansENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 162 to 167 hold six Galatians entries, chapter number = index
						// minus 161. A short book still gets one entry per chapter, so the
						// per-file bar restarts six times while the count in the message moves
						// from 163 to 168; 162 files give 16200 / 1189 = 13 percent.
						case 162:
							url = "https://www.dropbox.com/s/4hnjic3qy86ewga/"+"B09___01_Galatians___ENGKJVN2DA.mp3?dl=1";
						break;
						case 163:
							url = "https://www.dropbox.com/s/o2k1vr7zwczxne8/"+"B09___02_Galatians___ENGKJVN2DA.mp3?dl=1";
						break;
						case 164:
							url = "https://www.dropbox.com/s/cjkqpvhhkd8vcas/"+"B09___03_Galatians___ENGKJVN2DA.mp3?dl=1";
						break;
						case 165:
							url = "https://www.dropbox.com/s/1h5aj0qf73qdoe8/"+"B09___04_Galatians___ENGKJVN2DA.mp3?dl=1";
						break;
						case 166:
							url = "https://www.dropbox.com/s/je1zzq9ut8yffke/"+"B09___05_Galatians___ENGKJVN2DA.mp3?dl=1";
						break;
						case 167:
							url = "https://www.dropbox.com/s/oty89lvmn8pbix6/"+"B09___06_Galatians___ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 168 to 173 hold six Ephesians entries, chapter number = index
						// minus 167. If a download here throws, its partial file is deleted and
						// the loop stops; the next install skips every earlier index through the
						// existence check and starts fetching again at the index that failed.
						case 168:
							url = "https://www.dropbox.com/s/gx9tfjjqtqu14t8/"+"B10___01_Ephesians___ENGKJVN2DA.mp3?dl=1";
						break;
						case 169:
							url = "https://www.dropbox.com/s/mgdevn4770lp7qo/"+"B10___02_Ephesians___ENGKJVN2DA.mp3?dl=1";
						break;
						case 170:
							url = "https://www.dropbox.com/s/xcsz84y168y1n9r/"+"B10___03_Ephesians___ENGKJVN2DA.mp3?dl=1";
						break;
						case 171:
							url = "https://www.dropbox.com/s/50aagxij39uae4f/"+"B10___04_Ephesians___ENGKJVN2DA.mp3?dl=1";
						break;
						case 172:
							url = "https://www.dropbox.com/s/rik848w03qvco9b/"+"B10___05_Ephesians___ENGKJVN2DA.mp3?dl=1";
						break;
						case 173:
							url = "https://www.dropbox.com/s/xx47eghbo1h9h7m/"+"B10___06_Ephesians___ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 174 to 177 hold four Philippians entries, chapter number = index
						// minus 173. Index 174 saves as "B11___01_Philippians_ENGKJVN2DA.mp3"; its
						// single padding underscore before ENGK is dropped by split.
						case 174:
							url = "https://www.dropbox.com/s/td59rzmuakwa7dw/"+"B11___01_Philippians_ENGKJVN2DA.mp3?dl=1";
						break;
						case 175:
							url = "https://www.dropbox.com/s/h7b2s13w0xysza3/"+"B11___02_Philippians_ENGKJVN2DA.mp3?dl=1";
						break;
						case 176:
							url = "https://www.dropbox.com/s/1s92j7dy0f94xlp/"+"B11___03_Philippians_ENGKJVN2DA.mp3?dl=1";
						break;
						case 177:
							url = "https://www.dropbox.com/s/6ugyt0ysezs8a7e/"+"B11___04_Philippians_ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 178 to 181 hold four Colossians entries, chapter number = index
						// minus 177. With 178 files in the folder progressPercent gives 17800 /
						// 1189 = 14, since 15 would need 17,835.
						case 178:
							url = "https://www.dropbox.com/s/vvlwoxsrd2e6g8p/"+"B12___01_Colossians__ENGKJVN2DA.mp3?dl=1";
						break;
						case 179:
							url = "https://www.dropbox.com/s/pj3z1wof8dqbz1z/"+"B12___02_Colossians__ENGKJVN2DA.mp3?dl=1";
						break;
						case 180:
							url = "https://www.dropbox.com/s/9th5n13qodh2tia/"+"B12___03_Colossians__ENGKJVN2DA.mp3?dl=1";
						break;
						case 181:
							url = "https://www.dropbox.com/s/1avgw6w68qt0m91/"+"B12___04_Colossians__ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 182 to 186 hold five entries whose name field is "1Thess",
						// chapter number = index minus 181. The display text comes from the file
						// name, so the dialog shows this short form, not a full book title.
						case 182:
							url = "https://www.dropbox.com/s/io511pb2ci5mxg0/"+"B13___01_1Thess______ENGKJVN2DA.mp3?dl=1";
						break;
						case 183:
							url = "https://www.dropbox.com/s/dlny8j67i3kbus6/"+"B13___02_1Thess______ENGKJVN2DA.mp3?dl=1";
						break;
						case 184:
							url = "https://www.dropbox.com/s/thzbfvlupiwodfg/"+"B13___03_1Thess______ENGKJVN2DA.mp3?dl=1";
						break;
						case 185:
							url = "https://www.dropbox.com/s/xon8bghg15mqewz/"+"B13___04_1Thess______ENGKJVN2DA.mp3?dl=1";
						break;
						case 186:
							url = "https://www.dropbox.com/s/r42kq20t2vee2fe/"+"B13___05_1Thess______ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 187 to 189 hold three "2Thess" entries, chapter number = index
						// minus 186; the dialog counts "188 of 1,189" when the first of them
						// starts.
						case 187:
							url = "https://www.dropbox.com/s/yxo29btobf37yvu/"+"B14___01_2Thess______ENGKJVN2DA.mp3?dl=1";
						break;
						case 188:
							url = "https://www.dropbox.com/s/x46mionntqgvll9/"+"B14___02_2Thess______ENGKJVN2DA.mp3?dl=1";
						break;
						case 189:
							url = "https://www.dropbox.com/s/55pr6zf4uihd0n5/"+"B14___03_2Thess______ENGKJVN2DA.mp3?dl=1";
						break;
						case 190:
							url = "https://www.dropbox.com/s/cmgn04i62u1g7bx/"+"B15___01_1Timothy____ENGKJVN2DA.mp3?dl=1";
						break;
						case 191: case 196:
							url = "https://www.dropbox.com/s/vi27pfvs8j4ixb8/"+"B16___01_2Timothy____ENGKJVN2DA.mp3?dl=1";
						break;
						case 192:
							url = "https://www.dropbox.com/s/c8nzkx9nzb78gfb/"+"B15___03_1Timothy____ENGKJVN2DA.mp3?dl=1";
						break;
						case 193:
							url = "https://www.dropbox.com/s/r7jm83rlgpxk5it/"+"B15___04_1Timothy____ENGKJVN2DA.mp3?dl=1";
						break;
						case 194:
							url = "https://www.dropbox.com/s/s835hrjyuqgwlr0/"+"B15___05_1Timothy____ENGKJVN2DA.mp3?dl=1";
						break;
						case 195:
							url = "https://www.dropbox.com/s/9q3qccuqeejyfgg/"+"B15___06_1Timothy____ENGKJVN2DA.mp3?dl=1";
						break;
						case 197:
							url = "https://www.dropbox.com/s/fuhriazmhhxe3qg/"+"B16___02_2Timothy____ENGKJVN2DA.mp3?dl=1";
						break;
						case 198:
							url = "https://www.dropbox.com/s/nbhkav12iptodp4/"+"B16___03_2Timothy____ENGKJVN2DA.mp3?dl=1";
						break;
						case 199:
							url = "https://www.dropbox.com/s/xiu64bbm91j4u0h/"+"B16___04_2Timothy____ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 200 to 202 hold three Titus entries, chapter number = index
						// minus 199. With 200 files in the folder progressPercent gives 20000 /
						// 1189 = 16.
						case 200:
							url = "https://www.dropbox.com/s/zmvbgcodyhn3f3h/"+"B17___01_Titus_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 201:
							url = "https://www.dropbox.com/s/hod45pgifbliaa1/"+"B17___02_Titus_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 202:
							url = "https://www.dropbox.com/s/s93sjdc34x9h45b/"+"B17___03_Titus_______ENGKJVN2DA.mp3?dl=1";
						break;
						// Index 203 is the only Philemon entry; its name carries chapter 01, as do
						// the other single-index books further on.
						case 203:
							url = "https://www.dropbox.com/s/yzozhjd2dv8lq5e/"+"B18___01_Philemon____ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 204 to 216 hold 13 Hebrews entries, chapter number = index minus
						// 203, so index 216 saves under a name with chapter 13.
						case 204:
							url = "https://www.dropbox.com/s/r30v6urkxgqd078/"+"B19___01_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 205:
							url = "https://www.dropbox.com/s/s2bzasnh9pekzft/"+"B19___02_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 206:
							url = "https://www.dropbox.com/s/2nbfy9micy1j5ys/"+"B19___03_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 207:
							url = "https://www.dropbox.com/s/se225epo23c1ck8/"+"B19___04_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 208:
							url = "https://www.dropbox.com/s/l2wz6sv0ve5bwge/"+"B19___05_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 209:
							url = "https://www.dropbox.com/s/9eaxpuhfb1lzwkt/"+"B19___06_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 210:
							url = "https://www.dropbox.com/s/o0u63lco75fbauy/"+"B19___07_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 211:
							url = "https://www.dropbox.com/s/262qtcgjnvb1hbe/"+"B19___08_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 212:
							url = "https://www.dropbox.com/s/jkue9acqhr1rpta/"+"B19___09_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 213:
							url = "https://www.dropbox.com/s/f44c5d99hu5v6xy/"+"B19___10_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 214:
							url = "https://www.dropbox.com/s/i90szw4uj856x7v/"+"B19___11_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 215:
							url = "https://www.dropbox.com/s/drr2zs1a2o0zl06/"+"B19___12_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						case 216:
							url = "https://www.dropbox.com/s/oji0j4txrsopxpp/"+"B19___13_Hebrews_____ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 217 to 221 hold five James entries, chapter number = index minus
						// 216; while index 221 downloads the dialog counts "222 of 1,189".
						case 217:
							url = "https://www.dropbox.com/s/dniu0t4rhfpk9g4/"+"B20___01_James_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 218:
							url = "https://www.dropbox.com/s/kxbtpw6ecqpecl1/"+"B20___02_James_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 219:
							url = "https://www.dropbox.com/s/w86nktfyqvqljfx/"+"B20___03_James_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 220:
							url = "https://www.dropbox.com/s/6goolopqb8ewkg4/"+"B20___04_James_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 221:
							url = "https://www.dropbox.com/s/4t993lbf4qp9l3p/"+"B20___05_James_______ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 222 to 226 hold five "1Peter" entries, chapter number = index
						// minus 221. The name piece keeps its digit, as with 1Corinthians, because
						// split only breaks on underscores.
						case 222:
							url = "https://www.dropbox.com/s/ssi3a5rtsigeyk8/"+"B21___01_1Peter______ENGKJVN2DA.mp3?dl=1";
						break;
						case 223:
							url = "https://www.dropbox.com/s/oroikmabhyfjkh8/"+"B21___02_1Peter______ENGKJVN2DA.mp3?dl=1";
						break;
						case 224:
							url = "https://www.dropbox.com/s/9jj8lh7xgprn2ym/"+"B21___03_1Peter______ENGKJVN2DA.mp3?dl=1";
						break;
						case 225:
							url = "https://www.dropbox.com/s/2v0zfk1ypt25cfn/"+"B21___04_1Peter______ENGKJVN2DA.mp3?dl=1";
						break;
						case 226:
							url = "https://www.dropbox.com/s/8xy11lxwaj7n83c/"+"B21___05_1Peter______ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 227 to 229 hold three "2Peter" entries, chapter number = index
						// minus 226.
						case 227:
							url = "https://www.dropbox.com/s/0bcwu03r0g9odyj/"+"B22___01_2Peter______ENGKJVN2DA.mp3?dl=1";
						break;
						case 228:
							url = "https://www.dropbox.com/s/hqyjqsulo5gd37i/"+"B22___02_2Peter______ENGKJVN2DA.mp3?dl=1";
						break;
						case 229:
							url = "https://www.dropbox.com/s/8q5lvbmnx7ca9z1/"+"B22___03_2Peter______ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 230 to 234 hold five "1John" entries, chapter number = index
						// minus 229. Their names start with "B23", so they never collide on disk
						// with the John files from indices 68 to 88, which start with "B04".
						case 230:
							url = "https://www.dropbox.com/s/ibf5rbjwd9mycev/"+"B23___01_1John_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 231:
							url = "https://www.dropbox.com/s/xvf2hjnpl6hp25z/"+"B23___02_1John_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 232:
							url = "https://www.dropbox.com/s/dew7hauwdtn8c60/"+"B23___03_1John_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 233:
							url = "https://www.dropbox.com/s/h2dz2sn902ggmxj/"+"B23___04_1John_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 234:
							url = "https://www.dropbox.com/s/ryi70xe3510flks/"+"B23___05_1John_______ENGKJVN2DA.mp3?dl=1";
						break;
						// Indices 235, 236 and 237 each hold a one-chapter book ("2John", "3John",
						// "Jude"), so each appears once with chapter 01 in its name.
						case 235:
							url = "https://www.dropbox.com/s/h0dabz2z0k34izc/"+"B24___01_2John_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 236:
							url = "https://www.dropbox.com/s/shusleejxwzlcdb/"+"B25___01_3John_______ENGKJVN2DA.mp3?dl=1";
						break;
						case 237:
							url = "https://www.dropbox.com/s/63k5n13w5d9rrnr/"+"B26___01_Jude________ENGKJVN2DA.mp3?dl=1";
						break;
						// Index 238 starts the Revelation names, numbered from "B27___01" on.
						// Index 259 is the last "B" name; after it the "/A" branch in
						// doInBackground takes over.
						case 238:
							url = "https://www.dropbox.com/s/avx1nzxyqsyunpd/"+"B27___01_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 239:
							url = "https://www.dropbox.com/s/guf2sc7f64nj08s/"+"B27___02_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 240:
							url = "https://www.dropbox.com/s/90lfecqkf6jiy47/"+"B27___03_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 241:
							url = "https://www.dropbox.com/s/r253dc7r0509cqe/"+"B27___04_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 242:
							url = "https://www.dropbox.com/s/lofxsyhjtk7nxnx/"+"B27___05_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 243:
							url = "https://www.dropbox.com/s/pu7awmztcnkjalq/"+"B27___06_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 244:
							url = "https://www.dropbox.com/s/pg4cge707bcx8xr/"+"B27___07_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 245:
							url = "https://www.dropbox.com/s/4ftgscwep2yjq3f/"+"B27___08_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 246:
							url = "https://www.dropbox.com/s/avv1ud5xvsuh9e1/"+"B27___09_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 247:
							url = "https://www.dropbox.com/s/5iereirl1zs2je6/"+"B27___10_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 248:
							url = "https://www.dropbox.com/s/firj7hetkc8rgdh/"+"B27___11_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 249:
							url = "https://www.dropbox.com/s/a42cuus0gnw6svh/"+"B27___12_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 250:
							url = "https://www.dropbox.com/s/sp96ja1xed2q1l1/"+"B27___13_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 251:
							url = "https://www.dropbox.com/s/61ef2m68oqy7i3a/"+"B27___14_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 252:
							url = "https://www.dropbox.com/s/egknqmzip9hbrow/"+"B27___15_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 253:
							url = "https://www.dropbox.com/s/n2enqoid8yktd7s/"+"B27___16_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 254:
							url = "https://www.dropbox.com/s/xsk7b361ggsra5x/"+"B27___17_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 255:
							url = "https://www.dropbox.com/s/vc1nwyxmi6wivj4/"+"B27___18_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 256:case 257:
							url = "https://www.dropbox.com/s/qfcdwgyl05dhq40/"+"B27___19_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 258:
							url = "https://www.dropbox.com/s/yfdvk8yrochj999/"+"B27___21_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						case 259:
							url = "https://www.dropbox.com/s/ruc5zq1e5k10pmt/"+"B27___22_Revelation__ENGKJVN2DA.mp3?dl=1";
						break;
						// Index 260 is the first "A" name, so from here doInBackground takes the
						// "/A" branch to cut out mp3. Indices 260 to 309 hold the 50 Genesis
						// entries, chapter number = index minus 259; the dialog starts this range
						// at "261 of 1,189", and 260 files in the folder give 26000 / 1189 = 21
						// percent.
						case 260:
							url = "https://www.dropbox.com/s/xudo58fyjfippas/"+"A01___01_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 261:
							url = "https://www.dropbox.com/s/nh23ridu4xlsrls/"+"A01___02_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 262:
							url = "https://www.dropbox.com/s/jjlch0dlj1n1vrg/"+"A01___03_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 263:
							url = "https://www.dropbox.com/s/w0dzd3lnwbhb6dv/"+"A01___04_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 264:
							url = "https://www.dropbox.com/s/wmfwf0nu4kk5hvi/"+"A01___05_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 265:
							url = "https://www.dropbox.com/s/xfpr61mohbf0dgg/"+"A01___06_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 266:
							url = "https://www.dropbox.com/s/om6zmqqagz95mtp/"+"A01___07_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 267:
							url = "https://www.dropbox.com/s/dxx9bb4kqnuzht5/"+"A01___08_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 268:
							url = "https://www.dropbox.com/s/iqtsz60gjugd4s1/"+"A01___09_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 269:
							url = "https://www.dropbox.com/s/rpvfsi9plm1fmz4/"+"A01___10_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 270:
							url = "https://www.dropbox.com/s/vpid6ow06wbfk95/"+"A01___11_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 271:
							url = "https://www.dropbox.com/s/4vvq2tjjr0im5fg/"+"A01___12_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 272:
							url = "https://www.dropbox.com/s/57l1n1ahp1y2zck/"+"A01___13_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 273:
							url = "https://www.dropbox.com/s/m143u1ots3sp1jj/"+"A01___14_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 274:
							url = "https://www.dropbox.com/s/fa26w03zalh6vh0/"+"A01___15_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 275:
							url = "https://www.dropbox.com/s/6irryi3bc1ad0dv/"+"A01___16_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 276:
							url = "https://www.dropbox.com/s/0rt4qfgbo1j4god/"+"A01___17_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 277:
							url = "https://www.dropbox.com/s/djpw2zlp471hb2v/"+"A01___18_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 278:
							url = "https://www.dropbox.com/s/c9ti5akez4km41l/"+"A01___19_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 279:
							url = "https://www.dropbox.com/s/y094dntscprhnk3/"+"A01___20_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 280:
							url = "https://www.dropbox.com/s/woh4k4u2nfjic6l/"+"A01___21_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 281:
							url = "https://www.dropbox.com/s/ypz7bssco8dsb64/"+"A01___22_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 282:
							url = "https://www.dropbox.com/s/zkgicl9mggs6u0f/"+"A01___23_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 283:
							url = "https://www.dropbox.com/s/zdimtzo7pzubsrf/"+"A01___24_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 284:
							url = "https://www.dropbox.com/s/6m3qqoptx5dsr8g/"+"A01___25_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 285:
							url = "https://www.dropbox.com/s/qmjopyn7qqipvhf/"+"A01___26_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 286:
							url = "https://www.dropbox.com/s/qfvsmsxy5ghz1i6/"+"A01___27_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 287:
							url = "https://www.dropbox.com/s/mph1n5g6eonxrnu/"+"A01___28_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 288:
							url = "https://www.dropbox.com/s/dqa0830n0h9mzxq/"+"A01___29_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 289:
							url = "https://www.dropbox.com/s/wgoh6fnk2ei3ai0/"+"A01___30_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 290:
							url = "https://www.dropbox.com/s/aojeldh7xo6wlfi/"+"A01___31_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 291:
							url = "https://www.dropbox.com/s/uh1xx0rxtirhunw/"+"A01___32_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 292:
							url = "https://www.dropbox.com/s/wih4cy2huay1nix/"+"A01___33_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 293:
							url = "https://www.dropbox.com/s/girbw216ew3d1nm/"+"A01___34_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 294:
							url = "https://www.dropbox.com/s/35d6fbn3fikz0ir/"+"A01___35_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 295:
							url = "https://www.dropbox.com/s/ecf5fiamwyxwenb/"+"A01___36_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 296:
							url = "https://www.dropbox.com/s/yu27v2jocgbw2zt/"+"A01___37_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 297:
							url = "https://www.dropbox.com/s/24cxktrdhiw63p9/"+"A01___38_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 298:
							url = "https://www.dropbox.com/s/g8hxaean32qu874/"+"A01___39_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 299:
							url = "https://www.dropbox.com/s/h7qgjfh4qegg6qn/"+"A01___40_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 300:
							url = "https://www.dropbox.com/s/7c1g1bn524413uu/"+"A01___41_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 301:
							url = "https://www.dropbox.com/s/f3ayhk2s8tfdnl1/"+"A01___42_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 302:
							url = "https://www.dropbox.com/s/h1430p39b87e86w/"+"A01___43_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 303:
							url = "https://www.dropbox.com/s/meenraqs7yp38r5/"+"A01___44_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 304:
							url = "https://www.dropbox.com/s/uw069tkjgyz2ue3/"+"A01___45_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 305:
							url = "https://www.dropbox.com/s/zeqzw9a93ond5fw/"+"A01___46_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 306:
							url = "https://www.dropbox.com/s/qdsjt03uw0bvf4b/"+"A01___47_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 307:
							url = "https://www.dropbox.com/s/ww8km10fh2e2m6k/"+"A01___48_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 308:
							url = "https://www.dropbox.com/s/vmhcnnhapfurto9/"+"A01___49_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 309:
							url = "https://www.dropbox.com/s/uq9ggok9p1ds8so/"+"A01___50_Genesis_____ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 310 to 349 hold the 40 Exodus entries, chapter number = index
						// minus 309. With 310 files in the folder progressPercent gives 31000 /
						// 1189 = 26.
						case 310:
							url = "https://www.dropbox.com/s/k6l8z3i6cjbdax6/"+"A02___01_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 311:
							url = "https://www.dropbox.com/s/lz11jokrpp1k7zc/"+"A02___02_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 312:
							url = "https://www.dropbox.com/s/2j2aznb8jkn0fmh/"+"A02___03_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 313:
							url = "https://www.dropbox.com/s/p9lakuvr8ljg9co/"+"A02___04_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 314:
							url = "https://www.dropbox.com/s/l6dtoq4930p0utg/"+"A02___05_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 315:
							url = "https://www.dropbox.com/s/5a7sk0nxltifuw6/"+"A02___06_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 316:
							url = "https://www.dropbox.com/s/vorctyim0rsqmza/"+"A02___07_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 317:
							url = "https://www.dropbox.com/s/he287vtfg74x3qc/"+"A02___08_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 318:
							url = "https://www.dropbox.com/s/of1ia8fb8z1p40h/"+"A02___09_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 319:
							url = "https://www.dropbox.com/s/yj412slopf8usjg/"+"A02___10_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 320:
							url = "https://www.dropbox.com/s/mi099a3g1dfqfsz/"+"A02___11_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 321:
							url = "https://www.dropbox.com/s/ra794g2ewfokgzi/"+"A02___12_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 322:
							url = "https://www.dropbox.com/s/zg0m86vveq7b35h/"+"A02___13_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 323:
							url = "https://www.dropbox.com/s/3r5brryx3fctxvr/"+"A02___14_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 324:
							url = "https://www.dropbox.com/s/qlddh0ki6001z1b/"+"A02___15_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 325:
							url = "https://www.dropbox.com/s/ewcca3z6hgs6c1f/"+"A02___16_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 326:
							url = "https://www.dropbox.com/s/9l41236yld9regt/"+"A02___17_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 327:
							url = "https://www.dropbox.com/s/14pi5rhvgeck8nw/"+"A02___18_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 328:
							url = "https://www.dropbox.com/s/qes0q7bh6t2sfen/"+"A02___19_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 329:
							url = "https://www.dropbox.com/s/qadq2m6gjnpf56e/"+"A02___20_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 330:
							url = "https://www.dropbox.com/s/5ya7muugdztco7m/"+"A02___21_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 331:
							url = "https://www.dropbox.com/s/j0n04ojw51irccp/"+"A02___22_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 332:
							url = "https://www.dropbox.com/s/3oht4rbya8a7mvx/"+"A02___23_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 333:
							url = "https://www.dropbox.com/s/70kskd1ts59brp3/"+"A02___24_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 334:
							url = "https://www.dropbox.com/s/1d5rdcs86ogx05x/"+"A02___25_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 335:
							url = "https://www.dropbox.com/s/imugv8hqyv485pf/"+"A02___26_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 336:
							url = "https://www.dropbox.com/s/0n27nqtjyzzg1fe/"+"A02___27_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 337:
							url = "https://www.dropbox.com/s/q6ryn39prtwzzs8/"+"A02___28_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 338:
							url = "https://www.dropbox.com/s/6s5cckai3jcm4ys/"+"A02___29_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 339:
							url = "https://www.dropbox.com/s/62zr9elf31iivwy/"+"A02___30_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 340:
							url = "https://www.dropbox.com/s/vlk8vjbl4au3nmr/"+"A02___31_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 341:
							url = "https://www.dropbox.com/s/sb983353nj12fei/"+"A02___32_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 342:
							url = "https://www.dropbox.com/s/pc110zj0ootomxk/"+"A02___33_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 343:
							url = "https://www.dropbox.com/s/oxepm6nbcoepqm9/"+"A02___34_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 344:
							url = "https://www.dropbox.com/s/djof6c2ei33o8mo/"+"A02___35_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 345:
							url = "https://www.dropbox.com/s/gb3zm9xin6srl5z/"+"A02___36_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 346:
							url = "https://www.dropbox.com/s/0cr4c0m9ltct75o/"+"A02___37_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 347:
							url = "https://www.dropbox.com/s/drg2cb41ad9jc4j/"+"A02___38_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 348:
							url = "https://www.dropbox.com/s/23lw6g2c4v10mtj/"+"A02___39_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						case 349:
							url = "https://www.dropbox.com/s/c0rmij2xoyh7c78/"+"A02___40_Exodus______ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 350 to 376 hold 27 Leviticus entries, chapter number = index
						// minus 349. 350 files give 35000 / 1189 = 29 percent, one short of 30,
						// which needs 357 files.
						case 350:
							url = "https://www.dropbox.com/s/6ywsbx44szegy9f/"+"A03___01_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 351:
							url = "https://www.dropbox.com/s/r9nlu4ztmehdhdu/"+"A03___02_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 352:
							url = "https://www.dropbox.com/s/hxzrvk43p5nawvv/"+"A03___03_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 353:
							url = "https://www.dropbox.com/s/esa05qrs8k8m8zs/"+"A03___04_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 354:
							url = "https://www.dropbox.com/s/l11hes24ey9bgb1/"+"A03___05_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 355:
							url = "https://www.dropbox.com/s/0zxb5x2ag2zblb5/"+"A03___06_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 356:
							url = "https://www.dropbox.com/s/qsp6kharfp1t4dr/"+"A03___07_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 357:
							url = "https://www.dropbox.com/s/61werdnfrnrlimc/"+"A03___08_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 358:
							url = "https://www.dropbox.com/s/d97hi4r1y0jg9cz/"+"A03___09_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 359:
							url = "https://www.dropbox.com/s/2mhhmogqt9pzwh3/"+"A03___10_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 360:
							url = "https://www.dropbox.com/s/8jks7g1law24n0x/"+"A03___11_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 361:
							url = "https://www.dropbox.com/s/afgp07bf9it0xad/"+"A03___12_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 362:
							url = "https://www.dropbox.com/s/r9cc2hm2dc31o9k/"+"A03___13_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 363:
							url = "https://www.dropbox.com/s/fyb05m73vz2x9xy/"+"A03___14_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 364:
							url = "https://www.dropbox.com/s/wbjdhuec5jlrrbr/"+"A03___15_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 365:
							url = "https://www.dropbox.com/s/j4tx2vshnar3omd/"+"A03___16_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 366:
							url = "https://www.dropbox.com/s/sijjbr4mddb1anm/"+"A03___17_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 367:
							url = "https://www.dropbox.com/s/gnrtspn8dxh165w/"+"A03___18_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 368:
							url = "https://www.dropbox.com/s/a52kqx1l42kod7f/"+"A03___19_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 369:
							url = "https://www.dropbox.com/s/9fv2ho3ruwpit8j/"+"A03___20_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 370:
							url = "https://www.dropbox.com/s/86106b6r89zwavu/"+"A03___21_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 371:
							url = "https://www.dropbox.com/s/sxrosbn4bd20o16/"+"A03___22_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 372:
							url = "https://www.dropbox.com/s/b69ii1pu0nh8nf6/"+"A03___23_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 373:
							url = "https://www.dropbox.com/s/teguig18wbphxhw/"+"A03___24_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 374:
							url = "https://www.dropbox.com/s/b2624e7n5cvgghn/"+"A03___25_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 375:
							url = "https://www.dropbox.com/s/le4eoqom6n9bvb2/"+"A03___26_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						case 376:
							url = "https://www.dropbox.com/s/ira60f1xl69em3x/"+"A03___27_Leviticus___ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 377 to 412 hold 36 Numbers entries, chapter number = index minus
						// 376. The substring taken in doInBackground is "01_Numbers_____", and
						// split leaves "01" and "Numbers".
						case 377:
							url = "https://www.dropbox.com/s/x4ay1yfyuo1zzqw/"+"A04___01_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 378:
							url = "https://www.dropbox.com/s/f2hz3n0hocnj5sa/"+"A04___02_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 379:
							url = "https://www.dropbox.com/s/tm98s136zg0qon8/"+"A04___03_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 380:
							url = "https://www.dropbox.com/s/y79zidqo30txqjh/"+"A04___04_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 381:
							url = "https://www.dropbox.com/s/qrp4zyietfwrbv0/"+"A04___05_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 382:
							url = "https://www.dropbox.com/s/q5v8o7foffjvi6n/"+"A04___06_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 383:
							url = "https://www.dropbox.com/s/21vv7cft4nueq6i/"+"A04___07_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 384:
							url = "https://www.dropbox.com/s/0m6ctlwy9d4y4rt/"+"A04___08_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 385:
							url = "https://www.dropbox.com/s/ncpgtnolvb7lnfz/"+"A04___09_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 386:
							url = "https://www.dropbox.com/s/bnru48xbnqmo8f8/"+"A04___10_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 387:
							url = "https://www.dropbox.com/s/gkhb8x2i8075xfw/"+"A04___11_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 388:
							url = "https://www.dropbox.com/s/989rmrvk9x7x726/"+"A04___12_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 389:
							url = "https://www.dropbox.com/s/0k0hcruqis7g52j/"+"A04___13_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 390:
							url = "https://www.dropbox.com/s/aljyam0gtdzt0uu/"+"A04___14_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 391:
							url = "https://www.dropbox.com/s/2c4gndugo2ln6cq/"+"A04___15_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 392:
							url = "https://www.dropbox.com/s/pl0jpug7jmu441c/"+"A04___16_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 393:
							url = "https://www.dropbox.com/s/d24pm9zs2et65b0/"+"A04___17_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 394:
							url = "https://www.dropbox.com/s/9cz2roointj6k6a/"+"A04___18_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 395:
							url = "https://www.dropbox.com/s/agy48e1zx4ziym4/"+"A04___19_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 396:
							url = "https://www.dropbox.com/s/jwojl1nuqb5ic0h/"+"A04___20_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 397:
							url = "https://www.dropbox.com/s/xsccoye3afc7pau/"+"A04___21_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 398:
							url = "https://www.dropbox.com/s/fqrs5iuj7fr8icd/"+"A04___22_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 399:
							url = "https://www.dropbox.com/s/vdgt25jr8ntenov/"+"A04___23_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 400:
							url = "https://www.dropbox.com/s/ru1vg5776w74w6v/"+"A04___24_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 401:
							url = "https://www.dropbox.com/s/h5ll0j51djemfac/"+"A04___25_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 402:
							url = "https://www.dropbox.com/s/jrc25mw4mn6a5ts/"+"A04___26_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 403:
							url = "https://www.dropbox.com/s/fedyi04q0qbrvi0/"+"A04___27_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 404:
							url = "https://www.dropbox.com/s/4mch2vh5nqw6bl5/"+"A04___28_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 405:
							url = "https://www.dropbox.com/s/x5avx31jxp8axmb/"+"A04___29_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 406:
							url = "https://www.dropbox.com/s/fevlcfoveo0foa4/"+"A04___30_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 407:
							url = "https://www.dropbox.com/s/rzvyros9pii4ln5/"+"A04___31_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 408:
							url = "https://www.dropbox.com/s/4b3dye5acg038zw/"+"A04___32_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 409:
							url = "https://www.dropbox.com/s/gbnhd48idamnac9/"+"A04___33_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 410:
							url = "https://www.dropbox.com/s/muw2dr72xoc9dcb/"+"A04___34_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 411:
							url = "https://www.dropbox.com/s/r0585ffpihqku5a/"+"A04___35_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 412:
							url = "https://www.dropbox.com/s/1k166k7vb4bp7x7/"+"A04___36_Numbers_____ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 413 to 446 hold 34 Deuteronomy entries, chapter number = index
						// minus 412. The name has a single padding underscore before ENGK; 413
						// files in the folder give 41300 / 1189 = 34 percent.
						case 413:
							url = "https://www.dropbox.com/s/jtalkazl91u5xkm/"+"A05___01_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 414:
							url = "https://www.dropbox.com/s/1od644ifmlqzcq7/"+"A05___02_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 415:
							url = "https://www.dropbox.com/s/40cbj73jvqu58ou/"+"A05___03_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 416:
							url = "https://www.dropbox.com/s/93w13alf5oq8lfk/"+"A05___04_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 417:
							url = "https://www.dropbox.com/s/sego1xfi9urjllk/"+"A05___05_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 418:
							url = "https://www.dropbox.com/s/ugjjcbs7wwofky9/"+"A05___06_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 419:
							url = "https://www.dropbox.com/s/dbfld7uju3kk5es/"+"A05___07_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 420:
							url = "https://www.dropbox.com/s/8ph4ke0z7uia8z9/"+"A05___08_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 421:
							url = "https://www.dropbox.com/s/ftqjay3r06bqbbz/"+"A05___09_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 422:
							url = "https://www.dropbox.com/s/hpp0adupafsop0q/"+"A05___10_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 423:
							url = "https://www.dropbox.com/s/5o6acob7s78httt/"+"A05___11_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 424:
							url = "https://www.dropbox.com/s/ao4expvjkn9s8r5/"+"A05___12_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 425:
							url = "https://www.dropbox.com/s/iubdb3q4foc2onx/"+"A05___13_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 426:
							url = "https://www.dropbox.com/s/0wj63unsmyl2uu6/"+"A05___14_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 427:
							url = "https://www.dropbox.com/s/qlqu8envgv67cus/"+"A05___15_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 428:
							url = "https://www.dropbox.com/s/jkeyaw5uk2qkxa8/"+"A05___16_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 429:
							url = "https://www.dropbox.com/s/r894g797108ax3c/"+"A05___17_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 430:
							url = "https://www.dropbox.com/s/lpwwv7gr7bh8uym/"+"A05___18_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 431:
							url = "https://www.dropbox.com/s/p9ktcwbuun8kcol/"+"A05___19_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 432:
							url = "https://www.dropbox.com/s/7w5z2ycommj2eeg/"+"A05___20_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 433:
							url = "https://www.dropbox.com/s/mbcsn2qt2spjxbs/"+"A05___21_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 434:
							url = "https://www.dropbox.com/s/s1jg4y6c2qclngm/"+"A05___22_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 435:
							url = "https://www.dropbox.com/s/371gnzayvhr4j1r/"+"A05___23_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 436:
							url = "https://www.dropbox.com/s/g041caay8e23kty/"+"A05___24_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 437:
							url = "https://www.dropbox.com/s/0u4bqhm37t4ohch/"+"A05___25_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 438:
							url = "https://www.dropbox.com/s/k7qshcbreujhk4i/"+"A05___26_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 439:
							url = "https://www.dropbox.com/s/uq416fq3xl5mrf6/"+"A05___27_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 440:
							url = "https://www.dropbox.com/s/6tn57j9msz95b8o/"+"A05___28_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 441:
							url = "https://www.dropbox.com/s/dx9a7mqxqalapya/"+"A05___29_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 442:
							url = "https://www.dropbox.com/s/5lkcr32djv3bum3/"+"A05___30_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 443:
							url = "https://www.dropbox.com/s/qwrcqq4l2f2pchs/"+"A05___31_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 444:
							url = "https://www.dropbox.com/s/bhhspf6aux5txbq/"+"A05___32_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 445:
							url = "https://www.dropbox.com/s/hyr2gyr6op5vunv/"+"A05___33_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						case 446:
							url = "https://www.dropbox.com/s/orhk24vhzai1y4n/"+"A05___34_Deuteronomy_ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 447 to 470 hold 24 Joshua entries, chapter number = index minus
						// 446. With 447 files progressPercent gives 44700 / 1189 = 37.
						case 447:
							url = "https://www.dropbox.com/s/s8e57hx9w9ttj7t/"+"A06___01_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 448:
							url = "https://www.dropbox.com/s/jmgh0ygsndnd4dn/"+"A06___02_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 449:
							url = "https://www.dropbox.com/s/2x9eeb6jdzyu04z/"+"A06___03_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 450:
							url = "https://www.dropbox.com/s/eq6kh6ysrputtpr/"+"A06___04_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 451:
							url = "https://www.dropbox.com/s/civxfkivx1xspi3/"+"A06___05_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 452:
							url = "https://www.dropbox.com/s/hnrzuo5sqhdibkh/"+"A06___06_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 453:
							url = "https://www.dropbox.com/s/a6bodog4zxrm6jr/"+"A06___07_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 454:
							url = "https://www.dropbox.com/s/m2s65cx3q9rdljx/"+"A06___08_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 455:
							url = "https://www.dropbox.com/s/1tvits1zz2vb8wa/"+"A06___09_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 456:
							url = "https://www.dropbox.com/s/0yx92klkd4ib46r/"+"A06___10_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 457:
							url = "https://www.dropbox.com/s/fbdosrnya64u192/"+"A06___11_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 458:
							url = "https://www.dropbox.com/s/kv2do5ipoh9m8kf/"+"A06___12_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 459:
							url = "https://www.dropbox.com/s/91kgiiup31fftcd/"+"A06___13_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 460:
							url = "https://www.dropbox.com/s/z8xyzeh0plbl12b/"+"A06___14_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 461:
							url = "https://www.dropbox.com/s/lpt6h0ucxj4r4j3/"+"A06___15_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 462:
							url = "https://www.dropbox.com/s/ysljll012q9bx2j/"+"A06___16_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 463:
							url = "https://www.dropbox.com/s/j493xahxta25sqq/"+"A06___17_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 464:
							url = "https://www.dropbox.com/s/f45h8l2ylpvdi5a/"+"A06___18_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 465:
							url = "https://www.dropbox.com/s/awof6ur8q1oa576/"+"A06___19_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 466:
							url = "https://www.dropbox.com/s/2psjrc9uifob4me/"+"A06___20_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 467:
							url = "https://www.dropbox.com/s/icbrzafimnmrxfo/"+"A06___21_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 468:
							url = "https://www.dropbox.com/s/pa12ulv3sambr51/"+"A06___22_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						case 469:
							url = "https://www.dropbox.com/s/akzrg15omk2vq9q/"+"A06___23_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;	
						case 470:
							url = "https://www.dropbox.com/s/iwnfaiu7tnsylxp/"+"A06___24_Joshua______ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 471 to 491 hold 21 Judges entries, chapter number = index minus
						// 470; the dialog counts "472 of 1,189" as the first one starts.
						case 471:
							url = "https://www.dropbox.com/s/20279igk23wq80g/"+"A07___01_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 472:
							url = "https://www.dropbox.com/s/51d7vre3uh6w3h1/"+"A07___02_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 473:
							url = "https://www.dropbox.com/s/6s0po0hlk6hahd1/"+"A07___03_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 474:
							url = "https://www.dropbox.com/s/361y4ugmzknwhba/"+"A07___04_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 475:
							url = "https://www.dropbox.com/s/motc4uqky3fmpct/"+"A07___05_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 476:
							url = "https://www.dropbox.com/s/18n31mfn18zc5vg/"+"A07___06_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 477:
							url = "https://www.dropbox.com/s/znuarauvrg3so2y/"+"A07___07_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 478:
							url = "https://www.dropbox.com/s/al9qfat82vngxx0/"+"A07___08_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 479:
							url = "https://www.dropbox.com/s/tlscm1idl88h4h2/"+"A07___09_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 480:
							url = "https://www.dropbox.com/s/htf688zx4wiwg4c/"+"A07___10_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 481:
							url = "https://www.dropbox.com/s/ix9a7e2yns39oo2/"+"A07___11_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 482:
							url = "https://www.dropbox.com/s/3h7r363kxdxddjx/"+"A07___12_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 483:
							url = "https://www.dropbox.com/s/nzn8czz3iwi7f4j/"+"A07___13_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 484:
							url = "https://www.dropbox.com/s/w55hc4lfsqbfo8v/"+"A07___14_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 485:
							url = "https://www.dropbox.com/s/d9ntt0fs1jpgsm8/"+"A07___15_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 486:
							url = "https://www.dropbox.com/s/nybdfg4eepnqmth/"+"A07___16_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 487:
							url = "https://www.dropbox.com/s/5mc0qqm2a1j4whe/"+"A07___17_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 488:
							url = "https://www.dropbox.com/s/h7bb8lu7l4djk06/"+"A07___18_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 489:
							url = "https://www.dropbox.com/s/in3izmel86jn07c/"+"A07___19_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 490:
							url = "https://www.dropbox.com/s/hqu54wt2afqj8dw/"+"A07___20_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						case 491:
							url = "https://www.dropbox.com/s/jagxy2a90n8m0g0/"+"A07___21_Judges______ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 492 to 495 hold four Ruth entries, chapter number = index minus
						// 491. The short name gets a long run of padding underscores, all dropped
						// by split.
						case 492:
							url = "https://www.dropbox.com/s/s4ln6ag235sqszc/"+"A08___01_Ruth________ENGKJVO2DA.mp3?dl=1";
						break;
						case 493:
							url = "https://www.dropbox.com/s/z8fdcfei6sm2wax/"+"A08___02_Ruth________ENGKJVO2DA.mp3?dl=1";
						break;
						case 494:
							url = "https://www.dropbox.com/s/fiq19rttwu6piw7/"+"A08___03_Ruth________ENGKJVO2DA.mp3?dl=1";
						break;
						case 495:
							url = "https://www.dropbox.com/s/t972e1p3s9tcevo/"+"A08___04_Ruth________ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 496 to 526 hold 31 "1Samuel" entries, chapter number = index
						// minus 495. 496 files in the folder give 49600 / 1189 = 41 percent.
						case 496:
							url = "https://www.dropbox.com/s/ngpuljz1r1jwio4/"+"A09___01_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 497:
							url = "https://www.dropbox.com/s/5dgc86po182e639/"+"A09___02_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 498:
							url = "https://www.dropbox.com/s/kfx3qbzmafa5d5g/"+"A09___03_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 499:
							url = "https://www.dropbox.com/s/vpufkxkyvce71n6/"+"A09___04_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 500:
							url = "https://www.dropbox.com/s/qlmb8hvfeq70s29/"+"A09___05_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 501:
							url = "https://www.dropbox.com/s/gomr1tz2kl69qaq/"+"A09___06_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 502:
							url = "https://www.dropbox.com/s/fbxbhrpht2l4us0/"+"A09___07_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 503:
							url = "https://www.dropbox.com/s/37gswmjj59sp4g4/"+"A09___08_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 504:
							url = "https://www.dropbox.com/s/dmi7lt563rh8x0s/"+"A09___09_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 505:
							url = "https://www.dropbox.com/s/su416l0whhjukf7/"+"A09___10_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 506:
							url = "https://www.dropbox.com/s/pdn9hysfmqevzi1/"+"A09___11_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 507:
							url = "https://www.dropbox.com/s/b2emwyvhouc64sy/"+"A09___12_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 508:
							url = "https://www.dropbox.com/s/pzhy6dside9az97/"+"A09___13_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 509:
							url = "https://www.dropbox.com/s/39jr9p1ow5qn2wh/"+"A09___14_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 510:
							url = "https://www.dropbox.com/s/fmsy8eyvxcupp6w/"+"A09___15_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 511:
							url = "https://www.dropbox.com/s/zbelp9q9dex199k/"+"A09___16_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 512:
							url = "https://www.dropbox.com/s/5byq4ul36otcr9r/"+"A09___17_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 513:
							url = "https://www.dropbox.com/s/w7fe3nhxl6fwwuk/"+"A09___18_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 514:
							url = "https://www.dropbox.com/s/ph9bbp5sp39cfkq/"+"A09___19_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 515:
							url = "https://www.dropbox.com/s/6okpnjl5f07t8hv/"+"A09___20_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 516:
							url = "https://www.dropbox.com/s/3sh417w6vyn1rcj/"+"A09___21_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 517:
							url = "https://www.dropbox.com/s/7h0x35d1bs3tchx/"+"A09___22_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 518:
							url = "https://www.dropbox.com/s/x7gi4qstib7ct7v/"+"A09___23_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 519:
							url = "https://www.dropbox.com/s/cgfhy2p2jxvlyhu/"+"A09___24_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 520:
							url = "https://www.dropbox.com/s/dvk98o0i597wye5/"+"A09___25_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 521:
							url = "https://www.dropbox.com/s/bnyzsi1d8te5f7e/"+"A09___26_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 522:
							url = "https://www.dropbox.com/s/pnideur15d98501/"+"A09___27_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 523:
							url = "https://www.dropbox.com/s/f7v9r58f1pej17t/"+"A09___28_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 524:
							url = "https://www.dropbox.com/s/c975hyln6wdpkw9/"+"A09___29_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 525:
							url = "https://www.dropbox.com/s/x7sqphpa7a5q9yb/"+"A09___30_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 526:
							url = "https://www.dropbox.com/s/2ymrdnu2fo94468/"+"A09___31_1Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 527 to 550 hold 24 "2Samuel" entries, chapter number = index
						// minus 526. 527 files give 52700 / 1189 = 44 percent.
						case 527:
							url = "https://www.dropbox.com/s/2voz3xa28iyy2c5/"+"A10___01_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 528:
							url = "https://www.dropbox.com/s/vcnvmyg5bqgukt5/"+"A10___02_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 529:
							url = "https://www.dropbox.com/s/f64xevicjqsmisb/"+"A10___03_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 530:
							url = "https://www.dropbox.com/s/1feyglzb82wd3ss/"+"A10___04_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 531:
							url = "https://www.dropbox.com/s/fk64avgishakawg/"+"A10___05_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 532:
							url = "https://www.dropbox.com/s/bz66nfyllwzn8jp/"+"A10___06_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 533:
							url = "https://www.dropbox.com/s/gioxwct40xbotqw/"+"A10___07_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 534:
							url = "https://www.dropbox.com/s/t0glfwmvloer0t4/"+"A10___08_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 535:
							url = "https://www.dropbox.com/s/fn9lfngyk9vr7cv/"+"A10___09_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 536:
							url = "https://www.dropbox.com/s/gbuz3a5fcnay6kx/"+"A10___10_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 537:
							url = "https://www.dropbox.com/s/tb4nnd1shutp1qx/"+"A10___11_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 538:
							url = "https://www.dropbox.com/s/9atwf9maglgrzt8/"+"A10___12_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 539:
							url = "https://www.dropbox.com/s/7ed1aoc5jd35mxz/"+"A10___13_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 540:
							url = "https://www.dropbox.com/s/phv9adjcyfcgpfg/"+"A10___14_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 541:
							url = "https://www.dropbox.com/s/1j525f0p94984eg/"+"A10___15_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 542:
							url = "https://www.dropbox.com/s/2v1njd51z0loqdy/"+"A10___16_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 543:
							url = "https://www.dropbox.com/s/knn0ytam4ctgom4/"+"A10___17_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 544:
							url = "https://www.dropbox.com/s/gpqwusth110lueb/"+"A10___18_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 545:
							url = "https://www.dropbox.com/s/dgrws8bs56uh78h/"+"A10___19_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 546:
							url = "https://www.dropbox.com/s/u0wwrrq4e8g24ci/"+"A10___20_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 547:
							url = "https://www.dropbox.com/s/h150mryhfmofczs/"+"A10___21_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 548:
							url = "https://www.dropbox.com/s/9xk8dhaixtdlo5p/"+"A10___22_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 549:
							url = "https://www.dropbox.com/s/jwymye7vbv0o89f/"+"A10___23_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 550:
							url = "https://www.dropbox.com/s/h954xdkry0umd0x/"+"A10___24_2Samuel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 551:
							url = "https://www.dropbox.com/s/qv1e6ff08xgm1z6/"+"A11___01_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 552:case 556:
							url = "https://www.dropbox.com/s/bs21zj3qfjq1va0/"+"A11___06_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 553:case 557:
							url = "https://www.dropbox.com/s/omjuq1vsodvm9vh/"+"A11___07_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 554:case 560:
							url = "https://www.dropbox.com/s/l0vn4jslymyo5kf/"+"A11___10_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 555: case 561:
							url = "https://www.dropbox.com/s/c619eo93um1yp6h/"+"A11___11_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 558: case 566:
							url = "https://www.dropbox.com/s/dzejt6ljbtwfvo4/"+"A11___16_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 559:
							url = "https://www.dropbox.com/s/2uf9t37q870tzze/"+"A11___09_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 562:
							url = "https://www.dropbox.com/s/7yvb0zfbief729z/"+"A11___12_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 563:
							url = "https://www.dropbox.com/s/dp6jcb7a6fg9vin/"+"A11___13_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 564:
							url = "https://www.dropbox.com/s/mq5vpqtihdrgqhw/"+"A11___14_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 565:
							url = "https://www.dropbox.com/s/egwhawuisqtnzsj/"+"A11___15_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 567:
							url = "https://www.dropbox.com/s/ywl0rgjmdybieal/"+"A11___17_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 568:
							url = "https://www.dropbox.com/s/o1wy4hgtnmag83c/"+"A11___18_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 569:
							url = "https://www.dropbox.com/s/shmkcqg65ui39yr/"+"A11___19_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 570:
							url = "https://www.dropbox.com/s/q9rwn62g1616le1/"+"A11___20_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 571:
							url = "https://www.dropbox.com/s/m5ccs1l30dn014v/"+"A11___21_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 572:
							url = "https://www.dropbox.com/s/ql4un9o52l0hjyl/"+"A11___22_1Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 573:
							url = "https://www.dropbox.com/s/m20i1zuh1mvx05g/"+"A12___01_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 574:
							url = "https://www.dropbox.com/s/fb5jbt6ygf8dxnz/"+"A12___02_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 575:
							url = "https://www.dropbox.com/s/7czook8xir89duu/"+"A12___03_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 576:
							url = "https://www.dropbox.com/s/h9okp58gl5gigak/"+"A12___04_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 577:
							url = "https://www.dropbox.com/s/s5gzz4sjxmqihxk/"+"A12___05_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 578:
							url = "https://www.dropbox.com/s/290po17s3lht7oc/"+"A12___06_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 579:
							url = "https://www.dropbox.com/s/x85ygcq4e18msrt/"+"A12___07_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 580:
							url = "https://www.dropbox.com/s/59hzf8ia3aag6iu/"+"A12___08_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 581:
							url = "https://www.dropbox.com/s/xukh2gclmedo0kn/"+"A12___09_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 582:
							url = "https://www.dropbox.com/s/ia9tvz8p7x7k6ko/"+"A12___10_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 583: case 584:
							url = "https://www.dropbox.com/s/z6kixefzbqfktie/"+"A12___12_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 585:
							url = "https://www.dropbox.com/s/8f37eerijl2ahp4/"+"A12___13_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 586:
							url = "https://www.dropbox.com/s/krwa6r163ng3701/"+"A12___14_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 587:
							url = "https://www.dropbox.com/s/6onwecfltxkba8k/"+"A12___15_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 588:
							url = "https://www.dropbox.com/s/g6ufc9d44ngg0d6/"+"A12___16_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 589:
							url = "https://www.dropbox.com/s/777vs9sb4l8ch9p/"+"A12___17_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 590:
							url = "https://www.dropbox.com/s/hj8biakeorm3xz1/"+"A12___18_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 591:
							url = "https://www.dropbox.com/s/0f1y0qszbj2w1x2/"+"A12___19_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 592:
							url = "https://www.dropbox.com/s/sw3e3dhdjd22fuf/"+"A12___20_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 593:
							url = "https://www.dropbox.com/s/g8n4z7rwahpnak0/"+"A12___21_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 594:
							url = "https://www.dropbox.com/s/o8fn69yv2iinu5m/"+"A12___22_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 595:
							url = "https://www.dropbox.com/s/e91q23bibkzs1r4/"+"A12___23_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 596:
							url = "https://www.dropbox.com/s/m5yju05fstabxb7/"+"A12___24_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 597:
							url = "https://www.dropbox.com/s/g89rbffmjcxonia/"+"A12___25_2Kings______ENGKJVO2DA.mp3?dl=1";
						break;
						case 598:
							url = "https://www.dropbox.com/s/01fgvgpechzfhsa/"+"A13___01_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 599:
							url = "https://www.dropbox.com/s/q7is3o7rouc7pfe/"+"A13___02_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 600:
							url = "https://www.dropbox.com/s/1izxa30iics17qj/"+"A13___03_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 601:
							url = "https://www.dropbox.com/s/35azbw0t54dxo6h/"+"A13___04_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 602:
							url = "https://www.dropbox.com/s/dmovgerdnt3qxh4/"+"A13___05_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 603:
							url = "https://www.dropbox.com/s/amti3ruh856ke42/"+"A13___06_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 604:
							url = "https://www.dropbox.com/s/og5l4laqwcfl020/"+"A13___07_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 605:
							url = "https://www.dropbox.com/s/zaekxaig53c1pl2/"+"A13___08_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 606:
							url = "https://www.dropbox.com/s/ww2x728pyjvlxqp/"+"A13___09_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 607:
							url = "https://www.dropbox.com/s/texkxk881s6zj4n/"+"A13___10_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 608:
							url = "https://www.dropbox.com/s/m3ateweo08dxzzw/"+"A13___11_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 609:
							url = "https://www.dropbox.com/s/gxt2i2mnsqo2188/"+"A13___12_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 610:
							url = "https://www.dropbox.com/s/xih64fl08nhocs6/"+"A13___13_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 611:case 640:
							url = "https://www.dropbox.com/s/iy446nyc4la3l5a/"+"A13___14_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 612:case 641:
							url = "https://www.dropbox.com/s/hdy2qppcgosevss/"+"A13___15_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 613:
							url = "https://www.dropbox.com/s/84m74ri9fcddoca/"+"A13___16_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 614:
							url = "https://www.dropbox.com/s/4ho5c0j4pnbrpce/"+"A13___17_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 615:case 644:
							url = "https://www.dropbox.com/s/ogm7iutrvpw3027/"+"A13___18_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 616:case 645:
							url = "https://www.dropbox.com/s/ljdh3ks4fzv20r7/"+"A13___19_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 617:case 646:
							url = "https://www.dropbox.com/s/gur5hegiyf621ff/"+"A13___20_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 618:
							url = "https://www.dropbox.com/s/vo615f5d7slmksq/"+"A13___21_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 619:
							url = "https://www.dropbox.com/s/cnelwzqlpgnn6pj/"+"A13___22_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 620:
							url = "https://www.dropbox.com/s/bn45yn7elct14bf/"+"A13___23_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 621:
							url = "https://www.dropbox.com/s/ljie5mubsfg71fm/"+"A13___24_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 622:
							url = "https://www.dropbox.com/s/eyxgo6vgkeqmsd7/"+"A13___25_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 623:
							url = "https://www.dropbox.com/s/rzaqoi69imiujde/"+"A13___26_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 624:
							url = "https://www.dropbox.com/s/9ayqers3g7zuy1f/"+"A13___27_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 625:
							url = "https://www.dropbox.com/s/bus75mjlvk4ane2/"+"A13___28_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 626:
							url = "https://www.dropbox.com/s/hnhef3oqajeull5/"+"A13___29_1Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 627:
							url = "https://www.dropbox.com/s/0c7xr8s7xnpgbb0/"+"A14___01_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 628:
							url = "https://www.dropbox.com/s/y494ovta3q8xfac/"+"A14___02_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 629:
							url = "https://www.dropbox.com/s/4xbhclg9mzk9blj/"+"A14___03_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 630:
							url = "https://www.dropbox.com/s/aqxgtxshc0i69a9/"+"A14___04_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 631:
							url = "https://www.dropbox.com/s/l7s2x04fy6uu09f/"+"A14___05_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 632:
							url = "https://www.dropbox.com/s/iogy9qye4vfgiej/"+"A14___06_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 633:
							url = "https://www.dropbox.com/s/k1np54pbdqvcnhn/"+"A14___07_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 634:
							url = "https://www.dropbox.com/s/cd4gr908juuxxmc/"+"A14___08_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 635:
							url = "https://www.dropbox.com/s/4nrb91h8g87r4wu/"+"A14___09_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 636:
							url = "https://www.dropbox.com/s/zs3pxif7c6dsm9a/"+"A14___10_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 637:
							url = "https://www.dropbox.com/s/xirneuyjumeoftp/"+"A14___11_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 638:
							url = "https://www.dropbox.com/s/mplxhibz2e4ymkz/"+"A14___12_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 639:
							url = "https://www.dropbox.com/s/w0ef6j11blfrnft/"+"A14___13_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 642:
							url = "https://www.dropbox.com/s/vk30rtnc8xohn56/"+"A14___16_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 643:
							url = "https://www.dropbox.com/s/f4ztw7sosur6t8i/"+"A14___17_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 647:
							url = "https://www.dropbox.com/s/tcpo9i48shpxp9d/"+"A14___21_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 648:
							url = "https://www.dropbox.com/s/9ewgruz1ylgviwd/"+"A14___22_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 649:
							url = "https://www.dropbox.com/s/ph9v4oyebaveoph/"+"A14___23_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 650:
							url = "https://www.dropbox.com/s/ageyhimn041bgfx/"+"A14___24_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 651:
							url = "https://www.dropbox.com/s/b7u2ay0h1a0dqld/"+"A14___25_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 652:
							url = "https://www.dropbox.com/s/77da33tggetn8za/"+"A14___26_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 653:
							url = "https://www.dropbox.com/s/bzarqj19v7bqy0k/"+"A14___27_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 654:
							url = "https://www.dropbox.com/s/zs3r5helapx6lda/"+"A14___28_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 655:
							url = "https://www.dropbox.com/s/md6h3j7ione9wo2/"+"A14___29_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 656:
							url = "https://www.dropbox.com/s/3r3p9yzub9qmtyn/"+"A14___30_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 657:
							url = "https://www.dropbox.com/s/5c6sj9t53edo6s1/"+"A14___31_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 658:
							url = "https://www.dropbox.com/s/2k8pk2d2q23n9me/"+"A14___32_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 659:
							url = "https://www.dropbox.com/s/vp2l3hhvmrdc2qj/"+"A14___33_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 660:
							url = "https://www.dropbox.com/s/e8ep29x664izqdu/"+"A14___34_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 661:
							url = "https://www.dropbox.com/s/a5lytsp7e6dz44l/"+"A14___35_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						case 662:
							url = "https://www.dropbox.com/s/2hpw3684xxok2b7/"+"A14___36_2Chronicles_ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 663 to 672 hold ten Ezra entries, chapter number = index minus
						// 662. With 663 files in the folder progressPercent gives 66300 / 1189 =
						// 55.
						case 663:
							url = "https://www.dropbox.com/s/wm1e231amqqa3wu/"+"A15___01_Ezra________ENGKJVO2DA.mp3?dl=1";
						break;
						case 664:
							url = "https://www.dropbox.com/s/wou4cqt5zv69t9y/"+"A15___02_Ezra________ENGKJVO2DA.mp3?dl=1";
						break;
						case 665:
							url = "https://www.dropbox.com/s/6kndexv7x2ozplj/"+"A15___03_Ezra________ENGKJVO2DA.mp3?dl=1";
						break;
						case 666:
							url = "https://www.dropbox.com/s/3f3cyji1fjm0n70/"+"A15___04_Ezra________ENGKJVO2DA.mp3?dl=1";
						break;
						case 667:
							url = "https://www.dropbox.com/s/invk4o6ot43i6w6/"+"A15___05_Ezra________ENGKJVO2DA.mp3?dl=1";
						break;
						case 668:
							url = "https://www.dropbox.com/s/yi9avralvft2fbo/"+"A15___06_Ezra________ENGKJVO2DA.mp3?dl=1";
						break;
						case 669:
							url = "https://www.dropbox.com/s/deps7s5gb6ghxi8/"+"A15___07_Ezra________ENGKJVO2DA.mp3?dl=1";
						break;
						case 670:
							url = "https://www.dropbox.com/s/xov84op5nu8l2is/"+"A15___08_Ezra________ENGKJVO2DA.mp3?dl=1";
						break;
						case 671:
							url = "https://www.dropbox.com/s/2zfpu2ubfm835bg/"+"A15___09_Ezra________ENGKJVO2DA.mp3?dl=1";
						break;
						case 672:
							url = "https://www.dropbox.com/s/rr02k5e4uth2caf/"+"A15___10_Ezra________ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 673 to 685 hold 13 Nehemiah entries, chapter number = index
						// minus 672.
						case 673:
							url = "https://www.dropbox.com/s/bymcl33nzp0vzf3/"+"A16___01_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 674:
							url = "https://www.dropbox.com/s/6hpu7l8tjon9jl9/"+"A16___02_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 675:
							url = "https://www.dropbox.com/s/4cuud287mhff3h1/"+"A16___03_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 676:
							url = "https://www.dropbox.com/s/wjicx73xewk2k3v/"+"A16___04_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 677:
							url = "https://www.dropbox.com/s/5pmmnm0dnk4x9i4/"+"A16___05_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 678:
							url = "https://www.dropbox.com/s/m187t091xxapwfx/"+"A16___06_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 679:
							url = "https://www.dropbox.com/s/5r9nnqq6j8xqb6z/"+"A16___07_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 680:
							url = "https://www.dropbox.com/s/pxg6xc5fxwnx9hw/"+"A16___08_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 681:
							url = "https://www.dropbox.com/s/zqry6nxthh1xlfv/"+"A16___09_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 682:
							url = "https://www.dropbox.com/s/g36vbh1iru6zonl/"+"A16___10_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 683:
							url = "https://www.dropbox.com/s/ol3hkddssagqima/"+"A16___11_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 684:
							url = "https://www.dropbox.com/s/uwx6utxphgqqsbs/"+"A16___12_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 685:
							url = "https://www.dropbox.com/s/nu5vs0yk86zlq5p/"+"A16___13_Nehemiah____ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 686 to 695 hold ten Esther entries, chapter number = index minus
						// 685; index 695 saves under a name with chapter 10.
						case 686:
							url = "https://www.dropbox.com/s/wuodcd7iylw09nu/"+"A17___01_Esther______ENGKJVO2DA.mp3?dl=1";
						break;
						case 687:
							url = "https://www.dropbox.com/s/vqzztqvn69q2fmn/"+"A17___02_Esther______ENGKJVO2DA.mp3?dl=1";
						break;
						case 688:
							url = "https://www.dropbox.com/s/y8u5g8d1tc03hi0/"+"A17___03_Esther______ENGKJVO2DA.mp3?dl=1";
						break;
						case 689:
							url = "https://www.dropbox.com/s/w57td24qbcv5un5/"+"A17___04_Esther______ENGKJVO2DA.mp3?dl=1";
						break;
						case 690:
							url = "https://www.dropbox.com/s/ud1iim15206uqir/"+"A17___05_Esther______ENGKJVO2DA.mp3?dl=1";
						break;
						case 691:
							url = "https://www.dropbox.com/s/9ti6iwwu2f009py/"+"A17___06_Esther______ENGKJVO2DA.mp3?dl=1";
						break;
						case 692:
							url = "https://www.dropbox.com/s/qon4efegu7xhwog/"+"A17___07_Esther______ENGKJVO2DA.mp3?dl=1";
						break;
						case 693:
							url = "https://www.dropbox.com/s/tdsubkkeh0qnxrq/"+"A17___08_Esther______ENGKJVO2DA.mp3?dl=1";
						break;
						case 694:
							url = "https://www.dropbox.com/s/i7lij5yltgus188/"+"A17___09_Esther______ENGKJVO2DA.mp3?dl=1";
						break;
						case 695:
							url = "https://www.dropbox.com/s/owczhuth9vtstwi/"+"A17___10_Esther______ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 696 to 737 hold 42 Job entries, chapter number = index minus
						// 695. The three-letter name is padded with many underscores, which split
						// removes; 696 files give 69600 / 1189 = 58 percent.
						case 696:
							url = "https://www.dropbox.com/s/xd1std91xbi0zuq/"+"A18___01_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 697:
							url = "https://www.dropbox.com/s/fmv41qft8o8paf2/"+"A18___02_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 698:
							url = "https://www.dropbox.com/s/6q2oq875ra36hbk/"+"A18___03_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 699:
							url = "https://www.dropbox.com/s/pw9yd26hl4ey9kl/"+"A18___04_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 700:
							url = "https://www.dropbox.com/s/96xvi3fwrnu80ph/"+"A18___05_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 701:
							url = "https://www.dropbox.com/s/8qevn5yvvfq1zmp/"+"A18___06_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 702:
							url = "https://www.dropbox.com/s/44crfxjeg7gs3oq/"+"A18___07_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 703:
							url = "https://www.dropbox.com/s/z70crmswn7mmfdn/"+"A18___08_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 704:
							url = "https://www.dropbox.com/s/pllenp4qbgtnzi5/"+"A18___09_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 705:
							url = "https://www.dropbox.com/s/1oo5tf9zeoxxwp2/"+"A18___10_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 706:
							url = "https://www.dropbox.com/s/ba27gfg2hsfdjn5/"+"A18___11_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 707:
							url = "https://www.dropbox.com/s/j9oyewjhbnnkwvz/"+"A18___12_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 708:
							url = "https://www.dropbox.com/s/mypw0alx0ymzaq8/"+"A18___13_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 709:
							url = "https://www.dropbox.com/s/jph2wjt9nb1lhgb/"+"A18___14_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 710:
							url = "https://www.dropbox.com/s/mmy2ym85n1osgvq/"+"A18___15_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 711:
							url = "https://www.dropbox.com/s/tmhyojcgs2m12ef/"+"A18___16_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 712:
							url = "https://www.dropbox.com/s/anhtovsq8u76frm/"+"A18___17_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 713:
							url = "https://www.dropbox.com/s/foarg4s5k4phye4/"+"A18___18_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 714:
							url = "https://www.dropbox.com/s/rrj76no1v38ptox/"+"A18___19_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 715:
							url = "https://www.dropbox.com/s/zkdzah0jyflbz1n/"+"A18___20_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 716:
							url = "https://www.dropbox.com/s/a6y0teucyv46z8h/"+"A18___21_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 717:
							url = "https://www.dropbox.com/s/p9reapyt36rshhx/"+"A18___22_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 718:
							url = "https://www.dropbox.com/s/ub19l8b9rtdenio/"+"A18___23_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 719:
							url = "https://www.dropbox.com/s/nzfhy1cxmucm1qd/"+"A18___24_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 720:
							url = "https://www.dropbox.com/s/8ro4vsjolry2xf4/"+"A18___25_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 721:
							url = "https://www.dropbox.com/s/ov7a3l5z5augnid/"+"A18___26_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 722:
							url = "https://www.dropbox.com/s/f1hwqtlvjmveycd/"+"A18___27_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 723:
							url = "https://www.dropbox.com/s/n0iz6ecd0fjv7yx/"+"A18___28_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 724:
							url = "https://www.dropbox.com/s/40eitllqdeqzzhf/"+"A18___29_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 725:
							url = "https://www.dropbox.com/s/lgark3y110bhekk/"+"A18___30_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 726:
							url = "https://www.dropbox.com/s/vow1vba100ytqnn/"+"A18___31_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 727:
							url = "https://www.dropbox.com/s/k87jck2ixw0ep2t/"+"A18___32_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 728:
							url = "https://www.dropbox.com/s/dc8adpajoswwrt0/"+"A18___33_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 729:
							url = "https://www.dropbox.com/s/nlfnefc94xvgm0t/"+"A18___34_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 730:
							url = "https://www.dropbox.com/s/89h6u6o4083zmpv/"+"A18___35_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 731:
							url = "https://www.dropbox.com/s/357kpmox00ixw6c/"+"A18___36_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 732:
							url = "https://www.dropbox.com/s/elf13577e8aodb1/"+"A18___37_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 733:
							url = "https://www.dropbox.com/s/lj204xdy6w791vr/"+"A18___38_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 734:
							url = "https://www.dropbox.com/s/ti2aw0mrvt2xqzi/"+"A18___39_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 735:
							url = "https://www.dropbox.com/s/8llon29naiw809c/"+"A18___40_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 736:
							url = "https://www.dropbox.com/s/n744u8ycb7axyxv/"+"A18___41_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						case 737:
							url = "https://www.dropbox.com/s/2zn9638sg68ufok/"+"A18___42_Job_________ENGKJVO2DA.mp3?dl=1";
						break;
						// Psalm names use two underscores and a three-digit number, for example
						// "A19__001_Psalms______". The first "___" in them is therefore the run
						// after "Psalms", so the substring in doInBackground is only underscores,
						// and split turns that into no pieces at all. With 738 files the summary
						// shows 73800 / 1189 = 62.
						case 738:
							url = "https://www.dropbox.com/s/irgc54b3oko5rra/"+"A19__001_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 739:
							url = "https://www.dropbox.com/s/fb8ke2vw3wmsnus/"+"A19__002_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 740:
							url = "https://www.dropbox.com/s/4f8oskzguksan8u/"+"A19__003_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 741:
							url = "https://www.dropbox.com/s/ch14epu0f9fn6z6/"+"A19__004_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 742:
							url = "https://www.dropbox.com/s/flmzujbdl738bdz/"+"A19__005_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 743:
							url = "https://www.dropbox.com/s/bvnes0228xp3iol/"+"A19__006_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 744:
							url = "https://www.dropbox.com/s/tu32jelh5k8c7er/"+"A19__007_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 745:
							url = "https://www.dropbox.com/s/ppacejvc2kq4yqj/"+"A19__008_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 746:
							url = "https://www.dropbox.com/s/wgzwit5lbkk4qxl/"+"A19__009_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 747:
							url = "https://www.dropbox.com/s/2oid6hmw0ph9kcg/"+"A19__010_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 748:
							url = "https://www.dropbox.com/s/9u45vg48rod31jz/"+"A19__011_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 749:
							url = "https://www.dropbox.com/s/1ihc6lvlynji3q9/"+"A19__012_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 750:
							url = "https://www.dropbox.com/s/vesekd39tl7fslt/"+"A19__013_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 751:
							url = "https://www.dropbox.com/s/2hoz2ktr8ryvw8h/"+"A19__014_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 752:
							url = "https://www.dropbox.com/s/7vv82ojfig0hna5/"+"A19__015_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 753:
							url = "https://www.dropbox.com/s/p86liplwu9u1h8l/"+"A19__016_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 754:
							url = "https://www.dropbox.com/s/yetxn2tldpy6hq5/"+"A19__017_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 755:
							url = "https://www.dropbox.com/s/nwv4q6ykj9b4gjy/"+"A19__018_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 756:
							url = "https://www.dropbox.com/s/tjk7ax2p62gdny3/"+"A19__019_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 757:
							url = "https://www.dropbox.com/s/seay638k03tt12p/"+"A19__020_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 758:
							url = "https://www.dropbox.com/s/zv9cyn8uesrhgzc/"+"A19__021_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 759:
							url = "https://www.dropbox.com/s/qlqqg363ttyvwr0/"+"A19__022_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 760:
							url = "https://www.dropbox.com/s/ebof8f5xf6qs6y7/"+"A19__023_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 761:
							url = "https://www.dropbox.com/s/edaho5dpde86yzw/"+"A19__024_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 762:
							url = "https://www.dropbox.com/s/1zaqctphsq1wcvd/"+"A19__025_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 763:
							url = "https://www.dropbox.com/s/lmdxujec6hg1d5f/"+"A19__026_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 764:
							url = "https://www.dropbox.com/s/07s0noprncgabg8/"+"A19__027_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 765:case 767:
							url = "https://www.dropbox.com/s/jibh1f4vxeldz7m/"+"A19__030_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 766:
							url = "https://www.dropbox.com/s/pq3c0pw2nx3rg01/"+"A19__029_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 768:
							url = "https://www.dropbox.com/s/uchr73n94atpfpj/"+"A19__031_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 769:
							url = "https://www.dropbox.com/s/eggd6yqr3k2sl41/"+"A19__032_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 770:
							url = "https://www.dropbox.com/s/55y1te5i94xjqpc/"+"A19__033_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 771:
							url = "https://www.dropbox.com/s/fsm42sds0b1eg6q/"+"A19__034_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 772:
							url = "https://www.dropbox.com/s/h5w49xuns6rp3uz/"+"A19__035_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 773:
							url = "https://www.dropbox.com/s/z0ocrbfvope3xnl/"+"A19__036_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 774:
							url = "https://www.dropbox.com/s/2928966mdbmwdiw/"+"A19__037_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 775:
							url = "https://www.dropbox.com/s/r0a17fdmidky5lp/"+"A19__038_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 776:
							url = "https://www.dropbox.com/s/4fks1pksndclatg/"+"A19__039_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 777:
							url = "https://www.dropbox.com/s/vz04unnnfep1eue/"+"A19__040_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 778:
							url = "https://www.dropbox.com/s/ocma3nj45ppa7up/"+"A19__041_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 779:
							url = "https://www.dropbox.com/s/6obsan0z4u1vh4n/"+"A19__042_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 780:
							url = "https://www.dropbox.com/s/sfiau4u1zz4tvi1/"+"A19__043_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 781:
							url = "https://www.dropbox.com/s/9li3v6pbckeq6bh/"+"A19__044_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 782:
							url = "https://www.dropbox.com/s/uhhsrcz9n7grn2h/"+"A19__045_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 783:
							url = "https://www.dropbox.com/s/koml8bi9vuxnm41/"+"A19__046_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 784:
							url = "https://www.dropbox.com/s/x0hs7qf05f17sj1/"+"A19__047_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 785:
							url = "https://www.dropbox.com/s/ve7h0j4jytyy47u/"+"A19__048_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 786:
							url = "https://www.dropbox.com/s/kmfh2h0m9316ogi/"+"A19__049_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 787:
							url = "https://www.dropbox.com/s/wsgf1aeycftfl46/"+"A19__050_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 788:
							url = "https://www.dropbox.com/s/7ee49xp1movy8o1/"+"A19__051_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 789:
							url = "https://www.dropbox.com/s/lngq0364erfaxdh/"+"A19__052_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 790:
							url = "https://www.dropbox.com/s/4ed7bzyo1p59qwv/"+"A19__053_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 791:
							url = "https://www.dropbox.com/s/4l2tt82gsa156k3/"+"A19__054_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 792:
							url = "https://www.dropbox.com/s/0yp06eb82jri0mm/"+"A19__055_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 793:
							url = "https://www.dropbox.com/s/plr0eqnam5gl9ue/"+"A19__056_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 794:
							url = "https://www.dropbox.com/s/p62pvrg7qu41hmq/"+"A19__057_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 795:
							url = "https://www.dropbox.com/s/j2ykyqn3rqu3c7w/"+"A19__058_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 796:
							url = "https://www.dropbox.com/s/19ydkccsurifnmn/"+"A19__059_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 797:
							url = "https://www.dropbox.com/s/p5xiwdgvu7uv7rz/"+"A19__060_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 798:
							url = "https://www.dropbox.com/s/vw2pmo7clw50uc5/"+"A19__061_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 799:
							url = "https://www.dropbox.com/s/xp2avsog3f2w437/"+"A19__062_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 800:
							url = "https://www.dropbox.com/s/hqc422v5i5tsfrn/"+"A19__063_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 801:
							url = "https://www.dropbox.com/s/sj7qfdch18bva8n/"+"A19__064_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 802:
							url = "https://www.dropbox.com/s/6g8qbf6mfwk0wzj/"+"A19__065_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 803:
							url = "https://www.dropbox.com/s/1dj57p10ka8ig7y/"+"A19__066_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 804:
							url = "https://www.dropbox.com/s/iqqfprfu7fak8jj/"+"A19__067_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 805:
							url = "https://www.dropbox.com/s/l5jakrbgrbf98uu/"+"A19__068_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 806:
							url = "https://www.dropbox.com/s/keev42z2vftofr3/"+"A19__069_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 807:
							url = "https://www.dropbox.com/s/he4jbpids15y4n8/"+"A19__070_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 808:
							url = "https://www.dropbox.com/s/876402lyxwv9ns9/"+"A19__071_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 809:
							url = "https://www.dropbox.com/s/i044kv5vxfivj5k/"+"A19__072_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 810:
							url = "https://www.dropbox.com/s/nhmapdpxucw4346/"+"A19__073_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 811:
							url = "https://www.dropbox.com/s/0li30hdi1qroxiv/"+"A19__074_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 812:
							url = "https://www.dropbox.com/s/wuzjn58y04wjimz/"+"A19__075_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 813:
							url = "https://www.dropbox.com/s/ofb7b37hhql2jmz/"+"A19__076_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 814:
							url = "https://www.dropbox.com/s/4zrhiv7fi6t3wl6/"+"A19__077_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 815:
							url = "https://www.dropbox.com/s/t927r9n9uadg52r/"+"A19__078_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 816:
							url = "https://www.dropbox.com/s/xqrfg0cq918whb4/"+"A19__079_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 817:
							url = "https://www.dropbox.com/s/pq090bdvnge5cso/"+"A19__080_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 818:
							url = "https://www.dropbox.com/s/w88zr7f847sodha/"+"A19__081_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 819:
							url = "https://www.dropbox.com/s/quif50054mh6pot/"+"A19__082_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 820:
							url = "https://www.dropbox.com/s/yvav7442vwt5eqw/"+"A19__083_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 821:
							url = "https://www.dropbox.com/s/ik5i3gxzf8bl7wp/"+"A19__084_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 822:
							url = "https://www.dropbox.com/s/by8z1ehfcx7qbv7/"+"A19__085_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 823:
							url = "https://www.dropbox.com/s/vcoeqbw6nqdfugn/"+"A19__086_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 824:
							url = "https://www.dropbox.com/s/pnh2ohbq0npco0q/"+"A19__087_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 825:
							url = "https://www.dropbox.com/s/f929pkabl5kwp4o/"+"A19__088_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 826:
							url = "https://www.dropbox.com/s/920mbrvi00yytl4/"+"A19__089_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 827:
							url = "https://www.dropbox.com/s/larlczz9gn8q285/"+"A19__090_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 828:
							url = "https://www.dropbox.com/s/2b98656ratvo04u/"+"A19__091_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 829:
							url = "https://www.dropbox.com/s/ph6hqxeowsxidik/"+"A19__092_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 830:
							url = "https://www.dropbox.com/s/6h2ugzvsidpngfq/"+"A19__093_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 831:
							url = "https://www.dropbox.com/s/ky1rk23fvber3qk/"+"A19__094_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 832:
							url = "https://www.dropbox.com/s/o0yxwo16j7i4ioh/"+"A19__095_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 833:
							url = "https://www.dropbox.com/s/hey7gmjw1lchpky/"+"A19__096_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 834:
							url = "https://www.dropbox.com/s/gsdnvxndblg0ok9/"+"A19__097_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 835:
							url = "https://www.dropbox.com/s/finy3lf0n1thl31/"+"A19__098_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 836:
							url = "https://www.dropbox.com/s/6eb8errewh19lku/"+"A19__099_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 837:
							url = "https://www.dropbox.com/s/kxyrc9wtfesb0y8/"+"A19__100_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 838:
							url = "https://www.dropbox.com/s/zvqu9inascvyilz/"+"A19__101_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 839:
							url = "https://www.dropbox.com/s/waiaumo76s7j9ap/"+"A19__102_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 840:
							url = "https://www.dropbox.com/s/8bivs48byv9clwi/"+"A19__103_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 841:
							url = "https://www.dropbox.com/s/aw9feoreqcur57o/"+"A19__104_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 842:
							url = "https://www.dropbox.com/s/r5sx42lgh47jnat/"+"A19__105_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 843:
							url = "https://www.dropbox.com/s/oaqq3rzavpx389l/"+"A19__106_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 844:
							url = "https://www.dropbox.com/s/bpt0d4c6gxjkqvh/"+"A19__107_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 845:
							url = "https://www.dropbox.com/s/n4hshc3jhwnepxg/"+"A19__108_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 846:
							url = "https://www.dropbox.com/s/ihw1qqh0i1nq7he/"+"A19__109_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 847:
							url = "https://www.dropbox.com/s/if8vnw8pq30n1v4/"+"A19__110_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 848:
							url = "https://www.dropbox.com/s/br5ylp3kto25nac/"+"A19__111_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 849:
							url = "https://www.dropbox.com/s/wbsqqznt7l54q6r/"+"A19__112_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 850:
							url = "https://www.dropbox.com/s/2cw31sd9wlb78ff/"+"A19__113_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 851:
							url = "https://www.dropbox.com/s/o56cgiqjt7m5zec/"+"A19__114_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 852:
							url = "https://www.dropbox.com/s/ni4udtv6t0mox18/"+"A19__115_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 853:
							url = "https://www.dropbox.com/s/r7wqrhbr6v7r39c/"+"A19__116_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 854:
							url = "https://www.dropbox.com/s/l7wgcjv1ipeibjx/"+"A19__117_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 855:
							url = "https://www.dropbox.com/s/4xxa89e7ffbd6rm/"+"A19__118_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 856:
							url = "https://www.dropbox.com/s/orjqcgdxsvi5bsw/"+"A19__119_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 857:
							url = "https://www.dropbox.com/s/06zlbygikv32k4g/"+"A19__120_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 858:
							url = "https://www.dropbox.com/s/mwdgd134mp373e7/"+"A19__121_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 859:
							url = "https://www.dropbox.com/s/5f6whd9mcmw6mo3/"+"A19__122_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 860:
							url = "https://www.dropbox.com/s/9m13q0ihh2pdofb/"+"A19__123_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 861:
							url = "https://www.dropbox.com/s/pkqd8vx7uhc3fgs/"+"A19__124_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 862:
							url = "https://www.dropbox.com/s/g51xe24zwbbvpkq/"+"A19__125_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 863:
							url = "https://www.dropbox.com/s/2dlf5k0297hdpfx/"+"A19__126_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 864:
							url = "https://www.dropbox.com/s/x0w1n86q1ha7awb/"+"A19__127_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 865:
							url = "https://www.dropbox.com/s/f20ynglh7see0ap/"+"A19__128_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 866:
							url = "https://www.dropbox.com/s/9rea8lkqa6yl936/"+"A19__129_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 867:
							url = "https://www.dropbox.com/s/bsyja8y27d21x38/"+"A19__130_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 868:
							url = "https://www.dropbox.com/s/dtw7uzebaglkj9j/"+"A19__131_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 869:
							url = "https://www.dropbox.com/s/1us5ovki3xuvoap/"+"A19__132_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 870:
							url = "https://www.dropbox.com/s/piwlnn8wr926lwt/"+"A19__133_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 871:
							url = "https://www.dropbox.com/s/icmeh82g4phel3i/"+"A19__134_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 872:
							url = "https://www.dropbox.com/s/qw4b0uvh0pfto6l/"+"A19__135_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 873:
							url = "https://www.dropbox.com/s/pyjtc4ioiiw6xba/"+"A19__136_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 874:
							url = "https://www.dropbox.com/s/etlksboktdipeho/"+"A19__137_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 875:
							url = "https://www.dropbox.com/s/ca7gxtngbwlqs7c/"+"A19__138_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 876:
							url = "https://www.dropbox.com/s/i6y4se4cy8m6lyu/"+"A19__139_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 877:
							url = "https://www.dropbox.com/s/0srzxyh8gkld5uo/"+"A19__140_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 878:
							url = "https://www.dropbox.com/s/dxq7ehpkn8oz9qc/"+"A19__141_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 879:
							url = "https://www.dropbox.com/s/8izqblef4ffmndx/"+"A19__142_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 880:
							url = "https://www.dropbox.com/s/p1eoh4803jc5vg0/"+"A19__143_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 881:
							url = "https://www.dropbox.com/s/fw3vbsvwucs26x3/"+"A19__144_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 882:
							url = "https://www.dropbox.com/s/imbux403twfnp2e/"+"A19__145_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 883:
							url = "https://www.dropbox.com/s/av26gj81bqhrkf1/"+"A19__146_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 884:
							url = "https://www.dropbox.com/s/apvid1foo2g19of/"+"A19__147_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 885:
							url = "https://www.dropbox.com/s/wzneqhqyhwvqc1a/"+"A19__148_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 886:
							url = "https://www.dropbox.com/s/pfa5326kf06tvqf/"+"A19__149_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						case 887:
							url = "https://www.dropbox.com/s/yb8h6e95u3b3zs1/"+"A19__150_Psalms______ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 888 to 918 hold 31 Proverbs entries, chapter number = index
						// minus 887. 888 files in the folder give 88800 / 1189 = 74 percent.
						case 888:
							url = "https://www.dropbox.com/s/89pmarkn8dlc0vm/"+"A20___01_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 889:
							url = "https://www.dropbox.com/s/cp0vvy42evjdz4q/"+"A20___02_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 890:
							url = "https://www.dropbox.com/s/swk4ubxrrs4aa0l/"+"A20___03_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 891:
							url = "https://www.dropbox.com/s/vgf8k0qiwn46mfc/"+"A20___04_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 892:
							url = "https://www.dropbox.com/s/amj2qhzc8gat3zt/"+"A20___05_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 893:
							url = "https://www.dropbox.com/s/qijw49zkh66id39/"+"A20___06_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 894:
							url = "https://www.dropbox.com/s/i7jui2zcz8xo3vx/"+"A20___07_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 895:
							url = "https://www.dropbox.com/s/ldq7di6meem5y7e/"+"A20___08_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 896:
							url = "https://www.dropbox.com/s/ios7bldromoult6/"+"A20___09_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 897:
							url = "https://www.dropbox.com/s/x4k9rk1mfebs0og/"+"A20___10_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 898:
							url = "https://www.dropbox.com/s/668ed90a2kpr0fv/"+"A20___11_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 899:
							url = "https://www.dropbox.com/s/6lnjydr0uci1hl7/"+"A20___12_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 900:
							url = "https://www.dropbox.com/s/os0ocm83wfq8p3t/"+"A20___13_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 901:
							url = "https://www.dropbox.com/s/pq08jsis9tts806/"+"A20___14_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 902:
							url = "https://www.dropbox.com/s/l7jsj831337uilm/"+"A20___15_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 903:
							url = "https://www.dropbox.com/s/tsb1hluugb1f652/"+"A20___16_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 904:
							url = "https://www.dropbox.com/s/trsis1ceujlephm/"+"A20___17_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 905:
							url = "https://www.dropbox.com/s/k2vh8a3wh2jeozj/"+"A20___18_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 906:
							url = "https://www.dropbox.com/s/um4mqitwj2p41rr/"+"A20___19_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 907:
							url = "https://www.dropbox.com/s/4zmfydnw0tgsbu6/"+"A20___20_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 908:
							url = "https://www.dropbox.com/s/sz7dsqx9mqgtjyt/"+"A20___21_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 909:
							url = "https://www.dropbox.com/s/t2gvvrsesl8kqqb/"+"A20___22_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 910:
							url = "https://www.dropbox.com/s/wpeu4bm3qpw3gxn/"+"A20___23_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 911:
							url = "https://www.dropbox.com/s/noffkbs7jnb1m3l/"+"A20___24_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 912:
							url = "https://www.dropbox.com/s/dl00exvori86wn1/"+"A20___25_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 913:
							url = "https://www.dropbox.com/s/kmd4212p7642of4/"+"A20___26_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 914:
							url = "https://www.dropbox.com/s/54j9vhaj79e38uu/"+"A20___27_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 915:
							url = "https://www.dropbox.com/s/e6li666g098yqnr/"+"A20___28_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 916:
							url = "https://www.dropbox.com/s/tbhkjssm3dwpij5/"+"A20___29_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 917:
							url = "https://www.dropbox.com/s/mj5o8315lwjixpf/"+"A20___30_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						case 918:
							url = "https://www.dropbox.com/s/oja6ax7kv60zjsa/"+"A20___31_Proverbs____ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 919 to 930 hold 12 Ecclesiastes entries, chapter number = index
						// minus 918. Like 1Corinthians, the name runs into ENGK with no padding,
						// so the substring is "01_Ecclesiastes".
						case 919:
							url = "https://www.dropbox.com/s/ft6dzotbdzyf4h2/"+"A21___01_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						case 920:
							url = "https://www.dropbox.com/s/whoowsx99vckpgo/"+"A21___02_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						case 921:
							url = "https://www.dropbox.com/s/ldpiwpwsb6rjm27/"+"A21___03_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						case 922:
							url = "https://www.dropbox.com/s/is5p5wzl8kaxufn/"+"A21___04_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						case 923:
							url = "https://www.dropbox.com/s/kwi03mltw7ras1i/"+"A21___05_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						case 924:
							url = "https://www.dropbox.com/s/uwa8k7g2fld4x2y/"+"A21___06_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						case 925:
							url = "https://www.dropbox.com/s/5begt2j8ivvewvv/"+"A21___07_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						case 926:
							url = "https://www.dropbox.com/s/8shk4bz4zhq9a6o/"+"A21___08_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						case 927:
							url = "https://www.dropbox.com/s/mkacehawcv2ew5n/"+"A21___09_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						case 928:
							url = "https://www.dropbox.com/s/a10cqejgcw2h4oy/"+"A21___10_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						case 929:
							url = "https://www.dropbox.com/s/0pydorj9hhdgib1/"+"A21___11_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						case 930:
							url = "https://www.dropbox.com/s/jzwbl8ypg2vsq4q/"+"A21___12_EcclesiastesENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 931 to 938 hold eight entries named "SongofSongs", chapter
						// number = index minus 930. The substring "01_SongofSongs_" splits into
						// "01" and "SongofSongs"; the words stay joined because the name itself
						// has no underscores between them.
						case 931:
							url = "https://www.dropbox.com/s/ct9n02lsa6u3j8i/"+"A22___01_SongofSongs_ENGKJVO2DA.mp3?dl=1";
						break;
						case 932:
							url = "https://www.dropbox.com/s/egru5qihqa9rgzh/"+"A22___02_SongofSongs_ENGKJVO2DA.mp3?dl=1";
						break;
						case 933:
							url = "https://www.dropbox.com/s/wvawigtcgglws6a/"+"A22___03_SongofSongs_ENGKJVO2DA.mp3?dl=1";
						break;
						case 934:
							url = "https://www.dropbox.com/s/kojprb3pgmvlauv/"+"A22___04_SongofSongs_ENGKJVO2DA.mp3?dl=1";
						break;
						case 935:
							url = "https://www.dropbox.com/s/3segxe9spjn2k14/"+"A22___05_SongofSongs_ENGKJVO2DA.mp3?dl=1";
						break;
						case 936:
							url = "https://www.dropbox.com/s/nctqydegbcf9nbw/"+"A22___06_SongofSongs_ENGKJVO2DA.mp3?dl=1";
						break;
						case 937:
							url = "https://www.dropbox.com/s/hohu8qo8ha97tjq/"+"A22___07_SongofSongs_ENGKJVO2DA.mp3?dl=1";
						break;
						case 938:
							url = "https://www.dropbox.com/s/n7mea9b6v0tlla5/"+"A22___08_SongofSongs_ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 939 to 1004 hold the 66 Isaiah entries, chapter number = index
						// minus 938. 939 files give 93900 / 1189 = 78 percent, and the dialog
						// starts this range at "940 of 1,189".
						case 939:
							url = "https://www.dropbox.com/s/8aiazpv07bjmze3/"+"A23___01_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 940:
							url = "https://www.dropbox.com/s/kr0dz8he7dh6xdu/"+"A23___02_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 941:
							url = "https://www.dropbox.com/s/lgss4oxro5dir1p/"+"A23___03_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 942:
							url = "https://www.dropbox.com/s/0fukslxmz4jroal/"+"A23___04_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 943:
							url = "https://www.dropbox.com/s/2lrmwo6r2iex39s/"+"A23___05_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 944:
							url = "https://www.dropbox.com/s/3g4tuoqhoua0pvi/"+"A23___06_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 945:
							url = "https://www.dropbox.com/s/3ole62xcaresisl/"+"A23___07_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 946:
							url = "https://www.dropbox.com/s/d0ow8imq2stg107/"+"A23___08_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 947:
							url = "https://www.dropbox.com/s/63rr5o0m81j0dnm/"+"A23___09_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 948:
							url = "https://www.dropbox.com/s/k06waggub633fgx/"+"A23___10_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 949:
							url = "https://www.dropbox.com/s/325h7sxmw4c3gsp/"+"A23___11_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 950:
							url = "https://www.dropbox.com/s/nwlwz3xwpv4myin/"+"A23___12_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 951:
							url = "https://www.dropbox.com/s/zrjbgeug278nob2/"+"A23___13_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 952:
							url = "https://www.dropbox.com/s/284eskyex5odn91/"+"A23___14_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 953:
							url = "https://www.dropbox.com/s/h8k5ifvbw06gwwu/"+"A23___15_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 954:
							url = "https://www.dropbox.com/s/eeu7q0xqyxpat6e/"+"A23___16_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 955:
							url = "https://www.dropbox.com/s/5yokgeamdfptw1x/"+"A23___17_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 956:
							url = "https://www.dropbox.com/s/ioz5anitnd3i3aj/"+"A23___18_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 957:
							url = "https://www.dropbox.com/s/vzroawdlg9mg8ij/"+"A23___19_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 958:
							url = "https://www.dropbox.com/s/x6frqol683p3g1y/"+"A23___20_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 959:
							url = "https://www.dropbox.com/s/p9jea0qkq7igb8l/"+"A23___21_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 960:
							url = "https://www.dropbox.com/s/8isk7rdmkip4ky3/"+"A23___22_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 961:
							url = "https://www.dropbox.com/s/9qhxc1roxtagcob/"+"A23___23_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 962:
							url = "https://www.dropbox.com/s/htx9umjq325oir6/"+"A23___24_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 963:
							url = "https://www.dropbox.com/s/6xjgusbk3cddhj3/"+"A23___25_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 964:
							url = "https://www.dropbox.com/s/j30c4695asbpsj5/"+"A23___26_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 965:
							url = "https://www.dropbox.com/s/pmp072mt88tj971/"+"A23___27_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 966:
							url = "https://www.dropbox.com/s/xr0zusd8el4pf3u/"+"A23___28_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 967:
							url = "https://www.dropbox.com/s/3q64txqp9huxrfr/"+"A23___29_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 968:
							url = "https://www.dropbox.com/s/5iiu8q0tzkzlt4x/"+"A23___30_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 969:
							url = "https://www.dropbox.com/s/im1qssw5ptcue18/"+"A23___31_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 970:
							url = "https://www.dropbox.com/s/3nbjbyeivnrlod0/"+"A23___32_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 971:
							url = "https://www.dropbox.com/s/k205859gt8xltxu/"+"A23___33_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 972:
							url = "https://www.dropbox.com/s/s8opgp6skntt82t/"+"A23___34_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 973:
							url = "https://www.dropbox.com/s/ts9do77stp3h4qs/"+"A23___35_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 974:
							url = "https://www.dropbox.com/s/qevyt6gr6effgr5/"+"A23___36_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 975:
							url = "https://www.dropbox.com/s/taor7m6h74l7fcd/"+"A23___37_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 976:
							url = "https://www.dropbox.com/s/8om0q42tskkpl9g/"+"A23___38_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 977:
							url = "https://www.dropbox.com/s/886ocx6bc5ee9ln/"+"A23___39_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 978:
							url = "https://www.dropbox.com/s/in2tm0fwhlkr4hn/"+"A23___40_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 979:
							url = "https://www.dropbox.com/s/xxz3ktv1bpn1q09/"+"A23___41_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 980:
							url = "https://www.dropbox.com/s/rs1pex0xatm7u12/"+"A23___42_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 981:
							url = "https://www.dropbox.com/s/3l2mfn09mq9yqfo/"+"A23___43_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 982:
							url = "https://www.dropbox.com/s/hwj4ch70946udsw/"+"A23___44_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 983:
							url = "https://www.dropbox.com/s/1c19ii8s7nz7iqp/"+"A23___45_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 984:
							url = "https://www.dropbox.com/s/i3p2dm6gcyeyfu8/"+"A23___46_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 985:
							url = "https://www.dropbox.com/s/pleih4tpuvxixbt/"+"A23___47_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 986:
							url = "https://www.dropbox.com/s/ttokvcv78jfa8xi/"+"A23___48_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 987:
							url = "https://www.dropbox.com/s/avfcrzs3q7rqgly/"+"A23___49_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 988:
							url = "https://www.dropbox.com/s/dmgr9o9v73ogypu/"+"A23___50_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 989:
							url = "https://www.dropbox.com/s/1rrh6ucqbppyruz/"+"A23___51_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 990:
							url = "https://www.dropbox.com/s/nc9q4ik4onlmer4/"+"A23___52_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 991:
							url = "https://www.dropbox.com/s/n355d32jm256cs1/"+"A23___53_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 992:
							url = "https://www.dropbox.com/s/2ue7ctrss265iz9/"+"A23___54_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 993:
							url = "https://www.dropbox.com/s/6c0x82c5jci46ek/"+"A23___55_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 994:
							url = "https://www.dropbox.com/s/5jvya0zxhdaxd3s/"+"A23___56_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 995:
							url = "https://www.dropbox.com/s/xbcixve0067bvh1/"+"A23___57_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 996:
							url = "https://www.dropbox.com/s/4hrlg6mbuu9a3yk/"+"A23___58_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 997:
							url = "https://www.dropbox.com/s/lswwdey8x8ampwg/"+"A23___59_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 998:
							url = "https://www.dropbox.com/s/u1pky5wbe6t98es/"+"A23___60_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 999:
							url = "https://www.dropbox.com/s/oel6qnsqpfpocpo/"+"A23___61_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1000:
							url = "https://www.dropbox.com/s/s94z3iv0mospajz/"+"A23___62_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1001:
							url = "https://www.dropbox.com/s/7bf6mohqydbiwdy/"+"A23___63_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1002:
							url = "https://www.dropbox.com/s/9ya6osdwulbvagi/"+"A23___64_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1003:
							url = "https://www.dropbox.com/s/z1kxcduqampz8fv/"+"A23___65_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1004:
							url = "https://www.dropbox.com/s/mjr5u0vq1wrlpqu/"+"A23___66_Isaiah______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1005:
							url = "https://www.dropbox.com/s/ddkaeo9mvbr41vz/"+"A24___01_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1006:
							url = "https://www.dropbox.com/s/jp5pqv58cpumnla/"+"A24___02_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1007:
							url = "https://www.dropbox.com/s/x341ecu44maffmh/"+"A24___03_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1008:
							url = "https://www.dropbox.com/s/19gda4s1a56vao5/"+"A24___04_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1009:
							url = "https://www.dropbox.com/s/x7b6i9mwndrud8p/"+"A24___05_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1010:
							url = "https://www.dropbox.com/s/nskowivh2fmxqg8/"+"A24___06_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1011:
							url = "https://www.dropbox.com/s/7gwjzddqfo5od2m/"+"A24___07_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1012:
							url = "https://www.dropbox.com/s/gr5n81kvn4qqpsd/"+"A24___08_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1013:
							url = "https://www.dropbox.com/s/v0oiclmv25cfgwf/"+"A24___09_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1014:
							url = "https://www.dropbox.com/s/pqnsdmb1jmji3c3/"+"A24___10_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1015:
							url = "https://www.dropbox.com/s/s7c28310ylg6ppm/"+"A24___11_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1016:
							url = "https://www.dropbox.com/s/a06jkmfs9bq04cp/"+"A24___12_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1017:
							url = "https://www.dropbox.com/s/zgaj370cx2vffax/"+"A24___13_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1018:
							url = "https://www.dropbox.com/s/l8l2h8j4tdtebky/"+"A24___14_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1019:
							url = "https://www.dropbox.com/s/eyzyslc1hwpzofe/"+"A24___15_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1020:
							url = "https://www.dropbox.com/s/h4d0cjtmkv5uclh/"+"A24___16_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1021:
							url = "https://www.dropbox.com/s/rlcwjmvifwnoijs/"+"A24___17_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1022:
							url = "https://www.dropbox.com/s/1seuzkwvpwu7cri/"+"A24___18_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1023:
							url = "https://www.dropbox.com/s/r3q18xpobd38rxq/"+"A24___19_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1024:
							url = "https://www.dropbox.com/s/sdk6xhbx1mfoqcw/"+"A24___20_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1025:case 1027:
							url = "https://www.dropbox.com/s/fqka8pg98fh1h5o/"+"A24___23_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1026:
							url = "https://www.dropbox.com/s/y173tmoz5sbh382/"+"A24___22_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1028:
							url = "https://www.dropbox.com/s/l5dt3kw69j79y3a/"+"A24___24_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1029:
							url = "https://www.dropbox.com/s/meq2j59em01cjtv/"+"A24___25_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1030:
							url = "https://www.dropbox.com/s/nsbgble64lecevd/"+"A24___26_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1031:
							url = "https://www.dropbox.com/s/v8v4ort2u14xlj0/"+"A24___27_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1032:
							url = "https://www.dropbox.com/s/4go2pe9zc3ei81m/"+"A24___28_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1033:
							url = "https://www.dropbox.com/s/dalh2jkpdl94qyd/"+"A24___29_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1034:
							url = "https://www.dropbox.com/s/811isn5akgip92t/"+"A24___30_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1035:
							url = "https://www.dropbox.com/s/7jqs10dlr3wt8ki/"+"A24___31_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1036:
							url = "https://www.dropbox.com/s/itlk9ukmjaf7p6e/"+"A24___32_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1037:
							url = "https://www.dropbox.com/s/4t0qebf3v9npeyh/"+"A24___33_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1038:
							url = "https://www.dropbox.com/s/n5mk1p1noe1cxfl/"+"A24___34_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1039:
							url = "https://www.dropbox.com/s/9lu1xjlp0yq7nf9/"+"A24___35_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1040:
							url = "https://www.dropbox.com/s/1y40g7h5s932rmn/"+"A24___36_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1041:
							url = "https://www.dropbox.com/s/9xpvj74geebcm8i/"+"A24___37_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1042:
							url = "https://www.dropbox.com/s/5xapzzix1k41po2/"+"A24___38_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1043:
							url = "https://www.dropbox.com/s/q7em62b40wyqms6/"+"A24___39_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1044:
							url = "https://www.dropbox.com/s/8cft52bw3cqv113/"+"A24___40_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1045:
							url = "https://www.dropbox.com/s/fqyn09utkrcj1gs/"+"A24___41_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1046:
							url = "https://www.dropbox.com/s/537xshhnpzlqxez/"+"A24___43_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1047:
							url = "https://www.dropbox.com/s/537xshhnpzlqxez/"+"A24___43_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1048:
							url = "https://www.dropbox.com/s/uj70jv9eaqaejfy/"+"A24___44_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1049:
							url = "https://www.dropbox.com/s/spla2dyo60x1qvg/"+"A24___45_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1050:
							url = "https://www.dropbox.com/s/zcwpljhasi4n3co/"+"A24___46_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1051:
							url = "https://www.dropbox.com/s/uh7irmo2wm26m3w/"+"A24___47_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1052:
							url = "https://www.dropbox.com/s/c4fk6dc4p0fmqyl/"+"A24___48_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1053:
							url = "https://www.dropbox.com/s/7x84xsta8l16a44/"+"A24___49_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1054:
							url = "https://www.dropbox.com/s/ad8mws20qrhmxq3/"+"A24___50_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1055:
							url = "https://www.dropbox.com/s/setdsov5idpe4ma/"+"A24___51_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1056:
							url = "https://www.dropbox.com/s/cf2m31ldkhn0me6/"+"A24___52_Jeremiah____ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 1057 to 1061 hold five Lamentations entries, chapter number =
						// index minus 1056. The name runs into ENGK with no padding, giving the
						// substring "01_Lamentations".
						case 1057:
							url = "https://www.dropbox.com/s/yv40jvisvtk0ttx/"+"A25___01_LamentationsENGKJVO2DA.mp3?dl=1";
						break;
						case 1058:
							url = "https://www.dropbox.com/s/b6bu246rfupl2qp/"+"A25___02_LamentationsENGKJVO2DA.mp3?dl=1";
						break;
						case 1059:
							url = "https://www.dropbox.com/s/8amtghjn4vjdas4/"+"A25___03_LamentationsENGKJVO2DA.mp3?dl=1";
						break;
						case 1060:
							url = "https://www.dropbox.com/s/87ntgpjmuhj3iyi/"+"A25___04_LamentationsENGKJVO2DA.mp3?dl=1";
						break;
						case 1061:
							url = "https://www.dropbox.com/s/n8t7caciigw48tx/"+"A25___05_LamentationsENGKJVO2DA.mp3?dl=1";
						break;
						case 1062:
							url = "https://www.dropbox.com/s/b95t0g69ujiv8wz/"+"A26___01_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1063:
							url = "https://www.dropbox.com/s/6crs1vbfozn2dnx/"+"A26___02_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1064:
							url = "https://www.dropbox.com/s/rjfuelf6p5exsgj/"+"A26___03_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1065:
							url = "https://www.dropbox.com/s/raglghx2eutjerk/"+"A26___04_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1066:
							url = "https://www.dropbox.com/s/kbf57nk9hq5n2yc/"+"A26___05_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1067:
							url = "https://www.dropbox.com/s/wy1vwdalqk5whns/"+"A26___06_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1068:
							url = "https://www.dropbox.com/s/kaqxgtvvhzej2ik/"+"A26___07_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1069:
							url = "https://www.dropbox.com/s/7v5dau813qmiohn/"+"A26___08_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1070:
							url = "https://www.dropbox.com/s/h72s5iyufw1jpst/"+"A26___09_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1071:
							url = "https://www.dropbox.com/s/brdw8snrpsrlrq2/"+"A26___10_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1072:
							url = "https://www.dropbox.com/s/usxznic2f0eadqc/"+"A26___11_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1073:
							url = "https://www.dropbox.com/s/kfe5kdq9fcddyvd/"+"A26___12_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1074:
							url = "https://www.dropbox.com/s/srcvjpqv30cefn8/"+"A26___13_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1075:
							url = "https://www.dropbox.com/s/bj13f7n9hbsb605/"+"A26___14_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1076:
							url = "https://www.dropbox.com/s/64avu1927ldjxvz/"+"A26___15_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1077:
							url = "https://www.dropbox.com/s/lbgyj19rgu771f1/"+"A26___16_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1078:
							url = "https://www.dropbox.com/s/bc6eu41eebh2jja/"+"A26___17_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1079:
							url = "https://www.dropbox.com/s/8m448e7rf0fvjm7/"+"A26___18_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1080:
							url = "https://www.dropbox.com/s/tmw4t8af6wv3iod/"+"A26___19_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1081:
							url = "https://www.dropbox.com/s/tmw4t8af6wv3iod/"+"A26___19_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1082:
							url = "https://www.dropbox.com/s/m9dowu9spf6b6j0/"+"A26___21_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1083:
							url = "https://www.dropbox.com/s/fjjjnqjugqtcdxj/"+"A26___22_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1084:
							url = "https://www.dropbox.com/s/t1md8sqmbjb7qkh/"+"A26___23_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1085:
							url = "https://www.dropbox.com/s/af9bquzz5khcy33/"+"A26___24_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1086:
							url = "https://www.dropbox.com/s/fwowefr5h8q3eqm/"+"A26___25_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1087:
							url = "https://www.dropbox.com/s/8f3eh207k0wdjli/"+"A26___26_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1088:
							url = "https://www.dropbox.com/s/06nq3tjjep46byd/"+"A26___27_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1089:
							url = "https://www.dropbox.com/s/m6zmc40folx7ibc/"+"A26___28_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1090:
							url = "https://www.dropbox.com/s/jhglvar4n6jdc04/"+"A26___29_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1091:
							url = "https://www.dropbox.com/s/y13i6r4v7va3np8/"+"A26___30_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1092:
							url = "https://www.dropbox.com/s/k72jce5yyqv70ef/"+"A26___31_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1093:
							url = "https://www.dropbox.com/s/lwet4gwdamuwltn/"+"A26___32_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1094:
							url = "https://www.dropbox.com/s/sacaz5q3rdou99o/"+"A26___33_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1095:
							url = "https://www.dropbox.com/s/ddco3jhxh8d3lu9/"+"A26___34_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1096:
							url = "https://www.dropbox.com/s/7h4aghnq0ob2h64/"+"A26___35_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1097:
							url = "https://www.dropbox.com/s/74cs4i6mas1py6x/"+"A26___36_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1098:
							url = "https://www.dropbox.com/s/yzm00tj1d0p2fu3/"+"A26___37_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1099:
							url = "https://www.dropbox.com/s/b27kpj88ewvesjc/"+"A26___38_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1100:
							url = "https://www.dropbox.com/s/cbcuf064lm5ytx4/"+"A26___39_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1101:
							url = "https://www.dropbox.com/s/hzg117lufu6c3cm/"+"A26___40_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1102:
							url = "https://www.dropbox.com/s/zfsfrwp040lb25y/"+"A26___41_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1103:
							url = "https://www.dropbox.com/s/kqc1gwo2l1y6k8m/"+"A26___42_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1104:
							url = "https://www.dropbox.com/s/dgi3wnmpz64g0x3/"+"A26___43_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1105:
							url = "https://www.dropbox.com/s/5ekgu2yza3t8xzv/"+"A26___44_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1106:
							url = "https://www.dropbox.com/s/h3ul58mue0lcofr/"+"A26___45_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1107:
							url = "https://www.dropbox.com/s/hbn171216667b1x/"+"A26___46_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1108:
							url = "https://www.dropbox.com/s/es5485w81dsfka7/"+"A26___47_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1109:
							url = "https://www.dropbox.com/s/ux1h1gjmw4zn6kg/"+"A26___48_Ezekiel_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1110:
							url = "https://www.dropbox.com/s/3s3ceqiudkrkfde/"+"A27___01_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1111:
							url = "https://www.dropbox.com/s/rlp5q4lpx1r3m9r/"+"A27___02_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1112:
							url = "https://www.dropbox.com/s/735xi74m7iejtgm/"+"A27___03_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1113:
							url = "https://www.dropbox.com/s/q2qiflcyy17zvqz/"+"A27___04_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1114:
							url = "https://www.dropbox.com/s/jsnnrjkan79ehea/"+"A27___05_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1115:
							url = "https://www.dropbox.com/s/1qe7hr7t6aeuup3/"+"A27___06_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1116:
							url = "https://www.dropbox.com/s/myjo91b4yfo97ou/"+"A27___07_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1117:
							url = "https://www.dropbox.com/s/tyfvo3j8dphjxpr/"+"A27___08_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1118:
							url = "https://www.dropbox.com/s/s2upoduwuinto8l/"+"A27___09_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1119:
							url = "https://www.dropbox.com/s/sovhv8ohzu44afj/"+"A27___10_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1120:
							url = "https://www.dropbox.com/s/sovhv8ohzu44afj/"+"A27___10_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1121:
							url = "https://www.dropbox.com/s/zgc0grci79mok15/"+"A27___12_Daniel______ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 1122 to 1135 hold 14 Hosea entries, chapter number = index minus
						// 1121. With 1,122 files in the folder progressPercent gives 112200 / 1189
						// = 94.
						case 1122:
							url = "https://www.dropbox.com/s/yxvek0q6zuh21mv/"+"A28___01_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1123:
							url = "https://www.dropbox.com/s/lwvooco3tyx12i7/"+"A28___02_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1124:
							url = "https://www.dropbox.com/s/yw1gvokwo8ti5uh/"+"A28___03_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1125:
							url = "https://www.dropbox.com/s/nocft0b1tbqir1i/"+"A28___04_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1126:
							url = "https://www.dropbox.com/s/ty4hinh197bm30p/"+"A28___05_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1127:
							url = "https://www.dropbox.com/s/r5krj96tmsv7w03/"+"A28___06_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1128:
							url = "https://www.dropbox.com/s/d0mm0kyg5bzrwho/"+"A28___07_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1129:
							url = "https://www.dropbox.com/s/2ei664fpn6kfxcj/"+"A28___08_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1130:
							url = "https://www.dropbox.com/s/ik9rp97123bxgx6/"+"A28___09_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1131:
							url = "https://www.dropbox.com/s/woeux47s7bvcbth/"+"A28___10_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1132:
							url = "https://www.dropbox.com/s/reymqgyajhe5051/"+"A28___11_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1133:
							url = "https://www.dropbox.com/s/djqvv21zu1x396s/"+"A28___12_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1134:
							url = "https://www.dropbox.com/s/l30yhrwjmvmkb2d/"+"A28___13_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1135:
							url = "https://www.dropbox.com/s/c88k2cjunl4sd41/"+"A28___14_Hosea_______ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 1136 to 1138 hold three Joel entries, chapter number = index
						// minus 1135.
						case 1136:
							url = "https://www.dropbox.com/s/yuie0x4nwfc4mfp/"+"A29___01_Joel________ENGKJVO2DA.mp3?dl=1";
						break;
						case 1137:
							url = "https://www.dropbox.com/s/33xkl3xx07oh7ei/"+"A29___02_Joel________ENGKJVO2DA.mp3?dl=1";
						break;
						case 1138:
							url = "https://www.dropbox.com/s/r5yo3cje9ddbz90/"+"A29___03_Joel________ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 1139 to 1147 hold nine Amos entries, chapter number = index
						// minus 1138; the dialog counts "1140 of 1,189" at the first.
						case 1139:
							url = "https://www.dropbox.com/s/l9m5nn29zbx6j0x/"+"A30___01_Amos________ENGKJVO2DA.mp3?dl=1";
						break;
						case 1140:
							url = "https://www.dropbox.com/s/hwej40hc30zivyb/"+"A30___02_Amos________ENGKJVO2DA.mp3?dl=1";
						break;
						case 1141:
							url = "https://www.dropbox.com/s/y24m9haul99leky/"+"A30___03_Amos________ENGKJVO2DA.mp3?dl=1";
						break;
						case 1142:
							url = "https://www.dropbox.com/s/k0brkl7i6mivhlp/"+"A30___04_Amos________ENGKJVO2DA.mp3?dl=1";
						break;
						case 1143:
							url = "https://www.dropbox.com/s/u3oam298orz19o7/"+"A30___05_Amos________ENGKJVO2DA.mp3?dl=1";
						break;
						case 1144:
							url = "https://www.dropbox.com/s/q8nwv1juvq86weq/"+"A30___06_Amos________ENGKJVO2DA.mp3?dl=1";
						break;
						case 1145:
							url = "https://www.dropbox.com/s/8i5tgiuuvc5nj7u/"+"A30___07_Amos________ENGKJVO2DA.mp3?dl=1";
						break;
						case 1146:
							url = "https://www.dropbox.com/s/c0fiu3vw7xa764p/"+"A30___08_Amos________ENGKJVO2DA.mp3?dl=1";
						break;
						case 1147:
							url = "https://www.dropbox.com/s/uujyfca5mc8cgqq/"+"A30___09_Amos________ENGKJVO2DA.mp3?dl=1";
						break;
						// Index 1148 is the single Obadiah entry, chapter 01 in its name.
						case 1148:
							url = "https://www.dropbox.com/s/uykcg2ahytanv33/"+"A31___01_Obadiah_____ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 1149 to 1152 hold four Jonah entries, chapter number = index
						// minus 1148.
						case 1149:
							url = "https://www.dropbox.com/s/hqkpewchjjhbmkz/"+"A32___01_Jonah_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1150:
							url = "https://www.dropbox.com/s/2qke1ym7m47uvin/"+"A32___02_Jonah_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1151:
							url = "https://www.dropbox.com/s/68m0kucldmtp95h/"+"A32___03_Jonah_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1152:
							url = "https://www.dropbox.com/s/0vq2177ao7myk4p/"+"A32___04_Jonah_______ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 1153 to 1159 hold seven Micah entries, chapter number = index
						// minus 1152.
						case 1153:
							url = "https://www.dropbox.com/s/qhvub7ydyqon9kr/"+"A33___01_Micah_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1154:
							url = "https://www.dropbox.com/s/14olmi9yls33v00/"+"A33___02_Micah_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1155:
							url = "https://www.dropbox.com/s/z7jx3gv4v0ldc6n/"+"A33___03_Micah_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1156:
							url = "https://www.dropbox.com/s/uom26iiycyi8t5s/"+"A33___04_Micah_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1157:
							url = "https://www.dropbox.com/s/fbu6bxsmwlmgvdi/"+"A33___05_Micah_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1158:
							url = "https://www.dropbox.com/s/311bf631mo9ehou/"+"A33___06_Micah_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1159:
							url = "https://www.dropbox.com/s/yqkfqbeh9igz7ft/"+"A33___07_Micah_______ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 1160 to 1162 hold three Nahum entries, chapter number = index
						// minus 1159.
						case 1160:
							url = "https://www.dropbox.com/s/tuclqq8olttaxdm/"+"A34___01_Nahum_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1161:
							url = "https://www.dropbox.com/s/zvo1sdd38i7yggd/"+"A34___02_Nahum_______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1162:
							url = "https://www.dropbox.com/s/il9z65o1a3c1vm8/"+"A34___03_Nahum_______ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 1163 to 1165 hold three Habakkuk entries, chapter number = index
						// minus 1162.
						case 1163:
							url = "https://www.dropbox.com/s/0sw40h2jxks55d5/"+"A35___01_Habakkuk____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1164:
							url = "https://www.dropbox.com/s/e5g624hprk4sf13/"+"A35___02_Habakkuk____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1165:
							url = "https://www.dropbox.com/s/893d5enysytd6jt/"+"A35___03_Habakkuk____ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 1166 to 1168 hold three Zephaniah entries, chapter number =
						// index minus 1165.
						case 1166:
							url = "https://www.dropbox.com/s/v0h8t9y5fzfvi94/"+"A36___01_Zephaniah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1167:
							url = "https://www.dropbox.com/s/0tdalp1z5xh4ixi/"+"A36___02_Zephaniah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1168:
							url = "https://www.dropbox.com/s/4o7mfeobd6senza/"+"A36___03_Zephaniah___ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 1169 and 1170 hold the two Haggai entries, chapter number =
						// index minus 1168.
						case 1169:
							url = "https://www.dropbox.com/s/16d7fp4vy59l3bd/"+"A37___01_Haggai______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1170:
							url = "https://www.dropbox.com/s/u2jyu6d4qwgitq4/"+"A37___02_Haggai______ENGKJVO2DA.mp3?dl=1";
						break;
						case 1171:
							url = "https://www.dropbox.com/s/1ddd26saawv5vuo/"+"A38___01_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1172:
							url = "https://www.dropbox.com/s/38rv4v0k5siuxu5/"+"A38___02_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1173:
							url = "https://www.dropbox.com/s/50845uyouqjpdg4/"+"A38___03_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1174:
							url = "https://www.dropbox.com/s/1zgl3kim8rbux92/"+"A38___04_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1175:
							url = "https://www.dropbox.com/s/y0kqs3ja3tuxwhj/"+"A38___05_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1176:
							url = "https://www.dropbox.com/s/aqf7flrixgejovw/"+"A38___06_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1177:
							url = "https://www.dropbox.com/s/ida03abqyvkdiig/"+"A38___07_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1178:
							url = "https://www.dropbox.com/s/c9s7d3e8sxuj7t7/"+"A38___08_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1179:
							url = "https://www.dropbox.com/s/y6lygbr8u3mhw5v/"+"A38___09_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1180:
							url = "https://www.dropbox.com/s/ce8jet3ixirr0bg/"+"A38___10_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1181:
							url = "https://www.dropbox.com/s/tn6npdq44dwx9zs/"+"A38___11_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1182:
							url = "https://www.dropbox.com/s/9ryebe00b7q7own/"+"A38___12_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1183:
							url = "https://www.dropbox.com/s/nt0ulbnwqg3f20s/"+"A38___13_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						case 1184:
							url = "https://www.dropbox.com/s/nt0ulbnwqg3f20s/"+"A38___13_Zechariah___ENGKJVO2DA.mp3?dl=1";
						break;
						// Indices 1185 to 1188 hold four Malachi entries, chapter number = index
						// minus 1184. With 1,185 files in the folder progressPercent gives 118500
						// / 1189 = 99; 100 needs all 1,189.
						case 1185:
							url = "https://www.dropbox.com/s/gbnj7a1qvr3rv5r/"+"A39___01_Malachi_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1186:
							url = "https://www.dropbox.com/s/e0onjzr2laq90nr/"+"A39___02_Malachi_____ENGKJVO2DA.mp3?dl=1";
						break;
						case 1187:
							url = "https://www.dropbox.com/s/orl7unu4icwseir/"+"A39___03_Malachi_____ENGKJVO2DA.mp3?dl=1";
						break;
						// 1188 is the last index the loop asks for; after it chapterIndex becomes
						// 1189, the loop ends and doInBackground returns null.
						case 1188:
							url = "https://www.dropbox.com/s/xvsfoo687zxi99l/"+"A39___04_Malachi_____ENGKJVO2DA.mp3?dl=1";
						break;
						}
        // An index that matched no case reaches this line with url still "".
        return url;
    }

    /**
     * The recording URL of a chapter key such as "Romans8" or "Genesis1", from the install table;
     * "" for a key that names no chapter.
     */
    public static String akuapemAudioUrl(String chapterKey) {
        // BookNames.tableIndex turns the key into an install index; only its sign is checked here.
        int index = BookNames.tableIndex(chapterKey);
        // A negative index means the key names no chapter. This early return gives the same ""
        // that tableUrl would give for a negative index, since no case matches one.
        if (index < 0)
            return "";
        // An index from 0 to 1188 gives a table URL; a larger one falls through tableUrl's switch
        // and gives "". The result is the raw table string, not passed through HostSetting.resolve
        // as doInBackground does before downloading.
        return tableUrl(index);
    }

    /**
     * Share of the 1,189 chapters present in the data folder, as a percentage capped at 100; 0
     * before an install has set the folder.
     */
    static int progressPercent() {
        // dataDir stays null until doInBackground has run far enough to set it; the exists test
        // covers a folder removed since then.
        if (dataDir == null || !dataDir.exists()) return 0;
        // Counts every entry in the folder, whatever its name, with no matching against the table.
        // Example: 595 entries give 59500 / 1189 = 50 with integer division, and 1,188 entries
        // give 99.
        int percent = (dataDir.listFiles().length * 100) / 1189;
        // The cap matters once the folder holds 1,201 or more entries: 120100 / 1189 = 101 would
        // otherwise be shown. At exactly 1,189 entries the division already gives 100.
        return (percent > 100) ? 100 : percent;
    }
}
