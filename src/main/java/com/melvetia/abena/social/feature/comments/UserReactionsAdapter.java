package com.melvetia.abena.social.feature.comments;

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
import com.melvetia.abena.social.model.usersreacted.ReactionsItem;
import com.melvetia.abena.social.utils.ReactionHelper;

import java.util.List;

/**
 * The "who reacted" rows: the person, and the icon of the reaction they gave. A tap opens their
 * profile.
 */
public class UserReactionsAdapter extends RecyclerView.Adapter<UserReactionsAdapter.ViewHolder> {

    Context context;
    List<ReactionsItem> reactionsItems;

    public UserReactionsAdapter(Context context, List<ReactionsItem> reactionsItems) {
        this.context = context;
        this.reactionsItems = reactionsItems;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userName;
        ImageView reactionIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.user_image);
            userName = itemView.findViewById(R.id.user_name);
            reactionIcon = itemView.findViewById(R.id.reaction_icon);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_reaction, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReactionsItem item = reactionsItems.get(position);
        holder.userName.setText(item.getName());
        holder.reactionIcon.setImageResource(ReactionHelper.fromType(item.getReactionType()).getReactIconId());
        String profileUrl = item.getProfileUrl();
        if (profileUrl != null && !profileUrl.isEmpty()) {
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
        return reactionsItems.size();
    }
}
