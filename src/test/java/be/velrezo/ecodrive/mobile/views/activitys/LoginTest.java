/*
 * Tests the login form against the running backend. A good login stores the driver and tokens and
 * skips the form on the next start. Empty fields are refused before any request, and wrong
 * credentials, a missing role and an unreachable backend each show their error text. response
 * reads the form's view model result, and assertError checks the code, its shown text and that the
 * form stays usable.
 */
package be.velrezo.ecodrive.mobile.views.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import be.velrezo.ecodrive.mobile.AppDriver;
import be.velrezo.ecodrive.mobile.AppTest;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity;
import be.velrezo.ecodrive.mobile.views.activitys.mainActivity.MainActivity;
import be.velrezo.ecodrive.mobile.views.activitys.splashScreen.SplashScreenActivity;
import be.velrezo.ecodrive.mobile.views.viewModels.AuthenticationViewModel;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Job 2: logging in, and the form's error paths. */
public class LoginTest extends AppTest {

    @Test
    public void driverLogsInAndTheNextStartSkipsTheForm() throws Exception {
        // Counted before logging in, to prove exactly one driver details request for driver 101.
        int detailsAsked = AppDriver.backend().hits("/api/eco/drivers/101");
        assertEquals(MainActivity.class, driver.logIn("driver1", "ecodrive1").getClass());

        assertEquals(detailsAsked + 1, AppDriver.backend.hits("/api/eco/drivers/101"));
        // The password is not kept in the preferences after a login.
        assertEquals("", pref("DRIVER_PASSWORD", ""));

        assertEquals(101, pref("DRIVER_ID", -1));
        assertEquals(1, pref("DRIVER_GROUP_Id_KEY", -1));
        assertTrue((Boolean) pref("IS_CONNECTED", false));
        assertFalse(((String) pref("ACCESS_TOKEN", "")).isEmpty());
        assertFalse(((String) pref("REFRESH_TOKEN", "")).isEmpty());
        // A fresh launch with the saved session goes straight to MainActivity.
        assertEquals(MainActivity.class, new AppDriver().launch(SplashScreenActivity.class).getClass());
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndSendNothing() {
        // Only the username is filled, so the password error shows and the button stays enabled.
        // The view model never received a response, so no request was sent.
        Activity activity = driver.launch(SplashScreenActivity.class);
        ((EditText) activity.findViewById(R.id.username_edit_text)).setText("driver1");
        activity.findViewById(R.id.log_in_button).performClick();
        activity = driver.waitFor(1000);

        assertEquals(View.GONE, activity.findViewById(R.id.username_error_text_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.password_error_text_view).getVisibility());
        assertTrue(activity.findViewById(R.id.log_in_button).isEnabled());
        assertNull(response(activity).getValue());

        ((EditText) activity.findViewById(R.id.username_edit_text)).setText(" ");
        // A username of a single space counts as empty.
        activity.findViewById(R.id.log_in_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.username_error_text_view).getVisibility());
    }

    @Test
    public void wrongPasswordAndMissingRoleShowTheirErrorText() {
        // Both logins take the same flow. A wrong password gives UNAUTHORIZED_ERROR, and a user
        // without the role gives MISSING_ROLE_ERROR and no session.
        Activity activity = driver.logIn("driver1", "wrong");
        assertError(activity, "UNAUTHORIZED_ERROR");

        activity = driver.logIn("norole", "ecodrive4");
        assertError(activity, "MISSING_ROLE_ERROR");
        assertFalse((Boolean) pref("IS_CONNECTED", false));
        // Counts logged lines starting with "--> POST", so two submissions must send exactly two
        // POST requests.
        long loginsLogged = ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("--> POST")).count();
        assertEquals(2, loginsLogged);
    }

    @Test
    public void backendDownShowsTheNetworkError() throws Exception {
        int port = AppDriver.backend.port();
        // With the backend stopped, the login fails with the network error. finally restarts the
        // backend on the same port with the default data for the next tests.
        AppDriver.backend.stop();
        try {
            assertError(driver.logIn("driver1", "ecodrive1"), "NO_NETWORK_AVAILABLE_ERROR");
        } finally {
            AppDriver.backend = BackendServer.start(port, BackendServer.DEFAULT_DATA_FILE);
        }
    }

    private static LiveData<?> response(Activity activity) {
        // ViewModelProvider returns the activity's existing view model, so this reads the response
        // the form itself received.
        return new ViewModelProvider((AppCompatActivity) activity).get(AuthenticationViewModel.class)
                .getAuthenticationResponse();
    }

    /**
     * Besides the code, the visible error must be its ScoreUtils text, and the button and username
     * field must stay enabled.
     */
    private static void assertError(Activity activity, String code) {
        assertEquals(AuthenticationActivity.class, activity.getClass());
        assertEquals(code, ((ResourceResponse<?>) response(activity).getValue()).getMessage());
        TextView error = activity.findViewById(R.id.login_error_text_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(ScoreUtils.getErrorText(code), error.getText().toString());
        assertTrue(activity.findViewById(R.id.log_in_button).isEnabled());
        assertTrue(activity.findViewById(R.id.username_edit_text).isEnabled());
    }
}
