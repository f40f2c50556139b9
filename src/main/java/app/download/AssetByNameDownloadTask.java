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
 * Downloads the one archive that serves assetName's group. Colour variants collapse to a shared
 * archive, so "black_male_pink" fetches black_male.zip. Progress goes to progressDialog, matching
 * downloadAssetByName.
 */
class AssetByNameDownloadTask implements Runnable {
    
    final String assetName;
    final String basePath;
    final Resources appResources;
    final Context appContext;
    final boolean showProgress;
    final Activity hostActivity;
    
    AssetByNameDownloadTask(String assetName, String basePath, final boolean showProgress, final Activity hostActivity, final Resources appResources, final Context appContext) {
      this.assetName = assetName;
      this.basePath = basePath;
      this.showProgress = showProgress;
      this.hostActivity = hostActivity;
      this.appResources = appResources;
      this.appContext = appContext;
    }
    
    public void run() {
      try {
        String fileName = "", urlStr = "";
        if (AssetDownloader.isLocalTheatre(assetName)) {
          fileName = "local_theatre.zip";
          urlStr = "https://assets.example/avatar3d/local_theatre.zip";
          AssetDownloader.ensureDirectory(basePath+"local_theatre");
        }else if (AssetDownloader.isCurvedLady(assetName)) {
          fileName = "curved_lady_black.zip";
          urlStr = "https://assets.example/avatar3d/curved_lady_black.zip";
          AssetDownloader.ensureDirectory(basePath+"curved_lady_black");
        }else if (AssetDownloader.isBlackMale(assetName)) {
          fileName = "black_male.zip";
          urlStr = "https://assets.example/avatar3d/black_male.zip";
          AssetDownloader.ensureDirectory(basePath+"black_male");
        }else if (AssetDownloader.isBlackFormal(assetName)) {
          fileName = "black_formal.zip";
          urlStr = "https://assets.example/avatar3d/black_formal.zip";
          AssetDownloader.ensureDirectory(basePath+"black_formal");
        }else if (AssetDownloader.isNaijaAgbada(assetName)) {
          fileName = "naija_agbada.zip";
          urlStr = "https://assets.example/avatar3d/naija_agbada.zip";
          AssetDownloader.ensureDirectory(basePath+"naija_agbada");
        }else if (assetName.equals("african_duuku")) {
          fileName = "african_duuku.zip";
          urlStr = "https://assets.example/avatar3d/african_duuku.zip";
          AssetDownloader.ensureDirectory(basePath+"african_duuku");
        }else if (assetName.equals("black_singlet")) {
          fileName = "black_singlet.zip";
          urlStr = "https://assets.example/avatar3d/black_singlet.zip";
          AssetDownloader.ensureDirectory(basePath+"black_singlet");
        }else if (assetName.equals("african_american")) {
          fileName = "african_american.zip";
          urlStr = "https://assets.example/avatar3d/african_american.zip";
          AssetDownloader.ensureDirectory(basePath+"african_american");
        }else if (assetName.equals("black_bandana")||assetName.equals("black_bandana_simple")) {
          fileName = "black_bandana.zip";
          urlStr = "https://assets.example/avatar3d/black_bandana.zip";
          AssetDownloader.ensureDirectory(basePath+"black_bandana");
        }else if (assetName.equals("black_suit")) {
          AssetDownloader.ensureDirectory(basePath+"black_suit");
          fileName = "black_suit.zip";
          urlStr = "https://assets.example/avatar3d/black_suit.zip";
        }else if (AssetDownloader.isAfricanStylist(assetName)) {
          fileName = "african_stylist.zip";
          urlStr = "https://assets.example/avatar3d/african_stylist.zip";
          AssetDownloader.ensureDirectory(basePath+"african_stylist");
        }else if (AssetDownloader.isGirlBag(assetName)) {
          fileName = "girl_bag.zip";
          urlStr = "https://assets.example/avatar3d/girl_bag.zip";
          AssetDownloader.ensureDirectory(basePath+"girl_bag");
        } 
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
          if (showProgress && AssetDownloader.progressDialog != null && hostActivity != null) {
            hostActivity.runOnUiThread(new Runnable() {
              public void run() {
                AssetDownloader.progressDialog.setProgress((int) ((AssetDownloader.downloadedBytes * 100) / lengthOfFile));
              }
            });
          }
          output.write(data, 0, count);
        }
        output.flush();
        } finally {
          if (output != null) output.close();
          input.close();
        }
        if (showProgress && AssetDownloader.progressDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new Runnable() {
            public void run() {
              AssetDownloader.progressDialog.setMessage(appResources.getString(R.string.unzipping));
            }
          });
        }
        
        AssetDownloader.unzipFile(basePath+fileName,basePath,appContext);
        // The completion task is posted only when the dialog exists and the unzip has returned.
        if (showProgress && AssetDownloader.progressDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new AssetByNameCompleteTask(this));
        }
      }catch (Exception e) {
        e.printStackTrace();
        // A failed download or unzip closes the dialog too.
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
