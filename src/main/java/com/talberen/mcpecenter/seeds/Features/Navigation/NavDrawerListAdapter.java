/*
 * Supplies the drawer rows. The count is the titles plus one. getItem returns a title for
 * positions below titles.length and builds the sign-in text for the last position. The
 * authentication state is read each time a row is fetched, so that row reflects the state at the
 * latest redraw. For example, with nine titles, positions 0 to 8 are titles and 9 is the sign-in
 * row.
 */
package com.talberen.mcpecenter.seeds.Features.Navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;

import javax.inject.Inject;

/**
 * The drawer's rows: the given titles, then one sign-in row that reads "sign in" or "sign out" with
 * the signed-in user's name. Call notifyDataSetChanged after the sign-in state changes.
 */
public class NavDrawerListAdapter extends BaseAdapter {
    /**
     * Public so the activity uses this same instance; the constructor's Inject call sets it.
     */
    @Inject
    public IAuthenticationService authenticationService;

    private Activity activity;
    private String[] titles;

    public NavDrawerListAdapter(Activity activity, String[] titles) {
        this.activity = activity;
        this.titles = titles;
        ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(this);
    }

    /**
     * The sign-in row comes after every title.
     */
    public boolean isSignInRow(int position) {
        // Only the position equal to titles.length matches, for example 9 with nine titles.
        return position == titles.length;
    }

    @Override
    public int getCount() {
        // The extra one is the sign-in row.
        return titles.length + 1;
    }

    @Override
    public Object getItem(int position) {
        if (!isSignInRow(position)) {
            return titles[position];
        }
        if (authenticationService.isLogin()) {
            // The signed-in user's display name fills the sign-out format string.
            return activity.getString(R.string.nav_sign_out, authenticationService.getFireBaseUser().getDisplayName());
        }
        return activity.getString(R.string.nav_sign_in);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Rows are inflated once and recycled; the text is set again on every call.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.nav_drawer_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.txt_nav_title)).setText((String) getItem(position));
        return view;
    }
}
