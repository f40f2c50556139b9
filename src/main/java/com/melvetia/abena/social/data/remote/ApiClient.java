package com.melvetia.abena.social.data.remote;

import com.melvetia.abena.utils.AppUtils;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class ApiClient {
    private static Retrofit retrofit=null;

    // The base URL is stored encrypted and decrypted twice
    public static String GetBaseUrl() {
        // The setting abena.apiBaseUrl (a system property) points the app at another server,
        // such as the stand-in on this machine; without it the stored address is used.
        String setting = System.getProperty("abena.apiBaseUrl");
        if (setting != null && !setting.isEmpty()) {
            return setting;
        }
        return  AppUtils.decryptText(AppUtils.decryptText("3rwONoIXTcsJehAUi/13OslO4l6w3ltN7Y87a9PqSgk1j/wI8kgVT7rIz0QOtsNg"));
    }

    /**
     * Only the first call's client is ever used. Later calls build a new OkHttpClient but return
     * the cached Retrofit, so timeout or interceptor changes here take effect only before the
     * first call.
     */
    public static Retrofit getRetrofit(){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10,TimeUnit.SECONDS).addInterceptor(logging).build();
        String baseUrl = GetBaseUrl();
        // Built again only when the address has changed (the setting was set or changed).
        if(retrofit==null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
