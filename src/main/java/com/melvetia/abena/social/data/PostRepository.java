/*
 * Wraps the app's Retrofit ApiService so that each feed, detail, upload, delete, reaction and
 * version request hands the caller a LiveData to observe. Most methods follow one pattern: build a
 * fresh MutableLiveData, enqueue one asynchronous call, and return the holder at once, before any
 * answer exists, so that the callback can post the result later. On a 2xx status the parsed body
 * is posted. On other statuses the error body is read with Gson into the same response type. If
 * that read or parse fails, or the call fails outright, ApiError turns the exception into a
 * message and status for a locally built response. Callers must first get the single shared
 * instance through getRepository.
 */
package com.melvetia.abena.social.data;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melvetia.abena.social.data.remote.ApiError;
import com.melvetia.abena.social.data.remote.ApiService;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.post.PostResponse;
import com.melvetia.abena.social.model.postrec.PostRecResponse;
import com.melvetia.abena.social.model.profile.ProfileResponse;
import com.melvetia.abena.social.model.reaction.ReactResponse;
import com.melvetia.abena.social.model.topusers.TopUsersResponse;
import com.melvetia.abena.social.utils.SocialUtil;

import okhttp3.MultipartBody;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Keeps one ApiService and nothing per request. Each LiveData lives only in the method call that
 * made it and in that call's callback, so two requests in flight never write into the same holder.
 */
public class PostRepository {
    /**
     * Assigned once, by the private constructor, from the ApiService given to the first
     * getRepository call.
     */
    private final ApiService apiService;
    /**
     * Static so that every caller of getRepository gets the same object. It stays null until the
     * first call creates it.
     */
    private static PostRepository instance;
    Fragment newFragment, nearbyFragment, topViewsFragment, topLikesFragment, friendsFragment, topUsersFragment, notiFragment;
    /**
     * Private, so getRepository is the only way to obtain a repository and only one instance is
     * ever built.
     */
    private PostRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Returns the shared repository and builds it on the first call. The apiService argument
     * matters only that first time. A later call that passes a different ApiService still gets the
     * instance wired to the first one.
     */
    public static PostRepository getRepository(ApiService apiService) {
        // The null check marks first use. Once instance is set, this branch is skipped on every
        // later call.
        if (instance == null)
            instance = new PostRepository(apiService);
        return instance;
    }

    /**
     * Sends the multipart body to approveAbenaVersePostImage. The returned holder later gets one
     * GeneralResponse: the server's body on a 2xx status, the server's error JSON on other
     * statuses, or a response built from ApiError when neither can be read.
     */
    public LiveData<GeneralResponse> approveAbenaVersePostImage(MultipartBody requestBody) {
        // Declared final so the anonymous Callback can capture it. The caller holds this same
        // object and sees whatever the callback posts into it.
        final MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        // enqueue runs the request asynchronously, so this method reaches its return before
        // onResponse or onFailure has run.
        apiService.approveAbenaVersePostImage(requestBody).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // isSuccessful is true only for HTTP codes 200 through 299. A 4xx or 5xx reply
                // still arrives in onResponse, not in onFailure, and is handled by the else
                // branch.
                if (response.isSuccessful()) {
                    // postValue is used because it may be called from any thread and delivers the
                    // value to observers on the main thread.
                    postUpload.postValue(response.body());
                } else {
                    // Assigned in exactly one of the three paths below (parsed body, IOException
                    // fallback or parse fallback), so it is always set before it is posted.
                    GeneralResponse generalResponse;
                    Gson gson = new Gson();
                    try {
                        // string() reads the whole error stream into memory and closes it, so the
                        // body can be read only once.
                        String errorResponse = response.errorBody().string();
                        // Parses the error payload into the same class as a success, so observers
                        // handle a single type. The server's own message and status come through
                        // when its JSON matches GeneralResponse.
                        generalResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        // Gson returns null rather than throwing when the error body has no
                        // content. Throwing here sends that case into the JsonSyntaxException
                        // branch below, so it also ends with an ApiError message instead of a null
                        // value.
                        if (generalResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        // Reached when reading the error stream fails part-way. ApiError maps the
                        // IOException to a message and a status code for the fallback response.
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        // Covers bodies that are not valid JSON for GeneralResponse, such as an
                        // HTML error page, and also the no-content case thrown just above.
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }
                    // The only post in the error path. A parsed and a fallback response both leave
                    // through here, so each non-2xx reply yields one value.
                    postUpload.postValue(generalResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // onFailure runs when no usable HTTP response was obtained, for example after a
                // lost connection, a timeout or a cancelled call, or when the body could not be
                // converted. getErrorFromThrowable supplies the message and status.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse generalResponse = new GeneralResponse(err.message, err.status);
                postUpload.postValue(generalResponse);
            }
        });
        // Returned while the request is still pending. The holder has no value until a callback
        // posts one.
        return postUpload;
    }

