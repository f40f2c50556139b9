/*
 * Binds a list of social post records to RecyclerView rows that show the poster, timestamp,
 * reaction summary, comment and play counts, optional images and an ad slot. The constructor
 * requires the hosting Context to implement IUpdateUserReaction and prepares a shared SoundPool
 * with one reaction sound. When the user picks a different reaction, the ViewHolder disables the
 * button, plays the sound and a particle burst, and passes the change to the host through
 * updateUserReaction. updatePostAfterReaction and increasePostCommentCount change the stored item
 * and call notifyItemChanged, so onBindViewHolder redraws that row. Each bound row requests ads
 * through refreshAd, which retries native ads and falls back to loadBannerAd; both share
 * adFailCounter.
 */
package com.melvetia.abena.social.utils.adapter;

import app.download.AssetDownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amrdeveloper.reactbutton.ReactButton;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.comments.AbenaVersePostCommentRepliesBottomsheet;
import com.melvetia.abena.social.feature.comments.AbenaVerseUsersReactedBottomsheet;
import com.melvetia.abena.social.feature.postdetail.AbenaVersePostDetailActivity;
import com.melvetia.abena.social.feature.profile.AbenaVerseProfileActivity;
import com.melvetia.abena.social.model.postrec.PostsRecItem;
import com.melvetia.abena.social.model.reaction.Reaction;
import com.melvetia.abena.social.utils.AgoDateParse;
import com.melvetia.abena.utils.AppUtils;

import com.plattysoft.leonids.ParticleSystem;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import com.google.gson.Gson;

import com.melvetia.abena.social.utils.ReactionHelper;

/**
 * Keeps the caller's list by reference, so the update methods change the same PostsRecItem objects
 * the caller holds.
 */
public class AbenaVersePostAdapter extends RecyclerView.Adapter<AbenaVersePostAdapter.ViewHolder> {

    /**
     * Used for inflation, Glide, resources and starting activities. The comment and reaction
     * sheets cast it to FragmentActivity, and the particle burst casts it to Activity.
     */
    Context context;
    List<PostsRecItem> postItems;
    PostAdapter.IAudioPlayback iAudioPlayback;
    IUpdateUserReaction iUpdateUserReaction;
    /**
     * One counter shared by all rows and by both ad paths. refreshAd counts native failures up to
     * 4, loadBannerAd counts banner failures up to 5, and every new ViewHolder sets it back to 0.
     */
    int adFailCounter;
    /**
     * Replaced by each refreshAd call. The onAdClosed callback reloads through this field, so it
     * uses whichever loader was built last.
     */
    AdLoader adLoader;
    /**
     * Holds the most recently inflated banner from loadBannerAd.
     */
    AdView bannerAd;
    /**
     * Static, so every adapter instance shares one pool. Each constructor releases the previous
     * pool before making its own, so only the newest adapter's pool stays live.
     */
    static SoundPool soundPool;
    /**
     * Sound id returned by SoundPool.load. It keeps the int default of 0 if opening the asset
     * throws IOException.
     */
    int reactSound;
    public interface IAudioPlayback {
        boolean isTrackPlaying(String path);
        void playNewsTrack(String path);
        void downloadSpeechData(String text, String title);
        void stopTrack();
    }
    public static AnimationDrawable playAnim;

    /**
     * Throws RuntimeException unless context implements IUpdateUserReaction, so the adapter has to
     * be built with the host activity itself.
     */
    public AbenaVersePostAdapter(Context context, List<PostsRecItem> newsFeedItems,boolean avn, String objId) {
        this.context = context;
        this.postItems = newsFeedItems;
        if(context instanceof IUpdateUserReaction){
            iUpdateUserReaction = ((IUpdateUserReaction)context);
        }else {
            throw new RuntimeException(context.toString()
                    + " must implement IUpdateUserReaction");
        }
        // Frees the pool left by any earlier adapter instance before the static field is
        // overwritten. The reactSound id held by that older instance no longer plays afterwards.
        if (soundPool != null) {
            soundPool.release();
        }
        // Allows up to 20 simultaneous streams on the music stream.
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        try{
            AssetManager assetManager = context.getAssets();
            // SoundPool.load runs asynchronously, so a reaction made before loading finishes may
            // play nothing.
            reactSound = soundPool.load(assetManager.openFd("react.ogg"), 1);
        }catch(IOException ignored){
        }
    }

