/*
 * Runs the login screen: it pre-fills the form from saved preferences and opens MainActivity once
 * authentication and the driver-details request have both succeeded. onCreate binds the layout and
 * creates the view model, then bindViews builds the request model and the click handler the layout
 * uses. If a saved connection exists, bindViews skips straight to the main screen. A login press
 * hides the keyboard, checks the fields, locks the inputs and starts authentication. SUCCESS
 * chains into the driver-details request, while ERROR unlocks the inputs and binds the message for
 * display.
 */
package be.velrezo.ecodrive.mobile.views.activitys.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.authentication.AuthenticationRequestModel;
import be.velrezo.ecodrive.mobile.databinding.ActivityAuthtenticationBinding;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;
import be.velrezo.ecodrive.mobile.utils.preference.PrefKeys;
import be.velrezo.ecodrive.mobile.utils.preference.PrefUtils;
import be.velrezo.ecodrive.mobile.views.activitys.mainActivity.MainActivity;
import be.velrezo.ecodrive.mobile.views.base.BaseActivity;
import be.velrezo.ecodrive.mobile.views.viewModels.AuthenticationViewModel;

/**
 * The type argument sets the type of mViewModel, which is created by the setActivityViewModel call
 * in onCreate.
 */
public class AuthenticationActivity extends BaseActivity<AuthenticationViewModel>{

    private static final String TAG = AuthenticationActivity.class.getSimpleName();
    private ActivityAuthtenticationBinding authenticationBinding;
    /**
     * This is the object bound into the layout; the login press sends its user name and password,
     * while checkLoginFields reads the edit texts directly.
     */
    private AuthenticationRequestModel requestBody;
    private AuthenticationOnclick handlers;

    //Overrides AppCompatActivity onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Initialize view object by binding with layout
        authenticationBinding = DataBindingUtil.setContentView(this,R.layout.activity_authtentication);
        // This must run before bindViews, because bindViews calls mViewModel.checkSavedConnexion.
        setActivityViewModel(AuthenticationViewModel.class);
        bindViews();

    }

    //Bind views with view object
    private void bindViews() {

        handlers = new AuthenticationOnclick(this);
        //Get Saved username and password, pre-populated authenticationModel with data
        String userName = (String) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_USERNAME_KEY, "");
        String password = (String) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_PASSWORD_KEY, "");

        requestBody = new AuthenticationRequestModel(userName,password);
        //Set view object attributes
        authenticationBinding.setAuthenticationRequestModel(requestBody);
        authenticationBinding.setHandlers(handlers);

        // With a saved session the form is never used: the main screen opens and this activity
        // finishes, so pressing back does not return to login.
        if(mViewModel.checkSavedConnexion()){
            startActivity(new Intent(this,MainActivity.class));
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            authenticationBinding.loginErrorTextView.setVisibility(View.INVISIBLE);
            finish();
        }

    }

    //Inner class that handle Button OnClick Event
    public class AuthenticationOnclick {

        final Context context;

        AuthenticationOnclick(Context context) {
            this.context = context;
        }


        //OnClick Method of Button

        public void OnClickLogInButton() {
            // Both field errors are reset before validation, so an error from an earlier press
            // stays hidden unless that field is still empty.
            hideKeyboard(AuthenticationActivity.this);
            authenticationBinding.passwordErrorTextView.setVisibility(View.GONE);
            authenticationBinding.usernameErrorTextView.setVisibility(View.GONE);

            if (checkLoginFields()) {
                // The inputs stay locked until an ERROR from either request unlocks them; on final
                // success the activity finishes instead.
                disableViews();
                mViewModel.authenticate(requestBody.getUserName(), requestBody.getPassword());
                // authenticate hands out a new LiveData on every press, so each press observes
                // only its own response.
                mViewModel.getAuthenticationResponse().observe(AuthenticationActivity.this, AuthenticationOnclick.this::manageAuthenticateResponse);
            }
        }

        /**
         * SUCCESS does not navigate yet; it starts the driver-details request and hands the result
         * to manageDriverDetailsResponse. ERROR unlocks the inputs and binds the message and
         * status for the layout, and LOADING only updates the status.
         */
        private void manageAuthenticateResponse(ResourceResponse<String> response) {
            switch (response.status) {
                case SUCCESS:
                    //Calling request for driver details
                    mViewModel.getDriverDetails();
                    mViewModel.getDriverDetailLiveData().observe(AuthenticationActivity.this, AuthenticationOnclick.this::manageDriverDetailsResponse);
                    break;
                case ERROR:
                    enableViews();
                    authenticationBinding.setAuthenticationErrorMessage(response.getMessage());
                    authenticationBinding.setAuthenticationStatus(response.status);
                    break;
                case LOADING:
                    authenticationBinding.setAuthenticationStatus(response.status);
                    break;
            }
        }

        /**
         * This is the second step of login: only its SUCCESS case opens MainActivity and closes
         * this screen.
         */
        private void manageDriverDetailsResponse(ResourceResponse<Integer> driverDetailsResourceResponse) {
            authenticationBinding.setAuthenticationStatus(driverDetailsResourceResponse.status);
            switch (driverDetailsResourceResponse.status) {
                case SUCCESS:
                    Intent i = new Intent(AuthenticationActivity.this, MainActivity.class);
                    startActivity(i);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    finish();
                    break;
                case ERROR:
                    enableViews();
                    authenticationBinding.setAuthenticationErrorMessage(driverDetailsResourceResponse.getMessage());
                    authenticationBinding.setAuthenticationStatus(driverDetailsResourceResponse.status);
                    break;
                case LOADING:
                    authenticationBinding.setAuthenticationStatus(driverDetailsResourceResponse.status);
                    break;
            }
        }

        /**
         * Both fields are checked without stopping at the first empty one, so both errors can show
         * at once, and text of only spaces counts as empty. Example: user name "  " with password
         * "x" returns false and shows only the user name error.
         */
        private boolean checkLoginFields() {
            boolean valid = true;

            if (authenticationBinding.usernameEditText.getText().toString().trim().isEmpty()) {
                valid = false;
                authenticationBinding.usernameErrorTextView.setVisibility(View.VISIBLE);
            }

            if (authenticationBinding.passwordEditText.getText().toString().trim().isEmpty()) {
                valid = false;
                authenticationBinding.passwordErrorTextView.setVisibility(View.VISIBLE);
            }

            if (authenticationBinding.usernameEditText.getText().toString().trim().isEmpty() || authenticationBinding.passwordEditText.getText().toString().trim().isEmpty()) {
                valid = false;
            }

            return valid;
        }
    }


    /**
     * This blocks further presses and edits while a request is pending.
     */
    private void disableViews() {
        authenticationBinding.logInButton.setEnabled(false);
        authenticationBinding.passwordEditText.setEnabled(false);
        authenticationBinding.usernameEditText.setEnabled(false);
    }

    private void enableViews() {
        authenticationBinding.logInButton.setEnabled(true);
        authenticationBinding.passwordEditText.setEnabled(true);
        authenticationBinding.usernameEditText.setEnabled(true);
    }

    //Method that hide Keyboard
    private static void hideKeyboard(Activity activity) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        // When nothing has focus, a new View is created so that getWindowToken is never called on
        // null.
        if (focusedView == null) focusedView = new View(activity);
        // getSystemService can return null, in which case hiding is skipped instead of throwing.
        if (imm != null) imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

}
