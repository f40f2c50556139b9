package app.download;

import app.speech.HostSetting;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ImageView;

import com.melvetia.abena.R;

import app.speech.ScriptureLoader;

import avatar.ProfileSettings;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Static entry point for asset downloads. Each public start method shows a dialog on the calling
 * thread, then runs the network and unzip work on a new thread. Completion is judged afterwards by
 * folder size and file count. The dialogs and basePath are shared static state, so concurrent
 * starts overwrite each other's references.
 */
public class AssetDownloader {
    
    // Byte counter shared by the downloads; each one that shows it resets it when it starts.
    static long downloadedBytes;
    /**
     * progressDialog serves the proverb and single-asset downloads. assetDialog serves the batch,
     * clothing and tooli downloads. Every start method replaces the field, so only the most
     * recently created dialog can be reached from here.
     */
    static ProgressDialog progressDialog,assetDialog;
    /**
     * Written by the proverb and tooli start methods just before their worker thread starts. The
     * worker reads it when it runs, so a second start in between changes where the first worker
     * writes.
     */
    static String basePath;
    
    /**
     * Unpacks every entry of zipFile into location, then deletes the zip. If the zip does not
     * exist the method returns without doing anything. location is joined to entry names by plain
     * concatenation, so it must end with a separator. Any exception is printed and ends extraction
     * for the remaining entries.
     */
    public static void unzipFile(String zipFile, String location, Context context) {
        try  {
            File f = new File(zipFile);
            if (!f.exists()) return ;
            ensureDirectory(location);
            
            try (FileInputStream fis = new FileInputStream(zipFile)) {
            ZipInputStream zis = new ZipInputStream(fis);
            ZipEntry ze = null;
            while ((ze = zis.getNextEntry()) != null) {
              String name = ze.getName();
                // Skips macOS resource-fork entries so they do not add extra files to the asset
                // folder.
                if (name.contains("_MACOSX"))  continue;
                // Entries whose resolved path falls outside location, such as "../x", are skipped
                // rather than written.
                if (!isInsideLocation(location, name)) continue;
                if(ze.isDirectory()) {
                    // The slash changes only the string. mkdirs creates the folder either way.
                    name = ze.getName()+"/";
                    ensureDirectory(location+name);
                }else {
                    // Opening the FileOutputStream truncates any existing file of the same name,
                    // so a re-download replaces earlier content.
                    try (FileOutputStream fout = new FileOutputStream(location + ze.getName())) {
                    BufferedOutputStream bufout = new BufferedOutputStream(fout);
                    byte[] buffer = new byte[1024];
                    int read = 0;
                    while ((read = zis.read(buffer)) != -1) {
                        bufout.write(buffer, 0, read);
                    }
                    // Closes only the current entry. The ZipInputStream stays open for
                    // getNextEntry.
                    zis.closeEntry();
                    bufout.flush();
                    bufout.close();
                    fout.close();
                    }
                }
            }
            zis.close();
            }
            // The zip is deleted only after the loop finishes without an exception, so a failed
            // extraction leaves the archive on disk.
            f = new File(zipFile); 
            if (f.exists())f.delete();
        } catch(Exception e) {
            System.out.println(e);
        }
    }
    
    /**
     * Both paths are canonicalised so "..", "." and symlinks resolve before the comparison. The
     * separator is appended to base so a sibling folder does not match. For example, base "/a/b"
     * and target "/a/bc/x" give the prefix "/a/b/", which does not match, so the result is false.
     * A target equal to base itself is accepted.
     */
    private static boolean isInsideLocation(String location, String name) throws IOException {
      String base = new File(location).getCanonicalPath();
      String target = new File(location + name).getCanonicalPath();
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      return target.equals(base) || target.startsWith(prefix);
    }
    
    /**
     * Ignores null. Creates any missing parent folders. The mkdirs result is not checked, so a
     * failure appears only when a file is later opened there.
     */
    static void ensureDirectory(String path) {
      if (path == null) return;
      File targetLocation = new File(path);
      if (!targetLocation.exists()) targetLocation.mkdirs();
    }
    
