package be.velrezo.ecodrive.mobile.utils.date;

import be.velrezo.ecodrive.mobile.data.model.dashboard.Range;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and the period boundaries sent to the server. All dates use the device time
 * zone. A new SimpleDateFormat is made on each call, as it is not thread safe.
 */
public class DateUtils {

    /**
     * Text shown in place of a missing date or time.
     */
    private static final String NO_DATE = "---";

    /**
     * Formats a date for the server queries, e.g. 2026-12-12T08:30:00+0100.
     *
     * @param date date to format
     * @return the date with the pattern "yyyy-MM-dd'T'HH:mm:ssZ"
     */
    public static String getDateFormatted(Date date) {
        // Locale.ENGLISH keeps ASCII digits whatever the device language. Z writes the offset
        // without a colon.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(date);
    }

    /**
     * @return today 00:00:00 to today 23:59:59
     */
    public static Range getCurrentDayBoundaries() {
        return new Range(Range.CURRENT_DAY, getStartOfDay(Calendar.getInstance()), getEndOfToday());
    }

    /**
     * @return 6 days ago 00:00:00 to today 23:59:59, so 7 days with today
     */
    public static Range getLastWeekBoundaries() {
        Calendar start = Calendar.getInstance();
        // add rolls into the previous month: on 3 March the start is 25 February in a non-leap
        // year.
        start.add(Calendar.DAY_OF_MONTH, -6);
        return new Range(Range.LAST_WEEK, getStartOfDay(start), getEndOfToday());
    }

    /**
     * @return the 1st of this month 00:00:00 to today 23:59:59
     */
    public static Range getCurrentMonthBoundaries() {
        Calendar start = Calendar.getInstance();
        // The day is set to 1 first, and getStartOfDay clears the time.
        start.set(Calendar.DAY_OF_MONTH, 1);
        return new Range(Range.CURRENT_MONTH, getStartOfDay(start), getEndOfToday());
    }

    /**
     * @return the same day 2 months ago 00:00:00 to today 23:59:59 (a day missing in the shorter
     * month becomes its last day)
     */
    public static Range getLastTwoMonthBoundaries() {
        Calendar start = Calendar.getInstance();
        // For example, 31 August gives 30 June.
        start.add(Calendar.MONTH, -2);
        return new Range(Range.LAST_TWO_MONTH, getStartOfDay(start), getEndOfToday());
    }

    /**
     * @return the same day 6 months ago 00:00:00 to today 23:59:59
     */
    public static Range getLastSixMonthBoundaries() {
        Calendar start = Calendar.getInstance();
        // For example, 31 August gives 28 or 29 February.
        start.add(Calendar.MONTH, -6);
        return new Range(Range.LAST_SIX_MONTH, getStartOfDay(start), getEndOfToday());
    }

    /**
     * @param date date, may be null
     * @return the date as "dd/MM/yyyy", or "---" for a null date
     */
    public static String getDateInString(Date date) {
        // Locale.getDefault only affects the digits, because the pattern fixes the order.
        return date == null ? NO_DATE : new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
    }

    /**
     * @param date date, may be null
     * @return the time as "HH:mm", or "---" for a null date
     */
    public static String getTimeInString(Date date) {
        return date == null ? NO_DATE : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Parses a date text, e.g. ("2026-12-10", "yyyy-MM-dd").
     *
     * @param date    text to parse
     * @param pattern SimpleDateFormat pattern of the text
     * @return the time in milliseconds, or 0 when the text is null or cannot be parsed
     */
    public static long getTimeStampFromDateTime(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            // parse is lenient and ignores text after a match, so "2026-13-10" becomes 10 January
            // 2027. A bad pattern throws IllegalArgumentException, which is not caught. A result
            // of 0 cannot be told apart from the epoch.
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * @param date date of a chart point
     * @return the date as "dd/MM/yyyy"
     */
    public static String getChartTooltipDateInString(Date date) {
        return getDateInString(date);
    }

    /**
     * Sets the calendar to 00:00:00.000 of its day.
     *
     * @return the start of the calendar's day
     */
    private static Date getStartOfDay(Calendar calendar) {
        // This changes the calendar passed in, and each caller passes its own fresh instance.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * @return today 23:59:59.000
     */
    private static Date getEndOfToday() {
        // A new calendar is used, so the end is today even when the start was moved to another
        // day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
