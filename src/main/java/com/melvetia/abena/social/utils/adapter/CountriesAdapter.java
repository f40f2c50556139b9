package com.melvetia.abena.social.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.homepage.CountriesBottomsheet;
import com.melvetia.abena.social.model.postrec.PostsRecItem;

import java.util.List;

/**
 * Rows of the countries sheet: one country that has recordings. A tap hands the country to the
 * host, which must implement CountriesBottomsheet.ICountriesInterface, and closes the sheet.
 */
public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.ViewHolder> {

    Context context;
    List<PostsRecItem> countries;

    public CountriesAdapter(Context context, List<PostsRecItem> countries) {
        this.context = context;
        this.countries = countries;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView country;

        public ViewHolder(View itemView) {
            super(itemView);
            country = itemView.findViewById(R.id.user_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String country = countries.get(position).getCountry();
        holder.country.setText(country);
        holder.itemView.setOnClickListener(v -> {
            if (context instanceof CountriesBottomsheet.ICountriesInterface) {
                CountriesBottomsheet.ICountriesInterface host = (CountriesBottomsheet.ICountriesInterface) context;
                host.onGetCountry(country);
                host.dismissSheet();
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }
}
