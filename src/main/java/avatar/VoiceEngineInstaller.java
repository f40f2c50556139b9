/*
 * Installs offline speech data by three routes that share one static ProgressDialog. installNkra
 * shows the dialog and hands the work to an NkraDownloader thread. installPidgin downloads and
 * unzips a Pidgin archive on its own thread, then on the UI thread either starts a model install
 * or resets FeatureFlags and recreates the activity. downloadTwiSamples hands off to installPidgin
 * when ChatActivity.isPidgin is set and a folder is given; otherwise it runs an AsyncTask that
 * fetches sample files one at a time. Each route creates the dialog before its background work
 * starts, and the background code updates or dismisses it later.
 */
package avatar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;

import app.speech.HostSetting;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class VoiceEngineInstaller {

    /**
     * Each route that shows progress replaces this with a new dialog. Background code rereads the
     * field on every update, so a second install started while one runs makes both write to the
     * newest dialog.
     */
    static ProgressDialog progressDialog;
    /**
     * Replaced each time downloadTwiSamples takes the sample route; the Pidgin route leaves it as
     * it was.
     */
    public static AsyncTask<String, Integer, String> currentTask;
    /**
     * Set by installPidgin only when showProgress is true; otherwise it keeps whatever an earlier
     * call stored, possibly null. The Pidgin thread reads it for every UI post and for the final
     * restart check.
     */
    private static Activity activity;

    /**
     * When dontShowProgress is false, the dialog is created and shown from context on the calling
     * thread, so this is expected to run on the UI thread. The download thread then finds the
     * dialog already in progressDialog.
     */
    public static void installNkra(Context context, String ttsFolder, boolean dontShowProgress, Activity activity) {
        try {
            if (!dontShowProgress) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Installing Nkra Text to Speech Engine (1MB)...Do not cancel!");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // cancel is set to false, so the Dialog Box is not closed by user
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                // Shown before the thread starts, so NkraDownloader's first progress update
                // already has a dialog to write to.
                progressDialog.show();

            }
            // The method returns as soon as the thread starts; success and failure are reported
            // only by NkraDownloader.
            Thread t = new Thread(new NkraDownloader(ttsFolder, dontShowProgress, activity, context));
            t.start();
        } catch (Exception e) {

            // Reached only if dialog setup or thread start throws; download and unzip errors are
            // handled inside NkraDownloader.
            e.printStackTrace();

        }
    }
    /**
     * showProgress has the opposite sense of installNkra's dontShowProgress. When it is true,
     * context is cast to Activity; if that cast throws, the outer catch prints the error and no
     * thread is started.
     */
    public static void installPidgin(Context context, String ttsFolder, boolean showProgress)
    {
        try {

            if (showProgress) {

                // This static copy is what the worker thread uses for runOnUiThread and for the
                // ChatActivity check after the install.
                activity = (Activity) context;
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Installing Ghana Pidgin Text to Speech Engine (1MB)...Do not cancel!");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // cancel is set to false, so the Dialog Box is not closed by user
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
            // All network, file and unzip work runs on this thread, and the UI steps are posted
            // back from it.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Paths here are built as ttsFolder + "/gpe_samples.zip", so ttsFolder is
                        // used without a trailing separator, unlike the Nkra route.
                        AppUtils.ensureDirectory(ttsFolder);
                        //Start downloading from the remote URL now
                        int count;
                        URL url = new URL(HostSetting.resolve("https://downloads.example/pidgin/gpe_samples.zip"));
                        // This connection only supplies the content length; the bytes are read
                        // from the separate stream that url.openStream opens below.
                        URLConnection conection = url.openConnection();
                        conection.connect();
                        // this will be useful so that you can show a tipical 0-100%
                        // progress bar
                        int lenghtOfFile = conection.getContentLength();

                        // download the file
                        InputStream input = null;
                        OutputStream output = null;
                        try {
                            input = new BufferedInputStream(url.openStream());
                            output = new FileOutputStream(ttsFolder + "/gpe_samples.zip");

                            byte data[] = new byte[1024];

                            long total = 0;

                            // Copies in 1024-byte chunks and calls setProgress from this worker
                            // thread with total * 100 / lenghtOfFile, computed in long arithmetic.
                            // For example, 250,000 of 1,000,000 bytes gives 25.
                            while ((count = input.read(data)) != -1) {
                                total += count;
                                // publishing the progress....
                                if (showProgress) {
                                    if (progressDialog != null)
                                        progressDialog.setProgress((int) (total * 100 / lenghtOfFile));
                                }
                                output.write(data, 0, count);
                            }
                            // The explicit closes finish the archive on disk before unzip reads it
                            // further down.
                            output.flush();
                            output.close();
                            input.close();
                        } finally {
                            // On failure these release the streams before the exception reaches
                            // the outer catch, which then skips unzip and the follow-up.
                            AppUtils.closeQuietly(output);
                            AppUtils.closeQuietly(input);
                        }


                        // The message change needs both the dialog and the stored activity;
                        // without an activity the install still proceeds and the old text stays.
                        if (showProgress) {
                            if (progressDialog != null && activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.setMessage("Encrypting Pidgin Text to Speech Engine...Do not cancel!");
                                    }
                                });
                            }
                        }

                        // This runs on the worker thread and extracts into ttsFolder, reading the
                        // zip from where it was written.
                        // Only unzipped: nothing in this tree decrypts these files when it plays them.
                        AppUtils.unzip(ttsFolder + "/gpe_samples.zip",  ttsFolder + "/",context);

                        // Posted only after unzip returns. The dialog cannot be cancelled, so it
                        // stays up through both download and extraction.
                        if (showProgress) {
                            if (progressDialog != null && activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.setMessage("Done...");
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        }

                        // The follow-up is posted whenever an activity is stored, but its body
                        // acts only when showProgress is true and that activity is a ChatActivity.
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (showProgress && activity instanceof ChatActivity) {

                                        String dirPath = ChatActivity.baseFolder + "/copyrighted/";
                                        if(AppUtils.needsRedownload(context, new File(dirPath),ChatActivity.copyrightedModelVersion))
                                        {
                                            File dirFile =new File(dirPath);
                                            // An existing folder is removed first, so nothing from
                                            // the previous copy remains at dirPath when
                                            // startModelInstall runs.
                                            if(dirFile.exists())
                                            {
                                                AppUtils.deleteRecursively(dirFile);
                                            }
                                            // Starts the "gpe" model install with
                                            // ChatActivity.modelVersion and this activity. In this
                                            // branch the activity is not recreated here.
                                            AppUtils.startModelInstall(context, ChatActivity.baseFolder, "https://downloads.example/models/gpe/tts/copyrighted.zip", "gpe", ChatActivity.modelVersion,false,activity);

                                        }else {
                                            // When no redownload is needed, flags are reset and
                                            // the activity is rebuilt with the newly extracted
                                            // files in place.
                                            FeatureFlags.reset();
                                            activity.recreate();
                                        }

                                    }
                                }
                            });
                        }


                    } catch (Exception e) {

                        // Catches failures in connect, copy and unzip. The dialog is dismissed on
                        // the UI thread, but unlike the Nkra route no toast is shown.
                        e.printStackTrace();
                        if (showProgress && progressDialog != null && activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            });
                        }
                    }
                }
            });
            t.start();
        } catch (Exception e) {

            // Catches failures of dialog setup or of the Activity cast, which happen before any
            // thread exists.
            e.printStackTrace();

        }
    }

    /**
     * dirLoc is the target folder for the sample task. ttsFolder matters only to the Pidgin route,
     * and a null ttsFolder keeps the sample route even when isPidgin is set.
     */
    public static void downloadTwiSamples(final String dirLoc, final String ttsFolder, final Context context,final boolean showProgress) {


        // With isPidgin true and a folder given, the work goes to installPidgin and the method
        // returns; dirLoc is then unused and currentTask keeps its old value.
        if (ChatActivity.isPidgin&&ttsFolder!=null) {
            installPidgin(context,ttsFolder,showProgress);
            return;
        }



        // A new task is built on each call. onPreExecute, onProgressUpdate and onPostExecute run
        // on the UI thread, and doInBackground runs on a worker thread.
        currentTask = new AsyncTask<String, Integer, String>() {
            // Loop index kept as a task field: it holds 59 after a full run, or the index of the
            // failing sample when the loop stops on an exception.
            int i = 0;
            // Runs after doInBackground returns. That happens whether every sample arrived or the
            // loop stopped early, because doInBackground catches everything and returns null.
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                try {

                    // The activity is recreated only when progress was shown and the dialog
                    // exists, so with showProgress false a finished task changes nothing visible.
                    // If dismiss or recreate throws, the catch tries recreate once more.
                    if (showProgress) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            ((Activity) context).recreate();
                        }
                    }
                } catch (Exception ex) {
                    ((Activity) context).recreate();
                }
            }

            // aurl is never read, so the "" passed by execute further down has no effect.
            @Override
            protected String doInBackground(String... aurl) {
                int count;

                // The mkdirs result is not checked. If the folder still does not exist, the first
                // FileOutputStream throws and the outer catch ends the loop.
                File offlineTwiTtsFolder = new File(dirLoc);
                if (!offlineTwiTtsFolder.exists()) {
                    offlineTwiTtsFolder.mkdirs();
                }

                try {
                    // Walks indices 0 to 58 in order. With 14 and 35 skipped, 57 samples are
                    // attempted, one after another on the same worker thread.
                    for (i = 0; i < 59; i++ )
                    {
                        // entries 14 and 35 are not downloaded
                        if (i != 14 && i != 35) {

                            // Every index the loop reaches has a case below, so these starting
                            // values are always replaced before use.
                            String audioName = "";
                            String audioUrl = "";
                            // Each case maps an index to a local file name and its source URL.
                            // Case labels match by value, which is why 55 to 58 can be listed in
                            // reverse without changing anything.
                            switch (i)
                            {
                                case 0:
                                    audioName = "light_demo.mp4";
                                    audioUrl = "https://downloads.example/vidTips/light_demo.mp4";
                                    break;//This is a video sample not audio.
                                case 1:
                                    audioName = "aww_pe_eduanibidi.ogg";
                                    audioUrl = "https://www.dropbox.com/s/e7m669gorf4vmcw/aww_pe_eduanibidi.ogg?dl=1";
                                    break;
                                case 2:
                                    audioName = "aha_aye_den.ogg";
                                    audioUrl = "https://www.dropbox.com/s/jv7rln3sxl9mhpr/aha_aye_den.ogg?dl=1";
                                    break;
                                case 3:
                                    audioName = "aww_enigye_playstore.ogg";
                                    audioUrl = "https://www.dropbox.com/s/gj41ousftkvaimh/aww_enigye_playstore.ogg?dl=1";
                                    break;
                                case 4:
                                    audioName = "beforeyouplaymusic.ogg";
                                    audioUrl = "https://www.dropbox.com/s/5hz05ag2azvcydn/beforeyouplaymusic.ogg?dl=1";
                                    break;
                                case 5:
                                    audioName = "denna_ahiti.ogg";
                                    audioUrl = "https://www.dropbox.com/s/wjgjf7yfapx4q8r/denna_ahiti.ogg?dl=1";
                                    break;
                                case 6:
                                    audioName = "denna_menseti_nkae_alarm.ogg";
                                    audioUrl = "https://www.dropbox.com/s/38yrlq3zunlvflx/denna_menseti_nkae_alarm.ogg?dl=1";
                                    break;
                                case 7:
                                    audioName = "douwantmetosnapphoto.ogg";
                                    audioUrl = "https://www.dropbox.com/s/g8ncnbo6vn7y9k6/douwantmetosnapphoto.ogg?dl=1";
                                    break;
                                case 8:
                                    audioName = "eii_dabio_woni_boosu.ogg";
                                    audioUrl = "https://www.dropbox.com/s/c258yayd6nedirh/eii_dabio_woni_boosu.ogg?dl=1";
                                    break;
                                case 9:
                                    audioName = "ekyeresee.ogg";
                                    audioUrl = "https://www.dropbox.com/s/b6plnegsyzvmqst/ekyeresee.ogg?dl=1";
                                    break;
                                case 10:
                                    audioName = "endier_yeno_ntem_na_charge.ogg";
                                    audioUrl = "https://www.dropbox.com/s/sjksxhw7hljpms1/endier_yeno_ntem_na_charge.ogg?dl=1";
                                    break;
                                case 11:
                                    audioName = "enoanono_forgetti.ogg";
                                    audioUrl = "https://www.dropbox.com/s/ei3p9hv7jqeeb3s/enoanono_forgetti.ogg?dl=1";
                                    break;
                                case 12:
                                    audioName = "ensuro_kraa_nneama_wobetumi_abisa.ogg";
                                    audioUrl = "https://www.dropbox.com/s/hwkuj135tgy91jc/ensuro_kraa_nneama_wobetumi_abisa.ogg?dl=1";
                                    break;
                                case 13:
                                    audioName = "hmm_betumiagoro_nwom.ogg";
                                    audioUrl = "https://www.dropbox.com/s/4lbqoea6bepdqkn/hmm_betumiagoro_nwom.ogg?dl=1";
                                    break;

                                case 15:
                                    audioName = "hmm_vodafone_bundles_dier_gye_se_woara_wo.ogg";
                                    audioUrl = "https://www.dropbox.com/s/t7dp7yoh4mkfclh/hmm_vodafone_bundles_dier_gye_se_woara_wo.ogg?dl=1";
                                    break;
                                case 16:
                                    audioName = "kanea_nu_nni_kola.ogg";
                                    audioUrl = "https://www.dropbox.com/s/436nmyudlm6srwx/kanea_nu_nni_kola.ogg?dl=1";
                                    break;
                                case 17:
                                    audioName = "kolas_biara_o.ogg";
                                    audioUrl = "https://www.dropbox.com/s/92nwqoc9wc1ythl/kolas_biara_o.ogg?dl=1";
                                    break;
                                case 18:
                                    audioName = "mawu_phone_newo_huehub.ogg";
                                    audioUrl = "https://www.dropbox.com/s/fqtdq68z4i2n4qt/mawu_phone_newo_huehub.ogg?dl=1";
                                    break;
                                case 19:
                                    audioName = "me_nim_paa_denna_ekyere_mennim.ogg";
                                    audioUrl = "https://www.dropbox.com/s/p6h6mwtytfa0ong/me_nim_paa_denna_ekyere_mennim.ogg?dl=1";
                                    break;
                                case 20:
                                    audioName = "menkyere_woden.ogg";
                                    audioUrl = "https://www.dropbox.com/s/521fgfxina3do8f/menkyere_woden.ogg?dl=1";
                                    break;
                                case 21:
                                    audioName = "mentiase_wose_wobe.ogg";
                                    audioUrl = "https://www.dropbox.com/s/uk0pvwchnpwloht/mentiase_wose_wobe.ogg?dl=1";
                                    break;
                                case 22:
                                    audioName = "mentumi_nkyere_mpremprem_yi.ogg";
                                    audioUrl = "https://www.dropbox.com/s/jyayzkkhpgyachi/mentumi_nkyere_mpremprem_yi.ogg?dl=1";
                                    break;
                                case 23:
                                    audioName = "metimu_ayarisabia.ogg";
                                    audioUrl = "https://www.dropbox.com/s/a264xcyxnp1y8rn/metimu_ayarisabia.ogg?dl=1";
                                    break;
                                case 24:
                                    audioName = "metuimiabo_radiostations_bitisee.ogg";
                                    audioUrl = "https://www.dropbox.com/s/58x9ixeuyjf6ni5/metuimiabo_radiostations_bitisee.ogg?dl=1";
                                    break;
                                case 25:
                                    audioName = "mmm_nyame_woho.ogg";
                                    audioUrl = "https://www.dropbox.com/s/cfoawddvuqzkcon/mmm_nyame_woho.ogg?dl=1";
                                    break;
                                case 26:
                                    audioName = "oh_asembenna_weya.ogg";
                                    audioUrl = "https://www.dropbox.com/s/fzr7kxap15grb89/oh_asembenna_weya.ogg?dl=1";
                                    break;
                                case 27:
                                    audioName = "oh_oh_oh_denna_metumi.ogg";
                                    audioUrl = "https://www.dropbox.com/s/brjmiopoo0fphdz/oh_oh_oh_denna_metumi.ogg?dl=1";
                                    break;
                                case 28:
                                    audioName = "se wope se wohu adea nti a nsem wei etrendi.ogg";
                                    audioUrl = "https://www.dropbox.com/s/vai2f76hrq6vfg0/se%20wope%20se%20wohu%20adea%20nti%20a%20nsem%20wei%20etrendi.ogg?dl=1";
                                    break;
                                case 29:
                                    audioName = "tooli_ooo_tooli.ogg";
                                    audioUrl = "https://www.dropbox.com/s/skzsiumrox0u7ad/tooli_ooo_tooli.ogg?dl=1";
                                    break;
                                case 30:
                                    audioName = "wafeme_anaa_menso.ogg";
                                    audioUrl = "https://www.dropbox.com/s/flk7yr6af5upmbx/wafeme_anaa_menso.ogg?dl=1";
                                    break;
                                case 31:
                                    audioName = "wanna_play.ogg";
                                    audioUrl = "https://www.dropbox.com/s/fn0vragg7kbudk7/wanna_play.ogg?dl=1";
                                    break;
                                case 32:
                                    audioName = "wantmetoread.ogg";
                                    audioUrl = "https://www.dropbox.com/s/z8lho0mgckmj3v4/wantmetoread.ogg?dl=1";
                                    break;
                                case 33:
                                    audioName = "whodouwannacall.ogg";
                                    audioUrl = "https://www.dropbox.com/s/kryapkir4bg9btl/whodouwannacall.ogg?dl=1";
                                    break;
                                case 34:
                                    audioName = "womma_wudin_famame_wai.ogg";
                                    audioUrl = "https://www.dropbox.com/s/4mbfekz7eg56r4r/womma_wudin_famame_wai.ogg?dl=1";
                                    break;
                                case 36:
                                    audioName = "wopese_mebue_fb.ogg";
                                    audioUrl = "https://www.dropbox.com/s/dhpgtckwrj3fwt5/wopese_mebue_fb.ogg?dl=1";
                                    break;
                                case 37:
                                    audioName = "wopese_mebundle_data.ogg";
                                    audioUrl = "https://www.dropbox.com/s/9iccm0xoqk1nldz/wopese_mebundle_data.ogg?dl=1";
                                    break;
                                case 38:
                                    audioName = "wopse_mebue_whatsapp_mawo.ogg";
                                    audioUrl = "https://www.dropbox.com/s/683thq6c6jl3f0w/wopse_mebue_whatsapp_mawo.ogg?dl=1";
                                    break;
                                case 39:
                                    audioName = "ye_bomi_wo_november.ogg";
                                    audioUrl = "https://www.dropbox.com/s/gbk7ij3pobnsu3q/ye_bomi_wo_november.ogg?dl=1";
                                    break;
                                case 40:
                                    audioName = "aane_menim_paa_wonsuro_hwee.ogg";
                                    audioUrl = "https://www.dropbox.com/s/30uww9o97s8twdy/aane_menim_paa_wonsuro_hwee.ogg?dl=1";
                                    break;
                                case 41:
                                    audioName = "asempa.ogg";
                                    audioUrl = "https://www.dropbox.com/s/z4gusd6pnjwghc1/asempa.ogg?dl=1";
                                    break;
                                case 42:
                                    audioName = "gud_book_no_chap.ogg";
                                    audioUrl = "https://www.dropbox.com/s/itcmetnoafpg02g/gud_book_no_chap.ogg?dl=1";
                                    break;
                                case 43:
                                    audioName = "no_chap.ogg";
                                    audioUrl = "https://www.dropbox.com/s/gnc4fodu3dal5hy/no_chap.ogg?dl=1";
                                    break;
                                case 44:
                                    audioName = "old_testament_ti.ogg";
                                    audioUrl = "https://www.dropbox.com/s/3zvsn6la63mhobq/old_testament_ti.ogg?dl=1";
                                    break;
                                case 45:
                                    audioName = "word_says.ogg";
                                    audioUrl = "https://www.dropbox.com/s/1udaybwgz3me7cc/word_says.ogg?dl=1";
                                    break;
                                case 46:
                                    audioName = "akuapem_ti.ogg";
                                    audioUrl = "https://www.dropbox.com/s/uvt5nkp8w69iyf8/akuapem_ti.ogg?dl=1";
                                    break;
                                case 47:
                                    audioName = "no_book.ogg";
                                    audioUrl = "https://www.dropbox.com/s/9v2b2vi9zvne1e1/no_book.ogg?dl=1";
                                    break;
                                case 48:
                                    audioName = "me_nim_chatgpt.ogg";
                                    audioUrl = "https://www.dropbox.com/scl/fi/lsglia2k5mff60kj1xwai/me_nim_chatgpt.ogg?rlkey=68tuelyhq1b3k9xgcmwdznki1&dl=1";
                                    break;
                                case 49:
                                    audioName = "nkyerease_nie.ogg";
                                    audioUrl = "https://www.dropbox.com/scl/fi/ck1bporx5dp60k5xacryz/nkyerease_nie.ogg?rlkey=luwyphhhpxfcsxyxpgymogtwe&dl=1";
                                    break;
                                case 50:
                                    audioName = "eno_nie.ogg";
                                    audioUrl = "https://www.dropbox.com/scl/fi/vmi2n3cj5k5jx5wdc1gbi/eno_nie.ogg?rlkey=zyii1xy2mptprayifsfqhwnbd&dl=1";
                                    break;
                                case 51:
                                    audioName = "mabisa_chatgpt.ogg";
                                    audioUrl = "https://www.dropbox.com/scl/fi/d74zxkkzel51lc8oogeue/mabisa_chatgpt.ogg?rlkey=c8fr444fhg73m4vgpymlluavn&dl=1";
                                    break;
                                case 52:
                                    audioName = "mfoni_asekyere.ogg";
                                    audioUrl = "https://www.dropbox.com/scl/fi/mndxbudfkajhwy96fov0p/mfoni_asekyere.ogg?rlkey=hzfhgrwxwpf1i3b9ncqz4bio4&dl=1";
                                    break;
                                case 53:
                                    audioName = "nea_menya.ogg";
                                    audioUrl = "https://www.dropbox.com/scl/fi/7fmf8h24p3w41hppeiy1t/nea_menya.ogg?rlkey=g2evejgg8juypzbz2rvlqmrjq&dl=1";
                                    break;
                                case 54:
                                    audioName = "nyiano_chatgpt.ogg";
                                    audioUrl = "https://www.dropbox.com/scl/fi/r0alesqjgcqwjku66kvd0/nyiano_chatgpt.ogg?rlkey=klzrt5gipdxm1q806wlpk9cxg&dl=1";
                                    break;
                                // These last four cases run in the loop as indices 55, 56, 57 and
                                // 58, in that order, whatever their position in the switch.
                                case 58:
                                    audioName = "mame_nhwe.ogg";
                                    audioUrl = "https://www.dropbox.com/scl/fi/95upalh92blfjxjai3pef/mame_nhwe.ogg?rlkey=5szg5dzhrmb1p8juuu3nizb7q&dl=1";
                                    break;
                                case 57:
                                    audioName = "mepacho_meba.ogg";
                                    audioUrl = "https://www.dropbox.com/scl/fi/3978ollwg9thvztn5y9tk/mepacho_meba.ogg?rlkey=rcvgto5e6ir7351weowl6u7bu&dl=1";
                                    break;
                                case 56:
                                    audioName = "mame_few_sec.ogg";
                                    audioUrl = "https://www.dropbox.com/scl/fi/s2g5hcckq4tdy6mu79ht0/mame_few_sec.ogg?rlkey=pp0bsewv04b2vfq6nfa1tnomw&dl=1";
                                    break;
                                case 55:
                                    audioName = "nyiano_menya.ogg";
                                    audioUrl = "https://www.dropbox.com/scl/fi/o59ebmpvay8ttoh7tq35d/nyiano_menya.ogg?rlkey=y1g5djadqyyurc1la748ftx0r&dl=1";
                                    break;


                            }
                            // A failed transfer deletes its partial file below, so this existence
                            // check lets a rerun fetch only the samples still missing.
                            File offlineTtsFile = new File(dirLoc + "/" + audioName);
                            if (!offlineTtsFile.exists()) {
                                // Each source URL goes through HostSetting.resolve before the
                                // connection is opened.
                                URL url = new URL(HostSetting.resolve(audioUrl));
                                URLConnection conection = url.openConnection();
                                conection.connect();

                                // The length is per file, so the bar restarts from 0 for each
                                // sample that is fetched and is not a total over all samples.
                                int lenghtOfFile = conection.getContentLength();

                                // download the file
                                InputStream input = null;
                                OutputStream output = null;
                                try {
                                    input = new BufferedInputStream(url.openStream());
                                    String file=dirLoc + "/" + audioName;
                                    // The file is written straight under its final name, which is
                                    // why the catch must remove it when the copy fails.
                                    output = new FileOutputStream(file);

                                    byte data[] = new byte[1024];

                                    long total = 0;

                                    // Same 1024-byte copy loop as the other routes, reusing the
                                    // count declared at the top of doInBackground.
                                    while ((count = input.read(data)) != -1) {
                                        total += count;
                                        // publishProgress hands total * 100 / lenghtOfFile,
                                        // computed in long, to onProgressUpdate on the UI thread;
                                        // e.g. 30,000 of 120,000 bytes gives 25.
                                        publishProgress(((int) (total * 100 / lenghtOfFile)));
                                        output.write(data, 0, count);
                                    }
                                    // Closed here on success; there is no finally, so on failure
                                    // only the catch below closes the streams.
                                    output.flush();
                                    output.close();
                                    input.close();
                                } catch (Exception e) {
                                    // The streams are closed before delete so the partial file is
                                    // released first. The exception is then rethrown and ends the
                                    // whole loop, so later samples are not tried in this run.
                                    AppUtils.closeQuietly(output);
                                    AppUtils.closeQuietly(input);
                                    offlineTtsFile.delete();
                                    throw e;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Stops the remaining samples. doInBackground still returns null normally, so
                    // onPostExecute runs just as it does after success.
                    e.printStackTrace();
                }
                return null;
            }

            // Called on the UI thread for each publishProgress; progress[0] is the percent of the
            // file currently downloading.
            protected void onProgressUpdate(Integer... progress) {
                if (showProgress) {
                    if (progressDialog != null)
                        progressDialog.setProgress(progress[0]);
                }
            }

            // Only calls super. A cancelled AsyncTask gets onCancelled instead of onPostExecute,
            // so no recreate happens after a cancel.
            @Override
            protected void onCancelled() {
                super.onCancelled();
            }

            // Runs on the UI thread before doInBackground, so the dialog exists before the first
            // progress update arrives.
            @Override
            protected void onPreExecute() {
                if (showProgress) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("Installing offline Twi Text to Speech Engine (1MB). Few seconds remaining...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // Unlike the Nkra and Pidgin dialogs, this one may be closed with the back
                    // key, while touches outside it still do not close it.
                    progressDialog.setCancelable(true);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                }
            }
        };

        // From Honeycomb on, the task goes to the thread pool so it can run alongside other
        // AsyncTasks instead of waiting in the default serial queue.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Call executeOnExecutor() with THREAD_POOL_EXECUTOR
            currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Older versions use plain execute; doInBackground ignores the "" argument.
            currentTask.execute("");
        }
    }



}
