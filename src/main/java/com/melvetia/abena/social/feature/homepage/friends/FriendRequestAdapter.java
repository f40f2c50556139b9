package com.melvetia.abena.social.feature.homepage.friends;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetia.abena.R;
import com.melvetia.abena.social.model.friend.Request;

import java.util.List;

/**
 * Rows of the pending friend requests: picture, name, accept and decline. A tap hands the row's
 * position, the sender's uid and the friend action to the activity, which must implement
 * IPerformAction: 3 accepts the request (the profile's "request received" state), 2 removes it
 * (the "request pending" state, which cancels a request between the two users).
 */
public class FriendRequestAdapter extends RecyclerView.Adapter<FriendRequestAdapter.ViewHolder> {

    public static final int ACCEPT = 3, DECLINE = 2;

    Activity activity;
    List<Request> requests;
    IPerformAction performAction;

    public interface IPerformAction {
        void performAction(int position, String uid, int action);
    }

    public FriendRequestAdapter(Activity activity, List<Request> requests) {
        this.activity = activity;
        this.requests = requests;
        this.performAction = (IPerformAction) activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userName;
        Button accept, decline;

        public ViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.user_image);
            userName = itemView.findViewById(R.id.user_name);
            accept = itemView.findViewById(R.id.accept);
            decline = itemView.findViewById(R.id.decline);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_friend_request, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Request request = requests.get(position);
        holder.userName.setText(request.getName());
        FriendAdapter.loadPicture(activity, holder.userImage, request.getProfileUrl(), request.getProfileImageStatus());
        holder.accept.setOnClickListener(v -> performAction.performAction(holder.getAdapterPosition(), request.getUid(), ACCEPT));
        holder.decline.setOnClickListener(v -> performAction.performAction(holder.getAdapterPosition(), request.getUid(), DECLINE));
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }
}
