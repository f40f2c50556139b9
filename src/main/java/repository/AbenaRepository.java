package repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melvetia.abena.utils.model.Message;
import com.melvetia.abena.utils.model.UserInfo;
import com.melvetia.abena.utils.model.response.AuthResponse;
import com.melvetia.abena.utils.model.response.MessageResponse;
import com.melvetia.abena.utils.model.response.OneCallResponse;
import com.melvetia.abena.utils.model.weather.Weather;

import network.ApiService2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls the messaging and weather server and posts each answer to the LiveData it returns. A
 * failed login or message posts an unsuccessful response; failed weather posts null.
 */
public class AbenaRepository {

    private final ApiService2 apiService2;

    public AbenaRepository(ApiService2 apiService2) {
        this.apiService2 = apiService2;
    }

    public LiveData<AuthResponse> login(UserInfo userInfo) {
        MutableLiveData<AuthResponse> data = new MutableLiveData<>();
        enqueue(apiService2.login(userInfo), data, new AuthResponse(false, null));
        return data;
    }

    public MutableLiveData<OneCallResponse> getOneCall(double lat, double lon) {
        MutableLiveData<OneCallResponse> data = new MutableLiveData<>();
        enqueue(apiService2.getOneCall(lat, lon), data, null);
        return data;
    }

    public LiveData<Weather> getWeather(Double lat, Double lon) {
        MutableLiveData<Weather> data = new MutableLiveData<>();
        enqueue(apiService2.getWeather(lat, lon), data, null);
        return data;
    }

    public LiveData<MessageResponse> sendMessage(Message message) {
        MutableLiveData<MessageResponse> data = new MutableLiveData<>();
        enqueue(apiService2.sendMessage(message), data, new MessageResponse(false, null));
        return data;
    }

    private static <T> void enqueue(Call<T> call, MutableLiveData<T> data, T failed) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                data.postValue(response.isSuccessful() && response.body() != null ? response.body() : failed);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                data.postValue(failed);
            }
        });
    }
}
