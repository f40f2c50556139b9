package network;

import com.melvetia.abena.social.data.remote.ApiClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the services of the messaging and weather server. It is the app's API server, so the
 * address is ApiClient's (the setting abena.apiBaseUrl points it at another one).
 */
public class ServiceLocator2 {
    private static ServiceLocator2 instance;
    private Retrofit retrofit;

    private ServiceLocator2() {
    }

    public static synchronized ServiceLocator2 getInstance() {
        if (instance == null) {
            instance = new ServiceLocator2();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        String baseUrl = ApiClient.GetBaseUrl();
        // Built again when the address has changed (the setting was set or changed).
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
