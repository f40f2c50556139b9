package com.melvetia.abena.social.feature.comments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.model.comment.CommentsItem;
import com.melvetia.abena.social.utils.AgoDateParse;
import com.melvetia.abena.social.utils.SocialUtil;

import java.text.ParseException;
import java.util.List;

/**
 * Rows of comments (or replies) in the layout given: who wrote it, when, the text and, for a
 * comment, how many replies it has with the latest one. Tapping the replies opens the replies
 * sheet of that comment, which reports a new reply to iOnCommentRepliesAdded with the row's
 * position.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    Context context;
    List<CommentsItem> commentsItems;
    SocialUtil.IOnCommentRepliesAdded iOnCommentRepliesAdded;
    int postAdapterPosition;
    boolean showReplies;
    int layoutRes;

    public CommentAdapter(Context context, List<CommentsItem> commentsItems, SocialUtil.IOnCommentRepliesAdded iOnCommentRepliesAdded,
                          int postAdapterPosition, boolean showReplies, int layoutRes) {
        this.context = context;
        this.commentsItems = commentsItems;
        this.iOnCommentRepliesAdded = iOnCommentRepliesAdded;
        this.postAdapterPosition = postAdapterPosition;
        this.showReplies = showReplies;
        this.layoutRes = layoutRes;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userName;
        TextView comment;
        TextView date;
        TextView replies;

        public ViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.user_image);
            userName = itemView.findViewById(R.id.user_name);
            comment = itemView.findViewById(R.id.comment);
            date = itemView.findViewById(R.id.date);
            replies = itemView.findViewById(R.id.replies);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentsItem item = commentsItems.get(position);
        holder.userName.setText(item.getName());
        holder.comment.setText(item.getComment());
        try {
            holder.date.setText(item.getCommentDate() == null ? "" : AgoDateParse.getTimeAgo(item.getCommentDate()));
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

        if (holder.replies == null) {
            return;
        }
        // Replies are listed only under comments, and only when the list asks for them.
        if (!showReplies || item.getCommentId() == null) {
            holder.replies.setVisibility(View.GONE);
            return;
        }
        holder.replies.setVisibility(View.VISIBLE);
        String text = item.getTotalCommentReplies() + " " + context.getResources().getString(R.string.replies);
        if (item.getComments() != null && !item.getComments().isEmpty()) {
            CommentsItem latest = item.getComments().get(0);
            text += "\n" + latest.getName() + ": " + latest.getComment();
        }
        holder.replies.setText(text);
        holder.replies.setOnClickListener(v -> {
            AbenaVerseCommentRepliesBottomsheet repliesSheet = new AbenaVerseCommentRepliesBottomsheet(iOnCommentRepliesAdded);
            Bundle args = new Bundle();
            args.putString("postId", item.getCommentPostId());
            args.putString("postUserId", item.getPostUserId());
            args.putString("commentOn", "comment");
            args.putString("commentUserId", item.getCommentBy());
            args.putString("parentId", item.getCommentId());
            args.putInt("commentCounter", item.getTotalCommentReplies());
            args.putInt("postAdapterPosition", postAdapterPosition);
            args.putInt("adapterPosition", holder.getAdapterPosition());
            args.putBoolean("shouldOpenKeyboard", true);
            repliesSheet.setArguments(args);
            repliesSheet.show(((FragmentActivity) context).getSupportFragmentManager(), "commentRepliesFragment");
        });
    }

    @Override
    public int getItemCount() {
        return commentsItems.size();
    }
}
