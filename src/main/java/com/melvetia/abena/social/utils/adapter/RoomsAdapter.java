/*
 * Displays a list of rooms, where each entry is a list of up to four occupants, and a null entry
 * is drawn as an empty-room panel instead. Binding a room shows its "n/4" count, a join or full
 * button, and one slot per occupant. Each slot loads a profile picture and an avatar, and tapping
 * it opens a dialog to view the profile or join the room. Each row also has an ad placeholder.
 * refreshAd loads a native ad, retries on failure and falls back to loadBannerAd, and the
 * placeholder is only shown on every fifth position. The context and resources fields are first
 * set in onCreateViewHolder. The ad flag and failure counter are shared by every row.
 */
package com.melvetia.abena.social.utils.adapter;

import app.download.AssetDownloader;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.model.comment.CommentsItem;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.metaverse.RoomsActivity;
import com.melvetia.twiproverbs.AndroidLauncher;

import avatar.ProfileSettings;

import java.util.List;
import java.util.Locale;

import app.theatre.SeatPicker;

public class RoomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created; ads, dialogs and Glide all use it.
     */
    Context context;
    /**
     * One entry per row: a room's occupant list, or null for the empty-room panel.
     */
    private List<List<CommentsItem>> rooms;
    private OnItemClickListener listener;
    private Resources resources;
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_EMPTY = 1;

    /**
     * Holds the most recently inflated banner; the listeners use their own local reference
     * instead.
     */
    AdView bannerAd;
    /**
     * Shared by all rows: once any native or banner ad reports loaded, later binds stop starting
     * new loads.
     */
    boolean isAdLoaded;
    /**
     * Counts failures across both the native and the banner retry chains, so each chain continues
     * counting from where the other left off.
     */
    int adFailCounter;
    /**
     * The latest native loader; its onAdClosed reloads through this field, so it refers to
     * whichever loader refreshAd built last.
     */
    AdLoader adLoader;

    /**
     * Decided once at construction; lets this user see profile pictures that have not been
     * approved.
     */
    boolean isAdmin = false;

    public RoomsAdapter(List<List<CommentsItem>> rooms, OnItemClickListener listener) {
        this.rooms = rooms;
        this.listener = listener;
        isAdLoaded = false;
        // Any exception from the auth lookup is only printed, so isAdmin stays false.
        try {
            if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().getEmail() != null) {
                isAdmin = AppUtils.isDeveloperEmail(FirebaseAuth.getInstance().getCurrentUser().getEmail());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Falls back to native ads again after five failed banner loads.
    private void loadBannerAd(final FrameLayout frameLayout, final int position) {
        // Inflated with no parent, because it is only attached to the placeholder once a load
        // succeeds.
        final AdView banner = (AdView) ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ad_adview_social, null);
        bannerAd = banner;

        AdRequest adRequest = new AdRequest.Builder().build();
        banner.loadAd(adRequest);

        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Requests a new banner into the same view as soon as the shown one is closed.
                banner.loadAd(new AdRequest.Builder().build());

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                // Entering from refreshAd, the counter is already 4. The first failure retries and
                // raises it to 5; the second resets it to 0 and goes back to native ads.
                if (adFailCounter == 5) {
                    adFailCounter = 0;
                    refreshAd(frameLayout, position);
                } else {
                    banner.loadAd(new AdRequest.Builder().build());
                    adFailCounter += 1;
                }


            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Replaces any earlier ad in this placeholder rather than stacking views.
                frameLayout.removeAllViews();
                frameLayout.addView(banner);
                // Only positions 0, 5, 10 and so on are made visible, and this callback never
                // hides a placeholder.
                if (position % 5 == 0) {
                    frameLayout.setVisibility(View.VISIBLE);
                }

                isAdLoaded = true;
            }
        });
    }

    /**
     * Registers each asset view with the NativeAdView so the SDK can attribute clicks. It then
     * fills every optional asset or hides it. Most hidden assets become INVISIBLE and keep their
     * layout space, while a missing icon is GONE.
     */
    private void populateAppInstallAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            // Any lookup failure is only printed. The getters below then return whatever was
            // registered before the failure.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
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
            // Unlike the text assets, the icon collapses entirely when absent.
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

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds a new native loader on every call and stores it in adLoader. A failed load is retried
     * only while the network is available. After four failed retries the same placeholder switches
     * to a banner.
     */
    private void refreshAd(final FrameLayout flAdPlaceholder, final int position) {
        AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_AD_UNIT_ID");

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Inflated with no parent and then swapped in, so any earlier ad in the
                // placeholder is replaced.
                NativeAdView adView = (NativeAdView) ((LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.ad_app_install_menus, null);

                populateAppInstallAdView(nativeAd, adView);
                flAdPlaceholder.removeAllViews();
                flAdPlaceholder.addView(adView);

            }

        });

        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloads through the field, so the call goes to the most recently built loader.
                adLoader.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (position % 5 == 0) {
                    flAdPlaceholder.setVisibility(View.VISIBLE);
                }
                isAdLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Hidden on every failure, and made visible again only by a later successful load
                // on a matching position.
                flAdPlaceholder.setVisibility(View.GONE);

                // With no network the chain stops here; the counter is left as it is and nothing
                // retries.
                if (!AppUtils.isNetworkAvailable(context)) {
                    return;
                }
                // For example, starting at 0 the loads go 0, 1, 2, 3, each starting a new native
                // request. At 4 the call hands off to the banner without incrementing. Any higher
                // value does nothing.
                if (adFailCounter < 4) {

                    refreshAd(flAdPlaceholder, position);
                    adFailCounter += 1;
                } else if (adFailCounter == 4) {
                    loadBannerAd(flAdPlaceholder, position);
                }
            }


        };

        adLoader = builder.withAdListener(adListener)
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * The dialog items are indexed in order: 0 opens the profile, 1 joins the room at listPos, and
     * 2 (cancel) falls through, so the dialog simply closes.
     */
    private void showProfileOptions(String profileId, int listPos) {
        final CharSequence[] items = {resources.getString(R.string.view_profile),
                resources.getString(R.string.join_room),
                resources.getString(R.string.cancel)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(resources.getString(R.string.choose_options));
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    context.startActivity(new Intent(context, ProfileActivity.class).putExtra("uid", profileId));
                } else if (which == 1) {
                    // Cleared before the listener is told, in the same way as the row's join
                    // button.
                    RoomsActivity.navigating = false;
                    listener.onItemClick(listPos);
                }
            }
        });
        builder.create().show();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null room becomes the empty panel type; any other entry, even an empty list, is a
        // normal room.
        return rooms.get(position) == null ? VIEW_TYPE_EMPTY : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputed here so the cast below always matches the holder type made in
        // onCreateViewHolder.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ITEM) {
            ((RoomViewHolder) holder).bind(rooms.get(position), listener, position);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            ((EmptyPanelViewHolder) holder).bind();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These are the only places the shared context and resources are set. Holder constructors
        // and binding both depend on them, so they must run before the inflation below.
        context = parent.getContext();
        resources = context.getResources();
        if (viewType == VIEW_TYPE_EMPTY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_room_list_item, parent, false);
            return new EmptyPanelViewHolder(v);
        } else {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_list_item, parent, false);
            return new RoomViewHolder(v);
        }
    }

    /**
     * Holds four fixed occupant slots, each with a name, a profile picture and an avatar, plus a
     * per-row ad placeholder.
     */
    class RoomViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRoomCount;
        private TextView fullOrJoin;
        private RelativeLayout profileOne;
        private RelativeLayout profileTwo;
        private RelativeLayout profileThree;
        private RelativeLayout profileFour;
        private TextView nameOne;
        private ImageView profileImgOne;
        private ImageView avatarOne;
        private TextView nameTwo;
        private ImageView profileImgTwo;
        private ImageView avatarTwo;
        private TextView nameThree;
        private ImageView profileImgThree;
        private ImageView avatarThree;
        private TextView nameFour;
        private ImageView profileImgFour;
        private ImageView avatarFour;

        private FrameLayout frameLayout;

        public RoomViewHolder(View itemView) {
            super(itemView);
            tvRoomCount = itemView.findViewById(R.id.tvRoomCount);
            fullOrJoin = itemView.findViewById(R.id.tvFull);
            profileOne = itemView.findViewById(R.id.profile_one);
            profileTwo = itemView.findViewById(R.id.profile_two);
            profileThree = itemView.findViewById(R.id.profile_three);
            profileFour = itemView.findViewById(R.id.profile_four);
            nameOne = itemView.findViewById(R.id.name_one);
            profileImgOne = itemView.findViewById(R.id.p_img_one);
            avatarOne = itemView.findViewById(R.id.avatar_one);
            nameTwo = itemView.findViewById(R.id.name_two);
            profileImgTwo = itemView.findViewById(R.id.p_img_two);
            avatarTwo = itemView.findViewById(R.id.avatar_two);
            nameThree = itemView.findViewById(R.id.name_three);
            profileImgThree = itemView.findViewById(R.id.p_img_three);
            avatarThree = itemView.findViewById(R.id.avatar_three);
            nameFour = itemView.findViewById(R.id.name_four);
            profileImgFour = itemView.findViewById(R.id.p_img_four);
            avatarFour = itemView.findViewById(R.id.avatar_four);
            frameLayout = itemView.findViewById(R.id.fl_adplaceholder);
            // Every row starts with its ad hidden; bind decides whether to show it.
            frameLayout.setVisibility(View.GONE);
        }

        private void setAvatarImage(CommentsItem item, ImageView avatarView) {
            // Only the first half of the pair from the look string selects the avatar asset.
            String avatarName = ProfileSettings.splitPair(item.getLook())[0];
            AssetDownloader.setAssetImage(avatarName, avatarView);
        }

        private void setProfileImage(CommentsItem item, ImageView profileImg) {
            String profilePicUrl = item.getProfileUrl();
            if (null != profilePicUrl && !profilePicUrl.isEmpty()) {
                // A URL with no authority is treated as relative to the API base. For example,
                // "uploads/a.jpg" becomes the base URL followed by "uploads/a.jpg".
                if (Uri.parse(profilePicUrl).getAuthority() == null) {
                    profilePicUrl = ApiClient.GetBaseUrl() + profilePicUrl;
                }
                // Unapproved pictures are only shown to their owner and to admins.
                if (item.getProfileImageStatus() == 0) {
                    if (item.getPostUserId().equals(FirebaseAuth.getInstance().getUid()) || isAdmin) {
                        Glide.with(context)
                                .load(profilePicUrl)
                                .placeholder(R.drawable.default_profile_placeholder)
                                .into(profileImg);
                    } else {
                        // Clearing first stops a pending load from a recycled row from later
                        // overwriting the placeholder.
                        Glide.with(context).clear(profileImg);
                        profileImg.setImageResource(R.drawable.default_profile_placeholder);
                    }
                } else {
                    Glide.with(context)
                            .load(profilePicUrl)
                            .placeholder(R.drawable.default_profile_placeholder)
                            .into(profileImg);
                }
            } else {
                Glide.with(context).clear(profileImg);
                profileImg.setImageResource(R.drawable.default_profile_placeholder);
            }
        }

        /**
         * Rebinds every part of a recycled row. The count, the button style, all four slots and
         * the click handlers are reset from the given list, and each handler captures position as
         * it was at bind time.
         */
        public void bind(List<CommentsItem> list, OnItemClickListener listener, int position) {
            final int listSize = list.size();
            // For example, three occupants give "3/4"; a list longer than four still prints its
            // real size.
            tvRoomCount.setText(String.format(Locale.getDefault(), "%d/4", listSize));
            // Below four occupants the button offers to join; at four or more it shows the full
            // state in red with no background.
            if (listSize < 4) {
                fullOrJoin.setText(resources.getString(R.string.join));
                fullOrJoin.setBackgroundResource(R.drawable.button_shape_blue_grad);
                fullOrJoin.setTextColor(Color.WHITE);
            } else {
                fullOrJoin.setTextColor(resources.getColor(R.color.red));
                fullOrJoin.setBackgroundResource(0);
                fullOrJoin.setText(resources.getString(R.string.full));
            }

            // All slots are hidden first so a recycled row does not keep occupants from its
            // previous room.
            profileOne.setVisibility(View.GONE);
            profileTwo.setVisibility(View.GONE);
            profileThree.setVisibility(View.GONE);
            profileFour.setVisibility(View.GONE);

            if (listSize > 0) {
                final CommentsItem item = list.get(0);
                profileOne.setVisibility(View.VISIBLE);
                nameOne.setText(item.getName());
                setProfileImage(item, profileImgOne);
                setAvatarImage(item, avatarOne);
                profileOne.setOnClickListener(view -> showProfileOptions(item.getCommentBy(), position));
            }

            if (listSize > 1) {
                final CommentsItem item = list.get(1);
                profileTwo.setVisibility(View.VISIBLE);
                nameTwo.setText(item.getName());
                setProfileImage(item, profileImgTwo);
                setAvatarImage(item, avatarTwo);
                profileTwo.setOnClickListener(view -> showProfileOptions(item.getCommentBy(), position));
            }

            if (listSize > 2) {
                final CommentsItem item = list.get(2);
                profileThree.setVisibility(View.VISIBLE);
                nameThree.setText(item.getName());
                setProfileImage(item, profileImgThree);
                setAvatarImage(item, avatarThree);
                profileThree.setOnClickListener(view -> showProfileOptions(item.getCommentBy(), position));

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) profileThree.getLayoutParams();

                // With exactly three occupants the third slot is centered; with four it lines up
                // under the first. The rule is set both ways because recycled rows keep their old
                // layout params.
                if (listSize == 3) {
                    layoutParams.removeRule(RelativeLayout.ALIGN_START);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                } else {
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.profile_one);
                }
                profileThree.setLayoutParams(layoutParams);
            }

            if (listSize > 3) {
                final CommentsItem item = list.get(3);
                profileFour.setVisibility(View.VISIBLE);
                nameFour.setText(item.getName());
                setProfileImage(item, profileImgFour);
                setAvatarImage(item, avatarFour);
                profileFour.setOnClickListener(view -> showProfileOptions(item.getCommentBy(), position));
            }

            fullOrJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomsActivity.navigating = false;
                    listener.onItemClick(position);

                }
            });
            // When ads are disabled the placeholder keeps the visibility it already has.
            if (AppUtils.shouldShowAds(context)) {
                // Only starts a load while no ad has loaded anywhere in the list, so once one
                // succeeds later rows make no new requests.
                if (!isAdLoaded) {
                    refreshAd(frameLayout, position);
                }
                // For example, positions 0 and 5 show the placeholder, while 1 to 4 hide it even
                // if an ad was loaded into it.
                if (position % 5 == 0) {
                    frameLayout.setVisibility(View.VISIBLE);

                } else {
                    frameLayout.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Drawn for null rooms. Its join button leaves this screen to pick a seat in a new room.
     */
    class EmptyPanelViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRoomCount;
        private TextView join;
        private TextView emptyRoom;
        private FrameLayout frameLayout;

        public EmptyPanelViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRoomCount = itemView.findViewById(R.id.tvRoomCount);
            join = itemView.findViewById(R.id.join);
            emptyRoom = itemView.findViewById(R.id.empty_room);
            frameLayout = itemView.findViewById(R.id.fl_adplaceholder);
            frameLayout.setVisibility(View.GONE);
            // Runs during onCreateViewHolder, after context is set. It loads an ad only when this
            // panel is the list's single entry, using position 0 so the placeholder becomes
            // visible.
            if (AppUtils.shouldShowAds(context)) {
                if (rooms != null && rooms.size() == 1 && !isAdLoaded) {
                    refreshAd(frameLayout, 0);
                }
            }
            join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new room id is the current entry count; for example, three rooms give
                    // "3". The fallback "1" is used only when rooms is null.
                    if (rooms != null && rooms.size() >= 0) {
                        SeatPicker.roomId = rooms.size() + "";
                    } else {
                        SeatPicker.roomId = "1";
                    }
                    AndroidLauncher.commentsDisabled = true;
                    // The context is cast to Activity below, so the adapter must be attached to
                    // views whose context is an Activity.
                    context.startActivity(new Intent(context, AndroidLauncher.class)
                            .putExtra("screen", 3)
                            .putExtra("frmTooliMenu", "online"));
                    ((Activity) context).finish();
                }
            });
        }

        public void bind() {
            // An empty room always reads zero of four.
            tvRoomCount.setText("0/4");
        }
    }

    /**
     * Receives the adapter position of the room the user chose to join, from either the join
     * button or the profile dialog.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
