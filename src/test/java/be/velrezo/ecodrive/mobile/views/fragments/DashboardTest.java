/*
 * Logs drivers in, switches the dashboard's period and checks each card and chart against the JSON
 * that AppDriver.api returns for the same path and the same DateUtils boundaries, so the
 * expectations and the screen share one period. assertCards holds the card checks used for today
 * and for last week. The chart test reads the options handed to the HIChartView views, and the
 * reload test inspects DriverViewModel's LiveData directly. The last test logs in a driver without
 * a group to check the error text each card falls back to.
 */
package be.velrezo.ecodrive.mobile.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import be.velrezo.ecodrive.mobile.AppDriver;
import be.velrezo.ecodrive.mobile.AppTest;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Range;
import be.velrezo.ecodrive.mobile.utils.date.DateUtils;
import be.velrezo.ecodrive.mobile.utils.maneuvers.ManeuverUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.utils.score.ViewsUtils;
import be.velrezo.ecodrive.mobile.views.viewModels.DriverViewModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.highsoft.highcharts.common.hichartsclasses.HIData;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

/** Jobs 3, 4 and 5: the dashboard's cards and charts for the chosen period. */
public class DashboardTest extends AppTest {

    @Test
    public void cardsShowTheBackendFiguresOfToday() throws Exception {
        // Right after login the dashboard shows today's period, so today's boundaries feed the
        // card expectations.
        Activity activity = driver.logIn("driver1", "ecodrive1");

        assertCards(activity, DateUtils.getCurrentDayBoundaries());
        assertEquals("Today", text(activity, R.id.selected_range_text_view));
    }

    @Test
    public void chartsGetTheirOptionsFromThePeriodsData() throws Exception {
        Activity activity = driver.logIn("driver1", "ecodrive1");
        // The app and the API calls below both use the six-month boundaries, so any range mismatch
        // shows up as different categories or point counts.
        activity = driver.choosePeriod(activity, R.id.last_6_month_option);
        Range period = DateUtils.getLastSixMonthBoundaries();

        List<String> names = new ArrayList<>();
        for (JsonElement score : AppDriver.api("api/eco/drivers/101/maneuvers/scores", period).getAsJsonArray()) {
            names.add(ManeuverUtils.getManeuverName(score.getAsJsonObject().get("type").getAsString(), true));
        }
        HIOptions spider = ((HIChartView) activity.findViewById(R.id.manoeuvre_spider_chart_view)).getOptions();
        assertEquals(names, spider.getXAxis().get(0).getCategories());
        // The first point of the first series is coloured by its own score: its hex colour must
        // equal the one ViewsUtils gives for its y value.
        HIData first = (HIData) spider.getSeries().get(0).getData().get(0);
        assertEquals(ViewsUtils.getColorByScoreInHex(first.getY().doubleValue()), first.getColor().getHexValue());

        // The evolution chart must hold one data point per entry of the history endpoint's "data"
        // array.
        int days = AppDriver.api("api/eco/drivers/101/history/scores", period).getAsJsonObject()
                .getAsJsonArray("data").size();
        HIOptions history = ((HIChartView) activity.findViewById(R.id.global_score_evolution_chart_view)).getOptions();
        assertEquals(days, history.getSeries().get(0).getData().size());
        // An alpha of 1 means the evolution chart is drawn fully opaque once its data has loaded.
        assertEquals(1f, activity.findViewById(R.id.global_score_evolution_chart_view).getAlpha(), 0f);
    }

