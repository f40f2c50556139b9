package com.melvetia.abena.social.feature.homepage.friends;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.model.friend.Friend;

import java.util.List;

/**
 * Rows of the friends list: picture and name. With openProfile a tap opens the friend's profile
 * screen; the game shows its own profile panel and passes false.
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {

    Activity activity;
    List<Friend> friends;
    boolean openProfile;

    public FriendAdapter(Activity activity, List<Friend> friends, boolean openProfile) {
        this.activity = activity;
        this.friends = friends;
        this.openProfile = openProfile;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userName;

        public ViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.user_image);
            userName = itemView.findViewById(R.id.user_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Friend friend = friends.get(position);
        holder.userName.setText(friend.getName());
        loadPicture(activity, holder.userImage, friend.getProfileUrl(), friend.getProfileImageStatus());
        if (openProfile) {
            holder.itemView.setOnClickListener(v -> activity.startActivity(
                    new Intent(activity, ProfileActivity.class).putExtra("uid", friend.getUid())));
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /** A picture still waiting for approval (status 0) is not shown; relative paths get the base URL. */
    static void loadPicture(Activity activity, ImageView into, String profileUrl, int status) {
        if (profileUrl != null && !profileUrl.isEmpty() && status != 0) {
            if (Uri.parse(profileUrl).getAuthority() == null) {
                profileUrl = ApiClient.GetBaseUrl() + profileUrl;
            }
            Glide.with(activity).load(profileUrl).placeholder(R.drawable.default_profile_placeholder).into(into);
        } else {
            Glide.with(activity).clear(into);
            into.setImageResource(R.drawable.default_profile_placeholder);
        }
    }
}
