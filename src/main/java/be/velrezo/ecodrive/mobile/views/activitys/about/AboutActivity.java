package be.velrezo.ecodrive.mobile.views.activitys.about;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.databinding.ActivityAboutBinding;

/**
 * Screen showing the app's terms text with clickable links; the back button only finishes this
 * activity, returning to whatever started it.
 */
public class AboutActivity extends AppCompatActivity {
    //initialize view objects
    private ActivityAboutBinding activityAboutBinding;

    //Overrides AppCompatActivity onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Initialize view object by binding with layout
        activityAboutBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);

        //Make links in the terms text clickable
        activityAboutBinding.termAndConditionTextView.setMovementMethod(LinkMovementMethod.getInstance());

        //Add OnClick Listener to imageButton
        activityAboutBinding.backImageButton.setOnClickListener(v -> finish());
    }
}
