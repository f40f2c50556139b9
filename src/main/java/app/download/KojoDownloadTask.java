package app.download;

import app.speech.HostSetting;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Background worker for the kojo archives. It keeps the AssetDownloader.basePath set before it
 * was constructed, and updates the dialog only through runOnUiThread.
 */
class KojoDownloadTask implements Runnable {
  
    final Resources appResources;
    final Context appContext;
    final boolean meanings;
    final int level;
    final boolean showProgress;
    final Activity hostActivity;
    final String basePath = AssetDownloader.basePath;
    
    KojoDownloadTask(final boolean meanings,final int level, final boolean showProgress, final Activity hostActivity, final Resources appResources, final Context appContext) {
      this.meanings = meanings;
      this.level = level;
      this.showProgress = showProgress;
      this.hostActivity = hostActivity;
      this.appResources = appResources;
      this.appContext = appContext;
    }
    
    public void run() {
      String fileName = "", urlStr = "";
      // The local file name for the proverb archives differs from the remote name: "kojo1000.zip"
      // is saved from "kojo1000Provs.zip".
      if (meanings) {
        if (level == 1) {
          fileName = "kojo1000Mean.zip";
          urlStr = "https://assets.example/avatar3d/twi_proverbs/kojo1000Mean.zip";
        }else {
          fileName = "kojo2000Mean.zip";
          urlStr = "https://assets.example/avatar3d/twi_proverbs/kojo2000Mean.zip";
        }
      }else {
        if (level == 1) {
          fileName = "kojo1000.zip";
          urlStr = "https://assets.example/avatar3d/twi_proverbs/kojo1000Provs.zip";
        }else {
          fileName = "kojo2000.zip";
          urlStr = "https://assets.example/avatar3d/twi_proverbs/kojo2000Provs.zip";
        }
      }
      InputStream input = null;
      OutputStream output = null;
      try {
        AssetDownloader.ensureDirectory(basePath);
        URL url = new URL(HostSetting.resolve(urlStr));
        URLConnection connection = url.openConnection();
        connection.connect();
        final int lengthOfFile = connection.getContentLength();
        input = new BufferedInputStream(url.openStream());
        output = new FileOutputStream(basePath+"/"+fileName);
        byte data[] = new byte[1024];
        int count;
        AssetDownloader.downloadedBytes = 0;
        while ((count = input.read(data)) != -1) {
          AssetDownloader.downloadedBytes += count;
          // Same percentage as elsewhere: downloadedBytes*100/lengthOfFile, using the shared
          // running total.
          if (showProgress && AssetDownloader.progressDialog != null && hostActivity != null) hostActivity.runOnUiThread(new Runnable() {
            public void run() {AssetDownloader.progressDialog.setProgress((int) ((AssetDownloader.downloadedBytes * 100) / lengthOfFile));}
          });
          output.write(data, 0, count);
        }
        output.flush();
        output.close();
        input.close();
        if (showProgress && AssetDownloader.progressDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new Runnable() {
            public void run() {
              AssetDownloader.progressDialog.setMessage(appResources.getString(R.string.unzipping));
            }
          });
        }
        AssetDownloader.unzipFile(basePath+fileName,basePath,appContext);
        // The completion task is posted only when a dialog exists, so a download without a dialog
        // sends no broadcast.
        if (showProgress && AssetDownloader.progressDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new KojoCompleteTask(this));
        }
      } catch (Exception e) {
        e.printStackTrace();
        if (showProgress && AssetDownloader.progressDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new Runnable() {
            public void run() {
              if (AssetDownloader.progressDialog != null) AssetDownloader.progressDialog.dismiss();
            }
          });
        }
      } finally {
        AppUtils.closeQuietly(output);
        AppUtils.closeQuietly(input);
      }
    }
  }
