/*
 * Shows a list of Recording items in a RecyclerView, putting each item's recording name and
 * comment into a row inflated from the search item layout. The list and context passed to the
 * constructor are shared by counting, binding and click handling. Tapping a row hides the soft
 * keyboard, then opens the post detail activity with the tapped item's id, recording user id and
 * adapter position, plus a flag asking it to load from the API.
 */
package com.melvetia.abena.social.model.searchrec;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.postdetail.AbenaVersePostDetailActivity;
import com.melvetia.abena.social.model.searchpianorec.Recording;

import java.util.List;

public class SearchRecAdapter extends RecyclerView.Adapter<SearchRecAdapter.ViewHolder> {

    /**
     * Read by getItemCount, onBindViewHolder and onClick, so its order decides which recording
     * each row shows and opens; a null list makes getItemCount throw.
     */
    List<Recording> recordingList;
    /**
     * Used to inflate rows, look up the input method service and start the detail activity.
     */
    Context context;

    public SearchRecAdapter(Context context, List<Recording> recordingList) {
        this.context = context;
        this.recordingList = recordingList;
    }


    @Override
    public int getItemCount() {
        return recordingList.size();
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Recording recordingResp = recordingList.get(position);
        holder.profileName.setText( recordingResp.getRecName());
        holder.comment.setText(recordingResp.getComment());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false leaves attaching to the RecyclerView, while the parent still supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_abenaverse_search,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView profileImage;
        TextView profileName, comment;

        public ViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.user_image);
            profileName = itemView.findViewById(R.id.user_name);
            comment = itemView.findViewById(R.id.comment);
            // The holder is its own click listener, so onClick can use getAdapterPosition to find
            // the tapped recording.
            itemView.setOnClickListener(this);
          }

        @Override
        public void onClick(View view) {
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard without extra conditions before the detail screen opens.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            Intent intent = new Intent(context, AbenaVersePostDetailActivity.class);
            intent.putExtra("postId", recordingList.get(this.getAdapterPosition()).getId());
            intent.putExtra("shouldLoadFromApi",true);
            intent.putExtra("recUserId", recordingList.get(this.getAdapterPosition()).getRecUserId());
            intent.putExtra("position", this.getAdapterPosition());
            context.startActivity(intent);
        }
    }

}
