package be.velrezo.ecodrive.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part for tests and the start command: starts the backend stand-in once and points
 * the app at it, brings up each activity the app starts, pumps the main looper while the app
 * waits for the network, and saves what the screen shows.
 */
public class AppDriver {

    public static BackendServer backend;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Starts the stand-in on a free port, before BuildConfig is first read. */
    public static synchronized BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0, BackendServer.DEFAULT_DATA_FILE);
            System.setProperty("ecodrive.base.url", backend.baseUrl());
        }
        return backend;
    }

    /** Clears what the app keeps in static fields, so that each test starts like a new process. */
    public static void resetAppStatics() throws ReflectiveOperationException {
        for (String name : new String[]{"apiService", "session", "listener"}) {
            Field field = EcoDriveApplication.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        for (Class<?> provider : new Class<?>[]{be.velrezo.ecodrive.mobile.retrofit.service.ApiServiceProvider.class,
                be.velrezo.ecodrive.mobile.retrofit.service.ApiNetworkingProvider.class}) {
            Field field = provider.getDeclaredField("httpClient");
            field.setAccessible(true);
            ((OkHttpClient.Builder) field.get(null)).interceptors().clear();
        }
    }

    /** Launches the launcher activity and follows the activities it starts. */
    public Activity launch(Class<? extends Activity> activityClass) {
        stack.push(Robolectric.buildActivity(activityClass).setup());
        return follow();
    }

    /** The activity on top: started ones come up in turn, finished ones leave the stack. */
    public Activity follow() {
        for (int i = 0; i < 20; i++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> cls;
                try {
                    cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    stack.clear();
                } else if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                    stack.peek().pause().stop();
                }
                stack.push(Robolectric.buildActivity(cls, next).setup());
                continue;
            }
            if (stack.size() > 1 && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.peek().get().isFinishing()) {
                    stack.peek().restart().start().resume();
                }
                continue;
            }
            break;
        }
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets millis of app time pass, pumping the main looper while network answers come in. */
    public Activity waitFor(long millis) {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            follow();
        }
        return follow();
    }

    /** Lays the window out on a 1080x1920 screen, as a frame would. */
    public static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Saves the activity's window as a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
