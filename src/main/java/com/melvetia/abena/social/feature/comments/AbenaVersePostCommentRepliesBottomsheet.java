/*
 * A bottom sheet that lists the comments of a post and lets the user add one. The load drops every
 * comment whose text starts with "#seat" and builds the adapter over what remains. The sheet
 * implements the reply callback and passes itself to the adapter, so replies posted from a row
 * return to onCommentRepliesAdded, which updates that row's preview and the header count. The
 * header count starts from the "commentCounter" argument and rises by one for each comment or
 * reply added here. It uses the singular string only when the count is 1, or 0 at first display.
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

public class AbenaVersePostCommentRepliesBottomsheet extends BottomSheetDialogFragment implements SocialUtil.IOnCommentRepliesAdded
{
    TextView commentsCounterTxt;
    RecyclerView recyclerView;
    RelativeLayout commentsSendWrapper;
    EditText commentEditText;
    CommentAdapter commentAdapter;
    /**
     * The adapter holds this list object. Indexes reported by the adapter count rows of this
     * filtered list, not of the server response.
     */
    List<CommentsItem> commentsItems = new ArrayList<>();
    Context context;
    Resources resources;
    CommentViewModel viewModel;
    private ProgressBar progressBar;
    private String commentOn;
    private String commentUserId;
    private boolean shouldOpenKeyboard = false;
    private int commentCounter = 0;
    private int postAdapterPosition = 0;
    private SocialUtil.IOnCommentAdded iOnCommentAdded;
    /**
     * Always set to this sheet in onAttach.
     */
    private SocialUtil.IOnCommentRepliesAdded iOnCommentRepliesAdded;
    private String parentId;
    private String postId;
    private String postUserId;

    private boolean isShowTerms;

    /**
     * Runs with the sheet as lifecycle owner. On status 200 it clears the list, keeps each comment
     * whose text does not start with "#seat", and builds a new adapter. Any other status leaves
     * the list unchanged. getComment() must not return null for any item.
     */
    private void getPostComments()
    {
        showProgressBar();
        viewModel.getAbenaVersePostComments(postId, postUserId).observe(this, new Observer<CommentResponse>()
        {
            @Override
            public void onChanged(CommentResponse commentResponse)
            {
                hideProgressBar();
                if (commentResponse.getStatus() == 200)
                {
                    commentsItems.clear();
                    for (CommentsItem commentsItem : commentResponse.getComments())
                    {
                        // For example, a response of "#seat 4", "hello" and "nice" leaves two
                        // rows.
                        if (!commentsItem.getComment().startsWith("#seat"))
                            commentsItems.add(commentsItem);
                    }

                    commentAdapter = new CommentAdapter(context, commentsItems, iOnCommentRepliesAdded, postAdapterPosition, true, R.layout.item_comment);
                    recyclerView.setAdapter(commentAdapter);
                }
            }

        });
    }

    /**
     * The null check covers calls made before setupDialog binds the progress bar.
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
        // The host must implement IOnCommentAdded, or the cast throws ClassCastException.
        iOnCommentAdded = (SocialUtil.IOnCommentAdded) context;
        // Set here so that it is in place before setupDialog triggers getPostComments, which
        // passes it to the adapter.
        iOnCommentRepliesAdded = this;
    }

    /**
     * commentAdapterIndex must be a valid index into commentsItems, and commentsCounterTxt and
     * commentAdapter must already exist. Replies are counted in the header too. For example, 4
     * becomes 5 with the plural string.
     */
    @Override
    public void onCommentRepliesAdded(int commentAdapterIndex, CommentsItem commentsItem)
    {
        commentCounter++;
        if (commentCounter == 1)
            commentsCounterTxt.setText(commentCounter + " " + resources.getString(R.string.comment));
        else
            commentsCounterTxt.setText(commentCounter + " " + resources.getString(R.string.comments));
        // The parent's total reply count rises by one, separately from its child list.
        commentsItems.get(commentAdapterIndex).setTotalCommentReplies(commentsItems.get(commentAdapterIndex).getTotalCommentReplies() + 1);

        // getComments() must return a list. An empty list gets the reply inserted at 0. Otherwise
        // only element 0 is overwritten, so the list size stays the same; for example, a size of 3
        // stays 3 with a new first entry.
        if (!(commentsItems.get(commentAdapterIndex).getComments().size() >= 1))
        {
            List<CommentsItem> commentsItemList = commentsItems.get(commentAdapterIndex).getComments();
            commentsItemList.add(0, commentsItem);
            commentsItems.get(commentAdapterIndex).setComments(commentsItemList);
        }
        else
            commentsItems.get(commentAdapterIndex).getComments().set(0, commentsItem);
        // The first child is passed as the change payload so the adapter can rebind just that
        // row's preview.
        commentAdapter.notifyItemChanged(commentAdapterIndex, commentsItems.get(commentAdapterIndex).getComments().get(0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The ViewModelProvider is keyed on the activity, so this sheet gets the activity's
        // CommentViewModel instance.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelFactory()).get(CommentViewModel.class);
        resources = getResources();

        // getArguments() must not be null. Missing keys give null, 0 or false.
        postId = getArguments().getString("postId");
        postUserId = getArguments().getString("postUserId");
        commentOn = getArguments().getString("commentOn");
        commentUserId = getArguments().getString("commentUserId");
        parentId = getArguments().getString("parentId");
        commentCounter = getArguments().getInt("commentCounter");
        postAdapterPosition = getArguments().getInt("postAdapterPosition");
        shouldOpenKeyboard = getArguments().getBoolean("shouldOpenKeyboard");
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style)
    {
        super.setupDialog(dialog, style);
        View view = View.inflate(context, R.layout.bottomsheet_comment, null);
        dialog.setContentView(view);
        resources = getResources();
        commentsCounterTxt = view.findViewById(R.id.comments_counter);
        recyclerView = view.findViewById(R.id.comment_recyv);
        commentEditText = view.findViewById(R.id.comment_edittext);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // This preference key is separate from the one the replies sheet uses, so each screen
        // shows the rules once on its own.
        isShowTerms = prefs.getBoolean("showPCommentTerms", true);
        commentEditText.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The flag is cleared and committed before the rules open, so they open only once.
                // Returning false keeps normal EditText touch handling.
                if (isShowTerms)
                {
                    isShowTerms = false;
                    prefs.edit().putBoolean("showPCommentTerms", false).commit();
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
        // The load is asynchronous, so the header is set from the argument count before any rows
        // arrive.
        getPostComments();

        // Both 0 and 1 use the singular string. For example, 1 gives "1 " followed by the comment
        // string, and 3 gives the plural.
        if (commentCounter == 0 || commentCounter == 1)
            commentsCounterTxt.setText(commentCounter + " " + resources.getString(R.string.comment));
        else
            commentsCounterTxt.setText(commentCounter + " " + resources.getString(R.string.comments));

        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                // This sheet always opens collapsed.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });


        commentsSendWrapper.setOnClickListener(sendButton ->
        {
            // The text is not trimmed here, so a single space fails the two-character check while
            // two spaces are sent.
            String commentText = commentEditText.getText().toString();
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
                commentEditText.setText("");
                showProgressBar();
                // The sheet is the lifecycle owner, so this callback stops when the sheet is
                // destroyed. Each tap registers another observer.
                viewModel.postAbenaVerseComment(new SocialUtil.PostComment(commentText, FirebaseAuth.getInstance().getUid(), postId, postUserId, commentOn, commentUserId, parentId)).observe(this, new Observer<CommentResponse>()
                {
                    @Override
                    public void onChanged(CommentResponse commentResponse)
                    {
                        hideProgressBar();
                        if (commentResponse.getStatus() == 200)
                        {
                            // The header counter rises only after the server returns status 200.
                            commentCounter++;
                            if (commentCounter == 1)
                                commentsCounterTxt.setText(commentCounter + " " + resources.getString(R.string.comment));
                            else
                                commentsCounterTxt.setText(commentCounter + " " + resources.getString(R.string.comments));

                            CommentsItem commentsItem = commentResponse.getComments().get(0);
                            // The new comment is added to the top of the same list the adapter
                            // holds. The adapter is created here if the load has not built it.
                            commentsItems.add(0, commentsItem);
                            // The adapter is still null if no load has succeeded, so it is built
                            // here over the list that already holds the new comment.
                            if (commentAdapter == null)
                            {
                                commentAdapter = new CommentAdapter(context, commentsItems, iOnCommentRepliesAdded, postAdapterPosition, true, R.layout.item_comment);
                                recyclerView.setAdapter(commentAdapter);
                            }
                            else
                                commentAdapter.notifyItemInserted(0);
                            recyclerView.scrollToPosition(0);
                            // The host learns the post position so it can update its own count for
                            // that post.
                            iOnCommentAdded.onCommentAdded(postAdapterPosition);
                            Toast.makeText(context, resources.getString(R.string.comment_posted), Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            // On failure the original text goes back into the input and the
                            // server's message is shown.
                            commentEditText.setText(commentText);
                            Toast.makeText(context, commentResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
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
     * Like hideProgressBar, this is guarded for calls made before the view is bound.
     */
    public void showProgressBar()
    {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }
}
