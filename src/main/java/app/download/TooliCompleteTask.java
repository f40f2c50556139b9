package app.download;

import android.content.Intent;
import android.widget.Toast;

import com.melvetia.abena.R;

/**
 * Runs on the UI thread. It dismisses assetDialog and asks receivers to reload assets through
 * "onReloadAssets".
 */
class TooliCompleteTask implements Runnable { 
    
    final TooliDownloadTask task;
    
    TooliCompleteTask(TooliDownloadTask task) {
      this.task = task;
    }
    
    public void run() {
      AssetDownloader.assetDialog.dismiss(); 
      Toast.makeText(task.appContext, task.appResources.getString(R.string.just_a_moment), Toast.LENGTH_LONG).show();
      
      Intent i=new Intent("ProvsDownloader"); 
      i.putExtra("msg", "onReloadAssets");
      task.hostActivity.sendBroadcast(i);
    } 
  }
