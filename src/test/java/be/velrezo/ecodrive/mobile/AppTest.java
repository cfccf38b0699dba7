/*
 * Base class for the app's Robolectric tests. Before each test it sets the backend's token
 * lifetimes and calls AppDriver.resetAppStatics. It gives subclasses a per-test AppDriver and two
 * lookup helpers.
 */
package be.velrezo.ecodrive.mobile;

import android.app.Activity;
import android.widget.TextView;

import be.velrezo.ecodrive.mobile.utils.preference.PrefUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: the backend stand-in is up and the app starts as a new process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final AppDriver driver = new AppDriver();

    @Before
    public void startBackendAndApp() throws Exception {
        // Access tokens last 900 s (15 min) and refresh tokens 86400 s (one day). A test body runs
        // after this method, so setters a test calls itself, as SessionTest does, take effect.
        AppDriver.backend().setAccessTokenSeconds(900);
        AppDriver.backend().setRefreshTokenSeconds(86400);
        AppDriver.resetAppStatics();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Object pref(String key, Object defaultValue) {
        return PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), key, defaultValue);
    }
}
