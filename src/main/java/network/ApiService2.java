package network;

import com.melvetia.abena.utils.model.Message;
import com.melvetia.abena.utils.model.UserInfo;
import com.melvetia.abena.utils.model.response.AuthResponse;
import com.melvetia.abena.utils.model.response.MessageResponse;
import com.melvetia.abena.utils.model.response.OneCallResponse;
import com.melvetia.abena.utils.model.weather.Weather;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The messaging and weather endpoints (AbenaRepository's server).
 */
public interface ApiService2 {
    @POST("nkraLogin")
    Call<AuthResponse> login(@Body UserInfo userInfo);

    @POST("nkraSendMessage")
    Call<MessageResponse> sendMessage(@Body Message message);

    @GET("onecall")
    Call<OneCallResponse> getOneCall(@Query("lat") double lat, @Query("lon") double lon);

    @GET("weather")
    Call<Weather> getWeather(@Query("lat") Double lat, @Query("lon") Double lon);
}
