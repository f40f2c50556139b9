package com.melvetia.abena.social.utils.adapter;

import android.content.Context;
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
import com.melvetia.abena.social.feature.profile.AbenaVerseProfileActivity;
import com.melvetia.abena.social.model.topusers.TopUsersItem;

import java.util.List;

/**
 * Rows of the top users list: rank, picture, name and the reactions their posts received. A tap
 * opens the user's profile.
 */
public class TopUsersAdapter extends RecyclerView.Adapter<TopUsersAdapter.ViewHolder> {

    Context context;
    List<TopUsersItem> topUsersItems;

    public TopUsersAdapter(Context context, List<TopUsersItem> topUsersItems) {
        this.context = context;
        this.topUsersItems = topUsersItems;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userName;
        TextView reactionsCount;

        public ViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.user_image);
            userName = itemView.findViewById(R.id.user_name);
            reactionsCount = itemView.findViewById(R.id.reactionCounter);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_top_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TopUsersItem item = topUsersItems.get(position);
        holder.userName.setText((position + 1) + ". " + item.getName());
        int reactions = item.getLikeCount() + item.getLoveCount() + item.getCareCount() + item.getHahaCount() + item.getWowCount();
        holder.reactionsCount.setText(reactions + " " + context.getResources().getString(R.string.reactions));
        String profileUrl = item.getProfileUrl();
        // An image still waiting for approval (status 0) is not shown.
        if (profileUrl != null && !profileUrl.isEmpty() && item.getProfileImageStatus() != 0) {
            if (Uri.parse(profileUrl).getAuthority() == null) {
                profileUrl = ApiClient.GetBaseUrl() + profileUrl;
            }
            Glide.with(context).load(profileUrl).placeholder(R.drawable.default_profile_placeholder).into(holder.userImage);
        } else {
            Glide.with(context).clear(holder.userImage);
            holder.userImage.setImageResource(R.drawable.default_profile_placeholder);
        }
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, AbenaVerseProfileActivity.class).putExtra("uid", item.getUid())));
    }

    @Override
    public int getItemCount() {
        return topUsersItems.size();
    }
}
