/*
 * A bound service that looks up a username on the server and, depending on the reply, downloads
 * the audio at the returned URL or registers the username. Clients get the instance through
 * LocalBinder.getService and call downloadUsername. Both the lookup and the save endpoint are
 * picked by ChatActivity.isTwi first, then isPidgin. apiService is created in onCreate, so calls
 * need the service to exist first. A successful save turns off that language's "isSaveUsername"
 * preference, so later empty lookups do not save again.
 */
package com.melvetia.abena.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.data.remote.ApiService;
import com.melvetia.abena.social.model.GeneralResponse;

import okhttp3.MultipartBody;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsernameDownloadService extends Service {

    private ApiService apiService;


    public void downloadUsername(final Context context, final String username) {
        Map<String, String> map = new HashMap<>();

        map.put("username", username);

        Call<GeneralResponse> call = null;
        if (ChatActivity.isTwi) {
            call = apiService.getUsernameUrl(map);
        } else if (ChatActivity.isPidgin) {
            call = apiService.getPidginUsernameUrl(map);
        }

        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // Only a successful HTTP status is acted on; an error status or a network failure
                // leaves everything as it was.
                if (response.isSuccessful()) {
                    GeneralResponse generalResponse = response.body();
                    String url = generalResponse.getUrl();
                    // A non-empty URL means a recording exists and is downloaded; a null or empty
                    // URL leads to saving the username instead.
                    if (url != null && !url.isEmpty()) {
                        // Dropbox share links ending in ?dl=0 are switched to ?dl=1, which makes
                        // Dropbox return the file itself rather than a preview page.
                        if (url.contains("dropbox") && url.contains("?dl=0")) {
                            url = url.replace("?dl=0", "?dl=1");
                        }
                        //check for spaces
                        if (url.contains(" ")) {
                            // Every whitespace run is removed, not only spaces; e.g. "a b\tc"
                            // becomes "abc", though only a URL containing a space gets here.
                            url = url.replaceAll("\\s+", "");
                        }
                        //download file
                        AppUtils.downloadAudio2(getApplicationContext(), url);
                    } else {
                        //save username to server
                        if (ChatActivity.isTwi) {
                            //only if save is true
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                            // The flag defaults to true, so the username keeps being saved until
                            // one save has succeeded.
                            boolean isSave = sharedPreferences.getBoolean("isSaveUsernameTwi", true);
                            if (isSave) {
                                saveUsername(username);
                            }
                        } else if (ChatActivity.isPidgin) {
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                            boolean isSave = sharedPreferences.getBoolean("isSaveUsernamePidgin", true);
                            if (isSave) {
                                saveUsername(username);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                //do nothing
            }
        });
    }


    public void saveUsername(final String username) {

        // create request body
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM sends multipart/form-data with three fields: device id, username and country.
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("deviceId", AppUtils.getUniqueId(this));
        builder.addFormDataPart("username", username);
        builder.addFormDataPart("country", AppUtils.getCountry(this));

        MultipartBody requestBody = builder.build();

        Call<GeneralResponse> call = null;
        if (ChatActivity.isTwi) {
            call = apiService.saveUsername(requestBody);
        } else if (ChatActivity.isPidgin) {
            call = apiService.savePidginUsername(requestBody);
        }

        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // Only a successful HTTP status turns the flag off; a failed save leaves it on, so
                // the next empty lookup tries again.
                if (response.isSuccessful()) {
                    if (ChatActivity.isTwi) {
                        PreferenceManager.getDefaultSharedPreferences(UsernameDownloadService.this)
                                .edit()
                                .putBoolean("isSaveUsernameTwi", false)
                                .commit();
                    } else if (ChatActivity.isPidgin) {
                        PreferenceManager.getDefaultSharedPreferences(UsernameDownloadService.this)
                                .edit()
                                .putBoolean("isSaveUsernamePidgin", false)
                                .commit();
                    }
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                //do Nothing
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new LocalBinder, and each one hands back this same service.
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public UsernameDownloadService getService() {
            return UsernameDownloadService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        apiService = ApiClient.getRetrofit().create(ApiService.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