    /**
     * There is only one view type. Ads are placed into the placeholder frame of an ordinary post
     * row.
     */
    @Override
    public AbenaVersePostAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.item_abenaverse_post, parent, false);

        return new AbenaVersePostAdapter.ViewHolder(v);
    }
    /**
     * Caches the row's views. The ReactButton's click and dismiss listeners both lead to
     * onReactionChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        LinearLayout reactions;
        ImageView peopleImage;
        TextView peopleName;
        TextView date;
        TextView post;
        ImageView statusImage;
        ImageView privacyIcon;
        ReactButton reactButton;
        TextView reactionCounter;
        LinearLayout commentSection;
        TextView commentCount;
        TextView playsCount;
        TextView comment;
        TextView recType;
        TextView loop;
        TextView instrumentName;
        ImageView instrumentIcon;
        ImageView like;
        ImageView heart;
        ImageView care;
        ImageView happy;
        ImageView surprised;
        ImageView sad;
        ImageView angry;
        TextView adminReview;

        FrameLayout frameLayout;
        public  ViewHolder(View itemView) {
            super(itemView);
            reactions = itemView.findViewById(R.id.reactions);
            peopleImage = itemView.findViewById(R.id.people_image);
            peopleName = itemView.findViewById(R.id.people_name);
            date = itemView.findViewById(R.id.date);
            post = itemView.findViewById(R.id.post);
            statusImage = itemView.findViewById(R.id.status_image);
            privacyIcon = itemView.findViewById(R.id.privacy_icon);
            reactButton = itemView.findViewById(R.id.reaction);
            reactionCounter = itemView.findViewById(R.id.reactionCounter);
            commentSection = itemView.findViewById(R.id.commentSection);
            commentCount = itemView.findViewById(R.id.comment_txt);
            playsCount = itemView.findViewById(R.id.views_txt);
            comment = itemView.findViewById(R.id.post_comment);
            recType = itemView.findViewById(R.id.recType);
            loop = itemView.findViewById(R.id.loop);
            instrumentName = itemView.findViewById(R.id.instrument_name);
            instrumentIcon = itemView.findViewById(R.id.instrument);
            like = itemView.findViewById(R.id.like);
            heart = itemView.findViewById(R.id.heart);
            care = itemView.findViewById(R.id.care);
            happy = itemView.findViewById(R.id.happy);
            surprised = itemView.findViewById(R.id.suprised);
            sad = itemView.findViewById(R.id.sad);
            angry = itemView.findViewById(R.id.angry);
            adminReview= itemView.findViewById(R.id.admin_review);
            frameLayout = itemView.findViewById(R.id.fl_adplaceholder);
            reactButton.setReactClickListener(this);
            reactButton.setReactDismissListener(this);
            // Each new holder sets the shared ad retry counter back to 0, so creating rows also
            // restarts the retry budget that other rows use.
            adFailCounter = 0;
        }

        /**
         * Compares the reaction type stored on the item at the current adapter position with the
         * type now shown on the button. For example, stored "like" and picked "love" triggers the
         * update, while picking "like" again does nothing.
         */
        private void onReactionChanged(View view){
            String oldReact = postItems.get(getAdapterPosition()).getReactionType();
            String newReact = ((ReactButton)view).getCurrentReaction().getReactType();
            if(!oldReact.contentEquals(newReact)){
                // Disabled only on a real change. onBindViewHolder re-enables it on the next bind,
                // for example after updatePostAfterReaction.
                view.setEnabled(false);
                spawnReactParticles(view, newReact);
                // Sends the signed-in user's uid, the post id, the post owner's id, both reaction
                // types and the current adapter position. updatePostAfterReaction takes the same
                // index when counts are written back.
                iUpdateUserReaction.updateUserReaction(FirebaseAuth.getInstance().getUid(), postItems.get(getAdapterPosition()).getId(), postItems.get(getAdapterPosition()).getRecUserId(), oldReact, newReact, getAdapterPosition());
            }
        }

        @Override
        public void onClick(View view) {

            onReactionChanged(view);
        }

        /**
         * Returns false so the long-press event is not consumed.
         */
        @Override
        public boolean onLongClick(View view) {
            onReactionChanged(view);
            return false;
        }
    }

    /**
     * Implemented by the host Context, which the constructor enforces.
     */
    public interface IUpdateUserReaction {
        void updateUserReaction(String userId, int postId, String recUserId, String oldReactionType, String newReactionType, int position);
        void showInterstitial();
    }

    @Override
    public int getItemCount() {
        // Counts every item, including those onBindViewHolder hides, so hidden items still take an
        // adapter position as a collapsed row.
        return postItems.size();
    }

    /**
     * Holders are recycled, so each branch sets visibility, text and images in both directions.
     * Otherwise state from a previously bound post would remain in the row.
     */
    @Override
    public void onBindViewHolder(final AbenaVersePostAdapter.ViewHolder holder, final int position) {

        // set the data in items

        final PostsRecItem item = postItems.get(position);

        String comment = item.getComment();

        // Items with a null comment or one starting with "##env:" are skipped and their row is
        // hidden. No text, listeners or ads are set for them.
        if (comment != null && !comment.startsWith("##env:")) {
            // Needed because a recycled holder may have been hidden by the else branch for an
            // earlier item.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.peopleName.setText(item.getName());
            String instrument =  item.getInstrument();
            holder.instrumentName.setText(instrument);
            final int statusImageStatus = item.getStatusImageStatus();

            boolean isAdmin = false;
            // isAdmin is true only when there is a current user, its getEmail() value is non-null, and
            // AppUtils.isDeveloperEmail accepts that value.
            if (FirebaseAuth.getInstance() != null && FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().getEmail() != null) {
                isAdmin = AppUtils.isDeveloperEmail(FirebaseAuth.getInstance().getCurrentUser().getEmail());
            }

            // Capitalizes only the first letter: "GUITAR" becomes "Guitar". An empty recType makes
            // substring(0, 1) throw.
            String first = item.getRecType().substring(0, 1).toUpperCase();
            String remaining = item.getRecType().substring(1).toLowerCase();
            holder.recType.setText(first + remaining);
            // The loop label appears only when a loop name is present. getLoopName() must not be
            // null here.
            if (!item.getLoopName().isEmpty()) {
                holder.loop.setVisibility(View.VISIBLE);
                holder.loop.setText(item.getLoopName());
            } else {
                holder.loop.setVisibility(View.GONE);
            }

            // If parsing fails, the stack trace is printed and the date view keeps whatever text
            // it held before.
            try {
                holder.date.setText(AgoDateParse.getTimeAgo(item.getStatusTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Re-enables the button that onReactionChanged disabled.
            holder.reactButton.setEnabled(true);
            // Privacy "0" shows icon_public. Any other value shows icon_friends.
            if (item.getPrivacy().equals("0")) {
                holder.privacyIcon.setImageResource(R.drawable.icon_public);
            } else {
                holder.privacyIcon.setImageResource(R.drawable.icon_friends);
            }

            // Opens the detail screen with the whole item serialized by Gson, so the detail screen
            // does not need to fetch it. The position is read when the click happens, not when the
            // row is bound.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, AbenaVersePostDetailActivity.class);
                intent.putExtra("post", new Gson().toJson(item));
                intent.putExtra("shouldLoadFromApi", false);
                intent.putExtra("position", holder.getAdapterPosition());
                context.startActivity(intent);
            });
            // Opens the comment sheet for a top-level comment on this post, with "-1" for the
            // parent and comment-user ids. postAdapterPosition is the position captured at bind
            // time.
            holder.commentSection.setOnClickListener(v -> {
                DialogFragment commentFragment = new AbenaVersePostCommentRepliesBottomsheet();
                Bundle args = new Bundle();
                args.putString("postId", "" + item.getId());
                args.putString("postUserId", item.getRecUserId());
                args.putString("commentOn", "post");
                args.putString("commentUserId", "-1");
                args.putString("parentId", "-1");
                args.putInt("commentCounter", item.getCommentCount());
                args.putBoolean("shouldOpenKeyboard", false);
                args.putInt("postAdapterPosition", position);
                commentFragment.setArguments(args);
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                commentFragment.show(fm, "commentFragment");
            });

            // Adds the seven per-type counts. For example, like 3 and love 1 with the rest 0 gives
            // 4, so the counter reads "4 " and only the like and heart icons are shown.
            int reactionCount =
                            item.getLikeCount() +
                            item.getLoveCount() +
                            item.getCareCount() +
                            item.getHahaCount() +
                            item.getWowCount() +
                            item.getSadCount() +
                            item.getAngryCount();

            // At zero, the counter includes the localized "reactions" word and every icon is
            // hidden. Otherwise only the number and a space are shown, and the icons for nonzero
            // types follow.
            if(reactionCount == 0){
                holder.reactionCounter.setText(reactionCount + " " + context.getResources().getString(R.string.reactions));
                holder.like.setVisibility(View.GONE);
                holder.heart.setVisibility(View.GONE);
                holder.care.setVisibility(View.GONE);
                holder.sad.setVisibility(View.GONE);
                holder.angry.setVisibility(View.GONE);
                holder.happy.setVisibility(View.GONE);
                holder.surprised.setVisibility(View.GONE);
            }else {
                holder.reactionCounter.setText(reactionCount + " ");
                if(item.getLikeCount() > 0) {
                    holder.like.setVisibility(View.VISIBLE);
                } else {
                    holder.like.setVisibility(View.GONE);
                }

                if(item.getLoveCount() > 0) {
                    holder.heart.setVisibility(View.VISIBLE);
                } else {
                    holder.heart.setVisibility(View.GONE);
                }

                if(item.getCareCount() > 0) {
                    holder.care.setVisibility(View.VISIBLE);
                } else {
                    holder.care.setVisibility(View.GONE);
                }

                if(item.getSadCount() > 0) {
                    holder.sad.setVisibility(View.VISIBLE);
                } else {
                    holder.sad.setVisibility(View.GONE);
                }

                if(item.getAngryCount() > 0) {
                    holder.angry.setVisibility(View.VISIBLE);
                } else {
                    holder.angry.setVisibility(View.GONE);
                }

                if(item.getHahaCount() > 0) {
                    holder.happy.setVisibility(View.VISIBLE);
                } else {
                    holder.happy.setVisibility(View.GONE);
                }

                if(item.getWowCount() > 0) {
                    holder.surprised.setVisibility(View.VISIBLE);
                } else {
                    holder.surprised.setVisibility(View.GONE);
                }
            }
            // Sets the button to the stored reaction type. After updatePostAfterReaction, this
            // shows the type returned in the Reaction object.
            holder.reactButton.setCurrentReaction(ReactionHelper.fromType(item.getReactionType()));
            // Tapping the reaction strip opens the list of users who reacted to this post.
            holder.reactions.setOnClickListener(v -> {
                DialogFragment reactionsFragment = new AbenaVerseUsersReactedBottomsheet();
                Bundle args = new Bundle();
                args.putString("postId", "" + item.getId());
                reactionsFragment.setArguments(args);
                FragmentManager fm =  ((FragmentActivity) context).getSupportFragmentManager();
                reactionsFragment.show(fm, "reactionsFragment");
            });
            // A profile URL with no authority is treated as relative and prefixed with the API
            // base URL; for example "uploads/a.jpg" becomes base + "uploads/a.jpg". A null or
            // empty value shows the placeholder.
            String profileUrl = item.getProfileUrl();
            if (profileUrl != null && !profileUrl.isEmpty()) {
                if (Uri.parse(item.getProfileUrl()).getAuthority() == null) {
                    profileUrl = ApiClient.GetBaseUrl() + item.getProfileUrl();
                }
                // Profile image status 0 shows the picture only to the post owner or an admin;
                // everyone else sees the placeholder. Glide.clear cancels any pending load for the
                // recycled view, so an older request cannot replace the placeholder.
                if (item.getProfileImageStatus() == 0) {
                    if (item.getRecUserId().equals(FirebaseAuth.getInstance().getUid()) || isAdmin) {
                        Glide.with(context).load(profileUrl).placeholder(R.drawable.default_profile_placeholder).into(holder.peopleImage);
                    } else {
                        Glide.with(context).clear(holder.peopleImage);
                        holder.peopleImage.setImageResource(R.drawable.default_profile_placeholder);
                    }
                } else {
                    Glide.with(context).load(profileUrl).placeholder(R.drawable.default_profile_placeholder).into(holder.peopleImage);
                }
            } else {
                Glide.with(context).clear(holder.peopleImage);
                holder.peopleImage.setImageResource(R.drawable.default_profile_placeholder);
            }

            // Reset on every bind. It is shown again only for an admin viewing a status-0 image.
            holder.adminReview.setVisibility(View.GONE);
            // Unlike the profile URL, the status image path is always prefixed with the base URL.
            // Status 0 hides the image from everyone except the owner and admins.
            if (!item.getStatusImage().isEmpty()) {
                if (statusImageStatus == 0) {
                    if (item.getRecUserId().equals(FirebaseAuth.getInstance().getUid()) || isAdmin) {
                        holder.statusImage.setVisibility(View.VISIBLE);
                        Glide.with(context).load(ApiClient.GetBaseUrl() + item.getStatusImage()).into(holder.statusImage);
                    } else {
                        holder.statusImage.setVisibility(View.GONE);
                    }
                    if (isAdmin) {
                        holder.adminReview.setVisibility(View.VISIBLE);
                        holder.adminReview.setOnClickListener(v -> {
                            Intent intent = new Intent(context, AbenaVersePostDetailActivity.class);
                            intent.putExtra("post", new Gson().toJson(item));
                            intent.putExtra("shouldLoadFromApi", false);
                            intent.putExtra("position", holder.getAdapterPosition());
                            context.startActivity(intent);
                        });
                    }
                } else {
                    holder.statusImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(ApiClient.GetBaseUrl() + item.getStatusImage()).into(holder.statusImage);
                }
            } else if (AssetDownloader.isSongItem(item.getLoopName())) {
                holder.statusImage.setVisibility(View.VISIBLE);
                setSongImage(holder.statusImage, item.getLoopName());
            } else if (item.getUid().endsWith("_npc")) {
                holder.statusImage.setVisibility(View.VISIBLE);
            } else {
                holder.statusImage.setVisibility(View.GONE);
            }

            // An empty recName hides the post text view.
            if (item.getRecName().isEmpty()) {
                holder.post.setVisibility(View.GONE);
            } else {
                holder.post.setVisibility(View.VISIBLE);
                holder.post.setText(item.getRecName());
            }

            // The name, avatar and date all open the poster's profile by uid.
            holder.peopleName.setOnClickListener(v -> {
                Intent intent = new Intent(context, AbenaVerseProfileActivity.class);
                intent.putExtra("uid",item.getUid());
                context.startActivity(intent);
            });

            holder.peopleImage.setOnClickListener(v -> {
                Intent intent = new Intent(context, AbenaVerseProfileActivity.class);
                intent.putExtra("uid",item.getUid());
                context.startActivity(intent);
            });

            holder.date.setOnClickListener(v -> {
                Intent intent = new Intent(context, AbenaVerseProfileActivity.class);
                intent.putExtra("uid",item.getUid());
                context.startActivity(intent);
            });

            // Uses the singular word for 0 and 1 and the plural from 2 up. For example: "0
            // comment", "1 comment", "2 comments".
            if (item.getCommentCount() == 0 || item.getCommentCount() == 1) {
                holder.commentCount.setText(item.getCommentCount() + " " + context.getResources().getString(R.string.comment));
            } else {
                holder.commentCount.setText(item.getCommentCount() + " " + context.getResources().getString(R.string.comments));
            }

            // Only exactly 1 uses the singular: "0 plays", "1 play", "3 plays".
            if (item.getPlaysCount() == 1) {
                holder.playsCount.setText(item.getPlaysCount() + " " + context.getResources().getString(R.string.play));
            } else {
                holder.playsCount.setText(item.getPlaysCount() + " " + context.getResources().getString(R.string.plays));
            }

            // An empty listener makes the count clickable, so taps on it are consumed and do not
            // open the detail screen through the row listener.
            holder.playsCount.setOnClickListener(v -> {
            });
            holder.comment.setText(item.getComment());
            // The ad frame starts hidden on every bind. refreshAd calls this for every row when
            // ads are enabled, but its callbacks show an ad only on rows whose position is a
            // multiple of 8.
            holder.frameLayout.setVisibility(View.GONE);
            if (AppUtils.shouldShowAds(context)) {
                refreshAd(holder, position);
            }
        } else {
            // Collapses the row and removes the click listener left by any previous item in this
            // holder.
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }
    }
    /**
     * Increments the stored count and rebinds the row. The payload is not read by this adapter, so
     * RecyclerView's default falls back to the full onBindViewHolder.
     */
    public void increasePostCommentCount(int position) {
        PostsRecItem newsFeedItem = postItems.get(position);
        newsFeedItem.setCommentCount(newsFeedItem.getCommentCount()+1);
        notifyItemChanged(position, newsFeedItem);
    }

    /**
     * Copies all seven counts and the user's reaction type from the server reply. The rebind then
     * shows the new totals and re-enables the react button.
     */
    public void updatePostAfterReaction(int position, Reaction userReaction){
        PostsRecItem post = postItems.get(position);
        post.setLikeCount(userReaction.getLikeCount());
        post.setLoveCount(userReaction.getLoveCount());
        post.setCareCount(userReaction.getCareCount());
        post.setHahaCount(userReaction.getHahaCount());
        post.setWowCount(userReaction.getWowCount());
        post.setSadCount(userReaction.getSadCount());
        post.setAngryCount(userReaction.getAngryCount());
        post.setReactionType(userReaction.getReactionType());
        postItems.set(position, post);
        notifyItemChanged(position, post);
    }
    /**
     * Picks cover art by substring match, and the first matching branch wins. A name that matches
     * none of them leaves the view unchanged, and any exception is swallowed.
     */
    private void setSongImage(ImageView itemImage, String itemName) {

        try {
            if (itemName.contains("+ Joyful Song") || itemName.contains("+ Aura Lee Song")) {

                Glide.with(context).load(ApiClient.GetBaseUrl() + "songs_coverarts/yellow_woman.png").into(itemImage);
            } else if (itemName.contains("+ Ode to Joy Righteous Song")) {

                Glide.with(context).load(ApiClient.GetBaseUrl() + "songs_coverarts/white_woman.png").into(itemImage);
            } else if (itemName.contains("+ Reach out Song") || itemName.contains("+ Mexican Hat Dance Song")) {

                Glide.with(context).load(ApiClient.GetBaseUrl() + "songs_coverarts/headphone_woman.png").into(itemImage);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Fallback banner used after repeated native failures. Entering from refreshAd with the
     * counter at 4, the first failure retries the banner and makes it 5. The second failure resets
     * it to 0 and returns to refreshAd, which then has four more native retries.
     */
    private void loadBannerAd(AbenaVersePostAdapter.ViewHolder holder, final int position){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Each call keeps its own banner, so the callbacks below act on the banner of this row
        // even after the shared bannerAd field is replaced.
        final AdView banner = (AdView) layoutInflater.inflate(
                R.layout.ad_adview_social, null);
        // Records the latest banner in the shared field.
        bannerAd = banner;
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        banner.loadAd(bannerAdRequest);
        banner.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest bannerAdRequest = new AdRequest.Builder().build();
                // Requests a fresh banner whenever the shown one is closed.
                banner.loadAd(bannerAdRequest);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                if(adFailCounter == 5) {
                    adFailCounter = 0;
                    refreshAd(holder, position);
                }else {
                    AdRequest bannerAdRequest = new AdRequest.Builder().build();
                    banner.loadAd(bannerAdRequest);
                    adFailCounter++;
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Attaches the banner only if the row is still at the position it was requested
                // for and that position is 0, 8, 16 and so on.
                if(position % 8 == 0 && holder.getAdapterPosition() == position) {
                    holder.frameLayout.removeAllViews();
                    holder.frameLayout.addView(banner);
                    holder.frameLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Plays the sound on both channels at the same volume, with priority 0, no loop and normal
     * rate. The -1 guard skips the call for that id.
     */
    private void playSound(int soundID, float leftVolume){
        if(soundID != -1) {
            soundPool.play(soundID, leftVolume, leftVolume, 0, 0, 1f);
        }
    }

    /**
     * Requests one native ad for the row. The load listener places the ad, and the ad listener
     * handles visibility and retries. Results are discarded unless the row is still at a position
     * that is a multiple of 8.
     */
    private void refreshAd(AbenaVersePostAdapter.ViewHolder holder, final int position){


        AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                NativeAdView adView = (NativeAdView) layoutInflater.inflate(
                        R.layout.native_newsfeed_ad_layout, null);
                // An ad arriving for a row that has moved, or for a non-multiple-of-8 row, is
                // destroyed immediately so it is not kept. Before a new ad replaces the old one,
                // the previous NativeAd stored in the frame's tag is destroyed.
                if(position % 8 == 0 && holder.getAdapterPosition() == position) {
                    populateAppInstallAdView(nativeAd, adView);
                    if (holder.frameLayout.getTag() instanceof NativeAd) {
                        ((NativeAd) holder.frameLayout.getTag()).destroy();
                    }
                    holder.frameLayout.setTag(nativeAd);
                    holder.frameLayout.removeAllViews();
                    holder.frameLayout.addView(adView);
                } else {
                    nativeAd.destroy();
                }
            }
        });
        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adLoader.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the frame only under the same position check used when the ad view is
                // attached.
                if(position % 8 == 0 && holder.getAdapterPosition() == position) {
                    holder.frameLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Hides the ad slot whenever a native load fails.
                holder.frameLayout.setVisibility(View.GONE);
                // When the device is offline, retrying stops and the counter does not change.
                if(!isDeviceConnectedToInternet()) {
                    return;
                }
                // Counter 0 to 3 retries the native ad and then increments. At exactly 4 it
                // switches to the banner. A higher value, such as 5 set by the banner path, does
                // nothing.
                if (adFailCounter < 4) {

                    refreshAd(holder, position);
                    adFailCounter++;
                } else if (adFailCounter == 4) {
                    loadBannerAd(holder, position);
                }
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the NativeAdView, styles the text and button, fills the
     * available assets, and hides missing ones before binding the ad.
     */
    private void populateAppInstallAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }catch (Exception e){
            // If registering the asset views fails, the getters below may return null, and the
            // casts that follow would then throw.
            e.printStackTrace();
        }
        ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor("#000000"));
        ((TextView) adView.getBodyView()).setTextColor(Color.parseColor("#3F2217"));
        ((Button) adView.getCallToActionView()).setTextColor(Color.parseColor("#ffffff"));
        ((Button) adView.getCallToActionView())
                .setBackgroundResource(R.drawable.button_shape_primary_color);

        // Price and store text are colored only when the ad supplies them.
        if(nativeAd.getPrice() != null)
            ((TextView) adView.getPriceView()).setTextColor(Color.parseColor("#3F2217"));

        if(nativeAd.getStore() != null)
            ((TextView) adView.getStoreView()).setTextColor(Color.parseColor("#3F2217"));
        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the body's space in the layout. The icon below uses GONE, so its
            // space collapses.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        // If the ad features a video asset, inspect its video controller.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();

        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Returns true when there is an active network that is connected or connecting. With no active
     * network, getActiveNetworkInfo returns null and the method returns false.
     */
    public boolean isDeviceConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }
    /**
     * Plays the react sound for every change, including a change to "default", which stops before
     * any particles. Every other type picks an icon, and unmatched types fall to the same numeric
     * literal as the initial value.
     */
    private void spawnReactParticles(View view, String newReact){
        playSound(reactSound, 1.0f);
        if(newReact.equals("default")){
            return;
        }
        int reactIcon = 2131231209;
        try {
            switch (newReact){
                case "love":
                    reactIcon = 2131231204;
                    break;
                case "care":
                    reactIcon = R.drawable.ic_care;
                    break;
                case "haha":
                    reactIcon = R.drawable.ic_happy;
                    break;
                case "wow":
                    reactIcon = R.drawable.ic_surprise;
                    break;
                case "sad":
                    reactIcon = R.drawable.ic_sad;
                    break;
                case "angry":
                    reactIcon = R.drawable.ic_angry;
                    break;
                default:
                    reactIcon = 2131231209;
                    break;
            }

            // Allows up to 50 particles, each living 10000 ms, with speeds between 0.2 and 0.5.
            // oneShot emits 50 of them from the react button. A Context that is not an Activity
            // makes the cast throw, which is caught below.
            new ParticleSystem((Activity) context, 50, reactIcon, 10000)
                    .setSpeedRange(0.2f, 0.5f)
                    .oneShot(view, 50);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
