package com.melvetia.abena.utils.nkra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;

/**
 * One message opened from its push notification (extras isMsgNotification, uid, photoPath, msg,
 * id, name, date): the sender's picture and name, the time and the text, in a dialog-styled
 * window. Reply opens the inbox, where the conversation is answered.
 */
public class MsgDetailDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_detail_dialog);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        getWindow().setLayout((int) (displayMetrics.widthPixels * .95), WindowManager.LayoutParams.WRAP_CONTENT);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        ((TextView) findViewById(R.id.name)).setText(name == null || name.isEmpty() ? "" + intent.getStringExtra("uid") : name);
        String date = intent.getStringExtra("date");
        ((TextView) findViewById(R.id.date)).setText(date == null ? "" : date);
        String msg = intent.getStringExtra("msg");
        ((TextView) findViewById(R.id.msg)).setText(msg == null ? "" : msg);

        ImageView photo = findViewById(R.id.photo);
        String photoPath = intent.getStringExtra("photoPath");
        if (photoPath != null && !photoPath.isEmpty()) {
            // Relative paths are on the API server.
            if (Uri.parse(photoPath).getAuthority() == null) {
                photoPath = ApiClient.GetBaseUrl() + photoPath;
            }
            Glide.with(this).load(photoPath).placeholder(R.drawable.default_profile_placeholder).into(photo);
        }

        findViewById(R.id.reply).setOnClickListener(v -> {
            startActivity(new Intent(this, NkraInbox.class));
            finish();
        });
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }
}
