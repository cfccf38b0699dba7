package be.velrezo.ecodrive.mobile.views.activitys.splashScreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity;

public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash activity is finished after launching authentication, so back does not
        // return to it.
        startActivity(new Intent(SplashScreenActivity.this, AuthenticationActivity.class));
        finish();
    }
}
