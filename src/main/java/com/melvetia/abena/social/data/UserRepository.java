/*
 * Wraps each server endpoint exposed by ApiService in a method that starts an asynchronous
 * Retrofit call and returns a LiveData holder that is filled when the call ends. One process-wide
 * instance, obtained from getRepository, holds the ApiService. Every request method follows the
 * same path: build the Call, enqueue it, then post one result. Some methods first choose the
 * endpoint from a boolean argument or from static flags on ChatActivity. A successful status posts
 * the parsed body, an unsuccessful status has its error body parsed by Gson into the same response
 * type, and a transport failure is turned into that type through ApiError, so callers read errors
 * from the response object rather than from exceptions.
 */
package com.melvetia.abena.social.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.data.remote.ApiError;
import com.melvetia.abena.social.data.remote.ApiService;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.auth.NkraLoginActivity;
import com.melvetia.abena.social.feature.profile.AbenaVerseProfileActivity;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.auth.AuthResponse;
import com.melvetia.abena.social.model.ban.BanResponse;
import com.melvetia.abena.social.model.friend.FriendResponse;
import com.melvetia.abena.social.model.profile.ProfileResponse;
import com.melvetia.abena.social.model.searchpianorec.SearchRecResponse;
import com.melvetia.abena.social.model.searchuser.SearchResponse;

import okhttp3.MultipartBody;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Holds no per-request state. Each request method creates its own holder and callback, so
 * concurrent requests of any kind do not share results, and the only field they have in common is
 * the ApiService.
 */
public class UserRepository {
    /**
     * Set once by the private constructor. Every request method builds its Call from this object,
     * so whichever ApiService reached the first getRepository call serves all requests for the
     * life of the instance.
     */
    private final ApiService apiService;
    /**
     * Lazily created by getRepository and kept for the life of the class, so every caller that
     * goes through getRepository shares this one instance.
     */
    private static UserRepository instance;

    /**
     * Private so that callers cannot build extra instances that bypass the shared one.
     * getRepository is the only way in.
     */
    private UserRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Returns the shared repository and creates it on first use. The argument only matters on that
     * first call; for example, if screen A calls getRepository(s1) and screen B later calls
     * getRepository(s2), both get the instance built with s1, and s2 is never used.
     */
    public static UserRepository getRepository(ApiService apiService) {
        // Creation happens only while instance is still null, which is what makes later arguments
        // irrelevant.
        if (instance == null) {
            instance = new UserRepository(apiService);
        }
        return instance;
    }


