package app.download;

import android.content.Intent;
import android.widget.Toast;

import com.melvetia.abena.R;

/**
 * Runs on the UI thread. It dismisses assetDialog if it is still showing, then broadcasts
 * "onReloadAssets".
 */
class ClothingCompleteTask implements Runnable { 
    
    final ClothingDownloadTask task;
    
    ClothingCompleteTask(ClothingDownloadTask task) {
      this.task = task;
    }
    
    public void run() {
      if (AssetDownloader.assetDialog != null && AssetDownloader.assetDialog.isShowing()) AssetDownloader.assetDialog.dismiss(); 
      Toast.makeText(task.appContext, task.appResources.getString(R.string.just_a_moment), Toast.LENGTH_LONG).show();
      
      Intent i=new Intent("ProvsDownloader"); 
      i.putExtra("msg", "onReloadAssets");
      task.hostActivity.sendBroadcast(i);
    } 
  }
