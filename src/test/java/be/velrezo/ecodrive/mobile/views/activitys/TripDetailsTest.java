/*
 * Drives the app from login through the trips list to a trip's details screen, then checks that
 * screen against JSON read back with AppDriver.api for the same trip. Every test reaches the
 * details screen through openTrip or tap. These log in, pick a period, tap a list row and wait.
 * The map toggle, marker clicks and back button are then driven on the activity that each wait
 * returns.
 */
package be.velrezo.ecodrive.mobile.views.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import be.velrezo.ecodrive.mobile.AppDriver;
import be.velrezo.ecodrive.mobile.AppTest;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.utils.maneuvers.ManeuverUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.views.activitys.mainActivity.MainActivity;
import be.velrezo.ecodrive.mobile.views.activitys.tripDetails.TripDetailsActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Job 7: a trip's details, its maneuver chart and its map. */
public class TripDetailsTest extends AppTest {

    @Test
    public void tripShowsItsSummaryChartAndMapOfManeuvers() throws Exception {
        // Row 2 of last week's list is T-1003, which is why both API paths below name that trip.
        Activity activity = openTrip(2);
        JsonArray maneuvers = AppDriver.api("api/eco/trips/T-1003/maneuvers", null).getAsJsonArray();
        List<String> names = new ArrayList<>();
        // The chart categories are compared with names built from the scores endpoint in the order
        // it returns them, so both the set and the order of maneuver types must match.
        for (JsonElement score : AppDriver.api("api/eco/trips/T-1003/maneuvers/scores", null).getAsJsonArray()) {
            names.add(ManeuverUtils.getManeuverName(score.getAsJsonObject().get("type").getAsString(), true));
        }

        assertEquals(TripDetailsActivity.class, activity.getClass());
        // The score 76 is fixed here rather than read from the API, so changing that trip's data
        // breaks this check.
        assertEquals(ScoreUtils.getScoreInString(76), text(activity, R.id.trip_global_score_text_view));
        assertEquals(names, ((HIChartView) activity.findViewById(R.id.manoeuvre_spider_chart_view))
                .getOptions().getXAxis().get(0).getCategories());

        // The same button toggles map and chart. This first click shows the map layout and hides
        // the graph layout, and the second click further down swaps them back.
        activity.findViewById(R.id.map_image_button).performClick();
        activity = driver.waitFor(1000);
        GoogleMap map = AppDriver.map(activity);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.map_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.graph_layout).getVisibility());
        // There is one marker per maneuver plus two more. Marker 0 carries the start address, and
        // index 2 below is taken as a maneuver marker.
        assertEquals(2 + maneuvers.size(), map.getMarkers().size());
        assertTrue(map.getMarkers().get(0).getSnippet().startsWith("12 Rue Neuve"));
        // The last polyline is the route: start, one point per maneuver, then the end. For
        // example, three maneuvers give five points, with point 1 on the first maneuver, checked
        // by latitude to within 1e-9.
        List<LatLng> route = map.getPolylines().get(map.getPolylines().size() - 1).getPoints();
        assertEquals(2 + maneuvers.size(), route.size());
        JsonObject firstManeuver = maneuvers.get(0).getAsJsonObject().getAsJsonObject("position");
        assertEquals(firstManeuver.get("latitude").getAsDouble(), route.get(1).latitude, 1e-9);
        assertTrue(map.getLastCameraUpdate().getBounds() != null);
        Marker maneuverMarker = map.getMarkers().get(2);
        // clickMarker returns the info window view, whose text must equal the marker's snippet
        // exactly.
        View window = map.clickMarker(maneuverMarker);
        assertEquals(maneuverMarker.getSnippet(),
                ((TextView) window.findViewById(R.id.marker_info_window_textView)).getText().toString());

        activity.findViewById(R.id.map_image_button).performClick();
        activity = driver.waitFor(500);
        assertEquals(View.GONE, activity.findViewById(R.id.map_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.graph_layout).getVisibility());

        activity.findViewById(R.id.back_image_button).performClick();
        assertEquals(MainActivity.class, driver.waitFor(300).getClass());
    }

    @Test
    public void tripWithoutManeuversShowsItsErrorAndAStraightRoute() {
        // Row 3 is T-1004, which has no maneuvers, so the risk maneuver card shows the no-data
        // error.
        Activity activity = openTrip(3);

        assertEquals(ScoreUtils.getTripRiskManeuverErrorText("NO_DATA_FOUND_ERROR"),
                text(activity, R.id.risk_manoeuvre_error_text_view));
        activity.findViewById(R.id.map_image_button).performClick();
        GoogleMap map = AppDriver.map(driver.waitFor(1000));
        // Only the two end markers remain, and the route is a straight two-point line.
        assertEquals(2, map.getMarkers().size());
        assertEquals(2, map.getPolylines().get(0).getPoints().size());
    }

    @Test
    public void maneuversAtOneSpotShowAsOneClusterMarker() {
        Activity activity = openTrip(R.id.last_2_month_option, 5);
        activity.findViewById(R.id.map_image_button).performClick();
        GoogleMap map = AppDriver.map(driver.waitFor(1000));

        // The four maneuvers collapse into one marker at index 2, yet the route keeps all four of
        // their points, giving 2 + 4.
        assertEquals(3, map.getMarkers().size());
        assertTrue(map.getMarkers().get(2).getSnippet().startsWith("4 maneuvers\n"));
        assertEquals(2 + 4, map.getPolylines().get(0).getPoints().size());
    }

    @Test
    public void tripsWithoutPositionsShowTheirManeuversAlone() {
        Activity activity = tap(driver.openTrips(driver.logIn("driver3", "ecodrive5"), R.id.last_week_option), 1);
        activity.findViewById(R.id.map_image_button).performClick();
        GoogleMap map = AppDriver.map(driver.waitFor(1000));
        assertEquals(2, map.getMarkers().size());
        assertEquals(2, map.getPolylines().get(0).getPoints().size());

        activity.findViewById(R.id.back_image_button).performClick();
        // tap dereferences the row's view holder, which RecyclerView gives as null for a row that
        // is not laid out, so the list goes through AppDriver.layout before row 0 is tapped.
        AppDriver.layout(driver.waitFor(300));
        activity = tap(driver.waitFor(300), 0);
        activity.findViewById(R.id.map_image_button).performClick();
        map = AppDriver.map(driver.waitFor(1000));
        // Row 0 leaves the map entirely empty, with neither markers nor a polyline.
        assertEquals(0, map.getMarkers().size());
        assertEquals(0, map.getPolylines().size());
    }

    /** Opens the given row of last week's trips: T-1001, T-1002, T-1003, T-1004 (no maneuvers). */
    private Activity openTrip(int row) {
        return openTrip(R.id.last_week_option, row);
    }

    /** Opens the given row of the period's trips. */
    private Activity openTrip(int periodOption, int row) {
        return tap(driver.openTrips(driver.logIn("driver1", "ecodrive1"), periodOption), row);
    }

    /** Taps the given row of the trips list shown. */
    private Activity tap(Activity main, int row) {
        ((RecyclerView) main.findViewById(R.id.journey_list_recycler_view))
                .findViewHolderForAdapterPosition(row).itemView.performClick();
        // Callers treat whatever activity is current after 2500 ms as the details screen.
        return driver.waitFor(2500);
    }
}
