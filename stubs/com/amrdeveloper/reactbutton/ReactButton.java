// Stand-in for com.amrdeveloper.reactbutton.ReactButton of ReactButton 1.x (AmrDeveloper/ReactButton,
// served only from JitPack). A button showing the current reaction (icon and label). A tap
// toggles between the default reaction and the first reaction (like), then calls the react click
// listener; a long press opens a picker of all reactions, and closing the picker calls the react
// dismiss listener.
package com.amrdeveloper.reactbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatButton;

public class ReactButton extends AppCompatButton {

    private Reaction defaultReaction = new Reaction("Like", "default", "#616770", 0);
    private Reaction[] reactions = {
            new Reaction("Like", "like", "#0366d6", 0),
            new Reaction("Love", "love", "#f0334e", 0),
            new Reaction("Care", "care", "#f7b125", 0),
            new Reaction("Haha", "haha", "#f7b125", 0),
            new Reaction("Wow", "wow", "#f7b125", 0),
            new Reaction("Sad", "sad", "#f7b125", 0),
            new Reaction("Angry", "angry", "#e9710f", 0)};
    private Reaction currentReaction = defaultReaction;
    private OnClickListener reactClickListener;
    private OnLongClickListener reactDismissListener;
    private PopupWindow picker;

    public ReactButton(Context context) {
        this(context, null);
    }

    public ReactButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showReaction(currentReaction);
        super.setOnClickListener(v -> {
            setCurrentReaction(isDefaultReaction() ? reactions[0] : defaultReaction);
            if (reactClickListener != null) {
                reactClickListener.onClick(v);
            }
        });
        super.setOnLongClickListener(v -> {
            showPicker();
            return true;
        });
    }

    public void setReactions(Reaction... reactions) {
        if (reactions != null && reactions.length > 0) {
            this.reactions = reactions;
        }
    }

    public Reaction[] getReactions() {
        return reactions;
    }

    public void setDefaultReaction(Reaction reaction) {
        boolean wasDefault = isDefaultReaction();
        defaultReaction = reaction;
        if (wasDefault) {
            setCurrentReaction(reaction);
        }
    }

    public Reaction getDefaultReaction() {
        return defaultReaction;
    }

    public void setCurrentReaction(Reaction reaction) {
        currentReaction = reaction == null ? defaultReaction : reaction;
        showReaction(currentReaction);
    }

    public Reaction getCurrentReaction() {
        return currentReaction;
    }

    public boolean isDefaultReaction() {
        return currentReaction.equals(defaultReaction);
    }

    public void setReactClickListener(OnClickListener listener) {
        reactClickListener = listener;
    }

    public void setReactDismissListener(OnLongClickListener listener) {
        reactDismissListener = listener;
    }

    private void showReaction(Reaction reaction) {
        setText(reaction.getReactText());
        try {
            setTextColor(Color.parseColor(reaction.getReactTextColor()));
        } catch (RuntimeException ignored) {
        }
        setCompoundDrawablesWithIntrinsicBounds(reaction.getReactIconId(), 0, 0, 0);
    }

    /** Opens the picker: one button per reaction; a choice becomes the current reaction. */
    private void showPicker() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.WHITE);
        for (Reaction r : reactions) {
            Button b = new Button(getContext());
            b.setText(r.getReactText());
            b.setCompoundDrawablesWithIntrinsicBounds(0, r.getReactIconId(), 0, 0);
            b.setOnClickListener(v -> {
                setCurrentReaction(r);
                picker.dismiss();
            });
            row.addView(b);
        }
        picker = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        picker.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        picker.setOnDismissListener(() -> {
            if (reactDismissListener != null) {
                reactDismissListener.onLongClick(ReactButton.this);
            }
        });
        picker.showAsDropDown(this);
    }

    /** The open picker, or null (lets a run choose a reaction as a person would). */
    public PopupWindow getPicker() {
        return picker;
    }
}
