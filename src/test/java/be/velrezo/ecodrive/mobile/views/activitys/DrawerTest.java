/*
 * Tests the navigation drawer after logging in: the version label, the About screen's terms with
 * working links and the way back, and Log out. Both tests open the drawer with menu_image_button
 * before using it. select picks an item through nav_view's menu and returns the activity that
 * follows.
 */
package be.velrezo.ecodrive.mobile.views.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import be.velrezo.ecodrive.mobile.AppDriver;
import be.velrezo.ecodrive.mobile.AppTest;
import be.velrezo.ecodrive.mobile.BuildConfig;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.views.activitys.about.AboutActivity;
import be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity;
import be.velrezo.ecodrive.mobile.views.activitys.mainActivity.MainActivity;
import be.velrezo.ecodrive.mobile.views.activitys.splashScreen.SplashScreenActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the drawer's version label, About and Log out. */
public class DrawerTest extends AppTest {

    @Test
    public void drawerShowsTheVersionAndAboutShowsTheTermsWithLinks() {
        Activity activity = driver.logIn("driver1", "ecodrive1");
        activity.findViewById(R.id.menu_image_button).performClick();

        // The label joins a fixed prefix with the build's VERSION_NAME.
        assertEquals("EcoDrive V: " + BuildConfig.VERSION_NAME,
                text(activity, R.id.app_version_text_view));
        activity = select(activity, R.id.nav_about_menu);
        assertEquals(AboutActivity.class, activity.getClass());
        TextView terms = activity.findViewById(R.id.term_and_condition_text_view);
        assertTrue(terms.getMovementMethod() instanceof LinkMovementMethod);
        // The terms must hold at least one URLSpan and be clickable through LinkMovementMethod.
        URLSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), URLSpan.class);
        assertTrue(links.length > 0);
        // Clicking the first link must start an ACTION_VIEW intent for its URL, which is read from
        // Robolectric's queue of started activities.
        links[0].onClick(terms);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(links[0].getURL(), opened.getDataString());

        // Back returns to MainActivity with the scores item checked in the drawer.
        activity.findViewById(R.id.back_image_button).performClick();
        activity = driver.waitFor(300);
        assertEquals(MainActivity.class, activity.getClass());
        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.nav_scores_menu).isChecked());
    }

    @Test
    public void logOutEndsTheSessionAndForgetsTheCredentials() {
        Activity activity = driver.logIn("driver1", "ecodrive1");
        activity.findViewById(R.id.menu_image_button).performClick();

        activity = select(activity, R.id.nav_logout_menu);

        assertEquals(AuthenticationActivity.class, activity.getClass());
        // After log out the form is empty, the username is forgotten, and the session flag and
        // token are cleared.
        assertEquals("", text(activity, R.id.username_edit_text));
        assertEquals("", text(activity, R.id.password_edit_text));
        assertEquals("", pref("DRIVER_USERNAME", ""));
        assertFalse((Boolean) pref("IS_CONNECTED", false));
        assertEquals("", pref("ACCESS_TOKEN", ""));
        // A new launch of the splash screen goes to the login form, so the logout lasts beyond
        // this activity.
        assertEquals(AuthenticationActivity.class, new AppDriver().launch(SplashScreenActivity.class).getClass());
    }

    /**
     * performIdentifierAction runs the item's handler as a tap would. The 300 ms wait lets the
     * next activity come up.
     */
    private Activity select(Activity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return driver.waitFor(300);
    }
}
