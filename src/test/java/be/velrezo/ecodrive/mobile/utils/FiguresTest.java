/*
 * Checks ScoreUtils' number and text formatting and DateUtils' period boundaries, using fixed
 * inputs and expected outputs.
 */
package be.velrezo.ecodrive.mobile.utils;

import static org.junit.Assert.assertEquals;

import be.velrezo.ecodrive.mobile.data.model.dashboard.Range;
import be.velrezo.ecodrive.mobile.utils.date.DateUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;

import java.util.Calendar;

import org.junit.Test;

/** The figures and periods the cards and the trip rows show. */
public class FiguresTest {

    @Test
    public void speedsDurationsAndDistancesAreFormattedByTheirRules() {
        // Converts metres and seconds to km/h: 2000 m in 110 s is 65.45 km/h, shown as 65. A zero
        // duration gives 0 instead of dividing by zero.
        assertEquals(30, ScoreUtils.getAverageSpeed(15000, 1800));
        assertEquals(65, ScoreUtils.getAverageSpeed(2000, 110));
        assertEquals(0, ScoreUtils.getAverageSpeed(500, 0));
        assertEquals(0, ScoreUtils.getAverageDistance(1000, 0));
        // 3725 s is 1 h 2 min 5 s. When hours are present the seconds are not shown, under a
        // minute gives "---", and 0 gives "0 h".
        assertEquals("1 h 2 min ", ScoreUtils.formatTimeInSecondsToString(3725));
        assertEquals("2 min 5 sec ", ScoreUtils.formatTimeInSecondsToString(125));
        assertEquals("---", ScoreUtils.formatTimeInSecondsToString(45));
        assertEquals("0 h", ScoreUtils.formatTimeInSecondsToString(0));
        assertEquals("1.23 km", ScoreUtils.formatDistanceToString(1234));
        assertEquals("1500 km", ScoreUtils.formatDistanceToString(1500000));
        assertEquals("+3%", ScoreUtils.getDeviationScoreInString(2.6));
    }

    @Test
    public void periodsStartAtMidnightAndEndTonight() {
        Range month = DateUtils.getCurrentMonthBoundaries();
        Calendar start = Calendar.getInstance();
        start.setTime(month.getStartDate());
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(Range.CURRENT_MONTH, month.getPeriodType());

        Range week = DateUtils.getLastWeekBoundaries();
        Range today = DateUtils.getCurrentDayBoundaries();
        // Last week starts six days before today's start, so it covers seven days ending tonight.
        // The one-hour tolerance covers a daylight-saving shift.
        assertEquals(6 * 24 * 3600 * 1000L, today.getStartDate().getTime() - week.getStartDate().getTime(), 3600 * 1000L);
        assertEquals(today.getEndDate(), week.getEndDate());
        assertEquals("---", DateUtils.getDateInString(null));
        assertEquals("---", DateUtils.getTimeInString(null));
    }
}
