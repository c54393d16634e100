/*
 * Fragment for the about screen. It inflates its layout, binds clicks through ButterKnife, and
 * switches the host MainActivity to a back icon; on destroy, settingUI restores the activity's UI.
 * Each of five icons routes through onClick to a helper. The helpers open a social page, launch
 * the Twitter app with a browser fallback, or start an email compose through Utils.sendEmail.
 */
package com.talberen.mcpecenter.seeds.Features.About;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.Utils;

public class AboutFragment extends FragmentPattern{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The cast below requires the host to be MainActivity, or it throws
        // ClassCastException.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
            ButterKnife.bind(this,view);
            ((MainActivity) getContext()).setBackIcon();
            return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getContext()).settingUI();
    }

    /**
     * The id list here must match the switch cases below. An id listed without a case is bound,
     * but its click does nothing.
     */
    @OnClick({R.id.ic_email, R.id.ic_twitter, R.id.ic_facebook, R.id.ic_translate, R.id.ic_youtube})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_email:
                gotoEmail();
                break;
            case R.id.ic_twitter:
                gotoTwitter();
                break;
            case R.id.ic_facebook:
                gotoFacebook();
                break;
            case R.id.ic_translate:
                gotoTranslate();
                break;
            case R.id.ic_youtube:
                gotoYouTube();
                break;
        }
    }
    private void gotoFacebook(){
        Utils.openFacebookURL(getActivity(),"https://www.facebook.com/example.page");
    }
    private void gotoYouTube(){
        Utils.openYouTubeURL(getActivity(),"https://www.youtube.com/channel/UC0000000000000000000000");
    }
    private void gotoTwitter(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=000000000000000000"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch(Exception e) {
            e.printStackTrace();
            // Twitter app not available: fall back to the web profile
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/example_account")));
        }
    }
    private void gotoTranslate(){
        try {
            // Exceptions from sending are printed and swallowed, so a failed email compose leaves
            // the screen unchanged.
            Utils.sendEmail(getActivity(),new String[]{"contact@mail.example"},
                    getString(R.string.about_translate_dialog),
                    getString(R.string.about_translate_subject),
                    getString(R.string.about_translate_content));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void gotoEmail(){
        try {
            Utils.sendEmail(getActivity(),new String[]{"contact@mail.example"},
                                getString(R.string.about_email_dialog),
                                getString(R.string.about_email_subject),
                                getString(R.string.about_email_content));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
