/*
 * Drives the lucky-wheel screen: onCreate wires the views and listeners, then loads the winner
 * list and, through checkLogin, the user header. Every backend call goes through post. post sends
 * name/value form pairs to API plus a path, and its callback parses a JSON array and uses only the
 * first record or the whole list. A spin needs a signed-in user: the wheel animates locally while
 * do_rotate runs, then coins and winners reload so the header and list match the backend. Activity
 * results are passed on to billing and authentication.
 */
package com.talberen.mcpecenter.seeds.Features.Rotate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;

import com.android.volley.Request;
import com.android.volley.request.StringRequest;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseUser;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Network.Models.Response;
import com.talberen.mcpecenter.seeds.Network.Models.RewardInfo;
import com.talberen.mcpecenter.seeds.Network.Models.UserInfo;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

/**
 * The lucky wheel: the latest winners, the signed-in user's coins, and a spin that the backend
 * rewards. Signed out, the message row asks to sign in.
 */
public class RotateActivity extends AppCompatActivity {
    /**
     * Base of every request; post appends a path such as rotate/do_rotate to it.
     */
    static final String API = "https://server.example/mine-craft-sv/index.php/";

    /**
     * These four are filled by the component's Inject call in onCreate, so none may be used before
     * that call.
     */
    @Inject
    IAuthenticationService authenticationService;
    @Inject
    IVolleyService volleyService;
    @Inject
    IBuyCoinService buyCoinService;
    @Inject
    IInAppBillingService inAppBillingService;

