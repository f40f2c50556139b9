package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.melvetia.twiproverbs.AndroidLauncher;

import avatar.ProfileSettings;

import java.util.List;

/**
 * Fetches base content, then each listed asset, then the tooli archive, all in order on one
 * thread. Each step is skipped when its completion check passes.
 */
class BatchDownloadTask implements Runnable {
    
    final String basePath;
    final Context appContext;
    final Resources appResources;
    final Activity hostActivity;
    final List assets;
    final boolean showProgress;
    
    BatchDownloadTask(String basePath, final Context appContext, final Resources appResources, final Activity hostActivity,List assets, final boolean showProgress) {
      this.basePath = basePath;
      this.appContext = appContext;
      this.appResources = appResources;
      this.hostActivity = hostActivity;
      this.assets = assets;
      this.showProgress = showProgress;
    }
    
    public void run() {
      try {
        
        if (!AssetDownloader.isGenericClothingReady(basePath))AssetDownloader.downloadFile(appContext, appResources, "generic_clothing.zip", "https://assets.example/avatar3d/generic_clothing.zip", basePath, true, hostActivity);
        if (!AssetDownloader.isAssetComplete(AndroidLauncher.currentAvatar, "local_theatre"))AssetDownloader.downloadFile(appContext, appResources, "local_theatre.zip", "https://assets.example/avatar3d/local_theatre.zip", basePath, true, hostActivity);
        
        // black_male is fetched up front only for two tooliOwner values.
        if ((ProfileSettings.tooliOwner.equals("tomas")||ProfileSettings.tooliOwner.equals("osei"))&&!AssetDownloader.isAssetComplete(AndroidLauncher.currentAvatar, "black_male"))AssetDownloader.downloadFile(appContext, appResources, "black_male.zip", "https://assets.example/avatar3d/black_male.zip", basePath, true, hostActivity);
        
        for (String asset : (List<String>) assets) {
          String fileName, urlStr;
                   
          if (!AssetDownloader.isAssetComplete(AndroidLauncher.currentAvatar, asset)) {
            // Reassigning asset renames only the archive to fetch. Completion was already checked
            // under the original id, so "curved_lady_pink" fetches curved_lady_black.zip.
            if (asset.contains("curved_lady"))asset="curved_lady_black";
            else if (asset.contains("naija_agbada"))asset="naija_agbada";
            fileName = asset+".zip";
            urlStr = "https://assets.example/avatar3d/"+asset+".zip";
            AssetDownloader.downloadFile(appContext, appResources, fileName, urlStr, basePath, true, hostActivity);
          }
        }
        
        // downloadTooli starts its own thread, so the check below runs without waiting for it. If
        // that check fails, TooliCompleteTask dismisses the dialog when the tooli archive
        // finishes.
        if (!AssetDownloader.isTooliComplete(basePath)) {
          AssetDownloader.downloadTooli(appContext,hostActivity, basePath, true);
        }
        
        if (showProgress && AssetDownloader.isTooliComplete(basePath)&&AssetDownloader.assetDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new BatchCompleteTask(this));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
