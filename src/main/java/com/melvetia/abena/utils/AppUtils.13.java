package com.melvetia.abena.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import com.melvetia.abena.activities.ChatActivity;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class AppUtils {

    // Current audio download task
    public static AsyncTask<String,Integer,String> downloadTask2;


    public static String currentLanguage;
    public static String currentPhrase;
    public static String currentCode = "";

    // Folder for downloaded Pidgin audio
    static String cachedSuburb;
    // Folder for downloaded Twi audio
    static String pendingTag;

    // Check whether the screen diagonal is under 5 inches
    public static boolean isSmallScreen(Context c){
        boolean isSmall = false; // hold the return value
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        // density is a scale over the 160 dpi baseline, so this gives the screen's nominal dpi.
        double dpi = dm.density * 160.0F;
        double x = Math.pow(dm.widthPixels/dpi, 2);
        double y = Math.pow(dm.heightPixels/dpi, 2);
        // Diagonal in inches, e.g. 1080x1920 px at density 2.0 (320 dpi) is 3.375 by 6.0 in, so
        // sqrt(11.39 + 36) ≈ 6.88 in, not small.
        double screenInches = Math.sqrt(x+y);

        // Set isSmall to true if the screen is smaller than 5"
        if (screenInches < 5) {
            isSmall = true;
        }

        // Return the isSmall variable
        return isSmall;
    }

    // Get Twi weather label for a given code, or "" for an unknown code
    private static String getTwiWeatherLabel(String type){
        String twiType = "";

        // A switch on a String throws NullPointerException for a null type.
        switch (type){
            case "Clear":
                twiType = "Ewiem da h\u0254";
                break;
            case "Clouds":
                twiType = "Mununkum";
                break;
            case "Drizzle":
                twiType = "\u0186peti\u025B";
                break;
            case "Thunderstorm":
                twiType = "Aprannaa ne Anyinam mframa";
                break;
            case "Rain":
                twiType = "Nsuo t\u0254";
                break;
            case "Snow":
                twiType = "Sukyer\u025Bmma";
                break;
            case "Mist":
                twiType = "Bosuo";
                break;
            case "Fog":
                twiType = "\u0190b\u0254";
                break;
            case "Dust":
                twiType = "Mfuturo";
                break;
            case "Ash":
                twiType = "Nson";
                break;
            case "Haze":
                twiType = "Kusuuy\u025B";
                break;
            case "Smoke":
                twiType = "Enwusie ";
                break;
            case "Sand":
                twiType = "Anhwea";
                break;
            case "Squall":
                twiType = "Nsuframa";
                break;
            case "Tornado":
                twiType = "Ahummframa";
                break;
            default:
                return "";
        }
        // Known codes keep the code in brackets, e.g. "Rain" gives "Nsuo tɔ (Rain)"; unknown codes
        // return "" from the default branch.
        return twiType + " (" + type + ")";
    }

// Handle downloading audio files from the server
    public static void downloadAudio(final Context context, final String name) {

        String url = null;

        if (ChatActivity.U6) {
            url = "https://audio.example/suburbs/twi/" + name + ".ogg";

        } else if (ChatActivity.V6) {
            url = "https://audio.example/suburbs/pidgin/" + name + ".ogg";
        }

        // With neither flag set no task is created and downloadTask2 keeps its previous value.
        if (url == null) {
            return;
        }

        // The anonymous task can only capture a final local, and url is reassigned above.
        final String fileUrl = url;


            // Replacing the field does not cancel an earlier task; only the newest one stays
            // reachable here.
            downloadTask2 = new AsyncTask<String, Integer, String>() {
                @Override
                protected String doInBackground(String... sUrl) {
                    InputStream input = null;
                    OutputStream output = null;


                        try {

                        // Runs on the background thread and comes before the folder paths are read
                        // below.
                        initStoragePaths(context);
                        URL url = new URL(fileUrl);

                        URLConnection conection = url.openConnection();
                        conection.connect();
                        conection.getContentLength();

                        input = new BufferedInputStream(url.openStream());
                        if (ChatActivity.U6){
                            output = new FileOutputStream(pendingTag + "/" + name + ".ogg");
                        }else if (ChatActivity.V6){
                            output = new FileOutputStream(cachedSuburb + "/" + name + ".ogg");
                        }


                        byte data[] = new byte[1024];

                        int count;
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }
                        // flushing output
                        output.flush();

                        // closing streams
                        output.close();
                        input.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPreExecute() {

                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                }

                @Override
                protected void onPostExecute(String file) {
                    super.onPostExecute(file);
                }

            };
            // From Honeycomb on, execute() runs tasks one at a time, so the thread pool lets this
            // download run alongside other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                downloadTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // The argument is ignored; the task reads fileUrl.
                downloadTask2.execute("");
            }

    }
}
