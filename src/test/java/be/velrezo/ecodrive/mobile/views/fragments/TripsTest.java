/*
 * Opens the trips tab for a period and checks the list against the trips endpoint's "content"
 * array for matching DateUtils boundaries. The checks cover the row count and the newest row's
 * score, colours, icon, distance and start locality. Further tests cover the six-month case, which
 * lists only two months with a note and a back-to-top button. They also cover the no-data error
 * and the guard that lets a double tap open the details screen just once.
 */
package be.velrezo.ecodrive.mobile.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import be.velrezo.ecodrive.mobile.AppDriver;
import be.velrezo.ecodrive.mobile.AppTest;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.trip.Trip;
import be.velrezo.ecodrive.mobile.utils.date.DateUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.utils.score.ViewsUtils;
import be.velrezo.ecodrive.mobile.views.activitys.tripDetails.TripDetailsActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the trips tab of the chosen period. */
public class TripsTest extends AppTest {

    @Test
    public void tripsTabListsThePeriodsTripsNewestFirst() throws Exception {
        Activity activity = driver.openTrips(driver.logIn("driver1", "ecodrive1"), R.id.last_week_option);
        JsonArray trips = AppDriver.api("api/eco/drivers/101/trips", DateUtils.getLastWeekBoundaries())
                .getAsJsonObject().getAsJsonArray("content");
        RecyclerView list = activity.findViewById(R.id.journey_list_recycler_view);

        // The adapter must hold exactly one row per trip returned for last week, with the spinner
        // and the under-list note both GONE.
        assertEquals(trips.size(), list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.trip_list_progressbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.under_trip_list_message_text_view).getVisibility());
        // Row 0 is compared with the first element of "content", so the list must keep the
        // endpoint's order.
        JsonObject newest = trips.get(0).getAsJsonObject();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        double global = newest.getAsJsonObject("scores").get("global").getAsDouble();
        // The score text colour, divider colour and arrival icon all follow the same global score
        // through ViewsUtils. The icon is matched by the drawable resource it was created from.
        TextView globalText = row.findViewById(R.id.trip_global_score_text_view);
        assertEquals(ScoreUtils.getScoreInString(global), globalText.getText().toString());
        assertEquals(ViewsUtils.getColorByScore(global), globalText.getCurrentTextColor());
        assertEquals(ViewsUtils.getColorByScore(global),
                ((ColorDrawable) row.findViewById(R.id.trip_divider).getBackground()).getColor());
        assertEquals(ViewsUtils.getEndIconByScore(global), shadowOf(((ImageView) row.findViewById(
                R.id.trip_arrival_image_view)).getDrawable()).getCreatedFromResId());
        assertEquals(ScoreUtils.formatDistanceToString(newest.get("distance").getAsLong()),
                ((TextView) row.findViewById(R.id.trip_distance_text_view)).getText().toString());
        // The start address need only contain the locality, so the row may show other parts of the
        // address around it.
        assertTrue(((TextView) row.findViewById(R.id.trip_start_address_text_view)).getText().toString().contains(
                newest.getAsJsonObject("startPosition").getAsJsonObject("address").get("locality").getAsString()));
    }

    @Test
    public void sixMonthPeriodListsTheLastTwoMonthsWithItsNoteAndBackToTop() throws Exception {
        // Choosing six months still fills the list with only the last two months' trips, so the
        // count uses the two-month boundaries and the note under the list is shown.
        Activity activity = driver.openTrips(driver.logIn("driver1", "ecodrive1"), R.id.last_6_month_option);
        int trips = AppDriver.api("api/eco/drivers/101/trips", DateUtils.getLastTwoMonthBoundaries())
                .getAsJsonObject().getAsJsonArray("content").size();

        assertEquals(trips, ((RecyclerView) activity.findViewById(R.id.journey_list_recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.under_trip_list_message_text_view).getVisibility());

        NestedScrollView scroll = activity.findViewById(R.id.trip_nested_scroll_view);
        // After scrolling down to 600 and back up to 500, the back-to-top button must be visible.
        scroll.scrollTo(0, 600);
        scroll.scrollTo(0, 500);
        View backToTop = activity.findViewById(R.id.back_to_top_floating_button);
        assertEquals(View.VISIBLE, backToTop.getVisibility());
        // The click must bring the scroll back to 0 and hide the button again within 1000 ms.
        backToTop.performClick();
        driver.waitFor(1000);
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.GONE, backToTop.getVisibility());
    }

    @Test
    public void aPeriodWithoutTripsShowsTheError() {
        // The nogroup driver has no trips last week, so the list's error image and no-data text
        // are shown.
        Activity activity = driver.openTrips(driver.logIn("nogroup", "ecodrive3"), R.id.last_week_option);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.trips_error_image_view).getVisibility());
        assertEquals(activity.getString(R.string.error_no_data_found),
                text(activity, R.id.trips_error_text_view));
    }

    @Test
    public void tappingATripOpensItOnceWithinTwoSeconds() {
        Activity activity = driver.openTrips(driver.logIn("driver1", "ecodrive1"), R.id.last_week_option);
        // Row 1 is T-1002, the id checked on the opened screen below.
        View row = ((RecyclerView) activity.findViewById(R.id.journey_list_recycler_view))
                .findViewHolderForAdapterPosition(1).itemView;

        // The second click lands within two seconds of the first, so it only raises the "Double
        // click not permitted" toast.
        row.performClick();
        row.performClick();

        assertEquals("Double click not permitted", ShadowToast.getTextOfLatestToast());
        // The first click opens the details screen for T-1002. getNextStartedActivity must then
        // give null, proving that the second click started nothing more.
        Activity details = driver.follow();
        assertEquals(TripDetailsActivity.class, details.getClass());
        assertEquals("T-1002", ((Trip) details.getIntent().getSerializableExtra("trip")).getId());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
