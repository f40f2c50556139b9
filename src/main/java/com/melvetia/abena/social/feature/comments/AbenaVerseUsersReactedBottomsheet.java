/*
 * Shows a bottom sheet that lists the users who reacted to one post, with a count line above the
 * list. onAttach keeps the host context, and onCreate gets the activity-scoped CommentViewModel
 * and reads the post id from the arguments. setupDialog then inflates the layout, wires up the
 * list and starts the fetch, so it depends on both earlier callbacks having run. The fetch shows a
 * spinner and observes the view model's LiveData. On a 200 status it refills the item list, binds
 * a fresh adapter and updates the counter.
 */
package com.melvetia.abena.social.feature.comments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvetia.abena.R;
import com.melvetia.abena.social.model.usersreacted.ReactionsItem;
import com.melvetia.abena.social.model.usersreacted.UsersReactedResponse;
import com.melvetia.abena.social.utils.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class AbenaVerseUsersReactedBottomsheet extends BottomSheetDialogFragment {
    RecyclerView recyclerView;
    Context context;
    Resources resources;
    UserReactionsAdapter userReactionsAdapter;
    /**
     * Created once in the constructor and reused: each successful response clears it and refills
     * it, so it holds only the latest response's reactions.
     */
    List<ReactionsItem> reactionItems;
    CommentViewModel viewModel;
    private ProgressBar progressBar;
    private String postId;

    private TextView reactionsCounterTxt;

    public AbenaVerseUsersReactedBottomsheet() {
        reactionItems = new ArrayList<>();
    }

    /**
     * Must run only after setupDialog has found the views, because the observer writes to
     * recyclerView and reactionsCounterTxt; the observer is bound to this fragment's lifecycle.
     */
    private void getPostReactions() {
        showProgressBar();
        viewModel.getAbenaVersePostReactions(postId).observe(this, new Observer<UsersReactedResponse>() {
            @Override
            public void onChanged(UsersReactedResponse response) {
                // The spinner is hidden for every response, so a non-200 status leaves the earlier
                // list and counter unchanged, with no spinner.
                hideProgressBar();
                if (response.getStatus() == 200) {
                    reactionItems.clear();
                    reactionItems.addAll(response.getReactions());
                    userReactionsAdapter = new UserReactionsAdapter(context, reactionItems);
                    recyclerView.setAdapter(userReactionsAdapter);

                    // Exactly one reaction takes the singular string, e.g. "1 " plus reaction; 0
                    // or 3 reactions take the plural, e.g. "3 " plus reactions.
                    if (response.getReactions().size() == 1) {
                        reactionsCounterTxt.setText(response.getReactions().size() + " " + resources.getString(R.string.reaction));
                    } else {
                        reactionsCounterTxt.setText(response.getReactions().size() + " " + resources.getString(R.string.reactions));

                    }
                }
            }
        });

    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the host activity, so the same view model instance is shared with that
        // activity's other users of CommentViewModel; the factory is needed because the view model
        // takes a repository in its constructor.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelFactory()).get(CommentViewModel.class);
        resources = getResources();

        // Precondition: the fragment must be created with arguments that hold a postId string;
        // without arguments getArguments() returns null and this line throws.
        postId = getArguments().getString("postId");
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(context, R.layout.bottomsheet_reactions, null);
        dialog.setContentView(contentView);


        resources = getResources();
        reactionsCounterTxt = contentView.findViewById(R.id.comments_counter);

        recyclerView = contentView.findViewById(R.id.comment_recyv);
        progressBar = contentView.findViewById(R.id.progress_bar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);

        getPostReactions();

        // Resizes the dialog window when the soft keyboard opens, instead of letting the keyboard
        // cover the sheet.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface d) {
                // Run on show, once the dialog holds its sheet container: making it transparent
                // lets the inflated layout's own background show, and the collapsed state opens
                // the sheet at its peek height.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                FrameLayout layout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                layout.setBackgroundColor(Color.TRANSPARENT);

                BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });


    }


    public void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

}
