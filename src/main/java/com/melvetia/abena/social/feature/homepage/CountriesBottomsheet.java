/*
 * Shows a bottom-sheet dialog that lists countries fetched through MainViewModel. onAttach stores
 * the context, and onCreate takes the view model from the hosting activity, so it is shared with
 * that activity's other views. setupDialog inflates the reactions layout, relabels its counter as
 * countries, attaches a vertical layout manager and starts the request. On each response with
 * status 200, the observer refills the list and binds a new adapter. ICountriesInterface declares
 * callbacks for dismissing the sheet and reporting a chosen country.
 */
package com.melvetia.abena.social.feature.homepage;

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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvetia.abena.R;
import com.melvetia.abena.social.model.postrec.PostsRecItem;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.CountriesAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountriesBottomsheet extends BottomSheetDialogFragment {
    // Reference to view model
    MainViewModel viewModel;

    Resources resources;

    Context context;

    private ProgressBar progressBar;

    // countries shown in the sheet
    List<PostsRecItem> countries = new ArrayList<>();

    private TextView countriesCounter;

    // recycler view for countries
    RecyclerView recyclerView;

    // adapter for countries
    CountriesAdapter countriesAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Initialize view model of the current view
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize viewModel for this view
        viewModel = new ViewModelProvider(getActivity(), new ViewModelFactory()).get(MainViewModel.class);

        resources = getResources();
    }

    /**
     * Inflate custom layout into bottomsheet dialog and show
     * @param dialog - dialog displayed
     * @param style - style for dialog (optional)
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {

        super.setupDialog(dialog, style);

        // This uses the context saved in onAttach; the reactions layout is reused, so its comment
        // ids now hold the country counter and list.
        View contentView = View.inflate(context, R.layout.bottomsheet_reactions, null);
        dialog.setContentView(contentView);

        resources = getResources();

        countriesCounter = contentView.findViewById(R.id.comments_counter);
        countriesCounter.setText(R.string.countries);

        recyclerView = contentView.findViewById(R.id.comment_recyv);

        progressBar = contentView.findViewById(R.id.progress_bar);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);

        // The progress bar was found just above, so showProgressBar inside getCountries can
        // actually display it.
        getCountries();
        // resize the sheet when the keyboard shows
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                BottomSheetDialog d = (BottomSheetDialog) dialog1;
                // The design_bottom_sheet container exists only once the dialog is shown, which is
                // why this lookup sits in the show listener.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                // This will remove the background
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                // The collapsed state opens the sheet at its peek height instead of fully
                // expanded.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }


    private void getCountries()
    {
        showProgressBar();

        // getAbenaVerseCountries is not cached in the view model, so each call observes a fresh
        // request, tied to this fragment's lifecycle.
        viewModel.getAbenaVerseCountries().observe(this, postResponse -> {
            hideProgressBar();
            // Any other status leaves the previous list and adapter untouched, though the progress
            // bar is already hidden.
            if(postResponse.getStatus() == 200) {
                countries.clear();
                countries.addAll(postResponse.getPosts());
                // Each successful response builds a new adapter over the refilled list instead of
                // notifying the old one.
                countriesAdapter = new CountriesAdapter(context, countries);
                recyclerView.setAdapter(countriesAdapter);
            }
        });
    }


    /**
     * Hides the progress bar
     */
    public void hideProgressBar(){
        // The null check covers calls made before setupDialog has looked up the bar.
        if(progressBar != null) progressBar.setVisibility(View.GONE);
    }


    /**
     * Shows the progress bar
     */
    public void showProgressBar(){
        if(progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    public interface ICountriesInterface {

        void dismissSheet();
        void onGetCountry(String country);
    }

}
