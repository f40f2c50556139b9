package com.melvetia.abena.social.feature.postupload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.homepage.AbenaVersePartyMainActivity;
import com.melvetia.abena.social.utils.ViewModelFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Shares a post: an image (the game's screenshot, passed as the extra imgPath, or one chosen
 * here) with a caption. The post goes up through PostUploadViewModel.uploadPost, as an image post
 * when there is an image; on success the feed is asked to fetch again and the screen closes.
 */
public class PostUploadActivity extends AppCompatActivity {

    private static final int PICK_IMAGE = 301;

    PostUploadViewModel postUploadViewModel;
    ImageView postImage;
    EditText postText;
    ProgressBar progressBar;
    Button upload;
    /** The local file of the image to post; null for a caption only. */
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            Toast.makeText(this, getResources().getString(R.string.sign_in_first), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_post_upload);
        postImage = findViewById(R.id.post_image);
        postText = findViewById(R.id.post_text);
        progressBar = findViewById(R.id.progress_bar);
        upload = findViewById(R.id.upload);

        postUploadViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(PostUploadViewModel.class);

        if (getIntent().hasExtra("imgPath")) {
            showImage(getIntent().getStringExtra("imgPath"));
        }

        findViewById(R.id.choose_image).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        });
        postImage.setOnClickListener(v -> findViewById(R.id.choose_image).performClick());
        upload.setOnClickListener(v -> uploadPost());
    }

    private void showImage(String path) {
        imagePath = path;
        Glide.with(this).load(new File(path)).into(postImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The chosen image is copied to a file of this app, so it can be sent as a file part.
            File file = new File(getCacheDir(), "post_upload_" + System.currentTimeMillis());
            try {
                copy(data.getData(), file);
                showImage(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void copy(Uri uri, File to) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(to)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private void uploadPost() {
        String caption = postText.getText().toString().trim();
        if (imagePath == null && caption.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.enter_something), Toast.LENGTH_SHORT).show();
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("uid", FirebaseAuth.getInstance().getUid());
        builder.addFormDataPart("post", caption);
        if (imagePath != null) {
            File file = new File(imagePath);
            builder.addFormDataPart("postImage", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
        }

        progressBar.setVisibility(View.VISIBLE);
        upload.setEnabled(false);
        postUploadViewModel.uploadPost(builder.build(), imagePath != null).observe(this, generalResponse -> {
            progressBar.setVisibility(View.GONE);
            upload.setEnabled(true);
            if (generalResponse.getStatus() == 200) {
                Toast.makeText(this, getResources().getString(R.string.post_uploaded), Toast.LENGTH_LONG).show();
                AbenaVersePartyMainActivity.IsFetchAgain = true;
                finish();
            } else {
                Toast.makeText(this, generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
