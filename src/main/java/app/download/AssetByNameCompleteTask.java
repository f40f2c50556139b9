package app.download;

import android.content.Intent;
import android.widget.Toast;

import com.melvetia.abena.R;
import com.melvetia.twiproverbs.AndroidLauncher;

/**
 * Runs on the UI thread after a named asset is unpacked.
 */
class AssetByNameCompleteTask implements Runnable { 
    
    final AssetByNameDownloadTask task;
    
    AssetByNameCompleteTask(AssetByNameDownloadTask task) {
      this.task = task;
    }
    
    public void run() {
      AssetDownloader.progressDialog.setMessage(task.appResources.getString(R.string.done));
      if (AssetDownloader.progressDialog != null && AssetDownloader.progressDialog.isShowing()) AssetDownloader.progressDialog.dismiss();
      
      // The broadcast is sent only when generic clothing is also present under the current avatar
      // path. Otherwise the dialog closes with no message to receivers.
      if (AssetDownloader.isGenericClothingReady(AndroidLauncher.currentAvatar)) {
        Toast.makeText(task.appContext, task.appResources.getString(R.string.just_a_moment), Toast.LENGTH_LONG).show();
        Intent i=new Intent("ProvsDownloader"); 
        i.putExtra("msg", "onCompleteLookDown"); 
        task.hostActivity.sendBroadcast(i);
      }
    } 
  }
