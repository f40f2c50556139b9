/*
 * Fetches notification, Nkras and message data for a user through ApiService. Each fetch is one
 * asynchronous Retrofit call whose outcome is posted into a fresh MutableLiveData that is returned
 * at once. Successful bodies, error bodies parsed as NotificationResponse and ApiError-built
 * fallbacks all arrive as NotificationResponse, so observers check the contents rather than
 * catching exceptions. getNkras and getMsgs use their boolean flag to choose between an
 * unread-only endpoint and a full endpoint. The only shared state is the static instance handed
 * out by getRepository.
 */
package com.melvetia.abena.social.data;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.melvetia.abena.social.data.remote.ApiError;
import com.melvetia.abena.social.data.remote.ApiService;
import com.melvetia.abena.social.model.notification.NotificationResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.JsonSyntaxException;

public class NotificationRepository {
    private final ApiService apiService;
    /**
     * Set by the first getRepository call and reused afterwards, keeping the ApiService given on
     * that first call.
     */
    private static NotificationRepository instance = null;

    public NotificationRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Returns the shared repository and builds it on first use; a later call with a different
     * apiService still returns the first instance.
     */
    public static NotificationRepository getRepository(ApiService apiService) {
        if (instance == null) {
            instance = new NotificationRepository(apiService);
        }
        return instance;
    }

    /**
     * Loads notifications for userId. Unlike CommentRepository, the declared return type is MutableLiveData
     * rather than LiveData.
     */
    public MutableLiveData<NotificationResponse> getNotifications(String userId) {
        // A new holder per call; it stays empty until the callback posts one value.
        final MutableLiveData<NotificationResponse> notifications = new MutableLiveData();

        // The call is created and enqueued on each invocation, so repeated calls send repeated
        // requests and return separate holders.
        Call<NotificationResponse> _response = this.apiService.getNotifications(userId);
        _response.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {

                // Any 2xx code posts the parsed body as is, and that body may be null for a
                // response without content, such as a 204.
                if (response.isSuccessful())
                    notifications.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    NotificationResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , NotificationResponse.class);
                        // Gson gives null for an empty error body, and throwing
                        // JsonSyntaxException sends that case to the ApiError fallback. Example: a
                        // 401 with an empty body is posted as a NotificationResponse built from
                        // ApiError's message and status.
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        // An IOException here means the error body could not be read, so ApiError
                        // derives the message and status from the exception.
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new NotificationResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new NotificationResponse(errorMessage.message, errorMessage.status);
                    }
                    notifications.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                // Reached when no HTTP response exists, such as a connection failure or a timeout;
                // here getErrorFromThrowable, not getErrorFromException, does the mapping.
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                NotificationResponse error = new NotificationResponse(mError.message, mError.status);

                notifications.postValue(error);
            }
        });

        return notifications;
    }

    /**
     * Same flow as getNotifications, aimed at apiService.getAbenaVerseNotifications with the same
     * userId.
     */
    public MutableLiveData<NotificationResponse> getAbenaVerseNotifications(String userId) {
        final MutableLiveData<NotificationResponse> notifications = new MutableLiveData();

        Call<NotificationResponse> _response = this.apiService.getAbenaVerseNotifications(userId);
        _response.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {

                if (response.isSuccessful())
                    notifications.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    NotificationResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , NotificationResponse.class);
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new NotificationResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new NotificationResponse(errorMessage.message, errorMessage.status);
                    }
                    notifications.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                NotificationResponse error = new NotificationResponse(mError.message, mError.status);

                notifications.postValue(error);
            }
        });

        return notifications;
    }

    /**
     * unreadOnly chooses the endpoint: true calls getUnreadNkras(userId) and false calls
     * getNkras(userId). After that, both results are handled identically.
     */
    public MutableLiveData<NotificationResponse> getNkras(boolean unreadOnly, String userId) {
        // Named posts, but it holds the single NotificationResponse for this call.
        final MutableLiveData<NotificationResponse> posts = new MutableLiveData();

        // Note: invokes are executed on queue of okHttp's thread pool, so it makes them asynchronous.
        Call<NotificationResponse> _response = unreadOnly ? this.apiService.getUnreadNkras(userId) : this.apiService.getNkras(userId);
        _response.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {

                if (response.isSuccessful())
                    posts.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    NotificationResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , NotificationResponse.class);
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new NotificationResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new NotificationResponse(errorMessage.message, errorMessage.status);
                    }
                    // An error is still a NotificationResponse, so observers of the unread and
                    // full variants read failures the same way.
                    posts.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                NotificationResponse error = new NotificationResponse(mError.message, mError.status);

                posts.postValue(error);
            }
        });

        return posts;
    }

    /**
     * Mirrors getNkras: unreadOnly true picks getUnreadMsgs(userId) and false picks
     * getMsgs(userId). Both return the same response type, so one callback serves either choice.
     */
    public MutableLiveData<NotificationResponse> getMsgs(boolean unreadOnly, String userId) {
        final MutableLiveData<NotificationResponse> posts = new MutableLiveData();

        // Note: invokes are executed on queue of okHttp's thread pool, so it makes them asynchronous.
        Call<NotificationResponse> _response = unreadOnly ? this.apiService.getUnreadMsgs(userId) : this.apiService.getMsgs(userId);
        _response.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {

                if (response.isSuccessful())
                    posts.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    NotificationResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , NotificationResponse.class);
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new NotificationResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new NotificationResponse(errorMessage.message, errorMessage.status);
                    }
                    posts.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                // Transport failures end as a NotificationResponse built from ApiError, like every
                // other outcome of this method.
                NotificationResponse error = new NotificationResponse(mError.message, mError.status);

                posts.postValue(error);
            }
        });

        // Returned before the call completes; observe it to receive the single result.
        return posts;
    }
}
