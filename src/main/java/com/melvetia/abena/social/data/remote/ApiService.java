/*
 * Declares the app's remote endpoints as a Retrofit interface: each method maps one relative path
 * to an HTTP GET or POST and returns an unsent Call whose JSON reply is parsed into a response
 * model. The paths have no leading slash, so Retrofit resolves them against the base URL that
 * ApiClient.getRetrofit() configures, and an implementation can be made with that Retrofit
 * instance's create method. Arguments reach the server in four shapes: @Query and @QueryMap as URL
 * parameters, model objects as Gson-written JSON bodies, ready-built MultipartBody forms, and, for
 * audio comments, separate multipart parts. No state is kept here; each Call is independent and
 * does nothing until the caller executes or enqueues it.
 */
package com.melvetia.abena.social.data.remote;

import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.auth.NkraLoginActivity;
import com.melvetia.abena.social.feature.profile.AbenaVerseProfileActivity;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.auth.AuthResponse;
import com.melvetia.abena.social.model.ban.BanResponse;
import com.melvetia.abena.social.model.comment.CommentResponse;
import com.melvetia.abena.social.model.friend.FriendResponse;
import com.melvetia.abena.social.model.notification.NotificationResponse;
import com.melvetia.abena.social.model.post.PostResponse;
import com.melvetia.abena.social.model.postrec.PostRecResponse;
import com.melvetia.abena.social.model.profile.ProfileResponse;
import com.melvetia.abena.social.model.reaction.ReactResponse;
import com.melvetia.abena.social.model.searchpianorec.SearchRecResponse;
import com.melvetia.abena.social.model.searchuser.SearchResponse;
import com.melvetia.abena.social.model.topusers.TopUsersResponse;
import com.melvetia.abena.social.model.usersreacted.UsersReactedResponse;
import com.melvetia.abena.social.utils.SocialUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit checks a method's annotations when that method is first invoked through the created
 * proxy, so a method with conflicting annotations fails then with an exception, not at compile
 * time.
 */
public interface ApiService {
    /**
     * The UserInfo object is written to JSON by the Gson converter registered in ApiClient; fields
     * holding null are left out of the JSON, since a default Gson skips nulls.
     */
    @POST("loginAbena")
    Call<AuthResponse> login(@Body LoginActivity.UserInfo userInfo);

    @POST("nkraLoginAbena")
    Call<AuthResponse> nkraLogin(@Body NkraLoginActivity.UserInfo userInfo);

    /**
     * The version lookups take no parameters, so the request is a bare GET of the path and the
     * reply is parsed into the shared GeneralResponse shape.
     */
    @GET("loadversioninfoAbena")
    Call<GeneralResponse> fetchVersionInfoAbena();
    @GET("loadversioninfoAbenaVerse")
    Call<GeneralResponse> fetchVersionInfoAbenaVerse();

    /**
     * Each map entry becomes one query parameter; Retrofit throws IllegalArgumentException when a
     * key or value is null, so callers must fill every entry they put in the map.
     */
    @GET("loadprofileinfoAbena")
    Call<ProfileResponse> fetchProfileInfo(@QueryMap Map<String, String> map);

    @GET("loadbaninfoAbena")
    Call<BanResponse> fetchBanInfo(@QueryMap Map<String, String> map);
    @GET("loadfriendsAbena")
    Call<FriendResponse> loadFriends(@Query("uid") String userId);