    /**
     * Holds the views this screen reads and writes: toolbar, wheel image, text rows and winner
     * list.
     */
    RotateView rotateView;
    /**
     * Starts empty; each loadWinners answer replaces its data.
     */
    TheWinnerdAdapter winnerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);
        rotateView = new RotateView(this);
        ((MineCraftApp) getApplication()).getGeneralComponent().Inject(this);

        setSupportActionBar(rotateView.toolbar);
        // getSupportActionBar is non-null here only because the toolbar was set as the action bar
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.tint_ic_action_back);
        rotateView.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        winnerAdapter = new TheWinnerdAdapter(this, new ArrayList<>());
        rotateView.rvWinners.setLayoutManager(new LinearLayoutManager(this));
        rotateView.rvWinners.setAdapter(winnerAdapter);

        // The wheel takes every tap; rotate itself sends a signed-out user to the sign-in prompt.
        rotateView.imgRotate.setOnClickListener(v -> rotate());
        // Like the spin, coin packs need a signed-in user; signed out, the message row asks to sign in.
        rotateView.more_coin.setOnClickListener(v -> {
            if (authenticationService.isLogin()) {
                buyCoinService.ShowBuyCoinDialog(this);
            } else {
                checkLogin();
            }
        });
        // Acts only when signed out; once signed in, this row shows spin results and a tap does
        // nothing.
        rotateView.ln_message.setOnClickListener(v -> {
            if (!authenticationService.isLogin()) {
                authenticationService.CheckAuthState(this);
            }
        });

        // Winners load whether or not anyone is signed in; the user header is filled only when
        // signed in.
        loadWinners();
        checkLogin();
    }

    /**
     * Signed in: name and avatar of the signed-in user, country and coins from the backend.
     * Signed out: the message row asks to sign in.
     */
    public void checkLogin() {
        if (authenticationService.isLogin()) {
            FirebaseUser user = authenticationService.getFireBaseUser();
            rotateView.ln_message.setVisibility(View.GONE);
            rotateView.txtUsername.setText(user.getDisplayName());
            Glide.with(this)
                    .load(user.getPhotoUrl())
                    .asBitmap()
                    .placeholder(R.drawable.default_avatar)
                    .fitCenter()
                    .into(rotateView.img_avatar);
            loadUserInfo();
        } else {
            rotateView.ln_message.setVisibility(View.VISIBLE);
            rotateView.txt_message.setText(R.string.rotate_sign_in);
        }
    }

    /**
     * Needs a signed-in user, because the uid is read from getFireBaseUser(); checkLogin and
     * rotate call it only after isLogin is true.
     */
    void loadUserInfo() {
        post("login/get_user_info", response -> {
            UserInfo[] data = JsonConvert.getArray(response, UserInfo[].class);
            // An empty array leaves the previous country and coin text in place.
            if (data.length > 0) {
                rotateView.txtCountry.setText(data[0].getNationName());
                // getUserCoin returns text, so setText shows it as is; an int passed here would be
                // taken as a string resource id.
                rotateView.txtCoin.setText(data[0].getUserCoin());
            }
        }, "user_id", authenticationService.getFireBaseUser().getUid());
    }

    void loadWinners() {
        // Asks for the latest winners with limit_amount 10.
        post("rotate/get_winners", response -> {
            RewardInfo[] winners = JsonConvert.getArray(response, RewardInfo[].class);
            // Replaces the whole list, so repeated loads after spins don't pile up rows.
            winnerAdapter.setDataSource(ArrayConvert.toObjectArray(winners));
        }, "limit_amount", "10");
    }

    /**
     * Spins the wheel as LoginActivity does; the reward comes from the backend and is shown in the
     * message row, then the coins and winners are reloaded.
     */
    void rotate() {
        if (!authenticationService.isLogin()) {
            checkLogin();
            return;
        }
        // The resting slot is 1 to 7: nextInt returning 2 gives slot 3, and the wheel ends at 3 ×
        // -45 = -135 degrees.
        int slot = new Random().nextInt(7) + 1;
        // 7200 degrees is twenty full turns about the image's own centre (pivot 0.5, 0.5 relative
        // to itself).
        RotateAnimation anim = new RotateAnimation(0.0f, 7200, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // 14.4 seconds in all, so each turn takes 0.72 s on average.
        anim.setDuration(14400);
        // The resting angle is set 100 ms before the animation ends. Without fill-after, the
        // animation then drops its transform and the image already shows the chosen slot instead
        // of snapping back to 0.
        rotateView.imgRotate.postDelayed(() -> rotateView.imgRotate.setRotation(slot * -45), 14300);
        rotateView.imgRotate.startAnimation(anim);

        // The reward comes from the backend answer, not from the slot picked above.
        post("rotate/do_rotate", response -> {
            Response[] data = JsonConvert.getArray(response, Response[].class);
            // An empty answer shows no message, but coins and winners still reload.
            if (data.length > 0) {
                rotateView.ln_message.setVisibility(View.VISIBLE);
                rotateView.txt_message.setText(data[0].getResourceMeaning());
            }
            loadUserInfo();
            loadWinners();
        }, "user_id", authenticationService.getFireBaseUser().getUid());
    }

    /**
     * One POST of the name/value pairs to API + path; the answer goes to onResponse.
     */
    private void post(String path, com.android.volley.Response.Listener<String> onResponse, String... keyValues) {
        // A failure only prints to standard output; the screen keeps its old values.
        StringRequest request = new StringRequest(Request.Method.POST, API + path, onResponse, error -> System.out.println("Error")) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // keyValues alternate name and value: ("user_id", uid) becomes {user_id=uid}. An
                // odd count makes keyValues[i + 1] read past the end.
                for (int i = 0; i < keyValues.length; i += 2) {
                    params.put(keyValues[i], keyValues[i + 1]);
                }
                return params;
            }
        };
        // Uncached, so each coin or winner read goes to the network.
        request.setShouldCache(false);
        volleyService.getRequestQueue(this).add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the billing processor first, then to the authentication
        // service.
        inAppBillingService.getBillingProcessor(this).handleActivityResult(requestCode, resultCode, data);
        authenticationService.onActivityResult(requestCode, resultCode, data);
    }
}
