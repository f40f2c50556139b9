package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.melvetia.twiproverbs.AndroidLauncher;

/**
 * Two downloads run in sequence on this one thread, and each is skipped when its content is
 * already complete. The generic check uses basePath, while the curved lady check uses
 * AndroidLauncher.currentAvatar.
 */
class ClothingDownloadTask implements Runnable {
    
    final String basePath;
    final Context appContext;
    final Resources appResources;
    final Activity hostActivity;
    final boolean showProgress;
    
    ClothingDownloadTask(String basePath, final Context appContext, final Resources appResources, final Activity hostActivity, final boolean showProgress) {
      this.basePath = basePath;
      this.appContext = appContext;
      this.appResources = appResources;
      this.hostActivity = hostActivity;
      this.showProgress = showProgress;
    }
    
    public void run() {
      try {
        
        if (!AssetDownloader.isGenericClothingReady(basePath))AssetDownloader.downloadFile(appContext, appResources, "generic_clothing.zip", "https://assets.example/avatar3d/generic_clothing.zip", basePath, true, hostActivity);
        if (!AssetDownloader.isAssetComplete(AndroidLauncher.currentAvatar, "curved_lady"))AssetDownloader.downloadFile(appContext, appResources, "curved_lady_black.zip", "https://assets.example/avatar3d/curved_lady_black.zip", basePath, true, hostActivity);
        
        // Posted after both downloads return, whether or not they succeeded, because downloadFile
        // only prints its errors.
        if (showProgress && AssetDownloader.assetDialog != null && hostActivity != null) {
          hostActivity.runOnUiThread(new ClothingCompleteTask(this));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
