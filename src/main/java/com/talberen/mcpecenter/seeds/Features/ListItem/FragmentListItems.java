/*
 * Inflates the fragment_list_itemss layout and binds it to this fragment with ButterKnife; it
 * holds no state and loads no data.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.seeds.R;

public class FragmentListItems extends FragmentPattern {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list_itemss, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

}
