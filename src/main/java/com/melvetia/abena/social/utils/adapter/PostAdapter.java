package com.melvetia.abena.social.utils.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amrdeveloper.reactbutton.ReactButton;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.model.post.PostsItem;
import com.melvetia.abena.social.model.reaction.Reaction;
import com.melvetia.abena.social.utils.AgoDateParse;
import com.melvetia.abena.social.utils.ReactionHelper;

import java.io.File;
import java.text.ParseException;
import java.util.List;

/**
 * Rows of (news) posts with audio: who posted, when, the text, a play button for the post's audio
 * and the reactions. The audio is kept at newsAudioPath/<postId>.mp3: a tap plays it through the
 * host (IAudioPlayback) or, when it is not there yet, asks the host to download it. A reaction
 * change goes to the host (IUpdateUserReaction), which answers with updatePostAfterReaction.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {

    public interface IUpdateUserReaction {
        void updateUserReaction(String userId, int postId, String recUserId, String oldReactionType, String newReactionType, int position);
        void showInterstitial();
    }

    public interface IAudioPlayback {
        boolean isTrackPlaying(String path);
        void playNewsTrack(String path);
        void downloadSpeechData(String path, String url);
        void stopTrack();
    }

    /** The play animation of the row whose audio is playing (the host stops it). */
    public static AnimationDrawable playAnim;

    Context context;
    List<PostsItem> postItems;
    boolean isProfile;
    String newsAudioPath;
    IUpdateUserReaction iUpdateUserReaction;
    IAudioPlayback iAudioPlayback;

    public PostAdapter(Context context, List<PostsItem> postItems, boolean isProfile, String newsAudioPath) {
        this.context = context;
        this.postItems = postItems;
        this.isProfile = isProfile;
        this.newsAudioPath = newsAudioPath;
        if (context instanceof IUpdateUserReaction) {
            iUpdateUserReaction = (IUpdateUserReaction) context;
        }
        if (context instanceof IAudioPlayback) {
            iAudioPlayback = (IAudioPlayback) context;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView peopleName;
        TextView date;
        TextView post;
        ImageView play;
        ReactButton reactButton;
        TextView reactionCounter;
        TextView commentCount;

        public ViewHolder(View itemView) {
            super(itemView);
            peopleName = itemView.findViewById(R.id.people_name);
            date = itemView.findViewById(R.id.date);
            post = itemView.findViewById(R.id.post);
            play = itemView.findViewById(R.id.play_one);
            reactButton = itemView.findViewById(R.id.reaction);
            reactionCounter = itemView.findViewById(R.id.reactionCounter);
            commentCount = itemView.findViewById(R.id.comment_txt);
            reactButton.setReactClickListener(this::onReactionChanged);
            reactButton.setReactDismissListener(v -> {
                onReactionChanged(v);
                return false;
            });
        }

        private void onReactionChanged(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || iUpdateUserReaction == null) {
                return;
            }
            PostsItem item = postItems.get(position);
            String oldReact = item.getReactionType() == null ? ReactionHelper.DEFAULT : item.getReactionType();
            String newReact = ((ReactButton) view).getCurrentReaction().getReactType();
            if (!oldReact.equals(newReact)) {
                // Enabled again by the rebind after the host's answer.
                view.setEnabled(false);
                iUpdateUserReaction.updateUserReaction(FirebaseAuth.getInstance().getUid(), item.getPostId(), "", oldReact, newReact, position);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_post, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PostsItem item = postItems.get(position);
        holder.peopleName.setText(item.getName() == null ? "" : item.getName());
        holder.post.setText(item.getPost() == null ? "" : item.getPost());
        try {
            holder.date.setText(item.getPostDate() == null ? "" : AgoDateParse.getTimeAgo(item.getPostDate()));
        } catch (ParseException e) {
            holder.date.setText("");
        }
        holder.reactButton.setEnabled(true);
        holder.reactButton.setCurrentReaction(ReactionHelper.fromType(item.getReactionType()));
        holder.reactionCounter.setText(item.getReactionCount() + " " + context.getResources().getString(R.string.reactions));
        holder.commentCount.setText(item.getCommentCount() + " " + context.getResources().getString(
                item.getCommentCount() == 1 ? R.string.comment : R.string.comments));

        String audioUrl = item.getAudioUrl();
        holder.play.setVisibility(audioUrl == null || audioUrl.isEmpty() ? View.GONE : View.VISIBLE);
        holder.play.setOnClickListener(v -> {
            if (iAudioPlayback == null) {
                return;
            }
            String path = new File(newsAudioPath, item.getPostId() + ".mp3").getAbsolutePath();
            if (!new File(path).exists()) {
                iAudioPlayback.downloadSpeechData(path, audioUrl);
                return;
            }
            if (iAudioPlayback.isTrackPlaying(path)) {
                iAudioPlayback.stopTrack();
                if (playAnim != null) {
                    playAnim.stop();
                }
            } else {
                iAudioPlayback.playNewsTrack(path);
                Drawable d = holder.play.getDrawable();
                if (d instanceof AnimationDrawable) {
                    playAnim = (AnimationDrawable) d;
                    playAnim.start();
                }
            }
        });
    }

    public void increasePostCommentCount(int position) {
        PostsItem item = postItems.get(position);
        item.setCommentCount(item.getCommentCount() + 1);
        notifyItemChanged(position, item);
    }

    public void updatePostAfterReaction(int position, Reaction reaction) {
        PostsItem item = postItems.get(position);
        item.setReaction(reaction);
        notifyItemChanged(position, item);
    }

    @Override
    public int getItemCount() {
        return postItems.size();
    }
}
