/*
 * Launches the splash screen on a fresh start and checks that it ends on the login form, with its
 * fields shown and no username error.
 */
package be.velrezo.ecodrive.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import be.velrezo.ecodrive.mobile.AppTest;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity;
import be.velrezo.ecodrive.mobile.views.activitys.splashScreen.SplashScreenActivity;

import org.junit.Test;

/** Job 1: the launcher opens the login form. */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheLoginForm() {
        Activity activity = driver.launch(SplashScreenActivity.class);

        assertEquals(AuthenticationActivity.class, activity.getClass());
        // isShown needs the view and all its ancestors to be visible, so this checks the form is
        // really on screen.
        for (int id : new int[]{R.id.username_edit_text, R.id.password_edit_text, R.id.log_in_button}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // The error must be GONE, not just INVISIBLE, so it takes no space until shown.
        assertEquals(View.GONE, activity.findViewById(R.id.username_error_text_view).getVisibility());
    }
}
