package com.melvetia.abena.utils;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.lifecycle.MutableLiveData;

import avatar.VoiceEngineInstaller;

import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.data.remote.ApiService;
import com.melvetia.abena.social.model.post.PostResponse;
import com.melvetia.abena.social.model.post.PostsItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each start fetches the first page of news posts, keeps one <postId>.mp3 per post in audioDir,
 * deletes other files there, and starts the Twi sample download into speechDir.
 */
public class BackgroundDwnService extends Service {


	/**
	 * Static so other classes can check it. True from onStartCommand until onDestroy.
	 */
	public static boolean isRunning = false;
	private String audioDir;
	private String speechDir = "", pidginSpeechDir = "";
	/**
	 * Static references so they outlive the instance and onDestroy can cancel them.
	 */
	public static AsyncTask<String, Integer, String> downloadTask, speechTask;
	private String newsAudioPath;
	private String speechPath, pidginSpeechPath;
	private int pageLimit = 10;
	private int pageOffset = 0;
	AsyncTask<String, Integer, String> task;
	private List<Integer> postIds;
	private List<String> audioUrls, videoUrls;
	private List<PostsItem> posts;
	private ApiService apiService;

	private void fetchNews() {

		// Always the first page: offset 0, limit 10. A failed or unsuccessful call leaves existing
		// audio files untouched.
		pageOffset = 0;
		posts = new ArrayList<>();
		Map<String, String> options = new HashMap<>();
		options.put("limit", "" + pageLimit);
		options.put("offset", "" + pageOffset);
		MutableLiveData<PostResponse> postResponse = new MutableLiveData<>();

		Call<PostResponse> newsCall = apiService.getNewsAdmin(options);
		newsCall.enqueue(new Callback<PostResponse>() {

			@Override
			public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
				if (response.isSuccessful()) {
					posts.addAll(response.body().getPosts());

					int size = posts.size();
					// Three parallel lists with one index per post. downloadAudio relies on this
					// alignment to pair URLs with ids.
					postIds = new ArrayList<>(size);
					audioUrls = new ArrayList<>(size);
					videoUrls = new ArrayList<>(size);

					for(int i = 0; i < size; i++){
						postIds.add(posts.get(i).getPostId());
						audioUrls.add(posts.get(i).getAudioUrl());
						videoUrls.add(posts.get(i).getVideoUrl());
					}

					// Started only after all lists are filled, so the background thread never sees
					// them partially built.
					downloadAudio();
				}
			}

			@Override
			public void onFailure(Call<PostResponse> call, Throwable t) {

			}
		});
	}

	private void downloadAudio() {

		downloadTask = new AsyncTask<String, Integer, String>() {

			@Override
			protected String doInBackground(String... sUrl) {

				int size = audioUrls.size();
				// An empty list skips both downloading and pruning, so an empty response never
				// wipes the folder.
				if(audioDir != null && size != 0){

					File audioDirFile = new File(audioDir);
					if(!audioDirFile.exists()){
						audioDirFile.mkdirs();
					}

					try {

						for(int i = 0; i < size; i++){

							String urlStr = audioUrls.get(i);
							String audioFileName = String.valueOf(postIds.get(i)) + ".mp3";
							String filePath = audioDir + "/" + audioFileName;
							File audioFile = new File(filePath);
							// Existing files are kept as they are. Only names not yet present are
							// fetched.
							if(!audioFile.exists()){

								int count;
								URL url = new URL(urlStr);
								URLConnection conection = url.openConnection();
								conection.connect();
								conection.getContentLength();
								InputStream input = null;
								OutputStream output = null;
								boolean complete = false;
								try {
									input = new BufferedInputStream(url.openStream());
									output = new FileOutputStream(audioDir + "/" +
											audioFileName);

									byte data[] = new byte[1024];
									while ((count = input.read(data)) != -1) {
										output.write(data, 0, count);
									}

									output.flush();
									output.close();
									complete = true;
								} finally {
									AppUtils.closeQuietly(output);
									AppUtils.closeQuietly(input);
									if (!complete) {
										audioFile.delete();
									}
								}

							}

						}

						// remove audio files whose post is no longer listed
						File audioFiles = new File(audioDir);
						// Pruning keeps only names matching a current post id. Any exception
						// during downloading jumps past this, so nothing is pruned on that run.
						File[] listed = audioFiles.listFiles();
						int files = listed.length;
						for(int i = 0; i < files; i++){

							File fileToDelete = listed[i];
							boolean delete = true;

							for(int j = 0; j < size; j++){

								if(fileToDelete.getName().equals(String.valueOf(postIds.get(j))
										+ ".mp3")){
									delete = false;
								}

							}

							if(delete){
								if(fileToDelete != null && fileToDelete.exists()){
									fileToDelete.delete();
								}
							}

						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}

			@Override
			protected void onCancelled() {
				super.onCancelled();
			}
		};

		// The thread pool lets it run alongside other AsyncTasks instead of queuing on the serial
		// default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new String[]{});
		else downloadTask.execute(new String[]{""});


	}

	private void initStoragePaths() {

		int sdk = Build.VERSION.SDK_INT;
		// Only KitKat through P add the "/Android/data/<package>" prefix. On Q+ the base is
		// getExternalFilesDir, giving e.g. <externalFilesDir>/Abena/.AbenaCopyright/.newsAudio.
		if(sdk >= Build.VERSION_CODES.KITKAT && sdk < Build.VERSION_CODES.Q){
			newsAudioPath = "/Android/data/" + getPackageName() +
					"/Abena/.AbenaCopyright/.newsAudio/";
			speechPath = "/Android/data/" + getPackageName() +
					"/Abena/.AbenaCopyright/.speech/";
			pidginSpeechPath = "/Android/data/" + getPackageName() +
					"/Abena/.AbenaCopyright/.pidgin_speech/";
		}else{
			newsAudioPath = "/Abena/.AbenaCopyright/.newsAudio";
			speechPath = "/Abena/.AbenaCopyright/.speech";
			pidginSpeechPath = "/Abena/.AbenaCopyright/.pidgin_speech";
		}

		try {

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

				File dir = new File(this.getExternalFilesDir(null), "Abena/");
				if (!dir.exists()) {
					dir.mkdirs();
				}
				audioDir = getExternalFilesDir(null) + newsAudioPath;
				speechDir = getExternalFilesDir(null) + speechPath;
				pidginSpeechDir = getExternalFilesDir(null) + pidginSpeechPath;
				File file;


				file = new File(audioDir);
				if (!file.exists()) {
					file.mkdirs();
				}

				file = new File(speechDir);
				if (!file.exists()) {
					file.mkdirs();
				}

				file = new File(pidginSpeechDir);
				if (!file.exists()) {
					file.mkdirs();
				}

				// Q+ returns here and skips the fallback checks below.
				return;

			}else {

				StringBuilder mString = new StringBuilder();
				// All roots are joined into one string. If the result is empty, has no "/", or
				// contains "]", primary external storage is used instead.
				for (String path : AppUtils.getRemovableStoragePaths()) {
					mString.append(path);
				}

				String sExternalStoragePath = mString.toString();
				if (sExternalStoragePath.equals("") || !sExternalStoragePath.contains("/") ||
						sExternalStoragePath.contains("]")) {
					audioDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
							newsAudioPath;
					speechDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
							speechPath;
					pidginSpeechDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
							pidginSpeechPath;

				} else {
					audioDir = sExternalStoragePath + newsAudioPath;
					speechDir = sExternalStoragePath + speechPath;
					pidginSpeechDir = sExternalStoragePath + pidginSpeechPath;

				}

			}

		} catch (Exception e) {

			audioDir = Environment.getExternalStorageDirectory().getAbsolutePath() + newsAudioPath;
			speechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + speechPath;
			pidginSpeechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + pidginSpeechPath;
		}

		// fall back to the primary external storage when a directory cannot be created
		File audioDirFile = new File(audioDir);
		if (!audioDirFile.exists()) {
			audioDirFile.mkdirs();
		}

		if (!audioDirFile.exists()) {
			audioDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
					newsAudioPath;

			audioDirFile = new File(audioDir);
			if (!audioDirFile.exists()) {
				audioDirFile.mkdirs();
			}
		}


		File speechDirFile = new File(speechDir);
		if (!speechDirFile.exists()) {
			speechDirFile.mkdirs();
		}

		if (!speechDirFile.exists()) {
			speechDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
					speechPath;

			speechDirFile = new File(speechDir);
			if (!speechDirFile.exists()) {
				speechDirFile.mkdirs();
			}
		}


		File pidginSpeechDirFile = new File(pidginSpeechDir);
		if (!pidginSpeechDirFile.exists()) {
			pidginSpeechDirFile.mkdirs();
		}

		if (!pidginSpeechDirFile.exists()) {
			pidginSpeechDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
					pidginSpeechPath;

			pidginSpeechDirFile = new File(pidginSpeechDir);
			if (!pidginSpeechDirFile.exists()) {
				pidginSpeechDirFile.mkdirs();
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

		super.onCreate();

		// Must be ready before onStartCommand calls fetchNews.
		apiService = ApiClient.getRetrofit().create(ApiService.class);
		// speechDir must be set before onStartCommand passes it on.
		initStoragePaths();

		AppUtils.copyAssetFile(this, ".abenacopyright/.copryight/.allrightsreserved/" +
				".model-date");
		AppUtils.copyAssetFile(this, ".abenacopyright/.copryight/.allrightsreserved/" +
				".model-money");
		AppUtils.copyAssetFile(this, ".abenacopyright/.copryight/.allrightsreserved/" +
				".model-tel-momo");

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only tasks in RUNNING state are cancelled. Pending ones are left as they are.
		isRunning = false;
		try {

			if(task != null){
				if(task.getStatus() == AsyncTask.Status.RUNNING){
					task.cancel(true);
				}
			}

			if(downloadTask != null){
				if(downloadTask.getStatus() == AsyncTask.Status.RUNNING){
					downloadTask.cancel(true);
				}
			}

			if(speechTask != null){
				if(speechTask.getStatus() == AsyncTask.Status.RUNNING){
					speechTask.cancel(true);
				}
			}

		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onStart(Intent intent, int i) {

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		isRunning = true;
		fetchNews();
		VoiceEngineInstaller.downloadTwiSamples(speechDir, null,
				BackgroundDwnService.this, false);

		// After a kill the system restarts the service and calls this again, which repeats the
		// fetch. The intent is not read, so a null one does not matter.
		return START_STICKY;
	}

}
