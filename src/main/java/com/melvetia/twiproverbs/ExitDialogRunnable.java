/*
 * Builds and shows a three-item list dialog offering a tip, leaving the room, or cancel.
 * ExitDialogListener acts on the index of the item picked. The created dialog is stored in
 * launcher.networkDialog before it is shown, so the launcher keeps a reference to it. The phrase
 * is kept only so it can be passed on to leaveRoom.
 */
package com.melvetia.twiproverbs;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.appcompat.app.AlertDialog;

import com.melvetia.abena.R;

class ExitDialogRunnable implements Runnable {
    final AndroidLauncher launcher;
    final String phrase;

    ExitDialogRunnable(AndroidLauncher launcher, String phrase) {
        this.launcher = launcher;
        this.phrase = phrase;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(launcher);
        // Wrapping the title in small tags through Html.fromHtml makes it render in a smaller
        // font.
        builder.setTitle(Html.fromHtml("<small>" + launcher.resources.getString(R.string.exit_tip_title) + "</small>"));
        String tipMsg = launcher.resources.getString(R.string.tip_host);
        // When isGhanaLocale is set, the tip_host_momo text replaces the tip_host text.
        if (launcher.isGhanaLocale) {
            tipMsg = launcher.resources.getString(R.string.tip_host_momo);
        }

        String leaveOption = launcher.resources.getString(R.string.leave_room);
        SpannableString redSpannable= new SpannableString(leaveOption);
        // Each span runs from 0 to the full text length, so the whole item is red and bold.
        redSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, leaveOption.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        redSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, leaveOption.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString blueSpannable= new SpannableString(tipMsg);
        blueSpannable.setSpan(new ForegroundColorSpan(Color.BLUE), 0, tipMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        blueSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, tipMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The order of this array sets the indexes ExitDialogListener tests: tip is 0, leave is 1,
        // cancel is 2. Reordering it means changing the listener to match.
        builder.setItems(new CharSequence[]{blueSpannable, redSpannable, launcher.resources.getString(R.string.cancel)},
                new ExitDialogListener(this));
        launcher.networkDialog = builder.create();
        // Cancelable is set on the created dialog rather than the builder. With it false, the back
        // button can't dismiss the dialog, so one of the three items must be picked.
        launcher.networkDialog.setCancelable(false);
        launcher.networkDialog.show();
    }
}