    @GET("getnewsfeedAbena")
    Call<PostResponse> getNewsFeed(@QueryMap Map<String, String> map);
    @GET("getnotificationAbena")
    Call<NotificationResponse> getNotifications(@Query("uid") String userId);
    @GET("getnewsAdminAbena")
    Call<PostResponse> getNewsAdmin(@QueryMap Map<String, String> map);
    @POST("updateLocationAbena")
    Call<AuthResponse> updateLocation(@Body LoginActivity.UserInfo userInfo);
    @POST("updateGenderAbena")
    Call<AuthResponse> updateGender(@Body LoginActivity.UserInfo userInfo);
    @POST("updateAgeAbena")
    Call<AuthResponse> updateAge(@Body LoginActivity.UserInfo userInfo);
    @POST("updateBioAbena")
    Call<AuthResponse> updateBio(@Body LoginActivity.UserInfo userInfo);
    @POST("updateUsernameAbena")
    Call<GeneralResponse> updateUsername(@Body MultipartBody multipartBody);
    @POST("updateHandleAbena")
    Call<GeneralResponse> updateHandle(@Body MultipartBody multipartBody);
    @POST("updateMsgPrivacyAbena")
    Call<AuthResponse> updateMsgPrivacy(@Body LoginActivity.UserInfo userInfo);

    @POST("updateLookAbena")
    Call<AuthResponse> updateLook(@Body LoginActivity.UserInfo userInfo);
    @POST("updateDateJoinedAbena")
    Call<AuthResponse> updateDateJoined(@Body LoginActivity.UserInfo userInfo);
    @GET("postdetailAbena")
    Call<PostResponse> postDetail(@QueryMap Map<String, String> map);

    @GET("postabenaversedetail")
    Call<PostRecResponse> postAbenaVerseDetail(@QueryMap Map<String, String> map);
    /**
     * Both values go out as query parameters; for example postId 42 and uid 7 give
     * getpostcommentsAbena?postId=42&postUserId=7 after the base URL.
     */
    @GET("getpostcommentsAbena")
    Call<CommentResponse> getPostComments(@Query("postId") String postId, @Query("postUserId") String uid);

    @GET("getpostabenaversecomments")
    Call<CommentResponse> getAbenaVersePostComments(@Query("postId") String postId, @Query("postUserId") String uid);

    /**
     * Adds roomNumber as a third parameter; the postId and postUserId keys are the same as in
     * getAbenaVersePostComments, only the path differs.
     */
    @GET("getpostabenaversecommentsbyroom")
    Call<CommentResponse> getAbenaVersePostCommentsByRoom(@Query("postId") String postId, @Query("postUserId") String uid, @Query("roomNumber") String roomNumber);

