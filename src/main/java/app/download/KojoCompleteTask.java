package app.download;

import android.content.Intent;
import android.widget.Toast;

import com.melvetia.abena.R;

/**
 * Runs on the UI thread. It dismisses progressDialog, shows a toast, then broadcasts
 * "onCompleteMeans" or "onCompleteProvs" under the "ProvsDownloader" action.
 */
class KojoCompleteTask implements Runnable { 
  
    final KojoDownloadTask task;
    
    KojoCompleteTask(KojoDownloadTask task) {
      this.task = task;
    }
    
    public void run() {
      AssetDownloader.progressDialog.setMessage(task.appResources.getString(R.string.done));
      AssetDownloader.progressDialog.dismiss(); 
      Toast.makeText(task.appContext, task.appResources.getString(R.string.just_a_moment), Toast.LENGTH_LONG).show(); 
      Intent i=new Intent("ProvsDownloader"); 
      i.putExtra("msg", (task.meanings) ? "onCompleteMeans" : "onCompleteProvs");
      task.hostActivity.sendBroadcast(i);
    } 
  }