    /**
     * Sends the NkraLoginActivity user info to the nkraLogin endpoint and returns at once. The
     * holder starts empty; it receives either the server's AuthResponse or an AuthResponse built
     * from an error once Retrofit calls back.
     */
    public LiveData<AuthResponse> nkraLogin(NkraLoginActivity.UserInfo userInfo) {
        // A new holder for each call. Two consecutive logins give two independent holders, and an
        // observer of the first never sees the second result.
        MutableLiveData<AuthResponse> nkraLogin = new MutableLiveData<>();
        // enqueue runs the request off the calling thread and later calls exactly one of
        // onResponse or onFailure. postValue in both callbacks lets the result be set from
        // whatever thread Retrofit uses.
        apiService.nkraLogin(userInfo).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                // When isSuccessful() is true, the body from body() goes to the holder unchanged. The else
                // branch handles a reply whose status did not pass isSuccessful().
                if (response.isSuccessful()) {
                    nkraLogin.postValue(response.body());
                } else {
                    // A Gson instance is built only on this error path, so successful replies pay
                    // nothing for it.
                    Gson gson = new Gson();
                    AuthResponse res;
                    try {
                        // string() reads the whole error body and closes it, so it can be read
                        // only once. The text is parsed as AuthResponse on the assumption that the
                        // server's error payload has the same shape as a normal reply, for example
                        // a message and a status field.
                        res = gson.fromJson(response.errorBody().string(), AuthResponse.class);
                        // Gson returns null for empty input instead of throwing. This explicit
                        // throw sends an empty error body into the JsonSyntaxException handler
                        // below, so res is never posted as null.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        // An IOException here comes from reading the error body, not from the
                        // request itself. The failed read is still reported to the observer as an
                        // AuthResponse carrying the mapped message and status.
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        res = new AuthResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        // An JsonSyntaxException thrown while decoding is mapped the same way as IOException, so
                        // both fallbacks give the observer the same kind of AuthResponse.
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        res = new AuthResponse(ex.message, ex.status);

                    }
                    // Reached after either the parsed error or one of the fallbacks, so the error
                    // path posts a single value whichever way res was filled.
                    nkraLogin.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // onFailure runs when no usable HTTP response was obtained, for example no network
                // or a timeout. With Retrofit it also runs when converting a successful body
                // fails. The Throwable is mapped by getErrorFromThrowable rather than
                // getErrorFromException, since it is not limited to Exception.
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // The failure becomes an ordinary AuthResponse, so an observer can treat a network
                // failure and a server rejection through the same message and status fields.
                AuthResponse res = new AuthResponse(ex.message, ex.status);
               nkraLogin.postValue(res);
            }
        });
        // Returned before the request completes. Because LiveData keeps its last value, an
        // observer that attaches after the result was posted still receives it.
        return nkraLogin;
    }

    /**
     * Same flow as nkraLogin, but it takes LoginActivity.UserInfo and calls the login endpoint.
     * The posted AuthResponse is either the server body or an error built from the error body or
     * the failure.
     */
    public LiveData<AuthResponse> login(LoginActivity.UserInfo userInfo) {
        MutableLiveData<AuthResponse> login = new MutableLiveData<>();
        apiService.login(userInfo).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                // isSuccessful covers the 2xx status range. A 401 or 500 reply takes the else
                // branch and is parsed from the error body instead.
                if (response.isSuccessful()) {
                    login.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    AuthResponse res;
                    try {
                        // Parsed into AuthResponse, the same type as a successful reply, so the
                        // observer needs no separate error type.
                        res = gson.fromJson(response.errorBody().string(), AuthResponse.class);
                        // An empty error body parses to null. Throwing here routes it into the
                        // JsonSyntaxException fallback instead of posting null.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        // Reading the error body failed. The mapped message and status stand in
                        // for the unreadable server payload.
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        res = new AuthResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        // Malformed or empty JSON lands here and gets the same treatment as a read
                        // failure.
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        res = new AuthResponse(ex.message, ex.status);

                    }
                    // One post covers all three ways res can be filled.
                    login.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // Transport-level failure for login, reported through the same AuthResponse fields
                // as a server error.
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                AuthResponse res = new AuthResponse(ex.message, ex.status);
                login.postValue(res);
            }
        });
        return login;
    }


    /**
     * Sends the prepared multipart form unchanged to banOrUnbanUser. The request builds nothing
     * itself; the caller decides the fields, including which of ban or unban is asked for.
     */
    public LiveData<BanResponse> banOrUnbanUser(MultipartBody body) {
        MutableLiveData<BanResponse> banOrUnban = new MutableLiveData<>();
        apiService.banOrUnbanUser(body).enqueue(new Callback<BanResponse>() {
            @Override
            public void onResponse(Call<BanResponse> call, Response<BanResponse> response) {
                if (response.isSuccessful()) {
                    // The server's BanResponse is forwarded as is.
                    banOrUnban.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    BanResponse res;
                    try {
                        // The error text is parsed as BanResponse, so a refusal from the server
                        // reaches the observer in the same type as a success.
                        res = gson.fromJson(response.errorBody().string(), BanResponse.class);
                        // Turns an empty error body, which Gson parses to null, into the
                        // parse-failure fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Built through BanResponse's message and status constructor, the same one
                        // the failure callback uses.
                        res = new BanResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        res = new BanResponse(ex.message, ex.status);

                    }
                    // Single delivery point for the error branch.
                    banOrUnban.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<BanResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // A ban request that never reached the server still produces a BanResponse, so the
                // observer does not wait on an empty holder.
                BanResponse res = new BanResponse(ex.message, ex.status);
                banOrUnban.postValue(res);
            }
        });
        return banOrUnban;
    }

    /**
     * The flag picks the endpoint: true sends the form to blockOrUnblockcontactMsg, false to
     * blockOrUnblockcontact. Both return BanResponse and share the callback below, so the caller
     * sees the same result type either way.
     */
    public LiveData<BanResponse> blockOrUnblockContact(MultipartBody body, boolean isAbenaVerseMato) {
        MutableLiveData<BanResponse> banOrUnban = new MutableLiveData<>();
        // Chosen once, before enqueue. Changing anything after this line does not redirect the
        // request. For example, isAbenaVerseMato true with any body goes to the Msg endpoint only.
        Call<BanResponse> blo = isAbenaVerseMato ? apiService.blockOrUnblockcontactMsg(body) :
                apiService.blockOrUnblockcontact(body);
        blo.enqueue(new Callback<BanResponse>() {
            @Override
            public void onResponse(Call<BanResponse> call, Response<BanResponse> response) {
                // Whichever endpoint was chosen, a successful body is posted unchanged.
                if (response.isSuccessful()) {
                    banOrUnban.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    BanResponse res;
                    try {
                        // Error payloads from both endpoints are parsed as BanResponse.
                        res = gson.fromJson(response.errorBody().string(), BanResponse.class);
                        // Guards against Gson's null result for an empty body.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure on the error body mapped to message and status.
                        res = new BanResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure handled like a read failure.
                        res = new BanResponse(ex.message, ex.status);

                    }
                    // The holder is still named banOrUnban here, but it carries the block or
                    // unblock result.
                    banOrUnban.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<BanResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network-level failure for either block endpoint ends in the same BanResponse
                // form.
                BanResponse res = new BanResponse(ex.message, ex.status);
                banOrUnban.postValue(res);
            }
        });
        return banOrUnban;
    }

    /**
     * Asks whether a contact is blocked. true uses checkBlockedUserMsg, false uses
     * checkBlockedUserNkra, and both answers arrive as BanResponse in the returned holder.
     */
    public LiveData<BanResponse> checkBlockedContactStatus(MultipartBody body, boolean isAbenaVerseMato) {
        MutableLiveData<BanResponse> banOrUnban = new MutableLiveData<>();
        // The ternary has only two outcomes, so one of the two check endpoints is always called.
        Call<BanResponse> check = isAbenaVerseMato ? apiService.checkBlockedUserMsg(body) :
                apiService.checkBlockedUserNkra(body);
        check.enqueue(new Callback<BanResponse>() {
            @Override
            public void onResponse(Call<BanResponse> call, Response<BanResponse> response) {
                // The successful BanResponse carries the server's answer about the block status.
                if (response.isSuccessful()) {
                    banOrUnban.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    BanResponse res;
                    try {
                        // A non-2xx reply is parsed from its error body into BanResponse.
                        res = gson.fromJson(response.errorBody().string(), BanResponse.class);
                        // An empty error body becomes a JsonSyntaxException so the fallback builds
                        // the response.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Error-body read failure replaced by the mapped message and status.
                        res = new BanResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Unparseable error body replaced the same way.
                        res = new BanResponse(ex.message, ex.status);

                    }
                    // Error result delivered through the single post.
                    banOrUnban.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<BanResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // A transport failure during the check is reported as a BanResponse, so the caller
                // cannot tell it from a blocked-status reply by type alone and must read the
                // fields.
                BanResponse res = new BanResponse(ex.message, ex.status);
                banOrUnban.postValue(res);
            }
        });
        return banOrUnban;
    }


    /**
     * Sends the key/value map to fetchBanInfo. The holder is named userInfo but carries
     * BanResponse.
     */
    public LiveData<BanResponse> fetchBanInfo(Map<String, String> data) {
        MutableLiveData<BanResponse> userInfo = new MutableLiveData<>();
        apiService.fetchBanInfo(data).enqueue(new Callback<BanResponse>() {
            @Override
            public void onResponse(Call<BanResponse> call, Response<BanResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    userInfo.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    BanResponse res;
                    try {
                        // Error body parsed into the same BanResponse type.
                        res = gson.fromJson(response.errorBody().string(), BanResponse.class);
                        // A null result from an empty body is pushed into the parse-failure catch.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Reading the error body failed; the mapped error takes its place.
                        res = new BanResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Malformed error JSON mapped like a read failure.
                        res = new BanResponse(ex.message, ex.status);

                    }
                    // One post for every error outcome.
                    userInfo.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<BanResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Failure before any HTTP response is wrapped as BanResponse.
                BanResponse res = new BanResponse(ex.message, ex.status);
                userInfo.postValue(res);
            }
        });
        return userInfo;
    }

    /**
     * Sends the map to fetchProfileInfo and posts a ProfileResponse. Error replies and failures
     * are folded into ProfileResponse through its message and status constructor.
     */
    public LiveData<ProfileResponse> fetchProfileInfo(Map<String, String> data) {
        MutableLiveData<ProfileResponse> userInfo = new MutableLiveData<>();
        apiService.fetchProfileInfo(data).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful()) {
                    // A successful ProfileResponse is forwarded unchanged.
                    userInfo.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    ProfileResponse res;
                    try {
                        // A non-2xx profile reply is parsed as ProfileResponse from the error
                        // text.
                        res = gson.fromJson(response.errorBody().string(), ProfileResponse.class);
                        // Covers the empty error body case, which Gson parses to null.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Error body could not be read; the mapped message and status take its
                        // place.
                        res = new ProfileResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure handled the same as the read failure.
                        res = new ProfileResponse(ex.message, ex.status);

                    }
                    // Posts the error-path ProfileResponse.
                    userInfo.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure turned into a ProfileResponse.
                ProfileResponse res = new ProfileResponse(ex.message, ex.status);
                userInfo.postValue(res);
            }
        });
        return userInfo;
    }

    /**
     * Loads the friend list for one user id. Unlike its neighbours it returns the MutableLiveData
     * itself, so callers can also set or post values into it, not only observe.
     */
    public MutableLiveData<FriendResponse> loadFriends(String userId) {
        MutableLiveData<FriendResponse> friendsLive = new MutableLiveData<>();

        // The user id goes straight to loadFriends; no checks are made here on empty or null ids.
        apiService.loadFriends(userId).enqueue(new Callback<FriendResponse>() {
            @Override
            public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
                if (response.isSuccessful()) {
                    // Successful FriendResponse posted unchanged.
                    friendsLive.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    FriendResponse res;
                    try {
                        // Error text parsed as FriendResponse.
                        res = gson.fromJson(response.errorBody().string(), FriendResponse.class);
                        // An empty error body, which Gson gives back as null, is forced into the
                        // JSON fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Error-body read failure mapped into FriendResponse.
                        res = new FriendResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Bad error JSON mapped the same way.
                        res = new FriendResponse(ex.message, ex.status);

                    }
                    // Error branch posts once.
                    friendsLive.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<FriendResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // A network failure also produces a FriendResponse, so observers must check its
                // status rather than expect a list.
                FriendResponse res = new FriendResponse(ex.message, ex.status);
                friendsLive.postValue(res);
            }
        });
        return friendsLive;
    }

    /**
     * Marks something unread on the server. isAbenaVerse true uses setMsgUnread, false uses
     * setNkraUnread; both reply with GeneralResponse into the holder named postUpload.
     */
    public LiveData<GeneralResponse> setNkraUnread(MultipartBody body, boolean isAbenaVerse) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        // The flag is evaluated once when the Call is built. For example, true sends the body to
        // setMsgUnread even if the caller's state changes before the reply.
        Call<GeneralResponse> unread = isAbenaVerse ? apiService.setMsgUnread(body) :
                apiService.setNkraUnread(body);
        unread.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Success body forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Turns Gson's null result for an empty body into the parse fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped to a GeneralResponse.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped to a GeneralResponse.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Posts the error-branch result.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure reported as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }


    /**
     * Sends the search map to the search endpoint. Results and errors both arrive as
     * SearchResponse in the returned holder.
     */
    public LiveData<SearchResponse> search(Map<String, String> data) {
        MutableLiveData<SearchResponse> searchInfo = new MutableLiveData<>();
        apiService.search(data).enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (response.isSuccessful()) {
                    // The server's SearchResponse is forwarded unchanged.
                    searchInfo.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    SearchResponse res;
                    try {
                        // A failing search status is parsed from the error text into
                        // SearchResponse.
                        res = gson.fromJson(response.errorBody().string(), SearchResponse.class);
                        // An empty error body is pushed to the fallback instead of posting null.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Error body unreadable; the mapped error becomes the SearchResponse.
                        res = new SearchResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Unparseable error body mapped the same way.
                        res = new SearchResponse(ex.message, ex.status);

                    }
                    // Single delivery for the error branch.
                    searchInfo.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // A network failure becomes a SearchResponse with the mapped message and status.
                SearchResponse res = new SearchResponse(ex.message, ex.status);
                searchInfo.postValue(res);
            }
        });
        return searchInfo;
    }

    /**
     * Same flow as search, but it calls searchAbenaVerseRec and produces SearchRecResponse instead
     * of SearchResponse.
     */
    public LiveData<SearchRecResponse> searchRec(Map<String, String> data) {
        MutableLiveData<SearchRecResponse> searchInfo = new MutableLiveData<>();
        apiService.searchAbenaVerseRec(data).enqueue(new Callback<SearchRecResponse>() {
            @Override
            public void onResponse(Call<SearchRecResponse> call, Response<SearchRecResponse> response) {
                if (response.isSuccessful()) {
                    // Successful SearchRecResponse forwarded unchanged.
                    searchInfo.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    SearchRecResponse res;
                    try {
                        // Error text parsed into SearchRecResponse.
                        res = gson.fromJson(response.errorBody().string(), SearchRecResponse.class);
                        // Empty error body routed to the JSON fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped into SearchRecResponse.
                        res = new SearchRecResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped into SearchRecResponse.
                        res = new SearchRecResponse(ex.message, ex.status);

                    }
                    // Posts whichever SearchRecResponse the error branch produced.
                    searchInfo.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<SearchRecResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Failure before a response turned into SearchRecResponse.
                SearchRecResponse res = new SearchRecResponse(ex.message, ex.status);
                searchInfo.postValue(res);
            }
        });
        return searchInfo;
    }


    /**
     * Takes no input and calls getPendingUserPics. The reply shares the SearchResponse type used
     * by search, so both can be shown through the same handling.
     */
    public LiveData<SearchResponse> getPendingUserPics() {
        MutableLiveData<SearchResponse> searchInfo = new MutableLiveData<>();
        apiService.getPendingUserPics().enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    searchInfo.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    SearchResponse res;
                    try {
                        // Error text parsed into SearchResponse.
                        res = gson.fromJson(response.errorBody().string(), SearchResponse.class);
                        // Gson's null for an empty body becomes a JsonSyntaxException.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Error-body read failure mapped.
                        res = new SearchResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Malformed error body mapped.
                        res = new SearchResponse(ex.message, ex.status);

                    }
                    // One post for the error path.
                    searchInfo.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as SearchResponse.
                SearchResponse res = new SearchResponse(ex.message, ex.status);
                searchInfo.postValue(res);
            }
        });
        return searchInfo;
    }

    /**
     * Sends LoginActivity.UserInfo to updateDateJoined and reports the outcome as AuthResponse,
     * the same type the login calls use.
     */
    public LiveData<AuthResponse> updateDateJoined(LoginActivity.UserInfo userInfo) {
        MutableLiveData<AuthResponse> dateJoined = new MutableLiveData<>();
        apiService.updateDateJoined(userInfo).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    // Successful AuthResponse forwarded unchanged.
                    dateJoined.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    AuthResponse res;
                    try {
                        // Error reply parsed into AuthResponse.
                        res = gson.fromJson(response.errorBody().string(), AuthResponse.class);
                        // Empty error body sent to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped into AuthResponse.
                        res = new AuthResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped into AuthResponse.
                        res = new AuthResponse(ex.message, ex.status);

                    }
                    // Error result posted once.
                    dateJoined.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure turned into AuthResponse.
                AuthResponse res = new AuthResponse(ex.message, ex.status);
                dateJoined.postValue(res);
            }
        });
        return dateJoined;
    }

    /**
     * Calls updateLook directly. updatePrivacy reaches the same endpoint when only its isLook flag
     * is set, so both routes send an identical request for the same user info.
     */
    public LiveData<AuthResponse> updateLook(LoginActivity.UserInfo userInfo) {
        MutableLiveData<AuthResponse> updateLook = new MutableLiveData<>();
        apiService.updateLook(userInfo).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    updateLook.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    AuthResponse res;
                    try {
                        // Error text parsed into AuthResponse.
                        res = gson.fromJson(response.errorBody().string(), AuthResponse.class);
                        // Empty error body handled by the JSON fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Unreadable error body mapped to message and status.
                        res = new AuthResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Unparseable error body mapped the same way.
                        res = new AuthResponse(ex.message, ex.status);

                    }
                    // Single post for the error branch.
                    updateLook.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure reported as AuthResponse.
                AuthResponse res = new AuthResponse(ex.message, ex.status);
                updateLook.postValue(res);
            }
        });
        return updateLook;
    }

    /**
     * Sends LoginActivity.UserInfo to updateBio and reports the outcome as AuthResponse.
     */
    public LiveData<AuthResponse> updateBio(LoginActivity.UserInfo userInfo) {
        MutableLiveData<AuthResponse> updateBio = new MutableLiveData<>();
        apiService.updateBio(userInfo).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    updateBio.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    AuthResponse res;
                    try {
                        // Error reply parsed into AuthResponse.
                        res = gson.fromJson(response.errorBody().string(), AuthResponse.class);
                        // Null from an empty body is turned into a parse failure.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new AuthResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new AuthResponse(ex.message, ex.status);

                    }
                    // Error-branch result posted.
                    updateBio.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure becomes AuthResponse.
                AuthResponse res = new AuthResponse(ex.message, ex.status);
                updateBio.postValue(res);
            }
        });
        return updateBio;
    }


    /**
     * Sends one privacy update, picked by the first flag that is true in the order age, gender,
     * location, message privacy, look. Only one request is made per call, even when several flags
     * are set.
     */
    public LiveData<AuthResponse> updatePrivacy(LoginActivity.UserInfo userInfo, boolean isAge,
                                                boolean isGender, boolean isLocation,
                                                boolean isMsgPrivacy, boolean isLook) {
        MutableLiveData<AuthResponse> updatePrivacy = new MutableLiveData<>();
        // The nested ternary stops at the first true flag. For example, isGender and isLocation
        // both true sends only updateGender; isAge true sends updateAge whatever the other flags
        // are.
        Call<AuthResponse> privacy = isAge ? apiService.updateAge(userInfo)
                : isGender ? apiService.updateGender(userInfo)
                : isLocation ? apiService.updateLocation(userInfo)
                : isMsgPrivacy ? apiService.updateMsgPrivacy(userInfo)
                : isLook ? apiService.updateLook(userInfo) : null;
        privacy.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    // Success body forwarded regardless of which privacy endpoint was used.
                    updatePrivacy.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    AuthResponse res;
                    try {
                        // Error replies from any of the privacy endpoints are parsed as
                        // AuthResponse.
                        res = gson.fromJson(response.errorBody().string(), AuthResponse.class);
                        // Empty error body routed to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new AuthResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new AuthResponse(ex.message, ex.status);

                    }
                    // Posts the error-branch AuthResponse.
                    updatePrivacy.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure for the chosen endpoint becomes an AuthResponse.
                AuthResponse res = new AuthResponse(ex.message, ex.status);
                updatePrivacy.postValue(res);
            }
        });
        return updatePrivacy;
    }

    /**
     * Passes the multipart form to renewSub and reports the result as GeneralResponse.
     */
    public LiveData<GeneralResponse> renewSubscription(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.renewSub(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body forced into the JSON fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // One post for the error path.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }

    /**
     * Sends the multipart form to saveUsername. Whatever the server says about the name, success
     * or refusal, arrives as GeneralResponse.
     */
    public LiveData<GeneralResponse> saveUsername(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.saveUsername(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // A refused save is parsed from its error body into GeneralResponse, so
                        // the caller reads the server's message directly.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body routed to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Error result posted once.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure reported as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }


    /**
     * The VIP counterpart of renewSubscription, calling renewVIPSub with the caller's multipart
     * form.
     */
    public LiveData<GeneralResponse> renewVIPSubscription(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.renewVIPSub(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body handled by the JSON fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Single error-branch post.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }

    /**
     * Forwards the multipart form to getSummaryOrTransGPE. The request itself must say which of
     * the two results is wanted; this method adds nothing to it.
     */
    public LiveData<GeneralResponse> getSummaryOrTrans(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.getSummaryOrTransGPE(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body sent to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Posts the error-branch result.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure reported as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }

    /**
     * Posts a view record to recordAbenaVerseView and reports the server's reply as
     * GeneralResponse.
     */
    public LiveData<GeneralResponse> recordAbenaVerseView(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.recordAbenaVerseView(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body routed to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // One post for the error path.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }


    /**
     * Sends the multipart form to lockMomoPro. lockMomoVIP below is the same call aimed at the VIP
     * endpoint.
     */
    public LiveData<GeneralResponse> lockMomoPro(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.lockMomoPro(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body handled by the JSON fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Error result posted once.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure becomes GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }

    /**
     * VIP version of lockMomoPro, sending the same kind of form to lockMomoVIP.
     */
    public LiveData<GeneralResponse> lockMomoVIP(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.lockMomoVIP(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body turned into a parse failure.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Single error-branch post.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }


    /**
     * Saves an utterance. ChatActivity.isTwi is checked before isPidgin: isTwi true calls saveUtterance,
     * otherwise isPidgin true calls saveUtterancePidgin.
     */
    public LiveData<GeneralResponse> saveUtterance(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        // When isTwi and isPidgin are both false, save is null and the enqueue call below throws
        // NullPointerException before the holder gets a value.
        Call<GeneralResponse> save = ChatActivity.isTwi ? apiService.saveUtterance(body) :
                ChatActivity.isPidgin ? apiService.saveUtterancePidgin(body) : null;

        // The static flags were read while building save, so the language is fixed for this
        // request even if ChatActivity changes the flags before the reply comes back.
        save.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Success body forwarded whichever language endpoint handled it.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body routed to the JSON fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Posts the error-branch result.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure reported as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }



    /**
     * Saves a GPT utterance. isTwi and isPidgin choose between saveGPTUtterance and saveGPTUtterancePidgin
     * in the same order as in saveUtterance.
     */
    public LiveData<GeneralResponse> saveGPTUtterance(MultipartBody body) {
        // Holder for the GPT save result, filled once by one of the callbacks.
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        // Both flags are static fields read at this moment. With isTwi and isPidgin both true,
        // isTwi wins and saveGPTUtterance is used.
        Call<GeneralResponse> save = ChatActivity.isTwi ? apiService.saveGPTUtterance(body) :
                ChatActivity.isPidgin ? apiService.saveGPTUtterancePidgin(body) : null;

        save.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body sent to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // One post for the error path.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }

    /**
     * Sends the payment form to savePayment; saveVIPPayment below does the same for the VIP
     * endpoint.
     */
    public LiveData<GeneralResponse> savePayment(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.savePayment(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body handled by the JSON fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Error result posted once.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure becomes GeneralResponse, so a payment save that never reached
                // the server is still reported to the observer.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }

    /**
     * VIP counterpart of savePayment, sending the caller's form to saveVIPPayment.
     */
    public LiveData<GeneralResponse> saveVIPPayment(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.saveVIPPayment(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body routed to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Single error-branch post.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }

    /**
     * Despite the get name, this sends a multipart body to getLastNews; the news content comes
     * back inside GeneralResponse.
     */
    public LiveData<GeneralResponse> getLastNews(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.getLastNews(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body turned into a parse failure.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Posts the error-branch result.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure reported as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }

    /**
     * Asks getProActiveStatus about the account in the form; getVIPActiveStatus below is the VIP
     * version of the same query.
     */
    public LiveData<GeneralResponse> getProActiveStatus(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.getProActiveStatus(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body sent to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // One post for the error path.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as GeneralResponse, so observers must look at its status
                // before treating the reply as a status answer.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }

    /**
     * VIP version of getProActiveStatus, sending the form to getVIPActiveStatus.
     */
    public LiveData<GeneralResponse> getVIPActiveStatus(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.getVIPActiveStatus(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body handled by the JSON fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Error result posted once.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure becomes GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }


    /**
     * Sends the multipart form to saveNewsInfo and reports the result as GeneralResponse.
     */
    public LiveData<GeneralResponse> saveNewsInfo(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.saveNewsInfo(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body routed to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Single error-branch post.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }

    /**
     * Sends the map to getUsernameUrl; like fetchProfileInfo it takes key/value pairs rather than
     * a multipart form.
     */
    public LiveData<GeneralResponse> getUsernameUrl(Map<String, String> data) {
        MutableLiveData<GeneralResponse> searchInfo = new MutableLiveData<>();
        apiService.getUsernameUrl(data).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    searchInfo.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body turned into a parse failure.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Posts the error-branch result.
                    searchInfo.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure reported as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                searchInfo.postValue(res);
            }
        });
        return searchInfo;
    }

    /**
     * Sends the report form to reportUser. The reply, or the mapped error, arrives as
     * GeneralResponse.
     */
    public LiveData<GeneralResponse> reportUser(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.reportUser(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body sent to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // One post for the error path.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }


    /**
     * Overload for ProfileActivity.PerformAction. The compiler picks between this and the
     * AbenaVerseProfileActivity overload by the argument's declared type, and each forwards to the
     * matching performAction overload on ApiService.
     */
    public LiveData<GeneralResponse> performOperation(ProfileActivity.PerformAction action) {
        MutableLiveData<GeneralResponse> searchInfo = new MutableLiveData<>();
        apiService.performAction(action).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    searchInfo.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body handled by the JSON fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Error result posted once.
                    searchInfo.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure becomes GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                searchInfo.postValue(res);
            }
        });
        return searchInfo;
    }


    /**
     * Overload for AbenaVerseProfileActivity.PerformAction. Apart from the action type it behaves
     * exactly like the ProfileActivity overload above, so a caller that passes null must cast it
     * to pick one.
     */
    public
    LiveData<GeneralResponse> performOperation(AbenaVerseProfileActivity.PerformAction action) {
        MutableLiveData<GeneralResponse> searchInfo = new MutableLiveData<>();
        apiService.performAction(action).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    searchInfo.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body routed to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Single error-branch post.
                    searchInfo.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                searchInfo.postValue(res);
            }
        });
        return searchInfo;
    }


    /**
     * Sends the form to manuelUnlockFailedMomoTrans; the VIP variant below differs only in the
     * endpoint it calls.
     */
    public LiveData<GeneralResponse> manuelUnlockFailedMomoTrans(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.manuelUnlockFailedMomoTrans(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body turned into a parse failure.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // Posts the error-branch result.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Transport failure reported as GeneralResponse.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        return postUpload;
    }


    /**
     * VIP counterpart, sending the same kind of form to manuelUnlockFailedMomoTransVIP.
     */
    public LiveData<GeneralResponse> manuelUnlockFailedMomoTransVIP(MultipartBody body) {
        MutableLiveData<GeneralResponse> postUpload = new MutableLiveData<>();
        apiService.manuelUnlockFailedMomoTransVIP(body).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Successful reply forwarded unchanged.
                    postUpload.postValue(response.body());
                } else {
                    Gson gson = new Gson();
                    GeneralResponse res;
                    try {
                        // Error text parsed into GeneralResponse.
                        res = gson.fromJson(response.errorBody().string(), GeneralResponse.class);
                        // Empty error body sent to the fallback.
                        if (res == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Read failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);
                    } catch (JsonSyntaxException e) {
                        ApiError.ErrorMessage ex = ApiError.getErrorFromException(e);
                        // Parse failure mapped.
                        res = new GeneralResponse(ex.message, ex.status);

                    }
                    // One post for the error path.
                    postUpload.postValue(res);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ApiError.ErrorMessage ex = ApiError.getErrorFromThrowable(t);
                // Network failure wrapped as GeneralResponse, as in every other request method
                // here.
                GeneralResponse res = new GeneralResponse(ex.message, ex.status);
                postUpload.postValue(res);
            }
        });
        // Returned before the unlock request finishes; the value appears in the holder when a
        // callback posts it.
        return postUpload;
    }
}