    @GET("getcommentrepliesAbena")
    Call<CommentResponse> getCommentReplies(@Query("postId") String postId, @Query("commentId") String commentId);
    @GET("getabenaversecommentreplies")
    Call<CommentResponse> getAbenaVerseCommentReplies(@Query("postId") String postId, @Query("commentId") String commentId);
    @GET("getusersreactedAbena")
    Call<UsersReactedResponse> getPostReactions(@Query("postId") String postId);
    @GET("getabenaverseusersreacted")
    Call<UsersReactedResponse> getAbenaVersePostReactions(@Query("postId") String postId);
    /**
     * The user id is sent as uid.
     */
    @GET("getabenaversenotification")
    Call<NotificationResponse> getAbenaVerseNotifications(@Query("uid") String userId);
    /**
     * Both nearby lookups take a free-form map, so which filters apply depends wholly on the keys
     * the caller puts in it; the Type variant uses its own path instead of an extra fixed
     * parameter.
     */
    @GET("getabenaversenearby")
    Call<PostRecResponse> getAbenaVerseNearby(@QueryMap Map<String, String> map);
    @GET("getabenaversenearbytype")
    Call<PostRecResponse> getAbenaVerseNearbyType(@QueryMap Map<String, String> map);
    @GET("getabenaverserecscountries")
    Call<PostRecResponse> getAbenaVerseRecsCountries();
    @GET("getabenaverserecsfeed")
    Call<PostRecResponse> getAbenaVerseRecsFeed(@QueryMap Map<String, String> map);
    @GET("getabenaverserecsfeedtype")
    Call<PostRecResponse> getAbenaVerseRecsFeedType(@QueryMap Map<String, String> map);
    @GET("getabenaversetopreactions")
    Call<PostRecResponse> getAbenaVerseTopReactions(@QueryMap Map<String, String> map);
    @GET("getabenaversetopreactionstype")
    Call<PostRecResponse> getAbenaVerseTopReactionsType(@QueryMap Map<String, String> map);
    @GET("getabenaversetopviews")
    Call<PostRecResponse> getAbenaVerseTopViews(@QueryMap Map<String, String> map);
    @GET("getabenaversetopviewstype")
    Call<PostRecResponse> getAbenaVerseTopViewsType(@QueryMap Map<String, String> map);
    @GET("getabenaversetopusers")
    Call<TopUsersResponse> getAbenaVerseTopUsers(@QueryMap Map<String, String> map);
    /**
     * Reuses the SearchResponse model of search and searchPhoneNumber, so the server's reply must
     * have that same JSON shape to parse.
     */
    @GET("getpendinguserpicsAbena")
    Call<SearchResponse> getPendingUserPics();
    @POST("uploadpostAbena")
    Call<GeneralResponse> uploadPost(@Body MultipartBody multipartBody);
    @POST("uploadabenaverserec")
    Call<GeneralResponse> uploadAbenaVerseRec(@Body MultipartBody multipartBody);
    @POST("uploadGPTImageAbena")
    Call<GeneralResponse> uploadGPTImg(@Body MultipartBody multipartBody);
    @POST("updateabenaverserecviews")
    Call<GeneralResponse> recordAbenaVerseView(@Body MultipartBody multipartBody);
    @POST("deleteGPTImageAbena")
    Call<GeneralResponse> deleteGPTImage(@Body MultipartBody multipartBody);
    @POST("deletepostAbena")
    Call<GeneralResponse> deletePost(@Body MultipartBody multipartBody);
    @POST("deleteabenaversepost")
    Call<GeneralResponse> deleteAbenaVersePost(@Body MultipartBody multipartBody);
    @POST("deletepostimageAbena")
    Call<GeneralResponse> deletePostImage(@Body MultipartBody multipartBody);
    @POST("deleteabenaversepostimage")
    Call<GeneralResponse> deleteAbenaVersePostImage(@Body MultipartBody multipartBody);
    @POST("deletecommentAbena")
    Call<GeneralResponse> deleteComment(@Body MultipartBody multipartBody);
    @POST("deleteabenaversecomment")
    Call<GeneralResponse> deleteAbenaVerseComment(@Body MultipartBody multipartBody);
    @POST("deleteallabenaversecommentsbyuser")
    Call<GeneralResponse> deleteAllAbenaVerseCommentsByUser(@Body MultipartBody multipartBody);
    /**
     * Most delete calls here answer with GeneralResponse, but the profile and cover image deletes
     * and approvals are parsed as ProfileResponse.
     */
    @POST("deleteprofileimageAbena")
    Call<ProfileResponse> deleteProfileImage(@Body MultipartBody multipartBody);
    @POST("deletecoverimageAbena")
    Call<ProfileResponse> deleteCoverImage(@Body MultipartBody multipartBody);
    @POST("approveprofileimageAbena")
    Call<ProfileResponse> approveProfileImage(@Body MultipartBody multipartBody);
    @POST("approvecoverimageAbena")
    Call<ProfileResponse> approveCoverImage(@Body MultipartBody multipartBody);
    @POST("approvepostimageAbena")
    Call<GeneralResponse> approvePostImage(@Body MultipartBody multipartBody);
    @POST("approveabenaversepostimage")
    Call<GeneralResponse> approveAbenaVersePostImage(@Body MultipartBody multipartBody);
    @POST("uploadImageAbena")
    Call<GeneralResponse> uploadImage(@Body MultipartBody multipartBody);
    @GET("searchAbena")
    Call<SearchResponse> search(@QueryMap Map<String, String> map);
    @GET("searchAbenaVerseRec")
    Call<SearchRecResponse> searchAbenaVerseRec(@QueryMap Map<String, String> map);
    @GET("searchPhoneNumberAbena")
    Call<SearchResponse> searchPhoneNumber(@QueryMap Map<String, String> map);
    /**
     * Both reaction methods send the same SocialUtil.PerformReaction JSON and read a
     * ReactResponse; only the path differs.
     */
    @POST("performReactionAbena")
    Call<ReactResponse> performReaction(@Body SocialUtil.PerformReaction performReaction);
    @POST("performAbenaVerseReaction")
    Call<ReactResponse> performAbenaVerseReaction(@Body SocialUtil.PerformReaction performReaction);
    /**
     * The two performAction overloads share the path performactionAbena; Java picks one by the
     * argument's static type, and each body is written from its own class's fields, so the server
     * gets whichever field set that class declares.
     */
    @POST("performactionAbena")
    Call<GeneralResponse> performAction(@Body ProfileActivity.PerformAction performAction);
    @POST("performactionAbena")
    Call<GeneralResponse> performAction(@Body AbenaVerseProfileActivity.PerformAction performAction);
    @POST("postabenaversecommentaudio")
    @Multipart
    Call<CommentResponse> postAbenaVerseCommentAudio(@Part("commentBy") RequestBody commentBy,
                                                       @Part("commentPostId") RequestBody commentPostId,
                                                       @Part("audioUrl") RequestBody audioUrl,
                                                       @Part MultipartBody.Part audioFile
    );
    /**
     * Text comments go as a JSON PostComment body, unlike the audio comment above, which is a
     * multipart form.
     */
    @POST("postabenaversecomment")
    Call<CommentResponse> postAbenaVerseComment(@Body SocialUtil.PostComment postComment);
    @POST("postcommentAbena")
    Call<CommentResponse> postComment(@Body SocialUtil.PostComment postComment);
    /**
     * Ban, block and block-check calls all parse into BanResponse, so their replies share one
     * model whatever the path.
     */
    @POST("banOrUnbanAbena")
    Call<BanResponse> banOrUnbanUser(@Body MultipartBody multipartBody);

