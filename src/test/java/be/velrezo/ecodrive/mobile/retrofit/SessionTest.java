/*
 * Tests session upkeep against the running backend with access tokens that last 6 s. An expired
 * access token must be renewed and the request must go on, an expired refresh token must end the
 * session, and a saved token the app cannot use must end it too. Each test logs in, then waits or
 * alters the saved token. It then picks a period in MainActivity so the app sends authenticated
 * requests.
 */
package be.velrezo.ecodrive.mobile.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import be.velrezo.ecodrive.mobile.AppDriver;
import be.velrezo.ecodrive.mobile.AppTest;
import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.utils.date.DateUtils;
import be.velrezo.ecodrive.mobile.utils.preference.PrefUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity;
import be.velrezo.ecodrive.mobile.views.activitys.mainActivity.MainActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 9: session upkeep by the interceptors and the session. */
public class SessionTest extends AppTest {

    @Test
    public void expiredAccessTokenIsRenewedAndTheCallGoesOn() throws Exception {
        AppDriver.backend.setAccessTokenSeconds(6);
        Activity activity = driver.logIn("driver1", "ecodrive1");
        String firstToken = (String) pref("ACCESS_TOKEN", "");
        // The expected global score for last week, read directly from the backend while the first
        // token is still valid.
        double global = AppDriver.api("api/eco/drivers/101/score", DateUtils.getLastWeekBoundaries())
                .getAsJsonObject().get("global").getAsDouble();
        // 7000 ms outlasts the 6 s lifetime by one second, in real time.
        Thread.sleep(7000);

        int port = AppDriver.backend.port();
        // With the backend stopped, the first request after expiry fails. The app must stay on
        // MainActivity and show the network error rather than end the session.
        AppDriver.backend.stop();
        try {
            activity = driver.choosePeriod(activity, R.id.current_month_option);
        } finally {
            // Restarted in finally on the same port with the default data, so later steps and
            // tests find it. The new server needs its 6 s lifetime set again.
            AppDriver.backend = BackendServer.start(port, BackendServer.DEFAULT_DATA_FILE);
            AppDriver.backend.setAccessTokenSeconds(6);
        }
        assertEquals(MainActivity.class, activity.getClass());
        assertEquals(ScoreUtils.getErrorText("NO_NETWORK_AVAILABLE_ERROR"), text(activity, R.id.scores_error_text_view));

        activity = driver.choosePeriod(activity, R.id.last_week_option);

        assertEquals(MainActivity.class, activity.getClass());
        // With the backend back, the token has changed and the score card shows the value read
        // before.
        assertNotEquals(firstToken, pref("ACCESS_TOKEN", ""));
        assertEquals(ScoreUtils.getScoreInString(global),
                text(activity, R.id.global_score_value_text_view));
    }

    @Test
    public void refusedRenewalEndsTheSession() throws Exception {
        AppDriver.backend.setAccessTokenSeconds(6);
        // Refresh tokens also last 6 s, so after the sleep the renewal is refused.
        AppDriver.backend.setRefreshTokenSeconds(6);
        Activity activity = driver.logIn("driver1", "ecodrive1");
        Thread.sleep(7000);

        activity = driver.choosePeriod(activity, R.id.last_week_option);

        assertEquals(AuthenticationActivity.class, activity.getClass());
        assertEquals("Expired Session", ShadowToast.getTextOfLatestToast());
        assertFalse((Boolean) pref("IS_CONNECTED", false));
        assertEquals("", pref("ACCESS_TOKEN", ""));
    }

    @Test
    public void aSavedTokenThatCannotBeUnpackedEndsTheSession() {
        Activity activity = driver.logIn("driver1", "ecodrive1");
        // Overwrites the saved access token with a value the next request is expected to reject as
        // unusable.
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), "ACCESS_TOKEN", "bm90IGd6aXA=");

        activity = driver.choosePeriod(activity, R.id.last_week_option);

        assertEquals(AuthenticationActivity.class, activity.getClass());
        assertFalse((Boolean) pref("IS_CONNECTED", false));
    }
}
