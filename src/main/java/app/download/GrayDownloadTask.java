package app.download;

import app.speech.HostSetting;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.melvetia.abena.R;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Background worker for the gray archives. It keeps the AssetDownloader.basePath that
 * downloadGrayProverbs set before building it, so a later start does not move this download.
 */
class GrayDownloadTask implements Runnable {
  
    final Resources appResources;
    final Context appContext;
    final boolean meanings;
    final boolean showProgress;
    final Activity hostActivity;
    final String basePath = AssetDownloader.basePath;
    
    GrayDownloadTask(final boolean meanings, final boolean showProgress, final Activity hostActivity, final Resources appResources, final Context appContext) {
      this.meanings = meanings;
      this.showProgress = showProgress;
      this.hostActivity = hostActivity;
      this.appResources = appResources;
      this.appContext = appContext;
    }
    
    public void run() {
      String fileName = "", urlStr = "";
      // As with kojo, the saved proverb file name "gray1001.zip" differs from the remote name
      // "gray1001Provs.zip".
      if (meanings) {
        fileName = "gray1001Mean.zip";
        urlStr = "https://assets.example/avatar3d/twi_proverbs/gray1001Mean.zip";
      }else {
        fileName = "gray1001.zip";
        urlStr = "https://assets.example/avatar3d/twi_proverbs/gray1001Provs.zip";
      }
      try {
        AssetDownloader.ensureDirectory(basePath); 
        URL url = new URL(HostSetting.resolve(urlStr));
        URLConnection connection = url.openConnection();
        connection.connect();
        final int lengthOfFile = connection.getContentLength();
        InputStream input = new BufferedInputStream(url.openStream());
        OutputStream output = null;
        try {
        output = new FileOutputStream(basePath+"/"+fileName);
        byte data[] = new byte[1024];
        int count;
        AssetDownloader.downloadedBytes = 0;
        while ((count = input.read(data)) != -1) {
          AssetDownloader.downloadedBytes += count;
          if (showProgress && AssetDownloader.progressDialog != null && hostActivity != null) hostActivity.runOnUiThread(new Runnable() {
            public void run() {AssetDownloader.progressDialog.setProgress((int) ((AssetDownloader.downloadedBytes * 100) / lengthOfFile));}
          });
          output.write(data, 0, count);
        }
        output.flush();
        } finally {
          try {
            if (output != null) output.close();
          } finally {
            input.close();
          }
        }
        if (showProgress && AssetDownloader.progressDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new Runnable() {
            public void run() {
              AssetDownloader.progressDialog.setMessage(appResources.getString(R.string.unzipping));
            }
          });
        }
        AssetDownloader.unzipFile(basePath+fileName,basePath,appContext);
        // Posted only when the dialog exists. Without one, the archive is unpacked but no
        // broadcast is sent.
        if (showProgress && AssetDownloader.progressDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new GrayCompleteTask(this));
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
      }
    }
  }
