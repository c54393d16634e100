/*
 * Login screen with a spinning wheel. onCreate binds views with ButterKnife and injects
 * IAuthenticationService from the application's Dagger component. It then sets up a
 * back-navigating toolbar, asks the service to check the auth state, and loads the wheel image.
 * The service must be injected before CheckAuthState is called, because otherwise the field is
 * still null. Activity results are passed straight to the same service, so the screens it starts
 * report back through it. The button spins the wheel and then leaves it at a random one of seven
 * 45-degree stops.
 */
package com.talberen.mcpecenter.seeds.Features.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;

import java.util.Random;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity {


    @Inject
    IAuthenticationService authenticationService;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_rotate)
    ImageView imgRotate;
    @BindView(R.id.btnRotate)
    Button btnRotate;
    int rotation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // ButterKnife needs the content view set on the previous line, because it looks the bound
        // views up in the window's decor view.
        ButterKnife.bind(LoginActivity.this);

        ((MineCraftApp)getApplication()).getGeneralComponent().Inject(LoginActivity.this);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.tint_ic_action_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Called with this activity, so the service can start screens whose results come back
        // through onActivityResult below.
        authenticationService.CheckAuthState(this);

        Glide.with(this)
                .load(R.drawable.wheel1)
                .asBitmap()
                .placeholder(R.drawable.wheel1)
                .fitCenter()
                .into(imgRotate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        authenticationService.onActivityResult(requestCode,resultCode,data);
    }


    @OnClick(R.id.btnRotate)
    public void rotate() {
        AnimationUtils.loadAnimation(this, R.anim.rotate_loading);


        Random rand = new Random();
        // nextInt(7) yields 0 to 6, so rotation ranges from 1 to 7. For example, 3 gives a final
        // angle of 3 times -45, which is -135 degrees.
        rotation = rand.nextInt(7) + 1;

        // 7200 degrees is 20 full turns over 14.4 s. The post below fires at 14.3 s.
        RotateAnimation anim = new RotateAnimation(0.0f, 7200, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(14400);
        // Set the final wheel position shortly before the spin animation ends
        imgRotate.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This sets the view's own rotation property, which stays after the animation
                // ends. The animation does not keep its end state, but 7200 degrees is a whole
                // number of turns, so the wheel comes to rest at this angle.
                imgRotate.setRotation(rotation * -45);
            }
        }, 14300);
        imgRotate.startAnimation(anim);

    }
}
