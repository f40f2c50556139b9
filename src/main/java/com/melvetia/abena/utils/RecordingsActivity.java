package com.melvetia.abena.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvetia.abena.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import avatar.ItemAdapter;
import avatar.RecordingEntry;

/**
 * Lists the voice notes in the recordings folder, newest first. A tap plays one in
 * RecordingsPlayer.
 */
public class RecordingsActivity extends Activity implements AdapterView.OnItemClickListener {

	/** The folder listed; RecordingRowView reads each file's size from it. Empty until opened. */
	public static String recordingsPath = "";

	ListView listView;
	TextView emptyView;
	List<RecordingEntry> items = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recordings);
		listView = (ListView) findViewById(R.id.list);
		emptyView = (TextView) findViewById(R.id.empty);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		recordingsPath = recordingsDir();
		items.clear();
		File[] files = new File(recordingsPath).listFiles();
		if (files != null) {
			Arrays.sort(files, new Comparator<File>() {
				@Override
				public int compare(File a, File b) {
					return Long.compare(b.lastModified(), a.lastModified());
				}
			});
			for (File file : files) {
				String name = file.getName();
				// temp<digits>.<ext> is a recording still running.
				if (name.startsWith("temp") || !(name.endsWith(".3gp") || name.endsWith(".mp4") || name.endsWith(".amr"))) {
					continue;
				}
				items.add(new RecordingEntry(file.getAbsolutePath(), name,
						DateFormat.format("dd-MM-yyyy hh:mm aa", file.lastModified()).toString()));
			}
		}
		listView.setAdapter(new ItemAdapter(this, items));
		emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RecordingEntry entry = items.get(position);
		Intent intent = new Intent(this, RecordingsPlayer.class);
		intent.putExtra("playRecording", "true");
		intent.putExtra("filePath", entry.getPath());
		intent.putExtra("file", entry.getFileName());
		startActivity(intent);
	}

	/**
	 * The folder BackgroundRecordingService saves into: the stored prefChosenDir, else
	 * <app files>/Abena/.Recordings/ from Android 10, else Abena/.Recordings/ in the app's folder
	 * on the removable or primary storage.
	 */
	private String recordingsDir() {
		String dir;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			dir = getExternalFilesDir(null) + "/Abena/.Recordings/";
		} else {
			String primary = "/Android/data/" + getPackageName() + "/Abena/.Recordings/";
			StringBuilder builder = new StringBuilder();
			for (String part : AppUtils.getRemovableStoragePaths()) {
				builder.append(part);
			}
			String chosenDir = builder.toString();
			if (!chosenDir.equals("") && chosenDir.contains("/") && !chosenDir.contains("]")) {
				dir = chosenDir + primary;
			} else {
				dir = Environment.getExternalStorageDirectory().getAbsolutePath() + primary;
			}
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		return prefs.getString("prefChosenDir", dir);
	}
}
