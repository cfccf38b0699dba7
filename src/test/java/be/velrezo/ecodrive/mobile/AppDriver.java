package be.velrezo.ecodrive.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import be.velrezo.ecodrive.mobile.data.model.dashboard.Range;
import be.velrezo.ecodrive.mobile.utils.date.DateUtils;
import be.velrezo.ecodrive.mobile.utils.preference.PrefUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The host's part for tests and the start command: starts the backend stand-in once and points
 * the app at it, brings up each activity the app starts, pumps the main looper while the app
 * waits for the network, and saves what the screen shows.
 */
public class AppDriver {

    /**
     * The field is static, so one backend serves every test in the same JVM.
     */
    public static BackendServer backend;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Starts the stand-in on a free port, before BuildConfig is first read. */
    public static synchronized BackendServer backend() throws IOException {
        if (backend == null) {
            // Port 0 lets the system pick a free port, and baseUrl gives the one actually bound.
            backend = BackendServer.start(0, BackendServer.DEFAULT_DATA_FILE);
            System.setProperty("ecodrive.base.url", backend.baseUrl());
        }
        return backend;
    }

    /** Clears what the app keeps in static fields, so that each test starts like a new process. */
    public static void resetAppStatics() throws ReflectiveOperationException {
        // These names must match the fields of EcoDriveApplication. A renamed field throws
        // NoSuchFieldException.
        for (String name : new String[]{"apiService", "session", "listener"}) {
            Field field = EcoDriveApplication.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Launches the launcher activity and follows the activities it starts. */
    public Activity launch(Class<? extends Activity> activityClass) {
        // setup runs create, start, resume and makes the window visible.
        stack.push(Robolectric.buildActivity(activityClass).setup());
        return follow();
    }

    /** The activity on top: started ones come up in turn, finished ones leave the stack. */
    public Activity follow() {
        // The loop is capped at 20 steps, so activities that keep starting others cannot hang a
        // test. Whatever is on top at that point is returned.
        for (int i = 0; i < 20; i++) {
            idle();
            // getNextStartedActivity consumes the intent, so each start is handled once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> cls;
                try {
                    // Only explicit intents work here, because an intent without a component
                    // throws NullPointerException.
                    cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                // CLEAR_TASK drops the old controllers without destroying them.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    stack.clear();
                } else if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                    // A finishing top is not paused here; the pop branch below destroys it.
                    stack.peek().pause().stop();
                }
                // The started intent is passed on, so getIntent returns it in the new activity.
                stack.push(Robolectric.buildActivity(cls, next).setup());
                continue;
            }
            // Keeping at least one entry leaves something to return. The stack is empty only if
            // nothing was launched.
            if (stack.size() > 1 && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.peek().get().isFinishing()) {
                    // This restarts the uncovered activity the way a return to it would.
                    stack.peek().restart().start().resume();
                }
                continue;
            }
            break;
        }
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Launches the app and logs in through the login form; returns the screen reached. */
    public Activity logIn(String userName, String password) {
        Activity activity = launch(be.velrezo.ecodrive.mobile.views.activitys.splashScreen.SplashScreenActivity.class);
        ((EditText) activity.findViewById(R.id.username_edit_text)).setText(userName);
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText(password);
        activity.findViewById(R.id.log_in_button).performClick();
        return waitFor(4000);
    }

    /** Chooses a period through the period button's menu, as a user would. */
    public Activity choosePeriod(Activity main, int periodOption) {
        main.findViewById(R.id.period_option_menu_button).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(periodOption, 0);
        return waitFor(4000);
    }

    /** Chooses the period, then the trips tab, and lays the list out. */
    public Activity openTrips(Activity main, int periodOption) {
        Activity activity = choosePeriod(main, periodOption);
        ((TabLayout) activity.findViewById(R.id.data_tab_layout)).getTabAt(1).view.performClick();
        activity = waitFor(1000);
        // The layout runs twice with a wait between, so list items added after the first pass are
        // laid out too.
        layout(activity);
        activity = waitFor(100);
        layout(activity);
        return activity;
    }

    /** Asks the backend stand-in directly, with the app's saved access token, for the period if any. */
    public static JsonElement api(String path, Range period) throws IOException {
        // Encoding is needed because the offset's "+" would otherwise be read as a space; "+0100"
        // becomes "%2B0100".
        String query = period == null ? "" : "startDate=" + encode("goe:" + DateUtils.getDateFormatted(period.getStartDate()))
                + "&endDate=" + encode("loe:" + DateUtils.getDateFormatted(period.getEndDate()));
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path
                + (path.contains("?") ? "&" : "?") + query).openConnection();
        connection.setRequestProperty("Authorization", "Bearer "
                + PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), "ACCESS_TOKEN", ""));
        // Any status other than 200 gives null, and the error body is not read.
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static String encode(String text) throws IOException {
        return URLEncoder.encode(text, "UTF-8");
    }

    /** The stand-in map of the activity's trip map view, as the app got it. */
    public static GoogleMap map(Activity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(R.id.mapView)).getMapAsync(ready -> map[0] = ready);
        idle();
        return map[0];
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets millis of app time pass, pumping the main looper while network answers come in. */
    public Activity waitFor(long millis) {
        // Looper time moves in 50 ms steps with 20 ms real sleeps so backend threads can answer.
        // For example, 4000 ms is 80 steps and about 1.6 s of wall time.
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Following on each step brings up activities started while waiting.
            follow();
        }
        return follow();
    }

    /** Lays the window out on a 1080x1920 screen, as a frame would. */
    public static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY forces the 1080x1920 pixel size, whatever the views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Saves the activity's window as a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = layout(activity);
        // The bitmap size must match the layout size, or the drawing is cropped.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file needs a parent directory, because getParentFile is null for a bare name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
