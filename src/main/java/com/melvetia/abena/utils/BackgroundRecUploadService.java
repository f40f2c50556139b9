package com.melvetia.abena.utils;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.melvetia.abena.activities.ChatActivity;

import app.speech.HostSetting;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each start uploads the zip at AppUtils.getZipPath, if the file exists.
 */
public class BackgroundRecUploadService extends Service {


	public static boolean isUploading = false;

	/**
	 * Posts the file as multipart field "uploadedfile" on a new thread. The endpoint is chosen by
	 * the ChatActivity flags, and urlServer stays empty if neither flag is set.
	 */
	public static void uploadFile(final String fileName){

		Thread thread = new Thread(new Runnable() {
			public void run() {

				String lastFileName = fileName;
				HttpURLConnection connection = null;			

				DataOutputStream dataOutputStream = null;
				DataInputStream inputStream = null;
				String pathToOurFile = fileName;

				String urlServer = "";

				if(ChatActivity.useZipUpload) {
					urlServer = "https://uploads.example/zip_upload.php";
				}else if(ChatActivity.usePidginZipUpload){
					urlServer = "https://uploads.example/zip_upload_pidgin.php";
				}


				String lineEnd = "\r\n";
				String twoHyphens = "--";
				// Must match the boundary in the Content-Type header and the closing line
				// "--*****--".
				String boundary = "*****";
				int bytesRead, bytesAvailable, bufferSize;
				byte[] buffer;
				// Cap of 1,073,741,824 bytes (1 GiB). The buffer is sized from available(), so a 5
				// MB file uses a single 5 MB buffer.
				int maxBufferSize = 1024*1024*1024;

				try {

					FileInputStream fileInputStream = new FileInputStream(new File(pathToOurFile) );

					URL url = new URL(HostSetting.resolve(urlServer));
					connection = (HttpURLConnection) url.openConnection();
					connection.setDoInput(true);
					connection.setDoOutput(true);
					connection.setUseCaches(false);

					connection.setRequestMethod("POST");

					connection.setRequestProperty("Connection", "Keep-Alive");
					connection.setRequestProperty("Content-Type",
							"multipart/form-data;boundary="+boundary);

					dataOutputStream = new DataOutputStream(connection.getOutputStream());
					dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
					dataOutputStream.writeBytes("Content-Disposition: form-data; " +
							"name=\"uploadedfile\";filename=" +
							"\"" + lastFileName +"\"" + lineEnd);
					dataOutputStream.writeBytes(lineEnd);

					// create a buffer of maximum size

					bytesAvailable = fileInputStream.available();

					bufferSize = Math.min(bytesAvailable, maxBufferSize);
					buffer = new byte[bufferSize];

					// read file and write it into form...
					bytesRead = fileInputStream.read(buffer, 0, bufferSize);

					while (bytesRead > 0) {

						dataOutputStream.write(buffer, 0, bufferSize);
						bytesAvailable = fileInputStream.available();
						bufferSize = Math.min(bytesAvailable, maxBufferSize);
						bytesRead = fileInputStream.read(buffer, 0, bufferSize);

					}

					dataOutputStream.writeBytes(lineEnd);
					dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

					// close streams
					fileInputStream.close();
					dataOutputStream.flush();
					dataOutputStream.close();

					// Cleared only after the body is sent. After an IOException it stays true
					// until onDestroy.
					isUploading = false;

				} catch (IOException ioex){
				}

				try {


					inputStream = new DataInputStream ( connection.getInputStream() );

					String line;
					// the upload is acknowledged by any response line; the local file is then removed
					while (( line = inputStream.readLine()) != null) {

						new File(fileName).delete();


					}

					inputStream.close();

				} catch (IOException ioex){
					ioex.getMessage();
				}


			}
		});
		thread.start();
	}

	AsyncTask<String, Integer, String> uploadTask;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

		super.onCreate();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isUploading = false;
		try {

			if(uploadTask != null){
				if(uploadTask.getStatus() == AsyncTask.Status.RUNNING){
					uploadTask.cancel(true);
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

		// Set before the upload thread starts, so checks made right after startService see it.
		isUploading = true;
		try {

			String zipFile = AppUtils.createBackupZip(this);
			if(new File(zipFile).exists()){
				uploadFile(zipFile);
			}

		}catch (Exception e){
			e.printStackTrace();
		}


		// Not restarted after a kill. The upload runs on its own thread, so this returns at once.
		return START_NOT_STICKY;
	}

}
