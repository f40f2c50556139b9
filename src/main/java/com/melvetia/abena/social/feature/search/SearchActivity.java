package com.melvetia.abena.social.feature.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.model.searchuser.UserItem;
import com.melvetia.abena.social.utils.ViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds users by name or @handle (searchAbena with uid and search); a tap on a result opens the
 * user's profile. Opened from the contacts screen (extra "isNkra").
 */
public class SearchActivity extends AppCompatActivity {

    private final List<UserItem> users = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private SearchViewModel viewModel;
    private EditText query;
    private ProgressBar progressBar;
    private TextView noResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        query = findViewById(R.id.search_text);
        progressBar = findViewById(R.id.progress_bar);
        noResult = findViewById(R.id.no_result);
        ListView results = findViewById(R.id.results);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        results.setAdapter(adapter);
        results.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, ProfileActivity.class).putExtra("uid", users.get(position).getUid())));
        viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(SearchViewModel.class);
        findViewById(R.id.search_button).setOnClickListener(v -> search());
    }

    private void search() {
        String text = query.getText().toString().trim().replace("@", "");
        if (text.isEmpty()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + FirebaseAuth.getInstance().getUid());
        map.put("search", text);
        viewModel.search(map).observe(this, response -> {
            progressBar.setVisibility(View.GONE);
            users.clear();
            names.clear();
            if (response.getStatus() == 200 && response.getUser() != null) {
                for (UserItem user : response.getUser()) {
                    users.add(user);
                    names.add(user.getName());
                }
            }
            adapter.notifyDataSetChanged();
            noResult.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
