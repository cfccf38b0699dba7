package be.velrezo.ecodrive.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import be.velrezo.ecodrive.mobile.AppDriver;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity;
import be.velrezo.ecodrive.mobile.views.activitys.splashScreen.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher opens the login form. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.backend();
        AppDriver.resetAppStatics();
    }

    @Test
    public void launcherShowsTheLoginForm() {
        Activity activity = new AppDriver().launch(SplashScreenActivity.class);

        assertEquals(AuthenticationActivity.class, activity.getClass());
        for (int id : new int[]{R.id.username_edit_text, R.id.password_edit_text, R.id.log_in_button}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.username_error_text_view).getVisibility());
    }
}
