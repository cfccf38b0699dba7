/*
 * Drives the app from a launched SplashScreenActivity through the user actions given in the
 * actions system property, one at a time. After the launch and after each action it waits and
 * takes the activity that waitFor returns. It then saves a screenshot and prints every visible
 * text, chart, marker, line and camera target found by walking that activity's views. The step
 * counter numbers the screenshots in order. id and find turn the view names used in actions into
 * views of the current activity, and they fail the run on an unknown name.
 */
package be.velrezo.ecodrive.mobile;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import be.velrezo.ecodrive.mobile.views.activitys.splashScreen.SplashScreenActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.highsoft.highcharts.common.hichartsclasses.HIData;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The start command (see README): Android's part, played by Robolectric. It starts the backend
 * stand-in, launches SplashScreenActivity, lets each activity the app starts come up in turn and
 * saves the screen as target/screens/NN-Activity.png after the start and after each user action
 * given in -Dactions (separated by ';'):
 * type:ID=TEXT, click:ID, menu:ID (an item of the open popup menu, else of the drawer),
 * tab:N, item:N (the N-th trip row), marker:N (tap the N-th marker of the trip map), back,
 * wait:MILLIS. Charts and the map draw nothing here: their options, markers, lines and camera are
 * printed instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // This class does not extend AppTest, so it calls AppDriver.backend() itself before
        // launching. It sets no token lifetimes and does not call resetAppStatics.
        AppDriver.backend();
        AppDriver driver = new AppDriver();
        Activity activity = driver.launch(SplashScreenActivity.class);
        int step = 0;
        show(activity, step++, "start");
        // With no property, the split yields one empty string, which is skipped, so only the start
        // screen is saved.
        String actions = System.getProperty("actions", "");
        for (String action : actions.split(";")) {
            action = action.trim();
            if (action.isEmpty()) {
                continue;
            }
            // Splits at the first colon: "type:user=ab" gives verb "type" and arg "user=ab", while
            // "back" gives verb "back" and an empty arg. Only one leading colon is stripped, so
            // "wait:500" yields arg "500".
            String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
            String arg = action.substring(verb.length()).replaceFirst("^:", "");
            switch (verb) {
                case "type": {
                    // Limit 2 keeps any later '=' in the text, so "password_edit_text=a=b" types
                    // "a=b". An arg without '=' has no parts[1] and throws.
                    String[] parts = arg.split("=", 2);
                    ((EditText) find(activity, parts[0])).setText(parts[1]);
                    break;
                }
                case "click":
                    find(activity, arg).performClick();
                    break;
                case "menu": {
                    // Uses the latest popup menu only if it holds this id. An item id found only
                    // in the drawer still goes to nav_view's menu.
                    int id = id(activity, arg);
                    android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
                    Menu menu = popup != null && popup.getMenu().findItem(id) != null ? popup.getMenu()
                            : ((NavigationView) find(activity, "nav_view")).getMenu();
                    menu.performIdentifierAction(id, 0);
                    break;
                }
                case "tab": {
                    TabLayout tabs = (TabLayout) find(activity, "data_tab_layout");
                    // N counts from 0. Clicking the tab's view takes the same path as a tap.
                    tabs.getTabAt(Integer.parseInt(arg)).view.performClick();
                    break;
                }
                case "item": {
                    RecyclerView list = (RecyclerView) find(activity, "journey_list_recycler_view");
                    // The layout runs first because findViewHolderForAdapterPosition returns null
                    // for rows that are not laid out, and the click would then throw.
                    AppDriver.layout(activity);
                    list.findViewHolderForAdapterPosition(Integer.parseInt(arg)).itemView.performClick();
                    break;
                }
                case "marker": {
                    GoogleMap map = AppDriver.map(activity);
                    // N indexes the map's marker list from 0. The returned info window may be
                    // null, which prints as null.
                    View window = map.clickMarker(map.getMarkers().get(Integer.parseInt(arg)));
                    System.out.println("info window: " + (window == null ? null
                            : ((TextView) window.findViewById(R.id.marker_info_window_textView)).getText()));
                    break;
                }
                case "back":
                    activity.onBackPressed();
                    break;
                // Does nothing itself; its millisecond arg becomes the wait below.
                case "wait":
                    break;
                default:
                    throw new IllegalArgumentException("unknown action " + action);
            }
            // Every action is followed by a wait of 300 ms, or MILLIS for wait:MILLIS. The
            // returned activity replaces the current one, since a click or back can start or
            // finish an activity.
            activity = driver.waitFor(verb.equals("wait") ? Long.parseLong(arg) : 300);
            show(activity, step++, action);
        }
    }

    private static int id(Activity activity, String name) {
        // getIdentifier returns 0 for an unknown name, which is turned into an error naming it.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + name);
        }
        return id;
    }

    private static View find(Activity activity, String name) {
        // A name can be a valid id yet be absent from this activity's layout; findViewById then
        // returns null.
        View view = activity.findViewById(id(activity, name));
        if (view == null) {
            throw new IllegalArgumentException(name + " is not on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    /** Saves the screen and prints the texts it shows, so that a run can be read. */
    private static void show(Activity activity, int step, String action) throws Exception {
        // %02d pads the step number, so step 3 on MainActivity is saved as
        // target/screens/03-MainActivity.png.
        File png = AppDriver.screenshot(activity, new File(String.format("target/screens/%02d-%s.png",
                step, activity.getClass().getSimpleName())));
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + step + " [" + action + "] " + activity.getClass().getSimpleName()
                + " -> " + png + "\n" + texts);
    }

    /**
     * Depth-first walk in child order. Returning on a view that is not visible also skips its
     * whole subtree.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = "-";
            try {
                // A view without an id, or with one not in the resources, makes this throw, and
                // the name stays "-".
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                // a view without an id of its own
            }
            out.append("  ").append(name).append(": ").append(((TextView) view).getText()).append('\n');
        }
        // Prints the categories of the first x axis, then each HIData point of the first series as
        // name = y #hex colour. Points of other types are skipped.
        if (view instanceof HIChartView && ((HIChartView) view).getOptions() != null) {
            HIOptions options = ((HIChartView) view).getOptions();
            out.append("  chart ").append(view.getResources().getResourceEntryName(view.getId())).append(": ")
                    .append(options.getXAxis().get(0).getCategories()).append('\n');
            for (Object point : options.getSeries().get(0).getData()) {
                if (point instanceof HIData) {
                    HIData data = (HIData) point;
                    out.append("    ").append(data.getName()).append(" = ").append(data.getY())
                            .append(" #").append(data.getColor().getHexValue()).append('\n');
                }
            }
        }
        // isShown also requires every ancestor to be visible. Newlines in a snippet become '|' so
        // each marker stays on one line, and String.valueOf prints a missing snippet as null.
        if (view instanceof MapView && view.isShown()) {
            GoogleMap map = AppDriver.map((Activity) view.getContext());
            for (Marker marker : map.getMarkers()) {
                out.append("  marker ").append(marker.getPosition().latitude).append(',')
                        .append(marker.getPosition().longitude).append(' ').append(marker.getTitle()).append(": ")
                        .append(String.valueOf(marker.getSnippet()).replace('\n', '|')).append('\n');
            }
            for (Polyline line : map.getPolylines()) {
                out.append("  line of ").append(line.getPoints().size()).append(" points\n");
            }
            out.append("  camera ").append(map.getCameraPosition().target.latitude).append(',')
                    .append(map.getCameraPosition().target.longitude).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
