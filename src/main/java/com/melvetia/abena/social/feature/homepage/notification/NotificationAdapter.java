package com.melvetia.abena.social.feature.homepage.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.model.notification.NotificationsItem;
import com.melvetia.abena.social.utils.AgoDateParse;

import java.text.ParseException;
import java.util.List;

/**
 * Notification rows: who it is from, the message (bold while unread) and when. A tap opens the
 * sender's profile, the AbenaVerse one for AbenaVerse notifications.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    Context context;
    List<NotificationsItem> notificationsItems;
    boolean isAbenaVerse;

    public NotificationAdapter(Context context, List<NotificationsItem> notificationsItems, boolean isAbenaVerse) {
        this.context = context;
        this.notificationsItems = notificationsItems;
        this.isAbenaVerse = isAbenaVerse;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView message;
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.user_image);
            message = itemView.findViewById(R.id.notification_msg);
            date = itemView.findViewById(R.id.date);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationsItem item = notificationsItems.get(position);
        holder.message.setText(item.getMessage());
        holder.message.setTypeface(null, "1".equals(item.getUnread()) ? Typeface.BOLD : Typeface.NORMAL);
        try {
            holder.date.setText(item.getNotificationTime() == null ? "" : AgoDateParse.getTimeAgo(item.getNotificationTime()));
        } catch (ParseException e) {
            holder.date.setText("");
        }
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
                new Intent(context, isAbenaVerse ? AbenaVerseProfileActivity.class : ProfileActivity.class)
                        .putExtra("uid", item.getNotificationFrom())));
    }

    @Override
    public int getItemCount() {
        return notificationsItems.size();
    }
}