    /**
     * Runs synchronously and must be called off the UI thread. A trailing ".zip" is stripped to
     * pre-create the asset folder, so "black_male.zip" creates targetPath+"black_male". Exceptions
     * are printed, not rethrown, so a caller looping over files goes on to the next one.
     */
    static void downloadFile(final Context context,final Resources res, final String fileName,final String urlStr, final String targetPath, final boolean isAvatarFile, final Activity activity) {
        
        try {
            ensureDirectory(targetPath+fileName.replaceFirst("\\.zip$", ""));
            URL url = new URL(HostSetting.resolve(urlStr));
            URLConnection connection = url.openConnection();
            connection.connect();
            final int lengthOfFile = connection.getContentLength();
            try (InputStream input = new BufferedInputStream(url.openStream());
                 OutputStream output = new FileOutputStream(targetPath+"/"+fileName)) {
            byte data[] = new byte[1024];
            int count;
            long fileBytes = 0;
            while ((count = input.read(data)) != -1) {
                downloadedBytes += count;
                fileBytes += count;
                final long doneBytes = fileBytes;
                // The dialog is touched only through runOnUiThread because this loop runs on a
                // worker thread. The percentage is computed in long arithmetic: 512000 bytes of a
                // 1024000-byte file gives 51200000/1024000 = 50. doneBytes counts this file only,
                // while downloadedBytes stays the shared running total.
                if (isAvatarFile && assetDialog != null && activity != null)activity.runOnUiThread(new Runnable() {public void run() { assetDialog.setProgress((int) ((doneBytes * 100) / lengthOfFile));}});
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            }
            if (isAvatarFile && assetDialog != null && activity != null)activity.runOnUiThread(new Runnable() {public void run() {assetDialog.setMessage(res.getString(R.string.unzipping));}});
            // Unpacks into targetPath itself. The folder made above is filled only if the
            // archive's entries carry that folder name.
            unzipFile(targetPath+fileName,targetPath,context);
        }catch (Exception e) {e.printStackTrace();} 
    }
    
    /**
     * Must be called on the UI thread because it shows a dialog. If targetPath lacks the marker,
     * indexOf returns -1 and substring throws. The exception is caught and printed, and no thread
     * starts.
     */
    public  static void downloadGrayProverbs(final Context context,final  Activity activity, String targetPath, final boolean isAvatarFile, final boolean isMeanings) {
        final Resources res = context.getResources();
        try { 
            // basePath is the part of targetPath before the marker: "/x/gray1001Provs/a" gives
            // "/x/".
            if (isMeanings) basePath=targetPath.substring(0,targetPath.indexOf("brown1001Mean/"));
            else basePath=targetPath.substring(0,targetPath.indexOf("brown1001Provs/"));
            if (isAvatarFile) {
                // Not cancelable, so only the completion task on the worker side can dismiss it.
                progressDialog = new ProgressDialog(context, R.style.MyDialogTheme);
                progressDialog.setMessage(res.getString(R.string.downloading_audio));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
	        (new Thread(new GrayDownloadTask(isMeanings,isAvatarFile,activity,res,context))).start();
        }catch (Exception e) {e.printStackTrace();}
    }
     
    /**
     * Sums file lengths breadth-first, using a queue instead of recursion. A null or missing
     * argument gives 0. A plain file gives its own length. Subfolders add their own length() as
     * well as their contents. Folders whose listing returns null are skipped.
     */
    public static long folderSize(File directory) {
      long length = 0;
      if (directory == null || !directory.exists()) return length;
      if (!directory.isDirectory()) return directory.length();
      List<File> queue = new LinkedList<File>();
      queue.add(directory);
      while (!queue.isEmpty()) {
        File child = queue.remove(0);
        if (!child.exists()) continue;
        File[] files = child.listFiles();
        if (files == null || files.length == 0) continue;
        for (File file : files) {
          length += file.length(); 
          if (file.isDirectory()) queue.add(file);
        }
      }
      return length;
    }
    
   /**
    * Shows assetDialog, then hands the work to BatchDownloadTask. The asset list is read later on
    * the worker thread, so the caller should not change it after this call.
    */
   public static void downloadAssetList(final Context context,final  Activity activity, final boolean isAvatarFile, String targetPath, final List<String> asset) {
        try {
            final Resources res = context.getResources();
            if (isAvatarFile) {
                assetDialog = new ProgressDialog(context, R.style.ProfileDialogTheme);
                assetDialog.setMessage(res.getString(R.string.downloading_assets)+" (0.3MB Only)");
                assetDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                assetDialog.setCancelable(false);
                assetDialog.setCanceledOnTouchOutside(false);
                assetDialog.show();
            }
            final String targetPathF=targetPath;
		    (new Thread(new BatchDownloadTask(targetPathF,context,res,activity,asset,isAvatarFile))).start();
        }catch (Exception e) {e.printStackTrace();}
    }
    
    public static void downloadGenericClothing(final Context context,final  Activity activity, final boolean isAvatarFile, String targetPath) {
        // Returns early while assetDialog is showing, which keeps two asset downloads from sharing
        // one dialog. It also returns early when generic_clothing already holds 27 or more
        // entries.
        if (assetDialog != null && assetDialog.isShowing()) return;
        if (isGenericClothingReady(targetPath)) return;
        
        final Resources res = context.getResources();
        try {
            if (isAvatarFile) {
                assetDialog = new ProgressDialog(context, R.style.ProfileDialogTheme);
                assetDialog.setMessage(res.getString(R.string.downloading_assets)+" "+ ScriptureLoader.randomSizeLabel());
                assetDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                assetDialog.setCancelable(false);
                assetDialog.setCanceledOnTouchOutside(false);
                assetDialog.show();
            }
            
            final String targetPathF=targetPath;
            (new Thread(new Runnable(){public void run(){
              try {
                ensureDirectory(targetPathF+"generic_clothing");
                URL url = new URL(HostSetting.resolve("https://assets.example/avatar3d/generic_clothing.zip"));
                URLConnection connection = url.openConnection();
                connection.connect();
                final int lengthOfFile = connection.getContentLength();
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(targetPathF+"/generic_clothing.zip")) {
                byte data[] = new byte[1024];
                int count;
                downloadedBytes = 0;
                while ((count = input.read(data)) != -1) {
                  downloadedBytes += count;
                  if (isAvatarFile && assetDialog != null && activity != null)activity.runOnUiThread(new Runnable() {public void run() {assetDialog.setProgress((int) ((downloadedBytes * 100) / lengthOfFile));}
                  });
                  output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                }
                // The dialog is dismissed only after the unzip returns, so it stays up through
                // extraction.
                unzipFile(targetPathF+"generic_clothing.zip",targetPathF,context);
                if (isAvatarFile && assetDialog != null && activity != null)activity.runOnUiThread(new Runnable() {public void run() {assetDialog.dismiss();}
                });
              }catch (Exception e) {e.printStackTrace();
                if (isAvatarFile && assetDialog != null && activity != null)activity.runOnUiThread(new Runnable() {public void run() {assetDialog.dismiss();}
                });
              }
            }})).start(); 
        }catch (Exception e) {e.printStackTrace();}
    }
    
   /**
    * The ratio is computed in double and truncated toward zero: part 1 and total 3 give 33. If
    * total is 0, a positive part gives Integer.MAX_VALUE (from Infinity) and a zero part gives 0
    * (from NaN).
    */
   public static int percentOf(long part, long total) {
        return Double.valueOf(part / (total * 1.0) * 100.0).intValue();
    }
    
    /**
     * Level 1 selects the 1000 sets. Any other level selects the 2000 sets. basePath is cut before
     * the matching folder marker, and a missing marker throws inside the try, so no thread starts.
     */
    public  static void downloadKojoProverbs(final Context context,final  Activity activity, String targetPath, final boolean isAvatarFile, final boolean isMeanings,final int level) {
        final Resources res = context.getResources();
        try {
            if(level==1) {
                if (isMeanings) basePath=targetPath.substring(0,targetPath.indexOf("kwame1000Mean/"));
                else basePath=targetPath.substring(0,targetPath.indexOf("kwame1000Provs/"));
            }else {
                  if (isMeanings) basePath=targetPath.substring(0,targetPath.indexOf("kwame2000Mean/"));
                  else basePath=targetPath.substring(0,targetPath.indexOf("kwame2000Provs/"));
            }
            
            if (isAvatarFile) {
                progressDialog = new ProgressDialog(context, R.style.MyDialogTheme);
                progressDialog.setMessage(res.getString(R.string.downloading_audio));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
            
	        (new Thread(new KojoDownloadTask(isMeanings,level ,isAvatarFile,activity,res,context))).start();
        }catch (Exception e) {e.printStackTrace();}
    }
    
    /**
     * Shows assetDialog, then runs ClothingDownloadTask, which fetches generic clothing and the
     * curved lady archive in sequence.
     */
    public static void downloadRequiredAssets(final Context context,final  Activity activity, final boolean isAvatarFile, String targetPath) {
        try {
            final Resources res = context.getResources();
            if (isAvatarFile) {
                assetDialog = new ProgressDialog(context, R.style.ProfileDialogTheme);
                assetDialog.setMessage(res.getString(R.string.downloading_assets)+" (0.3MB Only)");
                assetDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                assetDialog.setCancelable(false);
                assetDialog.setCanceledOnTouchOutside(false);
                assetDialog.show();
            }
            
            final String targetPathF=targetPath;
            (new Thread(new ClothingDownloadTask(targetPathF,context,res,activity,isAvatarFile))).start();
        }catch (Exception e) {e.printStackTrace();}
    }
    
    public static void downloadAssetByName(final Context context,final  Activity activity, String targetPath, final String asset, final boolean isAvatarFile) {
        final Resources res = context.getResources();
        try {
            // Only one named download starts while a dialog is up. When isAvatarFile is false no
            // dialog is created, so this guard does not block a following start.
            if (progressDialog != null && progressDialog.isShowing()) return;
            if (isAvatarFile) {
                progressDialog = new ProgressDialog(context, R.style.ProfileDialogTheme);
                progressDialog.setMessage(res.getString(R.string.downloading_assets)+" "+ScriptureLoader.randomSizeLabel());
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            } 
            final String targetPathF=targetPath;
	        (new Thread(new AssetByNameDownloadTask(asset,targetPathF,isAvatarFile,activity,res,context))).start();
        }catch (Exception e) {e.printStackTrace();}
    }
    
    /**
     * Same flow as the other proverb sets, but the worker is inline. It creates basePath,
     * downloads, unzips into basePath and broadcasts on completion.
     */
    public  static void downloadNellProverbs(final Context context,final  Activity activity, String targetPath, final boolean isAvatarFile, final boolean isMeanings){
        final Resources res = context.getResources();
        try {
            if (isMeanings) basePath=targetPath.substring(0,targetPath.indexOf("pris1001Mean/"));
            else basePath=targetPath.substring(0,targetPath.indexOf("pris1001Provs/"));
            
            if (isAvatarFile) {
                progressDialog = new ProgressDialog(context, R.style.MyDialogTheme);
                progressDialog.setMessage(res.getString(R.string.downloading_audio));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        
            final String basePathF=basePath;
            (new Thread(new Runnable() {public void run() {
                String fileName = "",urlStr = "";
                if (isMeanings) {
                  fileName = "nell1001Mean.zip";
                  urlStr = "https://assets.example/avatar3d/twi_proverbs/nell1001Mean.zip";
                }else {
                  fileName = "nell1001.zip";
                  urlStr = "https://assets.example/avatar3d/twi_proverbs/nell1001Provs.zip";
                }
                try {
                  ensureDirectory(basePathF);
                  URL url = new URL(HostSetting.resolve(urlStr));
                  URLConnection connection = url.openConnection();
                  connection.connect();
                  final int lengthOfFile = connection.getContentLength();
                  try (InputStream input = new BufferedInputStream(url.openStream());
                       OutputStream output = new FileOutputStream(basePathF+"/"+fileName)) {
                  byte data[] = new byte[1024];
                  int count;
                  downloadedBytes = 0;
                  while ((count = input.read(data)) != -1) {
                    downloadedBytes += count;
                    if (isAvatarFile && progressDialog != null && activity != null) activity.runOnUiThread(new Runnable() {
                      public void run() {progressDialog.setProgress((int) ((downloadedBytes * 100) / lengthOfFile));}
                    });
                    output.write(data, 0, count);
                  }
                  output.flush();
                  output.close();
                  input.close();
                  }
                  if (isAvatarFile && progressDialog != null && activity != null)activity.runOnUiThread(new Runnable() {public void run() {progressDialog.setMessage(res.getString(R.string.unzipping));}
                  });
                  unzipFile(basePathF+fileName,basePathF,context);
                  // Runs on the UI thread after the unzip. The meanings message is also used by
                  // the gray set, so a receiver cannot tell which set finished.
                  if (isAvatarFile && progressDialog != null && activity != null)activity.runOnUiThread(new Runnable() {public void run() {progressDialog.setMessage(res.getString(R.string.done));
                    progressDialog.dismiss();
                    Intent i=new Intent("ProvsDownloader");
                    i.putExtra("msg", (isMeanings) ?"onCompleteKwamePrisMeans" : "onCompleteProvsPris");
                    activity.sendBroadcast(i);
                  }});
                }catch (Exception e) {e.printStackTrace();
                  if (isAvatarFile && progressDialog != null && activity != null)activity.runOnUiThread(new Runnable() {public void run() {progressDialog.dismiss();
                    Intent i=new Intent("ProvsDownloader");
                    i.putExtra("msg", (isMeanings) ?"onCompleteKwamePrisMeans" : "onCompleteProvsPris");
                    activity.sendBroadcast(i);
                  }});
                }
            }})).start();
        }catch (Exception e) {e.printStackTrace();}
    }
    
    /**
     * Shows no dialog of its own. TooliDownloadTask reports to assetDialog if one exists.
     * targetPath is stored unchanged, so it must end with a separator before folder names are
     * appended.
     */
    public  static void downloadTooli(final Context context,final  Activity activity, String targetPath, final boolean isAvatarFile){
        final Resources res = context.getResources();
        try {
            basePath=targetPath;
            (new Thread(new TooliDownloadTask(isAvatarFile,activity,res,context))).start();
        }catch (Exception e) {e.printStackTrace();}
    }
    
    /**
     * Maps an asset id to its preview drawable. "black_in_cloth" and any unknown id fall through
     * to the kente default. A null s throws NullPointerException, because switch on a String
     * dereferences it.
     */
    public static void setAssetImage(String s,ImageView i) {
     switch(s) {
        case "black_male": i.setImageResource(R.drawable.black_male_big); break;
        case "black_male_pink": i.setImageResource(R.drawable.black_male_pink_big); break;
        case "black_male_yellow": i.setImageResource(R.drawable.black_male_yellow_big); break;
        case "black_male_green": i.setImageResource(R.drawable.black_male_green_big); break;
        case "black_male_black": i.setImageResource(R.drawable.black_male_black_big); break;
        
        case "black_formal": i.setImageResource(R.drawable.black_formal_big); break;
        case "black_formal_pink": i.setImageResource(R.drawable.black_formal_pink_big); break;
        case "black_formal_yellow": i.setImageResource(R.drawable.black_formal_yellow_big); break;
        case "black_formal_green": i.setImageResource(R.drawable.black_formal_green_big); break;
        case "black_formal_black": i.setImageResource(R.drawable.black_formal_black_big); break;
        
        case "curved_lady": i.setImageResource(R.drawable.curved_lady_big); break;
        case "curved_lady_pink": i.setImageResource(R.drawable.curved_lady_pink_big); break;
        case "curved_lady_yellow": i.setImageResource(R.drawable.curved_lady_yellow_big); break;
        case "curved_lady_green": i.setImageResource(R.drawable.curved_lady_green_big); break;
        
        case "naija_agbada_short": i.setImageResource(R.drawable.naija_agbada_short_green_big); break;
        case "naija_agbada_long": i.setImageResource(R.drawable.naija_agbada_long_white_big); break;
        case "olu_in_cloth": i.setImageResource(R.drawable.olu_kente_big); break;
        case "olu_naija_agbada_long": i.setImageResource(R.drawable.olu_naija_agbada_long_green_big); break;
        case "olu_naija_agbada_short": i.setImageResource(R.drawable.olu_naija_agbada_short_yellow_big); break;
        
        case "black_singlet": i.setImageResource(R.drawable.black_singlet_big); break;
        case "african_american": i.setImageResource(R.drawable.af_american_big); break;
        case "african_stylist": i.setImageResource(R.drawable.african_stylist_big); break;
        case "african_stylist_pink": i.setImageResource(R.drawable.african_stylist_pink_big); break;
        case "african_stylist_yellow": i.setImageResource(R.drawable.african_stylist_yellow_big); break;
        case "african_stylist_green": i.setImageResource(R.drawable.african_stylist_green_big); break;
        
        case "black_suit": i.setImageResource(R.drawable.black_suit_big); break;
        case "black_bandana": i.setImageResource(R.drawable.black_bandana_big); break;
        case "black_bandana_simple": i.setImageResource(R.drawable.black_bandana_simple_big); break;
        
        case "girl_bag": i.setImageResource(R.drawable.girl_bag_big); break;
        case "girl_bag_blue": i.setImageResource(R.drawable.girl_bag_blue_big); break;
        case "girl_bag_pink": i.setImageResource(R.drawable.girl_bag_pink_big); break;
        case "girl_bag_yellow": i.setImageResource(R.drawable.girl_bag_yellow_big); break;
        case "girl_bag_green": i.setImageResource(R.drawable.girl_bag_green_big); break;
        case "african_duuku": i.setImageResource(R.drawable.african_duuku_big); break;
        case "black_in_cloth": 
        default : i.setImageResource(R.drawable.kente_man_big);
      }
        
    }
    
    /**
     * The group helpers below call equals on target, so a null target throws.
     */
    static boolean isAfricanStylist(String target) {
      return target.equals("african_stylist")||target.equals("african_stylist_pink")||target.equals("african_stylist_yellow")||target.equals("african_stylist_green");
    }
    
    static boolean isBlackFormal(String target) {
      return target.equals("black_formal")||target.equals("black_formal_pink")||target.equals("black_formal_yellow")||target.equals("black_formal_green")||target.equals("black_formal_black");
    }
    
    static boolean isBlackMale(String target) {
      return target.equals("black_male")||target.equals("black_male_pink")||target.equals("black_male_yellow")||target.equals("black_male_green")||target.equals("black_male_black");
    }
    
    static boolean isGirlBag(String target) {
      return target.equals("girl_bag")||target.equals("girl_bag_blue")||target.equals("girl_bag_green")||target.equals("girl_bag_yellow")||target.equals("girl_bag_pink");
    }
    
    static boolean isLocalTheatre(String target) {
      return target.equals("local_theatre");
    }
    
    /**
     * Substring match, so a label that contains one of these phrases anywhere counts as a song.
     */
    public static boolean isSongItem(String item) {
        return item.contains("+ Joyful Song") ||
               item.contains("+ Ode to Joy Righteous Song") ||
               item.contains("+ Reach out Song") ||
               item.contains("+ Aura Lee Song") ||
               item.contains("+ Mexican Hat Dance Song");
    }
    
    static boolean isCurvedLady(String target) {
      return target.equals("curved_lady")||target.equals("curved_lady_pink")||target.equals("curved_lady_yellow")||target.equals("curved_lady_green");
    }
    
    /**
     * All these ids share the single "naija_agbada" archive and folder.
     */
    static boolean isNaijaAgbada(String target) {
      return target.equals("naija_agbada_short")||target.equals("olu_naija_agbada_short")||target.equals("naija_agbada_long")||target.equals("olu_naija_agbada_long")|| 
        
        target.equals("n_green_short")||target.equals("n_green_brown_short")||target.equals("n_yellow_short")||target.equals("n_white_short")||target.equals("n_green_long")||target.equals("n_green_brown_long")||target.equals("n_yellow_long")||target.equals("n_white_long")||
        
        target.equals("n_short_kaftan1")||target.equals("n_short_kaftan2")||target.equals("n_long_kaftan1")||target.equals("n_long_kaftan2")||
        
        target.equals("n_purple_long")||target.equals("n_brightred_long")||target.equals("n_brown_long")||target.equals("n_gold_long")||target.equals("n_brightpink_long")||
        
        target.equals("n_gold_short")||target.equals("n_brightpink_short")||target.equals("n_brightred_short")||target.equals("n_brown_short")||
        
        target.equals("duuku_green_agbada")||target.equals("duuku_white_agbada")||target.equals("duuku_agbada_gold")||target.equals("duuku_agbada_red")
        ;
    }
    
    /**
     * None of these ids has its own branch in isAssetComplete, so that method treats them as
     * complete.
     */
    public static boolean isKenteItem(String target) {
      return target.equals("white_kente")||
        
        target.equals("kente_three")||target.equals("kente_five")||target.equals("kente_six")||target.equals("kente_seven")||target.equals("kente_eight")||target.equals("kente_nine")||target.equals("kente_ten")||
        
        target.equals("cloth_pink")||target.equals("cloth_green")||target.equals("cloth_red")||target.equals("cloth_kaftan1")||
        
        target.equals("curved_blue")||target.equals("curved_pink")||target.equals("curved_green")||target.equals("curved_red")||
        
        target.equals("green_top")||target.equals("original")||
        
        target.equals("kaftan3")||target.equals("kaftan1")||target.equals("kaftan2")||target.equals("kaftan4")||
        
        target.equals("orange_top")||
        
        target.equals("red_pant")||target.equals("plain_blue")
        ;
    }
    
    /**
     * Union of the group checks. The groups do not overlap, so their order does not change the
     * result.
     */
    public static boolean isKnownAsset(String target) {
      return 
        isLocalTheatre(target)||
        isCurvedLady(target)||
        isBlackMale(target)||
        isBlackFormal(target)||
        isNaijaAgbada(target)||
        target.equals("african_duuku")||
        isAfricanStylist(target)||
        isGirlBag(target)||
        isKenteItem(target)||
        target.equals("black_singlet")||
        target.equals("black_bandana")||
        target.equals("black_bandana_simple")||
        target.equals("black_suit")||
        target.equals("african_american")
        ;
    }
  
    public static boolean isGenericClothingReady(String path) {
      File f = new File(path+"generic_clothing/");
      // folderSize is never negative, so only existence and a count of at least 27 direct entries
      // decide the result. path must end with a separator.
      return (f.exists()&&folderSize(f)>=0&&f.listFiles().length>=27);
    }
    
    // An asset counts as complete when its folder reaches the expected size and file count; unlisted assets count as complete.
    public static boolean isAssetComplete(String parent, String path) {
      // A null argument returns false, so callers treat the asset as missing. Sizes are byte
      // totals over the whole tree, while counts cover direct children only. For example,
      // black_male needs at least 11000000 bytes and at least 19 entries.
      if (parent==null||path==null) return false;
      if (isLocalTheatre(path)) {
        File f = new File(parent+"local_theatre/");
        return (f.exists()&&folderSize(f)>=2100000&&f.listFiles().length>=4);
      }else if (isCurvedLady(path)) {  
        File f = new File(parent+"curved_lady_black/");
        return (f.exists()&&folderSize(f)>=10100000&&f.listFiles().length>=9);
      }else if (isBlackMale(path)) {
        File f = new File(parent+"black_male/");
        return (f.exists()&&folderSize(f)>=11000000&&f.listFiles().length>=19);
      }else if (isBlackFormal(path)) {
        File f = new File(parent+"black_formal/");
        return (f.exists()&&folderSize(f)>=10600000&&f.listFiles().length>=18);
      }else if (isNaijaAgbada(path)) {
        File f = new File(parent+"naija_agbada/");
        return (f.exists()&&folderSize(f)>=34900000&&f.listFiles().length>=3);
      }else if (path.equals("african_duuku")) {
        File f = new File(parent+"african_duuku/");
        return (f.exists()&&folderSize(f)>=11900000&&f.listFiles().length>=20);
      }else if (path.equals("black_singlet")) {
        File f = new File(parent+"black_singlet/");
        return (f.exists()&&folderSize(f)>=11400000&&f.listFiles().length>=6);
        
      }else if (path.equals("african_american")) {
        File f = new File(parent+"african_american/");
        return (f.exists()&&folderSize(f)>=12200000&&f.listFiles().length>=11);
                
      }else if (path.equals("black_bandana")||path.equals("black_bandana_simple")) {
        File f = new File(parent+"black_bandana/");
        return (f.exists()&&folderSize(f)>=22800000&&f.listFiles().length>=15);
        
      }else if (path.equals("black_suit")) {
        File f = new File(parent+"black_suit/");
        return (f.exists()&&folderSize(f)>=7210000&&f.listFiles().length>=9);
                
      }else if (isAfricanStylist(path)) {
        File f = new File(parent+"african_stylist/");
        return (f.exists()&&folderSize(f)>=10400000&&f.listFiles().length>=23);
        
      }else if (isGirlBag(path)) {
        File f = new File(parent+"girl_bag/");
        return (f.exists()&&folderSize(f)>=7600000&&f.listFiles().length>=17);
      }
      
      return true;
    }
    
    /**
     * The result depends on ProfileSettings.tooliOwner, and any unlisted value gives false. For a
     * missing folder, folderSize returns 0 and fails the size test, so && stops before listFiles
     * is called.
     */
    public static boolean isTooliComplete(String path) {
      boolean result = false;
      if (ProfileSettings.tooliOwner.equals("tomas")) {
        File f = new File(path+"tomas_tooli/");
        result=(folderSize(f)>=7600000&&f.listFiles().length>=23);
      }else if (ProfileSettings.tooliOwner.equals("yaw")) { 
        File f = new File(path+"yaw_ansah_tooli/");
        result=(folderSize(f)>=14300000&&f.listFiles().length>=32);
      }else if (ProfileSettings.tooliOwner.equals("osei")) {
        File f = new File(path+"osei_tooli/");
        result=(folderSize(f)>=2200000&&f.listFiles().length>=10);
      }else if (ProfileSettings.tooliOwner.equals("lumo")) {
        File f = new File(path+"lumo_tooli/");
        result=(folderSize(f)>=11100000&&f.listFiles().length>=36);
      }else if (ProfileSettings.tooliOwner.equals("poems")) {
        File f = new File(path+"poems/");
        result=(folderSize(f)>=28800000&&f.listFiles().length>=31);
      }
      return result;
    }
    
    public static String randomPartyMessage() {
      String msg = "Howdy?";
      // nextInt(38) returns 0 to 37, and every value has a case, so "Howdy?" is never returned.
      // Shared cases weight the draw: "Chat, play, party, repeat" comes up 3 times in 38.
      int c = new Random().nextInt(38);
      switch(c) {
        case 0: msg = "Living it up"; break;
        case 1: msg = "Party like there's no tomorrow"; break;
        case 2: msg = "Where the music never stops"; break;
        case 3: msg = "In my virtual happy place!"; break;
        case 4: msg = "Jamming in my digital paradise"; break;
        case 5: msg = "Virtual party, real vibes!"; break;
        case 6: msg = "Playing & partying"; break;
        case 7: case 8: msg = "Partying!"; break;
        case 9: msg = "Just playing"; break;
        case 10: case 11: msg = "Let's play"; break;
        case 12: case 13: msg = "Grooving!"; break;
        case 14: case 15: msg = "Real fun!"; break;
        case 16: case 17: msg = "Join me party"; break;
        case 18: msg = "Join me in my virtual party"; break;
        case 19: msg = "Dancing through my virtual dreams"; break;
        case 20: msg = "My avatar knows how to party"; break;
        case 21: msg = "Turning up the virtual beat"; break;
        case 22: msg = "Party in the front"; break;
        case 23: msg = "Game on, party mode activated"; break;
        case 24: case 25: msg = "Party mode activated"; break;
        case 26: msg = "My avatar parties harder than me!"; break;
        case 27: msg = "Join the fun, the virtual party has begun!"; break;
        case 28: case 29: msg = "Gaming and grooving!"; break;
        case 30: case 31: msg = "Virtually the best party ever!"; break;
        case 32: case 33: case 34: msg = "Chat, play, party, repeat"; break;
        case 35: msg = "Virtually unstoppable!"; break;
        case 36: msg = "Living my best virtual life"; break;
        case 37: msg = "My virtual journey, my party story"; break;
      }
      return msg;
    }
    
}
