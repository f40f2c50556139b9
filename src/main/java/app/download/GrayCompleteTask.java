package app.download;

import android.content.Intent;
import android.widget.Toast;

import com.melvetia.abena.R;

/**
 * Runs on the UI thread. The meanings message "onCompleteKwamePrisMeans" is the same one the nell
 * set sends.
 */
class GrayCompleteTask implements Runnable { 
  
    final GrayDownloadTask task;
    
    GrayCompleteTask(GrayDownloadTask task) {
      this.task = task;
    }
    
    public void run() {
      AssetDownloader.progressDialog.setMessage(task.appResources.getString(R.string.done));
      AssetDownloader.progressDialog.dismiss(); 
      Toast.makeText(task.appContext, task.appResources.getString(R.string.just_a_moment), Toast.LENGTH_LONG).show(); 
      Intent i=new Intent("ProvsDownloader"); 
      i.putExtra("msg", (task.meanings) ? "onCompleteKwamePrisMeans" : "onCompleteProvsBrown"); 
      task.hostActivity.sendBroadcast(i);
    } 
  }
