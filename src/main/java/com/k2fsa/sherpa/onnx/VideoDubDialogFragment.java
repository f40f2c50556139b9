package com.k2fsa.sherpa.onnx;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;

/**
 * Picks a video and hands it to VideoDubService, then shows the service's "CONVERT_PROGRESS"
 * messages. Once the free dubs are used up (pref "buyCredit") and no credit is left, it asks for
 * credit instead of starting.
 */
public class VideoDubDialogFragment extends DialogFragment {

    /** Read by VideoDubService: re-synthesise each line at a speed fitted to its segment. */
    public static boolean IsAutoSpeed = true;
    /** Set by VideoDubService when the free uses run out. */
    public static boolean IsBuyCredit = false;
    /** Where VideoDubService writes the finished video. */
    public static String VidSavedPath;

    static final int PICK_VIDEO = 4107;

    TextView statusText;

    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (statusText != null && intent.hasExtra("msg")) {
                statusText.setText(intent.getStringExtra("msg"));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().setTitle(R.string.dub_title);
        }
        View view = inflater.inflate(R.layout.video_dub_dialog, container, false);
        statusText = view.findViewById(R.id.dub_status);
        CheckBox autoSpeed = view.findViewById(R.id.dub_auto_speed);
        Button pick = view.findViewById(R.id.dub_pick);
        if (VideoDubService.IsProcessing) {
            statusText.setText(R.string.dub_busy);
        }
        autoSpeed.setChecked(IsAutoSpeed);
        autoSpeed.setOnCheckedChangeListener((button, checked) -> IsAutoSpeed = checked);
        pick.setOnClickListener(v -> pickVideo());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("CONVERT_PROGRESS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(progressReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(progressReceiver, filter);
        }
    }

    @Override
    public void onStop() {
        requireContext().unregisterReceiver(progressReceiver);
        super.onStop();
    }

    void pickVideo() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Bought credits are spent before the counter, so a user with credit left may go on.
        if ((IsBuyCredit || prefs.getBoolean("buyCredit", false)) && prefs.getInt("credit_count", 0) <= 0) {
            IsBuyCredit = true;
            statusText.setText(R.string.dub_buy_credit);
            return;
        }
        if (VideoDubService.IsProcessing) {
            statusText.setText(R.string.dub_busy);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PICK_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            startDub(data.getData());
        }
    }

    void startDub(Uri videoUri) {
        Context context = requireContext();
        String name = displayName(context, videoUri);
        int dot = name.lastIndexOf('.');
        String extension = dot > 0 ? name.substring(dot) : ".mp4";
        if (ChatActivity.offlineTts == null) {
            ChatActivity.offlineTts = new OfflineTts(context.getAssets(), new OfflineTtsConfig());
        }
        Intent intent = new Intent(context, VideoDubService.class)
                .putExtra("vidName", name)
                .putExtra("vidExtension", extension)
                .putExtra("videoUri", videoUri.toString());
        ContextCompat.startForegroundService(context, intent);
        statusText.setText(R.string.dub_starting);
    }

    /** The picked file's name, e.g. "clip.mp4"; its last path segment when the provider has none. */
    static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String last = uri.getLastPathSegment();
        return last != null && !last.isEmpty() ? last : "video.mp4";
    }
}
