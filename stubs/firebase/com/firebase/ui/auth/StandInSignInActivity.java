// Stand-in for FirebaseUI Auth's sign-in screens (no account service here): a name field and a
// "Sign in" button that signs in the device's local account under that name and returns
// RESULT_OK. Back returns RESULT_CANCELED with no intent, as the real flow does.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

public class StandInSignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText name = new EditText(this);
        name.setHint("Name");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            FirebaseAuth.getInstance().signInLocalAccount(name.getText().toString());
            setResult(RESULT_OK, new IdpResponse(RESULT_OK).toIntent());
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(name);
        layout.addView(signIn);
        setContentView(layout);
    }
}
