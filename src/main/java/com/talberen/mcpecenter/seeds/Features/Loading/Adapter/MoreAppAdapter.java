/*
 * Binds a list of MoreAppItem entries to grid cells that show a name and an icon loaded with
 * Glide, and opens the entry's target on tap. The packageName field holds either an Android
 * package name or a web address. Values starting with "http" are opened as links, with Facebook
 * and YouTube addresses passed to helpers in Utils. Any other value is launched if installed,
 * otherwise shown in the Play Store app, with the web store page as a fallback. The list is kept
 * by reference, so it is shared with the caller.
 */
package com.talberen.mcpecenter.seeds.Features.Loading.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.Features.Loading.Model.MoreAppItem;
import com.talberen.mcpecenter.seeds.Model.Convert;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {

    private Activity mActivity;
    private List<MoreAppItem> data = new ArrayList<>();


    public MoreAppAdapter(Activity activity, List<MoreAppItem> data) {
        this.mActivity = activity;
        this.data = data;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(mActivity, R.layout.more_app_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final MoreAppItem item = getItem(position);

        // The null check guards only the name and icon; the tablet sizing and the click listener
        // below still run for the cell.
        if (item != null) {
            holder.txtName.setText(item.getName());
            Glide.with(mActivity)
                    .load(item.getImg())
                    .crossFade()
                    .into(holder.imgIconApp);
        }

        // On tablets the icon is set to 60 dp, converted to pixels, and the text to 16 sp. This
        // runs on every bind because the sizes come from a resource flag, not from the item.
        if (mActivity.getResources().getBoolean(R.bool.isTablet)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imgIconApp.getLayoutParams();
            params.width = (int) Convert.convertDpToPixel(60);
            params.height = (int) Convert.convertDpToPixel(60);
            holder.imgIconApp.setLayoutParams(params);

            holder.txtName.setTextSize(16);

        }

        holder.itemView.setOnClickListener(v -> {

            boolean isUsingWeb = false;

            if (item.getPackageName().startsWith("http")) {
                isUsingWeb = true;
            }

            if (isUsingWeb == false) {
                Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, and the market: URI then opens its store page
                    // instead.
                    if (intent == null) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPackageName()));
                    }
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + item.getPackageName()));
                    mActivity.startActivity(intent);
                }
            } else {
                // Facebook is tested before YouTube, so an address containing both goes to the
                // Facebook helper.
                if (item.getPackageName().contains("facebook.com")) {
                    Utils.openFacebookURL(mActivity, item.getPackageName());
                } else if (item.getPackageName().contains("youtube.com")) {
                    Utils.openYouTubeURL(mActivity, item.getPackageName());
                } else {
                    try {
                        Uri webpage = Uri.parse(item.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Throws IndexOutOfBoundsException for positions outside 0 to size minus 1.
     */
    public MoreAppItem getItem(int position) {
        return data.get(position);
    }

    public List<MoreAppItem> getData() {
        return data;
    }

    public void setData(List<MoreAppItem> data) {
        this.data = data;
    }

    /**
     * Caches the name and icon views once per inflated cell, so binding does not search the view
     * tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        ImageView imgIconApp;

        public MyViewHolder(View view) {
            super(view);

            txtName = view.findViewById(R.id.txt_name);
            imgIconApp = view.findViewById(R.id.img_icon);


        }

    }

}
