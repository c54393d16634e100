package com.talberen.mcpecenter.seeds.Features.Rotate;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.SingleAdapter;

import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.talberen.mcpecenter.seeds.Network.Models.RewardInfo;
import com.talberen.mcpecenter.seeds.R;

import java.util.ArrayList;

/**
 * Lists RewardInfo winners with name, reward text, flag and an alternating background. Every entry
 * in the data source must be a RewardInfo, or binding throws ClassCastException.
 */
public class TheWinnerdAdapter extends SingleAdapter {
    public TheWinnerdAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_winner_item, parent, false);
        return new WinnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WinnerViewHolder winnerViewHolder = (WinnerViewHolder) holder;
        // The picker is only used to look up countries, so selection is ignored
        final CountryPicker picker = new CountryPicker.Builder().with(getContext())
                .listener(selectedCountry -> {
                })
                .build();

        if (onItemClickListener != null) {
            winnerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        // The data source is converted to a list on every bind, and position indexes into that
        // list.
        ArrayList<Object> data = ArrayConvert.toArrayList(getDataSource());

        winnerViewHolder.txtUserName.setText(((RewardInfo) data.get(position)).getUserName());
        winnerViewHolder.txtGift.setText(((RewardInfo) data.get(position)).getResourceMeaning());
        String countryName = ((RewardInfo) data.get(position)).getNationName();
        Country country;
        // A null name and an empty name both take the fallback. Any other name is passed to the
        // picker as is, and a name it does not know takes the fallback too.
        if (countryName != null && !countryName.equals("")) {
            country = picker.getCountryByName(countryName);
        } else {
            // Winners without a nation fall back to the United States flag
            country = picker.getCountryByName("United States");
        }
        // So do winners whose nation the picker does not know.
        if (country == null) country = picker.getCountryByName("United States");
        winnerViewHolder.imgCountry.setImageDrawable(getContext().getResources().getDrawable(country.getFlag()));

        // Alternate row colors
        if (position % 2 == 0) {
            // Even positions (0, 2, 4) use colorPrimary and odd ones use colorPrimaryDark. Both
            // branches set the background, so a recycled row never keeps the other color.
            winnerViewHolder.itemView.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.colorPrimary)));
        } else winnerViewHolder.itemView.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.colorPrimaryDark)));
    }
}
