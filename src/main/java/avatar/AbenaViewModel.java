/*
 * Exposes four repository calls to the UI layer, each passing its arguments straight to the
 * AbenaRepository given at construction and returning the LiveData that the repository produces.
 * The view model keeps no state beyond that repository reference.
 */
package avatar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melvetia.abena.utils.model.Message;
import com.melvetia.abena.utils.model.UserInfo;
import com.melvetia.abena.utils.model.response.AuthResponse;
import com.melvetia.abena.utils.model.response.MessageResponse;
import com.melvetia.abena.utils.model.response.OneCallResponse;
import com.melvetia.abena.utils.model.weather.Weather;

import repository.AbenaRepository;

public class AbenaViewModel extends ViewModel {

    private final AbenaRepository repository;

    public AbenaViewModel(AbenaRepository repository) {
        this.repository = repository;
    }

    public LiveData<AuthResponse> login(UserInfo userInfo) {
        return repository.login(userInfo);
    }

    /**
     * Unlike the other calls, this one returns MutableLiveData, so callers get the writable type
     * the repository hands back.
     */
    public MutableLiveData<OneCallResponse> getOneCall(double lat, double lon) {
        return repository.getOneCall(lat, lon);
    }

    /**
     * Takes boxed Double values, unlike getOneCall's primitives, so whatever the caller passes,
     * null included, reaches the repository unchanged.
     */
    public LiveData<Weather> getWeather(Double lat, Double lon) {
        return repository.getWeather(lat, lon);
    }

    public LiveData<MessageResponse> sendMessage(Message message) {
        return repository.sendMessage(message);
    }
}
