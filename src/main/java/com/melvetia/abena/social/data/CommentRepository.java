/*
 * Wraps the comment and reaction endpoints of ApiService so that each request becomes one
 * asynchronous Retrofit call whose single outcome is delivered through a new LiveData. Every
 * method builds a Call, enqueues it and returns its MutableLiveData at once. The callback later
 * posts one of three things: the parsed success body, the error body parsed into the same response
 * type, or a response built by ApiError from the exception. HTTP errors, unreadable error bodies
 * and transport failures therefore reach observers as a value of the same response class rather
 * than as an exception. The only state shared between calls is the static instance handed out by
 * getRepository and the ApiService it holds. The audio method also builds multipart parts and
 * deletes the local recording once the server answers.
 */
package com.melvetia.abena.social.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.melvetia.abena.social.data.remote.ApiError;
import com.melvetia.abena.social.data.remote.ApiService;
import com.melvetia.abena.social.model.comment.CommentResponse;
import com.melvetia.abena.social.model.usersreacted.UsersReactedResponse;
import com.melvetia.abena.social.utils.SocialUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.JsonSyntaxException;

/**
 * Holds no per-request state: each public method creates its own LiveData and Call, so concurrent
 * requests never share or overwrite each other's results.
 */
public class CommentRepository {
    private final ApiService apiService;
    /**
     * Shared by every caller once getRepository has run, and it keeps whatever ApiService the
     * first caller supplied.
     */
    private static CommentRepository instance = null;

    /**
     * Public, so code may also build separate instances directly; those bypass the shared instance
     * and never replace it.
     */
    public CommentRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Creates the shared repository lazily on the first call, and every later call returns that
     * same object. The apiService argument of later calls is ignored: getRepository(a) followed by
     * getRepository(b) both yield a repository that talks through a.
     */
    public static CommentRepository getRepository(ApiService apiService) {
        if (instance == null) {
            instance = new CommentRepository(apiService);
        }
        return instance;
    }