    /**
     * Same flow as approveAbenaVersePostImage, but sent to the approvePostImage endpoint. Each
     * call gets its own holder, so two approvals running at once never overwrite each other's
     * result.
     */
    public LiveData<GeneralResponse> approvePostImage(MultipartBody requestBody) {
        final MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.approvePostImage(requestBody).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // Only the status code decides the branch. A 2xx reply posts body() as Retrofit
                // converted it, with no further checks here.
                if (response.isSuccessful()) {
                    postUpload.postValue(response.body());
                } else {
                    GeneralResponse generalResponse;
                    // A Gson instance is created only on the error path. Successful bodies already
                    // arrive typed from Retrofit.
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        generalResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        // Example: a 500 reply with no body content makes fromJson return null.
                        // This line throws, and the catch below posts an ApiError-based
                        // GeneralResponse, so observers never receive a null from this branch.
                        if (generalResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }
                    // Whichever catch ran, generalResponse is non-null here when it is posted.
                    postUpload.postValue(generalResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                // Wraps the ApiError result in a GeneralResponse, so failure observers read
                // message and status exactly as they would from a server error.
                GeneralResponse generalResponse = new GeneralResponse(err.message, err.status);
                postUpload.postValue(generalResponse);
            }
        });
        return postUpload;
    }

    /**
     * One Callback serves two endpoints. When profile is true the body goes to
     * approveProfileImage, and when it is false it goes to approveCoverImage. Both answer with
     * ProfileResponse, so parsing and fallback are the same whichever image kind is approved.
     */
    public LiveData<ProfileResponse> approveUserImage(MultipartBody requestBody, boolean profile) {
        final MutableLiveData<ProfileResponse> postUpload = new MutableLiveData<>();
        // The callback is built before the endpoint is chosen, so the shared handling is written
        // once and attached to whichever call is enqueued below.
        Callback<ProfileResponse> callback = new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful()) {
                    // A successful approval posts the server's ProfileResponse as it is. Callers
                    // can then read the updated profile data from it rather than refetching.
                    postUpload.postValue(response.body());
                } else {
                    ProfileResponse profileResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // Error bodies are also read as ProfileResponse, matching the success
                        // type. The observer then reads message and status from one class in every
                        // outcome.
                        profileResponse = gson.fromJson(errorResponse, ProfileResponse.class);
                        // Gson yields null for an error body with no content. Converting that into
                        // a JsonSyntaxException keeps the fallback below as the single place that
                        // builds a substitute ProfileResponse.
                        if (profileResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        // ProfileResponse offers a (message, status) constructor, so an I/O
                        // failure while reading the error body becomes an ordinary ProfileResponse
                        // carrying ApiError's text and code.
                        profileResponse = new ProfileResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        profileResponse = new ProfileResponse(err.message, err.status);
                    }
                    postUpload.postValue(profileResponse);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                // A network or conversion failure is reported in the same shape as a server
                // rejection.
                ProfileResponse profileResponse = new ProfileResponse(err.message, err.status);
                postUpload.postValue(profileResponse);
            }
        };
        // Example: profile=false enqueues approveCoverImage. Exactly one of the two requests is
        // sent for each call.
        if (profile)
            apiService.approveProfileImage(requestBody).enqueue(callback);
        else
            apiService.approveCoverImage(requestBody).enqueue(callback);
        // Returned right after enqueueing. The ProfileResponse arrives later through the callback.
        return postUpload;
    }

    /**
     * Sends the delete request to deleteAbenaVerseComment and relays the server's GeneralResponse.
     * The repository keeps no list of comments, so callers update their own views from the posted
     * result.
     */
    public LiveData<GeneralResponse> deleteAbenaVerseComment(MultipartBody body) {
        // Despite its name, this holder carries the result of the comment deletion.
        final MutableLiveData<GeneralResponse> userInfo = new MutableLiveData<>();
        apiService.deleteAbenaVerseComment(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // The server's confirmation body is passed on unchanged when the status is
                    // 2xx.
                    userInfo.postValue(response.body());
                } else {
                    GeneralResponse userResponse;
                    Gson gson = new Gson();
                    try {
                        // The raw error text is read once here. Later steps only work on this
                        // string.
                        String errorResponse = response.errorBody().string();
                        userResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        // The null check converts an error body with no content into the
                        // parse-failure path, so userResponse is never posted as null.
                        if (userResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        // The IOException comes from reading the error stream, not from the
                        // request itself. Failed requests go to onFailure instead.
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        userResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        userResponse = new GeneralResponse(err.message, err.status);
                    }
                    // One post per error response, after the try block has settled on either the
                    // server's JSON or the ApiError substitute.
                    userInfo.postValue(userResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // Transport failures get the same GeneralResponse shape as server errors, so the
                // caller checks a single status field in every case.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse userResponse = new GeneralResponse(err.message, err.status);
                userInfo.postValue(userResponse);
            }
        });
        return userInfo;
    }

    /**
     * Deletes either a whole post or just its image. post=true calls deleteAbenaVersePost and
     * post=false calls deleteAbenaVersePostImage. Both reply with GeneralResponse through one
     * shared callback.
     */
    public LiveData<GeneralResponse> deleteAbenaVersePost(MultipartBody requestBody, boolean post) {
        final MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        // The callback is declared first so that both endpoint choices below reuse the same
        // parsing and fallback code.
        Callback<GeneralResponse> callback = new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    postUpload.postValue(response.body());
                } else {
                    GeneralResponse generalResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // A rejected deletion, such as a 4xx, is still parsed as GeneralResponse
                        // so the server's message reaches the UI.
                        generalResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        if (generalResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        // Malformed or empty error bodies fall back to ApiError's description of
                        // the parse exception.
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }
                    postUpload.postValue(generalResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse generalResponse = new GeneralResponse(err.message, err.status);
                postUpload.postValue(generalResponse);
            }
        };
        // Example: post=false enqueues deleteAbenaVersePostImage only. The post record endpoint is
        // not called.
        if (post)
            apiService.deleteAbenaVersePost(requestBody).enqueue(callback);
        else
            apiService.deleteAbenaVersePostImage(requestBody).enqueue(callback);
        // The holder starts empty and receives the deletion result once the chosen call finishes.
        return postUpload;
    }

    /**
     * Calls deleteAllAbenaVerseCommentsByUser. Which user's comments are removed depends entirely
     * on the multipart fields the caller put in body.
     */
    public LiveData<GeneralResponse> deleteAllAbenaVerseComments(MultipartBody body) {
        final MutableLiveData<GeneralResponse> userInfo = new MutableLiveData<>();
        apiService.deleteAllAbenaVerseCommentsByUser(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // The server's GeneralResponse is passed straight through on a 2xx reply.
                    userInfo.postValue(response.body());
                } else {
                    GeneralResponse userResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        userResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        // Turns an empty parse result into an exception, so the catch below builds
                        // the response instead of posting null.
                        if (userResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        userResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        userResponse = new GeneralResponse(err.message, err.status);
                    }
                    // The error result, parsed or substituted, is posted exactly where a success
                    // would have been, so observers need no second channel.
                    userInfo.postValue(userResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // A call that never produced a response still ends with a GeneralResponse built
                // from the Throwable.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse userResponse = new GeneralResponse(err.message, err.status);
                userInfo.postValue(userResponse);
            }
        });
        return userInfo;
    }

    /**
     * Deletes a comment through apiService.deleteComment, the endpoint separate from
     * deleteAbenaVerseComment, with the same result handling.
     */
    public LiveData<GeneralResponse> deleteComment(MultipartBody body) {
        final MutableLiveData<GeneralResponse> userInfo = new MutableLiveData<>();
        apiService.deleteComment(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // On 2xx the body is posted as it stands, including whatever status and
                    // message fields the server filled in.
                    userInfo.postValue(response.body());
                } else {
                    GeneralResponse userResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        userResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        // Gson gives null for an error body with no content. This throw keeps that
                        // case on the same fallback path as invalid JSON.
                        if (userResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        userResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        userResponse = new GeneralResponse(err.message, err.status);
                    }
                    // Posts the error result once per failed HTTP reply.
                    userInfo.postValue(userResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // The ApiError mapping is the only source of message and status when the call
                // fails before any response arrives.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse userResponse = new GeneralResponse(err.message, err.status);
                userInfo.postValue(userResponse);

            }
        });
        return userInfo;
    }

    /**
     * Sends body to deleteGPTImage and relays the GeneralResponse with the usual success,
     * error-body and failure handling.
     */
    public LiveData<GeneralResponse> deleteGPTImage(MultipartBody body) {
        final MutableLiveData<GeneralResponse> userInfo = new MutableLiveData<>();
        apiService.deleteGPTImage(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply posts the server body directly.
                    userInfo.postValue(response.body());
                } else {
                    GeneralResponse userResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        userResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        // A null parse result is rethrown as JsonSyntaxException so that it shares
                        // the fallback below.
                        if (userResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        userResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        userResponse = new GeneralResponse(err.message, err.status);
                    }
                    // The resolved error response is posted here, the one place in this branch
                    // that writes to the holder.
                    userInfo.postValue(userResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // Network or conversion failures are described by ApiError and wrapped as a
                // GeneralResponse.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse userResponse = new GeneralResponse(err.message, err.status);
                userInfo.postValue(userResponse);
            }
        });
        return userInfo;
    }

    /**
     * Mirrors deleteAbenaVersePost for the other pair of endpoints. post=true calls deletePost and
     * post=false calls deletePostImage. The callback here is named res but does the same work.
     */
    public LiveData<GeneralResponse> deletePost(MultipartBody requestBody, boolean post) {
        final MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        // res is attached to whichever call the flag selects below, so the result handling is
        // written once.
        Callback<GeneralResponse> res = new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    postUpload.postValue(response.body());
                } else {
                    GeneralResponse generalResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // The server's error JSON is read into GeneralResponse so its message can
                        // be shown to the user.
                        generalResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        if (generalResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        // Any body Gson cannot turn into a GeneralResponse, including one with no
                        // content, is replaced by ApiError's description.
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }
                    postUpload.postValue(generalResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse generalResponse = new GeneralResponse(err.message, err.status);
                postUpload.postValue(generalResponse);
            }
        };
        // Example: post=true enqueues deletePost, and the image endpoint is not called in the same
        // invocation.
        if (post)
            apiService.deletePost(requestBody).enqueue(res);
        else
            apiService.deletePostImage(requestBody).enqueue(res);
        // The deletion result reaches this holder asynchronously, after the method has returned.
        return postUpload;
    }

    /**
     * Removes a profile or cover image. profile=true calls deleteProfileImage and profile=false
     * calls deleteCoverImage. Both reply with ProfileResponse.
     */
    public LiveData<ProfileResponse> deleteUserImage(MultipartBody requestBody, boolean profile) {
        final MutableLiveData<ProfileResponse> postUpload = new MutableLiveData<>();
        // Shared by both endpoints below, so either deletion yields a ProfileResponse through the
        // same success, error and failure paths.
        Callback<ProfileResponse> callback = new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful()) {
                    postUpload.postValue(response.body());
                } else {
                    ProfileResponse profileResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // The error body is parsed as ProfileResponse to match the success type.
                        profileResponse = gson.fromJson(errorResponse, ProfileResponse.class);
                        // An error body with no content gives null. It is rethrown to reach the
                        // ApiError fallback.
                        if (profileResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        profileResponse = new ProfileResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        profileResponse = new ProfileResponse(err.message, err.status);
                    }
                    // The parsed or substituted ProfileResponse is posted once for the failed
                    // reply.
                    postUpload.postValue(profileResponse);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // A failure without a response becomes a ProfileResponse carrying ApiError's
                // message and status.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                ProfileResponse profileResponse = new ProfileResponse(err.message, err.status);
                postUpload.postValue(profileResponse);
            }
        };
        // Example: profile=true enqueues deleteProfileImage only.
        if (profile)
            apiService.deleteProfileImage(requestBody).enqueue(callback);
        else
            apiService.deleteCoverImage(requestBody).enqueue(callback);
        return postUpload;
    }

    /**
     * Takes no input. It asks fetchGPEASRVersion and relays its GeneralResponse through the usual
     * error handling.
     */
    public LiveData<GeneralResponse> fetchGPEASRVersionInfo() {
        final MutableLiveData<GeneralResponse> userInfo = new MutableLiveData<>();
        apiService.fetchGPEASRVersion().enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // The version payload is posted as received on a 2xx reply.
                    userInfo.postValue(response.body());
                } else {
                    GeneralResponse userResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        userResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        // A missing error payload is turned into a parse exception, so the
                        // fallback response is used instead of null.
                        if (userResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        userResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        userResponse = new GeneralResponse(err.message, err.status);
                    }
                    // The error result is posted here once the try block has produced it.
                    userInfo.postValue(userResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // Network failures yield an ApiError-based GeneralResponse, so observers still get
                // a value to react to.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse userResponse = new GeneralResponse(err.message, err.status);
                userInfo.postValue(userResponse);
            }
        });
        return userInfo;
    }

    /**
     * Picks one endpoint from two flags, checking gpe first. gpe=true uses fetchGPETTSVersion
     * whatever twi is. gpe=false with twi=true uses fetchTwiTTSVersion. If both are false, no
     * request is sent.
     */
    public LiveData<GeneralResponse> fetchTTSVersionInfo(boolean twi, boolean gpe) {
        final MutableLiveData<GeneralResponse> userInfo = new MutableLiveData<>();
        // Starts as null so the check below can tell that neither flag selected a call.
        Call<GeneralResponse> generalResponseCall = null;
        // Example: twi=true and gpe=true both set takes this branch, so only the GPE version is
        // fetched.
        if (gpe)
            generalResponseCall = apiService.fetchGPETTSVersion();
        else if (twi)
            generalResponseCall = apiService.fetchTwiTTSVersion();
        // With both flags false, the empty holder is returned at once and nothing is ever posted
        // to it.
        if (generalResponseCall == null)
            return userInfo;
        // Only reached when one of the two version calls was chosen. The callback below handles
        // either of them.
        generalResponseCall.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    userInfo.postValue(response.body());
                } else {
                    GeneralResponse userResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        userResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        // An error body with no content parses to null and is rethrown, so the
                        // fallback builds the GeneralResponse.
                        if (userResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        userResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        userResponse = new GeneralResponse(err.message, err.status);
                    }
                    // One post for the error branch, carrying either the server's JSON or the
                    // ApiError substitute.
                    userInfo.postValue(userResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // A failed call still posts a GeneralResponse, so an observer waiting on a
                // selected version call gets an answer.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse userResponse = new GeneralResponse(err.message, err.status);
                userInfo.postValue(userResponse);
            }
        });
        return userInfo;
    }

    /**
     * Asks fetchVersionInfoAbena for version data. Unlike the other fetches here, only a 2xx reply
     * posts a value. An error status or a failed call posts nothing, so in those cases the
     * returned holder keeps no value.
     */
    public LiveData<GeneralResponse> fetchVersionInfo() {
        final MutableLiveData<GeneralResponse> userInfo = new MutableLiveData<>();
        apiService.fetchVersionInfoAbena().enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // The server body is posted only inside this branch. Non-2xx replies skip it.
                    userInfo.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });
        // Returned immediately. It is filled only if the request succeeds.
        return userInfo;
    }

    /**
     * Chooses one of eight feed endpoints from type and key, then relays a PostRecResponse. type
     * picks the family: 0 getAbenaVerseRecsFeed, 1 getAbenaVerseTopViews, 2 getAbenaVerseNearby, 3
     * getAbenaVerseTopReactions. key picks the unfiltered endpoint when it is exactly "all" and
     * the matching Type endpoint for any other value. The same params map goes to whichever
     * endpoint is chosen.
     */
    public LiveData<PostRecResponse> getAbenaVerseNewsFeed(Map<String, String> params, int type, String key) {
        final MutableLiveData<PostRecResponse> postsRecs = new MutableLiveData<>();
        // Null until the switch assigns it. The switch has cases for type values 0 through 3.
        Call<PostRecResponse> call = null;
        // Example: type=2 with key="all" calls getAbenaVerseNearby, while type=2 with key="x"
        // calls getAbenaVerseNearbyType.
        switch (type) {
            case 0:
                // equals is called on key, so key must be non-null. The match is case-sensitive,
                // so "All" selects the Type endpoint.
                if (key.equals("all"))
                    call = apiService.getAbenaVerseRecsFeed(params);
                else
                    call = apiService.getAbenaVerseRecsFeedType(params);
                // Each case ends in break so that only one assignment stands. Without it, case 0
                // would fall through and its call would be replaced by case 1's.
                break;
            case 1:
                // Same all-versus-type split, applied to the top-views endpoints.
                if (key.equals("all"))
                    call = apiService.getAbenaVerseTopViews(params);
                else
                    call = apiService.getAbenaVerseTopViewsType(params);

                break;
            case 2:
                // For type 2 the split chooses between the nearby endpoints. The params map is
                // passed on unchanged, so any location values must already be in it.
                if (key.equals("all"))
                    call = apiService.getAbenaVerseNearby(params);
                else
                    call = apiService.getAbenaVerseNearbyType(params);
                break;
            case 3:
                // Type 3 chooses between the top-reactions endpoints.
                if (key.equals("all"))
                    call = apiService.getAbenaVerseTopReactions(params);
                else
                    call = apiService.getAbenaVerseTopReactionsType(params);

                break;
        }
        // Exactly one call, the one the switch picked, is enqueued for each invocation.
        call.enqueue(new Callback<PostRecResponse>() {
            @Override
            public void onResponse(Call<PostRecResponse> call, Response<PostRecResponse> response) {
                if (response.isSuccessful()) {
                    // A successful feed page is posted as the PostRecResponse that Retrofit built.
                    postsRecs.postValue(response.body());
                } else {
                    PostRecResponse recResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // Error JSON is read as PostRecResponse, so feed observers handle one type
                        // whether the load worked or not.
                        recResponse = gson.fromJson(errorResponse, PostRecResponse.class);
                        // A feed error with no body content becomes a parse exception, which the
                        // fallback below handles.
                        if (recResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        recResponse = new PostRecResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        recResponse = new PostRecResponse(err.message, err.status);
                    }
                    // The single error-branch post for the feed request.
                    postsRecs.postValue(recResponse);
                }
            }

            @Override
            public void onFailure(Call<PostRecResponse> call, Throwable t) {
                // A failed feed request is reported as a PostRecResponse whose message and status
                // come from ApiError.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                PostRecResponse recResponse = new PostRecResponse(err.message, err.status);
                postsRecs.postValue(recResponse);
            }
        });
        return postsRecs;
    }

    /**
     * Sends params to loadProfileAbenaVerseRecs, the same service call that
     * getProfileAbenaVerseRecs makes below. The two methods differ only in local names, so both
     * return a PostRecResponse for the same params.
     */
    public LiveData<PostRecResponse> getAbenaVerseProfilePosts(Map<String, String> params) {
        final MutableLiveData<PostRecResponse> posts = new MutableLiveData<>();
        apiService.loadProfileAbenaVerseRecs(params).enqueue(new Callback<PostRecResponse>() {
            @Override
            public void onResponse(Call<PostRecResponse> call, Response<PostRecResponse> response) {
                if (response.isSuccessful()) {
                    // Profile posts from a 2xx reply are passed on as delivered.
                    posts.postValue(response.body());
                } else {
                    PostRecResponse postResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // The profile error body is parsed into PostRecResponse, the same class
                        // used for the feed.
                        postResponse = gson.fromJson(errorResponse, PostRecResponse.class);
                        if (postResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        postResponse = new PostRecResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        postResponse = new PostRecResponse(err.message, err.status);
                    }
                    // Posts the resolved error result once.
                    posts.postValue(postResponse);
                }
            }

            @Override
            public void onFailure(Call<PostRecResponse> call, Throwable t) {
                // A failure with no response still yields a PostRecResponse for the profile
                // screen.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                PostRecResponse postResponse = new PostRecResponse(err.message, err.status);
                posts.postValue(postResponse);
            }
        });
        return posts;
    }

    /**
     * Fetches the top-users list with the caller's params and relays a TopUsersResponse. Unlike
     * getAbenaVerseNewsFeed, it always uses the single endpoint getAbenaVerseTopUsers.
     */
    public LiveData<TopUsersResponse> getAbenaVerseTopUsersFeed(Map<String, String> params) {
        final MutableLiveData<TopUsersResponse> postsRecs = new MutableLiveData<>();
        Call<TopUsersResponse> call = apiService.getAbenaVerseTopUsers(params);
        call.enqueue(new Callback<TopUsersResponse>() {
            @Override
            public void onResponse(Call<TopUsersResponse> call, Response<TopUsersResponse> response) {
                if (response.isSuccessful()) {
                    // The top-users list is posted directly on a 2xx reply.
                    postsRecs.postValue(response.body());
                } else {
                    TopUsersResponse recResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // The error body is read as TopUsersResponse so the list observer gets the
                        // server's message in its own type.
                        recResponse = gson.fromJson(errorResponse, TopUsersResponse.class);
                        // An error body with no content yields null from Gson. The throw routes it
                        // to the TopUsersResponse fallback.
                        if (recResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        recResponse = new TopUsersResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        recResponse = new TopUsersResponse(err.message, err.status);
                    }
                    // One post carries the error result for this request.
                    postsRecs.postValue(recResponse);
                }
            }

            @Override
            public void onFailure(Call<TopUsersResponse> call, Throwable t) {
                // TopUsersResponse also has a (message, status) constructor, which wraps
                // ApiError's description of the failure.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                TopUsersResponse recResponse = new TopUsersResponse(err.message, err.status);
                postsRecs.postValue(recResponse);
            }
        });
        return postsRecs;
    }

    /**
     * Takes no params. It asks getAbenaVerseRecsCountries and delivers the reply as a
     * PostRecResponse, the same class the feeds use.
     */
    public LiveData<PostRecResponse> getCountries() {
        final MutableLiveData<PostRecResponse> posts = new MutableLiveData<>();
        Call<PostRecResponse> call = apiService.getAbenaVerseRecsCountries();
        call.enqueue(new Callback<PostRecResponse>() {
            @Override
            public void onResponse(Call<PostRecResponse> call, Response<PostRecResponse> response) {
                if (response.isSuccessful()) {
                    // The country data is posted as received on a 2xx reply.
                    posts.postValue(response.body());
                } else {
                    PostRecResponse recResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // Error JSON is parsed into PostRecResponse for consistency with the
                        // success type.
                        recResponse = gson.fromJson(errorResponse, PostRecResponse.class);
                        if (recResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        recResponse = new PostRecResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        recResponse = new PostRecResponse(err.message, err.status);
                    }
                    // The resolved error response is posted once.
                    posts.postValue(recResponse);
                }
            }

            @Override
            public void onFailure(Call<PostRecResponse> call, Throwable t) {
                // A failed request produces a PostRecResponse from ApiError, so the observer sees
                // a status rather than waiting with no value.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                PostRecResponse postResponse = new PostRecResponse(err.message, err.status);
                posts.postValue(postResponse);
            }
        });
        return posts;
    }

    /**
     * Calls getKyereAseSaafi with no arguments and relays its GeneralResponse with the standard
     * handling.
     */
    public LiveData<GeneralResponse> getKyereAseSaafi() {
        final MutableLiveData<GeneralResponse> userInfo = new MutableLiveData<>();
        apiService.getKyereAseSaafi().enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // On a 2xx reply the server's GeneralResponse is passed straight through.
                    userInfo.postValue(response.body());
                } else {
                    GeneralResponse gResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        gResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        // A null parse result, from an error body with no content, is turned into
                        // the parse-failure fallback.
                        if (gResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        gResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        gResponse = new GeneralResponse(err.message, err.status);
                    }
                    // Posts the error result for this request.
                    userInfo.postValue(gResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // A call failure becomes a GeneralResponse carrying ApiError's message and status.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse gResponse = new GeneralResponse(err.message, err.status);
                userInfo.postValue(gResponse);
            }
        });
        return userInfo;
    }

    /**
     * Passes params to getNewsAdmin and posts a PostResponse, the type used by the non-AbenaVerse
     * post endpoints, rather than PostRecResponse.
     */
    public LiveData<PostResponse> getNewsAdmin(Map<String, String> params) {
        final MutableLiveData<PostResponse> posts = new MutableLiveData<>();
        apiService.getNewsAdmin(params).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.isSuccessful()) {
                    // A 2xx page of posts is posted as delivered.
                    posts.postValue(response.body());
                } else {
                    PostResponse postResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // The error body is parsed as PostResponse to match the success type.
                        postResponse = gson.fromJson(errorResponse, PostResponse.class);
                        if (postResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        postResponse = new PostResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        postResponse = new PostResponse(err.message, err.status);
                    }
                    // The only write to the holder on the error path.
                    posts.postValue(postResponse);

                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                // A request that never got a response still ends with a PostResponse built by
                // ApiError.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                PostResponse postResponse = new PostResponse(err.message, err.status);
                posts.postValue(postResponse);
            }
        });
        return posts;
    }

    /**
     * Sends params to getNewsFeed and relays a PostResponse. Paging or filter values travel inside
     * params, so the repository holds no cursor between calls.
     */
    public LiveData<PostResponse> getNewsFeed(Map<String, String> params) {
        final MutableLiveData<PostResponse> posts = new MutableLiveData<>();
        apiService.getNewsFeed(params).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.isSuccessful()) {
                    // Each successful call posts one page. Combining pages is left to the caller.
                    posts.postValue(response.body());
                } else {
                    PostResponse postResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // Feed error JSON is read into PostResponse.
                        postResponse = gson.fromJson(errorResponse, PostResponse.class);
                        // An error body with no content parses to null and is rethrown, so the
                        // fallback response is posted instead.
                        if (postResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        postResponse = new PostResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        postResponse = new PostResponse(err.message, err.status);
                    }
                    // Posts the parsed or substituted error response.
                    posts.postValue(postResponse);

                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                // Network failures while loading the feed are reported through a PostResponse from
                // ApiError.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                PostResponse postResponse = new PostResponse(err.message, err.status);
                posts.postValue(postResponse);
            }
        });
        return posts;
    }

    /**
     * Calls getNkomoSaafi with no arguments and relays the GeneralResponse.
     */
    public LiveData<GeneralResponse> getNkomoSaafi() {
        final MutableLiveData<GeneralResponse> userInfo = new MutableLiveData<>();
        apiService.getNkomoSaafi().enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // The server's GeneralResponse is posted directly when the status is 2xx.
                    userInfo.postValue(response.body());
                } else {
                    GeneralResponse gResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        gResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        // Null from Gson, meaning an error body with no content, is rethrown to
                        // use the ApiError fallback.
                        if (gResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        gResponse = new GeneralResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        gResponse = new GeneralResponse(err.message, err.status);
                    }
                    // The resolved error response is posted once.
                    userInfo.postValue(gResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // ApiError's mapping of the Throwable fills the fallback GeneralResponse.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse gResponse = new GeneralResponse(err.message, err.status);
                userInfo.postValue(gResponse);
            }
        });
        return userInfo;
    }

    /**
     * Loads profile records through loadProfileAbenaVerseRecs with params. It behaves the same as
     * getAbenaVerseProfilePosts.
     */
    public LiveData<PostRecResponse> getProfileAbenaVerseRecs(Map<String, String> params) {
        final MutableLiveData<PostRecResponse> postsRecs = new MutableLiveData<>();
        apiService.loadProfileAbenaVerseRecs(params).enqueue(new Callback<PostRecResponse>() {
            @Override
            public void onResponse(Call<PostRecResponse> call, Response<PostRecResponse> response) {
                if (response.isSuccessful()) {
                    // Records from a 2xx reply are posted as Retrofit built them.
                    postsRecs.postValue(response.body());
                } else {
                    PostRecResponse recResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // Error JSON is parsed into PostRecResponse so the profile observer gets
                        // one type.
                        recResponse = gson.fromJson(errorResponse, PostRecResponse.class);
                        if (recResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        recResponse = new PostRecResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        recResponse = new PostRecResponse(err.message, err.status);
                    }
                    // Posts the error result for this request.
                    postsRecs.postValue(recResponse);
                }
            }

            @Override
            public void onFailure(Call<PostRecResponse> call, Throwable t) {
                // A failed call is converted into a PostRecResponse carrying ApiError's message
                // and status.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                PostRecResponse recResponse = new PostRecResponse(err.message, err.status);
                postsRecs.postValue(recResponse);
            }
        });
        return postsRecs;
    }

    /**
     * Sends params to loadProfilePosts and relays a PostResponse. It is the PostResponse
     * counterpart of the profile record loaders above.
     */
    public LiveData<PostResponse> getProfilePosts(Map<String, String> params) {
        final MutableLiveData<PostResponse> posts = new MutableLiveData<>();
        apiService.loadProfilePosts(params).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.isSuccessful()) {
                    // Posts from a 2xx reply are passed on unchanged.
                    posts.postValue(response.body());
                } else {
                    PostResponse postResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // Error JSON is parsed as PostResponse.
                        postResponse = gson.fromJson(errorResponse, PostResponse.class);
                        if (postResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        postResponse = new PostResponse(err.message, err.status);
                    } catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        postResponse = new PostResponse(err.message, err.status);
                    }
                    // One post for the error branch.
                    posts.postValue(postResponse);
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                // A call failure becomes a PostResponse from ApiError.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                PostResponse postResponse = new PostResponse(err.message, err.status);
                posts.postValue(postResponse);
            }
        });
        return posts;
    }

    /**
     * Sends a reaction. type 0 goes to performReaction, and any other type value, not only 1, goes
     * to performAbenaVerseReaction. Both answer with ReactResponse. Example: type=2 still calls
     * performAbenaVerseReaction.
     */
    public LiveData<ReactResponse> performReaction(SocialUtil.PerformReaction postData, int type) {
        final MutableLiveData<ReactResponse> posts = new MutableLiveData<>();
        // Assigned by one of the two branches below before it is enqueued.
        Call<ReactResponse> call = null;
        if (type == 0)
            call = apiService.performReaction(postData);
        else
            call = apiService.performAbenaVerseReaction(postData);
        call.enqueue(new Callback<ReactResponse>() {
            @Override
            public void onResponse(Call<ReactResponse> call, Response<ReactResponse> response) {
                if (response.isSuccessful()) {
                    // The server's ReactResponse is posted directly on a 2xx reply.
                    posts.postValue(response.body());
                } else {
                    ReactResponse pResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // A rejected reaction is parsed as ReactResponse so the observer reads the
                        // server's message from the same class.
                        pResponse = gson.fromJson(errorResponse, ReactResponse.class);
                        // An error body with no content yields null. The throw sends it to the
                        // ReactResponse fallback.
                        if (pResponse == null) throw new JsonSyntaxException("Empty error body");

                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        pResponse = new ReactResponse(err.message, err.status);
                    }catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        pResponse = new ReactResponse(err.message, err.status);
                    }
                    // Posts the resolved ReactResponse for the error branch.
                    posts.postValue(pResponse);
                }
            }

            @Override
            public void onFailure(Call<ReactResponse> call, Throwable t) {
                // Reaction requests that fail without a response are reported as a ReactResponse
                // from ApiError.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                ReactResponse postResponse = new ReactResponse(err.message, err.status);
                posts.postValue(postResponse);
            }
        });
        return posts;
    }

    /**
     * Loads one item's detail through postAbenaVerseDetail with params and relays a
     * PostRecResponse.
     */
    public LiveData<PostRecResponse> postAbenaVerseDetail(Map<String, String> params) {
        final MutableLiveData<PostRecResponse> posts = new MutableLiveData<>();
        apiService.postAbenaVerseDetail(params).enqueue(new Callback<PostRecResponse>() {
            @Override
            public void onResponse(Call<PostRecResponse> call, Response<PostRecResponse> response) {
                if (response.isSuccessful()) {
                    // The detail body is posted as delivered on a 2xx reply.
                    posts.postValue(response.body());
                } else {
                    PostRecResponse pResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // Error JSON is read into PostRecResponse, matching the success type.
                        pResponse = gson.fromJson(errorResponse, PostRecResponse.class);
                        if (pResponse == null) throw new JsonSyntaxException("Empty error body");

                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        pResponse = new PostRecResponse(err.message, err.status);
                    }catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        pResponse = new PostRecResponse(err.message, err.status);
                    }
                    // One post carries the error result.
                    posts.postValue(pResponse);
                }
            }

            @Override
            public void onFailure(Call<PostRecResponse> call, Throwable t) {
                // A failure with no response yields a PostRecResponse built from ApiError.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                PostRecResponse postResponse = new PostRecResponse(err.message, err.status);
                posts.postValue(postResponse);
            }
        });
        return posts;
    }

    /**
     * Loads one post's detail through postDetail with params and relays a PostResponse.
     */
    public LiveData<PostResponse> postDetail(Map<String, String> params) {
        final MutableLiveData<PostResponse> posts = new MutableLiveData<>();
        apiService.postDetail(params).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.isSuccessful()) {
                    // The detail is posted unchanged on a 2xx reply.
                    posts.postValue(response.body());
                } else {
                    PostResponse pResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // The error body is parsed as PostResponse.
                        pResponse = gson.fromJson(errorResponse, PostResponse.class);
                        if (pResponse == null) throw new JsonSyntaxException("Empty error body");

                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        pResponse = new PostResponse(err.message, err.status);
                    }catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        pResponse = new PostResponse(err.message, err.status);
                    }
                    // Posts the resolved error response.
                    posts.postValue(pResponse);
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                // Call failures are reported as a PostResponse carrying ApiError's message and
                // status.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                PostResponse postResponse = new PostResponse(err.message, err.status);
                posts.postValue(postResponse);
            }
        });
        return posts;
    }

    /**
     * Changes the user's handle or display name. handle=true calls updateHandle and handle=false
     * calls updateUsername. Both send the same multipart body and reply with GeneralResponse.
     */
    public LiveData<GeneralResponse> updateUsername(MultipartBody requestBody, boolean handle) {
        final MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        // Set by one of the two branches below before enqueue.
        Call<GeneralResponse> call = null;
        if (handle)
            call = apiService.updateHandle(requestBody);
        else
            call = apiService.updateUsername(requestBody);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply posts the server's confirmation.
                    postUpload.postValue(response.body());
                } else {
                    GeneralResponse generalResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // A rejected change, for example when a name is refused, is parsed as
                        // GeneralResponse so its message can be shown.
                        generalResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        if (generalResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }
                    // Posts the error result once.
                    postUpload.postValue(generalResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // A request that never got a response still yields a GeneralResponse from
                // ApiError.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse generalResponse = new GeneralResponse(err.message, err.status);
                postUpload.postValue(generalResponse);
            }
        });
        return postUpload;
    }

    /**
     * Uploads postData through uploadAbenaVerseRec and relays the GeneralResponse.
     */
    public LiveData<GeneralResponse> uploadAbenaVerseRec(MultipartBody postData) {
        final MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.uploadAbenaVerseRec(postData).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // The upload result is posted as received on a 2xx reply.
                    postUpload.postValue(response.body());
                } else {
                    GeneralResponse generalResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // Error JSON is parsed into GeneralResponse.
                        generalResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        // An error body with no content parses to null and is rethrown, so the
                        // fallback response is used.
                        if (generalResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }
                    // Posts the resolved error response.
                    postUpload.postValue(generalResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // An upload that fails in transit is reported through ApiError as a
                // GeneralResponse.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse generalResponse = new GeneralResponse(err.message, err.status);
                postUpload.postValue(generalResponse);
            }
        });
        return postUpload;
    }

    /**
     * Sends requestBody to uploadGPTImg and relays the GeneralResponse through the standard
     * success, error-body and failure handling.
     */
    public LiveData<GeneralResponse> uploadGPTImg(MultipartBody requestBody, Boolean image) {
        final MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.uploadGPTImg(requestBody).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // The server's response to the upload is posted directly on a 2xx reply.
                    postUpload.postValue(response.body());
                } else {
                    GeneralResponse generalResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // Error JSON is read into GeneralResponse.
                        generalResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        if (generalResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }
                    // One post for the error branch.
                    postUpload.postValue(generalResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // Transport failures become a GeneralResponse from ApiError.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse generalResponse = new GeneralResponse(err.message, err.status);
                postUpload.postValue(generalResponse);
            }
        });
        return postUpload;
    }

    /**
     * Sends requestBody through apiService.uploadAbenaVerseRec and relays the GeneralResponse with
     * the same handling as the other uploads.
     */
    public LiveData<GeneralResponse> uploadPianoRec(MultipartBody requestBody) {
        final MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.uploadAbenaVerseRec(requestBody).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply posts the server body.
                    postUpload.postValue(response.body());
                } else {
                    GeneralResponse generalResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // Error JSON is parsed as GeneralResponse.
                        generalResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        if (generalResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }
                    // Posts the resolved error response.
                    postUpload.postValue(generalResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // A failed upload yields a GeneralResponse from ApiError.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse generalResponse = new GeneralResponse(err.message, err.status);
                postUpload.postValue(generalResponse);
            }
        });
        return postUpload;
    }

    /**
     * Uploads a post, either as an image or as a plain post. image=true calls uploadImage and
     * image=false calls uploadPost. image is a Boolean that the if statement unboxes, so it must
     * be non-null.
     */
    public LiveData<GeneralResponse> uploadPost(MultipartBody requestBody, Boolean image) {
        final MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        // Left unassigned on purpose. Both branches below set it, and the compiler checks that.
        Call<GeneralResponse> res;
        if (image)
            res = apiService.uploadImage(requestBody);
        else
            res = apiService.uploadPost(requestBody);
        // The chosen call is enqueued once, and the callback below handles its result.
        res.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // On a 2xx reply the server's GeneralResponse is posted as it stands.
                    postUpload.postValue(response.body());
                } else {
                    GeneralResponse generalResponse;
                    Gson gson = new Gson();
                    try {
                        String errorResponse = response.errorBody().string();
                        // The error body is parsed into GeneralResponse so the upload screen can
                        // show the server's message.
                        generalResponse = gson.fromJson(errorResponse, GeneralResponse.class);
                        if (generalResponse == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(e);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }catch (JsonSyntaxException jsonE) {
                        ApiError.ErrorMessage err = ApiError.getErrorFromException(jsonE);
                        generalResponse = new GeneralResponse(err.message, err.status);
                    }
                    // Posts the parsed or substituted error response.
                    postUpload.postValue(generalResponse);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // An upload that never gets a response is reported as a GeneralResponse carrying
                // ApiError's message and status.
                ApiError.ErrorMessage err = ApiError.getErrorFromThrowable(t);
                GeneralResponse generalResponse = new GeneralResponse(err.message, err.status);
                postUpload.postValue(generalResponse);
            }
        });
        return postUpload;
    }


}