    @POST("reportUserAbena")
    Call<GeneralResponse> reportUser(@Body MultipartBody multipartBody);
    /**
     * The message and Nkra lookups reuse NotificationResponse; the Unread variants differ only by
     * path and take the same uid parameter.
     */
    @GET("getMsgs")
    Call<NotificationResponse> getMsgs(@Query("uid") String userId);

    @GET("getUnreadMsgs")
    Call<NotificationResponse> getUnreadMsgs(@Query("uid") String userId);

    @GET("getNkras")
    Call<NotificationResponse> getNkras(@Query("uid") String userId);

    @GET("getUnreadNkras")
    Call<NotificationResponse> getUnreadNkras(@Query("uid") String userId);
    @POST("setMsgUnread")
    Call<GeneralResponse> setMsgUnread(@Body MultipartBody multipartBody);
    @POST("setNkraUnread")
    Call<GeneralResponse> setNkraUnread(@Body MultipartBody multipartBody);
    @POST("blockOrUnblockMsgUser")
    Call<BanResponse> blockOrUnblockcontactMsg(@Body MultipartBody multipartBody);

    @POST("blockOrUnblockNkraUser")
    Call<BanResponse> blockOrUnblockcontact(@Body MultipartBody multipartBody);
    @POST("checkBlockedUserNkra")
    Call<BanResponse> checkBlockedUserNkra(@Body MultipartBody multipartBody);
    @POST("checkBlockedUserMsg")
    Call<BanResponse> checkBlockedUserMsg(@Body MultipartBody multipartBody);
    /**
     * Payment, subscription and status calls all send caller-built MultipartBody forms and read
     * GeneralResponse, so field names come only from the caller and parsing only from
     * GeneralResponse.
     */
    @POST("saveVIPPayment")
    Call<GeneralResponse> saveVIPPayment(@Body MultipartBody multipartBody);
    @POST("saveUsername")
    Call<GeneralResponse> saveUsername(@Body MultipartBody multipartBody);
    @POST("savePidginUsername")
    Call<GeneralResponse> savePidginUsername(@Body MultipartBody multipartBody);
    @POST("saveUtterance")
    Call<GeneralResponse> saveUtterance(@Body MultipartBody multipartBody);
    /**
     * Although named getLastNews, this is a POST with a multipart body, so its inputs travel in
     * the form, not the URL.
     */
    @POST("getLatestNews")
    Call<GeneralResponse> getLastNews(@Body MultipartBody multipartBody);
    @POST("saveGPTUtterance")
    Call<GeneralResponse> saveGPTUtterance(@Body MultipartBody multipartBody);
    @POST("getSummaryOrTransGPEAbena")
    Call<GeneralResponse> getSummaryOrTransGPE(@Body MultipartBody multipartBody);
    @POST("saveGPTUtterancePidgin")
    Call<GeneralResponse> saveGPTUtterancePidgin(@Body MultipartBody multipartBody);
    @POST("saveUtterancePidgin")
    Call<GeneralResponse> saveUtterancePidgin(@Body MultipartBody multipartBody);
    @GET("loadProfilePostsAbena")
    Call<PostResponse> loadProfilePosts(@QueryMap Map<String, String> map);