    /**
     * Passes postComment to apiService.postComment as the request argument and returns before the
     * server answers, so observe the result to learn the outcome.
     */
    public LiveData<CommentResponse> postComment(SocialUtil.PostComment postComment) {
        // A fresh holder for each call, empty until the callback posts exactly one value into it,
        // so observers of an earlier call never see this request's result.
        final MutableLiveData<CommentResponse> comments = new MutableLiveData();

        Call<CommentResponse> _response = this.apiService.postComment(postComment);
        // enqueue runs the request off the calling thread. The callbacks use postValue because it
        // may be called from any thread and hands the value over to the main thread.
        _response.enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {

                // Any 2xx status counts as success, and the body Retrofit parsed is posted
                // unchanged; it may be null, as Retrofit gives for a 204 or 205 response.
                if (response.isSuccessful())
                    comments.postValue(response.body());
                else {
                    // Non-2xx path: the server's error body is mapped onto CommentResponse, so
                    // observers get the server's own fields whenever it sent JSON in that shape.
                    Gson gson = new Gson();
                    CommentResponse mError;
                    try {
                        // string() reads and consumes the error body, so it can be read only once
                        // here, and the read itself may throw IOException.
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , CommentResponse.class);
                        // Gson returns null for an empty body instead of throwing, and turning
                        // that into JsonSyntaxException routes it to the same fallback as
                        // malformed JSON. Example: a 500 with an empty body gives null, the throw
                        // lands in the second catch, and ApiError supplies the message and status.
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        // Reading the body failed, so the message and status come from ApiError's
                        // mapping of the IOException.
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        // Also reached for a body that Gson cannot map to CommentResponse; the
                        // server's text is discarded and ApiError's values are used instead.
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    }

                    // An error is posted as an ordinary CommentResponse, so observers must tell
                    // success from failure by inspecting its contents, not by its type.
                    comments.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                // Called when no HTTP response was obtained, such as a connection failure, a
                // timeout or a cancelled call. Here getErrorFromThrowable supplies the message and
                // status instead of getErrorFromException.
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                CommentResponse error = new CommentResponse(mError.message, mError.status);

                comments.postValue(error);
            }
        });

        // Returned while the request is still in flight; only one of the callbacks sets its value
        // later.
        return comments;
    }

    /**
     * Posts a comment as multipart form data. commentBy, commentPostId and audioUrl go as
     * text/plain parts, and when audioUrl is non-null the recording at fullAudioPath is attached
     * as well. Once the server answers, the local recording file is deleted.
     */
    public LiveData<CommentResponse> postAbenaVerseCommentAudio(SocialUtil.PostComment postComment) {
        final MutableLiveData<CommentResponse> comments = new MutableLiveData();

        // RequestBody.create wraps each text value in a part with the given media type, and these
        // two fields are built on every call.
        RequestBody commentBy = RequestBody.create(MediaType.parse("text/plain"), postComment.commentBy);
        RequestBody commentPostId = RequestBody.create(MediaType.parse("text/plain"), postComment.commentPostId);
        // A null audioUrl becomes a null part, and Retrofit leaves a null part out of the
        // multipart request.
        RequestBody audioUrl = postComment.audioUrl == null ? null : RequestBody.create(MediaType.parse("text/plain"), postComment.audioUrl);

        Call<CommentResponse> _response = null;
        // The file is uploaded only when audioUrl is set. With audioUrl null, both the URL part
        // and the file part are passed as null.
        if (postComment.audioUrl == null) {
            _response = this.apiService.postAbenaVerseCommentAudio(commentBy, commentPostId, audioUrl, null);
        } else {

            // Building the file part can throw, for example NullPointerException from new File
            // when fullAudioPath is null. Such errors are reported through the LiveData instead of
            // propagating to the caller.
            try {
                // Create a file instance from the recorded audio path
                File file = new File(postComment.fullAudioPath);


                // Create RequestBody instance from file
                RequestBody requestFile = RequestBody.create(MediaType.parse("audio/*"), file);
                // Create MultipartBody.Part using file request-body,file name and part name
                MultipartBody.Part audioFile = MultipartBody.Part.createFormData("audioFile", file.getName(), requestFile);

                // Same endpoint as the branch above, now with the recording attached under the
                // form field name audioFile and the file's own name.
                _response = this.apiService.postAbenaVerseCommentAudio(commentBy, commentPostId, audioUrl, audioFile);

            } catch (Exception e) {
                // The stack trace only goes to the log; the caller learns of the failure from the
                // value posted below.
                e.printStackTrace();
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(e);
                comments.postValue(new CommentResponse(mError.message, mError.status));
                // Returns before enqueue, so no request is sent and the recording-deletion step in
                // onResponse never runs for this call.
                return comments;
            }
        }

        // _response has been assigned by one of the branches above, because the failing path has
        // already returned.
        _response.enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {

                // Success and error bodies are handled exactly as in postComment.
                if (response.isSuccessful()) {
                    comments.postValue(response.body());
                }else {
                    Gson gson = new Gson();
                    CommentResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , CommentResponse.class);
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    }
                    comments.postValue(mError);
                }

                //delete the audio recording
                try {

                    // Runs after both the success and the error branch, so the recording is
                    // removed whenever the server answered, even with an error status. When
                    // audioUrl was null, fullAudioPath is still read here, and a null path makes
                    // new File throw, which the catch below absorbs.
                    File file = new File(postComment.fullAudioPath);
                    if(file.exists()) {
                        file.delete();
                    }

                }catch(Exception e){
                    // Errors while deleting are only logged and never replace the value already
                    // posted above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                // No response arrived, so this path leaves the recording on disk, and the caller
                // gets a CommentResponse built by ApiError.
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                CommentResponse error = new CommentResponse(mError.message, mError.status);

                comments.postValue(error);
            }
        });

        return comments;
    }

    /**
     * Passes postComment to apiService.postAbenaVerseComment and reports the outcome with the same
     * success, error-body and failure handling as postComment. Unlike postAbenaVerseCommentAudio,
     * it builds no multipart parts and touches no local file.
     */
    public LiveData<CommentResponse> postAbenaVerseComment(SocialUtil.PostComment postComment) {
        final MutableLiveData<CommentResponse> comments = new MutableLiveData();

        // One request per invocation: calling this twice sends two requests and returns two
        // independent LiveData objects.
        Call<CommentResponse> _response = this.apiService.postAbenaVerseComment(postComment);
        _response.enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {

                if (response.isSuccessful())
                    comments.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    CommentResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , CommentResponse.class);
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    }
                    comments.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                CommentResponse error = new CommentResponse(mError.message, mError.status);

                comments.postValue(error);
            }
        });

        return comments;
    }

    /**
     * Forwards postId and userId to apiService.getPostComments, and the outcome, whether success
     * or error, arrives as one CommentResponse in the returned LiveData.
     */
    public LiveData<CommentResponse> getPostComments(String postId, String userId) {
        final MutableLiveData<CommentResponse> comments = new MutableLiveData();

        Call<CommentResponse> _response = this.apiService.getPostComments(postId, userId);
        _response.enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {

                if (response.isSuccessful())
                    comments.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    CommentResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , CommentResponse.class);
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    }
                    comments.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                CommentResponse error = new CommentResponse(mError.message, mError.status);

                comments.postValue(error);
            }
        });

        return comments;
    }

    /**
     * Same request shape as getPostComments but against apiService.getAbenaVersePostComments;
     * error handling is identical.
     */
    public LiveData<CommentResponse> getAbenaVersePostComments(String postId, String userId) {
        final MutableLiveData<CommentResponse> comments = new MutableLiveData();

        Call<CommentResponse> _response = this.apiService.getAbenaVersePostComments(postId, userId);
        _response.enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {

                if (response.isSuccessful())
                    comments.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    CommentResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , CommentResponse.class);
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    }
                    comments.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                CommentResponse error = new CommentResponse(mError.message, mError.status);

                comments.postValue(error);
            }
        });

        return comments;
    }

    /**
     * Adds roomId to the AbenaVerse comment request and otherwise matches
     * getAbenaVersePostComments step for step.
     */
    public LiveData<CommentResponse> getAbenaVersePostCommentsByRoom(String postId, String userId, String roomId) {
        final MutableLiveData<CommentResponse> comments = new MutableLiveData();

        Call<CommentResponse> _response = this.apiService.getAbenaVersePostCommentsByRoom(postId, userId, roomId);
        _response.enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {

                if (response.isSuccessful())
                    comments.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    CommentResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , CommentResponse.class);
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    }
                    comments.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                CommentResponse error = new CommentResponse(mError.message, mError.status);

                comments.postValue(error);
            }
        });

        return comments;
    }

    /**
     * Loads replies to one comment. postId is passed to the request along with commentId.
     */
    public LiveData<CommentResponse> getCommentReplies(String postId, String commentId) {
        // Named replies, but built exactly like the comment holders: it receives one value, posted
        // once by the callback.
        final MutableLiveData<CommentResponse> replies = new MutableLiveData();

        Call<CommentResponse> _response = this.apiService.getCommentReplies(postId, commentId);
        _response.enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {

                if (response.isSuccessful())
                    replies.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    CommentResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , CommentResponse.class);
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    }
                    replies.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                CommentResponse error = new CommentResponse(mError.message, mError.status);

                replies.postValue(error);
            }
        });

        return replies;
    }

    /**
     * Reply lookup on the AbenaVerse endpoint; postId and commentId are forwarded in the same
     * order as in getCommentReplies.
     */
    public LiveData<CommentResponse> getAbenaVerseCommentReplies(String postId, String commentId) {
        final MutableLiveData<CommentResponse> replies = new MutableLiveData();

        Call<CommentResponse> _response = this.apiService.getAbenaVerseCommentReplies(postId, commentId);
        _response.enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {

                if (response.isSuccessful())
                    replies.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    CommentResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , CommentResponse.class);
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new CommentResponse(errorMessage.message, errorMessage.status);
                    }
                    replies.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                CommentResponse error = new CommentResponse(mError.message, mError.status);

                replies.postValue(error);
            }
        });

        return replies;
    }

    /**
     * Fetches the users who reacted to postId. Results and errors are typed as
     * UsersReactedResponse, which offers the same (message, status) constructor used to build the
     * fallback errors.
     */
    public LiveData<UsersReactedResponse> getPostReactions(String postId) {
        final MutableLiveData<UsersReactedResponse> replies = new MutableLiveData();

        Call<UsersReactedResponse> _response = this.apiService.getPostReactions(postId);
        _response.enqueue(new Callback<UsersReactedResponse>() {
            @Override
            public void onResponse(Call<UsersReactedResponse> call, Response<UsersReactedResponse> response) {

                if (response.isSuccessful())
                    replies.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    UsersReactedResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , UsersReactedResponse.class);
                        // Follows the CommentResponse rules: an empty error body yields null from
                        // Gson, which is rethrown as JsonSyntaxException and replaced by
                        // ApiError's values.
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new UsersReactedResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new UsersReactedResponse(errorMessage.message, errorMessage.status);
                    }
                    replies.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<UsersReactedResponse> call, Throwable t) {
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                // Transport failures are posted as a UsersReactedResponse too, so reaction
                // observers handle one type for every outcome.
                UsersReactedResponse error = new UsersReactedResponse(mError.message, mError.status);

                replies.postValue(error);
            }
        });

        return replies;
    }

    /**
     * AbenaVerse variant of getPostReactions, calling apiService.getAbenaVersePostReactions with
     * the same single postId argument.
     */
    public LiveData<UsersReactedResponse> getAbenaVersePostReactions(String postId) {
        final MutableLiveData<UsersReactedResponse> replies = new MutableLiveData();

        Call<UsersReactedResponse> _response = this.apiService.getAbenaVersePostReactions(postId);
        _response.enqueue(new Callback<UsersReactedResponse>() {
            @Override
            public void onResponse(Call<UsersReactedResponse> call, Response<UsersReactedResponse> response) {

                if (response.isSuccessful())
                    replies.postValue(response.body());
                else {
                    Gson gson = new Gson();
                    UsersReactedResponse mError;
                    try {
                        mError = gson.fromJson(
                                response.errorBody().string()
                                , UsersReactedResponse.class);
                        if (mError == null) throw new JsonSyntaxException("Empty error body");
                    } catch (IOException e) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(e);
                        mError = new UsersReactedResponse(errorMessage.message, errorMessage.status);
                    } catch (JsonSyntaxException exception) {
                        ApiError.ErrorMessage errorMessage = ApiError.getErrorFromException(exception);
                        mError = new UsersReactedResponse(errorMessage.message, errorMessage.status);
                    }
                    replies.postValue(mError);
                }

            }

            @Override
            public void onFailure(Call<UsersReactedResponse> call, Throwable t) {
                ApiError.ErrorMessage mError = ApiError.getErrorFromThrowable(t);
                UsersReactedResponse error = new UsersReactedResponse(mError.message, mError.status);

                replies.postValue(error);
            }
        });

        // Returned before the call completes; observe it to receive the single result.
        return replies;
    }
}