    @Test
    public void choosingAPeriodReloadsItsDataAndTheSameOneReloadsNothing() throws Exception {
        Activity activity = driver.logIn("driver1", "ecodrive1");
        // Before any choice is made, the period menu shows the current-day option checked.
        activity.findViewById(R.id.period_option_menu_button).performClick();
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.current_day_option).isChecked());

        activity = driver.choosePeriod(activity, R.id.last_week_option);

        assertEquals("Last week", text(activity, R.id.selected_range_text_view));
        assertCards(activity, DateUtils.getLastWeekBoundaries());
        // ViewModelProvider on the same activity returns the instance that activity already holds,
        // so its LiveData can be read here.
        DriverViewModel model = new ViewModelProvider((AppCompatActivity) activity).get(DriverViewModel.class);
        int trips = AppDriver.api("api/eco/drivers/101/trips", DateUtils.getLastWeekBoundaries())
                .getAsJsonObject().getAsJsonArray("content").size();
        // The model's trip list must be as long as the "content" array that the trips endpoint
        // returns for last week.
        assertEquals(trips, model.getDriverTrips().getValue().data.size());

        // Picking the period already chosen must leave the very same scores object in the
        // LiveData, so assertSame fails if a reload replaced it.
        Object scores = model.getScoresLiveData().getValue();
        activity = driver.choosePeriod(activity, R.id.last_week_option);
        assertSame(scores, model.getScoresLiveData().getValue());
    }

    @Test
    public void aPeriodWithoutTripsAndADriverWithoutGroupShowTheirErrors() {
        Activity activity = driver.logIn("nogroup", "ecodrive3");

        // Each row pairs a card's error text view with its data layout. The text must read the
        // no-data string, and the layout must be INVISIBLE rather than GONE.
        String noData = activity.getString(R.string.error_no_data_found);
        for (int[] card : new int[][]{
                {R.id.scores_error_text_view, R.id.scores_data_constraint_layout},
                {R.id.total_distance_error_text_view, R.id.total_distance_data_constraintLayout},
                {R.id.number_of_trips_error_text_view, R.id.number_of_trips_data_constraintLayout},
                {R.id.total_duration_error_text_view, R.id.total_duration_data_constraintLayout},
                {R.id.average_speed_error_text_view, R.id.average_speed_data_constraintLayout}}) {
            assertEquals(noData, text(activity, card[0]));
            assertEquals(View.INVISIBLE, activity.findViewById(card[1]).getVisibility());
        }
        // The rank card uses its own no-rank string, while the evolution chart falls back to the
        // no-data string.
        assertEquals(activity.getString(R.string.error_no_rank_data), text(activity, R.id.rank_error_text_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.risk_manoeuvre_error_text_view).getVisibility());
        assertEquals(noData, text(activity, R.id.global_score_evolution_error_text_view));
    }

    /** Each card shows what the stand-in computes for the period, formatted by ScoreUtils. */
    private static void assertCards(Activity activity, Range period) throws Exception {
        // All four endpoints are read for the same period, so every expected string comes from one
        // consistent set of figures.
        JsonObject score = AppDriver.api("api/eco/drivers/101/score", period).getAsJsonObject();
        JsonObject distance = AppDriver.api("api/eco/drivers/101/distance", period).getAsJsonObject();
        JsonObject duration = AppDriver.api("api/eco/drivers/101/duration", period).getAsJsonObject();
        JsonObject rank = AppDriver.api("api/eco/units/101/groups/1/ranking", period).getAsJsonObject();
        double global = score.get("global").getAsDouble();
        long meters = distance.get("total").getAsLong();
        long seconds = duration.get("total").getAsLong();
        int trips = distance.get("nbTrips").getAsInt();

        assertEquals(ScoreUtils.getScoreInString(global), text(activity, R.id.global_score_value_text_view));
        assertEquals(ViewsUtils.getColorByScore(global),
                ((TextView) activity.findViewById(R.id.global_score_value_text_view)).getCurrentTextColor());
        assertEquals(ScoreUtils.getScoreInString(score.get("eco").getAsDouble()), text(activity, R.id.economic_score_value_text_view));
        assertEquals(ScoreUtils.getScoreInString(score.get("safety").getAsDouble()), text(activity, R.id.security_score_value_text_view));
        // Rank reads as position, a slash, then the unit count; for example, position 2 of 5 shows
        // "2/5".
        assertEquals(rank.get("position").getAsInt() + "/" + rank.get("totalUnits").getAsInt(), text(activity, R.id.rank_value_text_view));
        assertEquals(ScoreUtils.formatDistanceToString(meters), text(activity, R.id.distance_value_text_view));
        assertEquals(String.valueOf(trips), text(activity, R.id.journey_number_value_text_view));
        // Averages use integer division before formatting: 25000 m over 3 trips gives 8333 m. The
        // period must hold at least one trip, or the long division throws ArithmeticException.
        assertEquals(ScoreUtils.formatDistanceToString(meters / trips), text(activity, R.id.average_distance_value_text_view));
        assertEquals(ScoreUtils.formatTimeInSecondsToString(seconds), text(activity, R.id.total_time_value_text_view));
        assertEquals(ScoreUtils.formatTimeInSecondsToString(seconds / trips), text(activity, R.id.average_time_value_text_view));
        // Average speed is derived from total metres and seconds rather than read from any
        // endpoint.
        assertEquals(ScoreUtils.getSpeedInString(ScoreUtils.getAverageSpeed(meters, seconds)), text(activity, R.id.speed_value_text_view));
        // Once loaded, the score data layout is shown and its progress bar is GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scores_data_constraint_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scores_progress_bar).getVisibility());
    }
}
