package app.download;

import app.speech.HostSetting;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.melvetia.abena.R;

import avatar.ProfileSettings;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the archive chosen by ProfileSettings.tooliOwner. Progress goes to assetDialog rather
 * than progressDialog, because BatchDownloadTask starts this under assetDialog.
 */
class TooliDownloadTask implements Runnable {
    
    final Resources appResources;
    final Context appContext;
    final boolean showProgress;
    final Activity hostActivity;
    final String basePath = AssetDownloader.basePath;
    
    TooliDownloadTask(final boolean showProgress, final Activity hostActivity, final Resources appResources, final Context appContext) {
      this.showProgress = showProgress;
      this.hostActivity = hostActivity;
      this.appResources = appResources;
      this.appContext = appContext;
    }
    
    public void run() {
      try {
        String fileName = "", urlStr = "";
        if (ProfileSettings.tooliOwner.equals("yaw")) {
          fileName = "yaw_ansah_tooli.zip";
          urlStr = "https://assets.example/avatar3d/tooli/yaw_ansah_tooli.zip";
          AssetDownloader.ensureDirectory(basePath+"yaw_ansah_tooli");
        }else if (ProfileSettings.tooliOwner.equals("osei")) {
          fileName = "osei_tooli.zip";
          urlStr = "https://assets.example/avatar3d/tooli/osei_tooli.zip";
          AssetDownloader.ensureDirectory(basePath+"osei_tooli");
        }else if (ProfileSettings.tooliOwner.equals("lumo")) {
          fileName = "lumo_tooli.zip";
          urlStr = "https://assets.example/avatar3d/tooli/lumo_tooli.zip";
          AssetDownloader.ensureDirectory(basePath+"lumo_tooli");
        }else if (ProfileSettings.tooliOwner.equals("poems")) {
          AssetDownloader.ensureDirectory(basePath+"poems");
          fileName = "poems.zip";
          urlStr = "https://assets.example/avatar3d/tooli/poems.zip";
        }else { 
          // Any tooliOwner value not matched above downloads this last archive, but its folder is
          // created in advance only for its own owner value.
          if (ProfileSettings.tooliOwner.equals("tomas")) {
            AssetDownloader.ensureDirectory(basePath+"tomas_tooli");
          }
          fileName = "tomas_tooli.zip";
          urlStr = "https://assets.example/avatar3d/tooli/tomas_tooli.zip";
        }
        URL url = new URL(HostSetting.resolve(urlStr));
        URLConnection connection = url.openConnection();
        connection.connect();
        final int lengthOfFile = connection.getContentLength();
        InputStream input = new BufferedInputStream(url.openStream());
        OutputStream output = null;
        try {
        // The archive is saved under basePath and unpacked into basePath. It overwrites any
        // earlier copy of the same name.
        output = new FileOutputStream(basePath+"/"+fileName);
        byte data[] = new byte[1024];
        int count;
        AssetDownloader.downloadedBytes = 0;
        while ((count = input.read(data)) != -1) {
          AssetDownloader.downloadedBytes += count;
          if (lengthOfFile > 0 && showProgress && AssetDownloader.assetDialog != null && hostActivity != null) {
            hostActivity.runOnUiThread(new Runnable() {public void run() {
              AssetDownloader.assetDialog.setProgress((int) ((AssetDownloader.downloadedBytes * 100) / lengthOfFile));
            }});
          }
          output.write(data, 0, count);
        }
        output.flush();
        } finally {
          try {
            if (output != null) {
              output.close();
            }
          } finally {
            input.close();
          }
        }
        if (showProgress && AssetDownloader.assetDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new Runnable(){public void run() {
            AssetDownloader.assetDialog.setMessage(appResources.getString(R.string.unzipping));
          }});
        }
        
        AssetDownloader.unzipFile(basePath+fileName,basePath,appContext);
        // The completion task is posted only while assetDialog exists. It is the one that
        // dismisses that dialog for batch downloads.
        if (showProgress && AssetDownloader.assetDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new TooliCompleteTask(this));
        }
      }catch (Exception e) {
        e.printStackTrace();
        // A failed download or unzip closes the dialog too.
        if (showProgress && AssetDownloader.assetDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new Runnable() {
            public void run() {
              if (AssetDownloader.assetDialog != null) AssetDownloader.assetDialog.dismiss();
            }
          });
        }
      }
    }
  }
