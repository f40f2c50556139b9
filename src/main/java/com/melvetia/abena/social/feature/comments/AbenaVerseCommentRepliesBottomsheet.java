/*
 * A bottom sheet that lists the replies under one comment of a post and lets the user post a new
 * reply. onAttach keeps the host context and casts it to the comment-added callback. onCreate
 * reads the post id, parent id and list positions from the arguments and gets the activity-scoped
 * view model. setupDialog inflates the layout, wires the input, starts the load and installs the
 * send handler. Loaded and posted replies share commentItems, which the adapter reads directly. A
 * successful post informs both the reply callback passed to the constructor and the host activity.
 */
package com.melvetia.abena.social.feature.comments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.ban.RulesActivity;
import com.melvetia.abena.social.model.comment.CommentResponse;
import com.melvetia.abena.social.model.comment.CommentsItem;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class AbenaVerseCommentRepliesBottomsheet extends BottomSheetDialogFragment
{
    TextView commentsCounterTxt;
    RecyclerView recyclerView;
    RelativeLayout commentsSendWrapper;
    EditText commentEditText;
    CommentAdapter commentAdapter;
    /**
     * The adapter holds this same list object, so the load and the send handler change it in place
     * rather than replacing it.
     */
    List<CommentsItem> commentItems = new ArrayList<>();
    Context context;
    Resources resources;
    CommentViewModel viewModel;
    private ProgressBar progressBar;
    private String commentOn;
    private String commentUserId;
    private boolean shouldOpenKeyboard = false;
    private int commentCounter = 0;
    /**
     * Passed to every adapter built here and to onCommentAdded, while adapterPosition goes only to
     * the reply callback.
     */
    private int postAdapterPosition = 0;
    private int adapterPosition = 0;
    private SocialUtil.IOnCommentAdded iOnCommentAdded;
    SocialUtil.IOnCommentRepliesAdded iOnCommentRepliesAdded;
    private String parentId;
    private String postId;
    private String postUserId;

    /**
     * Mirrors the "showPCommentReplyTerms" preference and is true until the input is first
     * touched.
     */
    private boolean isShowTerms;

    /**
     * Used by the system when it re-creates the sheet, for example after a rotation. The reply
     * callback is then not there.
     */
    public AbenaVerseCommentRepliesBottomsheet()
    {
    }

    /**
     * The callback is handed to every adapter built here and is checked for null before the send
     * handler calls it.
     */
    public AbenaVerseCommentRepliesBottomsheet(SocialUtil.IOnCommentRepliesAdded iOnCommentRepliesAdded)
    {
        this.iOnCommentRepliesAdded = iOnCommentRepliesAdded;
    }

    /**
     * Uses the sheet as lifecycle owner. On status 200 it replaces the list contents and builds a
     * fresh adapter over the same list. Any other status only hides the progress bar, so the
     * previous rows stay.
     */
    private void getCommentReplies()
    {
        showProgressBar();
        viewModel.getAbenaVerseCommentReplies(postId, parentId).observe(this, new Observer<CommentResponse>()
        {
            @Override
            public void onChanged(CommentResponse commentResponse)
            {
                hideProgressBar();
                if (commentResponse.getStatus() == 200)
                {
                    commentItems.clear();
                    commentItems.addAll(commentResponse.getComments());
                    commentAdapter = new CommentAdapter(context, commentItems, iOnCommentRepliesAdded, postAdapterPosition, true, R.layout.item_comment);
                    recyclerView.setAdapter(commentAdapter);
                }
            }
        });
    }

    /**
     * The null check covers calls made before setupDialog has bound the progress bar.
     */
    public void hideProgressBar()
    {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException if the host does not implement IOnCommentAdded, so every host
        // of this sheet must.
        this.iOnCommentAdded = (SocialUtil.IOnCommentAdded) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The ViewModelProvider is keyed on the activity, so this sheet gets the activity's
        // CommentViewModel instance.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelFactory()).get(CommentViewModel.class);
        resources = getResources();

        // getArguments() must not be null. A missing string key gives null, and a missing int or
        // boolean key gives 0 or false.
        postId = getArguments().getString("postId");
        postUserId = getArguments().getString("postUserId");
        commentOn = getArguments().getString("commentOn");
        commentUserId = getArguments().getString("commentUserId");
        parentId = getArguments().getString("parentId");
        commentCounter = getArguments().getInt("commentCounter");
        postAdapterPosition = getArguments().getInt("postAdapterPosition");
        adapterPosition = getArguments().getInt("adapterPosition");
        shouldOpenKeyboard = getArguments().getBoolean("shouldOpenKeyboard");
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style)
    {
        super.setupDialog(dialog, style);
        // The view is built here rather than in onCreateView, using the context kept in onAttach.
        View view = View.inflate(context, R.layout.bottomsheet_comment, null);
        dialog.setContentView(view);
        resources = getResources();
        commentsCounterTxt = view.findViewById(R.id.comments_counter);
        recyclerView = view.findViewById(R.id.comment_recyv);
        commentEditText = view.findViewById(R.id.comment_edittext);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The default of true means the rules screen opens on the first touch after a fresh
        // install.
        isShowTerms = prefs.getBoolean("showPCommentReplyTerms", true);
        commentEditText.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The flag and the preference are cleared before the rules open, so they open only
                // once. commit() writes synchronously. Returning false lets the EditText still
                // take focus and place the cursor.
                if (isShowTerms)
                {
                    isShowTerms = false;
                    prefs.edit().putBoolean("showPCommentReplyTerms", false).commit();
                    startActivity(new Intent(context, RulesActivity.class));
                    return false;
                }
                return false;
            }
        });

        commentsSendWrapper = view.findViewById(R.id.wrapper_comment_send);

        progressBar = view.findViewById(R.id.progress_bar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Focus is requested first because showSoftInput needs the view to be focused.
        if (shouldOpenKeyboard)
        {
            commentEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(commentEditText, InputMethodManager.SHOW_IMPLICIT);
        }

        // The load runs asynchronously. The header always shows the replies label, not a count.
        getCommentReplies();
        commentsCounterTxt.setText(resources.getString(R.string.replies));
        // ADJUST_RESIZE shrinks the window above the keyboard so the input row stays visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                // The sheet opens expanded when the keyboard is wanted and collapsed otherwise.
                if (shouldOpenKeyboard)
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                else
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        commentsSendWrapper.setOnClickListener(sendButton ->
        {
            // Trimming makes whitespace-only input count as empty. For example, " a " trims to
            // "a", whose length of 1 triggers the two-character toast and returns with the text
            // left in place.
            String commentText = commentEditText.getText().toString().trim();
            if (commentText.length() > 0)
            {
                if (commentText.length() < 2)
                {
                    Toast.makeText(context, resources.getString(R.string.two_chars_limit), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(context, resources.getString(R.string.just_a_moment), Toast.LENGTH_LONG).show();

                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(sendButton.getWindowToken(), 0);
                // The input is cleared before the response arrives. It is put back if the status
                // is not 200.
                commentEditText.setText("");
                showProgressBar();
                // The sheet is the lifecycle owner here, so this observer is removed when the
                // sheet is destroyed. Each tap adds a new observer.
                viewModel.postAbenaVerseComment(new SocialUtil.PostComment(commentText, FirebaseAuth.getInstance().getUid(), postId, postUserId, commentOn, commentUserId, parentId)).observe(this, new Observer<CommentResponse>()
                {
                    @Override
                    public void onChanged(CommentResponse commentResponse)
                    {
                        hideProgressBar();
                        // On status 200 the first returned comment is taken as the new reply. On
                        // any other status the trimmed text is put back into the input.
                        if (commentResponse.getStatus() == 200)
                        {
                            CommentsItem commentsItem = commentResponse.getComments().get(0);
                            // The reply goes to index 0, matching the notifyItemInserted(0) and
                            // scrollToPosition(0) that follow.
                            commentItems.add(0, commentsItem);
                            // The adapter is still null if no load has succeeded yet, so it is
                            // built here over the list that now holds the reply.
                            if (commentAdapter == null)
                            {
                                commentAdapter = new CommentAdapter(context, commentItems, iOnCommentRepliesAdded, postAdapterPosition, true, R.layout.item_comment);
                                recyclerView.setAdapter(commentAdapter);
                            }
                            else
                                commentAdapter.notifyItemInserted(0);
                            recyclerView.scrollToPosition(0);
                            // The callback gets a new CommentsItem made from four fields of the
                            // response item (profile URL, date, name and text), along with the
                            // parent comment's position.
                            if (iOnCommentRepliesAdded != null)
                                iOnCommentRepliesAdded.onCommentRepliesAdded(adapterPosition, new CommentsItem(commentResponse.getComments().get(0).getProfileUrl(),
                                        commentResponse.getComments().get(0).getCommentDate(),
                                        commentResponse.getComments().get(0).getName(),
                                        commentResponse.getComments().get(0).getComment()));
                            // Unlike the reply callback, this one is called without a null check,
                            // because onAttach always assigns it.
                            iOnCommentAdded.onCommentAdded(postAdapterPosition);
                            Toast.makeText(context, resources.getString(R.string.comment_posted), Toast.LENGTH_SHORT).show();
                        }
                        else
                            commentEditText.setText(commentText);
                    }
                });
            }
            else
            {
                Toast.makeText(context, resources.getString(R.string.enter_comment), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Like hideProgressBar, this does nothing before the view is bound.
     */
    public void showProgressBar()
    {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

    }

}