    @GET("loadProfileAbenaVerseRecs")
    Call<PostRecResponse> loadProfileAbenaVerseRecs(@QueryMap Map<String, String> map);
    /**
     * Sent with no parameters; any version value comes back inside GeneralResponse.
     */
    @GET("loadGPEASRVersion")
    Call<GeneralResponse> fetchGPEASRVersion();

    @GET("loadGPETTSVersion")
    Call<GeneralResponse> fetchGPETTSVersion();

    @GET("getKyereAseSaafi")
    Call<GeneralResponse> getKyereAseSaafi();

    @GET("getNkomoSaafi")
    Call<GeneralResponse> getNkomoSaafi();

    @GET("loadTwiTTSVersion")
    Call<GeneralResponse> fetchTwiTTSVersion();
    /**
     * These status calls only read state yet are POSTs with a multipart form, so their inputs do
     * not appear in the request URL.
     */
    @POST("getVIPActiveStatus")
    Call<GeneralResponse> getVIPActiveStatus(@Body MultipartBody multipartBody);
    @POST("getProActiveStatus")
    Call<GeneralResponse> getProActiveStatus(@Body MultipartBody multipartBody);
    @POST("renewVIPSubscription")
    Call<GeneralResponse> renewVIPSub(@Body MultipartBody multipartBody);

    @POST("lockMomoVIP")
    Call<GeneralResponse> lockMomoVIP(@Body MultipartBody multipartBody);

    @POST("renewSubscription")
    Call<GeneralResponse> renewSub(@Body MultipartBody multipartBody);

    @POST("lockMomoPro")
    Call<GeneralResponse> lockMomoPro(@Body MultipartBody multipartBody);

    @POST("manualUnlockFailedTrans")
    Call<GeneralResponse> manuelUnlockFailedMomoTrans(@Body MultipartBody multipartBody);

    @POST("manualUnlockFailedTransVIP")
    Call<GeneralResponse> manuelUnlockFailedMomoTransVIP(@Body MultipartBody multipartBody);

    @POST("savePayment")
    Call<GeneralResponse> savePayment(@Body MultipartBody multipartBody);

    /**
     * These lookups share GeneralResponse with the save calls but are GETs, so their inputs go
     * into the URL through the map instead of a form.
     */
    @GET("getUsernameUrl")
    Call<GeneralResponse> getUsernameUrl(@QueryMap Map<String, String> map);
    @GET("getPidginUsernameUrl")
    Call<GeneralResponse> getPidginUsernameUrl(@QueryMap Map<String, String> map);
    /**
     * Like the other save calls, sends a caller-built multipart form and reads GeneralResponse.
     */
    @POST("saveNewsInfo")
    Call<GeneralResponse> saveNewsInfo(@Body MultipartBody multipartBody);
}
